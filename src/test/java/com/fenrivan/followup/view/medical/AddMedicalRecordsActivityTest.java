/*
 * Opens the visit editor with extras that choose between adding and updating, then fills fields
 * and saves through the title-bar action. Afterwards it checks the visits stored in the backend's
 * "healings" collection. Each test logs in through DossierScreens on a freshly reset store.
 */
package com.fenrivan.followup.view.medical;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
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

/** The doctor adds a visit (a medical record) to a patient's dossier, or changes one (the dossier's visit header). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddMedicalRecordsActivityTest {

    private static BackendServer server;
    /**
     * Set by open; each test opens exactly one screen.
     */
    private AddMedicalRecordsActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        // The reset comes first, so the login helper works on freshly seeded data.
        DossierScreens.asLin(server);
    }

    private void open(Intent intent, String patient) {
        // setClass overrides any component on the caller's Intent, so tests can pass a bare Intent
        // carrying only extras. setup() drives the screen through to resume.
        activity = Robolectric.buildActivity(AddMedicalRecordsActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), AddMedicalRecordsActivity.class)).setup().get();
        // Waiting for the patient's name confirms the dossier has loaded before anything is typed.
        waitUntil(() -> patient.equals(text(R.id.tv_patient_name)));
    }

    private String text(int id) {
        // Works for any TextView, including an EditText; any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewVisitIsAddedToTheDossier() {
        // "isChecked" set to "add" selects adding a new visit to dossier DS3001.
        open(new Intent().putExtra("dossierId", "DS3001").putExtra("isChecked", "add"), "李建国");
        ((EditText) activity.findViewById(R.id.et_treat_project)).setText("冠心病复查");
        ((TextView) activity.findViewById(R.id.tv_choose_jzrq)).setText("2024-09-10");
        ((EditText) activity.findViewById(R.id.et_diagnose)).setText("冠状动脉粥样硬化性心脏病");
        // The title-bar action saves the form, and the screen finishes once saving is done.
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(activity::isFinishing);

        List<JsonObject> visits = server.store().where("healings", h -> "DS3001".equals(Store.text(h, "dossierId")));
        // Two visits are expected: the one already seeded for this dossier plus the new one, which
        // is then picked out by its date.
        assertEquals(2, visits.size());
        JsonObject added = visits.stream().filter(h -> "2024-09-10".equals(Store.text(h, "date"))).findFirst().get();
        assertEquals("冠心病复查", Store.text(added, "name"));
        // No patient id was passed, so the stored visit takes its patient from the dossier.
        assertEquals("P2000001", Store.text(added, "patientId"));
    }

    @Test
    public void aVisitIsChanged() {
        // Update mode uses "action" set to "update" together with the visit's healingId.
        open(new Intent().putExtra("dossierId", "DS3002").putExtra("healingId", "HL4002").putExtra("action", "update"), "孙秀兰");
        // Waiting for the stored treatment to appear means the form is filled, so only the
        // diagnosis is changed.
        waitUntil(() -> "心房颤动".equals(text(R.id.et_treat_project)));
        ((EditText) activity.findViewById(R.id.et_diagnose)).setText("阵发性心房颤动");
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(activity::isFinishing);
        JsonObject visit = server.store().byId("healings", "HL4002").get();
        assertEquals("阵发性心房颤动", Store.text(visit, "diagnose"));
        // Still one visit for the dossier, which shows that HL4002 was updated rather than a copy
        // added.
        assertEquals(1, server.store().where("healings", h -> "DS3002".equals(Store.text(h, "dossierId"))).size());
    }
}
