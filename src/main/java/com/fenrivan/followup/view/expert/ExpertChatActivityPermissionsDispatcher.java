/*
 * Puts four ExpertChatActivity actions behind runtime permissions: entering a live audio or video
 * room, opening the image selector, opening the camera and showing the voice record button. Each
 * ...WithCheck method runs its action directly when all of its permissions are held; otherwise it
 * requests them with its own code from 4 to 7. Only the room entry carries arguments, so it alone
 * parks a ToILiveActivityPermissionRequest in a static field for replay after the grant.
 * onRequestPermissionsResult, fed by the activity, maps the code back, reruns the action on a full
 * grant, and on a permanent denial shows one of three tips.
 */
package com.fenrivan.followup.view.expert;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.fenrivan.followup.entity.GroupDoctorAndExpert;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ExpertChatActivityPermissionsDispatcher {
    private static final int REQUEST_TOILIVEACTIVITY = 4;

    private static final String[] PERMISSION_TOILIVEACTIVITY = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds at most one waiting room entry; it is set only when a request is sent, and cleared
     * after any code-4 result except the legacy early return.
     */
    private static GrantableRequest PENDING_TOILIVEACTIVITY;

    private static final int REQUEST_OPENIMAGESELECTOR = 5;

    private static final String[] PERMISSION_OPENIMAGESELECTOR = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_OPENCAMERA = 6;

    /**
     * Asks for the same three permissions as room entry, but under its own code 6, so its result
     * reruns openCamera rather than the pending room entry.
     */
    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWRECORDBUTTON = 7;

    private static final String[] PERMISSION_SHOWRECORDBUTTON = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ExpertChatActivityPermissionsDispatcher() {
    }

    static void toILiveActivityWithCheck(ExpertChatActivity target, String roomId, boolean isVideo, String from, GroupDoctorAndExpert.Friend.Expert expert) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOILIVEACTIVITY)) {
            target.toILiveActivity(roomId, isVideo, from, expert);
        } else {
            // The arguments are captured now because the system callback returns only the request
            // code and results. A second call before the answer replaces the first, so only the
            // latest room is entered.
            PENDING_TOILIVEACTIVITY = new ToILiveActivityPermissionRequest(target, roomId, isVideo, from, expert);
            ActivityCompat.requestPermissions(target, PERMISSION_TOILIVEACTIVITY, REQUEST_TOILIVEACTIVITY);
        }
    }

    static void openImageSelectorWithCheck(ExpertChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
            target.openImageSelector();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGESELECTOR, REQUEST_OPENIMAGESELECTOR);
        }
    }

    static void openCameraWithCheck(ExpertChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void showRecordButtonWithCheck(ExpertChatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
            target.showRecordButton();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWRECORDBUTTON, REQUEST_SHOWRECORDBUTTON);
        }
    }

    static void onRequestPermissionsResult(ExpertChatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOILIVEACTIVITY:
                // For apps targeting below API 23, grantResults cannot be relied on, so the true
                // state is checked again; if anything is still missing, the result is dropped with
                // no tip and the pending entry stays.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TOILIVEACTIVITY)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Whatever request is pending is granted; its grant enters the room with the
                    // saved arguments only if its own activity still exists.
                    if (PENDING_TOILIVEACTIVITY != null) {
                        PENDING_TOILIVEACTIVITY.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOILIVEACTIVITY)) {
                    // After a denial, a false rationale flag means the system will no longer show
                    // the prompt, so a tip appears; a denial that can still be asked again shows
                    // nothing.
                    target.showNeverAskTip0();
                }

                PENDING_TOILIVEACTIVITY = null;
                break;
            case REQUEST_OPENIMAGESELECTOR:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGESELECTOR)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImageSelector();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGESELECTOR)) {
                    // A storage denial has its own tip, while the camera and room entry share
                    // showNeverAskTip0 and the record button uses showNeverAskTip.
                    target.showNeverAskForStorage();
                }
                break;
            case REQUEST_OPENCAMERA:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
                    return;
                }

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                    target.showNeverAskTip0();
                }
                break;
            case REQUEST_SHOWRECORDBUTTON:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWRECORDBUTTON)) {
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

    /**
     * Bundles the room arguments with a weak activity reference, so the static pending field
     * neither keeps the activity alive nor loses the call details.
     */
    private static final class ToILiveActivityPermissionRequest implements GrantableRequest {
        private final WeakReference<ExpertChatActivity> weakTarget;

        private final String roomId;

        private final boolean isVideo;

        private final String from;

        private final GroupDoctorAndExpert.Friend.Expert expert;

        private ToILiveActivityPermissionRequest(ExpertChatActivity target, String roomId, boolean isVideo, String from, GroupDoctorAndExpert.Friend.Expert expert) {
            this.weakTarget = new WeakReference<>(target);
            this.roomId = roomId;
            this.isVideo = isVideo;
            this.from = from;
            this.expert = expert;
        }

        /**
         * Sends the request again under code 4, routing its answer back through
         * onRequestPermissionsResult; it does nothing if the activity has been collected.
         */
        public void proceed() {
            ExpertChatActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_TOILIVEACTIVITY, REQUEST_TOILIVEACTIVITY);
        }

        /**
         * Replays toILiveActivity with the saved room id, media flag, source and expert.
         */
        public void grant() {
            ExpertChatActivity target = weakTarget.get();
            if (target == null) return;
            target.toILiveActivity(roomId, isVideo, from, expert);
        }

        public void cancel() {
        }
    }

}
