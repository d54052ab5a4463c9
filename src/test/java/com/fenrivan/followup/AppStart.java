package com.fenrivan.followup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.base.TestMyApplication;

/**
 * The start command (mvn -q -Pstart test): starts the backend stand-in, creates the application from
 * the manifest, launches the launcher activity as a user does, lets the splash's delay pass, follows
 * the screens it opens, and prints the screen the user then sees: the activity and every visible text
 * (texts, and hints of empty fields in brackets), with an open dialog's texts. Then it does what
 * -Dstart.do asks, step by step ("|" between steps), as a user's taps and typing, and prints the
 * screen after each: "tap TEXT" clicks the visible view showing TEXT (or its clickable parent),
 * "type HINT=VALUE" types VALUE into the field whose hint is HINT ("[image]": the code the login
 * image shows), "back" presses back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class AppStart {

    private static final String LAUNCHER = "com.fenrivan.followup.view.SplashActivity";

    private static Toast lastToast;

    /** The screens under the one shown, the latest on top. */
    private static final Deque<Activity> underneath = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startShared();
        System.out.println("[start] backend stand-in at " + server.url());
        Activity activity = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
        activity = follow(activity);
        print(activity);
        String steps = System.getProperty("start.do", "");
        for (String step : steps.split("\\|")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("[start] do: " + step);
            Dialog open = shownDialog(activity);
            View root = open != null ? open.getWindow().getDecorView() : activity.getWindow().getDecorView();
            if (step.equals("back")) {
                // Back closes an open dialog first; otherwise the screen, which only the first screen of the
                // task (nothing underneath) keeps by moving the task back, as the system does.
                if (open != null) {
                    open.onBackPressed();
                } else {
                    shadowOf(activity).setIsTaskRoot(underneath.isEmpty());
                    activity.onBackPressed();
                }
            } else if (step.startsWith("type ")) {
                String[] field = step.substring(5).split("=", 2);
                View view = find(root, field[0], true);
                if (view == null) {
                    view = find(activity.getWindow().getDecorView(), field[0], true);
                }
                if (view == null) {
                    throw new IllegalStateException("no field with hint " + field[0]);
                }
                // "[image]" types the code the login image shows, as a user reads it off the screen.
                ((TextView) view).setText(field[1].equals("[image]")
                        ? cn.com.dorlatec.me.view.account.Code.getInstance().getCode() : field[1]);
            } else if (step.startsWith("tap ")) {
                View view = find(root, step.substring(4), false);
                if (view == null) {
                    view = find(activity.getWindow().getDecorView(), step.substring(4), false);
                }
                if (view == null) {
                    throw new IllegalStateException("nothing shows " + step.substring(4));
                }
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            idle();
            activity = follow(activity);
            print(activity);
        }
    }

    private static Activity follow(Activity activity) throws ClassNotFoundException {
        // Follows the screens the app opens by itself (the splash hands over after its delay).
        for (int hop = 0; hop < 5; hop++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            if (!activity.isFinishing()) {
                underneath.push(activity);
            }
            activity = launch(next);
        }
        // A screen that has closed hands its result to the one under it, which the user sees again.
        while (activity.isFinishing() && !underneath.isEmpty()) {
            Activity under = underneath.pop();
            try {
                shadowOf(under).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // It was started without asking for a result.
            }
            idle();
            activity = under;
        }
        return activity;
    }

    /** The dialog open on the given screen, if any. */
    private static Dialog shownDialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity ? dialog : null;
    }

    private static void print(Activity activity) {
        System.out.println("[start] screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("[start]   " + text);
        }
        View imageCode = activity.findViewById(cn.com.dorlatec.me.R.id.iv_random_code);
        if (imageCode != null && imageCode.isShown()) {
            // The code the login screen draws in its image, as the user reads it there.
            System.out.println("[start]   [image: " + cn.com.dorlatec.me.view.account.Code.getInstance().getCode() + "]");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            String text = ShadowToast.getTextOfLatestToast();
            System.out.println("[start] toast: " + (text != null || toast.getView() == null ? text : visibleTexts(toast.getView())));
        }
        Dialog dialog = shownDialog(activity);
        if (dialog != null) {
            System.out.println("[start] dialog:");
            for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("[start]   " + text);
            }
        }
    }

    private static View find(View view, String text, boolean byHint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            CharSequence shown = byHint ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (shown != null && text.equals(shown.toString().strip())) {
                return view;
            }
        }
        // an image button is found by its content description (what a screen reader says)
        if (!byHint && view.getContentDescription() != null
                && text.equals(view.getContentDescription().toString().strip())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, byHint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets delayed work (the splash's delay, the server's answers) run. */
    private static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }


    private static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("(" + tv.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
