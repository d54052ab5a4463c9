/*
 * Centered popup that asks the user to accept the agreement text, running okBlock or cancelBlock
 * before dismissing. onCreate binds the inflated layout, wires both buttons, then restyles the
 * layout's own text. The restyling adds a bold stretch and two blue links without underlines,
 * which open UserAgreementActivity with "from" set to "userAgreement" or "privacy". The span
 * offsets are fixed numbers that only line up with the current wording of the text resource, so
 * changing that text means updating every offset. The popup scales and fades in from the center.
 */
package cn.com.dorlatec.me.view.account

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogAgreementBinding
import cn.com.dorlatec.me.view.about.UserAgreementActivity

import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.common.onClickWithoutShake
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

import org.jetbrains.anko.startActivity

/**
 * okBlock and cancelBlock run before dismiss, while the popup is still showing.
 */
class AgreementDialogView(
    context: Context,
    private val okBlock: () -> Unit,
    private val cancelBlock: () -> Unit,
) : CenterPopupView(context) {
    lateinit var binding: DialogAgreementBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_agreement

    override fun onCreate() {
        super.onCreate()
        // Clears the content background so only the layout's own background shows.
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // popupImplView is the layout from getImplLayoutId. bind returns null if it is not a data
        // binding layout, and the !! then throws.
        binding = DataBindingUtil.bind<DialogAgreementBinding>(popupImplView)!!

        binding.tvOk.onClickWithoutShake {
            okBlock()
            dismiss()
        }

        binding.tvCancel.onClickWithoutShake {
            cancelBlock()
            dismiss()
        }

        setContentText(context, binding.tvContent)
    }

    private fun setContentText(context: Context, textView: TextView) {
        val spannableString = SpannableString(textView.text.toString())
        // Offsets are character indices with an exclusive end. The bold span covers characters 18
        // to 49, and both links, 36 to 41 and 43 to 48, lie inside it, leaving character 42
        // between them bold only.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 18, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColorFromRes(R.color.blue)), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(context.getColorFromRes(R.color.blue)), 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val userAgreementClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Starts the activity from the clicked view's context rather than the
                // constructor's context.
                widget.context.startActivity<UserAgreementActivity>("from" to "userAgreement")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overriding without calling super drops the default link color and underline, so
                // the ForegroundColorSpan blue shows unchanged.
                ds.isUnderlineText = false
            }
        }
        val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.context.startActivity<UserAgreementActivity>("from" to "privacy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            userAgreementClickableSpan,
            36,
            42,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyClickableSpan,
            43,
            49,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
        // LinkMovementMethod is required for the two ClickableSpans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = context.resources.getColor(R.color.transparent)
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }
}
