/*
 * Sends password changes from the change-password screen to a shared local backend and reads the
 * doctor's stored password afterwards. Before each test, the router is replaced with a recording
 * proxy, the key-value store is opened, a doctor id is set, and the screen is built. That order is
 * needed because the screen is built last. After each test, the app's router is restored and the
 * store is reset to its seed. fillAndModify fills the three fields and clicks past the
 * one-click-per-second guard.
 */
package cn.com.dorlatec.me.view.account;

import static cn.com.dorlatec.me.view.account.AccountScreens.waitPastDoubleClick;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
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
import com.fenrivan.library.common.LocalCache;

/** A logged-in doctor changes the password with the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePasswordActivityTest {

    @After
    public void putBackTheRouter() throws ReflectiveOperationException {
        AccountScreens.forgetRouterCalls();
    }

    private static BackendServer server;
    private ChangePasswordActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openAsLoggedInDoctor() throws Exception {
        // The recording router must be in place before the activity is built, so the screen picks
        // it up and not the app's own.
        AccountScreens.noteRouterCalls();
        AccountScreens.startLocalStore();
        // Every test acts as doctor D1000001, whose seeded password is the one the tests treat as
        // the old password.
        LocalCache.Companion.getInstance().setDoctorId("D1000001");
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void backToSeed() {
        // Resets after each test, so a changed password does not carry into the next test.
        server.store().reset();
    }

    @Test
    public void theNewPasswordReplacesTheOld() {
        fillAndModify("follow123", "Autumn#2026", "Autumn#2026");
        // Finishing marks the server's success reply reaching the screen.
        waitUntil(activity::isFinishing);
        assertEquals("密码修改成功", AccountScreens.latestToast());
        assertEquals("Autumn#2026", password("D1000001"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        fillAndModify("not-mine", "Autumn#2026", "Autumn#2026");
        // This message appears in the screen's own tv_toast view, not a system toast, so the wait
        // reads that view.
        TextView toast = activity.findViewById(R.id.tv_toast);
        waitUntil(() -> "原密码错误".equals(toast.getText().toString()));
        assertFalse(activity.isFinishing());
        // The stored password stays as seeded when the old password is wrong.
        assertEquals("follow123", password("D1000001"));
    }

    @Test
    public void aNewPasswordBreakingTheRulesIsNotSent() {
        fillAndModify("follow123", "autumn2026", "autumn2026");
        // No wait is needed because the rule check runs on the screen before any request is sent.
        assertEquals(activity.getString(R.string.toast_password_rules), AccountScreens.latestToast());
        assertEquals("follow123", password("D1000001"));
    }

    private void fillAndModify(String old, String newPassword, String again) {
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.et_pwd_new_next)).setText(again);
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_modify).performClick();
    }

    /**
     * Reads straight from the store; get() throws if the doctor record is missing.
     */
    private static String password(String doctorId) {
        return server.store().byId("doctors", doctorId).get().get("password").getAsString();
    }
}
