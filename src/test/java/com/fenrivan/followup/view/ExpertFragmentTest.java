package com.fenrivan.followup.view;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.rows;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The expert tab (the main screen's second tab) as the doctor works it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpertFragmentTest {

    private static BackendServer server;
    private RecyclerView list;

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

    /** The doctor opens the tab: the main screen's pager makes the fragment visible. */
    private ExpertFragment openExpertTab(String doctorId, String name) {
        logIn(doctorId, name, "T001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExpertFragment fragment = new ExpertFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        list = fragment.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return fragment;
    }

    @Test
    public void expertTabListsTheDoctorsExpertsUnderTheirHospitals() {
        openExpertTab("D1001", "林书远");
        List<String> rows = rows(list);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("滨江市中心医院"));
        assertTrue(rows.get(1), rows.get(1).contains("何嘉宁"));
        assertTrue(rows.get(2), rows.get(2).contains("滨江市第一人民医院"));
        assertTrue(rows.get(3), rows.get(3).contains("周敏"));
    }

    @Test
    public void deletingAnExpertTakesThemOffTheTab() {
        openExpertTab("D1001", "林书远");
        rows(list);
        list.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !String.join("|", rows(list)).contains("何嘉宁"));

        assertEquals(2, rows(list).size());
        synchronized (server.store()) {
            assertFalse(server.store().where("friends", f -> "D1003".equals(Store.text(f, "friendId"))
                    && "D1001".equals(Store.text(f, "doctorId"))).size() > 0);
        }
    }

    @Test
    public void searchKeepsOnlyTheExpertsWhoseNameHoldsTheWord() {
        ExpertFragment fragment = openExpertTab("D1001", "林书远");
        EditText keyword = fragment.getView().findViewById(R.id.searchView).findViewById(R.id.et_search);
        keyword.setText("周");
        fragment.getView().findViewById(R.id.searchView).findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rows(list).size() == 2);

        assertTrue(rows(list).get(1).contains("周敏"));
    }
}
