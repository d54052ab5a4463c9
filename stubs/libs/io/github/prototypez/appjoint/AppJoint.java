// Stand-in for AppJoint (io.github.prototypez.appjoint), not served by Maven Central. The real library wires
// modules together at build time; without that step, service(SomeRouter.class) finds the implementation by
// name: a class <SimpleName>Impl (e.g. AppRouterImpl for AppRouter) with a public no-argument constructor, in
// the application's package, in the interface's own package, or in a package listed (comma separated) under the
// application's manifest meta-data "io.github.prototypez.appjoint.modules". One instance per interface.
// The application's lifecycle calls are accepted; there are no module hooks to forward them to.
package io.github.prototypez.appjoint;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppJoint {
    public static final String MODULES_META_DATA = "io.github.prototypez.appjoint.modules";

    private static final AppJoint INSTANCE = new AppJoint();
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private Context baseContext;
    private boolean created;

    public static AppJoint get() {
        return INSTANCE;
    }

    public void attachBaseContext(Context base) {
        baseContext = base;
    }

    public void onCreate() {
        created = true;
    }

    public void onTerminate() {
        created = false;
    }

    /** No module hooks run here; the call is accepted. */
    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public boolean isCreated() {
        return created;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> type) {
        Object found = services.get(type);
        if (found != null) return (T) found;
        for (String name : candidates(type)) {
            try {
                Class<?> c = Class.forName(name, true, type.getClassLoader());
                if (!type.isAssignableFrom(c)) continue;
                found = c.getDeclaredConstructor().newInstance();
                services.put(type, found);
                return (T) found;
            } catch (ClassNotFoundException e) {
                // try the next place
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
        return null;
    }

    private static List<String> candidates(Class<?> type) {
        String impl = type.getSimpleName() + "Impl";
        Set<String> packages = new LinkedHashSet<>();
        Context context = INSTANCE.baseContext != null ? INSTANCE.baseContext : currentApplication();
        if (context != null) {
            packages.add(context.getPackageName());
            packages.addAll(modulePackages(context));
        }
        Package p = type.getPackage();
        if (p != null) packages.add(p.getName());
        List<String> names = new ArrayList<>();
        for (String pkg : packages) names.add(pkg.isEmpty() ? impl : pkg + "." + impl);
        return names;
    }

    /** The running application when attachBaseContext was not forwarded here (for example in tests). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static List<String> modulePackages(Context context) {
        List<String> out = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String value = meta == null ? null : meta.getString(MODULES_META_DATA);
            if (value != null) {
                for (String s : value.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no manifest data: the other places are still tried
        }
        return out;
    }
}
