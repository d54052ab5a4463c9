package com.fenrivan.followup.view.workbench;

import static com.fenrivan.followup.view.MainScreens.find;
import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.MainActivity;
import com.fenrivan.followup.view.MainScreens;

/** The workbench tab of the main screen: the doctor's entries, their unread counts, and where they lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class WorkbenchTest {

    private static BackendServer server;

    private MainActivity main;
    private View bench;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openTheWorkbench() {
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
        main = MainScreens.openMainScreen();
        bench = main.fragments.get(2).getView();
        waitUntil("the workbench's entries", () -> shows(bench, "系统提醒"));
    }

    @Test
    public void theDoctorsEntriesShowWithTheirUnreadCountsAndWithoutThoseTurnedOff() {
        RecyclerView messages = bench.findViewById(R.id.rvOne);
        waitUntil("the unread counts", () -> "1".contentEquals(count(messages, "系统提醒")));
        assertEquals("1", count(messages, "异常提醒"));
        assertEquals("1", count(messages, "会诊通知"));
        assertTrue(shows(bench, "我的在院病人"));
        assertTrue(shows(bench, "危急值"));
        assertTrue(shows(bench, "入组统计"));
        // Lin Shuyuan turned the surgery reminder off for this team.
        assertFalse(shows(bench, "手术提醒"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(SystemReminderActivity.class.getName(), open("系统提醒").getComponent().getClassName());
        assertEquals(CriticalListActivity.class.getName(), open("危急值").getComponent().getClassName());
        Intent inHospital = open("我的在院病人");
        assertEquals(HISPatientActivity.class.getName(), inHospital.getComponent().getClassName());
        assertEquals(HISPatientActivity.IN_HOS, inHospital.getIntExtra("from", -1));

        // The statistics entries open the statistics screen on their own section.
        Activity joined = Robolectric.buildActivity(StatisticsActivity.class, open("入组统计")).setup().get();
        assertTrue(((CompoundButton) joined.findViewById(R.id.btn_group_toggle)).isChecked());
        Activity rate = Robolectric.buildActivity(StatisticsActivity.class, open("完成率统计")).setup().get();
        assertTrue(((CompoundButton) rate.findViewById(R.id.btn_completion_rate_toggle)).isChecked());
    }

    /** Taps the entry named name and gives the screen it starts. */
    private Intent open(String name) {
        shows(bench, name);
        View view = find(bench, name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(name + " opened nothing", started != null);
        return started;
    }

    /** The unread count the message row shows beside the entry named name (its row bound as the list binds it). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static CharSequence count(RecyclerView messages, String name) {
        RecyclerView.Adapter adapter = messages.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(messages, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (name.contentEquals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText())) {
                return ((TextView) row.itemView.findViewById(R.id.tv_value)).getText();
            }
        }
        return "";
    }
}
