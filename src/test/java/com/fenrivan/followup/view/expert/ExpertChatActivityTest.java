/*
 * Exercises the expert chat and the screens around it under Robolectric against a backend started
 * once per class and reset before each test. Screens opened through the helpers are closed after
 * each test. Each test logs in as D1000001 and opens the chat with expert D1000003, built by
 * heJianing, either directly or through the expert's info page, and waits for the conversation's
 * first load before acting. Tests then send text, a record or a medication advice, or start a
 * call. They check what the list shows and what the store's chatMessages, callRooms or medAdvices
 * hold. The failure paths come from removing the expert's doctor record or making the media player
 * throw for a voice clip.
 */
package com.fenrivan.followup.view.expert;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Chatting with an expert (from the expert's page): the conversation loads, and a message or a patient's record sent shows and is kept by the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ExpertChatActivityTest {

    private static BackendServer server;

    /**
     * Closes every screen opened through the helpers, so chats and call screens do not survive
     * into the next test.
     */
    @After
    public void closeScreens() {
        closeAll();
    }

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    @Test
    public void aMessageSentToAnExpertShowsAndIsKept() {
        logIn("13800000001", "follow123");
        // Only the expert's id and name are set; the info page gets the object as its "expert"
        // extra.
        GroupDoctorAndExpert.Friend.Expert expert = heJianing();
        Intent info = new Intent(RuntimeEnvironment.getApplication(), ExpertInfoActivity.class).putExtra("expert", expert);
        ExpertInfoActivity expertInfo = open(ExpertInfoActivity.class, info);
        click(expertInfo.findViewById(R.id.tv_send_msg));
        // The chat is opened from the very intent the info page started, so this also checks which
        // extras it passes on.
        ExpertChatActivity chat = open(ExpertChatActivity.class, shadowOf(expertInfo).getNextStartedActivity());
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Three items come from the stored conversation. Waiting for them keeps the first load
        // from racing the send.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) chat.findViewById(R.id.et_content)).setText("已看过，建议加用二甲双胍");
        click(chat.findViewById(R.id.tv_send));
        // The three loaded items plus the one just sent.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        List<String> shown = texts(rows(list, R.id.tv_content), R.id.tv_content);
        // Checks two things at once: the chat's user is the logged-in doctor, and the last shown
        // text is the message.
        assertEquals(Arrays.asList("林书远", "已看过，建议加用二甲双胍"),
                Arrays.asList(chat.mUser.name, shown.get(shown.size() - 1)));
        synchronized (server.store()) {
            List<JsonObject> kept = server.store().where("chatMessages",
                    m -> "已看过，建议加用二甲双胍".equals(Store.text(m, "content")));
            assertEquals(1, kept.size());
            // The stored message goes from the logged-in doctor to the expert with type "T", the
            // type this text send produced.
            assertEquals(Arrays.asList("D1000001", "D1000003", "T"), Arrays.asList(Store.text(kept.get(0), "fromId"),
                    Store.text(kept.get(0), "toId"), Store.text(kept.get(0), "type")));
        }
    }

    @Test
    public void aTextMessageThatFailsToSendGoesBackIntoTheBoxAndSaysSo() {
        logIn("13800000001", "follow123");
        ExpertChatActivity chat = open(ExpertChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class).putExtra("expert", heJianing()));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The conversation loads before the expert is removed, so only the send is refused and not
        // the load.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The expert's account is gone, so the backend refuses the message.
        synchronized (server.store()) {
            // Removes the expert's doctor record while holding the store's lock.
            server.store().remove("doctors", d -> "D1000003".equals(Store.text(d, "id")));
        }

        EditText box = chat.findViewById(R.id.et_content);
        box.setText("已看过，建议加用二甲双胍");
        click(chat.findViewById(R.id.tv_send));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // On refusal the screen shows the failure toast, restores the text to the input box and
        // adds nothing, so the list stays at three.
        assertEquals(Arrays.asList(chat.getString(R.string.expert_chat_send_failed), "已看过，建议加用二甲双胍", 3),
                Arrays.asList(ShadowToast.getTextOfLatestToast(), box.getText().toString(), list.getAdapter().getItemCount()));
    }

    @Test
    public void aPatientsRecordIsSentIntoTheChat() {
        logIn("13800000001", "follow123");
        GroupDoctorAndExpert.Friend.Expert expert = heJianing();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class).putExtra("expert", expert);
        ExpertChatActivity chat = open(ExpertChatActivity.class, intent);
        click(chat.findViewById(R.id.ll_medical_course));
        // The request is kept, so receiveResult below can be matched to it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;

        MedicalRecordListActivity records = open(MedicalRecordListActivity.class, pick);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Four checkbox rows, in the order the list shows them. The first is the one sent, and its
        // dossier is checked as DS3001 below.
        waitUntil(() -> rows(list, R.id.checkBox).size() == 4);
        assertEquals(Arrays.asList("李建国", "郑丽华", "孙秀兰", "郑丽华"), texts(rows(list, R.id.checkBox), R.id.tv_dossier_name));
        click(rows(list, R.id.checkBox).get(0).findViewById(R.id.checkBox));
        click(records.findViewById(R.id.tv_ok));
        // The picker's closing is not routed back to the chat here, so the result is delivered by
        // hand as RESULT_OK with no data intent.
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, null);
        waitUntil(() -> !sentRecords().isEmpty());

        assertEquals("D1000003", Store.text(sentRecords().get(0), "toId"));
        // additionalInfo holds a JSON string, parsed here to read the chosen dossier's id.
        assertEquals("DS3001", JsonParser.parseString(Store.text(sentRecords().get(0), "additionalInfo"))
                .getAsJsonObject().get("dossierId").getAsString());
    }

    @Test
    public void aVoiceMessageThatCannotBeOpenedSaysSoAndStopsItsRow() {
        // The stored message must carry the same address, because the exception is keyed on this
        // exact data source.
        String clip = "http://127.0.0.1/files/voice/CM009.amr";
        // The clip cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(clip), new IOException("unreachable"));
        JsonObject voice = JsonParser.parseString("{\"category\": \"U\", \"fromId\": \"D1000003\", \"toId\": \"D1000001\", \"type\": \"A\", "
                + "\"content\": \"\", \"additionalInfo\": \"" + clip + "\", \"duration\": \"4\", \"time\": \"2024-09-02 10:00:00\", \"readBy\": []}")
                .getAsJsonObject();
        synchronized (server.store()) {
            // The voice message is inserted before login and opening, so it comes with the first
            // load. "CM" is the id prefix given to insert.
            server.store().insert("chatMessages", "CM", voice);
        }
        logIn("13800000001", "follow123");
        ExpertChatActivity chat = open(ExpertChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class).putExtra("expert", heJianing()));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The three stored messages plus the inserted voice message.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Other rows contain a voice area too, but keep it hidden, so the first row that shows it
        // is the inserted message.
        View row = rows(list, R.id.rl_voice).stream()
                .filter(r -> r.findViewById(R.id.rl_voice).getVisibility() == View.VISIBLE).findFirst().get();
        click(row.findViewById(R.id.rl_voice));
        // Read right after the click with no wait, so the failure is reported during the click
        // itself.
        assertEquals(chat.getString(R.string.toast_no_data_retrieved), ShadowToast.getTextOfLatestToast());
        // The row's icon is still again, not the playing animation.
        assertFalse(((ImageView) row.findViewById(R.id.iv_audio)).getDrawable() instanceof AnimationDrawable);
    }

    /** The expert 林书远 (D1000001) has: 何嘉宁. */
    private static GroupDoctorAndExpert.Friend.Expert heJianing() {
        // A bare expert with only the id and name that the chat and info screens are given here.
        GroupDoctorAndExpert.Friend.Expert expert = new GroupDoctorAndExpert.Friend.Expert();
        expert.doctor_id = "D1000003";
        expert.name = "何嘉宁";
        return expert;
    }

    /**
     * Messages of type "B", the type the record test finds after sending a patient's record. The
     * list is built under the store's lock.
     */
    private static List<JsonObject> sentRecords() {
        synchronized (server.store()) {
            return server.store().where("chatMessages", m -> "B".equals(Store.text(m, "type")));
        }
    }

    @Test
    public void aVideoCallWithAnExpertEntersItsRoom() {
        logIn("13800000001", "follow123");
        GroupDoctorAndExpert.Friend.Expert expert = heJianing();
        ExpertChatActivity chat = open(ExpertChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class).putExtra("expert", expert));
        // The video button is enabled only once the chat has finished loading, so clicking earlier
        // could be ignored.
        waitUntil(() -> chat.findViewById(R.id.ll_video).isEnabled());
        // Granted before the click so no permission request stands between the click and the call
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        click(chat.findViewById(R.id.ll_video));
        // The call screen starts asynchronously. peek waits without consuming the intent, and get
        // then takes it.
        waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        com.fenrivan.followup.view.call.CallActivity call = open(com.fenrivan.followup.view.call.CallActivity.class,
                shadowOf(chat).getNextStartedActivity());
        // The SDK's shared instance, the same one the call screen uses, so its room id can be read
        // here.
        com.tencent.trtc.TRTCCloud trtc = com.tencent.trtc.TRTCCloud.sharedInstance(call);
        // The room id is set only once the call screen has entered its room.
        waitUntil(() -> trtc.getRoomId() != null);
        synchronized (server.store()) {
            // After the reset only this call creates a room, so the first callRooms record must be
            // its room.
            assertEquals(trtc.getRoomId(), Store.text(server.store().all("callRooms").get(0), "roomID"));
        }
    }

    @Test
    public void aVoiceCallFromTheExpertsPageStartsInTheChat() {
        logIn("13800000001", "follow123");
        GroupDoctorAndExpert.Friend.Expert expert = heJianing();
        ExpertInfoActivity expertInfo = open(ExpertInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertInfoActivity.class).putExtra("expert", expert));
        waitUntil(() -> expertInfo.findViewById(R.id.tv_voice_call).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        // The voice call on the info page goes through the chat, which then starts the call screen
        // itself.
        click(expertInfo.findViewById(R.id.tv_voice_call));
        ExpertChatActivity chat = open(ExpertChatActivity.class, shadowOf(expertInfo).getNextStartedActivity());
        waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.fenrivan.followup.view.call.CallActivity.class.getName(), call.getComponent().getClassName());
        // The default is true, so false proves the chat passed isVideo explicitly as false.
        assertFalse(call.getBooleanExtra("isVideo", true));
    }

    @Test
    public void aMedicationAdviceIsSavedAndSentIntoTheChat() {
        logIn("13800000001", "follow123");
        GroupDoctorAndExpert.Friend.Expert expert = heJianing();
        // The chat is opened first. The advice screen is then opened directly with one medicine,
        // given as a JSON array string.
        open(ExpertChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class).putExtra("expert", expert));
        String medicine = "[{\"medicineId\":\"M001\",\"medicineName\":\"苯磺酸氨氯地平片\",\"dosageMedicine\":\"1\",\"totalDays\":\"14\"}]";
        MedRecommendListActivity advice = open(MedRecommendListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MedRecommendListActivity.class).putExtra("medicineInfo", medicine));
        click(advice.findViewById(R.id.btnGo));
        // Waits for a type "C" message, the type this advice send produced.
        waitUntil(() -> !sent("C").isEmpty());
        synchronized (server.store()) {
            // The message's additionalInfo must equal the id of the first saved advice, which
            // links the chat message to the stored advice.
            assertEquals(Store.text(server.store().all("medAdvices").get(0), "id"), Store.text(sent("C").get(0), "additionalInfo"));
        }
    }

    /**
     * The general form of sentRecords: messages of any given type, read under the store's lock.
     */
    private static List<JsonObject> sent(String type) {
        synchronized (server.store()) {
            return server.store().where("chatMessages", m -> type.equals(Store.text(m, "type")));
        }
    }
}
