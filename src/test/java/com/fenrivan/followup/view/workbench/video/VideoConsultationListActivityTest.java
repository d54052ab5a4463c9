package com.fenrivan.followup.view.workbench.video;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.rows;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The video consultation orders: the open ones, and sending one back to the patient. */
@RunWith(RobolectricTestRunner.class)
public class VideoConsultationListActivityTest {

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

    private RecyclerView openOrders() {
        logIn("D1001", "林书远", "T001");
        VideoConsultationListActivity activity = Robolectric.buildActivity(VideoConsultationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void openOrdersAreListedWithTheirAppointment() {
        RecyclerView list = openOrders();
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0), rows(list).get(0).contains("李建国"));
        assertTrue(rows(list).get(0), rows(list).get(0).contains("2024-09-05 09:30"));
    }

    @Test
    public void doctorSendsAnOrderBackWithAReason() {
        RecyclerView list = openOrders();
        rows(list);
        list.getChildAt(0).findViewById(R.id.tv_bounce).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etReason)).setText("当天出诊无法视频");
        dialog.findViewById(R.id.tv_ok).performClick();
        String bounced = RuntimeEnvironment.getApplication().getString(R.string.doctor_has_bounced);
        waitUntil(() -> rows(list).isEmpty() && replies("HZ0001", bounced) == 1);

        synchronized (server.store()) {
            assertEquals("5", Store.text(server.store().findBy("consultOrders", "orderNo", "HZ0001").get(), "status"));
        }
    }

    private static long replies(String orderNo, String text) {
        synchronized (server.store()) {
            return server.store().where("orderReplies", r -> orderNo.equals(Store.text(r, "orderNo"))
                    && Store.text(r, "replyContent").contains(text)).size();
        }
    }

    @Test
    public void aBlankReasonIsRefusedAndTheOrderStays() {
        RecyclerView list = openOrders();
        rows(list);
        list.getChildAt(0).findViewById(R.id.tv_bounce).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etReason)).setText("   ");
        dialog.findViewById(R.id.tv_ok).performClick();

        assertTrue(dialog.isShowing());
        synchronized (server.store()) {
            assertEquals("1", Store.text(server.store().findBy("consultOrders", "orderNo", "HZ0001").get(), "status"));
        }
    }
}
