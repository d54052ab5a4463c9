package com.fenrivan.library.common

import android.os.SystemClock
import android.view.View

/**
 * Click listener that lets one click through per [MIN_CLICK_DELAY_TIME] ms, so a double tap does not
 * run an action twice. Clicks inside the window are dropped and do not restart it.
 */
abstract class NoDoubleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    abstract fun onNoDoubleClick(v: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }
}
