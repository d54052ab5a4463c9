/*
 * A dialog shows a list of dossier search items, pinned at the top-left of the screen. Tapping an
 * item logs an analytics event, passes that item to the registered callback and closes the dialog.
 * Call setTopOffset before onStart runs so its value sets the vertical position.
 */
package com.fenrivan.followup.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.KeyValue
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.dip

class DossierConditionDialog : BaseDialogFragment() {

    /**
     * 选中条目回调
     */
    private var onItemClickBlock: ((item: KeyValue) -> Unit)? = null

    fun onItemClick(block: (item: KeyValue) -> Unit) {
        this.onItemClickBlock = block
    }

    override fun getLayoutResId(): Int = R.layout.popupwindow_search_dossier

    override fun getWidthPercent(): Float = 0.6f

    override fun isTransparent(): Boolean = true

    override fun getGravity():Int = Gravity.START or Gravity.TOP

    /**
     * This stays -1 until setTopOffset is called, and is used unchanged as the window's y offset.
     */
    private var mTopOffset = -1
    fun setTopOffset(topOffset: Int) {
        mTopOffset = topOffset
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The title feature is removed before the base class builds the content view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun bindView(view: View) {

        // RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val dossierAdapter = SearchDossierAdapter()
            .apply {
                // The item is read from the adapter's data at the tapped position. If onItemClick
                // was never called, the tap still dismisses the dialog.
                setOnItemClickListener { _, _, position ->
                    MobclickAgent.onEvent(activity,"main_search_item")
                    onItemClickBlock?.invoke(data[position])
                    dismiss()
                }
            }
        recyclerView.adapter = dossierAdapter



    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layoutParams = window?.attributes
        // Offsets count from the START or TOP gravity, so y moves down from the top edge and x
        // sits 9 dp in from the start edge.
        layoutParams?.y = mTopOffset
        layoutParams?.x = requireActivity().dip(9)
        dialog?.window?.setAttributes(layoutParams)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
