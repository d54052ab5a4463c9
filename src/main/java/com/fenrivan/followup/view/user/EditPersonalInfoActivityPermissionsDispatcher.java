/*
 * Gates two actions of the personal-info screen, picking a head image and showing a select dialog,
 * behind the same camera and storage pair under separate request codes. When the pair is missing,
 * each WithCheck method stores a request holding its argument in its own static slot and then asks
 * the system. onRequestPermissionsResult, which the activity must forward, runs that stored call
 * on a grant, shows a tip when prompts are blocked, and then clears the slot. On a grant the
 * stored call runs on the activity it captured, whichever instance delivers the result.
 */
package com.fenrivan.followup.view.user;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class EditPersonalInfoActivityPermissionsDispatcher {
    /**
     * The same pair as PERMISSION_SHOWSELECTDIALOG, kept apart by codes 32 and 33 so that each
     * result runs only the action that asked.
     */
    private static final String[] PERMISSION_SELECTHEAD = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SHOWSELECTDIALOG = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_SELECTHEAD = 32;

    private static final int REQUEST_SHOWSELECTDIALOG = 33;

    /**
     * One slot per action, so a waiting head pick and a waiting dialog can coexist. A repeat call
     * for the same action replaces the earlier one.
     */
    private static GrantableRequest PENDING_SELECTHEAD;

    private static GrantableRequest PENDING_SHOWSELECTDIALOG;

    private EditPersonalInfoActivityPermissionsDispatcher() {
    }

    static void selectHeadWithCheck(EditPersonalInfoActivity target, View v) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTHEAD)) {
            target.selectHead(v);
        } else {
            PENDING_SELECTHEAD = new SelectHeadPermissionRequest(target, v);
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTHEAD, REQUEST_SELECTHEAD);
        }
    }

    static void showSelectDialogWithCheck(EditPersonalInfoActivity target, int mode) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSELECTDIALOG)) {
            target.showSelectDialog(mode);
        } else {
            // The mode is captured by value, so after the grant the dialog opens in the mode that
            // was first asked for.
            PENDING_SHOWSELECTDIALOG = new ShowSelectDialogPermissionRequest(target, mode);
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSELECTDIALOG, REQUEST_SHOWSELECTDIALOG);
        }
    }

    static void onRequestPermissionsResult(EditPersonalInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SELECTHEAD:
                // Returning here skips the clearing below, so the stored request stays until the
                // next call for this action overwrites it.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTHEAD)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The slot may be null when a result arrives without a stored request; a grant
                    // then does nothing.
                    if (PENDING_SELECTHEAD != null) {
                        PENDING_SELECTHEAD.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTHEAD)) {
                    target.showNeverAskTip();
                }
                // Cleared after grant and denial alike, so a later result for this code cannot
                // replay the call.
                PENDING_SELECTHEAD = null;
                break;
            case REQUEST_SHOWSELECTDIALOG:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSELECTDIALOG)) {
                    // Device does not meet the requirements for the request to be possible.
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHOWSELECTDIALOG != null) {
                        PENDING_SHOWSELECTDIALOG.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSELECTDIALOG)) {
                    target.showNeverAskTip();
                }
                PENDING_SHOWSELECTDIALOG = null;
                break;
            default:
                break;
        }
    }

    private static final class SelectHeadPermissionRequest implements GrantableRequest {
        private final WeakReference<EditPersonalInfoActivity> weakTarget;

        /**
         * Unlike the activity, the view is held directly and handed back unchanged to selectHead
         * on a grant.
         */
        private final View view;

        private SelectHeadPermissionRequest(EditPersonalInfoActivity target, View v) {
            this.weakTarget = new WeakReference<>(target);
            this.view = v;
        }

        @Override
        public void proceed() {
            EditPersonalInfoActivity target = weakTarget.get();
            if (target == null) return;
            // Repeats the original request with the same code, so its answer comes back through
            // the REQUEST_SELECTHEAD case.
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTHEAD, REQUEST_SELECTHEAD);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            EditPersonalInfoActivity target = weakTarget.get();
            // If the activity was collected while the system prompt was showing, the grant is
            // skipped.
            if (target == null) return;
            target.selectHead(view);
        }
    }

    private static final class ShowSelectDialogPermissionRequest implements GrantableRequest {
        private final WeakReference<EditPersonalInfoActivity> weakTarget;

        private final int mode;

        private ShowSelectDialogPermissionRequest(EditPersonalInfoActivity target, int mode) {
            this.weakTarget = new WeakReference<>(target);
            this.mode = mode;
        }

        @Override
        public void proceed() {
            EditPersonalInfoActivity target = weakTarget.get();
            if (target == null) return;
            // Uses REQUEST_SHOWSELECTDIALOG, so a repeated ask resolves through the dialog case
            // and its own slot.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSELECTDIALOG, REQUEST_SHOWSELECTDIALOG);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            EditPersonalInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showSelectDialog(mode);
        }
    }
}
