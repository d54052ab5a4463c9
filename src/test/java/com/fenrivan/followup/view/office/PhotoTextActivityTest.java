/*
 * Tests a picture/text consultation screen opened for one order and patient. Rows are counted by
 * their ll_user view, and each row's question or answer bubble is read only while visible. Sent
 * texts are checked in the backend's "orderReplies" collection. Chat messages cannot reach a
 * server here, so they are read through reflection from the screen's socket send buffer. The tests
 * also cover holding the chat token back, so that an image goes out before the socket exists and
 * the socket is never made if the screen is left first.
 */
package com.fenrivan.followup.view.office;

import static com.fenrivan.followup.view.ConsultScreens.answerTokens;
import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.holdTokens;
import static com.fenrivan.followup.view.ConsultScreens.leftBeforeItsToken;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.socketOf;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.socket.parser.Packet;

/** A picture/text consultation: the patient's question shows on the patient's side, the doctor's answer on the doctor's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PhotoTextActivityTest {

    /**
     * Started once per class; each test resets its store and closes its screens.
     */
    private static BackendServer server;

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

    private static String shown(View row, int id) {
        TextView view = row.findViewById(id);
        // A bubble that is not VISIBLE (INVISIBLE or GONE) yields "", so an assertion fails when
        // the expected side is hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** The type (extend.type) of each chat message the screen sent; they wait in its socket, as no chat server answers here. */
    private static List<String> chatTypes(PhotoTextActivity screen) {
        try {
            // sendBuffer is a private field of the socket.io client's Socket, read here through
            // reflection.
            Field buffer = io.socket.client.Socket.class.getDeclaredField("sendBuffer");
            buffer.setAccessible(true);
            List<String> types = new ArrayList<>();
            // toArray takes a snapshot to iterate over. Each packet's data is the emit's JSONArray
            // of event name followed by arguments, so index 1 is the message object.
            for (Object packet : ((Collection<?>) buffer.get(socketOf(screen))).toArray()) {
                types.add(((JSONArray) ((Packet<?>) packet).data).getJSONObject(1).getJSONObject("extend").getString("type"));
            }
            return types;
        } catch (ReflectiveOperationException | JSONException e) {
            // Reflection or JSON failures become AssertionError, so the helper needs no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    private static Intent consultation() {
        // Every test opens the same order, TW0003, for patient P2000003 with status "1".
        return new Intent(RuntimeEnvironment.getApplication(), PhotoTextActivity.class)
                .putExtra("orderNo", "TW0003").putExtra("userId", "P2000003").putExtra("status", "1");
    }

    @Test
    public void theDoctorAnswersAPatientsQuestion() {
        logIn("13800000001", "follow123");
        PhotoTextActivity screen = open(PhotoTextActivity.class, consultation());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One row means the seeded question has loaded.
        waitUntil(() -> rows(list, R.id.ll_user).size() == 1);
        View question = rows(list, R.id.ll_user).get(0);
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_user).getVisibility());
        assertEquals("最近头晕，药要不要调整？", shown(question, R.id.tv_user_content));

        ((EditText) screen.findViewById(R.id.et_content)).setText("先测一周血压再调整");
        click(screen.findViewById(R.id.tv_send));
        // The answer shows as a second row in the same list.
        waitUntil(() -> rows(list, R.id.ll_user).size() == 2);

        View answer = rows(list, R.id.ll_user).get(1);
        // The doctor's row hides the patient bubble and shows the doctor's.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(
                answer.findViewById(R.id.ll_user).getVisibility(), answer.findViewById(R.id.ll_doctor).getVisibility()));
        assertEquals("先测一周血压再调整", shown(answer, R.id.tv_doctor_content));
        synchronized (server.store()) {
            List<JsonObject> kept = server.store().where("orderReplies", r -> "TW0003".equals(Store.text(r, "orderNo")));
            // Index 1 because the seeded question is the order's first reply.
            assertEquals("先测一周血压再调整", Store.text(kept.get(1), "replyContent"));
        }
    }

    @Test
    public void leavingBeforeTheChatTokenLeavesNoSocket() throws Exception {
        logIn("13800000001", "follow123");
        // The screen is left before its chat token arrives, so no socket may have been made.
        assertNull(socketOf(leftBeforeItsToken(PhotoTextActivity.class, consultation())));
    }

    @Test
    public void anImageSentOverADraftLeavesTheDraftInTheBox() {
        logIn("13800000001", "follow123");
        PhotoTextActivity screen = open(PhotoTextActivity.class, consultation());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list, R.id.ll_user).size() == 1);
        EditText box = screen.findViewById(R.id.et_content);
        box.setText("先测一周血压再调整");

        String photo = new File("src/main/res/drawable/pic_id_card_sample.png").getAbsolutePath();
        // Delivers a picker result directly: request code 0 and a "select_result" list holding one
        // existing image path.
        screen.onActivityResult(0, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo))));
        // The image appears as a second row.
        waitUntil(() -> rows(list, R.id.ll_user).size() == 2);

        // Sending the image must not clear the typed draft.
        assertEquals("先测一周血压再调整", box.getText().toString());
    }

    @Test
    public void aTextAfterAnImageGoesToTheChatAsText() throws Exception {
        logIn("13800000001", "follow123");
        CountDownLatch answer = new CountDownLatch(1);
        // Token requests stay unanswered until the latch is counted down; the threads making them
        // are returned.
        List<Thread> asking = holdTokens(answer);
        try {
            PhotoTextActivity screen = open(PhotoTextActivity.class, consultation());
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            waitUntil(() -> rows(list, R.id.ll_user).size() == 1);
            // The picked image is sent before the chat socket is made (its token not answered yet).
            String photo = new File("src/main/res/drawable/pic_id_card_sample.png").getAbsolutePath();
            screen.onActivityResult(0, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo))));
            waitUntil(() -> rows(list, R.id.ll_user).size() == 2);
            answer.countDown();
            // The join is capped at 15 seconds, so a stuck token thread cannot hang the test.
            asking.get(0).join(15000);

            ((EditText) screen.findViewById(R.id.et_content)).setText("片子看过了，按时服药");
            click(screen.findViewById(R.id.tv_send));
            waitUntil(() -> rows(list, R.id.ll_user).size() == 3);
            // The socket now exists, and the text waits in its send buffer.
            waitUntil(() -> !chatTypes(screen).isEmpty());
            // Only the text is in the buffer, with type "txt": the image left before the socket
            // existed.
            assertEquals(List.of("txt"), chatTypes(screen));
        } finally {
            // Counting down again has no effect once the latch is at zero. answerTokens releases
            // any held requests even if the test failed.
            answer.countDown();
            answerTokens();
        }
    }
}
