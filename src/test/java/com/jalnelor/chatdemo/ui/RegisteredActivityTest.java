/*
 * Tests RegisteredActivity and holds the account helpers that other screen tests use. open taps
 * SigninActivity's register link and builds the screen from the started intent. register fills in
 * the phone, asks for a code, waits for the countdown view, types the code StandIns reports for
 * that phone, and submits. signIn calls register and then logs in on the same SigninActivity.
 * checkFields runs the field checks shared by this screen and ForGetActivity.
 */
package com.jalnelor.chatdemo.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnelor.chatdemo.R;
import com.jalnelor.chatdemo.share.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

import static com.jalnelor.chatdemo.Screens.tap;
import static com.jalnelor.chatdemo.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisteredActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.reset();
        Share.OPEN = "";
    }

    @Test
    public void registerGetsACodeWithCountdownAndCreatesTheAccount() throws Exception {
        RegisteredActivity screen = open(Robolectric.buildActivity(SigninActivity.class).setup().get());
        type(screen, R.id.registered_et1, "13800001234");
        tap(screen.findViewById(R.id.registered_rl1));
        TextView countdown = screen.findViewById(R.id.registered_tv);
        // Asking for a code replaces the registered_rl1 button with the registered_rl countdown
        // once the request returns, so the test waits for that swap.
        waitUntil(() -> screen.findViewById(R.id.registered_rl).isShown());
        assertFalse(screen.findViewById(R.id.registered_rl1).isShown());
        // Right after the swap, before the test lets any time pass, the countdown must read 59.
        assertEquals("59", countdown.getText().toString());
        // lastCode gives the code StandIns issued for this phone, so the submitted code is the one
        // the server expects.
        type(screen, R.id.registered_et2, StandIns.lastCode("13800001234"));
        type(screen, R.id.registered_et3, "secret1");
        type(screen, R.id.registered_et4, "secret1");
        tap(screen.findViewById(R.id.registered_rl2));
        waitUntil(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("POST https /api/v1/Oauth/register", StandIns.seen("/api/v1/Oauth/register"));
    }

    @Test
    public void registerChecksEachFieldAndShowsTheServersRefusal() throws Exception {
        RegisteredActivity screen = open(Robolectric.buildActivity(SigninActivity.class).setup().get());
        tap(screen.findViewById(R.id.registered_rl1));
        // With no phone typed, asking for a code gives the empty-phone toast at once, with no
        // wait.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        checkFields(screen, new int[]{R.id.registered_et1, R.id.registered_et2, R.id.registered_et3,
                R.id.registered_et4}, R.id.registered_rl2);
        // Only the phone changes here; the other fields keep the last values checkFields typed, so
        // the submit sends code 123456 for a phone that never asked for a code, and the server
        // refuses it.
        type(screen, R.id.registered_et1, "13800001234");
        tap(screen.findViewById(R.id.registered_rl2));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    /**
     * The checks RegisteredActivity and ForGetActivity make, in their order: each row fills the
     * phone, code, password and password again fields, taps submit and expects the toast.
     */
    static void checkFields(Activity screen, int[] fields, int submit) {
        // Each row changes one value so that exactly one check fails: first the empty fields in
        // order, then mismatched passwords, then a 5-character password, then a phone that differs
        // from the valid one only in its second digit.
        String[][] steps = {
                {"", "", "", "", "请输入手机号"},
                {"13800001234", "", "", "", "请输入验证码"},
                {"13800001234", "123456", "", "", "请输入密码"},
                {"13800001234", "123456", "secret1", "", "请再次输入密码"},
                {"13800001234", "123456", "secret1", "secret2", "两次密码输入的不一致"},
                {"13800001234", "123456", "12345", "12345", "密码长度过短"},
                {"12800001234", "123456", "secret1", "secret1", "请输入正确的手机号"}};
        for (String[] step : steps) {
            // Every row sets every field, so no value from the previous row carries over.
            for (int i = 0; i < fields.length; i++) {
                type(screen, fields[i], step[i]);
            }
            tap(screen.findViewById(submit));
            // The toast is read right after the tap with no wait, so each of these checks must be
            // made on the screen without a request.
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens RegisteredActivity as SigninActivity's "registered_rl" does. */
    static RegisteredActivity open(SigninActivity signin) {
        // The tap must start RegisteredActivity, and the next started intent is used unchanged.
        tap(signin.findViewById(R.id.registered_rl));
        return Robolectric.buildActivity(RegisteredActivity.class,
                shadowOf(signin).getNextStartedActivity()).setup().get();
    }

    /** Registers an account through the app's own RegisteredActivity, opened from signin. */
    static void register(SigninActivity signin, String phone, String password) throws Exception {
        RegisteredActivity screen = open(signin);
        type(screen, R.id.registered_et1, phone);
        tap(screen.findViewById(R.id.registered_rl1));
        waitUntil(() -> screen.findViewById(R.id.registered_rl).isShown());
        type(screen, R.id.registered_et2, StandIns.lastCode(phone));
        type(screen, R.id.registered_et3, password);
        type(screen, R.id.registered_et4, password);
        tap(screen.findViewById(R.id.registered_rl2));
        // Waiting for the screen to finish makes sure the account exists before a caller tries to
        // sign in with it.
        waitUntil(screen::isFinishing);
    }

    /** Registers an account and signs in with it through SigninActivity, which saves the token. */
    static void signIn(String phone, String password) throws Exception {
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        register(signin, phone, password);
        type(signin, R.id.usermame_et, phone);
        type(signin, R.id.password_et, password);
        // Returns only once SigninActivity finishes after a successful login, so callers can rely
        // on the saved token.
        tap(signin.findViewById(R.id.landing));
        waitUntil(signin::isFinishing);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
