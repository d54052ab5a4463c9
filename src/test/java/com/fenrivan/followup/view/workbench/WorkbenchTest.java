/*
 * Drives the workbench tab of the main screen after resetting the shared backend's store and
 * logging in through MainScreens. Tests read the unread counts bound in the rvOne message list and
 * check which entries are shown or hidden. They follow each entry through
 * MainScreens.openFromWorkbench to the Intent it would start. They also switch team through the
 * popup picker on the 我的 tab before reading that team's entries. Each test logs out afterwards.
 */
package com.fenrivan.followup.view.workbench;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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
import com.fenrivan.followup.view.AuditContractActivity;
import com.fenrivan.followup.view.MainActivity;
import com.fenrivan.followup.view.MainScreens;
import com.fenrivan.followup.view.MassLogActivity;
import com.fenrivan.followup.view.SurgicalDetailActivity;
import com.fenrivan.followup.view.SurgicalListActivity;
import com.fenrivan.followup.view.statistics.CompletionFinishActivity;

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
        // The login comes before the main screen opens, so the workbench loads this doctor's
        // entries.
        MainScreens.logInAsLinShuyuan();
        main = MainScreens.openMainScreen();
        // Index 2 of main.fragments is the workbench page; its view is kept for the text lookups
        // in every test.
        bench = main.fragments.get(2).getView();
        // Waits for a known entry, so each test starts after the first load has landed.
        waitUntil("the workbench's entries", () -> shows(bench, "系统提醒"));
    }

    @After
    public void logOut() {
        // Ends the session that openTheWorkbench started.
        MainScreens.logOut();
    }

    @Test
    public void theDoctorsEntriesShowWithTheirUnreadCountsAndWithoutThoseTurnedOff() {
        RecyclerView messages = bench.findViewById(R.id.rvOne);
        // The counts can arrive after the entries, so the first one is awaited and the others are
        // read directly; contentEquals compares the CharSequence from count() with a String.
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
        // open returns the Intent an entry would start; only its target class is compared, and no
        // activity is launched.
        assertEquals(SystemReminderActivity.class.getName(), open("系统提醒").getComponent().getClassName());
        assertEquals(CriticalListActivity.class.getName(), open("危急值").getComponent().getClassName());
        Intent inHospital = open("我的在院病人");
        assertEquals(HISPatientActivity.class.getName(), inHospital.getComponent().getClassName());
        // The in-hospital entry also passes which list to show in the from extra; the -1 default
        // makes a missing extra fail the check.
        assertEquals(HISPatientActivity.IN_HOS, inHospital.getIntExtra("from", -1));
        assertEquals(AuditContractActivity.class.getName(), open("签约审核").getComponent().getClassName());
        assertEquals(MassLogActivity.class.getName(), open("发送记录").getComponent().getClassName());
        assertEquals(CompletionFinishActivity.class.getName(), open("已完成人数").getComponent().getClassName());

        // The statistics entries open the statistics screen on their own section.
        Activity joined = Robolectric.buildActivity(StatisticsActivity.class, open("入组统计")).setup().get();
        assertTrue(((CompoundButton) joined.findViewById(R.id.btn_group_toggle)).isChecked());
        Activity rate = Robolectric.buildActivity(StatisticsActivity.class, open("完成率统计")).setup().get();
        assertTrue(((CompoundButton) rate.findViewById(R.id.btn_completion_rate_toggle)).isChecked());
    }

    @Test
    public void anotherTeamBringsItsOwnEntries() {
        // Switching team makes the workbench load that team's own settings.
        switchTo("高血压专病团队");
        // Lin Shuyuan turned the surgery reminder off in his first team only.
        waitUntil("the team's entries", () -> shows(bench, "手术提醒"));
    }

    @Test
    public void theSurgeriesListLatestFirstAndOpenTheirDetail() {
        switchTo("高血压专病团队");
        // The switch comes first because the surgery entry is shown only in that team.
        Activity list = Robolectric.buildActivity(SurgicalListActivity.class, open("手术提醒")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the surgeries", () -> shows(rows, "射频消融术") && shows(rows, "冠状动脉支架植入术"));
        // SG5001 is not opened yet: its red point shows.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_red_point).getVisibility());
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SurgicalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the surgery id in the sugId extra.
        assertEquals("SG5001", detail.getStringExtra("sugId"));
    }

    /** Picks the team named name in the 我的 tab's team picker. */
    private void switchTo(String name) {
        ((android.view.ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(3).performClick();
        // Index 3 is the 我的 page, reached after its bottom tab is clicked.
        View me = main.fragments.get(3).getView();
        me.findViewById(R.id.tl_team).performClick();
        // The team picker is a popup window, so its list is found through the application's latest
        // popup, not through the activity's views.
        ListView teams = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_special);
        // Waits until the picker holds all three teams, so a list still loading is not searched.
        waitUntil("the teams", () -> teams.getAdapter() != null && teams.getCount() == 3);
        for (int i = 0; i < teams.getCount(); i++) {
            if (name.equals(teams.getItemAtPosition(i))) {
                // Every row whose item equals name is clicked, so an unknown name clicks nothing
                // and the team stays as it was.
                teams.performItemClick(null, i, i);
            }
        }
        ((android.view.ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(2).performClick();
    }

    private Intent open(String name) {
        return MainScreens.openFromWorkbench(main, name);
    }

    /** The unread count the message row shows beside the entry named name (its row bound as the list binds it). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static CharSequence count(RecyclerView messages, String name) {
        RecyclerView.Adapter adapter = messages.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading laid-out
            // children, so rows that are not laid out are found too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(messages, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (name.contentEquals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText())) {
                return ((TextView) row.itemView.findViewById(R.id.tv_value)).getText();
            }
        }
        // A missing name gives an empty string, which fails the equality checks that use it.
        return "";
    }
}
