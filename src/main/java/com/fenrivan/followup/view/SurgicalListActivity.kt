/*
 * Lists the doctor's surgical arrangements 20 per page and opens SurgicalDetailActivity for a
 * tapped row. Paging state such as mPageNo and mAdapter comes from BaseListActivity; loadData()
 * runs on every onResume and on each load-more, passing the page data and the total to
 * setAdapterData. inflateItemView builds each row's description and red-dot state from its item.
 */
package com.fenrivan.followup.view

import android.os.Bundle

import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.Surgical
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class SurgicalListActivity : BaseListActivity<Surgical.SurgicalPage>() {

    override fun getLayoutResId() = R.layout.activity_surgical_list

    override fun isLoadMoreEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(0, 0, 0, dip(15))
        )

        // The tapped item's id becomes the sugId extra the detail screen reads; !! throws if no
        // item exists at that position.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            val id = item!!.id
            startActivity<SurgicalDetailActivity>(
                "sugId" to id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }

    fun loadData() {
        var observable = ApiManager.getSurgicalList(
            BizContent(
                params = hashMapOf(
                    "doctorId" to local.doctorId,
                    "pageNo" to mPageNo,
                    "pageSize" to 20
                )
            )
        )
        // Only page 1 goes through ProgressTransformer; later pages are requested without it.
        if (mPageNo == 1) {
            observable = observable.compose(ProgressTransformer())
        }

        observable.execute({
            setAdapterData(it.pageData, it.totals)
            mAdapter.setEmptyView(
                ListHelper.getEmptyView(
                    mContext,
                    getString(R.string.surgery_arrangements_data_empty),
                    R.drawable.ic_empty_surgery
                )
            )
        }, this)
    }

    override fun getItemLayoutResId() = R.layout.item_surgical_list

    override fun inflateItemView(helper: BaseViewHolder, item: Surgical.SurgicalPage) {
        helper.setText(R.id.tv_title, item.title)
        // Non-empty optional parts are appended with single spaces, e.g. name A, gender M, empty
        // age and descSub B give "A M B".
        var desc = item.name
        if (!item.gender.isNullOrEmpty()) {
            desc += " ${item.gender}"
        }
        if (!item.age.isNullOrEmpty()) {
            desc += " ${item.age}"
        }
        if (!item.descSub.isNullOrEmpty()) {
            desc += " ${item.descSub}"
        }

        helper.setText(R.id.tv_desc, desc)
        helper.setText(
            R.id.tv_arrange_date,
            getString(R.string.surgery_arrange_time) + item.scheduledTime
        )

        // Visibility depends only on status equal to "N"; a null status counts as not equal.
        helper.setGone(
            R.id.iv_red_point,
            item.status == "N"
        )
    }
}
