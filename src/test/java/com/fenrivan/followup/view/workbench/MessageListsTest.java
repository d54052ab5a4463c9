/*
 * Opens the workbench's message screens (system reminders, abnormal readings, team messages,
 * completed forms, expert chats and consultation notices) against the shared backend server, with
 * a doctor and team set in LocalCache, and checks their rows, their order, unread markers and how
 * reading changes them. The lists load asynchronously, so every read goes through rowsOnceLoaded:
 * it lays the RecyclerView out at a fixed size and polls the main looper until enough data rows,
 * told apart by a view id each of them holds, are bound. Screens that mark items read are opened
 * twice, the second time to see the effect in the store.
 */
package com.fenrivan.followup.view.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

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
import com.fenrivan.followup.view.MainScreens;
import com.fenrivan.followup.view.MessageListActivity;
import com.fenrivan.followup.view.statistics.CompletionFinishActivity;
import com.fenrivan.library.common.LocalCache;
import com.google.gson.JsonObject;

/** The workbench's message lists as a logged-in doctor opens them, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class MessageListsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void seedData() {
        // Resetting before each test keeps read markings and inserted rows from one test out of
        // the next.
        server.store().reset();
    }

    @Test
    public void systemRemindersShowNewestFirstAndAreMarkedRead() {
        logIn("D1000001", "T001");
        Activity first = Robolectric.buildActivity(SystemReminderActivity.class).setup().get();
        // Two reminders are expected, the newer first.
        List<View> rows = rowsOnceLoaded(first, 2);
        assertEquals("随访计划到期", text(rows.get(0), R.id.tv_title));
        assertEquals("系统升级通知", text(rows.get(1), R.id.tv_title));
        // The first load still shows the unread reminder's dot; the screen then marks all read.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_red_point).getVisibility());

        // A second opening shows whether the read marking reached the store: no row keeps its dot.
        Activity again = Robolectric.buildActivity(SystemReminderActivity.class).setup().get();
        for (View row : rowsOnceLoaded(again, 2)) {
            assertEquals(View.GONE, row.findViewById(R.id.iv_red_point).getVisibility());
        }
    }

    @Test
    public void abnormalReadingsOfTheDoctorsPatientsAreListed() {
        logIn("D1000001", "T001");
        Activity activity = Robolectric.buildActivity(AbnormalListActivity.class).setup().get();
        // Rows are found by the default marker id, iv_red_point.
        List<View> rows = rowsOnceLoaded(activity, 2);
        assertEquals("李建国", text(rows.get(0), R.id.tv_patient_name));
        assertEquals("血压 168/102 mmHg，高于目标值", text(rows.get(0), R.id.tv_content));
        assertEquals("孙秀兰", text(rows.get(1), R.id.tv_patient_name));
    }

    @Test
    public void teamMembersShowWhetherTheyHaveWritten() {
        // Logs in through MainScreens' helper; the later switch to another doctor only changes the
        // cached ids.
        MainScreens.logInAsLinShuyuan();
        Activity members = Robolectric.buildActivity(TeamMsgListActivity.class).setup().get();
        // Exactly one team member is listed for this doctor.
        List<View> rows = rowsOnceLoaded(members, 1);
        assertEquals("周敏", text(rows.get(0), R.id.tv_doctor_name));
        // tv_no_msg hidden means the member has written.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_no_msg).getVisibility());
        // 周敏's list: the abnormal reading of her patient in the team.
        rows.get(0).performClick();
        // The intent the team screen started is used to build MessageListActivity, so the member's
        // messages are loaded with the extras the team screen set.
        Intent messages = shadowOf(members).getNextStartedActivity();
        List<View> messageRows = rowsOnceLoaded(Robolectric.buildActivity(MessageListActivity.class, messages).setup().get(), 1);
        assertEquals("血压 172/98 mmHg，高于目标值", text(messageRows.get(0), R.id.tv_content));

        // Same team id, another doctor: the list now shows the other member of the team.
        logIn("D1000002", "T001");
        rows = rowsOnceLoaded(Robolectric.buildActivity(TeamMsgListActivity.class).setup().get(), 1);
        assertEquals("林书远", text(rows.get(0), R.id.tv_doctor_name));
        // That member has not written, so tv_no_msg shows.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.tv_no_msg).getVisibility());
    }

    @Test
    public void completedFormsListTheirPatients() {
        MainScreens.logInAsLinShuyuan();
        Activity activity = Robolectric.buildActivity(CompletionFinishActivity.class).setup().get();
        // This screen's list has another id and its rows are told apart by tv_name, so the
        // overload that takes the list itself is used.
        List<View> rows = rowsOnceLoaded(activity.findViewById(R.id.rcy_completion_finish), 2, R.id.tv_name);
        assertEquals("李建国", text(rows.get(0), R.id.tv_name));
        assertEquals("2024-09-02 07:45", text(rows.get(0), R.id.tv_time));
    }

    @Test
    public void theNextPageOfCompletedFormsShowsEachPatientOnce() {
        // Eleven readings in all: ten on the first page, one on the second.
        for (int i = 0; i < 9; i++) {
            // Appending i, from 0 to 8, to the date prefix gives each of the nine readings a
            // distinct day, the earliest with i = 0.
            JsonObject reading = new JsonObject();
            reading.addProperty("doctorId", "D1000001");
            reading.addProperty("patientId", "P2000001");
            reading.addProperty("content", "血压 160/100 mmHg，高于目标值");
            reading.addProperty("time", "2024-08-2" + i + " 08:00");
            reading.addProperty("read", false);
            server.store().insert("abnormalReminders", "AR9", reading);
        }
        MainScreens.logInAsLinShuyuan();
        Activity activity = Robolectric.buildActivity(CompletionFinishActivity.class).setup().get();
        // Eleven rows: the two seeded ones plus the nine inserted.
        List<View> rows = rowsOnceLoaded(activity.findViewById(R.id.rcy_completion_finish), 11, R.id.tv_name);
        // The last row, position 10, holds the earliest inserted reading (i = 0), so the order
        // runs newest first across the page boundary.
        assertEquals("2024-08-20 08:00", text(rows.get(10), R.id.tv_time));
    }

    @Test
    public void chatsWithDoctorsAndGroupsShowTheLastMessageAndTheUnreadCount() {
        logIn("D1000001", "T001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpertMsgActivity.class).putExtra("title", "专家消息");
        // Chat rows carry tv_unread_num, which serves as their row marker.
        List<View> rows = rowsOnceLoaded(Robolectric.buildActivity(ExpertMsgActivity.class, open).setup().get(), 2, R.id.tv_unread_num);
        assertEquals("何嘉宁", text(rows.get(0), R.id.tv_doctor_name));
        // An image as the last message is shown as the app's image string in square brackets.
        assertEquals("[" + RuntimeEnvironment.getApplication().getString(R.string.image) + "]", text(rows.get(0), R.id.tv_content));
        assertEquals("2", text(rows.get(0), R.id.tv_unread_num));
        assertEquals("心内科会诊群", text(rows.get(1), R.id.tv_group_name));
        assertEquals("明天上午十点病例讨论", text(rows.get(1), R.id.tv_content));
        assertEquals("1", text(rows.get(1), R.id.tv_unread_num));

        logIn("D1000003", "T003");
        // The same intent is reused after switching the cached doctor and team.
        rows = rowsOnceLoaded(Robolectric.buildActivity(ExpertMsgActivity.class, open).setup().get(), 2, R.id.tv_unread_num);
        // Everything D1000003 has in the seed is read (or written by D1000003).
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.tv_unread_num).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.tv_unread_num).getVisibility());
    }

    @Test
    public void aConsultationNoticeOpensWithItsDetailAndIsThenRead() {
        logIn("D1000001", "T001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConsultationNoticeActivity.class).putExtra("title", "会诊通知");
        Activity list = Robolectric.buildActivity(ConsultationNoticeActivity.class, open).setup().get();
        List<View> rows = rowsOnceLoaded(list, 2);
        assertEquals("李建国", text(rows.get(0), R.id.tv_patient_name));
        // Only the first notice is unread.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_red_point).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.iv_red_point).getVisibility());

        // Tapping the unread notice starts the detail screen with that notice's id.
        rows.get(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("CN001", detail.getStringExtra("id"));
        Activity shown = Robolectric.buildActivity(ConsultationNoticeDetailActivity.class, detail).setup().get();
        TextView sender = shown.findViewById(R.id.tvSender);
        // The detail loads asynchronously; a non-empty sender marks the answer.
        waitUntil(() -> sender.getText().length() > 0);
        assertEquals("周敏", sender.getText().toString());
        assertEquals("冠状动脉粥样硬化性心脏病", ((TextView) shown.findViewById(R.id.tvMainDiagnosis)).getText().toString());

        // Reopening the list shows the notice read after its detail was viewed.
        rows = rowsOnceLoaded(Robolectric.buildActivity(ConsultationNoticeActivity.class, open).setup().get(), 2);
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.iv_red_point).getVisibility());
    }

    /** What AppRouter.onLoginSuccess keeps for the logged-in doctor. */
    private static void logIn(String doctorId, String teamId) {
        // Sets only the cached doctor and team ids; no login request goes to the server.
        LocalCache.getInstance().setDoctorId(doctorId);
        LocalCache.getInstance().setTeamId(teamId);
    }

    /**
     * Runs the main looper until the list shows the expected rows (laid out, each holding rowViewId).
     * The adapter's count alone is no sign of the answer: it also counts the empty view, headers
     * and the load-more footer.
     */
    private static List<View> rowsOnceLoaded(Activity activity, int expected) {
        // The red-dot view is the default marker, for lists whose rows carry it.
        return rowsOnceLoaded(activity, expected, R.id.iv_red_point);
    }

    private static List<View> rowsOnceLoaded(Activity activity, int expected, int rowViewId) {
        // The activity's list is the view with id recyclerView.
        return rowsOnceLoaded(activity.findViewById(R.id.recyclerView), expected, rowViewId);
    }

    private static List<View> rowsOnceLoaded(RecyclerView list, int expected, int rowViewId) {
        List<View> rows = new ArrayList<>();
        // The lambda cannot reassign rows, so it clears and refills the same list on each poll;
        // the result of the last poll is returned.
        waitUntil(() -> {
            rows.clear();
            rows.addAll(rows(list, rowViewId));
            return rows.size() >= expected;
        });
        // The wait ends at least at expected rows; this then fails if more rows showed than
        // expected.
        assertEquals(expected, rows.size());
        return rows;
    }

    private static List<View> rows(RecyclerView list, int rowViewId) {
        List<View> rows = new ArrayList<>();
        // Without an adapter nothing is bound yet, so no rows are returned.
        if (list.getAdapter() == null) {
            return rows;
        }
        // Measuring and laying out at a fixed 1080 by 4000 pixels binds view holders for the rows
        // that fit, so findViewHolderForAdapterPosition can return them; rows below that height
        // stay unbound and are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Holders with a negative view type are skipped, and so is any row that lacks
            // rowViewId.
            if (holder != null && holder.getItemViewType() >= 0 && holder.itemView.findViewById(rowViewId) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        // The deadline is 15 seconds from the first check.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Fails with this message once the deadline passes before the condition holds.
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            // Runs the tasks queued on the main looper, so callbacks posted from network threads
            // reach the views.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep between idles gives background threads time to deliver their
                // answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt turns into an AssertionError, so the test fails instead of polling
                // on.
                throw new AssertionError(e);
            }
        }
    }

    private static String text(View row, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
