package com.fenrivan.library.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.fenrivan.library.R

/**
 * What the app does when the user refuses a permission: a plain refusal is told in a toast; a
 * refusal Android will not ask about again ([never]) offers the app's system settings page, the only
 * place left to grant it.
 */
object PermissionHelper {

    @JvmStatic
    fun onDeny(context: Context, permissions: List<String>, never: Boolean) {
        if (!never || context !is Activity || context.isFinishing) {
            ToastUtils.showShort(if (never) R.string.permission_denied_forever else R.string.permission_denied)
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.permission_denied_forever)
            .setPositiveButton(R.string.permission_go_setting) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + context.packageName))
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
