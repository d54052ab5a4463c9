/*
 * Drives StatisticsActivity in the three modes chosen by its "type" extra: 0 for completion rates,
 * 1 for dossier counts over a period, 2 for done and undone form counts. Before each test the
 * store is reset, Utils is given the application, and a doctor of a team is logged in; logIn sets
 * both the session and the doctor and team held by MyApplication. open() keeps the
 * ActivityController so one test can recreate the screen. Pickers are popups reached with
 * popupView, and their RecyclerViews get no layout under Robolectric, so laidOut measures and lays
 * them out before their children can be clicked. Results come from the backend later and are
 * awaited through a text change or an adapter size.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.statistics.CompletionRateResult;
import com.fenrivan.followup.entity.statistics.PatientCompletionRateResult;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.followup.view.statistics.FormListActivity;
import com.fenrivan.followup.view.statistics.FormListAdapter;
import com.fenrivan.followup.view.statistics.FormListCompletionActivity;
import com.fenrivan.followup.view.statistics.FormListCompletionPatientActivity;
import com.fenrivan.followup.view.workbench.StatisticsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The statistics screen of team T001 (seed: three dossiers joined in 2024; plan PL01 done, PL02 and
 * PL03 not done, all in 2024): dossiers counted by topic, done and undone forms counted and the
 * patients behind a count opened, the completion rate of the team's forms, and picking one of the
 * team's doctors and nurses for the medical-staff completion rate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class StatisticsScreenTest {

    private static BackendServer server;
    /**
     * Kept so a test can recreate the screen as after a configuration change.
     */
    private ActivityController<StatisticsActivity> screen;
    /**
     * Replaced after recreate, because the old instance is destroyed.
     */
    private StatisticsActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        Utils.init(RuntimeEnvironment.getApplication());
        // The default login for the class, as a doctor of team T001; a test may call logIn again
        // to switch.
        logIn("D1000001", "林书远", "13800000001", "H001", "滨江市第一人民医院", "T001");
    }

    /**
     * The screen reads the doctor's info and team from MyApplication, not only from the session,
     * so both are set.
     */
    private static void logIn(String doctorId, String name, String phone, String hospitalId, String hospital, String teamId) {
        loggedInAs(doctorId);
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = doctorId;
        doctor.name = name;
        doctor.phone = phone;
        doctor.hos_name = hospital;
        doctor.hospital_id = hospitalId;
        MyApplication.getInstance().setDoctorICareAndHosUser(doctor);
        MyApplication.getInstance().setCurrentTeamId(teamId);
    }

    private void open(int type) {
        // The "type" extra chooses which of the three statistics the screen opens on.
        screen = Robolectric.buildActivity(StatisticsActivity.class, new Intent().putExtra("type", type)).setup();
        activity = screen.get();
    }

    private TextView textView(int id) {
        return activity.findViewById(id);
    }

    /** Searches the forms done and not done, and waits for their counts. */
    private void searchDoneAndUndone() {
        ((CheckBox) activity.findViewById(R.id.cb_done)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cb_undone)).setChecked(true);
        // Both boxes are ticked first, so the search asks for done and undone forms together.
        click(activity.findViewById(R.id.tv_search));
        // Waits on the undone count, which is filled by the same result as the done count.
        waitUntil(() -> !textView(R.id.tv_unfinished_num).getText().toString().isEmpty());
    }

    /**
     * Writes the dates straight into the date fields, skipping the date picker; the search reads
     * them from these views.
     */
    private void writtenBetween(String from, String to) {
        textView(R.id.tv_write_pre_date_done).setText(from);
        textView(R.id.tv_write_last_date_done).setText(to);
    }

    @Test
    public void formCountsOpenThePatientsWithFormsDue() {
        // Form counts, with a written range that covers every plan.
        open(2);
        writtenBetween("2024-01-01", "2024-12-31");
        // Forms written by doctors (the screen starts on those written by patients).
        click(activity.findViewById(R.id.ll_person));
        ((ListView) popupView(activity, R.id.lv_list)).performItemClick(null, 0, 0);
        // The first row, position 0, sets the person field's tag to "1".
        assertEquals("1", textView(R.id.tv_person).getTag());
        searchDoneAndUndone();
        // From the seed: PL01 is the one form done, PL02 and PL03 are the two not done.
        assertEquals("1", textView(R.id.tv_finished_num).getText().toString());
        assertEquals("2", textView(R.id.tv_unfinished_num).getText().toString());

        click(activity.findViewById(R.id.rl_undone));
        // The screen starts the list, and the application's shadow records the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FormListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(FormListActivity.class, next).setup().get();
        FormListAdapter rows = (FormListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // The two undone forms are listed after the list's own request returns.
        waitUntil(() -> rows.getData().size() == 2);
        assertEquals("孙秀兰", rows.getData().get(0).userName);
    }

    @Test
    public void aFormTheDoctorFilledInIsCountedForTheDoctorsAndThatFormPicked() {
        // 何嘉宁 of T003 (TP03): PL05 (血糖观察) done by the doctor, PL04 (身高体重记录) not done.
        logIn("D1000003", "何嘉宁", "13800000003", "H002", "滨江市中心医院", "T003");
        open(2);
        // The field shows "全部" only after the team's charge doctors have loaded, so later filters
        // are chosen against loaded data.
        waitUntil(() -> "全部".equals(textView(R.id.et_doctor).getText().toString()));
        writtenBetween("2024-01-01", "2024-12-31");
        // Forms written by doctors.
        click(activity.findViewById(R.id.ll_person));
        ((ListView) popupView(activity, R.id.lv_list)).performItemClick(null, 0, 0);
        // The forms of all the team's topics (the screen starts on all), each picked; all but 血糖观察 are taken off.
        click(activity.findViewById(R.id.ll_form));
        waitUntil(() -> popupView(activity, R.id.recycler_view) != null);
        // The form picker's list must be laid out before getChildAt returns rows.
        RecyclerView forms = laidOut(popupView(activity, R.id.recycler_view));
        // All three forms start picked. Tapping the first two unpicks them and leaves only the
        // third.
        assertEquals(3, forms.getAdapter().getItemCount());
        click(forms.getChildAt(0));
        click(forms.getChildAt(1));
        click(popupView(activity, R.id.tv_ok));
        assertEquals("血糖观察", textView(R.id.tv_form).getText().toString());
        searchDoneAndUndone();
        // With only that form picked, its one plan counts as done and the plan not done drops out
        // of the count.
        assertEquals("1", textView(R.id.tv_finished_num).getText().toString());
        assertEquals("0", textView(R.id.tv_unfinished_num).getText().toString());
    }

    @Test
    public void formCountsNeedAWrittenDateRange() {
        open(2);
        // With no written dates, the search stops at a toast and sends nothing, so the done count
        // stays empty.
        click(activity.findViewById(R.id.tv_search));
        assertEquals(activity.getString(R.string.toast_input_out_tips), latestToast());
        assertEquals("", textView(R.id.tv_finished_num).getText().toString());
    }

    @Test
    public void backwardsDatesAreRefusedBeforeAsking() {
        open(2);
        // The start date is after the end date.
        writtenBetween("2024-12-31", "2024-01-01");
        click(activity.findViewById(R.id.tv_search));
        assertEquals(activity.getString(R.string.toast_input_tips), latestToast());
    }

    @Test
    public void theMedicalStaffRateIsTakenForOneOfTheTeamsDoctorsAndNurses() {
        open(0);
        // The charge doctors come with the team's doctors and nurses: the doctor fields become pickers.
        waitUntil(() -> "全部".equals(textView(R.id.et_doctor).getText().toString()));
        click(activity.findViewById(R.id.tv_dimension));
        ListView dimensions = popupView(activity, R.id.lv_list);
        // Position 2 in the dimension list sets the tag to "2", the medical-staff rate.
        dimensions.performItemClick(null, 2, 2);
        assertEquals("2", textView(R.id.tv_dimension).getTag());

        click(activity.findViewById(R.id.et_doctor_nurse_name));
        waitUntil(() -> popupView(activity, R.id.recycler_view) != null);
        RecyclerView staff = popupView(activity, R.id.recycler_view);
        // Polled until both of the team's staff have loaded into the picker.
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        // Measures and lays out the list by hand, as laidOut does, so its rows exist to be
        // clicked.
        staff.measure(0, 0);
        staff.layout(0, 0, 1080, 1920);
        // The second row is the staff member whose id ends up on the field's tag.
        click(staff.getChildAt(1));
        click(popupView(activity, R.id.tv_ok));

        assertEquals("周敏", textView(R.id.et_doctor_nurse_name).getText().toString());
        assertEquals("D1000002", textView(R.id.et_doctor_nurse_name).getTag());

        // Turned while the picker shows (the screen recreated): the picker, its list and field
        // gone, closes.
        click(activity.findViewById(R.id.tv_dimension));
        // recreate destroys and rebuilds the activity. The looper is idled so the rebuilt screen's
        // pending work runs before the check.
        activity = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No bottom dialog fragment survives the recreation.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog"));
    }

    @Test
    public void completionRateOfAllFollowUpFormsWithATotal() {
        open(0);
        RecyclerView topics = activity.findViewById(R.id.rv_special);
        // The team's two topics must load before "all topics" can be ticked.
        waitUntil(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 2);
        click(activity.findViewById(R.id.cb_follow_up));
        click(activity.findViewById(R.id.cb_special_all));
        textView(R.id.tv_write_pre_date).setText("2024-01-01");
        textView(R.id.tv_write_last_date).setText("2024-12-31");
        RecyclerView rows = activity.findViewById(R.id.rv_completion_result);
        // Every form id of the team comes in for "all topics" before the rate can be asked; until
        // then the screen asks to choose forms, and the doctor asks again.
        waitUntil(() -> {
            click(activity.findViewById(R.id.tv_completion_rate));
            return !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty();
        });
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean total =
                (CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean) data.get(data.size() - 1);
        assertEquals("3", total.getAllPlansNum());
        // One of three plans done: 1 ÷ 3 = 0.3333…, shown as 33.33%.
        assertEquals("33.33%", total.getCompletionRate());
    }

    @Test
    public void dossiersJoiningTheTeamsTopicsAreCountedForAYear() {
        open(1);
        click(activity.findViewById(R.id.rb_year));
        // back a year at a time with the arrow (上一年), from this year to 2024
        while (!"2024".equals(textView(R.id.tv_group_year).getText().toString())) {
            click(activity.findViewById(R.id.iv_year_pre));
        }
        click(activity.findViewById(R.id.tv_group_search));

        waitUntil(() -> !textView(R.id.tv_pie_all).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_group_result).getVisibility());
        // All three seeded dossiers joined in 2024.
        assertEquals("全部(3)", textView(R.id.tv_pie_all).getText().toString());
    }

    @Test
    public void aBackwardsPeriodIsNotCounted() {
        open(1);
        click(activity.findViewById(R.id.rb_customize));
        textView(R.id.tv_group_pre_date).setText("2024-06-01");
        textView(R.id.tv_group_last_date).setText("2024-01-01");
        click(activity.findViewById(R.id.tv_group_search));
        // An end date before the start date is refused with a toast, before anything is counted.
        assertEquals(activity.getString(R.string.select_correct_period), latestToast());
    }

    @Test
    public void formsAreCountedForTheChargeDoctorsPicked() {
        open(2);
        // The team's charge doctors (of its dossiers) turn the doctor field into a picker.
        waitUntil(() -> "全部".equals(textView(R.id.et_doctor).getText().toString()));
        writtenBetween("2024-01-01", "2024-12-31");
        ((CheckBox) activity.findViewById(R.id.cb_undone)).setChecked(true);
        click(activity.findViewById(R.id.et_doctor));
        RecyclerView doctors = popupView(activity, R.id.recycler_view);
        // Two charge doctors, all picked at first.
        assertEquals(2, doctors.getAdapter().getItemCount());
        doctors.measure(0, 0);
        doctors.layout(0, 0, 1080, 1920);
        // All start picked; 林书远 is taken off.
        click(doctors.getChildAt(0));
        click(popupView(activity, R.id.tv_ok));
        assertEquals("周敏", textView(R.id.et_doctor).getText().toString());

        click(activity.findViewById(R.id.tv_search));
        waitUntil(() -> !textView(R.id.tv_unfinished_num).getText().toString().isEmpty());
        // The forms due are all of 林书远's dossiers.
        assertEquals("0", textView(R.id.tv_unfinished_num).getText().toString());
    }

    @Test
    public void theWeekIsCountedFromTheStartAndAMonthWhenPicked() {
        open(1);
        // Type 1 opens on this week, and no seeded dossier joined this week, so the total is 0.
        assertEquals(activity.getString(R.string.this_week), textView(R.id.tv_group_week).getText().toString());
        click(activity.findViewById(R.id.tv_group_search));
        waitUntil(() -> !textView(R.id.tv_pie_all).getText().toString().isEmpty());
        assertEquals("全部(0)", textView(R.id.tv_pie_all).getText().toString());

        click(activity.findViewById(R.id.rb_month));
        textView(R.id.tv_group_month).setText("2024-06");
        click(activity.findViewById(R.id.tv_group_search));
        // June 2024 holds one of the three joining dates.
        waitUntil(() -> "全部(1)".equals(textView(R.id.tv_pie_all).getText().toString()));
    }

    @Test
    public void thePatientsRatesOpenTheFormsAPatientHasNotDone() {
        open(0);
        chooseDimension(1);
        textView(R.id.tv_visit_pre_date).setText("2024-01-01");
        textView(R.id.tv_visit_last_date).setText("2024-12-31");
        click(activity.findViewById(R.id.tv_patient_completion_rate));
        RecyclerView rows = activity.findViewById(R.id.rv_patient_completion_result);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Three rows: the total, then one row for each of two patients.
        waitUntil(() -> adapter.getData().size() == 3);
        List<?> data = adapter.getData();
        // The total first, then 李建国 (PL01 done, PL02 not) and 孙秀兰 (PL03 not done).
        assertEquals("33.33%", ((PatientCompletionRateResult.PatientData) data.get(0)).getRation());
        // Two plans, one done: 1 ÷ 2 gives 50%.
        assertEquals("50%", ((PatientCompletionRateResult.PatientData) data.get(1)).getRation());

        // Child 1 is the first patient's row, and tapping its undone count opens that patient's
        // forms.
        click(laidOut(rows).getChildAt(1).findViewById(R.id.tv_unfinish_count));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity forms = Robolectric.buildActivity(FormListCompletionPatientActivity.class, next).setup().get();
        waitUntil(() -> "李建国".contentEquals(((TextView) forms.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void aDoctorsRatesOpenThePatientsWithFormsNotDone() {
        open(0);
        waitUntil(() -> "全部".equals(textView(R.id.et_doctor).getText().toString()));
        chooseDimension(2);
        click(activity.findViewById(R.id.et_doctor_nurse_name));
        waitUntil(() -> popupView(activity, R.id.recycler_view) != null);
        RecyclerView staff = popupView(activity, R.id.recycler_view);
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        click(laidOut(staff).getChildAt(0));
        click(popupView(activity, R.id.tv_ok));
        click(activity.findViewById(R.id.tv_condition_completion_rate));
        RecyclerView rows = activity.findViewById(R.id.rv_doctor_nurse_completion_result);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Two topics: TP01 with forms F01 (done) and F02, TP02 with F03.
        waitUntil(() -> adapter.getData().size() == 5);

        // Tapping the undone count of child 2 opens the patients behind that count.
        click(laidOut(rows).getChildAt(2).findViewById(R.id.tv_unfinish_count));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity patients = Robolectric.buildActivity(FormListCompletionActivity.class, next).setup().get();
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) patients.findViewById(R.id.recyclerView)).getAdapter();
        // One patient is behind that count.
        waitUntil(() -> shown.getData().size() == 1);
    }

    /**
     * Opens the dimension popup and picks a row, passing the position as the id as well.
     */
    private void chooseDimension(int position) {
        click(activity.findViewById(R.id.tv_dimension));
        ((ListView) popupView(activity, R.id.lv_list)).performItemClick(null, position, position);
    }

    /**
     * measure(0, 0) passes unspecified size specs, and laying out at 1080×1920 makes the
     * RecyclerView create child views that getChildAt can return.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
