/*
 * Exercises the video consultation list against the shared backend, logging in before each test
 * and closing the screens after. The open orders' list is the recyclerView of the activity's first
 * fragment. It counts as loaded when exactly one row carries a tv_bounce button. One test sends
 * that order back through the bounce dialog after a recreate; the other ends it from the chat
 * screen's menu. Both then read the order's status and replies from the store through helpers that
 * lock on the store.
 */
package com.fenrivan.followup.view.workbench.video;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.keep;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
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
import com.fenrivan.followup.view.office.PhotoTextActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** The video consultation list: open orders load; one is sent back, or ended from its conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class VideoConsultationListActivityTest {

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
        logIn("13800000001", "follow123");
    }

    private static String status(String orderNo) {
        // Reads under the store's monitor, as replies does, while the backend may be answering the
        // screen; the order must exist, as the result is read with get().
        synchronized (server.store()) {
            return Store.text(server.store().findBy("consultOrders", "orderNo", orderNo).get(), "status");
        }
    }

    private static List<JsonObject> replies(String orderNo) {
        synchronized (server.store()) {
            // Collects every reply stored for this order number; tests count them to know the
            // server has handled an action.
            return server.store().where("orderReplies", r -> orderNo.equals(Store.text(r, "orderNo")));
        }
    }

    /** The open orders' list, once loaded. */
    private static RecyclerView openOrders(VideoConsultationListActivity screen) {
        // The list sits in the activity's first fragment; one row with a bounce button means the
        // open orders have loaded.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list, R.id.tv_bounce).size() == 1);
        return list;
    }

    @Test
    public void anOpenOrderSentBackLeavesTheList() {
        ActivityController<VideoConsultationListActivity> controller = keep(Robolectric.buildActivity(VideoConsultationListActivity.class).setup());
        // Turned (the screen recreated): the open orders come back on the first page.
        controller.recreate();
        VideoConsultationListActivity screen = controller.get();
        RecyclerView list = openOrders(screen);
        // Exactly one open order is listed, identified by its patient name.
        assertEquals(Collections.singletonList("李建国"), texts(rows(list, R.id.tv_bounce), R.id.tv_patient_name));

        click(rows(list, R.id.tv_bounce).get(0).findViewById(R.id.tv_bounce));
        // The bounce button opens a dialog whose reason field is filled before tv_ok confirms.
        Dialog bounce = ShadowDialog.getLatestDialog();
        ((EditText) bounce.findViewById(R.id.etReason)).setText("当天门诊手术，无法接诊");
        click(bounce.findViewById(R.id.tv_ok));
        // Both conditions are awaited together, so the checks below read a store that already
        // holds the reply.
        waitUntil(() -> rows(list, R.id.tv_bounce).isEmpty() && replies("HZ0001").size() == 1);

        // The stored status and replyFrom strings are compared exactly.
        assertEquals("5", status("HZ0001"));
        assertEquals(Collections.singletonList("D"), Collections.singletonList(Store.text(replies("HZ0001").get(0), "replyFrom")));
    }

    @Test
    public void anOpenOrderIsEndedFromItsConversation() {
        VideoConsultationListActivity screen = open(VideoConsultationListActivity.class, null);
        RecyclerView list = openOrders(screen);
        // tv_go_chat starts the chat screen; Robolectric only records the started intent, so it is
        // taken from the shadow and opened by hand.
        click(rows(list, R.id.tv_bounce).get(0).findViewById(R.id.tv_go_chat));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        PhotoTextActivity conversation = open(PhotoTextActivity.class, chat);

        // The more button, the first menu item and the confirm button are clicked in this order;
        // each click brings up the dialog that the next step reads through getLatestDialog.
        click(conversation.findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_menu_1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // One stored reply shows that the end action reached the server.
        waitUntil(() -> replies("HZ0001").size() == 1);

        assertEquals("7", status("HZ0001"));
        // The chat's function bar is hidden once the order is ended, so the wait ends only when
        // the screen has taken in the server's answer.
        waitUntil(() -> conversation.findViewById(R.id.ll_function).getVisibility() == View.GONE);
    }
}
