/*
 * Shows a dialog whose text is the modify_phone_call_service string, with the hotline number
 * inside it turned into a blue, underlined link that opens the phone dialer. The tv_modify view
 * only dismisses the dialog. onCreate sets the content view before setContent styles tv_content,
 * because findViewById needs that layout in place.
 */
package com.fenrivan.followup.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PhoneUtils
import com.fenrivan.followup.R

class ModifyDocPhoneDialog(context: Context) : Dialog(context, R.style.team_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_modify_doc_phone)
        val tvContent: TextView = findViewById(R.id.tv_content)
        setContent(tvContent)
        val tvModify: TextView = findViewById(R.id.tv_modify)
        tvModify.setOnClickListener { dismiss() }
    }

    fun setContent(tvContent: TextView) {
        val txt = context.getString(R.string.modify_phone_call_service)
        val hotline = "000-00000000"
        // The string resource must contain hotline exactly, because the span runs from index to
        // index + hotline.length and the link must cover exactly those characters.
        val index = txt.indexOf(hotline)
        val spannableString = SpannableString(txt)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PhoneUtils.dial(hotline)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, R.color.common_blue)
                ds.isUnderlineText = true
            }

        }, index, index + hotline.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.text = spannableString
        // Without LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // hides the press colour.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.highlightColor = context.resources.getColor(R.color.transparent)
    }
}
