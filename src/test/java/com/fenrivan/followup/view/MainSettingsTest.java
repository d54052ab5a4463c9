/*
 * Robolectric tests that drive the settings and main screens against a shared in-process backend
 * whose store is reset before each test. Each test starts from a doctor logged in through
 * MainScreens. Afterwards the local default-page flag is cleared and the doctor is logged out, so
 * no later test inherits either. Screens load their data asynchronously, so the tests seed or read
 * the backend store and then poll with waitUntil rather than asserting at once.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.common.Local;
import cn.com.dorlatec.me.view.setting.SettingActivity;

/** The doctor's settings as reached from the main screen: the default follow-up page read back, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class MainSettingsTest {

    /**
     * Started once for the class and shared by every test; tests are kept apart by store().reset()
     * in logIn, not by a fresh server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        // The reset comes before the login so the login reads seeded records and not ones an
        // earlier test changed.
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
    }

    @After
    public void logOut() {
        // Local.INSTANCE outlives a single test, and theSavedDefaultPageReachesTheSettingsSwitch
        // leaves this flag true, so it is cleared here for the next test.
        Local.INSTANCE.setDefaultSf(false);
        MainScreens.logOut();
    }

    @Test
    public void theSavedDefaultPageReachesTheSettingsSwitch() {
        // The backend field is set to "0" and the local flag to false. The only way isDefaultSf
        // can then turn true is for the main screen to read the field back from the backend.
        server.store().byId("doctors", "D1000001").get().addProperty("csmPageDefaulted", "0");
        Local.INSTANCE.setDefaultSf(false);
        MainScreens.openMainScreen();
        waitUntil("the default page choice", Local.INSTANCE::isDefaultSf);
        // The settings screen is built only after the flag has changed, so its switch shows the
        // value that was read back.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(settings.<SwitchButton>findViewById(R.id.sb_default_sf).isChecked());
    }

    @Test
    public void loggingOutReachesTheMainScreenWhichOpensTheLogin() throws Exception {
        MainActivity main = MainScreens.openMainScreen();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idles the main looper for two seconds so the settings screen's pending startup work is
        // done before exit is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settings.findViewById(R.id.tv_exit).performClick();
        // Polls the backend doctor record until loginStatus is "0", showing that the exit reached
        // the backend before the intents are checked.
        waitUntil("the stand-in told", () -> "0".equals(Store.text(server.store().byId("doctors", "D1000001").get(), "loginStatus")));

        // The exit goes to the main screen, the one instance of its task, so it arrives as a new intent.
        Intent exit = shadowOf(settings).getNextStartedActivity();
        // The exit intent is only recorded, not delivered, so the test delivers it to the main
        // screen itself.
        ComponentName target = exit.getComponent();
        assertEquals(MainActivity.class.getName(), target.getClassName());
        // The manifest's single-task launch mode is why the running MainActivity receives the exit
        // through onNewIntent instead of a new instance being created.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(target, 0).launchMode);
        // Hands the recorded intent to the existing main screen, as the system would for a
        // single-task activity.
        main.onNewIntent(exit);
        assertEquals(cn.com.dorlatec.me.view.account.LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDoctorsOwnMeTabOffersServicesAndBill() {
        // 何嘉宁 instead of 林书远.
        LocalCache.getInstance().setDoctorId("D1000003");
        // The doctor JSON saved under "doctor" names the same doctor_id as the cache, so both
        // sources agree on D1000003.
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "doctor", "{\"doctor_id\":\"D1000003\",\"unified_user_id\":\"U1003\","
                + "\"name\":\"何嘉宁\",\"hospital_id\":\"H002\",\"phone\":\"13800000003\",\"default_dep_id\":\"T003\"}");
        MainActivity main = MainScreens.openMainScreen();
        ((ViewGroup) main.findViewById(R.id.bottomTabView)).getChildAt(3).performClick();
        waitUntil("服务管理 and 我的账单", () -> shows(main.fragments.get(3).getView(), "服务管理")
                && shows(main.fragments.get(3).getView(), "我的账单"));
    }
}
