/*
 * Centred popup that asks for one line of text under a title and hint. onCreate binds the layout
 * and wires the buttons: OK hands the trimmed text to okBlock and closes, while Cancel runs the
 * optional cancelBlock and closes.
 */
package com.fenrivan.library.widget

import android.content.Context
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.fenrivan.library.R
import com.fenrivan.library.common.getTrimmedText
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.databinding.DialogInputBinding
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class InputDialogView(context: Context,
                      private var title: String,
                      private var hint: String,
                      private val okBlock: (String) -> Unit,
                      private val cancelBlock: (() -> Unit)? = null) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: DialogInputBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input
    }

    override fun onCreate() {
        super.onCreate()
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.title = title
        binding.hint = hint
        binding.tvOk.onClickWithoutShake {
            // Empty or whitespace-only input shows the hint as a toast and keeps the dialog open
            // without calling okBlock.
            if (binding.etContent.getTrimmedText().isEmpty()) {
                toastShort(hint)
                return@onClickWithoutShake
            }
            okBlock(binding.etContent.getTrimmedText())
            dismiss()
        }
        binding.tvCancel.onClickWithoutShake {
            cancelBlock?.invoke()
            dismiss()
        }
    }

    override fun getPopupAnimator(): PopupAnimator {
        // Scales and fades the content in from the centre over 300 ms.
        return ScaleAlphaAnimator(popupContentView, 300, PopupAnimation.ScaleAlphaFromCenter)
    }

}
