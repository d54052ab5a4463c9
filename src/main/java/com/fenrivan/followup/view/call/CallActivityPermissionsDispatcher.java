/*
 * Starts loginILive on CallActivity only once audio, camera, storage and task-reordering
 * permissions are all held, requesting them otherwise under code 0 and finishing the login when
 * the activity forwards a fully granted result.
 */
package com.fenrivan.followup.view.call;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CallActivityPermissionsDispatcher {
    private static final int REQUEST_LOGINILIVE = 0;

    private static final String[] PERMISSION_LOGINILIVE = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REORDER_TASKS"};

    private CallActivityPermissionsDispatcher() {
    }

    static void loginILiveWithCheck(CallActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGINILIVE)) {
            target.loginILive();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOGINILIVE, REQUEST_LOGINILIVE);
        }
    }

    static void onRequestPermissionsResult(CallActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOGINILIVE:
                // A denial, or a legacy-target app whose permissions are still missing, ends here
                // with no callback, so the activity is never told the login did not start.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGINILIVE)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.loginILive();
                }
                break;
            default:
                break;
        }
    }

}
