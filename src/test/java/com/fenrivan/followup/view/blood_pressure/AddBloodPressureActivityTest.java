/*
 * Robolectric tests that enter blood pressure readings for visit HL4002 of patient P2000002 and
 * check what the shared backend stores. Setup resets the store, logs in through
 * DossierScreens.asLin and opens the dossier. It then switches to the second tab, clicks the blood
 * pressure entry and builds AddBloodPressureActivity from the intent that click started, and waits
 * for the empty-week view. Each test fills the pressure and rate fields directly, clicks the
 * top-right save view, and then looks at the patient's stored readings and the latest toast.
 */
package com.fenrivan.followup.view.blood_pressure;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor writes down a patient's blood pressure from the dossier of a visit followed for blood pressure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddBloodPressureActivityTest {

    private static BackendServer server;
    private AddBloodPressureActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    /** 孙秀兰's visit HL4002 is in the topic 高血压随访: its follow-up tab offers the blood pressure entry. */
    @Before
    public void fromTheDossier() {
        server.store().reset();
        DossierScreens.asLin(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", "DS3002").putExtra("healingId", "HL4002");
        DossierDetailActivity dossier = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
        SegmentTabLayout tabs = dossier.findViewById(R.id.mTabLayout);
        // Taps the second tab; the entry is awaited afterwards because it is only expected to show
        // once that tab is selected.
        click(DossierScreens.tapTarget(tabs.getTitleView(1)));
        View entry = dossier.findViewById(R.id.mIvBloodPressure);
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        // The activity is built from the intent the dossier actually started, so it gets the same
        // extras the dossier passed.
        Intent opened = shadowOf(dossier).getNextStartedActivity();
        activity = Robolectric.buildActivity(AddBloodPressureActivity.class, opened).setup().get();
        // No reading in the last week yet.
        waitUntil(() -> activity.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    private List<JsonObject> readings() {
        // Queries the store afresh on each call, so polling loops see readings as they arrive.
        return server.store().where("bloodPressures", r -> "P2000002".equals(Store.text(r, "patientId")));
    }

    /** What the pressure and rate pickers leave in their fields. */
    private void measured(String pressure, String rate) {
        ((TextView) activity.findViewById(R.id.tv_pressure)).setText(pressure);
        ((TextView) activity.findViewById(R.id.tv_rate)).setText(rate);
    }

    @Test
    public void aReadingIsKeptAndShownInTheWeeksChart() {
        measured("150/95", "88");
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(() -> readings().size() == 1);
        JsonObject reading = readings().get(0);
        // "150/95" is split into high 150 and low 95 by the time it reaches the server.
        assertEquals(150, reading.get("highPressure").getAsInt());
        assertEquals(95, reading.get("lowPressure").getAsInt());
        assertEquals("DS3002", Store.text(reading, "dossierId"));
        // The stored writer is "1" for a reading entered from this screen by the doctor.
        assertEquals("1", Store.text(reading, "writer"));
        waitUntil(() -> activity.findViewById(R.id.rl_no_data).getVisibility() == View.GONE);
        // The form is cleared for the next reading.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_rate)).getText().toString());
    }

    @Test
    public void aLowPressureAboveTheHighIsRefused() {
        // Low 95 is above high 80, so the pair is refused before anything is stored.
        measured("80/95", "88");
        click(activity.findViewById(R.id.tv_rightImage));
        // String.valueOf turns a null latest toast into "null" so contains can be called before
        // any toast shows.
        waitUntil(() -> String.valueOf(latestToast()).contains("血压数值不正确"));
        assertEquals(0, readings().size());
    }

    @Test
    public void withoutAHeartRateNothingIsSent() {
        measured("", "");
        click(activity.findViewById(R.id.tv_rightImage));
        // Checked right after the click with no wait, so the refusal happens before any request is
        // made.
        assertEquals(activity.getString(R.string.toast_input_bp_hr), latestToast());
        assertEquals(0, readings().size());
    }
}
