/*
 * Checks adding an expert under Robolectric against a backend started once per class, whose store
 * is reset before each test. Screens opened through the helpers are closed after each test. The
 * first test goes from the main screen's second tab through its add menu dialog to the add-expert
 * screen. There it searches and confirms an add, checks the friends record in the store, then
 * resumes the tab to see the list refreshed. The second test opens the search screen directly for
 * a doctor who already has every candidate as an expert, and checks that no add button is visible.
 */
package com.fenrivan.followup.view.expert;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.keep;
import static com.fenrivan.followup.view.ConsultScreens.open;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.MainActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Adding an expert: from the expert tab's menu, search, add; back on the tab the new expert is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AddExpertActivityTest {

    private static BackendServer server;

    /**
     * Closes the screens opened or kept through the helpers, so one test's activities do not keep
     * running into the next.
     */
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

    @Test
    public void aDoctorFoundBySearchIsAddedAndListedOnTheExpertTab() {
        // 周敏 (D1000002) has no experts yet.
        logIn("13800000002", "follow456");
        // The controller is kept rather than only its activity, so the test can drive the main
        // screen's lifecycle by hand later.
        ActivityController<MainActivity> mainScreen = keep(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = mainScreen.get();
        // Page index 1 and fragments.get(1) must refer to the same page, the expert tab.
        main.mViewPager.setCurrentItem(1);
        View tab = main.fragments.get(1).getView();
        click(tab.findViewById(R.id.iv_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_expert));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddExpertActivity.class.getName(), next.getComponent().getClassName());
        // Pause and stop stand for leaving the main screen for the add screen. The restart and
        // resume further down bring it back so the tab reloads its list.
        mainScreen.pause().stop();

        AddExpertActivity add = open(AddExpertActivity.class, next);
        RecyclerView found = add.findViewById(R.id.recyclerView);
        // At least two candidates must have loaded before searching, so that the first load's
        // answer cannot race the search answer and overwrite it.
        waitUntil(() -> found.getAdapter().getItemCount() >= 2);
        ((EditText) add.findViewById(R.id.et_search)).setText("何");
        click(add.findViewById(R.id.tv_search));
        // rows() keeps only the rows that contain an add button, meaning doctor rows. The search
        // for the single character must narrow them to exactly one match.
        waitUntil(() -> texts(rows(found, R.id.iv_add), R.id.tv_doctor_name).equals(Collections.singletonList("何嘉宁")));

        View row = rows(found, R.id.iv_add).get(0);
        click(row.findViewById(R.id.iv_add));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // A hidden add button on the row marks the add as done on screen. Only after that is the
        // store checked.
        waitUntil(() -> rows(found, R.id.iv_add).get(0).findViewById(R.id.iv_add).getVisibility() != View.VISIBLE);
        // The store is read under its own monitor, the lock these tests take around every store
        // access.
        synchronized (server.store()) {
            // Exactly one friends record is required, so a duplicated add fails as surely as a
            // missing one.
            assertTrue(server.store().where("friends", f -> "D1000002".equals(Store.text(f, "doctorId"))
                    && "D1000003".equals(Store.text(f, "friendId"))).size() == 1);
        }

        add.finish();
        mainScreen.restart().resume();
        RecyclerView experts = tab.findViewById(R.id.recyclerView);
        // The adapter holds two items while only one row has a doctor name, so the names are
        // checked through rows() and not by the item count.
        waitUntil(() -> experts.getAdapter().getItemCount() == 2);
        List<View> doctors = rows(experts, R.id.tv_doctor_name);
        assertEquals(Collections.singletonList("何嘉宁"), texts(doctors, R.id.tv_doctor_name));
    }

    @Test
    public void expertsAlreadyAddedOfferNoAddButton() {
        // 林书远 (D1000001) has both other approved doctors as experts already.
        logIn("13800000001", "follow123");
        // Opened directly, without the menu path and with no extras.
        AddExpertActivity add = open(AddExpertActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddExpertActivity.class));
        RecyclerView found = add.findViewById(R.id.recyclerView);
        // Exactly two candidate rows; the loop below then requires every add button to be hidden.
        waitUntil(() -> rows(found, R.id.iv_add).size() == 2);
        for (View row : rows(found, R.id.iv_add)) {
            assertNotEquals(View.VISIBLE, row.findViewById(R.id.iv_add).getVisibility());
        }
    }
}
