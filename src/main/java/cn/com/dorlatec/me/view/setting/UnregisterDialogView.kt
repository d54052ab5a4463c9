/*
 * Shows a centered popup explaining account unregistration, with part of its text colored red and
 * a phone number in another text that opens the dialer when tapped. `onCreate` binds the inflated
 * layout, styles both texts and makes the OK button dismiss the popup. The popup opens with a
 * scale-and-fade animation and is at most 90% of the screen width.
 */
package cn.com.dorlatec.me.view.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogUnregisterBinding

import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.library.common.getColorFromRes
import com.fenrivan.library.common.onClickWithoutShake
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class UnregisterDialogView(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogUnregisterBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unregister
    }

    override fun onCreate() {
        super.onCreate()
        // Clears the container background so only the layout's own background shows.
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        // The `!!` makes this throw if the layout is not a data binding layout, so `binding` is
        // always set once `onCreate` returns.
        binding = DataBindingUtil.bind(popupImplView)!!
        setContentText(context, binding.tvContent)
        setClientServiceText(context, binding.tvService, context.getString(R.string.unregister_service))
        binding.tvOk.onClickWithoutShake {
            dismiss()
        }
    }

    /**
     * 更改注销说明
     */
    private fun setContentText(context: Context, tvContent: TextView) {
        // Starts from the text the layout already put in the view, so only the coloring is added
        // here.
        val spannableString = SpannableString(tvContent.text.toString())
        // Colors characters 11 through 40 (the end index 41 is exclusive), so the text must be at
        // least 41 characters long or `setSpan` throws.
        spannableString.setSpan(
            ForegroundColorSpan(context.getColorFromRes(R.color.textRed)),
            11,
            41,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.text = spannableString
    }


    /**
     * Finds the first occurrence of the 12-character number literal in `text` and turns exactly
     * those 12 characters into a tappable link.
     */
    fun setClientServiceText(context: Context, textView: TextView, text: String) {
        var start = text.indexOf("010-00000000")
        var spannableString = SpannableString(text);
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                // `ACTION_DIAL` opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${text.substring(start, start + 12)}"))
                context.startActivity(intent)
            }

            // Draws the link in blue without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.blue)
                ds.isUnderlineText = false
            }
        }, start, start + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        // Without `LinkMovementMethod`, a `ClickableSpan` never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the link background from flashing when it is tapped.
        textView.highlightColor = context.getResources().getColor(R.color.transparent);
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }

    /**
     * For example, a 1080-pixel-wide screen gives 972.
     */
    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.9).toInt()
    }

}
