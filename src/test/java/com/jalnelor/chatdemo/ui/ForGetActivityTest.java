/*
 * Checks the forgotten-password screen. Sending a code starts a sixty-second countdown that hides
 * the send button, and the code then sets a new password that signs in. Each empty field and each
 * server refusal gives its own toast. setUp opens the screen from the sign-in screen's forget_tv
 * link and keeps that sign-in screen for registering and for signing in afterwards.
 */
package com.jalnelor.chatdemo.ui;

import android.os.Looper;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.register;
import static com.jalnelor.chatdemo.ui.RegisteredActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForGetActivityTest {
    private SigninActivity signin;
    private ForGetActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.reset();
        Share.OPEN = "";
        signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        tap(signin.findViewById(R.id.forget_tv));
        // The screen is built from the intent the link started, so it gets the same extras as in
        // the app.
        screen = Robolectric.buildActivity(ForGetActivity.class,
                shadowOf(signin).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sendsACodeCountsDownSixtySecondsAndSetsTheNewPassword() throws Exception {
        // register from RegisteredActivityTest creates the account through the kept sign-in
        // screen, so the phone number is known.
        register(signin, "13800001234", "secret1");
        type(screen, R.id.forget_et1, "13800001234");
        tap(screen.findViewById(R.id.forget_rl1));
        TextView countdown = screen.findViewById(R.id.forget_tv);
        // Once the count reads 59, forget_rl has taken the place of the send button forget_rl1.
        waitUntil(() -> "59".equals(countdown.getText().toString()));
        assertTrue(screen.findViewById(R.id.forget_rl).isShown());
        assertFalse(screen.findViewById(R.id.forget_rl1).isShown());
        // Fifty-five seconds after 59 the count has not run out, so the send button stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(screen.findViewById(R.id.forget_rl1).isShown());
        // Five more seconds take the count past its end: it shows 0 and the two views swap back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0", countdown.getText().toString());
        assertTrue(screen.findViewById(R.id.forget_rl1).isShown());
        assertFalse(screen.findViewById(R.id.forget_rl).isShown());

        // lastCode gives the code issued for this phone, so the submit carries a valid code.
        type(screen, R.id.forget_et2, StandIns.lastCode("13800001234"));
        type(screen, R.id.forget_et3, "newpass");
        type(screen, R.id.forget_et4, "newpass");
        tap(screen.findViewById(R.id.forget_rl2));
        waitUntil(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("POST https /api/v1/Oauth/saveUserPasswordByPhone", StandIns.seen("/api/v1/Oauth/saveUserPasswordByPhone"));
        // Signing in with the new password on the kept sign-in screen shows the change took
        // effect.
        type(signin, R.id.usermame_et, "13800001234");
        type(signin, R.id.password_et, "newpass");
        tap(signin.findViewById(R.id.landing));
        waitUntil(signin::isFinishing);
    }

    @Test
    public void checksEachFieldAndShowsTheServersRefusals() throws Exception {
        tap(screen.findViewById(R.id.forget_rl1));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // checkFields from RegisteredActivityTest runs its field checks over the four inputs,
        // passing forget_tv2.
        RegisteredActivityTest.checkFields(screen, new int[]{R.id.forget_et1, R.id.forget_et2, R.id.forget_et3,
                R.id.forget_et4}, R.id.forget_tv2);
        type(screen, R.id.forget_et1, "13800001234");
        tap(screen.findViewById(R.id.forget_rl2));
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Clearing toasts lets the next wait tell the send button's refusal from the submit's.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.forget_rl1));
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // A refused send leaves the send button shown, so no countdown started.
        assertTrue(screen.findViewById(R.id.forget_rl1).isShown());
    }
}
