/*
 * Moves doctor D1000001 to a new phone through the change-phone screen. changeTo asks the shared
 * backend for a code, reads that code from the server, enters it and submits. Success shows up as
 * a recorded "reLogin" router call and a changed phone in the store. A number another doctor
 * already uses leaves the stored phone alone. Setup and teardown follow the other account tests:
 * the recording router comes before the activity, and the router is restored and the store reset
 * afterwards.
 */
package cn.com.dorlatec.me.view.account;

import static cn.com.dorlatec.me.view.account.AccountScreens.routedCall;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitPastDoubleClick;
import static cn.com.dorlatec.me.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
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
import com.fenrivan.library.common.LocalCache;

/** A logged-in doctor moves the account to a new phone with the code sent to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangePhoneActivityTest {

    @After
    public void putBackTheRouter() throws ReflectiveOperationException {
        AccountScreens.forgetRouterCalls();
    }

    private static BackendServer server;
    private ChangePhoneActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openAsLoggedInDoctor() throws Exception {
        AccountScreens.noteRouterCalls();
        AccountScreens.startLocalStore();
        LocalCache.Companion.getInstance().setDoctorId("D1000001");
        activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
    }

    @After
    public void backToSeed() {
        server.store().reset();
    }

    @Test
    public void theNewPhoneBecomesTheLoginAndTheDoctorLogsInAgain() {
        changeTo("13900000009");
        // The recorded reLogin call is the sign that the server accepted the change and the screen
        // moved on.
        waitUntil(() -> routedCall("reLogin") != null);
        assertEquals(activity.getString(R.string.toast_modify_success), AccountScreens.latestToast());
        assertEquals("13900000009", phone("D1000001"));
    }

    @Test
    public void aPhoneAnotherDoctorHasIsNotTaken() {
        // This number already belongs to another seeded doctor, so the server refuses it.
        changeTo("13800000003");
        // The refusal is taken as having reached the screen once a tv_modify view appears anywhere
        // in the window.
        waitUntil(() -> activity.getWindow().getDecorView().findViewById(R.id.tv_modify) != null);
        assertNull(routedCall("reLogin"));
        // The phone keeps its seeded value, so nothing was written.
        assertEquals("13800000001", phone("D1000001"));
    }

    private void changeTo(String newPhone) {
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(newPhone);
        waitPastDoubleClick();
        // The code request goes out first, and the code the server generated is read back rather
        // than guessed.
        activity.findViewById(R.id.btnVerifyCode).performClick();
        // Waiting on the server's record of the sent code makes sure the code exists before it is
        // read below.
        waitUntil(() -> server.sentSmsCode(newPhone).isPresent());
        ((EditText) activity.findViewById(R.id.etVerifyCode)).setText(server.sentSmsCode(newPhone).get());
        waitPastDoubleClick();
        activity.findViewById(R.id.btn_modify).performClick();
    }

    private static String phone(String doctorId) {
        return server.store().byId("doctors", doctorId).get().get("phone").getAsString();
    }
}
