/*
 * Gates four ReplyListActivity actions on runtime permissions with request codes 25 to 28: the
 * image selector, the camera, the record button and the image-check dialog. Each WithCheck method
 * runs its action when all listed permissions are held, and otherwise requests them under its own
 * code. onRequestPermissionsResult then runs the action on a full grant. On a denial without
 * rationale it shows a tip chosen per resource instead. Nothing is parked between request and
 * result, because none of these actions takes arguments that would need to be carried over.
 */
package com.fenrivan.followup.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReplyListActivityPermissionsDispatcher {
  /**
   * The four codes must stay distinct, because the result switch separates the requests only by
   * code.
   */
  private static final int REQUEST_OPENIMAGESELECTOR = 25;

  private static final int REQUEST_OPENCAMERA = 26;

  private static final int REQUEST_SHOWRECORDBUTTON = 27;

  /**
   * The image-check dialog asks for the same storage set as the selector but under its own code,
   * so the result opens the dialog rather than the selector.
   */
  private static final int REQUEST_SHOWIMGCHECKDLG = 28;

  private static final String[] PERMISSION_OPENIMAGESELECTOR = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_OPENCAMERA = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Needs both audio and storage; a grant array with either one denied fails verifyPermissions and
   * is handled as a denial.
   */
  private static final String[] PERMISSION_SHOWRECORDBUTTON = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHOWIMGCHECKDLG = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ReplyListActivityPermissionsDispatcher() {
  }

  static void openImageSelectorWithCheck(ReplyListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
      target.openImageSelector();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
    }
  }

  static void openCameraWithCheck(ReplyListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void showRecordButtonWithCheck(ReplyListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
      target.showRecordButton();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDBUTTON, REQUEST_SHOWRECORDBUTTON);
    }
  }

  static void showImgCheckDlgWithCheck(ReplyListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMGCHECKDLG)) {
      target.showImgCheckDlg();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMGCHECKDLG, REQUEST_SHOWIMGCHECKDLG);
    }
  }

  static void onRequestPermissionsResult(ReplyListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGESELECTOR:
        // Below target SDK 23 with the permission absent, each case returns with no action and no
        // tip.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openImageSelector();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGESELECTOR)) {
            target.showNeverAskForStorage();
          }
        }
        break;
      case REQUEST_OPENCAMERA:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            // The camera case has its own never-ask tip, although its set also includes storage.
            target.showNeverAskForCamera();
          }
        }
        break;
      case REQUEST_SHOWRECORDBUTTON:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showRecordButton();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDBUTTON)) {
            // The record button uses the generic tip because either audio or storage may be the
            // denied one, while the storage-only cases show the storage tip.
            target.showNeverAskTip();
          }
        }
        break;
      case REQUEST_SHOWIMGCHECKDLG:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWIMGCHECKDLG))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showImgCheckDlg();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWIMGCHECKDLG)) {
            // A denial without rationale for this dialog shows the same storage tip as the
            // selector case; when the rationale flag is true, nothing is shown.
            target.showNeverAskForStorage();
          }
        }
        break;
      default:
        break;
    }
  }
}
