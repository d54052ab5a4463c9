/*
 * Gates camera, picture choosing and video choosing for PlanInfoWebViewActivity on runtime
 * permissions, using request codes 22 to 24. Each WithCheck method runs its action when all its
 * permissions are held, and requests them otherwise. Unlike the other dispatchers in this package,
 * every failing path here calls back the activity. A denial with rationale and the early return
 * below target SDK 23 both report a plain denial, and a denial without rationale shows a never-ask
 * message instead.
 */
package com.fenrivan.followup.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PlanInfoWebViewActivityPermissionsDispatcher {
  private static final int REQUEST_OPENCAMERA = 22;

  private static final int REQUEST_CHOSEPIC = 23;

  private static final int REQUEST_CHOSEVIDEO = 24;

  private static final String[] PERMISSION_OPENCAMERA = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Picture and video choosing need only storage write, but they keep separate codes so the result
   * runs the right chooser.
   */
  private static final String[] PERMISSION_CHOSEPIC = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_CHOSEVIDEO = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PlanInfoWebViewActivityPermissionsDispatcher() {
  }

  static void openCameraWithCheck(PlanInfoWebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void chosePicWithCheck(PlanInfoWebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEPIC)) {
      target.chosePic();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOSEPIC, REQUEST_CHOSEPIC);
    }
  }

  static void choseVideoWithCheck(PlanInfoWebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO)) {
      target.choseVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOSEVIDEO, REQUEST_CHOSEVIDEO);
    }
  }

  static void onRequestPermissionsResult(PlanInfoWebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENCAMERA:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA))) {
          // Reporting the denial even on this early return means no outcome inside this case ends
          // without a callback to the activity.
          target.onPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      case REQUEST_CHOSEPIC:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEPIC))) {
          // The picture and video cases report denial through OnPermissionDenied, a different
          // member from the camera case's onPermissionDenied.
          target.OnPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.chosePic();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOSEPIC)) {
            // Picture and video denials without rationale share the generic tip, while the camera
            // has its own message.
            target.showNeverAskTip();
          } else {
            target.OnPermissionDenied();
          }
        }
        break;
      case REQUEST_CHOSEVIDEO:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO))) {
          target.OnPermissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.choseVideo();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOSEVIDEO)) {
            target.showNeverAskTip();
          } else {
            target.OnPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
