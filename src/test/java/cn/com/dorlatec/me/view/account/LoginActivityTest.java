/*
 * Drives the password login screen through Robolectric against a backend started once for the
 * class. Each test builds a fresh activity, types into the phone, password and image-code fields,
 * and clicks the login button. It then reads the result from the inline toast view, the latest
 * dialog or the router calls recorded through AccountScreens. Every button click is preceded by
 * waitPastDoubleClick, and answers from the backend are awaited with waitUntil rather than read at
 * once. Router recording is switched on inside a test and switched off by the @After method, so
 * the order is record, act, forget.
 */
package cn.com.dorlatec.me.view.account;

import static cn.com.dorlatec.me.view.account.AccountScreens.waitPastDoubleClick;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowDialog;

import cn.com.dorlatec.me.R;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.user.Login;

/** The password login screen as a user works it: the image code, then the checks before sending. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountTestApplication.class)
public class LoginActivityTest {

    @After
    public void putBackTheRouter() throws ReflectiveOperationException {
        // Runs after every test, even those that never called noteRouterCalls, pairing with the
        // recording that aSeededDoctorLogsInWithTheirData switches on.
        AccountScreens.forgetRouterCalls();
    }

    private LoginActivity activity;

    @BeforeClass
    public static void startBackend() {
        // The backend is started once for the class. The logins below use seeded phone numbers
        // such as 13800000001 and 13800000005, so they depend on the data it serves.
        BackendServer.startShared();
    }

    @Before
    public void openLoginScreen() {
        // setup() takes the activity through create, start and resume, so the image code is
        // already drawn when each test begins.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void opensWithAnImageCodeDrawn() {
        ImageView code = activity.findViewById(R.id.iv_random_code);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // Code is read as a singleton, so the tests type the current code straight from it to pass
        // the image-code check. Its text is expected to be four characters long.
        assertEquals(4, Code.getInstance().getCode().length());
        // The inline toast stays hidden until a check fails.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_toast).getVisibility());
    }

    @Test
    public void tappingTheImageDrawsANewCode() {
        ImageView code = activity.findViewById(R.id.iv_random_code);
        // The old bitmap is kept to be compared with the one set after the click; a new code must
        // yield a different Bitmap.
        android.graphics.Bitmap before = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Every click in this class is preceded by waitPastDoubleClick.
        waitPastDoubleClick();
        code.performClick();
        assertNotEquals(before, ((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void phoneThatIsNot11DigitsIsRefused() {
        // Ten digits (1380013800) instead of eleven, with a password and the right code, so only
        // the phone length can trip the check.
        fill("1380013800", "secret", Code.getInstance().getCode());
        assertEquals(activity.getString(R.string.register_phone_error), clickLoginAndReadToast());
    }

    @Test
    public void emptyPasswordIsRefused() {
        // The phone has eleven digits and the code is the current one, so the empty password is
        // the only thing that fails.
        fill("13800138000", "", Code.getInstance().getCode());
        assertEquals(activity.getString(R.string.login_hint_enter_password), clickLoginAndReadToast());
    }

    @Test
    public void wrongImageCodeIsRefusedAndReplaced() {
        String drawn = Code.getInstance().getCode();
        // "####" cannot match the drawn four-character code, so the image-code check fails.
        fill("13800138000", "secret", "####");
        assertEquals(activity.getString(R.string.login_random_code_error), clickLoginAndReadToast());
        // A new code is drawn and the entry is cleared, so the next try needs the new code.
        assertNotEquals(drawn, Code.getInstance().getCode());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_random_code)).getText().toString());
    }

    @Test
    public void aSeededDoctorLogsInWithTheirData() throws Exception {
        // Router calls are recorded only from here on; the @After method turns recording off
        // again.
        AccountScreens.noteRouterCalls();
        fill("13800000001", "follow123", Code.getInstance().getCode());
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_login_button).performClick();
        // The login answer arrives later, so the test polls until an onLoginSuccess call has been
        // recorded.
        waitUntil(() -> AccountScreens.routedCall("onLoginSuccess") != null);
        // Element 2 of the recorded call's arguments is taken as the Login entity. Its doctor
        // fields come from the backend's seed for this phone.
        Login login = (Login) AccountScreens.routedCall("onLoginSuccess")[2];
        assertEquals("D1000001", login.doctor.doctor_id);
        assertEquals("林书远", login.doctor.name);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // Right phone, wrong password, so the local checks pass and the refusal comes back from
        // the server.
        fill("13800000001", "wrong-password", Code.getInstance().getCode());
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_login_button).performClick();
        TextView toast = activity.findViewById(R.id.tv_toast);
        // The server's message is matched only by containing the word for password, not in full.
        waitUntil(() -> toast.getText().toString().contains("密码"));
        assertEquals(View.VISIBLE, toast.getVisibility());
    }

    @Test
    public void refusedRegistrationShowsTheReason() {
        // This seeded account gives the right password but is refused at registration review. The
        // reason appears in a dialog, not in the toast.
        fill("13800000005", "audit123", Code.getInstance().getCode());
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_login_button).performClick();
        // Waits for the latest dialog to exist and be showing, since ShadowDialog keeps the last
        // dialog created.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason);
        assertTrue(reason.getText().toString().endsWith("执业证书照片不清晰，请重新上传"));
    }

    @Test
    public void offlineShowsOneNoNetworkBannerUntilTheNetworkIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network receiver is registered by hand here. It is unregistered in the finally
        // block, so a failed assertion still leaves the application without it.
        NetStateReceiver.registerNetworkStateReceiver(app);
        try {
            // A null active network is what the broadcast reads as offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The offline broadcast is sent twice to check that a second notice adds no second
            // banner.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling the main looper delivers the queued broadcasts before the banners are
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, banners());

            // A connected Wi-Fi network makes the next broadcast report the network as back, which
            // must remove the banner.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, banners());
        } finally {
            NetStateReceiver.unRegisterNetworkStateReceiver(app);
        }
    }

    /** The offline banners on the screen (each has the network-settings button). */
    private int banners() {
        // Counts only direct children of the content frame. A child counts once when it, or any
        // view inside it, carries the network-settings button.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).findViewById(R.id.btn_network_setting) != null) count++;
        }
        return count;
    }

    private void fill(String phone, String password, String code) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_random_code)).setText(code);
    }

    /**
     * Reads the toast right after the click without waiting, so it only suits refusals the screen
     * makes itself before sending anything.
     */
    private String clickLoginAndReadToast() {
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_login_button).performClick();
        TextView toast = activity.findViewById(R.id.tv_toast);
        assertNotNull(toast);
        assertEquals(View.VISIBLE, toast.getVisibility());
        return toast.getText().toString();
    }
}
