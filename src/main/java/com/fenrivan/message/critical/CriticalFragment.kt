/*
 * Lists critical-value reminders for the current doctor on top of BaseListFragment. lazyLoad
 * requests one page, sending local.doctorId and the base class's mPageNo as params, then passes
 * the page data to setAdapterData and sets an empty view. Clicking a row opens the detail screen
 * for that item's id; unlike the abnormal list, no read status is sent from here.
 */
package com.fenrivan.message.critical

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.CriticalReminder
import com.fenrivan.message.entity.CriticalReminderItem
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip

class CriticalFragment : BaseListFragment<CriticalReminderItem>() {
    override fun getItemLayoutResId(): Int = R.layout.item_critical_reminder

    override fun getLayoutResId(): Int = R.layout.fragment_recycler_view

    override fun initData(view: View) {
        super.initData(view)
        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(
                0,
                0,
                0,
                requireActivity().dip(15)
            )
        )
        mAdapter.setOnItemClickListener { adapter, itemView, position ->
            RouterManager.appRouter.toCriticalDetailActivity(mContext, mAdapter.data[position].id)
        }
    }

    override fun lazyLoad() {
        loadCriticalList()
    }

    private fun loadCriticalList() {
        // Uses params rather than urlParams and sends mPageNo, so the page that is fetched follows
        // whatever page counter the base class holds at call time.
        execute(ApiManager.getCriticalList(BizContent(params = hashMapOf("doctorId" to local.doctorId, "pageNo" to mPageNo))), object : HttpObserver<CriticalReminder>(){
            override fun onNext(data: CriticalReminder) {
                //处理数据
                setAdapterData(data.pageData)
                mAdapter.setEmptyView(ListHelper.getEmptyView(mContext, getString(R.string.critical_data_empty)))
            }

            override fun onError(e: Throwable) {
                LogUtils.e(e)
            }
        }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: CriticalReminderItem) {
        // The title reads as department, bed number and record name; the second separator is a
        // full-width space, not an ASCII one.
        helper.setText(
            R.id.tv_name,
            item.dept_name + " " + item.bed_no + "　" + item.dossier_name
        )
        helper.setText(R.id.tv_sender, getString(R.string.sender) + ":" + item.report_dept_name + " " + item.report_people)
        helper.setText(R.id.tv_time, item.report_time)
        // The status label's visibility depends on status being equal to "N"; any other value,
        // including null, takes the other branch.
        helper.setGone(R.id.tv_status, item.status == "N")
    }
}
