/*
 * Runs the record dialog only once RECORD_AUDIO is held, and otherwise asks the system for it and
 * finishes the call when the answer comes back. If the permission is missing,
 * showRecordDialogWithCheck parks the call in a static slot and requests code 15. The activity
 * must pass its permission result to onRequestPermissionsResult, which runs the parked call on a
 * grant, shows a tip when further prompts are blocked, and then empties the slot. Because the slot
 * is static, a second request made before the first result replaces the first.
 */
package com.fenrivan.followup.view.medical;

import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AddMedicalRecordsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWRECORDDIALOG = new String[]{"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_SHOWRECORDDIALOG = 15;

    /**
     * Set only when a request goes out and cleared after each result that passes the API check, so
     * it holds at most one waiting dialog call.
     */
    private static GrantableRequest PENDING_SHOWRECORDDIALOG;

    private AddMedicalRecordsActivityPermissionsDispatcher() {
    }

    static void showRecordDialogWithCheck(AddMedicalRecordsActivity target, EditText editText) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
            target.showRecordDialog(editText);
        } else {
            // Stored before the request so that the result callback still has the EditText to pass
            // on.
            PENDING_SHOWRECORDDIALOG = new ShowRecordDialogPermissionRequest(target, editText);
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
        }
    }

    static void onRequestPermissionsResult(AddMedicalRecordsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWRECORDDIALOG:
                // Below API 23 permissions are fixed at install, so a missing one cannot be asked
                // for at runtime and the result is dropped.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDDIALOG)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Only the activity instance that made the request gets the dialog. A
                    // recreated activity is a different object, so its result discards the old
                    // call instead of running it.
                    if (PENDING_SHOWRECORDDIALOG instanceof ShowRecordDialogPermissionRequest
                            && ((ShowRecordDialogPermissionRequest) PENDING_SHOWRECORDDIALOG).weakTarget.get() == target) {
                        PENDING_SHOWRECORDDIALOG.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWRECORDDIALOG)) {
                    // A false rationale check right after a denial means the system will no longer
                    // prompt, so the tip is shown. A plain denial shows nothing.
                    target.showNeverAskTip();
                }
                // Cleared on grant and denial alike, so a later result cannot replay a stale call.
                PENDING_SHOWRECORDDIALOG = null;
                break;
            default:
                break;
        }
    }

    private static final class ShowRecordDialogPermissionRequest implements GrantableRequest {
        /**
         * Weak, like the EditText, so the static slot does not keep the activity alive. Once it is
         * gone, grant and proceed do nothing.
         */
        private final WeakReference<AddMedicalRecordsActivity> weakTarget;

        private final WeakReference<EditText> editText;

        private ShowRecordDialogPermissionRequest(AddMedicalRecordsActivity target, EditText editText) {
            this.weakTarget = new WeakReference<>(target);
            this.editText = new WeakReference<>(editText);
        }

        @Override
        public void proceed() {
            AddMedicalRecordsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDDIALOG, REQUEST_SHOWRECORDDIALOG);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            AddMedicalRecordsActivity target = weakTarget.get();
            EditText editText = this.editText.get();
            // Either reference may have been collected while the system prompt was showing; in
            // that case the dialog is skipped.
            if (target == null || editText == null) return;
            target.showRecordDialog(editText);
        }
    }
}
