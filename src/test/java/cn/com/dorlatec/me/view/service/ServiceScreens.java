package cn.com.dorlatec.me.view.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.library.common.LocalCache;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the services screen tests share: a logged-in doctor, waiting for the stand-in's answers, toasts and popups. */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /** The screens read the logged-in doctor's id from the local cache, as after a login. */
    public static void loggedInAs(String doctorId) {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LocalCache.Companion.getInstance().setDoctorId(doctorId);
    }

    /** Runs the main looper until the server's answer has reached the screen. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screens' buttons let one click through per second. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the popup shown last, or of the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T popupView(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = dialog.findViewById(id);
            if (v != null) return (T) v;
        }
        // Popups are laid over the screen last, so the last view with the id is the popup's.
        return (T) lastWithId(activity.getWindow().getDecorView(), id);
    }

    private static View lastWithId(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inChild = lastWithId(group.getChildAt(i), id);
                if (inChild != null) found = inChild;
            }
        }
        return found;
    }

    /** Clicks the shown view (of the activity or its popups) whose text is the given text. */
    public static void clickText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View found = withText(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        click(found);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        View found = null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inChild = withText(group.getChildAt(i), text);
                if (inChild != null) found = inChild;
            }
        }
        return found;
    }

    /** The text of the last toast shown. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        return toast.getView() == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textIn(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
