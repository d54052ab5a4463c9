/*
 * Shows a centered popup telling the user how to change their phone number, with the service
 * number inside the message turned into a tappable link that opens the dialer. onCreate binds the
 * layout inflated from getImplLayoutId, clears the frame's background, styles the message through
 * setContent and wires the modify button to close the popup.
 */
package cn.com.dorlatec.me.view.account

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogModifyPhoneBinding

import com.blankj.utilcode.util.PhoneUtils
import com.fenrivan.library.common.onClickWithoutShake
import com.lxj.xpopup.core.CenterPopupView

class ModifyPhoneDialogView(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogModifyPhoneBinding

    override fun getImplLayoutId() = R.layout.dialog_modify_phone

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so that layout must be a
        // data-binding layout or the non-null assertion throws.
        binding = DataBindingUtil.bind(popupImplView)!!
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        setContent(binding.tvContent)
        binding.tvModify.onClickWithoutShake {
            dismiss()
        }
    }

    fun setContent(tvContent: TextView) {
        val text = context.getString(R.string.modify_phone_call_service)
        val tel = "010-00000000"
        // The resource text must contain tel; otherwise start is -1 and setSpan throws.
        val start = text.indexOf(tel)
        val spannableStr = SpannableString(text)
        // Makes the service number in the text tappable to open the dialer
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PhoneUtils.dial(tel)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.blue)
                ds.isUnderlineText = true
            }
        }, start, start + tel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.text = spannableStr
        // Without this movement method the ClickableSpan never receives taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Keeps the link from flashing a colored box while pressed.
        tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun getMaxWidth() = 0

}
