/*
 * Handles the permission result before a video follow-up call from DossierDetailActivity. When
 * allGranted is true, it starts VideoCallActivity with an order number and the patient and dossier
 * ids. A denial goes to PermissionHelper.onDeny.
 */
package com.fenrivan.followup.view.dossier

import android.content.Intent
import com.fenrivan.followup.view.workbench.video.VideoCallActivity
import com.fenrivan.library.common.PermissionHelper
import com.fenrivan.library.common.local
import com.hjq.permissions.OnPermissionCallback

class DossierDetailPermissionCallback(private val activity: DossierDetailActivity) : OnPermissionCallback {


    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            val ivIntent = Intent(activity.mContext, VideoCallActivity::class.java)
            // orderNo is the first 8 characters of local.doctorId, then the first 2 and the last 8
            // of mPatientId. For example, "ABCDEFGHIJ" and "P1234567890" give "ABCDEFGH" + "P1" +
            // "34567890". Both ids need at least 8 characters, or substring throws.
            val accid = local.doctorId.substring(0, 8)
            val pre = activity.mPatientId.substring(0, 2)
            val sub = activity.mPatientId.substring(activity.mPatientId.length - 8,  activity.mPatientId.length)
            ivIntent.putExtra("orderNo", accid + pre + sub)
            ivIntent.putExtra("userId", activity.mPatientId)
            ivIntent.putExtra("isVideoSF", true)
            ivIntent.putExtra("dossierId",activity.mDossierId)
            activity.startActivity(ivIntent)
        }
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        PermissionHelper.onDeny(activity.mContext, permissions, doNotAskAgain)
    }

}
