/*
 * Shows the logged-in doctor's critical reminders as a list and opens the detail screen for a
 * tapped entry. onCreate sets up the row divider and the click handler once. onResume calls
 * loadCriticalList on every return to the foreground. That call hands the response's pageData to
 * setAdapterData, and inflateItemView then binds each row from the adapter's data.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.view.DangerousnessDetailActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserverWithProgress
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.CriticalReminder
import com.fenrivan.message.entity.CriticalReminderItem
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class CriticalListActivity : BaseListActivity<CriticalReminderItem>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_critical_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only non-zero divider argument is 15dp, converted to pixels by dip().
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
        // position indexes mAdapter.data, so the id sent under the key "id" belongs to the row
        // currently shown at that position.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<DangerousnessDetailActivity>("id" to mAdapter.data[position].id)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, including after coming back from the detail
        // screen.
        loadCriticalList()
    }

    private fun loadCriticalList() {
        // pageSize "10000" lets a list of up to 10000 reminders arrive as a single page of
        // mPageNo.
        execute(ApiManager.getCriticalList(
                BizContent(params = hashMapOf("doctorId" to local.doctorId, "pageNo" to mPageNo, "pageSize" to "10000"))),
                object : HttpObserverWithProgress<CriticalReminder>() {
                    override fun onNext(data: CriticalReminder) {
                        setAdapterData(data.pageData)
                        // The empty view is set only after a successful response.
                        mAdapter.emptyView = ListHelper.getEmptyView(mContext, getString(R.string.critical_data_empty))
                    }

                    override fun onError(e: Throwable) {
                        // A failed request is only logged, and the adapter keeps whatever rows it
                        // already had.
                        LogUtils.e(e)
                    }
                }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: CriticalReminderItem) {
        helper.setText(R.id.tv_name, "${item.dept_name} ${item.bed_no}　${item.dossier_name}")
        helper.setText(R.id.tv_sender,
                "${getString(R.string.sender)}:${item.report_dept_name} ${item.report_people}")
        helper.setText(R.id.tv_time, item.report_time)
        // tv_status is hidden only when status equals "N" and shown for any other value, null
        // included.
        helper.setGone(R.id.tv_status, item.status == "N")
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_critical_reminder
    }

}
