/*
 * Gates sharing from MeFragment on the storage-write permission. shareWithCheck shares at once
 * when the hosting activity holds the permission. Otherwise it parks the chosen SHARE_MEDIA in
 * PENDING_SHARE and requests the permission through the fragment. onRequestPermissionsResult then
 * either replays the parked share on a grant or shows the never-ask tip, and clears the pending
 * request in both cases.
 */
package com.fenrivan.followup.view;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MeFragmentPermissionsDispatcher {
  private static final int REQUEST_SHARE = 17;

  private static final String[] PERMISSION_SHARE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * One parked share at a time; a second shareWithCheck before the result replaces the chosen
   * medium.
   */
  private static GrantableRequest PENDING_SHARE;

  private MeFragmentPermissionsDispatcher() {
  }

  static void shareWithCheck(MeFragment target, SHARE_MEDIA share_media) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHARE)) {
      target.share(share_media);
    } else {
      PENDING_SHARE = new SharePermissionRequest(target, share_media);
      // Requesting through the fragment rather than ActivityCompat delivers the result to the
      // fragment's own callback, which must pass it on to onRequestPermissionsResult here.
      target.requestPermissions(PERMISSION_SHARE, REQUEST_SHARE);
    }
  }

  static void onRequestPermissionsResult(MeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHARE:
        // Permission checks go through getActivity() because they need the hosting context. The
        // early return below target SDK 23 leaves PENDING_SHARE set.
        if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHARE))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SHARE != null) {
            PENDING_SHARE.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_SHARE)) {
            target.showNeverAskTip();
          }
        }
        PENDING_SHARE = null;
        break;
      default:
        break;
    }
  }

  private static final class SharePermissionRequest implements GrantableRequest {
    /**
     * Weak, so the static pending field does not pin the fragment; grant and proceed do nothing
     * after it is collected.
     */
    private final WeakReference<MeFragment> weakTarget;

    private final SHARE_MEDIA share_media;

    private SharePermissionRequest(MeFragment target, SHARE_MEDIA share_media) {
      this.weakTarget = new WeakReference<>(target);
      this.share_media = share_media;
    }

    @Override
    public void proceed() {
      MeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHARE, REQUEST_SHARE);
    }

    @Override
    public void grant() {
      MeFragment target = weakTarget.get();
      if (target == null) return;
      target.share(share_media);
    }

    @Override
    public void cancel() {
    }
  }
}
