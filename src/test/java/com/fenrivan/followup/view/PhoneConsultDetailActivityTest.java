/*
 * Checks the phone consultation detail screen for order DH0004 after logging in: patient, sex,
 * question, booked time, status and attachment count, all from the backend's order. It also checks
 * that tapping the call icon starts a dial intent. The backend is started once for the class, and
 * the screens opened through ConsultScreens are closed after each test.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A phone consultation order as the doctor opens it: patient, question, booked call, attachments; the call button dials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PhoneConsultDetailActivityTest {

    @After
    public void closeScreens() {
        // Closes the screens opened through ConsultScreens.open, so none outlives its test.
        closeAll();
    }

    @BeforeClass
    public static void startBackend() {
        // The returned server is not kept; this class never reads the store.
        BackendServer.startShared();
    }

    private static String text(PhoneConsultDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPhoneOrderShowsItsPatientQuestionAndCall() {
        logIn("13800000001", "follow123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneConsultDetailActivity.class).putExtra("orderNo", "DH0004");
        PhoneConsultDetailActivity screen = open(PhoneConsultDetailActivity.class, intent);
        // The order loads asynchronously. The other fields are read right after the name, so they
        // must be filled in the same pass.
        waitUntil(() -> text(screen, R.id.tv_name).length() > 0);

        assertEquals("李建国", text(screen, R.id.tv_name));
        assertEquals(screen.getString(R.string.male), text(screen, R.id.tv_sex));
        assertEquals("想电话咨询饮食注意事项", text(screen, R.id.tv_desc));
        assertEquals("2024-09-06 20:00", text(screen, R.id.tv_date));
        assertEquals("待通话", text(screen, R.id.tv_status));
        // One child view in the photo row means one attachment was shown.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_photos)).getChildCount());

        click(screen.findViewById(R.id.iv_call));
        // ACTION_DIAL opens the dialer with the number and places no call; Robolectric records the
        // intent instead of starting anything.
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
