/*
 * Robolectric test that opens the surgery detail screen for a logged-in doctor against an
 * in-process backend and checks that the stored surgery record's read flag goes from "0" to "1".
 * The backend is started once for the class; before each test its store is reset, MMKV is
 * initialized and the doctor id is written to the local cache, and only then is the screen built.
 * The flag is not asserted right after setup: the test polls the store while draining the main
 * looper until the flag changes or 15 seconds pass.
 */
package com.fenrivan.followup.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.library.common.LocalCache;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor opens a surgery from its notice: the notice counts as read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurgicalDetailActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Started once for all tests in the class; isolation between tests comes from resetting
        // its store, not from restarting it.
        server = BackendServer.startShared();
    }

    @Before
    public void loggedInDoctor() {
        server.store().reset();
        // Runs before setDoctorId, so the cache is set up before the doctor id is stored in it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LocalCache.getInstance().setDoctorId("D1000001");
    }

    @Test
    public void openingASurgeryMarksItsNoticeRead() {
        // Precondition: the reset store holds SG5001 unread, so a later "1" can only come from
        // opening the screen.
        assertEquals("0", read("SG5001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurgicalDetailActivity.class)
                .putExtra("sugId", "SG5001");
        Robolectric.buildActivity(SurgicalDetailActivity.class, intent).setup();
        waitUntil(() -> "1".equals(read("SG5001")));
    }

    private static String read(String surgeryId) {
        // byId returns an Optional; get() fails the test with NoSuchElementException if the reset
        // store has no such surgery.
        return Store.text(server.store().byId("surgeries", surgeryId).get(), "read");
    }

    /**
     * Checks done about every 20 ms and throws AssertionError once 15000 ms have passed without it
     * becoming true.
     */
    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            // Runs whatever is queued on the main looper, such as callbacks posted when a server
            // reply arrives, before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
