/*
 * Shows a centered popup whose title names either a telephone or an ID-card label, built from a
 * data-bound layout. onCreate binds the view, sets the title from type, and wires each button to
 * run its caller-supplied callback and then dismiss.
 */
package cn.com.dorlatec.me.view.setting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogDecryptAlertBinding
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class DecryptAlertDialogView(
    context: Context,
    private val type: String,
    private val okBlock: () -> Unit,
    private val cancelBlock: () -> Unit
) : CenterPopupView(context) {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDecryptAlertBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_decrypt_alert
    }

    override fun onCreate() {
        super.onCreate()
        // Clears the container background so that only the layout's own drawing shows.
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        binding = DataBindingUtil.bind(popupImplView)!!
        // Any value other than exactly "phone" falls to the ID-card label.
        val typeName = if (type == "phone") {
            context.getString(R.string.telephone)
        } else {
            context.getString(R.string.id_card)
        }
        binding.tvTitle.text = context.getString(R.string.decrypt_title, typeName)

        binding.tvOk.onClickWithoutShake {
            // The callback runs first, so the popup closes only after it returns.
            okBlock()
            dismiss()
        }

        binding.tvCancel.onClickWithoutShake {
            cancelBlock()
            dismiss()
        }
    }

    override fun getPopupAnimator(): PopupAnimator =
        ScaleAlphaAnimator(
            popupContentView,
            PopupAnimation.ScaleAlphaFromCenter
        )
}
