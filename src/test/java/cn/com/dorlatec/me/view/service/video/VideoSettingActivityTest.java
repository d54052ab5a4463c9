/*
 * Tests opening the video consultation on its setting screen against a shared backend store that
 * is reset before each test. The test logs a doctor in and waits until the screen shows that no
 * schedule is set and its content is visible. It then switches the service on, types a price into
 * the popup and confirms. It checks the price now shown and the service record that videoService
 * finds.
 */
package cn.com.dorlatec.me.view.service.video;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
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

/** The video consultation setting: opening the service at a price, before any schedule is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSettingActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    /**
     * Gives the doctor's first "services" record of type "video", or null when there is none.
     */
    private JsonObject videoService(String doctorId) {
        return server.store().first("services", s -> doctorId.equals(s.get("doctorId").getAsString())
                && "video".equals(s.get("type").getAsString())).orElse(null);
    }

    @Test
    public void switchingOnAsksForThePriceAndOpensTheService() {
        loggedInAs("D1000001");
        VideoSettingActivity activity = Robolectric.buildActivity(VideoSettingActivity.class).setup().get();
        TextView schedule = activity.findViewById(R.id.tv_scheduling_info);
        // The schedule text and the visible content both show that the first loads have answered
        // before the switch is read.
        waitUntil(() -> activity.getString(R.string.no_scheduling_information_has_been_set_yet)
                .equals(schedule.getText().toString()));
        waitUntil(() -> activity.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        SwitchButton serviceSwitch = activity.findViewById(R.id.sb_video);
        assertFalse(serviceSwitch.isChecked());
        // While the service is off, the price row is hidden (GONE).
        assertEquals(View.GONE, activity.findViewById(R.id.rl_consult_price).getVisibility());

        // Switching on opens the price popup; the price is typed into it and confirmed with tv_ok.
        serviceSwitch.setChecked(true);
        ((EditText) popupView(activity, R.id.et_price)).setText("50");
        click(popupView(activity, R.id.tv_ok));
        TextView price = activity.findViewById(R.id.tv_price);
        // A price typed as "50" shows as "50.00元": two decimals, then the currency suffix.
        waitUntil(() -> "50.00元".equals(price.getText().toString()));
        assertTrue(serviceSwitch.isChecked());
        // The stored service is active ("1") after confirming.
        assertEquals("1", videoService("D1000001").get("activeFlag").getAsString());
    }
}
