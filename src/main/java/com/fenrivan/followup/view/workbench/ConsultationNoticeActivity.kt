/*
 * Shows a paged list of consultation notices for the current doctor and opens one notice's detail
 * on tap. loadData builds its request from mPageNo, which is held by BaseListActivity. It runs
 * once from onCreate and again on every load-more callback. The screen title comes from the
 * "title" intent extra and falls back to an empty string. Tapping a row marks it read only in
 * memory and starts ConsultationNoticeDetailActivity with the notice's id.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle

import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.ConsultationNotice
import com.fenrivan.followup.util.ConvertUtils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.library.widget.TitleBar
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class ConsultationNoticeActivity : BaseListActivity<ConsultationNotice.ConsultationNoticePage>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(intent.getStringExtra("title") ?: "")
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(0, 0, 0, dip(15), dip(15)))
        // No request is sent here; the "Y" status and the redrawn row last only as long as this
        // adapter data.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val page = mAdapter.getItem(i)!!
            page.status = "Y"
            mAdapter.notifyItemChanged(i)
            startActivity<ConsultationNoticeDetailActivity>("id" to mAdapter.getItem(i)!!.id)
        }
        loadData()
    }

    fun loadData() {
        val params = hashMapOf(
            "doctorId" to local.doctorId,
            "pageNo" to mPageNo,
            "pageSize" to 20
        )
        // Only the first page is wrapped in ProgressTransformer. For example, mPageNo 1 goes
        // through the transformer while mPageNo 2 uses the bare observable.
        val observable = if (mPageNo == 1) {
            ApiManager.getConsultationNotice(BizContent(params)).compose(ProgressTransformer())
        } else {
            ApiManager.getConsultationNotice(BizContent(params))
        }
        execute(observable, {
            // totals is passed along with the page so the base class can work with the list's
            // overall size.
            setAdapterData(it.pageData, it.totals)
            mAdapter.setEmptyView(
                ListHelper.getEmptyView(
                    mContext,
                    getString(R.string.consultation_notice_data_empty),
                    R.drawable.ic_empty_consultation
                )
            )
        }, this)
    }

    override fun isLoadMoreEnabled(): Boolean = true

    /**
     * Relies on mPageNo as maintained by BaseListActivity; loadData itself never changes it.
     */
    override fun onLoadMore() {
        loadData()
    }

    override fun getLayoutResId(): Int = R.layout.activity_consultation_notice

    override fun getItemLayoutResId(): Int = R.layout.item_consultation_notice

    override fun inflateItemView(helper: BaseViewHolder, item: ConsultationNotice.ConsultationNoticePage) {
        helper.apply {
            setText(R.id.tv_patient_name, item.patientName)
            setText(R.id.tv_gender, ConvertUtils.convertGender(mContext, item.gender))
            setText(R.id.tv_age, item.age)
            setText(R.id.tv_department, item.depart)
            setText(R.id.tv_time, item.sendTime)
            setText(R.id.tv_doctor_name, item.mainDoc)
            // The avatar accepts either a numeric code or the localized word. "1" or the male
            // string gives the male avatar, "2" or the female string gives the female one, and
            // anything else gives the unknown avatar.
            setImageResource(
                R.id.iv_avatar, when (item.gender) {
                    "1", getString(R.string.male) -> R.drawable.ic_patient_avatar_male
                    "2", getString(R.string.female) -> R.drawable.ic_patient_avatar_female
                    else -> R.drawable.ic_patient_avatar_unknown
                }
            )
            setGone(R.id.iv_red_point, item.status == "N")
        }
    }
}
