/*
 * Gates five HealingModifyActivity actions on runtime permissions, each with its own request code
 * from 10 to 14 and its own permission set. Four of them follow the plain pattern: run at once
 * when every listed permission is held, otherwise request the permissions and let
 * onRequestPermissionsResult run the action on a full grant. The record dialog also needs the
 * EditText it was opened for. Its request is therefore parked in the static
 * PENDING_SHOWRECORDDIALOG and replayed only if it still points at the activity that received the
 * result. Each denial without rationale maps to a never-ask tip for that resource.
 */
package com.fenrivan.followup.view;

import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HealingModifyActivityPermissionsDispatcher {
  /**
   * Codes 10 to 14 must stay distinct, because the result switch tells the five requests apart
   * only by their code.
   */
  private static final int REQUEST_SHOWRECORDBUTTON = 10;

  private static final int REQUEST_SHOWRECORDDIALOG = 11;

  private static final int REQUEST_CHOSEVIDEO = 12;

  private static final int REQUEST_OPENIMAGESELECTOR = 13;

  private static final int REQUEST_STARTCAPTURE = 14;

  /**
   * The record button needs storage as well as the microphone, while the dialog asks for the
   * microphone alone. A user who has granted only audio can therefore open the dialog but not the
   * button.
   */
  private static final String[] PERMISSION_SHOWRECORDBUTTON = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHOWRECORDDIALOG = {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_CHOSEVIDEO = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_OPENIMAGESELECTOR = {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_STARTCAPTURE = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only the record dialog keeps a pending request, and it holds one at a time, so a second call
   * made before the result replaces the first.
   */
  private static GrantableRequest PENDING_SHOWRECORDDIALOG;

  private HealingModifyActivityPermissionsDispatcher() {
  }

  static void showRecordButtonWithCheck(HealingModifyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
      target.showRecordButton();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDBUTTON, REQUEST_SHOWRECORDBUTTON);
    }
  }

  static void showRecordDialogWithCheck(HealingModifyActivity target, EditText editText) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
      target.showRecordDialog(editText);
    } else {
      // The EditText is captured here because the result callback receives nothing besides the
      // request code and the grant array.
      PENDING_SHOWRECORDDIALOG = new ShowRecordDialogPermissionRequest(target, editText);
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
    }
  }

  static void choseVideoWithCheck(HealingModifyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO)) {
      target.choseVideo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CHOSEVIDEO, REQUEST_CHOSEVIDEO);
    }
  }

  static void openImageSelectorWithCheck(HealingModifyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
      target.openImageSelector();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
    }
  }

  static void startCaptureWithCheck(HealingModifyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAPTURE)) {
      target.startCapture();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAPTURE, REQUEST_STARTCAPTURE);
    }
  }

  static void onRequestPermissionsResult(HealingModifyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWRECORDBUTTON:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showRecordButton();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDBUTTON)) {
            target.showNeverAskForRecordButton();
          }
        }
        break;
      case REQUEST_SHOWRECORDDIALOG:
        // Below target SDK 23 with the microphone permission absent, this returns before the reset
        // further down, so PENDING_SHOWRECORDDIALOG stays set.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // The identity check keeps a request parked by one activity instance from being granted
          // through another; if the parked target was collected, get() returns null, which never
          // equals the live target, and the grant is skipped.
          if (PENDING_SHOWRECORDDIALOG instanceof ShowRecordDialogPermissionRequest
              && ((ShowRecordDialogPermissionRequest) PENDING_SHOWRECORDDIALOG).weakTarget.get() == target) {
            PENDING_SHOWRECORDDIALOG.grant();
          }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDDIALOG)) {
            target.showNeverAskForAudio();
          }
        }
        // Cleared on grant and on denial alike, so a later result with the same code cannot replay
        // an old request.
        PENDING_SHOWRECORDDIALOG = null;
        break;
      case REQUEST_CHOSEVIDEO:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOSEVIDEO))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.choseVideo();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOSEVIDEO)) {
            target.showNeverAskForStorage();
          }
        }
        break;
      case REQUEST_OPENIMAGESELECTOR:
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
      case REQUEST_STARTCAPTURE:
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAPTURE))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startCapture();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAPTURE)) {
            // Capture uses the generic tip because the denied permission may be any of camera,
            // audio or storage.
            target.showNeverAskTip();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ShowRecordDialogPermissionRequest implements GrantableRequest {
    /**
     * Weak, like the EditText, so the static pending request cannot hold a destroyed activity.
     */
    private final WeakReference<HealingModifyActivity> weakTarget;

    /**
     * Also held weakly, and grant returns without acting when either reference has been cleared.
     */
    private final WeakReference<EditText> editText;

    private ShowRecordDialogPermissionRequest(HealingModifyActivity target, EditText editText) {
      this.weakTarget = new WeakReference<>(target);
      this.editText = new WeakReference<>(editText);
    }

    @Override
    public void proceed() {
      HealingModifyActivity target = weakTarget.get();
      if (target == null) return;
      // Re-issues the request with the same code, so its result comes back through the
      // REQUEST_SHOWRECORDDIALOG case.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
    }

    @Override
    public void grant() {
      HealingModifyActivity target = weakTarget.get();
      EditText editText = this.editText.get();
      if (target == null || editText == null) return;
      target.showRecordDialog(editText);
    }

    @Override
    public void cancel() {
    }
  }
}
