/*
 * Drives ReplyListActivity for the conversation between patient P2000001 and doctor D1000001,
 * reading messages through the list adapter rather than laid-out rows. The store is reset before
 * each test, and every read of or insert into it holds the store object's lock, since the backend
 * may be writing to it while it serves the app's requests. The tests send a text message, send an
 * image while a draft is in the box, play a voice message without blocking the tap, send an
 * education article, and leave before the chat token arrives. Screens opened through
 * ConsultScreens are closed after each test.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.leftBeforeItsToken;
import static com.fenrivan.followup.view.ConsultScreens.socketOf;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Messages with a patient: the conversation shows, a message sent shows and is kept; education material is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ReplyListActivityTest {

    private static BackendServer server;

    @After
    public void closeScreens() {
        // Without this, screens opened by one test stay open into the next.
        closeAll();
    }

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        // Reset so each test starts with the two stored messages; the counts waited for below
        // depend on it.
        server.store().reset();
    }

    /** Who wrote the row ("D" the doctor, "U" the patient) and its text. */
    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter, so it works without the list being laid out. A
        // visible ll_doctor marks a doctor's row, and the text is taken from that side's view.
        View row = list.getAdapter().getView(position, null, list);
        boolean doctor = row.findViewById(R.id.ll_doctor).getVisibility() == View.VISIBLE;
        TextView text = row.findViewById(doctor ? R.id.tv_doctor_content : R.id.tv_people_content);
        return (doctor ? "D " : "U ") + text.getText();
    }

    /** The conversation with patient P2000001, as the app's router opens it from an abnormal-reading reminder. */
    private static Intent conversation() {
        // Both extras name the conversation; the store checks below match replies on the same two
        // ids.
        return new Intent(RuntimeEnvironment.getApplication(), ReplyListActivity.class)
                .putExtra("userId", "P2000001").putExtra("doctorId", "D1000001");
    }

    @Test
    public void theDoctorWritesToAPatient() {
        logIn("13800000001", "follow123");
        ReplyListActivity messages = open(ReplyListActivity.class, conversation());
        ListView list = messages.findViewById(R.id.lv_data);
        // Two messages are stored for this conversation, so a count of 2 means the load has
        // finished.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("U 林医生，这两天早上血压有点高", "D 请连续测三天早晚血压并记录"),
                Arrays.asList(row(list, 0), row(list, 1)));

        ((EditText) messages.findViewById(R.id.et_content)).setText("明早空腹来门诊复查");
        click(messages.findViewById(R.id.tv_send));
        // The sent message appears only after the send round trip.
        waitUntil(() -> list.getAdapter().getCount() == 3);

        assertEquals("D 明早空腹来门诊复查", row(list, 2));
        // Locks the store while querying it, so a write from the backend cannot happen mid-read.
        synchronized (server.store()) {
            List<JsonObject> kept = server.store().where("patientReplies", r -> "明早空腹来门诊复查".equals(Store.text(r, "content")));
            // The kept reply carries the doctor's id, the patient's id and reply type "D" for a
            // doctor's message.
            assertEquals(Arrays.asList("D1000001", "P2000001", "D"), Arrays.asList(Store.text(kept.get(0), "doctorId"),
                    Store.text(kept.get(0), "userId"), Store.text(kept.get(0), "replyType")));
        }
    }

    @Test
    public void anImageSentOverADraftLeavesTheDraftInTheBox() {
        logIn("13800000001", "follow123");
        ReplyListActivity messages = open(ReplyListActivity.class, conversation());
        ListView list = messages.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        EditText box = messages.findViewById(R.id.et_content);
        box.setText("明早空腹来门诊复查");

        // A real image from the module's resources, resolved from the working directory the tests
        // run in.
        String photo = new File("src/main/res/drawable/pic_id_card_sample.png").getAbsolutePath();
        // Calls onActivityResult directly with the list the image picker would return under
        // "select_result", which skips the picker screen.
        messages.onActivityResult(0, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo))));
        waitUntil(() -> list.getAdapter().getCount() == 3);

        synchronized (server.store()) {
            // The image's message is the one with the uploaded file's uuid.
            List<JsonObject> sent = server.store().where("patientReplies", r -> r.has("uuid") && !Store.text(r, "uuid").isEmpty());
            // The image is sent as its own message with empty content, so the draft text is not
            // sent with it.
            assertEquals("", Store.text(sent.get(0), "content"));
        }
        // The draft stays in the box after the image is sent.
        assertEquals("明早空腹来门诊复查", box.getText().toString());
    }

    @Test
    public void aVoiceMessagePlaysWithoutHoldingUpTheScreen() {
        String clip = "http://127.0.0.1/files/voice/PR003.mp3";
        // The clip takes a second and a half to fetch.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 1500));
        // A doctor's audio reply of type "A" pointing at the registered clip. Inserted before the
        // screen opens, it loads as a third row after the two stored ones.
        JsonObject voice = JsonParser.parseString("{\"doctorId\": \"D1000001\", \"userId\": \"P2000001\", \"replyType\": \"D\", "
                + "\"createId\": \"D1000001\", \"content\": \"\", \"contentType\": \"A\", \"attachmentUrl\": \"" + clip + "\", "
                + "\"timeLength\": \"3\", \"date\": \"2024-09-03 09:30:00\"}").getAsJsonObject();
        synchronized (server.store()) {
            server.store().insert("patientReplies", "PR", voice);
        }
        logIn("13800000001", "follow123");
        ReplyListActivity messages = open(ReplyListActivity.class, conversation());
        ListView list = messages.findViewById(R.id.lv_data);
        // Two stored messages plus the inserted voice message.
        waitUntil(() -> list.getAdapter().getCount() == 3);

        // Robolectric's clock advances only when the test idles it, so an unchanged uptime after
        // the tap shows the tap did not wait for the clip.
        long tapped = SystemClock.uptimeMillis();
        list.getAdapter().getView(2, null, list).performClick();
        // The tap returns at once; the clip plays once it has come.
        assertEquals(tapped, SystemClock.uptimeMillis());
        // PREPARING shows the player was prepared asynchronously.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(messages.mediaPlayer).getState());
        // Idling exactly the preparation delay lets the prepared callback run, and playback starts
        // in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(messages.mediaPlayer).getState());
    }

    @Test
    public void theDoctorSendsEducationMaterial() {
        logIn("13800000001", "follow123");
        ReplyListActivity messages = open(ReplyListActivity.class, conversation());
        ListView list = messages.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        click(messages.findViewById(R.id.iv_add));
        click(messages.findViewById(R.id.ll_xuan_jiao));
        // The article popup is filled from the server, so the test waits until its list exists.
        waitUntil(() -> popupView(messages, R.id.lv_list) != null);
        ListView articles = popupView(messages, R.id.lv_list);
        // The team's articles: 冠心病康复运动指导, 高血压饮食指导.
        assertEquals(2, articles.getAdapter().getCount());
        // Position and id 1 pick the second article.
        articles.performItemClick(articles.getAdapter().getView(1, null, articles), 1, 1);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        // The message shows the link's text, not its tag.
        assertEquals("D 点击此处参考我的文章《高血压饮食指导》", row(list, 2));
        synchronized (server.store()) {
            // Exactly one reply for this patient carries the article's form id in its link, so the
            // article was sent once.
            assertEquals(1, server.store().where("patientReplies", r -> "P2000001".equals(Store.text(r, "userId"))
                    && Store.text(r, "content").contains("params[formId]=F07")).size());
        }
    }

    @Test
    public void leavingBeforeTheChatTokenLeavesNoSocket() throws Exception {
        logIn("13800000001", "follow123");
        // A socket found for the left screen would mean one was opened after the screen had gone.
        assertNull(socketOf(leftBeforeItsToken(ReplyListActivity.class, conversation())));
    }
}
