/*
 * Shows the expert consultation chat list and keeps it current. Each time the fragment resumes, it
 * fetches the conversations for the local doctor, binds them as rows and then checks them for an
 * incoming video or voice call invitation. Tapping a row asks the server to mark it read and opens
 * the chat screen at once, without waiting for that reply. Call invitations that have already been
 * shown are remembered by the router, so each one opens the call screen only once.
 */
package com.fenrivan.message.expert

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.memory
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.ExpertMsg
import com.fenrivan.message.util.UnreadMsgUtils
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 描述：专家咨询的聊天列表
 */
class ExpertMsgFragment : BaseListFragment<ExpertMsg>() {

    /**
     * Holds the incoming call messages from the latest load; one instance is created and then
     * cleared and refilled on each load.
     */
    private var videoChatMessageList: ArrayList<ExpertMsg>? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_recycler_view
    }

    override fun initData(view: View) {
        super.initData(view)
        // The 15 value is converted from dp to pixels for this fragment's activity.
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, requireActivity().dip(15), 0))
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // Single chats ("U") are identified by the doctor id; every other category uses the
            // group id.
            val userId = if ("U" == data.msg_category) data.doctor_id else data.groupId
            execute(ApiManager.setDoctorMsgStatusRead(BizContent(urlParams = hashMapOf(
                    "doctorId" to local.doctorId, "targetId" to userId, "type" to data.msg_category))),
                    object : HttpObserver<SimpleEntity>() {
                        override fun onNext(data: SimpleEntity) {
                            // The unread count is cleared only after the server confirms, and only
                            // that row is redrawn.
                            mAdapter.data[position].notReadNum = 0
                            mAdapter.notifyItemChanged(position)
                        }

                        override fun onError(e: Throwable) {
                            //设置已读接口失败不做提示
                        }
                    })
            // Navigation runs right after the read request is sent, so the chat opens even if
            // marking it read fails.
            RouterManager.appRouter.toExpertChatActivity(mContext, data.msg_category, data.doctor_id, data.name, data.groupId, data.groupName,
                    data.groupCount, data.doctor_head_url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so unread counts and invitations refresh after returning from a
        // chat.
        loadExpertMsgList()
    }

    private fun loadExpertMsgList(isFirst: Boolean = false) {
        execute(ApiManager.getExpertMsgList(BizContent(urlParams = hashMapOf("doctorId" to local.doctorId))).compose(ProgressTransformer()), object : HttpObserver<List<ExpertMsg>>() {
            override fun onNext(data: List<ExpertMsg>) {
                setAdapterData(data)
                // The empty view is attached only once a response has arrived, so it cannot appear
                // while the first request is still pending.
                mAdapter.emptyView = ListHelper.getEmptyView(mContext, getString(R.string.expert_msg_data_empty))
                showVideoChatInvitation(data, isFirst)
            }

            override fun onError(e: Throwable) {
                LogUtils.e(e)
            }
        }, this)
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_expert_msg
    }

    override fun inflateItemView(helper: BaseViewHolder, item: ExpertMsg) {
        UnreadMsgUtils.showUnreadNum(helper.getView(R.id.tv_unread_num), item.notReadNum)
        helper.setText(R.id.tv_time, item.send_time)
        var content = ""
        if ("G" == item.msg_category) {
            //显示群组头像
            val groupHeadList = if (item.groupHeadList.size > 5) item.groupHeadList.subList(0, 5) else item.groupHeadList
            val rb = Glide.with(mContext)
                    .load(groupHeadList)
                    .fallback(R.drawable.ic_doctor_head)
                    .dontAnimate()
            val originCount = memory.groupHeadListMap[item.groupId]
            //当前头像个数和缓存的头像个数不一样，重新生成头像，加时间戳，Glide才会重新生成新的头像
            if (originCount != null && item.groupHeadList.size != originCount) {
                val option = StringSignature(System.currentTimeMillis().toString())
                rb.signature(option)
            }
            rb.into(helper.getView<ImageView>(R.id.iv_avatar))
            // The count is saved after every bind, so a new signature is only forced once per
            // change in the head count.
            memory.groupHeadListMap.put(item.groupId, item.groupHeadList.size)
            helper.setText(R.id.tv_doctor_name, null)
            helper.setText(R.id.tv_group_name, item.groupName)
            helper.setText(R.id.tv_hospital_name, null)
            // Group rows start with the sender name and a colon; media labels are added after it.
            content = item.name + ":"
        } else {
            ImageLoader.loadCircleImage(helper.getView(R.id.iv_avatar), item.doctor_head_url, R.drawable.ic_doctor_head)
            helper.setText(R.id.tv_doctor_name, item.name)
            helper.setText(R.id.tv_group_name, null)
            helper.setText(R.id.tv_hospital_name, item.hos_name)
        }
        // A text message ("T") replaces the whole content, including the group sender prefix.
        // Other known types add a bracketed label, and unknown types leave only the prefix, or
        // nothing for single chats.
        when (item.msg_type) {
            "T" -> content = item.content
            "I" -> content += ("[" + getString(R.string.image) + "]")
            "A" -> content += ("[" + getString(R.string.audio) + "]")
            "V" -> content += ("[" + getString(R.string.video) + "]")
            "VC" -> content += ("[" + getString(R.string.video_call) + "]")
            "AC" -> content += ("[" + getString(R.string.voice_call) + "]")
            "B" -> content += ("[" + getString(R.string.expert_chat_case) + "]")
            "C" -> content += ("[" + getString(R.string.expert_chat_pharmacy) + "]")
        }
        helper.setText(R.id.tv_content, content)
    }

    private fun showVideoChatInvitation(chatMessages: List<ExpertMsg>, isFirst: Boolean) {
        if (videoChatMessageList == null) {
            videoChatMessageList = ArrayList()
        } else {
            videoChatMessageList!!.clear()
        }
        chatMessages.forEach {
            // Only call messages sent by someone other than the local doctor count as invitations.
            if (("VC" == it.msg_type || "AC" == it.msg_type) && local.doctorId != it.from_id) {
                videoChatMessageList?.add(it)
            }
        }
        if (videoChatMessageList?.isEmpty() == false) {
            val lastMsg = videoChatMessageList!![0]
            val appRouter = RouterManager.appRouter
            val shownInvitationList = appRouter.getShownInvitationList(mContext!!)
            // A send time containing "-" is parsed as a formatted date-time; any other value is
            // read as epoch milliseconds.
            val sendTime = if (lastMsg.send_time!!.contains("-")) {
                val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                dataFormat.parse(lastMsg.send_time).time
            } else lastMsg.send_time.toLong()
            //这一批消息是否是已经显示过的了
            val isReceived = shownInvitationList.contains(lastMsg.additional_info + sendTime / 1000)
            val isFromAudio = "AC" == lastMsg.msg_type
            val userId = if ("U" == lastMsg.msg_category) lastMsg.doctor_id else lastMsg.groupId
            val chatting = appRouter.isChatting()
            // The call screen opens only if the invitation is under 60 seconds old, has not been
            // shown, no chat is in progress and the flag equals 1. For example, a message sent
            // 75000 ms ago is skipped.
            if (System.currentTimeMillis() - sendTime < 60 * 1000 && !isReceived && !chatting && lastMsg.isSelfHasVideoAuthority == 1) {
                val title = if (lastMsg.groupName != "") lastMsg.groupName else lastMsg.name
                appRouter.toILiveActivityNew(mContext!!, lastMsg.additional_info, !isFromAudio, null,
                    title, lastMsg.groupId, lastMsg.doctor_head_url, userId, lastMsg.msg_category)
                // The key is stored only after launching, so the same invitation is never opened
                // again on the next resume.
                shownInvitationList.add(lastMsg.additional_info + sendTime / 1000)
                appRouter.putShownInvitationList(mContext!!, shownInvitationList)
            } else if (isFirst) {
                // When isFirst is true and no invitation was launched, any playing sound is
                // stopped.
                appRouter.stopSound()
            }
        }
    }
}
