/*
 * Opens QRCodeActivity as a chosen doctor and team and checks which QR codes it offers. open()
 * sets the login and the team id in LocalCache before building the activity, because the screen
 * reads them during setup. The tab count arrives from the backend after setup, so each test waits
 * until there is at least one tab. Doctor D1000001 of team T001 gets two tabs, starting on the
 * second; D1000003 of team T003 gets only the joining code.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.library.common.LocalCache;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The doctor's QR codes from the "me" tab: the code patients scan to join the doctor's team, and,
 * while one of the doctor's consultation services is on, the code to consult the doctor online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class QRCodeActivityTest {

    /**
     * Held so each test can reset the store before the screen asks for the doctor's data.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
        // The utility library's Utils must know the application before any of its helpers are
        // called.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private QRCodeActivity open(String doctorId, String teamId) {
        loggedInAs(doctorId);
        // Set before the build, because the activity reads the team during setup.
        LocalCache.Companion.getInstance().setTeamId(teamId);
        return Robolectric.buildActivity(QRCodeActivity.class).setup().get();
    }

    private static String text(QRCodeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDoctorWithAConsultationServiceShowsBothCodes() {
        QRCodeActivity activity = open("D1000001", "T001");
        SegmentTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Polled because tabs are added only once the doctor's services have been fetched.
        waitUntil(() -> tabs.getTabCount() > 0);

        assertEquals("林书远", text(activity, R.id.tvName));
        // Department and title on one line, with the hospital after a newline.
        assertEquals("心血管内科 主任医师\n滨江市第一人民医院", text(activity, R.id.tvDoctorInfo));
        // Sharing is enabled once a code is shown.
        assertTrue(activity.findViewById(R.id.llShare).isEnabled());
        assertEquals(2, tabs.getTabCount());
        // The consultation code is shown first.
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(activity.getString(R.string.qr_online_ask), text(activity, R.id.tvQRLabel));
    }

    @Test
    public void withoutAServiceOnlyTheJoiningCodeIsShown() {
        QRCodeActivity activity = open("D1000003", "T003");
        SegmentTabLayout tabs = activity.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() > 0);

        // One tab, labelled with the joining string, shows when the doctor has no consultation
        // service on.
        assertEquals(1, tabs.getTabCount());
        assertEquals(activity.getString(R.string.qr_join_in_sf), text(activity, R.id.tvQRLabel));
    }
}
