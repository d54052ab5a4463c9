/*
 * Tests the settings screen against a shared backend store that is reset before each test.
 * Toggling the free-reply switch saves the opposite value to the doctor's record, which replyOn()
 * reads. The visit-time entry starts VisitTimeActivity.
 */
package cn.com.dorlatec.me.view.setting;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.visit.VisitTimeActivity;

/** The settings screen: the free-reply switch is saved for the doctor, and the visit-time entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    private String replyOn() {
        // Reads the logged-in doctor's record by id; the record must be present after the reset
        // for get() to return it.
        return Store.text(server.store().byId("doctors", "D1000001").get(), "replyOn");
    }

    @Test
    public void savesTheReplySwitchAndOpensVisitTimes() {
        loggedInAs("D1000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton freeMsg = activity.findViewById(R.id.sb_free_msg);
        // The reply setting loads first; a switch toggled before its answer would race it.
        SettingViewModel model = new ViewModelProvider(activity).get(SettingViewModel.class);
        waitUntil(() -> model.getReplyStatus().getValue() != null);
        // The starting state is read after the load rather than assumed, so the test flips
        // whatever the server reported.
        boolean was = freeMsg.isChecked();
        freeMsg.setChecked(!was);
        // Turning the switch off is expected to save "0", and turning it on to save "1".
        waitUntil(() -> (was ? "0" : "1").equals(replyOn()));

        click(activity.findViewById(R.id.miv_visit_time));
        // Robolectric records the started intent instead of launching it, so the check is on that
        // intent's component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitTimeActivity.class.getName(), next.getComponent().getClassName());
    }
}
