// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), not served by Maven Central: a view-less fragment
// that asks Android for permissions and emits its combined answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

/**
 * Unlike the library's fragment, which stays attached and keeps a subject for each permission,
 * this one serves one request: it asks when resumed, emits one combined Permission, then removes
 * itself.
 */
public final class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5A2;

    String[] pending;
    PublishSubject<Permission> subject;

    @Override
    public void onResume() {
        super.onResume();
        if (pending != null) {
            String[] asked = pending;
            pending = null;
            requestPermissions(asked, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || subject == null) return;
        boolean granted = true;
        boolean neverAskAgain = false;
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), asked[i])) neverAskAgain = true;
            }
        }
        PublishSubject<Permission> s = subject;
        subject = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        s.onNext(new Permission(TextUtils.join(", ", asked), granted, !granted && neverAskAgain));
        s.onComplete();
    }
}
