/*
 * Tests SigninActivity's login using the account helpers from RegisteredActivityTest. setUp builds
 * one SigninActivity per test. The local signIn only fills in its two fields and taps landing,
 * without waiting, so each test waits for the toast or the finish it expects. A successful login
 * must store a token pair and a uid that GetToken and GetUid can read.
 */
package com.jalnelor.chatdemo.ui;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;
import com.jalnelor.chatdemo.utils.GetToken;
import com.jalnelor.chatdemo.utils.GetUid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.register;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {
    private SigninActivity signin;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.reset();
        Share.OPEN = "";
        signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
    }

    @Test
    public void signInWithARegisteredAccountSavesTokenAndUidAndCloses() throws Exception {
        // register leaves the sign-in screen open; it closes only after the login below.
        register(signin, "13800001234", "secret1");
        assertFalse(signin.isFinishing());
        signIn("13800001234", "secret1");
        waitUntil(signin::isFinishing);
        String[] token = GetToken.getFirst(signin);
        // Both token parts must be 32 lowercase hex characters.
        assertTrue(token[0].matches("[0-9a-f]{32}"));
        assertTrue(token[1].matches("[0-9a-f]{32}"));
        // The saved uid must be above 10000.
        assertTrue(GetUid.getFirst(signin) > 10000);
        assertEquals("POST https /api/v1/Oauth/authorize", StandIns.seen("/api/v1/Oauth/authorize"));
    }

    @Test
    public void signInChecksTheFieldsThenShowsARefusedLogin() throws Exception {
        // The first three cases fail before any request is made, so their toasts can be read at
        // once.
        signIn("", "secret1");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        signIn("13800001234", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        signIn("23800001234", "secret1");
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        signIn("13800001234", "secret1");
        // This test registers no account, so the server refuses the login, nothing is saved, and
        // the first token part stays empty.
        waitUntil(() -> "用户名或密码错误或没有注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signin.isFinishing());
        assertEquals("", GetToken.getFirst(signin)[0]);
    }

    @Test
    public void signInWithoutTheServerShowsTheNetworkToast() throws Exception {
        // Once StandIns is stopped, the login finds no server and must show the network toast;
        // finally starts StandIns again for later tests.
        StandIns.stop();
        try {
            signIn("13800001234", "secret1");
            waitUntil(() -> "登陆失败,请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(signin.isFinishing());
        } finally {
            StandIns.start();
        }
    }

    /**
     * Unlike RegisteredActivityTest.signIn, this one neither registers nor waits for a result.
     */
    private void signIn(String phone, String password) {
        type(signin, R.id.usermame_et, phone);
        type(signin, R.id.password_et, password);
        tap(signin.findViewById(R.id.landing));
    }
}
