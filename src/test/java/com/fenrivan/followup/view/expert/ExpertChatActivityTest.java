package com.fenrivan.followup.view.expert;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.rows;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The chat between two doctors, as the doctor opens it from an expert's page. */
@RunWith(RobolectricTestRunner.class)
public class ExpertChatActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @After
    public void resetBackend() {
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    private ExpertChatActivity openChatWith(String doctorId, String name) {
        GroupDoctorAndExpert.Friend.Expert expert = new GroupDoctorAndExpert.Friend.Expert();
        expert.doctor_id = doctorId;
        expert.name = name;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertChatActivity.class)
                .putExtra("expert", expert).putExtra("groupCount", "0");
        return Robolectric.buildActivity(ExpertChatActivity.class, intent).setup().get();
    }

    @Test
    public void doctorWritesToAnExpertAndTheMessageIsKept() {
        logIn("D1001", "林书远", "T001");
        ExpertChatActivity chat = openChatWith("D1003", "何嘉宁");
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(String.join("|", rows(list)).contains("林主任，这位患者的血糖方案想请您看看"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("下午三点电话沟通");
        chat.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        synchronized (server.store()) {
            List<JsonObject> sent = server.store().where("chatMessages",
                    m -> "下午三点电话沟通".equals(Store.text(m, "content")));
            assertEquals(1, sent.size());
            assertEquals("D1001", Store.text(sent.get(0), "fromId"));
            assertEquals("D1003", Store.text(sent.get(0), "toId"));
            assertEquals("U", Store.text(sent.get(0), "category"));
        }
    }
}
