package com.fenrivan.followup.view.expert;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.rows;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;

/** Adding an expert: the doctors the doctor may add, the ones already added marked. */
@RunWith(RobolectricTestRunner.class)
public class AddExpertActivityTest {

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

    @Test
    public void doctorAddsAColleagueAsExpert() {
        logIn("D1003", "何嘉宁", "T003");
        AddExpertActivity activity = Robolectric.buildActivity(AddExpertActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // 林书远 is the doctor's expert already; 周敏 is not.
        assertEquals(2, rows(list).size());
        View added = list.getChildAt(0);
        View notAdded = list.getChildAt(1);
        assertTrue(rows(list).get(1).contains("周敏"));
        assertEquals(View.INVISIBLE, added.findViewById(R.id.iv_add).getVisibility());

        notAdded.findViewById(R.id.iv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getChildAt(1).findViewById(R.id.iv_add).getVisibility() != View.VISIBLE);

        synchronized (server.store()) {
            assertEquals(1, server.store().where("friends", f -> "D1003".equals(Store.text(f, "doctorId"))
                    && "D1002".equals(Store.text(f, "friendId"))).size());
        }
    }
}
