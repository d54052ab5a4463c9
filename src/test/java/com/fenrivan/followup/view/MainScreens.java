package com.fenrivan.followup.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;

/** What the main-screen tests share: a doctor left logged in, the main screen, waiting for answers. */
public final class MainScreens {

    private MainScreens() {
    }

    /**
     * What a login today leaves behind (LoginActivity and AppRouterImpl.onLoginSuccess): the doctor
     * under "doctor", the login day, the doctor and team in LocalCache; the privacy terms accepted.
     */
    public static void logInAsLinShuyuan() {
        Application app = RuntimeEnvironment.getApplication();
        LocalCache.getInstance().setHasAgreedPrivacy(true);
        LocalCache.getInstance().setDoctorId("D1000001");
        LocalCache.getInstance().setTeamId("T001");
        app.getSharedPreferences("first_open", 0).edit().putBoolean("is_first_open", false).commit();
        SPUtils.INSTANCE.put(app, "last_login_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        SPUtils.INSTANCE.put(app, "doctor", "{\"doctor_id\":\"D1000001\",\"unified_user_id\":\"U1001\",\"name\":\"林书远\","
                + "\"hospital_id\":\"H001\",\"phone\":\"13800000001\",\"default_dep_id\":\"T001\","
                + "\"teams\":[{\"online_dep_id\":\"T001\",\"dep_name\":\"心内科随访团队\"}]}");
    }

    /**
     * Undoes logInAsLinShuyuan for the tests that follow: LocalCache keeps its store across tests, and
     * an accepted privacy notice would make every later MyApplication start the SDKs.
     */
    public static void logOut() {
        // The main screens opened end as on leaving the app, so none of their requests runs on into the next test.
        for (org.robolectric.android.controller.ActivityController<?> opened : OPENED) {
            opened.pause().stop().destroy();
        }
        OPENED.clear();
        LocalCache.getInstance().setHasAgreedPrivacy(false);
        LocalCache.getInstance().setDoctorId("");
        LocalCache.getInstance().setTeamId("");
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** The main screen as a logged-in doctor opens the app: the splash hands over to it. */
    public static MainActivity openMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(SplashActivity.SPLASH_DISPLAY_LENGTH));
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue("the splash opened " + next, next != null
                && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        OPENED.add(main);
        return main.get();
    }

    /** Taps the workbench entry named name on the main screen and gives the screen it starts. */
    public static android.content.Intent openFromWorkbench(MainActivity main, String name) {
        View bench = main.fragments.get(2).getView();
        waitUntil("the workbench's entry " + name, () -> shows(bench, name));
        View view = find(bench, name);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(name + " opened nothing", started != null);
        return started;
    }

    /** Runs the main looper until done holds (answers of the backend stand-in arrive on other threads). */
    public static void waitUntil(BooleanSupplier done) {
        waitUntil("an answer from the server", done);
    }

    public static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("waited in vain for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a shown text view under root reads text (lays root out first, so lists bind their rows). */
    public static boolean shows(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text) != null;
    }

    /** The shown texts under root (to tell what a screen shows instead). */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is text (leaving out spaces around it), under root, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().strip())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
