/*
 * Shows a centered popup where a price is entered, prefilled with oldPrice, and hands the accepted
 * value to onOkClick. onCreate binds the layout and attaches Decimal2TextWatcher, which limits the
 * field to two decimal places. OK checks the trimmed text for emptiness and, when minPrice is not
 * negative, checks that it is at least minPrice before calling onOkClick and dismissing. Cancel
 * runs the optional cancelBlock and dismisses.
 */
package cn.com.dorlatec.me.view.service

import android.graphics.Color
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.DialogSetPriceBinding
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.common.trimmedText
import com.lxj.xpopup.core.CenterPopupView
import android.content.Context

class SetPriceDialogView(
    context: Context,
    private val oldPrice: String,
    private val minPrice: Double,
    private val onOkClick: (String) -> Unit,
    private val cancelBlock: (() -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Set only in onCreate, so reading it earlier throws.
     */
    lateinit var binding: DialogSetPriceBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_price
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        getPopupContentView().setBackgroundColor(Color.TRANSPARENT)
        binding = DataBindingUtil.bind(getPopupImplView())!!

        binding.etPrice.apply {
            addTextChangedListener(Decimal2TextWatcher(this))
        }
        // The watcher is attached before the prefill, so oldPrice also passes through it.
        if (!TextUtils.isEmpty(oldPrice)) {
            binding.etPrice.setText(oldPrice)
        }

        binding.tvOk.onClickWithoutShake {
            val price = binding.etPrice.trimmedText
            // A negative minPrice turns the lower bound off; with a minPrice of 2.0, an entry of
            // "1.5" shows a toast and the dialog stays open.
            if (TextUtils.isEmpty(price)) {
                toastShort(context.getString(R.string.toast_input_fee))
                return@onClickWithoutShake
            } else if (minPrice >= 0 && price.toDouble() < minPrice) {
                toastShort(context.getString(R.string.min2yuan))
                return@onClickWithoutShake
            }
            // The callback receives the trimmed text and runs before the dialog closes.
            onOkClick(price)
            dismiss()
        }
        binding.tvCancel.onClickWithoutShake {
            cancelBlock?.invoke()
            dismiss()
        }
    }
}
