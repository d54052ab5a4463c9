/*
 * Centered popup with a close icon and a message whose service phone number is bold, blue,
 * underlined and tappable. Tapping the number opens a confirmation dialog from the library's
 * confirmDialog helper, with a blue confirm label. Confirming sends the number to the dialer with
 * ACTION_DIAL. The number literal must appear in the dialog_sms_code_third string for the span
 * offsets to land on it.
 */
package cn.com.dorlatec.me.view.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogCannotReceiveBinding

import com.fenrivan.library.common.confirmDialog
import com.fenrivan.library.common.getColorFromRes
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.ConfirmPopupView

class CannotReceiveDialogView(context: Context) : CenterPopupView(context) {
    lateinit var binding: DialogCannotReceiveBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_cannot_receive

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, and the !! throws if that layout
        // has no data binding.
        binding = DataBindingUtil.bind<DialogCannotReceiveBinding>(popupImplView)!!
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        val spannableString = SpannableString(context.getString(R.string.dialog_sms_code_third))
        val phone = "010-55550100"
        // Reads the same resource again to locate the number. start and end are offsets into the
        // text the SpannableString wraps, with end exclusive.
        val start: Int = context.getString(R.string.dialog_sms_code_third).indexOf(phone)
        val end = start + phone.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val spannableString = SpannableString(phone)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, phone.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The helper's result is cast to ConfirmPopupView to reach confirmTextView. The
                // cast fails at runtime if the helper returns another popup type.
                val popupView = context.confirmDialog(
                    "",
                    spannableString.toString(),
                    context.getString(R.string.dialog_call),
                    context.getString(R.string.cancel),
                    {
                        // The URI carries the number as plain text, and ACTION_DIAL only fills it
                        // into the dialer without placing the call.
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$spannableString"))
                        context.startActivity(intent)
                    },
                )
                (popupView as ConfirmPopupView).confirmTextView.setTextColor(context.getColorFromRes(R.color.blue))
                popupView.show()
            }

            // Applied on each draw of the span, replacing the default link color with the app's
            // blue.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.blue)
                ds.isUnderlineText = true
            }
        }
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCall.text = spannableString
        // LinkMovementMethod dispatches taps to the span, and the transparent highlight hides the
        // pressed tint.
        binding.tvCall.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCall.highlightColor = resources.getColor(R.color.transparent)
    }

}
