/*
 * Opens HealingListActivity for a dossier id given as an extra, then waits until the header shows
 * the expected patient and the list has at least one visit. Before each test the store is reset,
 * the doctor is logged in with DossierScreens.asLin, and LocalCache allows deleting visits. One
 * test taps a row and checks the intent it starts. Two tests long-press a row and confirm the
 * dialog; the backend then either removes the visit or keeps it and the screen shows a toast.
 * click, latestToast and waitUntil come from ServiceScreens.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.library.common.LocalCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A patient's visits (the list's diagnosis entry): the patient, his visits, opening or deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class HealingListActivityTest {

    /**
     * Shared by every test of the class, started once in startBackend.
     */
    private static BackendServer server;
    private HealingListActivity activity;
    private ListView visits;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        // Writes the stored doctor, LocalCache and the application's current team for doctor
        // D1000001 in team T001.
        DossierScreens.asLin(server);
        // The team lets its doctors delete visits.
        LocalCache.Companion.getInstance().setCanDelHealing(true);
    }

    private void open(String dossierId, String patient) {
        // The activity gets the dossier and a finishFlag of "0" through its intent extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealingListActivity.class)
                .putExtra("dossierId", dossierId).putExtra("finishFlag", "0");
        // setup() takes the activity through create, start and resume, so its first load has been
        // sent when it returns.
        activity = Robolectric.buildActivity(HealingListActivity.class, intent).setup().get();
        visits = activity.findViewById(R.id.lv_data);
        // Both conditions are needed: the header and the rows come from separate parts of the
        // answer, and a row count alone would not show that the right patient was loaded.
        waitUntil(() -> patient.equals(((TextView) activity.findViewById(R.id.tv_patient_name)).getText().toString())
                && rows() > 0);
    }

    /** The visits listed (the list adds its load-more footer). */
    private int rows() {
        // With a footer the ListView hands out a HeaderViewListAdapter whose count includes the
        // footer; one visit plus the footer gives 2 there and 1 from the wrapped adapter.
        ListAdapter adapter = visits.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    @Test
    public void tappingAVisitOpensItInTheDossier() {
        open("DS3001", "李建国");
        // Binds a fresh view for position 0 through the adapter, so the row is read without laying
        // the list out.
        TextView name = visits.getAdapter().getView(0, null, visits).findViewById(R.id.tv_healing_name);
        assertEquals("冠心病", name.getText().toString());
        shadowOf(visits).performItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DossierDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("DS3001", opened.getStringExtra("dossierId"));
        // HL4001 is the first visit listed for DS3001, the same row whose name was checked above.
        assertEquals("HL4001", opened.getStringExtra("healingId"));
    }

    @Test
    public void aVisitWithoutOpenPlansIsDeleted() {
        open("DS3004", "郑丽华");
        // Calls the long-click listener directly; only the position, 0, is passed in a usable
        // form, as view and id are null and 0.
        visits.getOnItemLongClickListener().onItemLongClick(visits, null, 0, 0);
        // The positive button of the confirm dialog goes ahead with the delete.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Two waits, because the store loses the visit when the request is handled, while the list
        // drops its row only once the answer has come back.
        waitUntil(() -> server.store().byId("healings", "HL4003").isEmpty());
        waitUntil(() -> rows() == 0);
    }

    @Test
    public void aVisitWithOpenPlansIsKept() {
        open("DS3001", "李建国");
        visits.getOnItemLongClickListener().onItemLongClick(visits, null, 0, 0);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Only a non-empty toast is required; its wording is not checked.
        waitUntil(() -> latestToast() != null && !latestToast().isEmpty());
        assertTrue(server.store().byId("healings", "HL4001").isPresent());
        // The row is still listed after the refused delete.
        assertEquals(1, rows());
    }
}
