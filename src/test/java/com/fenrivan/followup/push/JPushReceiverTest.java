/*
 * Checks that tapping a push notification opens the matching screen for a logged-in doctor. The
 * backend store is reset and the doctor logged in before each test, and the screens are closed and
 * the session ended after. Most tests call JPushReceiver.onNotifyMessageOpened directly with a
 * NotificationMessage built by notification(), then read the next started Intent from the shadow
 * application. One test instead broadcasts the opened action to the receiver that the manifest
 * registers, so the whole route into the order screen and its reply is exercised.
 */
package com.fenrivan.followup.push;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.AppStart;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.ConsultScreens;
import com.fenrivan.followup.view.MainActivity;
import com.fenrivan.followup.view.MainScreens;
import com.fenrivan.followup.view.SplashActivity;
import com.fenrivan.followup.view.office.PhotoTextActivity;
import com.fenrivan.followup.view.workbench.ConsultationNoticeDetailActivity;
import com.fenrivan.library.utils.SPUtils;

/** A push notification the doctor taps opens the screen of what it tells of. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class JPushReceiverTest {

    /**
     * Kept so logIn can reset its store before each test.
     */
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        // Runs before logging in, so each test starts from the backend's starting data.
        server.store().reset();
        app = RuntimeEnvironment.getApplication();
        MainScreens.logInAsLinShuyuan();
    }

    @After
    public void logOut() {
        // Screens are closed before logging out, so no open activity outlives the session.
        ConsultScreens.closeAll();
        MainScreens.logOut();
    }

    @Test
    public void aConsultationNoticeOpensWithTheNotice() {
        new JPushReceiver().onNotifyMessageOpened(app, notification("{\"codeId\":\"HZTZ\",\"id\":\"CN001\"}"));
        // getNextStartedActivity consumes the Intent, so each test can read it only once.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsultationNoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is built from the very Intent the receiver started, so the id in the push
        // extras reaches the screen.
        Activity notice = Robolectric.buildActivity(ConsultationNoticeDetailActivity.class, opened).setup().get();
        TextView sender = notice.findViewById(R.id.tvSender);
        // The sender is filled in only after the notice loads from the backend, so the test waits
        // for non-empty text.
        waitUntil("the notice", () -> sender.getText().length() > 0);
        assertEquals("周敏", sender.getText().toString());
    }

    /** The host hands the tapped notification to the receiver the manifest declares for its messages. */
    @Test
    public void aTappedOrderNotificationOpensTheOrderWhereTheReplyShows() {
        // Queries the package manager for the receiver that takes the push library's message
        // action for this package, then takes the first match.
        Intent messages = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        String receiver = app.getPackageManager().queryBroadcastReceivers(messages, 0).get(0).activityInfo.name;
        // The broadcast targets that class explicitly and carries the push extras as EXTRA_EXTRA,
        // as the host delivers a tapped notification.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClassName(app, receiver)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"codeId\":\"CFSH\",\"orderNo\":\"TW0003\",\"status\":\"1\"}"));
        // The broadcast is handled asynchronously; peek leaves the Intent in place so the next
        // line can still take it.
        waitUntil("the order opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        PhotoTextActivity order = ConsultScreens.open(PhotoTextActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView list = order.findViewById(R.id.recyclerView);
        // Before replying, the order shows one row: the patient's question.
        waitUntil("the patient's question", () -> rows(list, R.id.ll_user).size() == 1);

        ((EditText) order.findViewById(R.id.et_content)).setText("先测一周血压再调整");
        click(order.findViewById(R.id.tv_send));
        // Sending appends a second row, whose doctor text must equal what was typed.
        waitUntil("the reply", () -> rows(list, R.id.ll_user).size() == 2);
        TextView reply = rows(list, R.id.ll_user).get(1).findViewById(R.id.tv_doctor_content);
        assertEquals("先测一周血压再调整", reply.getText().toString());
    }

    /** A call notification brings the main screen up (the system reports the shown screen's task, as a phone does). */
    @Test
    public void aCallNotificationBringsTheMainScreenUp() {
        // Registers the shown main screen's task first, so the receiver has a running task to
        // bring forward.
        AppStart.reportTask(MainScreens.openMainScreen());
        new JPushReceiver().onNotifyMessageOpened(app, notification("{\"messageType\":\"VC\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationTappedOnAnotherDayThanTheLoginAsksToLogInAgain() {
        // A stored login date other than today makes the tap send the doctor back to the splash
        // screen.
        SPUtils.INSTANCE.put(app, "last_login_date", "2000-01-01");
        new JPushReceiver().onNotifyMessageOpened(app, notification("{\"codeId\":\"HZTZ\",\"id\":\"CN001\"}"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored doctor entry is cleared as well, so the next start asks for a login.
        assertEquals("", SPUtils.INSTANCE.getString(app, "doctor", ""));
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        // The id is fixed at 1; only the extras JSON differs between tests.
        message.notificationId = 1;
        message.notificationExtras = extras;
        return message;
    }
}
