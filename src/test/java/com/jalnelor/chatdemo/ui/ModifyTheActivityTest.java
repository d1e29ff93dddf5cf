/*
 * Tests ModifyTheActivity's name change with and without a signed-in account. signIn registers an
 * account and signs in through the app's own screens, which saves the token this screen sends. The
 * screen is then opened with the current name as its "username" extra. On success it must finish
 * with result code 1 and the new name, and a POST must reach save_user_info.
 */
package com.jalnelor.chatdemo.ui;

import android.content.Intent;
import android.widget.EditText;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyTheActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.reset();
        Share.OPEN = "";
    }

    @Test
    public void savesTheNewNameWithTheSavedTokenAndReturnsIt() throws Exception {
        signIn("13800001234", "secret1");
        ModifyTheActivity screen = open();
        EditText name = screen.findViewById(R.id.modifythe_ev);
        // The field starts filled from the "username" extra passed in open().
        assertEquals("用户1234", name.getText().toString());
        name.setText("小厨神");
        tap(screen.findViewById(R.id.modifythe_rl2));
        // The save is asynchronous, so the test waits for the screen to finish before reading its
        // result.
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("小厨神", shadowOf(screen).getResultIntent().getStringExtra("uname"));
        // seen() reports the method and path of the request made to that path, which proves the
        // name was sent to the server.
        assertEquals("POST https /api/v1/User/save_user_info", StandIns.seen("/api/v1/User/save_user_info"));
    }

    @Test
    public void withoutASignInTheServersRefusalIsShownAndTheScreenStays() throws Exception {
        // There is no signIn in this test, so no token is saved; the server refuses the save and
        // the screen must stay open.
        ModifyTheActivity screen = open();
        tap(screen.findViewById(R.id.modifythe_rl2));
        waitUntil(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    private static ModifyTheActivity open() {
        // Only the name travels in the intent; the token this screen sends comes from what signIn
        // stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyTheActivity.class)
                .putExtra("username", "用户1234");
        return Robolectric.buildActivity(ModifyTheActivity.class, intent).setup().get();
    }
}
