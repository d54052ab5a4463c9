package com.fenrivan.followup.view.account

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.fenrivan.followup.R
import com.fenrivan.followup.util.ImageUtils
import com.fenrivan.library.common.PermissionHelper
import com.hjq.permissions.OnPermissionCallback
import me.nereo.multi_image_selector.MultiImageSelector

/**
 * Registration photo from the album, once storage may be read: one ID card photo (answered to
 * RegisterActivity as request 5, its REQUEST_CODE_IMAGE_ID_CARD), or certificate photos up to six
 * in all, counting those already in the registration's certificate list (request 1001).
 */
class PermissionRequestForAlbum(private val isIDCard: Boolean, private val activity: Activity) :
    OnPermissionCallback {

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (!allGranted) return
        if (isIDCard) {
            MultiImageSelector.create().single().showCamera(false).start(activity, 5)
        } else {
            MultiImageSelector.create().multi().showCamera(false)
                .count(6 - certificateCount()).start(activity, ImageUtils.REQUEST_CODE_IMAGE)
        }
    }

    private fun certificateCount(): Int =
        activity.findViewById<RecyclerView>(R.id.mRvCertificate)?.adapter?.itemCount ?: 0

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        PermissionHelper.onDeny(activity, permissions, doNotAskAgain)
    }
}
