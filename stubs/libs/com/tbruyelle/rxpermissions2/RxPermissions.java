// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), not served by Maven Central: asks Android for
// permissions (checkSelfPermission, then a request through a view-less fragment) and emits its answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission for all the names: granted only if every one is granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        boolean allGranted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        if (allGranted) return Observable.just(new Permission(TextUtils.join(", ", permissions), true, false));
        PublishSubject<Permission> subject = PublishSubject.create();
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        fragment.pending = permissions;
        fragment.subject = subject;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        return subject;
    }
}
