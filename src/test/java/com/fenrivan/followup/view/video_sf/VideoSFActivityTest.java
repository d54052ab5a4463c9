/*
 * Drives the video follow-up management screen against the shared backend server. Each test resets
 * the store and logs in, sets video labels on dossiers through ApiManager, then opens the screen
 * and checks the list in its first tab. The activity is then recreated, as a rotation would do,
 * and reflection on RxBusNew's subscriber map checks that the number of CallTimeMessage listeners
 * is the same afterwards. Screens passed to keep are closed by closeAll after each test.
 */
package com.fenrivan.followup.view.video_sf;

import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.keep;
import static com.fenrivan.followup.view.ConsultScreens.logIn;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.util.RxBusNew;
import com.fenrivan.followup.view.workbench.video.CallTimeMessage;
import com.fenrivan.library.api.BizContent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 视频随访管理: the team's patients whose video follow-up the doctor switched on wait in the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class VideoSFActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
        // Logging in comes after the reset, so the login runs against the freshly seeded store.
        logIn("13800000001", "follow123");
    }

    @After
    public void closeScreens() {
        // Closes the screens the test handed to keep.
        closeAll();
    }

    /**
     * Sets one dossier's video label through the app's own ApiManager call and polls until the
     * observable has emitted an answer; the type string is passed through unchanged.
     */
    private static void videoFollowUp(String dossierId, String type) {
        Map<String, String> body = new HashMap<>();
        body.put("dossierId", dossierId);
        body.put("type", type);
        // A one-element array is used because the lambda may only capture effectively final locals
        // but must still flip the flag.
        boolean[] done = {false};
        ApiManager.setCsmVideoLabel(new BizContent(body)).subscribe(answer -> done[0] = true);
        // If the call errors instead of emitting, the subscriber never sets the flag, so the wait
        // can only end by waitUntil's own limit.
        waitUntil(() -> done[0]);
    }

    /** How many listeners the bus holds for the end of a call. */
    @SuppressWarnings("unchecked")
    private static int callListeners() throws ReflectiveOperationException {
        // Reads RxBusNew's private subjectMapper field by reflection; its map is looked up here by
        // the event class's name.
        Field subjects = RxBusNew.class.getDeclaredField("subjectMapper");
        subjects.setAccessible(true);
        List<?> listening = ((Map<Object, List<?>>) subjects.get(RxBusNew.getInstance())).get(CallTimeMessage.class.getName());
        // A missing entry for the key means nobody listens, which counts as zero.
        return listening == null ? 0 : listening.size();
    }

    @Test
    public void thePatientsSwitchedOnWaitForAVideoFollowUp() throws ReflectiveOperationException {
        // Three label calls over two dossiers, one of them set twice with different types; the
        // screen is then expected to list exactly one patient.
        videoFollowUp("DS3002", "0");
        videoFollowUp("DS3001", "0");
        videoFollowUp("DS3001", "1");
        ActivityController<VideoSFActivity> screen = keep(Robolectric.buildActivity(VideoSFActivity.class).setup());
        // The RecyclerView is searched inside the view pager, so findViewById returns the first
        // list in the pager's view tree.
        RecyclerView pending = screen.get().findViewById(R.id.mViewPager).findViewById(R.id.recyclerView);
        // Waits for exactly one row before comparing names, since the list fills asynchronously.
        waitUntil(() -> rows(pending, R.id.tv_patient_name).size() == 1);
        assertEquals(Arrays.asList("孙秀兰"), texts(rows(pending, R.id.tv_patient_name), R.id.tv_patient_name));

        // Turned (the screen recreated): the pages come back, each with its own list, and the old
        // pages no longer listen for the end of a call.
        int listening = callListeners();
        // The count is taken before recreation; if the destroyed pages kept their subscriptions
        // next to those of the new pages, the count after would be larger.
        screen.recreate();
        // After recreate, screen.get() returns the new activity instance, so its list is looked up
        // afresh instead of reusing pending, which belongs to the destroyed one.
        RecyclerView again = screen.get().findViewById(R.id.mViewPager).findViewById(R.id.recyclerView);
        waitUntil(() -> rows(again, R.id.tv_patient_name).size() == 1);
        assertEquals(Arrays.asList("孙秀兰"), texts(rows(again, R.id.tv_patient_name), R.id.tv_patient_name));
        // Equal counts mean the old pages removed as many listeners as the new pages added.
        assertEquals(listening, callListeners());
    }
}
