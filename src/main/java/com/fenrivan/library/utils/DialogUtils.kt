package com.fenrivan.library.utils

import android.app.Activity
import com.fenrivan.library.widget.ProgressPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * One loading popup for requests started outside a view model (HttpObserverWithProgress): shown on
 * [activity] until [dismissProgress]. Showing again replaces the one still open.
 */
object DialogUtils {

    private var progress: BasePopupView? = null

    @JvmStatic
    fun showProgress(activity: Activity) {
        dismissProgress()
        if (activity.isFinishing) return
        progress = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ProgressPopup(activity))
            .show()
    }

    @JvmStatic
    fun dismissProgress() {
        progress?.dismiss()
        progress = null
    }
}
