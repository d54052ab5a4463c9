/*
 * Shows the current doctor's abnormal reminders as a list built on BaseListFragment. lazyLoad
 * fetches the list once, keyed by local.doctorId, passes the page data to setAdapterData and then
 * sets an empty view; inflateItemView binds each row. A row click sends a read-status request and
 * opens the reply list at once, without waiting for the reply. Only a successful reply changes the
 * cached status and redraws that row.
 */
package com.fenrivan.message.abnormal

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.AbnormalReminder
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip

class AbnormalFragment : BaseListFragment<AbnormalReminder.PageData>() {
    override fun getItemLayoutResId(): Int = R.layout.item_abnormal_reminder
    override fun getLayoutResId(): Int = R.layout.fragment_recycler_view

    override fun initData(view: View) {
        super.initData(view)
        // Runs after super.initData so the base class setup happens first; the 15 is in dp, and
        // dip converts it to pixels for the current screen.
        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(
                0,
                0,
                0,
                requireActivity().dip(15)
            )
        )
        mAdapter.setOnItemClickListener { adapter, itemView, position ->
            // Mark the message as read, then refresh its row
            execute(ApiManager.setMsgStatusRead(BizContent(
                    urlParams = hashMapOf("csmMsgId" to mAdapter.data[position].msgId, "status" to "Y"))), object : HttpObserver<SimpleEntity>() {
                // Changes the local item to match the server, so inflateItemView recomputes that
                // row's red point without reloading the whole list; on error the row is left
                // unchanged.
                override fun onNext(data: SimpleEntity) { mAdapter.data[position].status = "Y"; mAdapter.notifyItemChanged(position)}
                override fun onError(e: Throwable) {}
            }, this)

            //跳转到回复列表
            RouterManager.appRouter.toReplyListActivity(
                mContext,
                mAdapter.data[position].userId,
                mAdapter.data[position].docId
            )
        }
    }


    override fun lazyLoad() {
        loadAbnormalList()
    }

    private fun loadAbnormalList() {
        execute(ApiManager.getAbnormalList(BizContent(urlParams = hashMapOf("docId" to local.doctorId))), object : HttpObserver<AbnormalReminder>() {
            override fun onNext(data: AbnormalReminder) {
                //处理数据
                setAdapterData(data.pageData)
                // The empty view is set only after a successful load, so a failed request, which
                // is only logged, shows no empty message.
                mAdapter.emptyView = ListHelper.getEmptyView(mContext, getString(R.string.abnormal_no_remind))
            }

            override fun onError(e: Throwable) {
                LogUtils.e(e)
            }
        }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: AbnormalReminder.PageData) {
        helper.setText(R.id.tv_patient_name, item.userName)
        helper.setText(R.id.tv_content, item.msgContent)
        helper.setText(R.id.tv_time, item.msgTime)
        // The red point's visibility depends on status being exactly "N"; a click that succeeds
        // sets it to "Y", which changes this result on the redraw.
        helper.setGone(R.id.iv_red_point, item.status == "N")
    }
}
