/*
 * Shows a transparent popup at the top-left of the screen with a fixed two-row list. Each row is a
 * map whose "name" is the label and whose "id" is "N" or "Y". The caller registers a callback with
 * onItemClick and a vertical position with setTopOffset before showing the dialog, and onStart
 * applies that position. Tapping a row hands its map to the callback and dismisses the dialog.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.view.BaseDialogFragment
import org.jetbrains.anko.dip

class HealingStatusDialog : BaseDialogFragment() {
    private lateinit var hsAdapter: HealingStatusAdapter
    /**
     * Optional; when unset, a tap still dismisses the dialog but the chosen map goes nowhere.
     */
    private var onItemClickBlock: ((Map<String, String>) -> Unit)? = null
    fun onItemClick(block: (Map<String, String>) -> Unit) {
        onItemClickBlock = block
    }

    /**
     * Window y offset in pixels applied in onStart; stays -1 if setTopOffset is never called.
     */
    private var mTopOffset = -1
    fun setTopOffset(topOffset: Int) {
        mTopOffset = topOffset
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before content is set, so the title bar is removed
        // here, before the view is attached.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getGravity() = Gravity.TOP or Gravity.START

    override fun getWidthPercent() = 0.6f

    override fun getLayoutResId() = R.layout.dialog_in_hos_depart

    override fun isTransparent() = true

    override fun onStart() {
        super.onStart()
        // With TOP|START gravity, x and y are offsets from the top-left corner, so y is the
        // caller's offset and x a fixed 9dp inset; the attributes are written back so the window
        // picks up the change.
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.y = mTopOffset
        layoutParams?.x = requireActivity().dip(9)
        dialog?.window?.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun bindView(view: View) {
        val mRecyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        hsAdapter = HealingStatusAdapter()
        // position indexes adapter.data, which is the list handed to setNewData below.
        hsAdapter.setOnItemClickListener { _, _, position ->
            onItemClickBlock?.invoke(hsAdapter.data[position])
            dismiss()
        }
        mRecyclerView.adapter = hsAdapter
        val mList: ArrayList<Map<String, String>> = arrayListOf(
                hashMapOf("name" to "待就诊", "id" to "N"),
                hashMapOf("name" to "已就诊", "id" to "Y")
        )
        hsAdapter.setNewData(mList)
    }

    class HealingStatusAdapter : BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_simple_text) {
        override fun convert(helper: BaseViewHolder, item: Map<String, String>) {
            helper.setText(R.id.tv_title, item["name"])
            // Hides each row's divider view.
            helper.setGone(R.id.view_line, false)
        }
    }
}
