/*
 * Runs the team-chat flow end to end against a shared in-process backend. The test logs in, opens
 * the main screen's second tab, waits for its expert list, and opens the add menu and then its
 * assistance item. On the picker screen it selects every expert and names the group. The Intent
 * the picker starts is captured, the new group is checked in the backend store, and the chat
 * screen is then opened from that same Intent to send one message. Each test starts from reset
 * store data, and every screen is closed after it.
 */
package com.fenrivan.followup.view.expert;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Asking experts for help: the doctor picks experts of the expert tab, names the team chat, and writes in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ExpertListActivityTest {

    /**
     * Static because startShared starts the backend once for the whole class; each test only
     * resets its store.
     */
    private static BackendServer server;

    @After
    public void closeScreens() {
        // As an @After method, this runs even when an assertion in the test has failed.
        closeAll();
    }

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        // Resetting first lets the later lookup by group name and the message query see only
        // seeded data plus what this test creates.
        server.store().reset();
    }

    @Test
    public void aTeamChatOfThePickedExpertsIsCreatedAndTakesMessages() {
        logIn("13800000001", "follow123");
        MainActivity main = open(MainActivity.class, null);
        // Index 1 selects the experts tab, and the view is taken from the fragment at the same
        // index, so the two indices must stay equal.
        main.mViewPager.setCurrentItem(1);
        View tab = main.fragments.get(1).getView();
        RecyclerView experts = tab.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test polls until four experts are listed before
        // touching the add button.
        waitUntil(() -> experts.getAdapter().getItemCount() == 4);
        click(tab.findViewById(R.id.iv_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_require_assistance));

        // getNextStartedActivity consumes the Intent the main screen started, and the picker is
        // opened with it so it receives the real extras.
        ExpertListActivity pick = open(ExpertListActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        for (View row : rows(list, R.id.checkBox)) {
            click(row.findViewById(R.id.checkBox));
        }
        click(pick.findViewById(R.id.tv_ok));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_group_name)).setText("糖尿病联合会诊");
        click(name.findViewById(R.id.tv_ok));
        // peek leaves the Intent in place, so the getNextStartedActivity call below still returns
        // it.
        waitUntil(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent intent = shadowOf(pick).getNextStartedActivity();
        JsonObject group;
        // Holding the store's monitor keeps this read from interleaving with any other code that
        // synchronizes on the same store.
        synchronized (server.store()) {
            group = server.store().findBy("chatGroups", "name", "糖尿病联合会诊").get();
        }
        // The members array is compared as JSON text, so both the ids and their order must match.
        assertEquals("[\"D1000001\",\"D1000003\",\"D1000002\"]", group.get("members").toString());

        ExpertChatActivity chat = open(ExpertChatActivity.class, intent);
        ((EditText) chat.findViewById(R.id.et_content)).setText("请大家看一下这位患者的血糖");
        click(chat.findViewById(R.id.tv_send));
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        synchronized (server.store()) {
            // Messages are matched by toId against the group's id, and the first match must have
            // category "G" and the typed text.
            List<JsonObject> kept = server.store().where("chatMessages", m -> Store.text(group, "id").equals(Store.text(m, "toId")));
            assertEquals(Arrays.asList("G", "请大家看一下这位患者的血糖"),
                    Arrays.asList(Store.text(kept.get(0), "category"), Store.text(kept.get(0), "content")));
        }
    }
}

