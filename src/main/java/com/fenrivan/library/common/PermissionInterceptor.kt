package com.fenrivan.library.common

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.fenrivan.library.R
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/**
 * Tells the user why the app asks for a permission ([explanation]) before Android asks: "去授权" goes
 * on to Android's request, cancelling counts as a denial (not "never ask again").
 */
class PermissionInterceptor(private val explanation: String) : IPermissionInterceptor {

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_explain_title)
            .setMessage(explanation)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_to_authorize) { _, _ ->
                super.launchPermissionRequest(activity, allPermissions, callback)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                callback?.onDenied(allPermissions, false)
            }
            .show()
    }
}
