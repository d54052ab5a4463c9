/*
 * Gates two AddDossierActivity actions on runtime permissions: showing the voice record dialog for
 * a given EditText, which needs audio, and starting capture, which needs camera, audio and
 * storage. When permission is missing, the record-dialog request keeps its EditText argument in a
 * static pending request, so the dialog can open for the same field after the grant. Capture takes
 * no argument and is simply called again. The activity must route its permission results into
 * onRequestPermissionsResult.
 */
package com.fenrivan.followup.view.dossier;

import android.os.Build;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AddDossierActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWRECORDDIALOG = 2;

    private static final String[] PERMISSION_SHOWRECORDDIALOG = new String[]{"android.permission.RECORD_AUDIO"};

    /**
     * At most one record-dialog request waits at a time; a new call overwrites it, and each code-2
     * result clears it, except the legacy early return, which leaves it set until the next call
     * replaces it.
     */
    private static GrantableRequest PENDING_SHOWRECORDDIALOG;

    private static final int REQUEST_STARTCAPTURE = 3;

    private static final String[] PERMISSION_STARTCAPTURE = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AddDossierActivityPermissionsDispatcher() {
    }

    static void showRecordDialogWithCheck(AddDossierActivity target, EditText editText) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
            target.showRecordDialog(editText);
        } else {
            PENDING_SHOWRECORDDIALOG = new ShowRecordDialogPermissionRequest(target, editText);
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
        }
    }

    static void startCaptureWithCheck(AddDossierActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAPTURE)) {
            target.startCapture();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCAPTURE, REQUEST_STARTCAPTURE);
        }
    }

    static void onRequestPermissionsResult(AddDossierActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWRECORDDIALOG:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The pending request is granted only if it still belongs to this very
                    // activity instance. A result arriving at a different instance, such as one
                    // recreated after rotation, leaves the dialog unshown.
                    if (PENDING_SHOWRECORDDIALOG instanceof ShowRecordDialogPermissionRequest
                            && ((ShowRecordDialogPermissionRequest) PENDING_SHOWRECORDDIALOG).weakTarget.get() == target) {
                        PENDING_SHOWRECORDDIALOG.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDDIALOG)) {
                    // A denial the system will no longer prompt for shows the audio tip; a denial
                    // that can still be asked again shows nothing.
                    target.showNeverAskForAudio();
                }
                PENDING_SHOWRECORDDIALOG = null;
                break;
            case REQUEST_STARTCAPTURE:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAPTURE)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCapture();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAPTURE)) {
                    target.showNeverAskTip();
                }
                break;
            default:
                break;
        }

    }

    private static final class ShowRecordDialogPermissionRequest implements GrantableRequest {
        /**
         * Both references are weak, so the static pending field does not keep a destroyed activity
         * or its views in memory; either may be cleared by the time the result arrives.
         */
        private final WeakReference<AddDossierActivity> weakTarget;

        private final WeakReference<EditText> editText;

        private ShowRecordDialogPermissionRequest(AddDossierActivity target, EditText editText) {
            this.weakTarget = new WeakReference<>(target);
            this.editText = new WeakReference<>(editText);
        }

        /**
         * Sends the request again under the same code, so its answer flows back through
         * onRequestPermissionsResult like the first one; it does nothing if the activity is gone.
         */
        public void proceed() {
            AddDossierActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
        }

        public void grant() {
            AddDossierActivity target = weakTarget.get();
            EditText editText = this.editText.get();
            // If either the activity or the field has been collected, the dialog is skipped
            // without notice.
            if (target == null || editText == null) return;
            target.showRecordDialog(editText);
        }

        public void cancel() {
        }
    }

}
