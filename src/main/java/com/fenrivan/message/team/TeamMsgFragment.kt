/*
 * Lists the current team's doctors, each row showing a name, a circular avatar and message flags.
 * lazyLoad calls loadTeamMsgList, which passes the server result to setAdapterData; the base class
 * then calls inflateItemView for each row. A row click opens that doctor's message list only when
 * hasCsmMsgOrNot is "1". The same flag chooses which of the arrow and the no-message label is
 * shown.
 */
package com.fenrivan.message.team

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.TeamMsg
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip

class TeamMsgFragment : BaseListFragment<TeamMsg>() {


    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycler_view
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_team_msg_new
    }

    override fun initData(view: View) {
        super.initData(view)
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, requireActivity().dip(15), 0))
        // Only the exact string "1" counts as having messages; any other value, including null,
        // makes the click do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if ((mAdapter.data[position]).hasCsmMsgOrNot == "1") {
                // 跳转到消息 列表
                RouterManager.appRouter.toMessageListActivity(mContext,
                        mAdapter.data[position].doctorId, mAdapter.data[position].name)
            }
        }
    }

    override fun lazyLoad() {
        loadTeamMsgList()
    }

    private fun loadTeamMsgList() {
        // Both ids come from the shared local store and are sent as URL parameters; errors are
        // only logged, so the list keeps what it showed before.
        execute(ApiManager.getTeamMsgList(BizContent(urlParams = hashMapOf("teamId" to local.teamId,
                "doctorId" to local.doctorId))), object : HttpObserver<List<TeamMsg>>() {
            override fun onNext(data: List<TeamMsg>) {
                setAdapterData(data)
                // The empty-state view is attached only after a successful response, so a failed
                // first load shows no placeholder.
                mAdapter.setEmptyView(ListHelper.getEmptyView(mContext, getString(R.string.team_msg_data_empty)))
            }

            override fun onError(e: Throwable) {
                LogUtils.e(e)
            }
        }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: TeamMsg) {
        helper.setText(R.id.tv_doctor_name, item.name)
        helper.setGone(R.id.iv_arrow, item.hasCsmMsgOrNot == "1")
        helper.setGone(R.id.tv_no_msg, item.hasCsmMsgOrNot != "1")
        helper.setGone(R.id.iv_red_point, item.hasNoRead == "1")
        ImageLoader.loadCircleImage(helper.getView(R.id.iv_doctor_avatar) as ImageView, item.doctorHeadUrl, R.drawable.ic_doctor_head)
    }
}
