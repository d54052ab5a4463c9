/*
 * Checks that the service-management screen, once a doctor id is set as logged in, fills its
 * status rows from the shared backend server, or shows its empty page when the doctor offers
 * nothing. The backend starts once per class and its store is reset before each test, so both
 * tests start from the same seed. Each test builds the activity, polls until the asynchronous
 * answer has reached one view, and only then asserts on the others.
 */
package com.fenrivan.followup.view.video_consultation;

import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Service management: the rows the platform shows the doctor, each with whether it is open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceManageActivityTest {

    /**
     * Started once in startBackend and shared by every test in the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        // Resetting before each test keeps one test's changes out of the next.
        server.store().reset();
    }

    private static String text(ServiceManageActivity activity, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachOfferedServiceWithItsState() {
        loggedInAs("D1000001");
        ServiceManageActivity activity = Robolectric.buildActivity(ServiceManageActivity.class).setup().get();
        // The graphic row turning to the opened text is the sign that the answer has been applied;
        // the phone and video rows are read only after it, since before it the answer has not
        // filled them.
        waitUntil(() -> activity.getString(R.string.opened).equals(text(activity, R.id.tv_graphic_status)));
        assertEquals(activity.getString(R.string.not_open), text(activity, R.id.tv_phone_status));
        assertEquals(activity.getString(R.string.not_open), text(activity, R.id.tv_video_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_video_consultation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void withNoServiceOfferedShowsTheEmptyPage() {
        loggedInAs("D1000002");
        ServiceManageActivity activity = Robolectric.buildActivity(ServiceManageActivity.class).setup().get();
        // With nothing offered, the empty page turning visible marks the loaded answer, after
        // which the scroll view must be gone.
        waitUntil(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView).getVisibility());
    }
}
