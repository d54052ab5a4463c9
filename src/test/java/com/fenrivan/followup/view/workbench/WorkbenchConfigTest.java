/*
 * Checks the workbench settings screen against a shared in-process backend whose store is reset
 * before each test, with the cached doctor and team ids choosing which seeded settings the screen
 * loads. The test waits for the daily list rvTwo to fill, flips the first row's toggle, saves, and
 * reads the configData string from the result intent. It then opens the screen again to see the
 * saved state come back. Helpers lay the RecyclerView out by hand so its rows have view holders,
 * and poll the main looper until a condition holds or fifteen seconds pass.
 */
package com.fenrivan.followup.view.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.library.common.LocalCache;

/** The workbench settings screen: the doctor turns workbench functions on or off for the team and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class WorkbenchConfigTest {

    /**
     * Started once for the class by startShared; only its store is reset between tests.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void seedData() {
        // Reset comes before the cache ids are set, so each run starts from the seeded toggles
        // rather than from what an earlier run saved.
        server.store().reset();
        LocalCache.getInstance().setDoctorId("D1000001");
        LocalCache.getInstance().setTeamId("T001");
    }

    @Test
    public void aFunctionTurnedOffIsSavedAndLeftOutOfTheWorkbench() {
        Activity activity = Robolectric.buildActivity(WorkbenchConfigActivity.class).setup().get();
        RecyclerView daily = activity.findViewById(R.id.rvTwo);
        // The adapter fills only after the server answers, so positions 0 to 2 are read only once
        // three rows exist.
        waitForRows(daily, 3);
        // The seed has the surgery reminder off for D1000001 in T001; the others are on.
        assertFalse(toggle(daily, 2).isChecked());
        assertEquals("危急值", ((TextView) row(daily, 0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(toggle(daily, 0).isChecked());

        // Turns the first row, named and checked on just above, to off; this is the change the
        // save must carry.
        toggle(daily, 0).performClick();
        // The save button drops a click within a second of the last one (of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.findViewById(R.id.btnComplete).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The screen finishes after the save is answered, so the result code and intent are read
        // only after this wait.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String config = shadow.getResultIntent().getStringExtra("configData");
        // configData is checked by substring, so only which keys appear matters, not their values
        // or order.
        assertTrue(config.contains("docFormStatus"));
        assertFalse(config.contains("dangerStatus"));
        assertFalse(config.contains("surgicalStatus"));

        // Opened again, the screen shows what was saved.
        Activity again = Robolectric.buildActivity(WorkbenchConfigActivity.class).setup().get();
        RecyclerView dailyAgain = again.findViewById(R.id.rvTwo);
        waitForRows(dailyAgain, 3);
        // The first row comes back off and the second on, read from a fresh activity after the
        // save.
        assertFalse(toggle(dailyAgain, 0).isChecked());
        assertTrue(toggle(dailyAgain, 1).isChecked());
    }

    /**
     * Reaches the row through row(), which lays the list out first so the holder exists.
     */
    private static ToggleButton toggle(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tb_config_status);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels makes the list create holders for its
        // rows; a position without a holder gives null and the line below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForRows(RecyclerView list, int expected) {
        // Uses >= so extra rows still end the wait; the idle afterwards runs the binding posted on
        // the main looper.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= expected);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) {
        // A fifteen-second wall-clock deadline; each round idles the main looper to deliver
        // callbacks, then sleeps 20 ms so the server's answer can arrive.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // Once the deadline passes with the condition still false, the test fails with this
            // message.
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
