/*
 * Checks that opening the main screen raises the password question, both for an initial password
 * and for one changed long ago. The backend is started once for the class; before each test its
 * store is reset and the doctor logged in, so every test opens the main screen from the same data.
 * The first test follows the question's modify button into UpdatePwdActivity, saves a new password
 * and polls the store until it holds it. The second backdates the doctor's change time and checks
 * only the question's wording.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dialog.ModifyPasswordDialog;
import com.fenrivan.library.utils.PrefManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen asks a doctor to change a password he never changed, or changed long ago. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PasswordQuestionTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        // Reset comes first so a password saved by one test cannot change what the next test is
        // asked.
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
        PrefManager.INSTANCE.saveUsername(RuntimeEnvironment.getApplication(), "13800000001");
    }

    /**
     * Reads the record from the store on each call rather than caching it, so polls and assertions
     * see what the app wrote after the call.
     */
    private JsonObject doctor() {
        return server.store().byId("doctors", "D1000001").get();
    }

    /**
     * Polls for both conditions because the latest dialog may still be some other dialog, or the
     * password dialog may exist before it is showing.
     */
    private static Dialog askedToChange() {
        waitUntil("the password question", () -> ShadowDialog.getLatestDialog() instanceof ModifyPasswordDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theInitialPasswordIsChangedFromTheQuestion() {
        MainActivity main = MainScreens.openMainScreen();
        Dialog question = askedToChange();
        assertEquals(main.getString(R.string.password_initial_tip),
                ((android.widget.TextView) question.findViewById(R.id.tv_content)).getText().toString());
        // The tap starts the change screen, but Robolectric only records the intent, so the test
        // builds that activity itself from the recorded intent.
        question.findViewById(R.id.tv_modify).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        UpdatePwdActivity change = Robolectric.buildActivity(UpdatePwdActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.et_pwd)).setText("follow123");
        ((EditText) change.findViewById(R.id.et_pwd_new)).setText("Follow@2026");
        ((EditText) change.findViewById(R.id.et_pwd_new_next)).setText("Follow@2026");
        // Runs two seconds of main-looper time, so work the change screen posted after setup has
        // run before the modify button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        change.findViewById(R.id.btn_modify).performClick();
        // The save reaches the store through a request to the backend, not at once, so this polls
        // until the stored password matches.
        waitUntil("the new password kept", () -> "Follow@2026".equals(doctor().get("password").getAsString()));
        assertTrue(doctor().has("passwordChangedAt"));
    }

    @Test
    public void aPasswordChangedLongAgoIsQuestionedWithItsAge() {
        // 91L keeps the product in long: 91 × 24 × 60 × 60 × 1000 = 7,862,400,000 ms, which is
        // past the int range. The change time is therefore 91 days before now.
        doctor().addProperty("passwordChangedAt", System.currentTimeMillis() - 91L * 24 * 60 * 60 * 1000);
        MainActivity main = MainScreens.openMainScreen();
        Dialog question = askedToChange();
        assertEquals(main.getString(R.string.password_long_time_tip),
                ((android.widget.TextView) question.findViewById(R.id.tv_content)).getText().toString());
    }
}
