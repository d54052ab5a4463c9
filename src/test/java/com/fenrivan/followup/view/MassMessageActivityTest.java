/*
 * Robolectric tests for the mass-message flow, run against a shared backend that is reset before
 * each test. A doctor is logged in through DossierScreens. The flow runs MassListActivity, where
 * patients are picked under topic rows, then MassMessageActivity, which the test builds from the
 * intent the list started. The tests check the stored msgLogs records or the MassLogListActivity
 * screen. Send ways are chosen with the cb_weixin and cb_sms boxes. A send without a way, or with
 * SMS ticked but no content, shows a toast and keeps the screen open.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor picks the team's patients by topic and sends them one message (the patients list's "send message"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class MassMessageActivityTest {

    private static BackendServer server;
    /**
     * Holds the count of msgLogs seeded by the reset, so withoutAWayToSendNothingIsSent can show
     * that a refused send added no log.
     */
    private int seededLogs;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        // Counted after the reset, so only seeded logs are included and none from an earlier test.
        seededLogs = server.store().all("msgLogs").size();
        DossierScreens.asLin(server);
    }

    /** Picks every patient in the list and confirms: the message screen opens for them. */
    private MassMessageActivity everyPatientPicked() {
        // Ticks check-all on the list, taps the confirm control, asserts that the next activity is
        // the message screen, and builds that screen from the captured intent so it receives the
        // picked patients.
        MassListActivity list = Robolectric.buildActivity(MassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MassListActivity.class)).setup().get();
        CheckBox all = list.findViewById(R.id.cb_check_all);
        RecyclerView patients = list.findViewById(R.id.recyclerView);
        // The adapter stays null until the list has loaded. Ticking check-all before that would
        // pick nothing.
        waitUntil(() -> patients.getAdapter() != null);
        click(all);
        click(list.findViewById(R.id.tv_rightImage));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MassMessageActivity.class.getName(), next.getComponent().getClassName());
        // Building the screen from the intent the list started is what carries the picks across; a
        // bare intent would reach the message screen with no receivers.
        return Robolectric.buildActivity(MassMessageActivity.class, next).setup().get();
    }

    @Test
    public void aMessageByWeChatReachesThePickedPatients() {
        MassMessageActivity activity = everyPatientPicked();
        ((CheckBox) activity.findViewById(R.id.cb_weixin)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("本周六社区义诊，欢迎参加");
        click(activity.findViewById(R.id.btn_send));
        waitUntil(activity::isFinishing);

        // Matches logs by their content text. Exactly one match means a single send stored a
        // single log.
        List<JsonObject> sent = server.store().where("msgLogs", m -> "本周六社区义诊，欢迎参加".equals(Store.text(m, "msgContent")));
        assertEquals(1, sent.size());
        Set<String> receivers = new HashSet<>();
        // Gathers each receiver's patientId into a set, so a patient listed under two topics
        // counts once in the comparison below.
        for (JsonElement r : sent.get(0).getAsJsonArray("receivers")) receivers.add(Store.text(r.getAsJsonObject(), "patientId"));
        // The team's patients in its topics, each once though in two topics.
        assertEquals(Set.of("P2000001", "P2000002", "P2000004"), receivers);
    }

    /** The log opens on today: the message just sent shows there with its receivers' results, the 2024 one does not. */
    @Test
    public void aSentMessageShowsInTodaysLog() {
        MassMessageActivity activity = everyPatientPicked();
        ((CheckBox) activity.findViewById(R.id.cb_weixin)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("明早空腹复查血糖");
        click(activity.findViewById(R.id.btn_send));
        waitUntil(activity::isFinishing);

        // The log screen is opened, then WeChat and both result kinds are ticked. Its search
        // starts MassLogListActivity, which the test builds from the captured intent.
        MassLogActivity log = Robolectric.buildActivity(MassLogActivity.class).setup().get();
        click(log.findViewById(R.id.cb_weixin));
        click(log.findViewById(R.id.cb_success));
        click(log.findViewById(R.id.cb_failed));
        click(log.findViewById(R.id.tv_search));
        MassLogListActivity list = Robolectric.buildActivity(MassLogListActivity.class, shadowOf(log).getNextStartedActivity()).setup().get();
        MassLogAdapter rows = (MassLogAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // Rows arrive asynchronously. A size of exactly 1 then shows that only the message sent
        // today is listed.
        waitUntil(() -> !rows.getData().isEmpty());
        assertEquals(1, rows.getData().size());
        assertEquals("明早空腹复查血糖", rows.getData().get(0).msgContent);
        // P2000001 and P2000002 are bound to WeChat, P2000004 is not.
        assertEquals("2", ((android.widget.TextView) list.findViewById(R.id.tv_num_success)).getText().toString());
        assertEquals("1", ((android.widget.TextView) list.findViewById(R.id.tv_num_failed)).getText().toString());
    }

    /** Each topic's row leaves room for the next: the second topic opens and one of its patients is picked alone. */
    @Test
    public void aMessageReachesOnePatientPickedInTheSecondTopic() {
        MassListActivity list = Robolectric.buildActivity(MassListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MassListActivity.class)).setup().get();
        RecyclerView patients = list.findViewById(R.id.recyclerView);
        // The list is waited on twice: first for its adapter, then for the row at position 1, the
        // second topic, to be laid out.
        waitUntil(() -> patients.getAdapter() != null);
        // 高血压随访, under 冠心病术后随访, holds 孙秀兰 and 郑丽华.
        waitUntil(() -> patients.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second topic's row opens it, which inserts its patients after it starting at
        // position 2.
        click(patients.findViewHolderForAdapterPosition(1).itemView);
        // The doctor scrolls down to the opened topic's patients.
        patients.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = patients.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("孙秀兰", ((TextView) row.findViewById(R.id.tv_child_name)).getText().toString());
        // Ticks only this child's box, so the selection holds exactly one patient.
        click(row.findViewById(R.id.cb_child_check));
        click(list.findViewById(R.id.tv_rightImage));
        MassMessageActivity activity = Robolectric.buildActivity(MassMessageActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_weixin)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("请按时服用利伐沙班");
        click(activity.findViewById(R.id.btn_send));
        waitUntil(activity::isFinishing);

        JsonObject sent = server.store().first("msgLogs", m -> "请按时服用利伐沙班".equals(Store.text(m, "msgContent"))).get();
        // A single receiver whose patientId is P2000002 shows that only the ticked child was sent
        // to.
        assertEquals(1, sent.getAsJsonArray("receivers").size());
        assertEquals("P2000002", Store.text(sent.getAsJsonArray("receivers").get(0).getAsJsonObject(), "patientId"));
    }

    @Test
    public void withoutAWayToSendNothingIsSent() {
        MassMessageActivity activity = everyPatientPicked();
        ((EditText) activity.findViewById(R.id.et_content)).setText("本周六社区义诊，欢迎参加");
        click(activity.findViewById(R.id.btn_send));
        // With content but no way ticked, the send is refused with the toast_send_way text, and
        // the screen stays open.
        assertEquals(activity.getString(R.string.toast_send_way), latestToast());
        assertFalse(activity.isFinishing());
        // The log count is unchanged from the seeded count, so the refused send stored nothing.
        assertEquals(seededLogs, server.store().all("msgLogs").size());
    }

    /** Text message ticked, then unticked after a send refused for want of content: the message goes by WeChat alone. */
    @Test
    public void aWayUntickedAfterARefusedSendIsNotUsed() {
        MassMessageActivity activity = everyPatientPicked();
        CheckBox sms = activity.findViewById(R.id.cb_sms);
        ((CheckBox) activity.findViewById(R.id.cb_weixin)).setChecked(true);
        sms.setChecked(true);
        // With both ways ticked and no content, the send is refused with
        // toast_input_content_to_send.
        click(activity.findViewById(R.id.btn_send));
        assertEquals(activity.getString(R.string.toast_input_content_to_send), latestToast());
        // SMS is unticked before the second send, so only WeChat stays ticked when the send goes
        // through.
        sms.setChecked(false);
        ((EditText) activity.findViewById(R.id.et_content)).setText("下周一起门诊改到下午");
        click(activity.findViewById(R.id.btn_send));
        waitUntil(activity::isFinishing);

        JsonObject sent = server.store().first("msgLogs", m -> "下周一起门诊改到下午".equals(Store.text(m, "msgContent"))).get();
        // The stored msgType is "1", the value this test expects when WeChat alone is used; a
        // leftover SMS choice would change it.
        assertEquals("1", Store.text(sent, "msgType"));
    }
}
