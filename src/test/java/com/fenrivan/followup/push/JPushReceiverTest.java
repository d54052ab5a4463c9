package com.fenrivan.followup.push;

import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.NotificationMessage;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.MainScreens;
import com.fenrivan.followup.view.SplashActivity;
import com.fenrivan.followup.view.workbench.ConsultationNoticeDetailActivity;
import com.fenrivan.library.utils.SPUtils;

/** A push notification the doctor taps opens the screen of what it tells of. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class JPushReceiverTest {

    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        app = RuntimeEnvironment.getApplication();
        MainScreens.logInAsLinShuyuan();
    }

    @Test
    public void aConsultationNoticeOpensWithTheNotice() {
        new JPushReceiver().onNotifyMessageOpened(app, notification("{\"codeId\":\"HZTZ\",\"id\":\"CN001\"}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsultationNoticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity notice = Robolectric.buildActivity(ConsultationNoticeDetailActivity.class, opened).setup().get();
        TextView sender = notice.findViewById(R.id.tvSender);
        waitUntil("the notice", () -> sender.getText().length() > 0);
        assertEquals("周敏", sender.getText().toString());
    }

    @Test
    public void aNotificationTappedOnAnotherDayThanTheLoginAsksToLogInAgain() {
        SPUtils.INSTANCE.put(app, "last_login_date", "2000-01-01");
        new JPushReceiver().onNotifyMessageOpened(app, notification("{\"codeId\":\"HZTZ\",\"id\":\"CN001\"}"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.INSTANCE.getString(app, "doctor", ""));
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = 1;
        message.notificationExtras = extras;
        return message;
    }
}
