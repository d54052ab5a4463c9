/*
 * Shows a list of options in a transparent, undimmed popup that is 128 dp wide and anchored at the
 * top start. The option whose text equals content is drawn in blue. Callers register onItemClick
 * and call setOffset before the dialog is shown. onStart then moves the window to those offsets,
 * and tapping a row reports its position and closes the dialog.
 */
package com.fenrivan.followup.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.followup.view.BaseDialogFragment
import com.fenrivan.library.widget.RecyclerViewDivider
import org.jetbrains.anko.dip

class MedOptionDialog(
    val content: String,
    private val optionList: List<IOption>,
    private val height: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : BaseDialogFragment() {

    private var onItemClickBlock: ((option: Int) -> Unit)? = null

    /**
     * Both offsets stay -1 until setOffset is called, and onStart applies them either way.
     */
    private var mTopOffset = -1
    private var mLeftOffset = -1

    override fun bindView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(
            RecyclerViewDivider(
                mode = RecyclerViewDivider.MODE_BOTTOM, dividerHeight = requireActivity().dip(12), dividerColor = 0
            )
        )
        recyclerView.adapter =
            OptionAdapter(content, optionList).apply {
                // The tapped position is passed on before dismissing. With no block registered,
                // the tap only dismisses the dialog.
                setOnItemClickListener { _, _, position ->
                    onItemClickBlock?.invoke(position)
                    dismiss()
                }
            }
    }

    fun onItemClick(block: (position: Int) -> Unit) {
        onItemClickBlock = block
    }

    override fun getLayoutResId(): Int = R.layout.dialog_option

    override fun isTransparent(): Boolean = true

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.START or Gravity.TOP

    override fun getWidth(): Int = requireActivity().dip(128)

    override fun getHeight(): Int = height

    /**
     * Reads x from index 0 and y from index 1, so the array needs at least two elements. For
     * example, [40, 300] places the window 40 px from the left and 300 px from the top.
     */
    fun setOffset(offsets: IntArray) {
        mTopOffset = offsets[1]
        mLeftOffset = offsets[0]
    }

    override fun onStart() {
        super.onStart()
        // place the dialog window at the given offsets
        val lp = dialog?.window?.attributes
        // With START|TOP gravity, x and y act as offsets from the top-left corner.
        lp?.y = mTopOffset
        lp?.x = mLeftOffset
        dialog?.window?.attributes = lp
        LogUtils.e(dialog?.window.hashCode().toString())
        LogUtils.e(dialog?.window?.decorView.hashCode().toString())
    }

    class OptionAdapter(
        val content: String,
        optionList: List<IOption>
    ) : BaseQuickAdapter<IOption, BaseViewHolder>(
        R.layout.dialog_item_option,
        optionList
    ) {

        override fun convert(helper: BaseViewHolder, item: IOption) {
            // This is an exact string match, so every option with the same text is highlighted.
            // The colour is set in both branches because rows are reused.
            if (item.text == content) {
                helper.setTextColor(
                    R.id.textView,
                    ContextCompat.getColor(mContext, R.color.blue)
                )
            } else {
                helper.setTextColor(
                    R.id.textView,
                    ContextCompat.getColor(mContext, R.color.textPrimary)
                )
            }
            helper.setText(R.id.textView, item.text)
        }

    }

}
