package com.fenrivan.message.util

import android.view.View
import android.widget.TextView

/**
 * Unread-count badges: hidden at 0, the number up to 99, "99+" above.
 */
object UnreadMsgUtils {

    @JvmStatic
    fun showUnreadNum(badge: TextView?, num: Int) {
        if (badge == null) return
        if (num <= 0) {
            badge.visibility = View.GONE
            return
        }
        badge.visibility = View.VISIBLE
        badge.text = if (num > 99) "99+" else num.toString()
    }
}
