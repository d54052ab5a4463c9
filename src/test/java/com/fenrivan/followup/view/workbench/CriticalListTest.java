package com.fenrivan.followup.view.workbench;

import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DangerousnessDetailActivity;
import com.fenrivan.followup.view.MainScreens;

/** The critical values the workbench lists: those of the doctor's patients, each opening its report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class CriticalListTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
    }

    @Test
    public void theDoctorsCriticalValuesListNewestFirstAndOpenWithTheirReport() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CriticalListActivity.class).putExtra("title", "危急值");
        Activity list = Robolectric.buildActivity(CriticalListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the critical values", () -> MainScreens.shows(rows, "心血管内科 5床　孙秀兰"));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("心血管内科 12床　李建国", name(rows, 0));
        assertEquals("心血管内科 5床　孙秀兰", name(rows, 1));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DangerousnessDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(DangerousnessDetailActivity.class, detail).setup().get();
        TextView result = report.findViewById(R.id.tv_reprt_infor);
        waitUntil("the report", () -> result.getText().length() > 0);
        assertEquals("血钾 2.8 mmol/L，低于危急值下限 3.0 mmol/L", result.getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_no_read).getVisibility());

        // Once seen, the report is no longer unread.
        Activity again = Robolectric.buildActivity(DangerousnessDetailActivity.class, detail).setup().get();
        TextView resultAgain = again.findViewById(R.id.tv_reprt_infor);
        waitUntil("the report", () -> resultAgain.getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.ll_no_read).getVisibility());
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
