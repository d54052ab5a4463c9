// Stand-in for XXPermissions (com.hjq.permissions), not served by Maven Central: asks Android for permissions
// (checkSelfPermission, then a request through a view-less fragment) and calls back with Android's answer.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static final IPermissionInterceptor DEFAULT_INTERCEPTOR = new IPermissionInterceptor() {
    };

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = DEFAULT_INTERCEPTOR;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) if (!permissions.contains(name)) permissions.add(name);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor != null ? interceptor : DEFAULT_INTERCEPTOR;
        return this;
    }

    private static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null) throw new IllegalArgumentException("XXPermissions needs an Activity context");
        List<String> all = new ArrayList<>(permissions);
        // This stub sends every name through checkSelfPermission and a runtime request, with no
        // manifest check. The real XXPermissions also checks the manifest in debug builds and
        // sends special permissions, such as overlay or all-files access, to their settings pages.
        if (isGranted(activity, all.toArray(new String[0]))) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
        } else {
            interceptor.launchPermissionRequest(activity, all, callback);
        }
    }

    static void deliver(Activity activity, List<String> all, List<String> granted, List<String> denied,
                        IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, granted, true, callback);
            return;
        }
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, false, callback);
        boolean doNotAskAgain = false;
        for (String name : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) doNotAskAgain = true;
        }
        interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
