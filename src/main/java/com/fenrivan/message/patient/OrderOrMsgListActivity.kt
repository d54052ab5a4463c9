/*
 * Shows a paged list of doctor messages or consultation orders from `findDocMsgList`. The intent
 * extras `type`, `typeName` and `questionType` shape the request, the row binding and where a tap
 * leads. `onCreate` reads those extras and wires the title, the clear-all icon and the row click
 * handlers. `onResume`, pull-to-refresh and load-more all go through `loadData`, which sends
 * `mPageNo` and passes the result to `setAdapterData`. `clearUnread` and `showDeleteMsgDialog`
 * call the server and then either reload the list or patch one row, and all of them read the three
 * string fields, which `onCreate` must set first.
 */
package com.fenrivan.message.patient

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.confirmDialog
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.library.widget.TitleBar
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.PatientMsg.PageData
import com.fenrivan.message.util.UnreadMsgUtils
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.router.RouterManager
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.jetbrains.anko.dip

/**
 * @description：问诊订单、消息列表
 */
class OrderOrMsgListActivity : BaseListActivity<PageData>() {

    /**
     * A value of "1" marks message rows: a tap marks them read, a long-press offers delete, and
     * they bind `msgTime`/`msgContent`. Any other value binds the reply fields instead. The value
     * is also sent as "type" in the list request.
     */
    private lateinit var type: String
    /**
     * Used as the prefix of the title and of the empty text, and compared with the
     * `prescription_review` string in `onResume`.
     */
    private lateinit var typeName: String
    /**
     * The values "2", "3" and "4" pick the tap route and the row icon. Only "2" enables the
     * clear-all icon and swipe-to-read.
     */
    private lateinit var questionType: String

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_msg_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become "", so the lateinit fields are always set and no type branch below
        // matches.
        type = intent.getStringExtra("type") ?: ""
        typeName = intent.getStringExtra("typeName") ?: ""
        questionType = intent.getStringExtra("questionType") ?: ""

        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(typeName + getString(R.string.list))
        // `clearUnread()` is called with its defaults here, which means clearing all unread
        // messages.
        if (questionType == "2") {
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            val ivClearUnread = findViewById<ImageView>(R.id.iv_clear_unread)
            ivClearUnread.visibility = View.VISIBLE
            ivClearUnread.setOnClickListener {
                clearUnread()
            }
        }
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(dividerHeight = dip(15)))
        // `type` is checked before `questionType`, so a type "1" row always opens the reply list,
        // whatever `questionType` holds.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val pageData = mAdapter.getItem(position) as PageData
            if (type == "1") {
                //im消息
                //修改已读接口
                val bizContent = BizContent(
                    params = hashMapOf(
                        Pair("csmMsgId", pageData.id),
                        Pair("status", "Y")
                    )
                )
                // Both callbacks are empty and navigation follows at once, so opening the reply
                // list never waits for the read status to be saved.
                execute(ApiManager.setMsgStatusRead(bizContent), object : HttpObserver<SimpleEntity>() {
                    override fun onNext(data: SimpleEntity) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
                RouterManager.appRouter.toReplyListActivity(mContext, pageData.userId, pageData.doctorId)
            } else if (questionType == "2") {
                //图文消息
                RouterManager.appRouter.toPhotoTextActivity(mContext, pageData.orderNo, pageData.status, false)
            } else if (questionType == "3") {
                //电话咨询消息
                RouterManager.appRouter.toPhoneConsultDetailActivity(mContext, pageData.orderNo)
            } else if (questionType == "4") {
                // Type "4" opens the same photo-text screen as "2", but passes `true` as the last
                // argument where "2" passes `false`.
                RouterManager.appRouter.toPhotoTextActivity(mContext, pageData.orderNo, pageData.status, true)
            }
        }
        mAdapter.setOnItemChildLongClickListener { _, _, position ->
            val pageData = mAdapter.data[position] as PageData
            if (type == "1") {//im消息
                showDeleteMsgDialog(pageData)
            }
            // The long-press is consumed for every row, even when `type` is not "1" and no dialog
            // appears.
            true
        }
    }


    /**
     * @description 清除未读消息
     * @param orderNo  不传代表全部
     * @param adapterPosition 适配器position
     */
    private fun clearUnread(orderNo: String = "", adapterPosition: Int = 0) {
        // An empty `orderNo` (the default) clears all unread messages after a confirmation dialog.
        // A non-empty one clears that order at once, with no dialog.
        if (orderNo.isEmpty()) {
            var clearAllUnreadDlg = confirmDialog("清除未读消息", "是否清除所有未读消息？", null,
                    {
                        RouterManager.appRouter.showProgress(mContext)
                        val bizContent = BizContent(body = hashMapOf(Pair("doctorId", local.doctorId)))
                        execute(ApiManager.cancelAllDocMsgStatus(bizContent), object : HttpObserver<SimpleEntity>() {
                            override fun onNext(data: SimpleEntity) {
                                RouterManager.appRouter.dismissProgress()
                                // Resetting to page 1 makes `loadData` refetch from the first page
                                // and show its progress indicator.
                                mPageNo = 1
                                loadData()
                            }

                            override fun onError(e: Throwable) {
                                RouterManager.appRouter.dismissProgress()
                            }
                        })
                    }
            )
            clearAllUnreadDlg.show()

        } else {
            val bizContent = BizContent(body = hashMapOf(Pair("orderNo", orderNo)))
            // `ProgressTransformer` handles the progress display for this call in place of the
            // manual show/dismiss used elsewhere.
            execute(ApiManager.cancelDocMsgStatus(bizContent).compose(ProgressTransformer()), object : HttpObserver<SimpleEntity>() {
                override fun onNext(data: SimpleEntity) {
                    (mAdapter.data[adapterPosition] as PageData).notReadNum = 0
                    // Only this row is zeroed and redrawn, with no reload. On rebind,
                    // `inflateItemView` sees `notReadNum` 0 and turns off the row's swipe.
                    mAdapter.notifyItemChanged(adapterPosition)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
        }
    }

    private fun showDeleteMsgDialog(pageData: PageData) {
        AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.tips_confirm_delete))
                .setPositiveButton(getString(R.string.determine)) { _, _ ->
                    RouterManager.appRouter.showProgress(mContext)
                    // The delete request keys the id as "msgId", while read-marking keys it as
                    // "csmMsgId".
                    val bizContent = BizContent(params = hashMapOf(Pair("msgId", pageData.id)))
                    execute(ApiManager.deleteMsg(bizContent), object : HttpObserver<SimpleEntity>() {
                        override fun onNext(data: SimpleEntity) {
                            RouterManager.appRouter.dismissProgress()
                            toast(this@OrderOrMsgListActivity, getString(R.string.delete_success))
                            // The list reloads with the current `mPageNo`; unlike the clear-all
                            // path, the page is not reset here.
                            loadData()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            RouterManager.appRouter.dismissProgress()
                        }
                    })
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a detail screen reloads the list. For the
        // prescription-review list with `roleId` other than "4", no request is made and only the
        // empty view is shown.
        if (typeName == getString(R.string.prescription_review) && local.roleId != "4") {
            mAdapter.emptyView = ListHelper.getEmptyView(mContext, getEmptyText())
        } else {
            loadData()
        }

    }

    /**
     * The page size is fixed at 20, and `mPageNo` comes from `BaseListActivity`.
     */
    fun loadData() {
        val bizContent = BizContent(
                body = hashMapOf(
                        Pair("doctorId", local.doctorId),
                        Pair("type", type),
                        Pair("questionType", questionType),
                        Pair("pageNo", mPageNo),
                        Pair("pageSize", 20)
                )
        )
        // The progress indicator appears only for page 1, so load-more does not block the screen.
        if (mPageNo == 1) RouterManager.appRouter.showProgress(mContext)
        execute(ApiManager.findDocMsgList(bizContent), {
            RouterManager.appRouter.dismissProgress()
            // `pageData!!` throws a `NullPointerException` if a successful response carries no
            // `pageData`.
            setAdapterData(it.pageData!!, it.totals)
            // The empty view is set only after a successful load, so it does not show while the
            // first request is in flight.
            mAdapter.emptyView = ListHelper.getEmptyView(mContext, getEmptyText())
        }, {
            RouterManager.appRouter.dismissProgress()
        }, this)

    }

    private fun getEmptyText(): String {
        // Builds the placeholder by wrapping `typeName` between two string resources.
        return getString(R.string.msg_empty_start) + typeName + getString(R.string.msg_empty_end)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // `loadData` runs after the base refresh handling, so it uses whatever page number that
        // handling leaves.
        loadData()
    }


    override fun onLoadMore() {
        // Nothing here changes `mPageNo`; `loadData` sends the value the base class holds.
        loadData()
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_order_or_msg_list
    }

    override fun inflateItemView(helper: BaseViewHolder, item: PageData) {

        val swipeLayout = helper.getView<SwipeMenuLayout>(R.id.swipeLayout)
        // Swiping to reveal the read button works only for `questionType` "2", non-message rows
        // that still have unread items.
        swipeLayout.setSwipeEnable(questionType == "2" && type != "1" && item.notReadNum != 0)
        // The listener is replaced on each bind, so it always clears this row's `orderNo` at the
        // holder's current position.
        helper.getView<View>(R.id.btn_read).setOnClickListener {
            swipeLayout.smoothClose()
            clearUnread(item.orderNo, helper.adapterPosition)
        }
        helper.addOnClickListener(R.id.item_view)
        helper.addOnLongClickListener(R.id.item_view)
        val tvUnreadNum = helper.getView<View>(R.id.tv_unread_num) as TextView
        UnreadMsgUtils.showUnreadNum(tvUnreadNum, item.notReadNum)

        // The appointment-time view's visibility depends on `questionType` being "3".
        helper.setGone(R.id.tv_appoint_time, questionType == "3")
        helper.setText(R.id.tv_patient_name, getName(item.name))
        helper.setVisible(R.id.iv_avatar, type == "1")
        helper.setVisible(R.id.iv_avatar1, type == "0")
        // Gender may arrive as a code ("1"/"2") or as localized text. Anything else falls back to
        // the unknown avatar.
        val defaultIcon = when (item.gender) {
            "1", getString(R.string.male) -> {
                R.drawable.ic_patient_avatar_male
            }
            "2", getString(R.string.female) -> {
                R.drawable.ic_patient_avatar_female
            }
            else -> {
                R.drawable.ic_patient_avatar_unknown
            }
        }
        if (type == "1") {
            helper.setText(R.id.tv_time, item.msgTime)
            helper.setText(R.id.tv_content, item.msgContent)
            // The patient-info text is cleared because rows are recycled and a non-message row may
            // have set it.
            helper.setText(R.id.tv_patient_info, null)
            ImageLoader.loadCircleImage(helper.getView<View>(R.id.iv_avatar) as ImageView, item.attachmentUrl, defaultIcon)

        } else {
            when (questionType) {
                "2" -> {
                    ((helper.getView<View>(R.id.iv_avatar1)) as ImageView).setImageResource(R.drawable.ic_msg_photo_text)
                }
                "3" -> {
                    ((helper.getView<View>(R.id.iv_avatar1)) as ImageView).setImageResource(R.drawable.ic_msg_phone)
                }
                "4" -> {
                    ImageLoader.loadCircleImage(helper.getView<View>(R.id.iv_avatar1) as ImageView, item.attachmentUrl, defaultIcon)
                }
            }
            helper.setText(R.id.tv_time, item.replyDate)
            helper.setText(R.id.tv_content, item.replyContent)
            // For example, gender "M" and age 30 give "M 30"; a null gender gives just the age.
            helper.setText(R.id.tv_patient_info, (if (item.gender == null) "" else (item.gender + " ")) + item.age)
            // This is set on every non-message row, but the view shows only for `questionType`
            // "3".
            helper.setText(R.id.tv_appoint_time, getString(R.string.phone_consult_call_time) + item.phoneTime)
        }
    }

    /**
     * Names longer than 4 characters keep their first 3 plus "…", so "ABCDE" becomes "ABC…". Names
     * of 4 or fewer stay as they are, and null or empty gives "".
     */
    fun getName(name: String?): String {
        var name = name
        name = if (!TextUtils.isEmpty(name)) {
            if (name!!.length > 4) {
                name.substring(0, 3) + "…"
            } else {
                name
            }
        } else {
            ""
        }
        return name
    }
}
