/*
 * Before each test the store is reset and MainScreens.logInAsLinShuyuan writes the login state;
 * after each, MainScreens.logOut ends the main screens opened and clears that state.
 * MainScreens.openMainScreen starts the splash, lets its delay pass and builds MainActivity from
 * the intent the splash started. Answers from the backend arrive on other threads, so checks go
 * through MainScreens.waitUntil, which runs the main looper until the condition holds or fails the
 * test after 15 seconds. One test walks the tabs; the other puts a newer app version in the store
 * and expects the update dialog.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.workbench.WorkbenchFragment;

/** The main screen a logged-in doctor lands on, with its four tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class MainScreenTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
    }

    @After
    public void logOut() {
        MainScreens.logOut();
    }

    @Test
    public void aLoggedInDoctorLandsOnTheWorkbenchAndEachTabShowsItsPage() {
        MainActivity main = MainScreens.openMainScreen();
        // Page 2, the workbench, is the page the main screen opens on.
        assertEquals(2, main.mViewPager.getCurrentItem());
        Fragment workbench = main.fragments.get(2);
        assertTrue(workbench instanceof WorkbenchFragment);
        waitUntil("the workbench's entries", () -> shows(workbench.getView(), "系统提醒"));
        ViewGroup tabs = main.findViewById(R.id.bottomTabView);
        // The workbench tab counts the unread messages of the entries shown: a system reminder, an abnormal reading, a
        // consultation notice and two contracts waiting for audit; not the surgery not yet opened, whose reminder he
        // has switched off.
        waitUntil("the unread count", () -> "5".contentEquals(((TextView) tabs.getChildAt(2).findViewById(R.id.tv_num)).getText()));

        // Patients, experts, me: each tab brings its page with the doctor's own data.
        String[] shownOnTab = {"郑丽华", "何嘉宁", "林书远"};
        // The tabs to visit, paired by position with shownOnTab; tab 2 was checked above.
        int[] tab = {0, 1, 3};
        for (int i = 0; i < tab.length; i++) {
            tabs.getChildAt(tab[i]).performClick();
            // Runs the main looper so the page switch and the new fragment's resume happen before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[i], main.mViewPager.getCurrentItem());
            Fragment page = main.fragments.get(tab[i]);
            String text = shownOnTab[i];
            try {
                waitUntil(text + " on tab " + tab[i], () -> page.isResumed() && shows(page.getView(), text));
            } catch (AssertionError e) {
                // Rethrows with all the texts the page shows, so a failure tells what is there
                // instead.
                throw new AssertionError(e.getMessage() + ", it shows " + MainScreens.texts(page.getView()));
            }
        }
    }

    @Test
    public void aNewerVersionOfTheAppIsOfferedOnTheMainScreen() {
        // The version record the backend serves to the update check.
        JsonObject newer = new JsonObject();
        newer.addProperty("platform", "2");
        newer.addProperty("version", "1.1.0");
        newer.addProperty("version_desc", "随访提醒优化");
        newer.addProperty("force_up", "0");
        newer.addProperty("download_url", "http://localhost/app/followup-1.1.0.apk");
        newer.addProperty("releasedAt", System.currentTimeMillis());
        server.store().insert("appVersions", "V", newer);

        MainScreens.openMainScreen();
        // The dialog must be the latest one shown, still showing, and hold the exact prompt with
        // the new version number.
        waitUntil("the update offer", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && MainScreens.find(dialog.getWindow().getDecorView(), "发现新版本1.1.0，是否更新？") != null;
        });
    }
}
