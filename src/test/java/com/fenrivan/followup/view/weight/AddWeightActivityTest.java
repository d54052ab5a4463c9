/*
 * Opens the height and weight entry screen the way a doctor reaches it: the visit's plan list is
 * built, the plan row is tapped, and the intent it starts is used to build AddWeightActivity.
 * Before each test the store is reset, the plan is made due today, and setup waits until the chart
 * shows its empty view. The tests then fill the two fields directly, tap save, and check in the
 * store whether a weight record was written and the plan's flag changed, or that a toast refused
 * the input.
 */
package com.fenrivan.followup.view.weight;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.tapTarget;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.medical.LookAllPlansActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor writes down height and weight for a patient's weight plan, opened from the visit's plans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddWeightActivityTest {

    private static BackendServer server;
    private AddWeightActivity activity;
    /**
     * The plan whose flag the tests read after saving.
     */
    private String planId;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    /** 刘海涛 (D1000003's patient) has the seed's visit HL4004 in 糖尿病随访 and its height and weight plan PL04, here due today. */
    @Before
    public void fromTheVisitsPlans() {
        server.store().reset();
        DossierScreens.loggedIn(server, "D1000003", "T003");
        String healingId = "HL4004";
        planId = "PL04";
        // The plan's execution date becomes today's date in ISO form, as LocalDate.toString gives
        // it, so the plan counts as due now.
        server.store().byId("plans", planId).get().addProperty("planExecDate", LocalDate.now().toString());

        LookAllPlansActivity plans = Robolectric.buildActivity(LookAllPlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAllPlansActivity.class)
                        .putExtra("healingId", healingId).putExtra("dossierId", "DS3005").putExtra("name", "刘海涛"))
                .setup().get();
        // The plan list loads asynchronously, so its row text is polled for before it is tapped.
        waitUntil(() -> withText(plans.getWindow().getDecorView(), "身高体重记录") != null);
        click(tapTarget(withText(plans.getWindow().getDecorView(), "身高体重记录")));
        // Robolectric records started activities instead of launching them; the next started
        // intent is checked to target AddWeightActivity and then used to build it, so the extras
        // the plans screen set reach it unchanged.
        Intent opened = shadowOf(plans).getNextStartedActivity();
        assertEquals(AddWeightActivity.class.getName(), opened.getComponent().getClassName());
        activity = Robolectric.buildActivity(AddWeightActivity.class, opened).setup().get();
        // The chart's empty view turning visible marks the end of the first load; every test
        // starts from that state.
        waitUntil(() -> activity.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    private List<JsonObject> weights() {
        // Records are matched by patient id only, so any weight stored for that patient counts,
        // whichever plan wrote it.
        return server.store().where("weights", w -> "P2000005".equals(Store.text(w, "patientId")));
    }

    /** What the height and weight pickers leave in their fields. */
    private void measured(String height, String weight) {
        ((TextView) activity.findViewById(R.id.tv_height)).setText(height);
        ((TextView) activity.findViewById(R.id.tv_weight)).setText(weight);
    }

    @Test
    public void theMeasurementIsKeptAndDoesThePlan() {
        measured("172", "68.5");
        // Tapping tv_rightImage submits the two fields.
        click(activity.findViewById(R.id.tv_rightImage));
        // Saving is asynchronous, so the test polls until exactly one record exists before reading
        // it.
        waitUntil(() -> weights().size() == 1);
        assertEquals("68.5", Store.text(weights().get(0), "weight"));
        // The record carries today's date, matching the day the plan was made due.
        assertEquals(LocalDate.now().toString(), Store.text(weights().get(0), "measurDate"));
        // After a valid save the plan's flag reads "1"; anImpossibleHeightIsRefused checks it
        // stays "0" when the input is refused.
        assertEquals("1", Store.text(server.store().byId("plans", planId).get(), "flag"));
        // The week's chart has it.
        waitUntil(() -> activity.findViewById(R.id.rl_no_data).getVisibility() == View.GONE);
    }

    @Test
    public void anImpossibleHeightIsRefused() {
        // A height of 17 is refused where 172 is accepted; the test checks only the toast text and
        // that nothing was stored.
        measured("17", "68.5");
        click(activity.findViewById(R.id.tv_rightImage));
        // String.valueOf turns a missing toast into "null", so the check can run before any toast
        // has appeared.
        waitUntil(() -> String.valueOf(latestToast()).contains("身高数值不正确"));
        assertEquals(0, weights().size());
        // The refused input leaves the plan's flag unchanged.
        assertEquals("0", Store.text(server.store().byId("plans", planId).get(), "flag"));
    }

    @Test
    public void withoutAHeightNothingIsSaved() {
        // With both fields left empty, the toast asks for the height.
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(() -> "请输入身高".equals(String.valueOf(latestToast())));
        assertEquals(0, weights().size());
    }

    /**
     * Depth-first search of the view tree for the first visible TextView whose text equals the
     * given string exactly.
     */
    private static View withText(View view, String text) {
        // A view that is not visible prunes its whole subtree, so text under a hidden or gone
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                // Children are searched in order and the first match wins.
                if (found != null) return found;
            }
        }
        return null;
    }
}
