/*
 * Shows one page of video follow-up patients for the tab chosen by the type argument. It loads
 * pages from ApiManager on start, on pull-to-refresh, on load-more and whenever a CallTimeMessage
 * arrives on the bus. Each response fills the adapter and reports the total back to the hosting
 * VideoSFActivity for its tab label. Rows bind patient fields and, depending on type, show either
 * the start-video button or the start time and status. Tapping start asks for confirmation, then
 * for camera and microphone permission, and opens VideoCallActivity only when both are granted.
 */
package com.fenrivan.followup.view.video_sf

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.util.RxBusNew
import com.fenrivan.followup.view.dialog.InviteConfirmDialog
import com.fenrivan.followup.view.workbench.video.CallTimeMessage
import com.fenrivan.followup.view.workbench.video.VideoCallActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.common.PermissionHelper
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.jetbrains.anko.dip
import rx.Observable

class VideoSFFragment() :
    BaseListFragment<VideoSF.PageData>() {

    /** The type goes into the arguments, so a fragment the framework recreates keeps it. */
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read on each access; requireArguments throws if the fragment was built with the no-arg
     * constructor and never given arguments.
     */
    private val type get() = requireArguments().getInt("type")

    /**
     * Kept so that onDestroyView can unregister the same observable this view registered.
     */
    private var callTimeMessageObservable: Observable<CallTimeMessage>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_base_list

    override fun isRefreshEnabled(): Boolean = true

    override fun isLoadMoreEnabled(): Boolean = true

    override fun initData(view: View) {
        super.initData(view)
        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(
                dividerHeight = requireActivity().dip(15),
            )
        )
        // The first page is requested here because lazyLoad is empty.
        loadData()

        // 收到通话消息后刷新列表
        RxBusNew.getInstance().register(CallTimeMessage::class.java)
            .also { callTimeMessageObservable = it }
            .subscribe {
                // Any call-time message reloads through the refresh path, so mSmartRefreshLayout
                // must already be non-null when a message arrives.
                onRefresh(mSmartRefreshLayout!!)
            }
    }

    /** The bus listens again when the view is made again (initData). */
    override fun onDestroyView() {
        RxBusNew.getInstance().unregister(CallTimeMessage::class.java, callTimeMessageObservable)
        super.onDestroyView()
    }

    override fun lazyLoad() {
    }

    /**
     * Refresh and load-more both reuse loadData, so the page fetched depends only on mPageNo,
     * which this file never sets.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    fun loadData() {
        // The type is sent as text, so type 1 goes out as "1", and the page size is fixed at 20.
        val params = hashMapOf(
            "pageNo" to mPageNo,
            "pageSize" to 20,
            "doctorId" to local.doctorId,
            "teamId" to local.teamId,
            "type" to type.toString()
        )

        val obs = ApiManager.listVideoCsmUserList(
            BizContent(params)
        ).compose(ProgressTransformer())

        execute(obs,
            {
                // A null pageData becomes an empty list, so the adapter still receives a page.
                setAdapterData(it.pageData ?: arrayListOf())
                setCount(it.totals)
                // Set after the data, so the empty layout appears when the list ends up with no
                // rows.
                mAdapter.setEmptyView(R.layout.view_empty_video_sf, mRecyclerView)
            }, this)
    }

    /**
     * The cast only tolerates a null activity, which skips the update once the fragment is
     * detached; any other host activity throws ClassCastException.
     */
    private fun setCount(totals: Int) {
        (activity as VideoSFActivity?)?.setTabCount(type, totals)
    }

    override fun getItemLayoutResId(): Int = R.layout.item_video_sf

    override fun inflateItemView(helper: BaseViewHolder, item: VideoSF.PageData) {
        helper.setText(R.id.tv_age, item.age)
        helper.setText(R.id.tv_patient_name, item.name)

        // Only status "1" gets the first label; every other value, including null, gets the
        // second.
        helper.setText(R.id.tv_status, if (item.status == "1") "已完成" else "已拒绝")

        helper.setText(R.id.tv_start_time, "视频发起时间: ${item.videoDate} ${item.videoTime}")

        helper.setImageResource(
            R.id.iv_avatar,
            if (item.gender == "1") R.drawable.ic_patient_male else R.drawable.ic_patient_female
        )

        // Type 0 hides the start button, type 1 hides the start time and status, and any other
        // type shows all three.
        helper.setGone(R.id.tv_start_video, type == 0)
        helper.setGone(R.id.tv_start_time, type == 1)
        helper.setGone(R.id.tv_status, type == 1)

        // The nested tag list gets a new FlexboxLayoutManager and adapter on every bind, so its
        // wrapped tags always match this row's topics.
        helper.getView<RecyclerView>(R.id.rv_tag).apply {
            layoutManager = FlexboxLayoutManager(this@VideoSFFragment.context)
            setup {
                addType<String> { R.layout.item_video_sf_tag }
            }.models = item.topics
        }

        helper.getView<View>(R.id.tv_start_video).onClickWithoutShake {

            val dialog = InviteConfirmDialog(mContext)

            dialog.setOnOkClickListener {
                dialog.dismiss()
                XXPermissions.with(mContext)
                    .permission(
                        Permission.CAMERA,
                        Permission.RECORD_AUDIO
                    )
                    .interceptor(PermissionInterceptor("授权通过后，支持用户进行视频通话。"))
                    .request(object : OnPermissionCallback {

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // When only some permissions are granted (all is false), nothing
                            // happens, so a call starts only with both camera and microphone.
                            if (all) {
                                // 跳转视频页
                                Intent(mContext, VideoCallActivity::class.java).apply {
                                    // orderNo joins the first 8 characters of doctorId, the first
                                    // 2 of userId and the last 8 of userId. For example, doctorId
                                    // "D1234567xx" and userId "U9ab12345678" give "D1234567" +
                                    // "U9" + "12345678". Both ids need at least 8 characters, or
                                    // substring throws.
                                    putExtra(
                                        "orderNo",
                                        local.doctorId.substring(
                                            0,
                                            8
                                        ) + item.userId.substring(
                                            0,
                                            2
                                        ) + item.userId.substring(
                                            item.userId.length - 8,
                                            item.userId.length
                                        )
                                    )
                                    putExtra("userId", item.userId)
                                    putExtra("isVideoSF", true)
                                    putExtra("dossierId", item.dossierId)
                                }.let {
                                    startActivity(it)
                                }
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            PermissionHelper.onDeny(mContext, permissions, never)
                        }
                    })
            }
            dialog.show()
        }
    }

}
