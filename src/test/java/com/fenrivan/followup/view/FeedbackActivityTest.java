/*
 * Each test resets the store, writes the login state with MainScreens.logInAsLinShuyuan, builds
 * FeedbackActivity and waits for its conversation list before sending anything; MainScreens.logOut
 * clears that state after each test. send types the text, lets the main looper run two seconds of
 * its clock, then taps send. A sent feedback is checked in two places: the row count of the list
 * and the "feedbacks" collection of the backend store.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.ConsultScreens.leftBeforeItsToken;
import static com.fenrivan.followup.view.ConsultScreens.socketOf;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Feedback: the doctor's message is kept and shown under the greeting; an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class FeedbackActivityTest {

    /**
     * Started once for the class in startBackend; each test resets only its store.
     */
    private static BackendServer server;
    private FeedbackActivity feedback;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void open() {
        server.store().reset();
        MainScreens.logInAsLinShuyuan();
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The conversation loads first (its greeting at least); a feedback sent before its answer would race it.
        ListView list = feedback.findViewById(R.id.lv_data);
        // More than zero rows means the greeting has arrived, so the conversation's own load
        // cannot land after a send and replace the list.
        waitUntil("the conversation", () -> list.getAdapter().getCount() > 0);
    }

    @After
    public void logOut() {
        MainScreens.logOut();
    }

    private void send(String text) {
        ((EditText) feedback.findViewById(R.id.et_content)).setText(text);
        // Lets main-looper tasks posted with a delay of up to two seconds run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        feedback.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void aFeedbackIsKeptAndShown() {
        send("随访表单打不开");
        ListView list = feedback.findViewById(R.id.lv_data);
        // Two rows are the greeting plus the feedback just sent.
        waitUntil("the conversation", () -> list.getAdapter().getCount() == 2);
        // The typed text must be the content of the first reply of the first stored feedback.
        assertEquals("随访表单打不开", Store.text(server.store().all("feedbacks").get(0)
                .getAsJsonArray("replies").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        send("");
        // An empty text must raise the no-empty toast and leave the store with no feedback.
        assertEquals(feedback.getString(R.string.expert_chat_reply_content_no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().all("feedbacks").size());
    }

    @Test
    public void leavingBeforeTheChatTokenLeavesNoSocket() throws Exception {
        // The first screen has its socket once its token has come; a second FeedbackActivity that
        // leftBeforeItsToken leaves before its token must have none.
        waitUntil("the first screen's socket", () -> socketOf(feedback) != null);
        assertNull(socketOf(leftBeforeItsToken(FeedbackActivity.class, null)));
    }
}
