/*
 * Gates saving pager images behind the storage-write permission. saveImageWithCheck runs saveImage
 * at once when the permission is held. Otherwise it parks the call and its image list in the
 * static PENDING_SAVEIMAGE and asks the system for the permission. onRequestPermissionsResult
 * later replays that parked call on a grant, or shows the never-ask tip on a denial without
 * rationale. The host has to forward its permission result here with the request code and grant
 * array, or the parked save is never run or cleared.
 */
package com.fenrivan.followup.view;

import androidx.core.app.ActivityCompat;

import com.fenrivan.followup.entity.ImageInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CourseImagePagerActivityPermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; a result with any other code falls to the
   * default branch and is ignored.
   */
  private static final int REQUEST_SAVEIMAGE = 1;

  private static final String[] PERMISSION_SAVEIMAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one parked save: a second request made before the result arrives overwrites the
   * first, and the result handler resets it to null.
   */
  private static GrantableRequest PENDING_SAVEIMAGE;

  private CourseImagePagerActivityPermissionsDispatcher() {
  }

  static void saveImageWithCheck(CourseImagePagerActivity target, List<ImageInfo> imageUrls) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEIMAGE)) {
      target.saveImage(imageUrls);
    } else {
      PENDING_SAVEIMAGE = new SaveImagePermissionRequest(target, imageUrls);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE);
    }
  }

  static void onRequestPermissionsResult(CourseImagePagerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEIMAGE:
        // With a target SDK below 23 and the permission still absent, the handler returns before
        // running the save or showing a tip, and PENDING_SAVEIMAGE stays set.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEIMAGE))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SAVEIMAGE != null) {
            PENDING_SAVEIMAGE.grant();
          }
        } else {
          // A false rationale flag after a denial is handled as "do not ask again" and shows the
          // tip; otherwise the denial passes silently.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEIMAGE)) {
            target.showNeverAskTip();
          }
        }
        PENDING_SAVEIMAGE = null;
        break;
      default:
        break;
    }
  }

  private static final class SaveImagePermissionRequest implements GrantableRequest {
    /**
     * Weak, so the static pending field does not keep the activity alive; grant and proceed do
     * nothing once it has been collected.
     */
    private final WeakReference<CourseImagePagerActivity> weakTarget;

    private final List<ImageInfo> imageUrls;

    private SaveImagePermissionRequest(CourseImagePagerActivity target, List<ImageInfo> imageUrls) {
      this.weakTarget = new WeakReference<>(target);
      this.imageUrls = imageUrls;
    }

    @Override
    public void proceed() {
      CourseImagePagerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE);
    }

    @Override
    public void grant() {
      CourseImagePagerActivity target = weakTarget.get();
      if (target == null) return;
      target.saveImage(imageUrls);
    }

    @Override
    public void cancel() {
    }
  }
}
