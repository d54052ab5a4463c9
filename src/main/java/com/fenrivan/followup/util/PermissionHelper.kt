/*
 * Wraps the PermissionUtils runtime-permission flow in one-call helpers for storage, phone, phone
 * state, location, microphone and camera. Each requestX method forwards a permission group, or a
 * single manifest permission, to one of two private request overloads: one takes Kotlin lambdas
 * and the other takes listener interfaces. Both overloads register a FullCallback, log the result,
 * and on denial check whether any permission was denied forever. If so, they show a dialog that
 * points to the app settings and skip the denied callback; otherwise they call it.
 */
package com.fenrivan.followup.util

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils

/**
 * @see PermissionUtils
 */
@Suppress("unused")
object PermissionHelper {
    /**
     * 申请读写外部存储权限
     */
    fun requestStorage(listener: OnPermissionGrantedListener, deniedListener: OnPermissionDeniedListener) {
        request(listener, deniedListener, PermissionConstants.STORAGE)
    }

    /**
     * @see requestStorage
     */
    fun requestStorage(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        request(grantedBlock, deniedBlock, PermissionConstants.STORAGE)
    }

    /**
     * 申请电话权限
     */
    fun requestPhone(listener: OnPermissionGrantedListener, deniedListener: OnPermissionDeniedListener) {
        request(listener, deniedListener, PermissionConstants.PHONE)
    }

    /**
     * @see requestPhone
     */
    fun requestPhone(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        request(grantedBlock, deniedBlock, PermissionConstants.PHONE)
    }

    /**
     * 申请读取手机状态权限
     */
    fun requestPhoneStatus(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        // Passes a single manifest permission string instead of a PermissionConstants group; both
        // kinds go through the same vararg parameter.
        request(grantedBlock, deniedBlock, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * 申请定位权限
     */
    fun requestLocation(listener: OnPermissionGrantedListener, deniedListener: OnPermissionDeniedListener) {
        request(listener, deniedListener, PermissionConstants.LOCATION)
    }

    /**
     * @see requestLocation
     */
    fun requestLocation(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        request(grantedBlock, deniedBlock, PermissionConstants.LOCATION)
    }

    /**
     * 申请使用麦克风权限
     */
    fun requestMicrophone(listener: OnPermissionGrantedListener, deniedListener: OnPermissionDeniedListener) {
        request(listener, deniedListener, PermissionConstants.MICROPHONE)
    }

    /**
     * @see requestMicrophone
     */
    fun requestMicrophone(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        request(grantedBlock, deniedBlock, PermissionConstants.MICROPHONE)
    }

    /**
     * 申请使用相机权限
     */
    fun requestCamera(listener: OnPermissionGrantedListener, deniedListener: OnPermissionDeniedListener) {
        request(listener, deniedListener, PermissionConstants.CAMERA)
    }

    /**
     * @see requestCamera
     */
    fun requestCamera(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)? = null) {
        request(grantedBlock, deniedBlock, PermissionConstants.CAMERA)
    }

    /**
     * 申请权限，授予时执行 grantedBlock，拒绝时执行 deniedBlock
     */
    private fun request(grantedBlock: () -> Unit, deniedBlock: (() -> Unit)?, vararg permissions: String) {
        // The spread operator passes the vararg array through unchanged. The callback must be
        // attached before the trailing request() call, which starts the system prompt.
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String?>) {
                    LogUtils.d(permissionsGranted)
                    grantedBlock()
                }

                override fun onDenied(permissionsDeniedForever: List<String?>, permissionsDenied: List<String?>) {
                    LogUtils.d(permissionsDeniedForever, permissionsDenied)
                    // Permanent denial takes precedence. For example, if CAMERA is denied forever
                    // and another permission is only denied, the settings dialog appears and
                    // deniedBlock is not run at all.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        // 权限被永久拒绝时，提示用户到应用设置界面手动开启
                        showOpenAppSettingDialog()
                        return
                    }
                    // In the public lambda overloads deniedBlock defaults to null, so a plain
                    // denial may end after logging, with nothing else happening.
                    deniedBlock?.invoke()
                }
            }).request()
    }

    /**
     * 申请权限，通过监听器回调授予或拒绝的结果
     */
    private fun request(
        grantedListener: OnPermissionGrantedListener?, deniedListener: OnPermissionDeniedListener?,
        vararg permissions: String
    ) {
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String?>) {
                    LogUtils.d(permissionsGranted)
                    // The listeners are nullable here, although every public caller passes
                    // non-null instances. A null granted listener means success is only logged.
                    grantedListener?.onPermissionGranted()
                }

                override fun onDenied(permissionsDeniedForever: List<String?>, permissionsDenied: List<String?>) {
                    LogUtils.d(permissionsDeniedForever, permissionsDenied)
                    if (permissionsDeniedForever.isNotEmpty()) {
                        // 权限被永久拒绝时，提示用户到应用设置界面手动开启
                        showOpenAppSettingDialog()
                        return
                    }
                    // The denied listener is reached only when the forever-denied list is empty,
                    // which mirrors the lambda overload above.
                    deniedListener?.onPermissionDenied()
                }
            }).request()
    }

    /**
     * 弹出对话框，引导用户到应用设置界面手动开启权限
     */
    fun showOpenAppSettingDialog() {
        val topActivity = ActivityUtils.getTopActivity()
        // With no top activity, or one that is finishing, the method returns silently. The user
        // sees no prompt and no caller callback is run.
        if (topActivity == null || topActivity.isFinishing) {
            return
        }
        // The dialog cannot be dismissed by the back key or by tapping outside, so the user must
        // choose. OK opens the app details settings and Cancel only closes the dialog. The caller
        // is never told which one was picked.
        AlertDialog.Builder(topActivity)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage("由于您之前拒绝通过此权限，该功能无法正常使用。如需使用此功能，请到应用设置界面手动开启权限。点击确定跳转到应用设置界面")
            .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                PermissionUtils.launchAppDetailsSettings()
            }.setNegativeButton(android.R.string.cancel) { _: DialogInterface?, _: Int -> }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Implemented by callers of the listener-based requestX overloads; it is invoked from the
     * FullCallback's onGranted.
     */
    interface OnPermissionGrantedListener {
        fun onPermissionGranted()
    }

    /**
     * Called only for non-permanent denials; permanent ones show the settings dialog instead.
     */
    interface OnPermissionDeniedListener {
        fun onPermissionDenied()
    }
}
