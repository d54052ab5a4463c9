package com.fenrivan.followup.view.dossier;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.medical.AddPlansActivity;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A patient's dossier as the doctor opens it from the list: the patient, the disease course, the follow-up plans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class DossierDetailActivityTest {

    private static BackendServer server;
    private DossierDetailActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        DossierScreens.asLin(server);
    }

    private void open(String dossierId, String healingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", dossierId).putExtra("healingId", healingId);
        activity = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void thePatientAndHisDiseaseCourse() {
        open("DS3002", "HL4002");
        waitUntil(() -> "孙秀兰".equals(((TextView) activity.findViewById(R.id.mTvCourseName)).getText().toString()));
        assertEquals("心房颤动", ((TextView) activity.findViewById(R.id.mTvHealingName)).getText().toString());
        assertEquals("2024-06-02", ((TextView) activity.findViewById(R.id.mTvHealingDate)).getText().toString());
        // The visit's course records, newest first.
        waitUntil(() -> shows(screen(), "凝血功能正常，继续抗凝治疗"));
        // Another visit's records are not among them.
        assertFalse(shows(screen(), "心脏超声示射血分数38%，予利尿治疗"));
    }

    @Test
    public void theFollowUpTabListsTheVisitsPlans() {
        open("DS3002", "HL4002");
        waitUntil(() -> "孙秀兰".equals(((TextView) activity.findViewById(R.id.mTvCourseName)).getText().toString()));
        // The follow-up tab (its title's view is in the tab the user taps).
        SegmentTabLayout tabs = activity.findViewById(R.id.mTabLayout);
        click(DossierScreens.tapTarget(tabs.getTitleView(1)));
        waitUntil(() -> shows(screen(), "血压随访表"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIvAddPlan).getVisibility());

        click(activity.findViewById(R.id.mIvAddPlan));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HL4002", next.getStringExtra("healingId"));
        assertEquals("P2002", next.getStringExtra("userId"));
    }
}
