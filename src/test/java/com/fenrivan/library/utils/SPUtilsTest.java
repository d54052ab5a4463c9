/*
 * Checks SPUtils on the Robolectric application context: a boolean, a string and a string list are
 * stored, read back, and gone after clear. A second test shows that PrefManager's user name
 * survives SPUtils.clear and is removed only by PrefManager.clear.
 */
package com.fenrivan.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's preferences: values come back in the type of the default asked with, and clear wipes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackInTheDefaultsTypeUntilCleared() {
        SPUtils.put(context, "pFlag", true);
        SPUtils.put(context, "last_login_date", "2026-12-16");
        SPUtils.putList(context, Arrays.asList("r1", "r2"), "chat_list");

        // get returns the type of its default, so passing false yields a Boolean that equals the
        // boxed true.
        assertEquals(true, SPUtils.get(context, "pFlag", false));
        assertEquals("2026-12-16", SPUtils.getString(context, "last_login_date", ""));
        assertEquals(Arrays.asList("r1", "r2"), SPUtils.getList(context, "chat_list"));

        SPUtils.clear(context);

        assertEquals(false, SPUtils.get(context, "pFlag", false));
        assertEquals("", SPUtils.getString(context, "last_login_date", ""));
        // After clear, a list key reads as an empty list, not null.
        assertEquals(Collections.emptyList(), SPUtils.getList(context, "chat_list"));
    }

    @Test
    public void theUserNameSurvivesClearingThePreferences() {
        PrefManager.saveUsername(context, "13800000001");
        SPUtils.clear(context);
        // The name is still there, so SPUtils.clear does not wipe what PrefManager stores.
        assertEquals("13800000001", PrefManager.getUsername(context));
        PrefManager.clear(context);
        assertEquals("", PrefManager.getUsername(context));
    }
}
