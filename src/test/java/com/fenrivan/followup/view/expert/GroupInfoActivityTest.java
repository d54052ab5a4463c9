/*
 * Two tests seed a chat group directly in the backend store, log in, and open the group screens
 * with hand-built Intents that carry the group's id. The first test checks that the member list is
 * collapsed until it is expanded, then removes the third member with a long press and a
 * confirmation, and verifies the result on screen and in the store. The second test adds both
 * offered doctors in one confirm and renames the group. It then checks that the chat title
 * combines the new name with the member count the group page returns.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** A team chat's members as its creator sees them: the list opens out, and the creator removes a member. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class GroupInfoActivityTest {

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
        // Both tests insert groups with fixed ids, so each one needs a fresh store holding only
        // the seeded data.
        server.store().reset();
    }

    @Test
    public void theCreatorRemovesAMember() {
        // The group is built in the store's JSON shape: id, name, ownerId and a members array of
        // doctor ids, here three of them.
        JsonObject group = new JsonObject();
        group.addProperty("id", "G900");
        group.addProperty("name", "糖尿病联合会诊");
        group.addProperty("ownerId", "D1000001");
        group.add("members", JsonParser.parseString("[\"D1000001\",\"D1000002\",\"D1000003\"]"));
        synchronized (server.store()) {
            server.store().insert("chatGroups", "G", group);
        }
        logIn("13800000001", "follow123");
        // The screen learns the group only from these two extras, so no navigation is needed to
        // reach it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class)
                .putExtra("groupId", "G900").putExtra("groupName", "糖尿病联合会诊");
        GroupInfoActivity screen = open(GroupInfoActivity.class, intent);
        RecyclerView members = screen.findViewById(R.id.recyclerView);
        // The group has three members but two rows are expected, which also covers the wait for
        // the asynchronous member load.
        waitUntil(() -> rows(members, R.id.tv_doctor_name).size() == 2);
        // After expanding, all three names must appear, in the order asserted next.
        click(screen.findViewById(R.id.tv_expand));
        assertEquals(Arrays.asList("林书远", "周敏", "何嘉宁"), texts(rows(members, R.id.tv_doctor_name), R.id.tv_doctor_name));

        // Index 2 is the last row of the expanded list, and a long press opens a confirmation
        // whose positive button removes that member.
        rows(members, R.id.tv_doctor_name).get(2).performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Both conditions are awaited together because, with only two members left, the expand
        // control is expected to be hidden.
        waitUntil(() -> rows(members, R.id.tv_doctor_name).size() == 2
                && screen.findViewById(R.id.tv_expand).getVisibility() == View.GONE);

        assertEquals(Arrays.asList("林书远", "周敏"), texts(rows(members, R.id.tv_doctor_name), R.id.tv_doctor_name));
        synchronized (server.store()) {
            // get() fails the test if the group has disappeared, and the stored members must have
            // lost only the third id.
            assertEquals("[\"D1000001\",\"D1000002\"]", server.store().byId("chatGroups", "G900").get().get("members").toString());
        }
    }

    @Test
    public void twoExpertsAddedAtOnceJoinAndTheRenamedChatKeepsItsNewName() {
        JsonObject group = new JsonObject();
        group.addProperty("id", "G901");
        group.addProperty("name", "会诊");
        group.addProperty("ownerId", "D1000001");
        // Starting with only the owner, the add screen is expected to offer exactly two
        // candidates, as the wait below checks.
        group.add("members", JsonParser.parseString("[\"D1000001\"]"));
        synchronized (server.store()) {
            server.store().insert("chatGroups", "G", group);
        }
        logIn("13800000001", "follow123");
        AddGroupMemberActivity add = open(AddGroupMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddGroupMemberActivity.class).putExtra("groupId", "G901"));
        RecyclerView list = add.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list, R.id.checkBox).size() == 2);
        // Every candidate is ticked so that both join through a single confirm.
        for (View row : rows(list, R.id.checkBox)) {
            click(row.findViewById(R.id.checkBox));
        }
        click(add.findViewById(R.id.tv_ok));
        // The store is checked only once the screen is finishing, after the add request.
        waitUntil(add::isFinishing);
        synchronized (server.store()) {
            assertEquals("[\"D1000001\",\"D1000003\",\"D1000002\"]", server.store().byId("chatGroups", "G901").get().get("members").toString());
        }

        // The chat screen takes an Expert as its "expert" extra. Here doctor_id carries the
        // group's id and name carries the old name, while groupCount is passed as a string.
        com.fenrivan.followup.entity.GroupDoctorAndExpert.Friend.Expert expert = new com.fenrivan.followup.entity.GroupDoctorAndExpert.Friend.Expert();
        expert.doctor_id = "G901";
        expert.name = "会诊";
        ExpertChatActivity chat = open(ExpertChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertChatActivity.class).putExtra("expert", expert).putExtra("groupCount", "1"));
        ModifyGroupNameActivity rename = open(ModifyGroupNameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ModifyGroupNameActivity.class).putExtra("groupId", "G901"));
        ((android.widget.EditText) rename.findViewById(R.id.et_content)).setText("心内会诊");
        // tv_rightImage is the rename screen's title-bar action, and the test waits for the screen
        // to finish before going back to the chat.
        click(rename.tv_rightImage);
        waitUntil(rename::isFinishing);
        // Back from the group's page with its new member count: the title keeps the new name.
        click(chat.findViewById(R.id.iv_more));
        // receiveResult delivers a RESULT_OK for the Intent that iv_more started, with groupCount
        // "3". The expected title uses the new name rather than the name in the original extra.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new Intent().putExtra("groupCount", "3"));
        assertEquals("心内会诊(3)", chat.tv_centerTitle.getText().toString());
    }
}
