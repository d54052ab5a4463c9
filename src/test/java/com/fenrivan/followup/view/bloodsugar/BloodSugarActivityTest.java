/*
 * Robolectric tests for the blood sugar screen of a visit that is inserted directly into the reset
 * store for doctor D1000003's patient P2000005, with topic TP03. Each test adds glucose results
 * dated relative to today, then opens the visit's dossier, clicks its blood sugar entry and builds
 * BloodSugarActivity from the intent that click started. The charted view or the no-data view is
 * expected depending on whether any result is recent. The generated visit id is kept in a field so
 * that results and the dossier intent refer to the same visit.
 */
package com.fenrivan.followup.view.bloodsugar;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor reads a diabetic patient's blood sugar results from the visit's dossier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class BloodSugarActivityTest {

    private static BackendServer server;
    private String healingId;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    /** 刘海涛 (D1000003's patient) has a visit in 糖尿病随访, the topic that follows blood sugar. */
    @Before
    public void aDiabeticVisit() {
        server.store().reset();
        // Logs in as the doctor and team that the inserted visit names, so the dossier belongs to
        // the logged-in doctor.
        DossierScreens.loggedIn(server, "D1000003", "T003");
        JsonObject visit = new JsonObject();
        visit.addProperty("dossierId", "DS3005");
        visit.addProperty("patientId", "P2000005");
        visit.addProperty("teamId", "T003");
        visit.addProperty("doctorId", "D1000003");
        visit.addProperty("date", "2024-03-11");
        visit.addProperty("name", "2型糖尿病");
        visit.addProperty("diagnose", "2型糖尿病");
        JsonArray topics = new JsonArray();
        topics.add("TP03");
        visit.add("topicIds", topics);
        // The store assigns the visit's id on insert; it is read from the returned object for use
        // in results and the dossier intent.
        healingId = Store.text(server.store().insert("healings", "HL", visit), "id");
    }

    /**
     * LocalDate.toString gives the ISO form, e.g. 2024-03-10, stored as measureDate next to the
     * given measureTime.
     */
    private void result(LocalDate day, String time, String value) {
        JsonObject g = new JsonObject();
        g.addProperty("healingId", healingId);
        g.addProperty("result", value);
        g.addProperty("measureDate", day.toString());
        g.addProperty("measureTime", time);
        g.addProperty("operator", "护士甲");
        server.store().insert("glucoseResults", "GL", g);
    }

    /** Opens the visit's dossier and taps its blood sugar entry. */
    private BloodSugarActivity fromTheDossier() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", "DS3005").putExtra("healingId", healingId);
        DossierDetailActivity dossier = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
        View entry = dossier.findViewById(R.id.mIvBloodSugar);
        // The entry is awaited before clicking because it is only expected to show once the
        // dossier has loaded the visit's topics.
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        Intent opened = shadowOf(dossier).getNextStartedActivity();
        return Robolectric.buildActivity(BloodSugarActivity.class, opened).setup().get();
    }

    @Test
    public void theWeeksResultsAreCharted() {
        // Dates are relative to the day the test runs, so these results stay recent whenever it
        // runs.
        result(LocalDate.now().minusDays(1), "07:00", "7.8");
        result(LocalDate.now(), "07:05", "6.9");
        BloodSugarActivity activity = fromTheDossier();
        waitUntil(() -> activity.findViewById(R.id.lineChart).getVisibility() == View.VISIBLE);
        // The name shown comes from the patient record P2000005 in the reset store, not from
        // anything this test inserted.
        assertEquals("刘海涛", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void withoutResultsThisWeekTheChartSaysSo() {
        // A result 30 days old is expected to fall outside the charted week, leaving the chart
        // empty.
        result(LocalDate.now().minusDays(30), "07:00", "7.8");
        BloodSugarActivity activity = fromTheDossier();
        waitUntil(() -> activity.findViewById(R.id.lineChart).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_data).getVisibility());
    }
}
