/*
 * Starts location setup only once ACCESS_FINE_LOCATION is held, and otherwise requests it under
 * code 16. The activity must forward its own callback to onRequestPermissionsResult. No call is
 * parked: a grant calls initLocation on the activity that delivers the result, and each failed
 * outcome reaches either onPermissionDenied or showNeverAskTip.
 */
package com.fenrivan.followup.view.medical;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QueryListHospitalActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_INITLOCATION = 16;

    private QueryListHospitalActivityPermissionsDispatcher() {
    }

    static void initLocationWithCheck(QueryListHospitalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void onRequestPermissionsResult(QueryListHospitalActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                // Unlike the other screens' early returns, this one also reports a denial, because
                // the permission cannot be requested at runtime below API 23.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
                    // Device does not meet the requirements for the request to be possible.
                    target.onPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
                    target.showNeverAskTip();
                } else {
                    // A denial where the rationale may still be shown is a plain refusal, so the
                    // activity is told it was denied rather than shown the never-ask tip.
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
