/*
 * Drives the typed-in add-dossier screen under Robolectric against a backend started once per
 * class, whose store is reset before each test. Setup logs doctor D1000001 into team T001, opens
 * the screen and waits for the team's form title to load before any input. Each test fills the
 * form through fillIn and taps the title bar's right button. It then checks one of three outcomes:
 * the new patient, dossier and visit records in the store; a format toast with the patient count
 * unchanged; or a popup that opens the existing dossier.
 */
package com.fenrivan.followup.view.dossier;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor creates a patient's dossier by typing it in (the patients list's "add" menu, text). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddDossierActivityTest {

    /**
     * Started once for the class and shared by every test, so only its store is reset between
     * tests, never the server.
     */
    private static BackendServer server;
    private AddDossierActivity activity;
    private int seededPatients;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        // Patient count right after the reset. The rejection tests compare against it, because a
        // refused save must leave the count unchanged.
        seededPatients = server.store().all("patients").size();
        DossierScreens.loggedIn(server, "D1000001", "T001");
        // The extra is passed as the string "0", which opens the screen in its typed-in mode as
        // the class comment describes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDossierActivity.class).putExtra("textOrPhoto", "0");
        // setup() runs create, start and resume, but the team's form arrives asynchronously
        // afterwards, so the wait below must come before any field is touched.
        activity = Robolectric.buildActivity(AddDossierActivity.class, intent).setup().get();
        // The team's form arrives with the topics a new patient joins.
        waitUntil(() -> "冠心病术后随访".equals(text(R.id.tv_default_title)));
    }

    /**
     * Casts to TextView, so an id that is not a TextView throws ClassCastException, and an id
     * missing from the layout throws a NullPointerException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The visit date and diagnosis are fixed values so the first test can assert them. The date
     * view takes its text directly instead of through user input.
     */
    private void fillIn(String name, String phone) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_telephone)).setText(phone);
        ((TextView) activity.findViewById(R.id.tv_visit_date)).setText("2024-09-03");
        ((EditText) activity.findViewById(R.id.et_diagnose)).setText("稳定型心绞痛");
    }

    @Test
    public void aNewPatientGetsADossierInTheTeamsTopic() {
        fillIn("钱文博", "13900000188");
        click(activity.findViewById(R.id.tv_rightImage));
        // The save answers asynchronously. isFinishing turns true once the screen closes after
        // success, so the store reads below only run after the save completed.
        waitUntil(activity::isFinishing);

        JsonObject patient = server.store().findBy("patients", "phone", "13900000188").get();
        assertEquals("钱文博", Store.text(patient, "name"));
        // Records are chained by id, patient to dossier to visit. Optional.get() throws when a
        // record is absent, so a missing link fails the test at that step.
        JsonObject dossier = server.store().findBy("dossiers", "patientId", Store.text(patient, "id")).get();
        assertEquals("T001", Store.text(dossier, "teamId"));
        assertEquals("2024-09-03", Store.text(dossier, "visitDate"));
        assertEquals("稳定型心绞痛", Store.text(dossier, "diagnosis"));
        JsonObject visit = server.store().findBy("healings", "dossierId", Store.text(dossier, "id")).get();
        // Only the first topic id is checked; any further topics on the visit are not.
        assertEquals("TP01", visit.getAsJsonArray("topicIds").get(0).getAsString());
    }

    @Test
    public void aPhoneThatIsNoMobileNumberIsNotSaved() {
        // Seven digits is too short for an 11-digit mobile number. The refusal is checked right
        // after the click with no wait, so the check must happen on the screen before any backend
        // call.
        fillIn("钱文博", "1390000");
        click(activity.findViewById(R.id.tv_rightImage));
        assertEquals(activity.getString(R.string.toast_phone_format), latestToast());
        assertEquals(seededPatients, server.store().all("patients").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPatientTheTeamHasAlreadyLeadsToHisDossier() {
        fillIn("李建国", "13900000101");
        click(activity.findViewById(R.id.tv_rightImage));
        // 13900000101 is a phone already in the store. The popup only appears after the backend
        // answers, hence the wait.
        waitUntil(() -> popupView(activity, R.id.tv_search) != null);
        click(popupView(activity, R.id.tv_search));
        // getNextStartedActivity consumes the intent, so a second call would not return it again.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DossierDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("DS3001", opened.getStringExtra("dossierId"));
        assertEquals(seededPatients, server.store().all("patients").size());
    }
}
