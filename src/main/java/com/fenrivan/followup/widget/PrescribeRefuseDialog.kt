/*
 * Dialog that asks for a refusal reason, laid out from dialog_refuse_reason. Cancel dismisses it.
 * Commit trims the text; if the text is empty it shows a toast and stays open, otherwise it passes
 * the text to the block set by onCommitClick.
 */
package com.fenrivan.followup.widget

import android.os.Bundle
import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.view.BaseDialogFragment
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.toast
import android.widget.EditText
import android.widget.TextView

/**
 * 拒绝原因
 */
class PrescribeRefuseDialog: BaseDialogFragment() {
    private var onCommitClickBlock: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TipDialog)
    }

    override fun bindView(view: View) {
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvCommit = view.findViewById<TextView>(R.id.tvCommit)
        val etReason = view.findViewById<EditText>(R.id.etReason)
        tvCancel.onClick {
            dismiss()
        }
        tvCommit.onClick {
            val str = etReason.text.toString().trim()
            if (str.isEmpty()) { toast("请输入拒绝原因"); return@onClick }
            // After a valid commit the dialog stays open, and closing it is left to the callback.
            onCommitClickBlock?.invoke(str)
        }
    }

    /**
     * Must be set before the user presses commit. With no block set, a valid commit does nothing.
     */
    fun onCommitClick(block: ((String) -> Unit)) {
        onCommitClickBlock = block
    }

    override fun getLayoutResId(): Int = R.layout.dialog_refuse_reason

}
