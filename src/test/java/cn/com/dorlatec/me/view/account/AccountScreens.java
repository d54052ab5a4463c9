package cn.com.dorlatec.me.view.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.fenrivan.router.AppRouter;

import io.github.prototypez.appjoint.AppJoint;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the account screen tests share: running the main looper until the stand-in's answer has
 * reached the screen, and an AppRouter that notes the app-module steps the account screens hand
 * over to (login success, registration), since the app module's AppRouterImpl is not in the build.
 */
final class AccountScreens {

    /** The AppRouter calls made, as "method" then its arguments. */
    static final List<Object[]> routed = new ArrayList<>();

    private AccountScreens() {
    }

    @SuppressWarnings("unchecked")
    static void noteRouterCalls() throws ReflectiveOperationException {
        routed.clear();
        Object router = Proxy.newProxyInstance(AppRouter.class.getClassLoader(), new Class<?>[]{AppRouter.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(routed, args);
                    Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                    call[0] = method.getName();
                    if (args != null) System.arraycopy(args, 0, call, 1, args.length);
                    routed.add(call);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        Field services = AppJoint.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<Class<?>, Object>) services.get(null)).put(AppRouter.class, router);
        useRouter(router);
    }

    /** Hands the app's own router back to later tests (AppJoint makes it again when asked). */
    @SuppressWarnings("unchecked")
    static void forgetRouterCalls() throws ReflectiveOperationException {
        Field services = AppJoint.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<Class<?>, Object>) services.get(null)).remove(AppRouter.class);
        useRouter(AppJoint.service(AppRouter.class));
    }

    /** RouterManager keeps the router it was first given (a lazy value), so it is handed the one in use. */
    private static void useRouter(Object router) throws ReflectiveOperationException {
        Field delegate = com.fenrivan.router.RouterManager.class.getDeclaredField("appRouter$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, router);
    }

    /** The first call of the router method, or null. */
    static Object[] routedCall(String method) {
        for (Object[] call : routed) if (call[0].equals(method)) return call;
        return null;
    }

    /** The text of the last toast shown (the app's ToastUtils shows its text in a view of its own). */
    static String latestToast() {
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

    /** The app's start (MyApplication) sets up its key-value store; the tests' Application does not. */
    static void startLocalStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done (the server answers on another thread). */
    static void waitUntil(BooleanSupplier done) {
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
    static void waitPastDoubleClick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
