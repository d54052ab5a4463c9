/*
 * Resets a forgotten password through ForgetPasswordActivity, then proves the reset by logging in
 * on a fresh LoginActivity with the new password. sendCode requests a code for PHONE and reads the
 * code the server holds. fill writes phone, code and both password fields. clickFinish waits past
 * the click guard, clicks, and idles the looper so a toast the screen shows on the spot can be
 * read. Tests that break a screen-side rule use an arbitrary code and never request one, since the
 * screen refuses before any request. Setup and teardown match the other account tests.
 */
package cn.com.dorlatec.me.view.account;

import static cn.com.dorlatec.me.view.account.AccountScreens.routedCall;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitPastDoubleClick;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.user.Login;

/** Resetting a forgotten password with the code sent to the phone, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgetPasswordActivityTest {

    @After
    public void putBackTheRouter() throws ReflectiveOperationException {
        AccountScreens.forgetRouterCalls();
    }

    /**
     * This phone belongs to seeded doctor D1000003, whose seeded password is follow789.
     */
    private static final String PHONE = "13800000003";
    private static BackendServer server;
    private ForgetPasswordActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openForgetPasswordScreen() throws Exception {
        AccountScreens.noteRouterCalls();
        AccountScreens.startLocalStore();
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @After
    public void backToSeed() {
        server.store().reset();
    }

    @Test
    public void theResetPasswordLogsIn() {
        // The code comes from the server, so only the new password decides the outcome.
        fill(PHONE, sendCode(), "Spring#2026", "Spring#2026");
        clickFinish();
        // Finishing marks the server's success reply reaching the screen.
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.password_reset_success), AccountScreens.latestToast());

        // A second screen in the same test shares the recording router, so its login success is
        // recorded too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("Spring#2026");
        ((EditText) login.findViewById(R.id.et_random_code)).setText(Code.getInstance().getCode());
        waitPastDoubleClick();
        login.findViewById(R.id.btn_login_button).performClick();
        waitUntil(() -> routedCall("onLoginSuccess") != null);
        // Logging in as the reset phone with the new password must yield doctor D1000003, so the
        // reset changed the stored password.
        assertEquals("D1000003", ((Login) routedCall("onLoginSuccess")[2]).doctor.doctor_id);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() {
        String code = sendCode();
        // Always picks a six-digit code that differs from the one sent, so the server refuses it.
        fill(PHONE, code.equals("000000") ? "111111" : "000000", "Spring#2026", "Spring#2026");
        clickFinish();
        waitUntil(() -> "验证码错误或已过期".equals(AccountScreens.latestToast()));
        assertFalse(activity.isFinishing());
        // Looks the doctor up by phone; the password is still the seeded one.
        assertEquals("follow789", server.store().findBy("doctors", "phone", PHONE).get().get("password").getAsString());
    }

    @Test
    public void aPasswordBreakingTheRulesIsRefused() {
        // The code 123456 was never requested; the rule check runs first, so it is never sent.
        fill(PHONE, "123456", "spring2026", "spring2026");
        clickFinish();
        assertEquals(activity.getString(R.string.toast_password_rules), AccountScreens.latestToast());
    }

    @Test
    public void anEmptyNewPasswordIsAskedFor() {
        // Empty passwords get their own message, checked before the password rules.
        fill(PHONE, "123456", "", "");
        clickFinish();
        assertEquals(activity.getString(R.string.toast_enter_new_password), AccountScreens.latestToast());
    }

    @Test
    public void theTwoPasswordsMustMatch() {
        fill(PHONE, "123456", "Spring#2026", "Spring#2027");
        clickFinish();
        // The passwords differ only in their last digit, which is enough to fail the match check.
        assertEquals(activity.getString(R.string.toast_password_error_twice), AccountScreens.latestToast());
    }

    private String sendCode() {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(PHONE);
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_verify_code).performClick();
        waitUntil(() -> server.sentSmsCode(PHONE).isPresent());
        return server.sentSmsCode(PHONE).get();
    }

    private void fill(String phone, String code, String password, String again) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_password_again)).setText(again);
    }

    private void clickFinish() {
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_finish).performClick();
        // Idling after the click lets a toast the screen posts right away show, so the tests can
        // read it without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
