package com.fenrivan.followup.view.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The statistics screen as a logged-in doctor of team T001 uses it, answered by the backend
 * stand-in (seed: dossiers DS3001, DS3002, DS3004 joined T001 in 2024; plan PL01 done by a doctor,
 * PL02 and PL03 not done).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = "D1001";
        doctor.name = "林书远";
        doctor.phone = "13800000001";
        MyApplication.getInstance().setDoctorICareAndHosUser(doctor);
        MyApplication.getInstance().setCurrentTeamId("T001");
    }

    @Test
    public void doctorCountsTheFormsDoneAndNotDoneInAYear() {
        Activity screen = open(2);
        text(screen, R.id.tv_write_pre_date_done).setText("2024-01-01");
        text(screen, R.id.tv_write_last_date_done).setText("2024-12-31");
        ((CheckBox) screen.findViewById(R.id.cb_done)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.cb_undone)).setChecked(true);
        screen.findViewById(R.id.tv_search).performClick();

        waitUntil(() -> "2".equals(text(screen, R.id.tv_unfinished_num).getText().toString()));
        // The writer is the patient until the doctor picks another; PL01 was written by a doctor.
        assertEquals("0", text(screen, R.id.tv_finished_num).getText().toString());
    }

    @Test
    public void doctorSeesHowManyDossiersJoinedEachTopicInAYear() {
        Activity screen = open(1);
        screen.findViewById(R.id.rb_year).performClick();
        text(screen, R.id.tv_group_year).setText("2024");
        screen.findViewById(R.id.tv_group_search).performClick();

        String all = screen.getString(R.string.all) + "(3)";
        waitUntil(() -> all.equals(text(screen, R.id.tv_pie_all).getText().toString()));
    }

    @Test
    public void formSearchNeedsAPeriodAndAStateFirst() {
        Activity screen = open(2);
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(screen.getString(R.string.toast_input_out_tips), ShadowToast.getTextOfLatestToast());

        text(screen, R.id.tv_write_pre_date_done).setText("2024-12-31");
        text(screen, R.id.tv_write_last_date_done).setText("2024-01-01");
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(screen.getString(R.string.toast_input_tips), ShadowToast.getTextOfLatestToast());

        text(screen, R.id.tv_write_pre_date_done).setText("2024-01-01");
        ((CheckBox) screen.findViewById(R.id.cb_done)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.cb_undone)).setChecked(false);
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals(screen.getString(R.string.toast_input_state_tips), ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
