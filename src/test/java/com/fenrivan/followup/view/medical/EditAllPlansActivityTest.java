/*
 * Reaches the plan editor the way the app does: it builds the all-plans screen for one visit, taps
 * its title action, and builds the editor from the Intent that tap started. The tests then delete
 * a plan that is not yet done, move one to another day through the date dialog, and try to delete
 * a done one. Each change is checked in the backend store and, where shown, by counting the form's
 * name on screen. Rows are located by their form label through a recursive view search.
 */
package com.fenrivan.followup.view.medical;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.timesShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.library.common.LocalCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The doctor edits a visit's plans (all plans, "edit"): a plan not yet done can be moved or deleted, a done one stays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class EditAllPlansActivityTest {

    private static BackendServer server;
    private EditAllPlansActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    /** 李建国's visit HL4001: PL01 (术后一月随访表) done, PL02 (术后三月随访表) not yet. */
    @Before
    public void fromAllPlans() {
        server.store().reset();
        DossierScreens.asLin(server);
        // The team lets its doctors delete plans.
        LocalCache.Companion.getInstance().setCanDeletePlan(true);
        LookAllPlansActivity all = Robolectric.buildActivity(LookAllPlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAllPlansActivity.class)
                        .putExtra("healingId", "HL4001").putExtra("dossierId", "DS3001").putExtra("name", "李建国"))
                .setup().get();
        // The Intent is consumed from the all-plans screen, so the editor receives exactly the
        // extras the app would pass.
        click(all.findViewById(R.id.tv_rightImage));
        Intent edit = shadowOf(all).getNextStartedActivity();
        activity = Robolectric.buildActivity(EditAllPlansActivity.class, edit).setup().get();
        // The editor's list loads asynchronously; seeing the not-yet-done plan's form once means
        // it has arrived.
        waitUntil(() -> timesShown(activity.getWindow().getDecorView(), "术后三月随访表") == 1);
    }

    private void delete(String form) {
        // The row is taken as the label's direct parent, so the delete icon must sit in that same
        // parent. A missing label gives null and a NullPointerException here.
        View row = (View) withText(activity.getWindow().getDecorView(), form).getParent();
        click(row.findViewById(R.id.im_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aPlanNotYetDoneIsDeleted() {
        delete("术后三月随访表");
        // The store and the screen are awaited separately because each may update at a different
        // time.
        waitUntil(() -> server.store().byId("plans", "PL02").isEmpty());
        waitUntil(() -> timesShown(activity.getWindow().getDecorView(), "术后三月随访表") == 0);
        // The done plan's row is still shown exactly once.
        assertEquals(1, timesShown(activity.getWindow().getDecorView(), "术后一月随访表"));
    }

    @Test
    public void aPlanNotYetDoneIsMovedToAnotherDay() {
        View row = (View) withText(activity.getWindow().getDecorView(), "术后三月随访表").getParent();
        // iv_cal_icon on the same row opens the day dialog for that plan.
        click(row.findViewById(R.id.iv_cal_icon));
        // The day picker leaves the chosen day in the dialog's field.
        TextView day = popupView(activity, R.id.et_choose_time);
        // The dialog starts from the plan's current day.
        assertEquals("2024-08-10", day.getText().toString());
        day.setText("2024-08-20");
        // Confirming saves the day edited in the field, as the store check then shows.
        click(popupView(activity, R.id.tv_ok));
        waitUntil(() -> "2024-08-20".equals(Store.text(server.store().byId("plans", "PL02").get(), "planExecDate")));
    }

    @Test
    public void aDonePlanStays() {
        delete("术后一月随访表");
        // Any non-empty toast is taken as the refusal, and the plan must still be in the store.
        waitUntil(() -> latestToast() != null && !latestToast().isEmpty());
        assertTrue(server.store().byId("plans", "PL01").isPresent());
    }

    /**
     * Depth-first search in child order: it returns the first TextView whose whole text equals the
     * given text, or null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
