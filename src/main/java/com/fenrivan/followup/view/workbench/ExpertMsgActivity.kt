/*
 * Lists the logged-in doctor's expert chat conversations, both single-doctor and group ones, and
 * reloads them on every resume. Tapping a row fires a mark-as-read request and opens the chat
 * screen right away, without waiting for the reply. After each load, showVideoChatInvitation scans
 * the same list for incoming voice or video call messages. It may open the call screen for the
 * newest qualifying one. Invitations already shown are remembered as keys stored through
 * RouterManager.appRouter, so later reloads do not open the same one again.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.memory
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.HttpObserverWithProgress
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.library.widget.TitleBar
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.ExpertMsg
import com.fenrivan.message.util.UnreadMsgUtils
import com.fenrivan.router.RouterManager
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.dip

class ExpertMsgActivity : BaseListActivity<ExpertMsg>() {
    /**
     * Holds the incoming call messages found in the latest load; showVideoChatInvitation creates
     * it on first use and clears it on every later call.
     */
    private var videoChatMessageList: ArrayList<ExpertMsg>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the "title" intent extra.
        val titleText = intent.getStringExtra("title")
        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(titleText)
        initData()
    }

    fun initData() {
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), 0))
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val msg = mAdapter.data[position] as ExpertMsg
            // Category "U" targets the other doctor's id; every other category targets groupId.
            val groupOrDoctorId = if (msg.msg_category == "U") msg.doctor_id else msg.groupId
            //调用已读接口
            execute(
                    ApiManager.setDoctorMsgStatusRead(BizContent(urlParams = hashMapOf(
                            "doctorId" to local.doctorId,
                            "targetId" to groupOrDoctorId,
                            "type" to msg.msg_category
                    ))),
                    object : HttpObserver<SimpleEntity>() {
                        override fun onNext(data: SimpleEntity) {
                            // On success, only the local badge count of the tapped row is zeroed
                            // and redrawn, with no reload.
                            mAdapter.data[position].notReadNum = 0
                            mAdapter.notifyItemChanged(position)
                        }

                        // Failures are ignored, so the unread badge stays as it was.
                        override fun onError(e: Throwable) {
                        }
                    }
            )
            // A null doctor_head_url is passed on as an empty string.
            RouterManager.appRouter.toExpertChatActivity(mContext, msg.msg_category,
                    msg.doctor_id, msg.name, msg.groupId, msg.groupName, msg.groupCount, msg.doctor_head_url
                    ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        loadExpertMsgList()
    }

    /**
     * isFirst is passed straight through to showVideoChatInvitation and only affects its stopSound
     * branch.
     */
    private fun loadExpertMsgList(isFirst: Boolean = false) {
        execute(
                ApiManager.getExpertMsgList(BizContent(urlParams = hashMapOf(
                        "doctorId" to local.doctorId))),
                object : HttpObserverWithProgress<Any>() {
                    override fun onNext(data: Any) {
                        // The response is typed Any and cast without a check, so a payload that is
                        // not a list throws here.
                        data as List<ExpertMsg>
                        setAdapterData(data)
                        mAdapter.emptyView = ListHelper.getEmptyView(mContext, getString(R.string.expert_msg_data_empty))
                        // The invitation check runs after the adapter has been filled, using the
                        // same list.
                        showVideoChatInvitation(data, isFirst)
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e)
                    }
                }, this
        )
    }

    private fun showVideoChatInvitation(chatMessages: List<ExpertMsg>, isFirst: Boolean) {
        if (videoChatMessageList == null) {
            videoChatMessageList = ArrayList<ExpertMsg>()
        } else {
            videoChatMessageList!!.clear()
        }
        for (expertMsg in chatMessages) {
            // Only msg_type "VC" or "AC" is kept, and messages whose from_id is this doctor are
            // skipped, so only incoming calls remain.
            if (!("VC" == expertMsg.msg_type || "AC" == expertMsg.msg_type)) {
                continue
            }
            if (local.doctorId == expertMsg.from_id) {
                continue
            }
            videoChatMessageList?.add(expertMsg)
        }
        if (!videoChatMessageList!!.isEmpty()) {
            // Only the first qualifying message in list order is considered.
            val msg = videoChatMessageList?.get(0)
            val messageIdList = RouterManager.appRouter.getShownInvitationList(mContext)
            // A send_time containing "-" is parsed as "yyyy-MM-dd HH:mm:ss" into epoch
            // milliseconds; otherwise the string itself is read as milliseconds, e.g. "5000" gives
            // 5000.
            val sendTime = if (msg!!.send_time!!.contains("-")) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(msg!!.send_time).time else msg!!.send_time.toLong()
            val isChatting = RouterManager.appRouter.isChatting()
            // The key is additional_info followed by the send time in whole seconds, e.g.
            // additional_info "r1" and 1234567 ms give "r11234".
            val key = msg.additional_info + sendTime / 1000
            val isInvitationShown = messageIdList.contains(key)
            //这里用来判断，当前时间与消息创建时间差
            if (System.currentTimeMillis() - sendTime < 60 * 1000 && !isInvitationShown && !isChatting && msg.isSelfHasVideoAuthority == 1) {
                // An empty groupName falls back to the sender's name.
                val chatName = if (msg.groupName != "") msg.groupName else msg.name
                val isOnlyVoice = msg.msg_type == "VC"
                var groupOrDoctorId = if ("U" == msg.msg_category) msg.doctor_id else msg.groupId
                RouterManager.appRouter.toILiveActivityNew(mContext, msg.additional_info, isOnlyVoice,
                        null, chatName, msg.groupId, msg.doctor_head_url, groupOrDoctorId, msg.msg_category)
                // The key is stored and written back so that the next reload within the 60-second
                // window does not open the same invitation again.
                messageIdList.add(msg.additional_info + sendTime / 1000)
                RouterManager.appRouter.putShownInvitationList(mContext, messageIdList)
            } else if (isFirst) {
                // Reached only when the message does not qualify and the caller passed isFirst.
                RouterManager.appRouter.stopSound()
            }
        }
    }

    override fun inflateItemView(helper: BaseViewHolder, item: ExpertMsg) {
        UnreadMsgUtils.showUnreadNum(helper.getView(R.id.tv_unread_num), item.notReadNum)
        helper.setText(R.id.tv_time, item.send_time)
        var name = ""
        if ("G" == item.msg_category) {
            // At most the first five group member avatars are loaded.
            val headList = if (item.groupHeadList.size > 5) item.groupHeadList.subList(0, 5) else item.groupHeadList
            val builder = Glide.with(mContext).load(headList).fallback(R.drawable.ic_doctor_head).dontAnimate()
            // memory.groupHeadListMap remembers the member count last drawn for each groupId. When
            // the count changes, a signature based on the current time makes Glide skip its cached
            // group image.
            val oldHeadListSize = memory.groupHeadListMap.get(item.groupId)
            if (oldHeadListSize != null
                    && item.groupHeadList.size != oldHeadListSize) {
                builder.signature(StringSignature(System.currentTimeMillis().toString()))
            }
            builder.into(helper.getView<ImageView>(R.id.iv_avatar))
            // The count is recorded after loading so that the next bind compares against it.
            memory.groupHeadListMap.put(item.groupId, item.groupHeadList.size)
            helper.setText(R.id.tv_doctor_name, null)
            helper.setText(R.id.tv_group_name, item.groupName)
            helper.setText(R.id.tv_hospital_name, null)
            // Group rows prefix non-text previews with "sender:"; single-doctor rows keep name
            // empty.
            name = item.name + ":"
        } else {
            val imageView = helper.getView<ImageView>(R.id.iv_avatar)
            ImageLoader.loadCircleImage(imageView, item.doctor_head_url, R.drawable.ic_doctor_head)
            helper.setText(R.id.tv_doctor_name, item.name)
            helper.setText(R.id.tv_group_name, null)
            helper.setText(R.id.tv_hospital_name, item.hos_name)
        }

        // Text messages show their content without the prefix. Known media or call types show a
        // bracketed label after the prefix, and unknown types show only the prefix, which is empty
        // for single chats.
        var content = when (item.msg_type) {
            "T" -> {
                item.content
            }
            "I" -> {
                name + "[${getString(R.string.image)}]"
            }
            "A" -> {
                name + "[${getString(R.string.audio)}]"
            }
            "V" -> {
                name + "[${getString(R.string.video)}]"
            }
            "AC" -> {
                name + "[${getString(R.string.voice_call)}]"
            }
            "VC" -> {
                name + "[${getString(R.string.video_call)}]"
            }
            "B" -> {
                name + "[${getString(R.string.expert_chat_case)}]"
            }
            "C" -> {
                name + "[${getString(R.string.expert_chat_pharmacy)}]"
            }
            else -> {
                name
            }
        }
        helper.setText(R.id.tv_content, content)
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_expert_msg
    }

}
