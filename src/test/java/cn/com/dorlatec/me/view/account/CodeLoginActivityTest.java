package cn.com.dorlatec.me.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** Signing in with an SMS code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountTestApplication.class)
public class CodeLoginActivityTest {

    private static BackendServer server;
    private CodeLoginActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
    }

    @Test
    public void askingForACodeSendsItAndAskingAgainShowsTheWait() {
        phone("13800000002");
        tap(R.id.btn_verify_code);
        View button = activity.findViewById(R.id.btn_verify_code);
        waitUntil(() -> !button.isEnabled());
        assertTrue(server.sentSmsCode("13800000002").isPresent());

        // Within five minutes the same phone gets no new code, only the time left.
        button.setEnabled(true);
        tap(R.id.btn_verify_code);
        TextView tip = activity.getWindow().getDecorView().findViewById(R.id.tv_tip);
        assertTrue(tip.getText().toString().endsWith("s 后才能再次获取验证码"));
    }

    @Test
    public void aPhoneThatIsNot11DigitsGetsNoCode() {
        phone("1380000000");
        tap(R.id.btn_verify_code);
        assertEquals(activity.getString(R.string.register_phone_error), toast());
        assertTrue(activity.findViewById(R.id.btn_verify_code).isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        phone("13800000003");
        ((EditText) activity.findViewById(R.id.et_sms_code)).setText("000000");
        tap(R.id.btn_login_button);
        waitUntil(() -> toast().contains("验证码"));
        assertFalse(toast().equals(activity.getString(R.string.hint_enter_sms_code)));
    }

    private void phone(String phone) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
    }

    private void tap(int id) {
        // The buttons let one click through per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        TextView toast = activity.findViewById(R.id.tv_toast);
        return toast.getVisibility() == View.VISIBLE ? toast.getText().toString() : "";
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
