/*
 * Shows a transparent popup pinned to the top-left of the screen that lists departments supplied
 * by the caller, showing each map's "departmentName" as the row text. Before the dialog is shown,
 * the caller sets the list with setData, the vertical position with setTopOffset and the selection
 * callback with onItemClick. bindView feeds the stored list into the adapter and onStart places
 * the window. A row tap passes that row's map to the callback and closes the dialog.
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

class InHosDepartDialog : BaseDialogFragment() {
    private lateinit var sdAdapter: InHosDepartAdapter
    private var onItemClickBlock: ((Map<String, String>) -> Unit)? = null
    fun onItemClick(block: (Map<String, String>) -> Unit) {
        onItemClickBlock = block
    }

    /**
     * Vertical pixel offset used in onStart; -1 when never set.
     */
    private var mTopOffset = -1
    fun setTopOffset(topOffset: Int) {
        mTopOffset = topOffset
    }

    /**
     * Read only in bindView, so setData has to come before the view is bound; if it never runs,
     * null is handed to setNewData.
     */
    private var departData: List<Map<String, String>>? = null
    fun setData(data: List<Map<String, String>>) {
        departData = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before content is added, because window features cannot be changed afterwards.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getGravity() = Gravity.TOP or Gravity.START

    override fun getWidthPercent() = 0.6f

    override fun getLayoutResId() = R.layout.dialog_in_hos_depart

    override fun isTransparent() = true

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.y = mTopOffset
        // A fixed 9dp inset from the left edge, since gravity is TOP|START.
        layoutParams?.x = requireActivity().dip(9)
        dialog?.window?.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun bindView(view: View) {
        val mRecyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        sdAdapter = InHosDepartAdapter()
        sdAdapter.setOnItemClickListener { _, _, position ->
            onItemClickBlock?.invoke(sdAdapter.data[position])
            dismiss()
        }
        mRecyclerView.adapter = sdAdapter
        sdAdapter.setNewData(departData)
    }

    class InHosDepartAdapter : BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_simple_text) {
        override fun convert(helper: BaseViewHolder, item: Map<String, String>) {
            helper.setText(R.id.tv_title, item["departmentName"])
            // Hides each row's divider view.
            helper.setGone(R.id.view_line, false)
        }
    }
}
