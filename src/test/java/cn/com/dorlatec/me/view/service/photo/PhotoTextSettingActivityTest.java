/*
 * Checks the picture-and-text consultation setting against the shared backend, reset before each
 * test. D1000001 starts with the service open at 30.00; D1000003 has no service record. open logs
 * in and waits for the content to load. Prices go through a popup whose field and buttons are
 * found with popupView, and each test checks both the screen and the stored services record. The
 * popup's field limits what can be typed, and empty or out-of-range prices are refused before
 * anything is saved.
 */
package cn.com.dorlatec.me.view.service.photo;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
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

/** The picture-and-text consultation setting: switching the service on or off and setting its price. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoTextSettingActivityTest {

    /**
     * Started once; its store is reset before each test.
     */
    private static BackendServer server;
    private PhotoTextSettingActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    /**
     * Called first in each test: it logs in and sets activity, which the helpers below read.
     */
    private void open(String doctorId) {
        loggedInAs(doctorId);
        activity = Robolectric.buildActivity(PhotoTextSettingActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }

    private TextView price() {
        return activity.findViewById(R.id.tv_price);
    }

    private SwitchButton serviceSwitch() {
        return activity.findViewById(R.id.sb_photo_text);
    }

    private JsonObject storedService(String doctorId) {
        // The first services record of that doctor, whatever its type, or null when the doctor has
        // none.
        return server.store().first("services", s -> doctorId.equals(s.get("doctorId").getAsString())).orElse(null);
    }

    private void enterPrice(String price) {
        // popupView idles first, so the popup opened by the previous click is showing.
        EditText field = popupView(activity, R.id.et_price);
        field.setText(price);
        // click idles two seconds first, so the OK button's one-click-per-second guard lets it
        // through.
        click(popupView(activity, R.id.tv_ok));
    }

    @Test
    public void changingThePriceAndSwitchingOff() {
        open("D1000001");
        // Shown with two decimals and the yuan unit.
        assertEquals("30.00元", price().getText().toString());
        assertTrue(serviceSwitch().isChecked());

        click(activity.findViewById(R.id.rl_consult_price));
        assertEquals("30.00", ((EditText) popupView(activity, R.id.et_price)).getText().toString());
        // 45.5 is stored and shown as 45.50.
        enterPrice("45.5");
        waitUntil(() -> "45.50元".equals(price().getText().toString()));
        assertEquals("45.50", storedService("D1000001").get("serviceCost").getAsString());

        serviceSwitch().setChecked(false);
        waitUntil(() -> "0".equals(storedService("D1000001").get("activeFlag").getAsString()));
        // The tip hides once the service is off.
        waitUntil(() -> activity.findViewById(R.id.tv_tip).getVisibility() == View.GONE);
    }

    @Test
    public void openingTheServiceAsksForAPrice() {
        open("D1000003");
        assertFalse(serviceSwitch().isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_consult_price).getVisibility());

        serviceSwitch().setChecked(true);
        // For a doctor with no service, switching on opens the price popup, and the service opens
        // only once a price is given.
        enterPrice("20");
        waitUntil(() -> "20.00元".equals(price().getText().toString()));
        assertTrue(serviceSwitch().isChecked());
        assertEquals("1", storedService("D1000003").get("activeFlag").getAsString());
    }

    @Test
    public void cancellingThePriceLeavesTheServiceClosed() {
        open("D1000003");
        serviceSwitch().setChecked(true);
        click(popupView(activity, R.id.tv_cancel));
        // Cancelling turns the switch back off, and no service record is created.
        assertFalse(serviceSwitch().isChecked());
        assertEquals(null, storedService("D1000003"));
    }

    @Test
    public void aPriceAboveTheLimitIsRefused() {
        open("D1000001");
        click(activity.findViewById(R.id.rl_consult_price));
        // One cent above the 5000 limit, so the stored price stays 30.00.
        enterPrice("5000.01");
        waitUntil(() -> "费用须在0.01-5000元之间".equals(latestToast()));
        assertEquals("30.00", storedService("D1000001").get("serviceCost").getAsString());
    }

    @Test
    public void thePriceKeepsTwoDecimalsAndNoLeadingZero() {
        open("D1000001");
        click(activity.findViewById(R.id.rl_consult_price));
        EditText field = popupView(activity, R.id.et_price);
        field.setText("12.345");
        // Three decimals are cut to two: 12.345 becomes 12.34.
        assertEquals("12.34", field.getText().toString());
        field.setText(".");
        // A lone point gets a leading zero.
        assertEquals("0.", field.getText().toString());
        field.setText("05");
        // A leading zero followed by a digit keeps only the zero: 05 becomes 0.
        assertEquals("0", field.getText().toString());
    }

    @Test
    public void anEmptyPriceIsNotSent() {
        open("D1000001");
        click(activity.findViewById(R.id.rl_consult_price));
        enterPrice("");
        // An empty price is refused with a toast, and the stored price stays 30.00.
        assertEquals(activity.getString(R.string.toast_input_fee), latestToast());
        assertEquals("30.00", storedService("D1000001").get("serviceCost").getAsString());
    }
}
