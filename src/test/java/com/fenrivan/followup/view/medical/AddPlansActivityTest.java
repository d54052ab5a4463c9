/*
 * Opens the plan-adding screen for one visit and patient, chooses the visit's form in a dialog,
 * sets a start and end day, and saves. The test then checks the backend's "plans" collection and
 * counts the form's name on the visit's all-plans screen. A second test saves without choosing a
 * form and expects a toast, no new plan, and the screen still open.
 */
package com.fenrivan.followup.view.medical;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.timesShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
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
import org.robolectric.shadows.ShadowDialog;

/** The doctor adds follow-up plans to a patient's visit (the dossier's "add plan"), then sees them among the visit's plans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddPlansActivityTest {

    private static BackendServer server;
    private AddPlansActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        DossierScreens.asLin(server);
        // 孙秀兰's visit HL4002, in topic 高血压随访 (form 血压随访表).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPlansActivity.class)
                .putExtra("healingId", "HL4002").putExtra("userId", "P2000002");
        // setup() drives the screen to resume, so loading the visit's forms starts before any test
        // step.
        activity = Robolectric.buildActivity(AddPlansActivity.class, intent).setup().get();
    }

    /**
     * Plans are matched by patient and form only, not by visit, so the count includes the seeded
     * PL03.
     */
    private List<JsonObject> plansOfForm(String formId) {
        return server.store().where("plans", p -> "P2000002".equals(Store.text(p, "patientId")) && formId.equals(Store.text(p, "formId")));
    }

    @Test
    public void aPlanForAFormOfTheVisitsTopicIsKeptAndListed() {
        // The visit's forms have arrived when the chooser opens.
        waitUntil(() -> {
            // The click sits inside the polled condition, so it repeats until a showing dialog
            // contains the form list.
            click(activity.findViewById(R.id.tv_choose_form));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.elv_list) != null;
        });
        Dialog chooser = ShadowDialog.getLatestDialog();
        ExpandableListView forms = chooser.findViewById(R.id.elv_list);
        // getChildView builds the first group's first child straight from the adapter, without
        // expanding the group, and its checkbox is clicked on that view.
        View row = forms.getExpandableListAdapter().getChildView(0, 0, true, null, forms);
        assertEquals("血压随访表", ((TextView) row.findViewById(R.id.tv_form)).getText().toString());
        ((CheckBox) row.findViewById(R.id.cb_form)).performClick();
        click(chooser.findViewById(R.id.tv_ok));
        ((TextView) activity.findViewById(R.id.tv_pre_date)).setText("2024-10-08");
        ((TextView) activity.findViewById(R.id.tv_last_date)).setText("2024-10-15");
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(activity::isFinishing);

        // PL03 was there already; the new plan is due within the chosen week.
        assertEquals(2, plansOfForm("F03").size());
        // The new plan is found by its start day alone, then its end day and its dossier are
        // checked. The dossier id was never passed as an extra.
        JsonObject plan = server.store().first("plans", p -> "2024-10-08".equals(Store.text(p, "planExecDate"))).get();
        assertEquals("2024-10-15", Store.text(plan, "planExecEnd"));
        assertEquals("DS3002", Store.text(plan, "dossierId"));

        // This screen is built with its own extras for the same visit, independently of the adding
        // screen.
        LookAllPlansActivity all = Robolectric.buildActivity(LookAllPlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAllPlansActivity.class)
                        .putExtra("healingId", "HL4002").putExtra("dossierId", "DS3002").putExtra("name", "孙秀兰"))
                .setup().get();
        // The visit's plans: PL03 and the new one.
        waitUntil(() -> timesShown(all.getWindow().getDecorView(), "血压随访表") == 2);
    }

    @Test
    public void withoutAFormNothingIsAdded() {
        // Saving happens immediately, before any form has been chosen.
        click(activity.findViewById(R.id.tv_rightImage));
        assertEquals(activity.getString(R.string.toast_select_form), latestToast());
        // Only the seeded PL03 exists, so nothing was stored.
        assertEquals(1, plansOfForm("F03").size());
        // The screen stays open so the doctor can choose a form.
        assertFalse(activity.isFinishing());
    }
}
