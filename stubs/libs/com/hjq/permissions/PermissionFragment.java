// Stand-in for XXPermissions (com.hjq.permissions), not served by Maven Central: a view-less fragment that asks
// Android for permissions and hands its answer to the interceptor and callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A1;

    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        // With an Activity that is not a FragmentActivity, this stub asks Android but never calls
        // the interceptor or the callback. The real XXPermissions hosts its request fragment in
        // any Activity, so the answer still arrives there.
        if (!(activity instanceof FragmentActivity)) {
            // Without a fragment host the answer can't come back; Android is still asked.
            Log.w("XXPermissions", "no FragmentActivity to receive the answer for " + permissions);
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null && !permissions.isEmpty()) {
            String[] asked = permissions.toArray(new String[0]);
            permissions = null;
            requestPermissions(asked, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE) return;
        Activity activity = requireActivity();
        List<String> all = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            all.add(asked[i]);
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) granted.add(asked[i]);
            else denied.add(asked[i]);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.deliver(activity, all, granted, denied, interceptor, callback);
    }
}
