/*
 * Shows a doctor's patient messages as one list that mixes two row kinds under PatientMsgOrType:
 * category rows (MsgTypes) and single conversation rows (PageData). lazyLoad fetches everything in
 * one request, and the response decides which kind fills the adapter. A click on a conversation
 * opens its reply list, and a click on a category opens OrderOrMsgListActivity with that
 * category's fields. A long press on a conversation offers deletion, which reloads the whole list
 * when it succeeds. inflateItemView binds both kinds into the same item layout by switching which
 * view group is shown.
 */
package com.fenrivan.message.patient

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.base.BaseListFragment
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.HttpObserver
import com.fenrivan.library.network.SimpleEntity
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.message.R
import com.fenrivan.message.api.ApiManager
import com.fenrivan.message.entity.PatientMsg
import com.fenrivan.message.entity.PatientMsgOrType
import com.fenrivan.message.util.UnreadMsgUtils
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals

class PatientMsgFragment : BaseListFragment<PatientMsgOrType>() {

    override fun getLayoutResId(): Int = R.layout.fragment_recycler_view

    override fun initData(view: View) {
        super.initData(view)
        mRecyclerView?.apply {
            // dip converts the 15 dp gap into pixels for the current screen density.
            addItemDecoration(RecyclerViewDivider(dividerHeight = requireActivity().dip(15)))
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item is PatientMsg.PageData) {
                RouterManager.appRouter.toReplyListActivity(mContext, item.userId, item.doctorId)
            } else if (item is PatientMsg.MsgTypes) {
                // The three key names are all that OrderOrMsgListActivity receives about the
                // chosen category, so renaming a key here changes what it gets.
                AnkoInternals.internalStartActivity(requireActivity(), OrderOrMsgListActivity::class.java, arrayOf(
                        "typeName" to item.typeName,
                        "type" to item.type,
                        "questionType" to item.questionType
                ))
            }
        }

        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item is PatientMsg.PageData) {
                showDeleteMsgDialog(item)
            }
            // Returning true marks every long press as handled, even on MsgTypes rows where
            // nothing happens.
            true
        }
    }

    private fun showDeleteMsgDialog(data: PatientMsg.PageData) {
        AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.tips_confirm_delete))
                .setPositiveButton(getString(R.string.determine)) { _, _ ->
                    RouterManager.appRouter.showProgress(mContext)
                    // The progress dialog shown just above is dismissed on both the success path
                    // and the error path, so it never outlives the request.
                    ApiManager.deleteMsg(data.id)
                            .execute(object : HttpObserver<SimpleEntity>() {
                                override fun onNext(data: SimpleEntity) {
                                    RouterManager.appRouter.dismissProgress()
                                    this@PatientMsgFragment.toast(getString(R.string.delete_success))
                                    // The list is fetched again instead of the row being removed
                                    // locally, so unread counts and categories come back fresh
                                    // from the server.
                                    loadPatientMsg()
                                }

                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    RouterManager.appRouter.dismissProgress()
                                }
                            }, this)
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }


    override fun lazyLoad() {
        loadPatientMsg()
    }

    private fun loadPatientMsg() {
        // Page 1 with a page size of 10000 asks for all messages at once, and nothing here loads
        // further pages.
        ApiManager.findDocMsgTypes(hashMapOf("doctorId" to local.doctorId,
                "roleId" to local.roleId, "pageNo" to "1", "pageSize" to "10000"))
                .execute(object : HttpObserver<PatientMsg>() {
                    override fun onNext(data: PatientMsg) {
                        // Categories are shown only when there are at least two. With a single
                        // type, for example, the code falls through and shows pageData directly if
                        // it is present.
                        if (data.types != null && data.types!!.size > 1) {
                            setAdapterData(data.types!!)
                        } else if (data.pageData != null) {
                            setAdapterData(data.pageData!!)
                        } else {
                            // The empty view is set only when the response has neither usable
                            // types nor pageData.
                            mAdapter.emptyView = ListHelper.getEmptyView(mContext, getString(R.string.patient_msg_data_empty))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Load failures are only logged, and the list keeps whatever it showed
                        // before.
                        LogUtils.e(e)
                    }
                }, this)
    }

    override fun getItemLayoutResId(): Int = R.layout.item_patient_msg

    override fun inflateItemView(helper: BaseViewHolder, item: PatientMsgOrType) {
        if (item is PatientMsg.PageData) {
            // These two calls switch group_msg and group_types in the opposite direction from the
            // MsgTypes branch below, so the same layout serves both kinds.
            helper.setGone(R.id.group_msg, true)
            helper.setGone(R.id.group_types, false)

            UnreadMsgUtils.showUnreadNum(helper.getView(R.id.tv_unread_num), item.notReadNum)

            // The appointment time is toggled by flag "T" together with typeCode "2". Its text is
            // set only in the non-"L" branch.
            helper.setGone(R.id.tv_appoint_time, item.msgFlag == "T" && item.typeCode == "2")
            helper.setText(R.id.tv_patient_name, item.name)
            // Exactly one of the two avatar views is visible: iv_avatar for flag "L" and
            // iv_avatar1 for every other flag.
            helper.setVisible(R.id.iv_avatar, item.msgFlag == "L")
            helper.setVisible(R.id.iv_avatar1, item.msgFlag != "L")

            if (item.msgFlag == "L") {
                // Gender "1" or "2" picks a matching placeholder, and any other value, null
                // included, gets the unknown one. The placeholder is passed with attachmentUrl.
                val avatar = when {
                    item.gender == "1" -> R.drawable.ic_patient_avatar_male
                    item.gender == "2" -> R.drawable.ic_patient_avatar_female
                    else -> R.drawable.ic_patient_avatar_unknown
                }
                helper.getView<ImageView>(R.id.iv_avatar).run {
                    ImageLoader.loadCircleImage(this, item.attachmentUrl, avatar)
                }

                helper.setText(R.id.tv_time, item.msgTime)
                helper.setText(R.id.tv_content, item.msgContent)
                // The patient info text is cleared because rows are recycled and may still hold
                // text from a non-"L" row.
                helper.setText(R.id.tv_patient_info, null)

            } else {
                if (item.typeCode == "4") {
                    helper.getView<ImageView>(R.id.iv_avatar1).setImageResource(R.drawable.ic_msg_photo_text)
                    helper.setText(R.id.tv_time, item.lastReplyTime)
                } else if (item.typeCode == "2") {
                    helper.getView<ImageView>(R.id.iv_avatar1).setImageResource(R.drawable.ic_msg_phone)
                    helper.setText(R.id.tv_time, item.questionTime)
                }

                helper.setText(R.id.tv_content, item.question)
                // The raw gender code is shown, so gender "2" and age 30 display as "2 30".
                helper.setText(R.id.tv_patient_info, "${item.gender} ${item.age}")
                helper.setText(R.id.tv_appoint_time, getString(R.string.phone_consult_call_time) + item.phoneTime)
            }

        } else if (item is PatientMsg.MsgTypes) {
            helper.setGone(R.id.group_msg, false)
            helper.setGone(R.id.group_types, true)

            helper.setText(R.id.tv_type_name, item.typeName)
            UnreadMsgUtils.showUnreadNum(helper.getView(R.id.tv_type_unread_num), item.noReadNum)

            helper.getView<ImageView>(R.id.iv_icon).run {
                // The first matching case wins, so type "1" gets the message icon whatever its
                // questionType is.
                when {
                    item.type == "1" -> setImageResource(R.drawable.ic_msg_msg)
                    item.questionType == "2" -> setImageResource(R.drawable.ic_msg_photo_text)
                    item.questionType == "3" -> setImageResource(R.drawable.ic_msg_phone)
                    item.questionType == "4" -> setImageResource(R.drawable.ic_msg_medicine)
                }

                // This runs after the when, so role "4" with questionType "4" replaces the
                // medicine icon with the audit icon.
                if (item.questionType == "4" && local.roleId == "4") {
                    setImageResource(R.drawable.ic_msg_audit)
                }
            }
        }
    }
}
