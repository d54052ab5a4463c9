package com.fenrivan.followup.view.office;

import static com.fenrivan.followup.view.ConsultScreens.answerTokens;
import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.holdTokens;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.socketOf;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A picture/text consultation: the patient's question shows on the patient's side, the doctor's answer on the doctor's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PhotoTextActivityTest {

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
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static Intent consultation() {
        return new Intent(RuntimeEnvironment.getApplication(), PhotoTextActivity.class)
                .putExtra("orderNo", "TW0003").putExtra("userId", "P2000003").putExtra("status", "1");
    }

    @Test
    public void theDoctorAnswersAPatientsQuestion() {
        logIn("13800000001", "follow123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoTextActivity.class)
                .putExtra("orderNo", "TW0003").putExtra("userId", "P2000003").putExtra("status", "1");
        PhotoTextActivity screen = open(PhotoTextActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list, R.id.ll_user).size() == 1);
        View question = rows(list, R.id.ll_user).get(0);
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_user).getVisibility());
        assertEquals("最近头晕，药要不要调整？", shown(question, R.id.tv_user_content));

        ((EditText) screen.findViewById(R.id.et_content)).setText("先测一周血压再调整");
        click(screen.findViewById(R.id.tv_send));
        waitUntil(() -> rows(list, R.id.ll_user).size() == 2);

        View answer = rows(list, R.id.ll_user).get(1);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(
                answer.findViewById(R.id.ll_user).getVisibility(), answer.findViewById(R.id.ll_doctor).getVisibility()));
        assertEquals("先测一周血压再调整", shown(answer, R.id.tv_doctor_content));
        synchronized (server.store()) {
            List<JsonObject> kept = server.store().where("orderReplies", r -> "TW0003".equals(Store.text(r, "orderNo")));
            assertEquals("先测一周血压再调整", Store.text(kept.get(1), "replyContent"));
        }
    }

    @Test
    public void leavingBeforeTheChatTokenLeavesNoSocket() throws Exception {
        logIn("13800000001", "follow123");
        CountDownLatch answer = new CountDownLatch(1);
        List<Thread> asking = holdTokens(answer);
        try {
            ActivityController<PhotoTextActivity> screen = Robolectric.buildActivity(PhotoTextActivity.class, consultation()).setup();
            waitUntil(() -> !asking.isEmpty());
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            answer.countDown();
            asking.get(0).join(15000);
            assertNull(socketOf(screen.get()));
        } finally {
            answer.countDown();
            answerTokens();
        }
    }
}
