package com.fenrivan.followup.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.Token4Json;
import com.fenrivan.followup.entity.user.Login4Json;
import com.fenrivan.followup.service.FllowUserService;
import com.fenrivan.followup.service.TokenService;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the consultation screen tests share: a doctor logged in at the stand-in, and waiting for its answers. */
public final class ConsultScreens {

    private ConsultScreens() {
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts the screen as Android does (create, start, resume); {@link #closeAll} ends it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** A screen the test drives through its own controller, to be ended by {@link #closeAll} too. */
    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    /** Ends the screens the test opened, so their polling and subscriptions stop before the next test. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // Already finished by the test or the screen itself.
            }
        }
        OPENED.clear();
    }

    /** Logs in at the backend stand-in and keeps the doctor as the app does after a login (AppRouterImpl.onLoginSuccess). */
    public static void logIn(String phone, String password) {
        Login4Json login = FllowUserService.getInstance().userlogin(phone, password, "");
        assertTrue(login.msg, login.success);
        MyApplication app = MyApplication.getInstance();
        app.setDoctorICareAndHosUser(login.data.doctor);
        app.setCurrentTeamId(login.data.doctor.default_dep_id);
        LocalCache.getInstance().setTeamId(login.data.doctor.default_dep_id);
        LocalCache.getInstance().setDoctorId(login.data.doctor.doctor_id);
        SPUtils.put(RuntimeEnvironment.getApplication(), "doctor", new Gson().toJson(login.data.doctor));
    }

    /**
     * Holds the chat token requests (TokenService) until {@code answer} opens; the list gets the threads
     * that asked. {@link #answerTokens} lets later requests through again.
     */
    public static List<Thread> holdTokens(CountDownLatch answer) throws ReflectiveOperationException {
        List<Thread> asking = new CopyOnWriteArrayList<>();
        tokenService(new TokenService() {
            @Override
            public Token4Json getTokenNew(String userId) {
                asking.add(Thread.currentThread());
                try {
                    answer.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.getTokenNew(userId);
            }
        });
        return asking;
    }

    /** Opens the screen with its chat token held back, leaves it (back, then destroyed), then lets the token come. */
    public static <T extends Activity> T leftBeforeItsToken(Class<T> screen, Intent intent) throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        List<Thread> asking = holdTokens(answer);
        try {
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            waitUntil(() -> !asking.isEmpty());
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            answer.countDown();
            asking.get(0).join(15000);
            return controller.get();
        } finally {
            answer.countDown();
            answerTokens();
        }
    }

    public static void answerTokens() throws ReflectiveOperationException {
        tokenService(null);
    }

    private static void tokenService(TokenService service) throws ReflectiveOperationException {
        Field field = TokenService.class.getDeclaredField("tokenservice");
        field.setAccessible(true);
        field.set(null, service);
    }

    /** The chat socket the screen made (its mSocket), or null. */
    public static io.socket.client.Socket socketOf(Activity screen) {
        try {
            Field field = screen.getClass().getDeclaredField("mSocket");
            field.setAccessible(true);
            return (io.socket.client.Socket) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets time pass) until the stand-in's answer has reached the screen. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens' buttons let one click through per second. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows, laid out, that hold a view with the given id. */
    public static List<View> rows(RecyclerView list, int rowViewId) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(rowViewId) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /** The texts of the given view in each row. */
    public static List<String> texts(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The last shown view, of the activity or of the popups over it, with the given text. */
    public static View withText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = null;
        for (View root : roots(activity)) {
            View inRoot = withText(root, text);
            if (inRoot != null) found = inRoot;
        }
        return found;
    }

    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(d -> {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        });
        return roots;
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
}
