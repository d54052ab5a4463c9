package com.fenrivan.followup.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.dorlatec.me.util.ViewUtils
import com.fenrivan.followup.R

/**
 * View helpers of the app's screens.
 */
object ViewUtil {

    /**
     * The customer service line (the account module's text) with its phone number tappable: a tap
     * asks before dialling; the number is underlined when [isPhoneUnderline].
     */
    @JvmStatic
    @JvmOverloads
    fun setClientServiceText(context: Context, textView: TextView, isPhoneUnderline: Boolean = true) {
        ViewUtils.setClientServiceText(context, textView, isPhoneUnderline)
    }

    /**
     * The given customer service text, its phone number (digits with an area code, such as
     * 010-12345678) tappable to open the dialler with it.
     */
    @JvmStatic
    fun setClientServiceText(context: Context, textView: TextView, text: String) {
        val match = Regex("\\d{3,4}-\\d{7,8}|1\\d{10}").find(text)
        if (match == null) {
            textView.text = text
            return
        }
        val span = SpannableString(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + match.value)))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.blue)
                ds.isUnderlineText = true
            }
        }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
