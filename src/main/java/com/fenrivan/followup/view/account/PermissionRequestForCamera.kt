package com.fenrivan.followup.view.account

import android.app.Activity
import com.fenrivan.followup.util.ImageUtils
import com.fenrivan.library.common.PermissionHelper
import com.hjq.permissions.OnPermissionCallback

/**
 * Registration photo from the camera, once the camera and storage may be used: the ID card
 * (answered to RegisterActivity as request 6, its REQUEST_CODE_CAMERA_ID_CARD) or a certificate
 * (request 1002, ImageUtils.REQUEST_CODE_CAMERA).
 */
class PermissionRequestForCamera(private val isIDCard: Boolean, private val activity: Activity) :
    OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) return
        if (isIDCard) {
            ImageUtils.openCamera(activity, 6)
        } else {
            ImageUtils.openCamera(activity)
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        PermissionHelper.onDeny(activity, permissions, doNotAskAgain)
    }
}
