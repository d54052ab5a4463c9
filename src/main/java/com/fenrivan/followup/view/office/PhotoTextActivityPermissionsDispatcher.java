/*
 * Guards four actions of the photo-text screen, each behind its own permission set and request
 * code: calling, picking images, opening the camera and showing the record button. Each WithCheck
 * method runs its action at once when every listed permission is held, and otherwise asks for the
 * set. The result arrives through onRequestPermissionsResult, which the activity must forward and
 * which picks the case by code. Nothing is stored between request and result, so a grant reruns
 * the argument-free action on whichever activity delivers the result.
 */
package com.fenrivan.followup.view.office;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoTextActivityPermissionsDispatcher {
    /**
     * hasSelfPermissions passes only when every entry is held, so a single missing one sends the
     * whole array to the system.
     */
    private static final String[] PERMISSION_TOCALLACTIVITY = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENIMAGESELECTOR = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SHOWRECORDBUTTON = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * These four codes must differ from each other because the result switch picks the action by
     * code alone. Unknown codes fall to default and do nothing.
     */
    private static final int REQUEST_TOCALLACTIVITY = 18;

    private static final int REQUEST_OPENIMAGESELECTOR = 19;

    private static final int REQUEST_OPENCAMERA = 20;

    private static final int REQUEST_SHOWRECORDBUTTON = 21;

    private PhotoTextActivityPermissionsDispatcher() {
    }

    static void toCallActivityWithCheck(PhotoTextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCALLACTIVITY)) {
            target.toCallActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOCALLACTIVITY, REQUEST_TOCALLACTIVITY);
        }
    }

    static void openImageSelectorWithCheck(PhotoTextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
            target.openImageSelector();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
        }
    }

    static void openCameraWithCheck(PhotoTextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void showRecordButtonWithCheck(PhotoTextActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
            target.showRecordButton();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDBUTTON, REQUEST_SHOWRECORDBUTTON);
        }
    }

    static void onRequestPermissionsResult(PhotoTextActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOCALLACTIVITY:
                // Below API 23 a missing permission cannot be granted at runtime, so the result is
                // dropped with no tip. The same check opens each case below.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCALLACTIVITY)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                // A grant runs the action straight away. A denial with a false rationale check
                // means prompts are blocked, so a tip is shown; a plain denial does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toCallActivity();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCALLACTIVITY)) {
                    // Each case has its own never-ask tip to match its permission set. The call
                    // set uses showNeverAskTip0, while the record-button case reuses
                    // showNeverAskTip.
                    target.showNeverAskTip0();
                }
                break;
            case REQUEST_OPENIMAGESELECTOR:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImageSelector();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGESELECTOR)) {
                    // Only storage is involved here, so the storage-specific tip is used.
                    target.showNeverAskForStorage();
                }
                break;
            case REQUEST_OPENCAMERA:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                    target.showNeverAskForCamera();
                }
                break;
            // Asks for audio and storage but not the camera, so this action can be granted while
            // the call action still lacks the camera.
            case REQUEST_SHOWRECORDBUTTON:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showRecordButton();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDBUTTON)) {
                    target.showNeverAskTip();
                }
                break;
            default:
                break;
        }
    }
}
