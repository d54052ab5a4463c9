/*
 * Checks that MyApplication.onCreate keeps stored preferences when the stored login date is today,
 * and clears them when it is another day. The test calls onCreate again itself after setting the
 * date, since the start Robolectric performs happens before the test can write anything.
 */
package com.fenrivan.followup.base;

import static org.junit.Assert.assertEquals;

import com.fenrivan.library.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The day-change clean-up MyApplication applies when the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class MyApplicationTest {

    @Test
    public void storageIsKeptOnTheLoginDayAndWipedOnAnotherDay() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Formatted with the same yyyy-MM-dd pattern as the stored date, so the two compare equal
        // on the same day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SPUtils.INSTANCE.put(app, "last_login_date", today);
        SPUtils.INSTANCE.put(app, "remembered", "D1000001");
        // Runs TestMyApplication's onCreate a second time on the same instance, which calls
        // Utils.init and then MyApplication's start logic.
        app.onCreate();
        assertEquals("D1000001", SPUtils.INSTANCE.getString(app, "remembered", ""));

        SPUtils.INSTANCE.put(app, "last_login_date", "2000-01-01");
        app.onCreate();
        assertEquals("", SPUtils.INSTANCE.getString(app, "remembered", ""));
        // The clean-up also clears the login date itself, not only the other keys.
        assertEquals("", SPUtils.INSTANCE.getString(app, "last_login_date", ""));
    }
}
