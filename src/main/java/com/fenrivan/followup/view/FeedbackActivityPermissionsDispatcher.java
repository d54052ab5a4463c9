/*
 * Gates two FeedbackActivity actions on runtime permissions: the image selector needs storage
 * write, and the camera needs both camera and storage write. Each WithCheck method runs its action
 * directly when every listed permission is held, and otherwise requests them under its own code.
 * onRequestPermissionsResult matches that code, then runs the action on a full grant or shows the
 * matching never-ask tip. Nothing is parked between request and result, because neither action
 * takes arguments.
 */
package com.fenrivan.followup.view;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {
  private static final int REQUEST_OPENIMAGESELECTOR = 8;

  private static final int REQUEST_OPENCAMERA = 9;

  private static final String[] PERMISSION_OPENIMAGESELECTOR = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Both entries must be granted: hasSelfPermissions and verifyPermissions fail if either is
   * missing, so granting only the camera still counts as a denial.
   */
  private static final String[] PERMISSION_OPENCAMERA = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void openImageSelectorWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
      target.openImageSelector();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
    }
  }

  static void openCameraWithCheck(FeedbackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGESELECTOR:
        // Below target SDK 23 with the permission absent, the case returns before any callback, so
        // the user gets neither the selector nor a tip.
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
            target.showNeverAskForCamera();
          }
        }
        break;
      default:
        break;
    }
  }
}
