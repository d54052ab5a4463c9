/*
 * Shows the current doctor's abnormal reminders and reloads them every time the screen resumes.
 * The list is fetched as a single page of up to 10000 items, so there is no load-more. Tapping a
 * row does two things at once. It fires a request to mark that reminder read and opens the reply
 * list for the row's userId and docId. The row's red dot changes only if that request later
 * succeeds.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.AbnormalReminder
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip

class AbnormalListActivity : BaseListActivity<AbnormalReminder.PageData>() {
    override fun getLayoutResId(): Int = R.layout.activity_abnormal_list

    override fun getItemLayoutResId(): Int = R.layout.item_abnormal_reminder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
        // The read request runs asynchronously, and navigation does not wait for it. On success
        // the captured position i is set to "Y" and redrawn. On failure nothing happens, so the
        // row keeps its unread state.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            //修改为已读
            execute(ApiManager.setMsgStatusRead(BizContent(
                    urlParams = hashMapOf("csmMsgId" to mAdapter.data[i].msgId, "status" to "Y"))), object : HttpObserver<SimpleEntity>() {
                override fun onNext(data: SimpleEntity) {
                    mAdapter.data[i].status = "Y"
                    mAdapter.notifyItemChanged(i)
                }

                override fun onError(e: Throwable) {
                }
            }, this)
            RouterManager.appRouter.toReplyListActivity(mContext, mAdapter.data[i].userId, mAdapter.data[i].docId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because onResume also runs after onCreate, this both performs the first load and
        // refreshes statuses on return from the reply list.
        loadAbnormalList()
    }

    override fun inflateItemView(helper: BaseViewHolder, item: AbnormalReminder.PageData) {
        helper.apply {
            setText(R.id.tv_patient_name, item.userName)
            setText(R.id.tv_content, item.msgContent)
            setText(R.id.tv_time, item.msgTime)
            // Visibility follows whether status equals "N", so the "Y" written after a successful
            // read click changes the dot.
            setGone(R.id.iv_red_point, item.status == "N")
        }
    }

    /**
     * 获取异常提醒列表
     */
    private fun loadAbnormalList() {
        // pageNo "1" with pageSize "10000" asks for everything in one request instead of paging.
        execute(ApiManager.getAbnormalList(BizContent(urlParams = hashMapOf("docId" to local.doctorId, "pageNo" to "1",
                "pageSize" to "10000"))), object : HttpObserver<AbnormalReminder>() {
            override fun onNext(data: AbnormalReminder) {
                setAdapterData(data.pageData)
                // The empty view is installed only after a successful load, so it is not shown
                // while the first request is pending.
                mAdapter.setEmptyView(ListHelper.getEmptyView(mContext, getString(R.string.abnormal_no_remind)))
            }

            override fun onError(e: Throwable) {
                // Errors are only logged, and the adapter keeps whatever data it already had.
                LogUtils.e(e)
            }
        }, this)
    }
}
