/*
 * Drives the phone consultation settings screen against a shared backend whose store each test
 * resets and later reads back. open() logs a doctor in, builds the activity and waits for its
 * content to show. Each test then checks both the list on screen (shownOffers) and the doctor's
 * stored offers of type "dianhua" (offers). The tests toggle the switch, open the add popup
 * through tv_add and fill it with fillOffer.
 */
package cn.com.dorlatec.me.view.service.tele;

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

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import cn.com.dorlatec.me.R;

/** Phone consultation: switching the service on and adding an offer, with its price rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephoneSettingActivityTest {

    /**
     * The server is static and started once for the class, so every test shares it; the reset in
     * open() is what keeps one test's records out of the next.
     */
    private static BackendServer server;
    private TelephoneSettingActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void open() {
        // The store is reset before login and before the screen is built, so the screen's first
        // load finds no records from an earlier test.
        server.store().reset();
        loggedInAs("D1000001");
        activity = Robolectric.buildActivity(TelephoneSettingActivity.class).setup().get();
        // Content that has turned visible means the screen's first load has answered, so the tests
        // act on a loaded screen.
        waitUntil(() -> activity.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }

    /**
     * The store filters the "services" records on the doctor id and the type; the test's get(1)
     * indexes this list in the order it comes back.
     */
    private List<JsonObject> offers() {
        return server.store().where("services", s -> "D1000001".equals(s.get("doctorId").getAsString())
                && "dianhua".equals(s.get("type").getAsString()));
    }

    private int shownOffers() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A list with no adapter yet counts as zero rows, so the wait conditions can poll before
        // the list is first filled without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The popup must already be open, because popupView looks the fields and the ok button up in
     * it.
     */
    private void fillOffer(String minutes, String fee) {
        ((EditText) popupView(activity, R.id.et_call_time)).setText(minutes);
        ((EditText) popupView(activity, R.id.et_fee)).setText(fee);
        click(popupView(activity, R.id.ok));
    }

    @Test
    public void switchingOnThenAddingAnOffer() {
        SwitchButton serviceSwitch = activity.findViewById(R.id.sb_telephone);
        assertFalse(serviceSwitch.isChecked());

        // Switching on opens the service with its starting offer, so the switch stays on for adding one.
        serviceSwitch.setChecked(true);
        // Switching on shows one row, the starting offer. The add popup is opened only after that;
        // with the switch off, tv_add shows a toast instead (see addingNeedsTheServiceOn).
        waitUntil(() -> shownOffers() == 1);
        click(activity.findViewById(R.id.tv_add));
        fillOffer("20", "60");
        // Two rows on screen mean the new offer was saved and the list reloaded, so the store can
        // be read right after.
        waitUntil(() -> shownOffers() == 2);
        assertTrue(serviceSwitch.isChecked());
        // A fee typed as "60" is stored as "60.00", and the new offer is saved active ("1").
        assertEquals("60.00", offers().get(1).get("serviceCost").getAsString());
        assertEquals("1", offers().get(1).get("activeFlag").getAsString());
    }

    @Test
    public void anOfferBelowTheLowestPriceIsNotSent() {
        activity.<SwitchButton>findViewById(R.id.sb_telephone).setChecked(true);
        // A toast after switching on shows that the switch's request has answered before tv_add is
        // tapped.
        waitUntil(() -> latestToast() != null);
        click(activity.findViewById(R.id.tv_add));
        // A fee of 25 for 20 minutes is under the lowest price, so the lowest_cost toast shows and
        // nothing is saved: the store keeps only the starting offer.
        fillOffer("20", "25");
        assertEquals(activity.getString(R.string.lowest_cost), latestToast());
        assertEquals(1, offers().size());
    }

    @Test
    public void addingNeedsTheServiceOn() {
        // With the switch still off, tapping add only shows the open_telephone_consultation toast.
        click(activity.findViewById(R.id.tv_add));
        assertEquals(activity.getString(R.string.open_telephone_consultation), latestToast());
    }
}
