/*
 * Logs in through the SMS-code screen against the shared local backend. sendCodeTo enters a phone,
 * requests a code, and waits for the server to hold it and for the button to start its countdown.
 * It then returns the code. enterCodeAndLogIn types the code and presses login. Success is read
 * from the recording router's onLoginSuccess call, whose second argument is the Login reply;
 * failures are read from the screen's tv_toast view.
 */
package cn.com.dorlatec.me.view.account;

import static cn.com.dorlatec.me.view.account.AccountScreens.routedCall;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitPastDoubleClick;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/** Logging in with an SMS code: the code is sent to the phone, then entered with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeLoginActivityTest {

    @After
    public void putBackTheRouter() throws ReflectiveOperationException {
        AccountScreens.forgetRouterCalls();
    }

    private static BackendServer server;
    private CodeLoginActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openCodeLoginScreen() throws Exception {
        // No doctor id is set here, since logging in is what these tests do.
        AccountScreens.noteRouterCalls();
        AccountScreens.startLocalStore();
        activity = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
    }

    @After
    public void backToSeed() {
        server.store().reset();
    }

    @Test
    public void theSentCodeLogsTheDoctorIn() {
        String code = sendCodeTo("13800000001");
        enterCodeAndLogIn(code);
        waitUntil(() -> routedCall("onLoginSuccess") != null);
        // Index 0 of a recorded call is the method name, so [2] is the second argument passed to
        // onLoginSuccess, the Login.
        Login login = (Login) routedCall("onLoginSuccess")[2];
        assertEquals("D1000001", login.doctor.doctor_id);
        assertEquals("林书远", login.doctor.name);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        String code = sendCodeTo("13800000001");
        // Always picks a six-digit code that differs from the one sent, so the login is certain to
        // be refused.
        enterCodeAndLogIn(code.equals("000000") ? "111111" : "000000");
        TextView toast = activity.findViewById(R.id.tv_toast);
        waitUntil(() -> toast.getText().toString().equals("验证码错误或已过期"));
        assertEquals(View.VISIBLE, toast.getVisibility());
        // No success call was recorded, so the router never moved on to the logged-in state.
        assertNull(routedCall("onLoginSuccess"));
    }

    @Test
    public void aCodeIsSentOnlyToAnElevenDigitPhone() {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("1380000000");
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_verify_code).performClick();
        // The refusal happens on the screen at once, so the text is read without waiting.
        assertEquals(activity.getString(R.string.register_phone_error),
                ((TextView) activity.findViewById(R.id.tv_toast)).getText().toString());
        // The server holds no code for that number, so no request was made.
        assertEquals(false, server.sentSmsCode("1380000000").isPresent());
    }

    private String sendCodeTo(String phone) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_verify_code).performClick();
        waitUntil(() -> server.sentSmsCode(phone).isPresent());
        // The button counts down once the server has answered.
        waitUntil(() -> !activity.findViewById(R.id.btn_verify_code).isEnabled());
        return server.sentSmsCode(phone).get();
    }

    private void enterCodeAndLogIn(String code) {
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText(code);
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_login_button).performClick();
    }
}
