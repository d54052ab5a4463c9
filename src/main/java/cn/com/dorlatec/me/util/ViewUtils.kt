/*
 * Turns a string resource into TextView content where the embedded service phone number is bold,
 * colored and tappable. Tapping the number shows a confirmation dialog, and confirming hands the
 * number to the dialer. setClientServiceText builds the spans and installs LinkMovementMethod, and
 * its click span calls showCallConfirmDialog. The same number literal appears in both methods, so
 * the two must be kept equal.
 */
package cn.com.dorlatec.me.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dorlatec.me.R

import kotlin.jvm.JvmStatic

/**
 * The suppression covers Resources.getColor(int), used below for the highlight color without a
 * theme argument.
 */
@Suppress("DEPRECATION")
object ViewUtils {

    @JvmStatic
    fun setClientServiceText(
        context: Context,
        textView: TextView,
        isPhoneUnderline: Boolean = true,
    ) {
        val sourceString = context.getString(R.string.password_call_service)
        val phone = "010-55550100"
        // start and end bound the number inside the resource text, with end exclusive: a
        // 12-character number found at offset 10 gives a span over characters 10 to 21.
        val start: Int = sourceString.indexOf(phone)
        val end = start + phone.length

        val spannableString = SpannableString(sourceString)
        // Tapping the service number asks for confirmation before opening the dialer
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showCallConfirmDialog(context)
            }

            // Runs each time the span is drawn, so the blue color and optional underline apply on
            // every repaint, replacing the default link styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.blue)
                if (isPhoneUnderline) {
                    ds.isUnderlineText = true
                }
            }
        }
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // taps would do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint shown while the link is pressed.
        textView.highlightColor = context.resources.getColor(R.color.transparent)
    }

    @JvmStatic
    private fun showCallConfirmDialog(context: Context) {
        val phone = "010-55550100"
        val spannableString = SpannableString(phone)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val dialog = AlertDialog.Builder(context)
            .setMessage(spannableString)
            .setPositiveButton(context.getString(R.string.dialog_call)) { _, _ ->
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$spannableString"))
                // Interpolating the SpannableString yields its plain text. ACTION_DIAL only opens
                // the dialer with the number filled in and does not place the call.
                context.startActivity(intent)
            }
            .setNegativeButton(context.getString(R.string.cancel), null)
            .show()

        // getButton returns the buttons only after show(), so recoloring has to come after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.blue))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
    }
}
