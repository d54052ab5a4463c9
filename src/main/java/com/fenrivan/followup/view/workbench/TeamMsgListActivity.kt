/*
 * Shows the current team's members as a message list, refetched from the server on every resume
 * using the locally stored team and doctor ids. Each row's hasCsmMsgOrNot flag decides both its
 * look (arrow versus no-message label) and whether clicking it opens that doctor's message list.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.TeamMsg
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip

class TeamMsgListActivity : BaseListActivity<TeamMsg>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mRecyclerView?.addItemDecoration(RecyclerViewDivider(0,
      0,
      0,
      dip(15)))
    mAdapter.setOnItemClickListener { _, _, position ->
      if (mAdapter.data[position].hasCsmMsgOrNot == "1") {
        RouterManager.appRouter.toMessageListActivity(mContext,
          mAdapter.data[position].doctorId, mAdapter.data[position].name)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Fetching here rather than in onCreate means the list is reloaded each time the screen
    // returns to the foreground, for example after coming back from a message list.
    loadTeamMsgList()
  }

  private fun loadTeamMsgList() {
    val bizContent =
      BizContent(urlParams = hashMapOf("teamId" to local.teamId,
        "doctorId" to local.doctorId))
    execute(ApiManager.getTeamMsgList(bizContent), object : HttpObserver<List<TeamMsg>>() {
      override fun onNext(data: List<TeamMsg>) {
        setAdapterData(data)
        // The empty view is attached only after a successful response, so the empty hint is not
        // shown while the first request is still pending.
        mAdapter.setEmptyView(ListHelper.getEmptyView(mContext, getString(R.string.team_msg_data_empty)))
      }

      override fun onError(e: Throwable) {
        // Failures are only logged, so the adapter keeps whatever data it last showed.
        LogUtils.e(e)
      }
    }, this)
  }

  override fun inflateItemView(helper: BaseViewHolder, item: TeamMsg) {
    helper.setText(R.id.tv_doctor_name, item.name)
    helper.setGone(R.id.iv_arrow, item.hasCsmMsgOrNot == "1")
    // The arrow and the no-message label are toggled by opposite results of the same check, so a
    // row gets one state or the other.
    helper.setGone(R.id.tv_no_msg, item.hasCsmMsgOrNot != "1")
    //消息未阅读状态，true代表未阅读有小红点，false代表已阅读无小红点
    helper.setGone(R.id.iv_red_point, item.hasNoRead == "1")
    val ivDoctorHead: ImageView = helper.getView(R.id.iv_doctor_avatar)
    ImageLoader.loadCircleImage(ivDoctorHead, item.doctorHeadUrl, R.drawable.ic_doctor_head)
  }

  override fun getItemLayoutResId(): Int {
    return R.layout.item_team_msg_new
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_team_msg_list
  }
}
