/*
 * Checks that the clinic switch opens and closes the kaiyao service for doctor D1000001 against
 * the shared backend, whose store is reset before each test. The test waits for the content to
 * load, then turns the switch on and waits for the price to show. It checks the stored activeFlag,
 * turns the switch off and waits for the flag to go back to 0.
 */
package cn.com.dorlatec.me.view.service;

import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** The clinic (prescription renewal) service: switching it on opens it at the starting price. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClinicSettingActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    private JsonObject clinicService(String doctorId) {
        // This doctor's record of type kaiyao, or null if there is none.
        return server.store().first("services", s -> doctorId.equals(s.get("doctorId").getAsString())
                && "kaiyao".equals(s.get("type").getAsString())).orElse(null);
    }

    @Test
    public void switchingOnOpensTheServiceThenOffClosesIt() {
        loggedInAs("D1000001");
        ClinicSettingActivity activity = Robolectric.buildActivity(ClinicSettingActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        SwitchButton serviceSwitch = activity.findViewById(R.id.sb_clinic);
        // The seeded service for this doctor is closed, so the price row is hidden.
        assertFalse(serviceSwitch.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_consult_price).getVisibility());

        // Setting the switch in code is enough to send the open request. The price of 5.00 comes
        // back with the opened service.
        serviceSwitch.setChecked(true);
        TextView price = activity.findViewById(R.id.tv_price);
        waitUntil(() -> "5.00元".equals(price.getText().toString()));
        assertEquals("1", clinicService("D1000001").get("activeFlag").getAsString());

        serviceSwitch.setChecked(false);
        waitUntil(() -> "0".equals(clinicService("D1000001").get("activeFlag").getAsString()));
        // The switch stays off once the close is saved.
        assertFalse(serviceSwitch.isChecked());
    }
}
