/*
 * Lists the current doctor's video consultation orders, split into unfinished or finished by an
 * order status kept in the fragment arguments. lazyLoad calls loadData, which fetches the orders
 * and passes them to the base list adapter; inflateItemView then binds each row. On the unfinished
 * list each row gets chat and return buttons. A confirmed return goes through returnOrder, which
 * reloads the list and then posts a reply message to the order through sendReply. The network
 * callbacks in both loadData and returnOrder check that the fragment is still attached before they
 * touch the UI.
 */
package com.fenrivan.followup.view.workbench.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.entity.OrderReply
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.ConvertUtils
import com.fenrivan.followup.util.DateUtil
import com.fenrivan.followup.view.dialog.BounceDialog
import com.fenrivan.followup.view.office.PhotoTextActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class VideoOrderListFragment(): BaseListFragment<VideoOrder>() {

    /** The status goes into the arguments, so a fragment the framework recreates keeps it. */
    constructor(orderStatus: Int) : this() {
        arguments = Bundle().apply { putInt("orderStatus", orderStatus) }
    }

    /**
     * Read from the arguments on every access, not cached; requireArguments throws if the
     * no-argument constructor was used and no arguments were set.
     */
    private val orderStatus get() = requireArguments().getInt("orderStatus")

    override fun getLayoutResId() = R.layout.fragment_base_list

    override fun getItemLayoutResId() = R.layout.item_video_consultation

    override fun initData(view: View) {
        super.initData(view)

        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(dividerHeight = requireActivity().dip(15))
        )

        // A tapped row opens the chat screen only when the status is 1; the unfinished list (0)
        // reaches chat through the row's button instead.
        mAdapter.setOnItemClickListener{ _, _, position ->
            if (orderStatus == 1) { // 进入对话界面
                val item = mAdapter.getItem(position)!!
                mContext.startActivity<PhotoTextActivity>("orderNo" to item.order_no,
                    "isVideo" to true, "userId" to item.user_id, "status" to item.status.toString())
            }
        }
    }

    override fun lazyLoad() {
        loadData()
    }

    fun loadData() {
        // Status 0 asks for "nofinished" orders, and any other value, including 1, asks for
        // "finished", so a status outside 0 and 1 still loads the finished list.
        val hashMap = hashMapOf<String, Any>("doctorId" to local.doctorId,
            "orderType" to if (orderStatus == 0) "nofinished" else "finished")

        ApiManager.getVideoOrderList(BizContent(urlParams = hashMap)).compose(ProgressTransformer())
            .execute({
                // The response can arrive after the user has left the fragment; returning early
                // keeps setAdapterData from running on a detached fragment.
                if (!isAdded || activity == null) return@execute
                setAdapterData(it)
            }, this)
    }

    override fun inflateItemView(helper: BaseViewHolder, item: VideoOrder) {
        helper.setText(R.id.tv_patient_name, item.user_name)
        helper.setText(R.id.tv_gender, ConvertUtils.convertGender(mContext, item.gender_code))
        helper.setText(R.id.tv_age, item.age)
        val defaultId = when (item.gender_code) {
            "1" -> R.drawable.ic_patient_avatar_male
            "2" -> R.drawable.ic_patient_avatar_female
            else -> R.drawable.ic_patient_avatar_unknown
        }
        ImageLoader.loadCircleImage(helper.getView<ImageView>(R.id.iv_avatar),
            item.upload_attachment_url, defaultId)

        helper.setText(R.id.tv_appoint_time,
            "${mContext.getString(R.string.appoint_time)}: ${item.video_pre_time}")

        var completeTime = item.video_finish_time
        if (completeTime.isNotEmpty()) {
            // Only a 16-character value is shortened, by dropping its first five characters, so
            // "YYYY-MM-DD hh:mm" becomes "MM-DD hh:mm"; a value of any other length is shown
            // unchanged.
            if (completeTime.length == 16) {
                completeTime = completeTime.substring(5, 16)
            }

            helper.setText(R.id.tv_complete_time,
                "${mContext.getString(R.string.complete)}: $completeTime")
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's completion
            // time.
            helper.setText(R.id.tv_complete_time, null)
        }

        // The status is fixed for the whole fragment, so each list hides only its own set of views
        // and never needs to show them again when rows are recycled.
        if (orderStatus == 0) {
            helper.setGone(R.id.tv_complete_time, false)
            helper.getView<TextView>(R.id.tv_go_chat).setOnClickListener {
                // go chat
                mContext.startActivity<PhotoTextActivity>("orderNo" to item.order_no,
                    "isVideo" to true, "userId" to item.user_id, "status" to item.status.toString())
            }
            helper.getView<TextView>(R.id.tv_bounce).setOnClickListener {
                // 退单
                val dialog = BounceDialog(mContext, item)
                dialog.setOnOkClickListener(object: CommonCallback<String> {
                    // The callback receives the reason text taken from the dialog, and that text
                    // becomes the body of the return request.
                    override fun onCallback(t: String) {
                        returnOrder(item, t)
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
        } else {
            helper.setGone(R.id.tv_go_chat, false)
            helper.setGone(R.id.tv_bounce, false)
        }
    }

    private fun returnOrder(item: VideoOrder, reason: String) {
        // The query identifies the order and both user ids; the reason goes separately in the
        // request body.
        val hashMap = hashMapOf<String, Any>("userId" to item.user_id, "unifiedUserId" to item.unified_user_id,
            "orderNo" to item.order_no, "flag" to "0")

        val bodyMap = hashMapOf<String, Any>("text" to reason, "from" to "ywapp")

        ApiManager.returnOrder(BizContent(urlParams = hashMap, body = bodyMap))
            .compose(ProgressTransformer())
            .execute( {
                if (!isAdded || activity == null) return@execute
                toast(getString(R.string.return_success))
                // Reloading drops the returned order from the unfinished list; the chat notice is
                // sent only after the server accepts the return.
                loadData()
                // The notice is the current time to the minute followed by the localized
                // returned-order text.
                sendReply(item.order_no, DateUtil.getNowDateTime("yyyy-MM-dd HH:mm") +
                        " ${getString(R.string.doctor_has_bounced)}")
            }, this)
    }

    /**
     * Builds a message record credited to the current doctor, with replyFrom "D", and stamps it
     * with the current time to the second. The result is only logged and a failure only printed,
     * so the user sees nothing either way.
     */
    private fun sendReply(orderNo: String, content: String) {
        val reply = OrderReply()
        reply.msgType = "2"
        reply.name = MyApplication.getInstance().currDoctorICare.name
        reply.orderNo = orderNo
        reply.replyFrom = "D"
        reply.userId = MyApplication.getInstance().currDoctorICare.doctor_id
        reply.replyDate = DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss")
        reply.replyContent = content

        Rx1Service.instance.sendAdvReply(reply)
            .subscribe({
                LogUtils.json(it)
            }, {
                it.printStackTrace() })
    }
}
