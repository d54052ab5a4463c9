package com.fenrivan.followup.view;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TodoInfoWebViewActivityPermissionsDispatcher {
    /**
     * Codes 29, 30 and 31 tell the three requests apart when the answer comes back, so they must
     * stay distinct within this class and non-negative.
     */
    private static final int REQUEST_OPENCAMERA = 29;

    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CHOSEPIC = 30;

    private static final String[] PERMISSION_CHOSEPIC = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CHOSEVIDEO = 31;

    private static final String[] PERMISSION_CHOSEVIDEO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private TodoInfoWebViewActivityPermissionsDispatcher() {
    }

    /**
     * hasSelfPermissions is true only when every entry in the array is granted, so holding the
     * camera permission while storage is missing still triggers a request for both.
     */
    static void openCameraWithCheck(TodoInfoWebViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void chosePicWithCheck(TodoInfoWebViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEPIC)) {
            target.chosePic();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOSEPIC, REQUEST_CHOSEPIC);
        }
    }

    static void choseVideoWithCheck(TodoInfoWebViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO)) {
            target.choseVideo();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHOSEVIDEO, REQUEST_CHOSEVIDEO);
        }
    }

    static void onRequestPermissionsResult(TodoInfoWebViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENCAMERA:
                // An app targeting below API 23 cannot rely on grantResults, so the real
                // permission state is checked again; for the camera the method then ends silently
                // and the activity gets no callback.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
                    return;
                }

                // verifyPermissions needs every grant result to be granted; after a denial, a
                // false rationale flag means the system will not show the prompt again, so a tip
                // is shown instead.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                    target.showNeverAskForCamera();
                }
                break;
            case REQUEST_CHOSEPIC:
                // Unlike the camera case, the picker cases call OnPermissionDenied when the legacy
                // check fails, and also on an ordinary denial that could still be asked again.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEPIC)) {
                    target.OnPermissionDenied(); 
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.chosePic();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOSEPIC)) {
                    target.showNeverAskTip();
                } else {
                    target.OnPermissionDenied(); 
                }
                break;
            case REQUEST_CHOSEVIDEO:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO)) { 
                    target.OnPermissionDenied(); 
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choseVideo();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOSEVIDEO)) {
                    target.showNeverAskTip();
                } else {
                    target.OnPermissionDenied(); 
                }
                break;
            default:
                break;
        }

    }

}
