/*
 * Centered popup that shows one of two notice layouts, chosen by isOpen. It binds the inflated
 * view in onCreate, closes on the OK click and scales and fades in from the center.
 */
package cn.com.dorlatec.me.view.service.video

import android.content.Context
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogServiceNoticeBinding
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.fenrivan.library.common.onClickWithoutShake
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class VideoNoticeDialogView(context: Context, private val isOpen: Boolean = false) : CenterPopupView(context) {

    /**
     * Set only in onCreate, so reading it earlier throws.
     */
    lateinit var binding: DialogServiceNoticeBinding

    override fun getImplLayoutId(): Int {
        return if (isOpen) R.layout.dialog_open_video else R.layout.dialog_service_notice
    }

    override fun onCreate() {
        super.onCreate()
        // Colour 0 is fully transparent, so only the layout's own background shows.
        popupContentView.setBackgroundColor(0)
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.tvOk.onClickWithoutShake {
            dismiss()
        }
    }

    override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(popupContentView, PopupAnimation.ScaleAlphaFromCenter)
    }
}
