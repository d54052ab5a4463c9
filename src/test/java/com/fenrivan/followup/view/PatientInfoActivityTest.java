/*
 * Exercises PatientInfoActivity for dossier DS3002, whose patient is store record P2000002, and
 * checks what its save writes to the shared backend store. Before each test the store is reset and
 * the doctor is logged in through DossierScreens.asLin. opened() builds the screen and waits for
 * the phone field to fill, because the patient loads asynchronously and edits made earlier would
 * be overwritten by the load. The tests cover a phone held by another patient, which needs
 * confirming before anything is kept; the patient's own masked phone, kept unchanged; extra
 * particulars read back by a second screen; and following a patient and choosing which particulars
 * show.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dialog.ModifyPhoneConfirmDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A patient's base info, opened from the dossier's header: a changed phone is checked, then kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PatientInfoActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        // Reset first, so a phone or name saved by an earlier test cannot clash with or alter this
        // one.
        server.store().reset();
        DossierScreens.asLin(server);
    }

    @Test
    public void theDoctorChangesAPatientsPhone() {
        // The "patientId" extra carries the dossier id, while the store checks below read the
        // patient record P2000002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class)
                .putExtra("patientId", "DS3002").putExtra("finishFlag", "0");
        PatientInfoActivity info = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        EditText phone = info.findViewById(R.id.et_phone);
        // Editing before the load finishes would be overwritten when the server's phone arrives.
        waitUntil(() -> phone.getText().length() > 0);
        // 郑丽华's phone: another patient of the team has it, nothing is kept before the doctor confirms.
        phone.setText("13900000104");
        // This is the save tap; with a number another patient holds, it raises the confirm dialog
        // instead of saving.
        click(info.findViewById(R.id.tv_rightImage));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModifyPhoneConfirmDialog);
        // While the dialog shows, the store still holds the old number, which proves nothing was
        // written before confirmation.
        assertEquals("13900000102", Store.text(server.store().byId("patients", "P2000002").get(), "phone"));

        // Dismissing declines the change. A number no one holds then saves without a dialog, and
        // the screen closes.
        ShadowDialog.getLatestDialog().dismiss();
        phone.setText("13900000188");
        click(info.findViewById(R.id.tv_rightImage));
        // Finishing is the sign that the save round trip is over, so the store is read only after
        // it.
        waitUntil(info::isFinishing);
        assertEquals("13900000188", Store.text(server.store().byId("patients", "P2000002").get(), "phone"));
        assertEquals("保存成功", latestToast());
    }

    @Test
    public void thePatientsOwnPhoneShowsHiddenAndIsKeptWithTheOtherChanges() {
        PatientInfoActivity info = opened();
        // The stored number shows with its middle four digits masked. Saving it untouched keeps
        // the full stored number, as checked at the end.
        assertEquals("139****0102", ((EditText) info.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) info.findViewById(R.id.et_name)).setText("孙秀英");
        click(info.findViewById(R.id.tv_rightImage));
        waitUntil(info::isFinishing);
        JsonObject patient = server.store().byId("patients", "P2000002").get();
        assertEquals("孙秀英", Store.text(patient, "name"));
        assertEquals("13900000102", Store.text(patient, "phone"));
    }

    @Test
    public void theSavedParticularsShowWhenTheScreenOpensAgain() {
        PatientInfoActivity info = opened();
        ((EditText) info.findViewById(R.id.cb_work)).setText("教师");
        ((EditText) info.findViewById(R.id.cb_email)).setText("sun@example.com");
        ((EditText) info.findViewById(R.id.cb_country)).setText("中国");
        ((EditText) info.findViewById(R.id.cb_contact_tel)).setText("13900000199");
        click(info.findViewById(R.id.tv_rightImage));
        waitUntil(info::isFinishing);

        // A new screen instance loads from the server, so the values it shows prove the save was
        // stored and not just kept in the first screen's views.
        PatientInfoActivity again = opened();
        assertEquals("教师", ((EditText) again.findViewById(R.id.cb_work)).getText().toString());
        assertEquals("sun@example.com", ((EditText) again.findViewById(R.id.cb_email)).getText().toString());
        assertEquals("中国", ((EditText) again.findViewById(R.id.cb_country)).getText().toString());
        assertEquals("13900000199", ((EditText) again.findViewById(R.id.cb_contact_tel)).getText().toString());
    }

    @Test
    public void theDoctorFollowsAPatientAndChoosesTheParticularsShown() {
        PatientInfoActivity info = opened();
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_attention).getVisibility());
        click(info.findViewById(R.id.mTogBtn));
        // Following writes focus "1" on the dossier record, not the patient record, and arrives
        // asynchronously.
        waitUntil(() -> "1".equals(Store.text(server.store().byId("dossiers", "DS3002").get(), "focus")));

        click(info.findViewById(R.id.tv_more_info));
        // Taken straight after the click with no wait, so this relies on the tap showing the
        // choice dialog synchronously.
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView rows = choice.findViewById(R.id.lv_list);
        // The fourth particular is the profession (职业), which the team's form leaves hidden.
        rows.getAdapter().getView(3, null, rows).performClick();
        // tv_add confirms the choice; the success toast shows once the server has taken it.
        click(choice.findViewById(R.id.tv_add));
        waitUntil(() -> info.getString(R.string.toast_expand_save_success).equals(latestToast()));

        // Opened again, the server keeps the choice: the profession row shows.
        PatientInfoActivity again = opened();
        // Polled because the reopened screen applies the shown-particulars setting only after its
        // load completes.
        waitUntil(() -> again.findViewById(R.id.ll_work).getVisibility() == View.VISIBLE);
    }

    /**
     * Shared opener for most tests. It waits for the phone field the same way as the first test,
     * so callers may edit at once.
     */
    private static PatientInfoActivity opened() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class)
                .putExtra("patientId", "DS3002").putExtra("finishFlag", "0");
        PatientInfoActivity info = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        waitUntil(() -> ((EditText) info.findViewById(R.id.et_phone)).getText().length() > 0);
        return info;
    }
}
