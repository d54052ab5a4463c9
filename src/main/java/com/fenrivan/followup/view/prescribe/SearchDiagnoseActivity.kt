/*
 * Searches diagnoses by keyword through a paged API and hands the chosen one back to the calling
 * screen. Pressing search resets mPageNo to 1 and calls searchDiagnose, while load-more repeats
 * the call with the keyword of the last successful search. Each response is passed to
 * setAdapterData with its total count. Tapping a row sets RESULT_OK with a "diagnose" extra and
 * finishes.
 */
package com.fenrivan.followup.view.prescribe

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.ActivitySearchDiagnoseBinding
import com.fenrivan.followup.entity.Diagnose
import com.fenrivan.followup.util.KeyboardUtils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor

//搜索诊断
class SearchDiagnoseActivity: BaseListActivity<Diagnose>() {

    private lateinit var binding: ActivitySearchDiagnoseBinding

    /**
     * Set only in the success callback, so load-more keeps paging the query whose results are on
     * screen, not whatever is typed now.
     */
    private var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view tree already set up by super.onCreate, so it must come after that
        // call.
        binding = ActivitySearchDiagnoseBinding.bind(findViewById(R.id.root))

        binding.searchView.setSequenceText(intent.getStringExtra("sequence"))

        binding.mTitleBar.onLeftClick {
            binding.searchView.clearEtFocus()
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
        binding.searchView.setOnTvSearchClickListener {
            // Starting from page 1 makes the request fetch the first page and show the progress
            // dialog.
            mPageNo = 1
            searchDiagnose(binding.searchView.getKeyword())
        }

        mRecyclerView?.addItemDecoration(
            RecyclerViewDivider(
                mode = RecyclerViewDivider.MODE_BOTTOM, dividerHeight = dip(15), dividerColor = 0
            )
        )

        // The extra joins disease and id with a space; disease "Hypertension" with id "I10" gives
        // "Hypertension I10".
        mAdapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, intentFor<String>("diagnose" to "${mAdapter.getItem(position)!!.disease} ${mAdapter.getItem(position)!!.id}"))
            finish()
        }
    }

    private fun searchDiagnose(keyword: String){
        var flow = ApiManager.searchDiagnose(
            BizContent(
                query = hashMapOf(
                    "pageNo" to mPageNo,
                    "pageSize" to 30
                ),
                body = hashMapOf(
                    "keyWord" to keyword
                )
            )
        )

        // Only a fresh search shows the progress dialog; load-more pages with mPageNo above 1 skip
        // it.
        if(mPageNo == 1) flow = flow.compose(ProgressTransformer())

        flow.execute({
            searchText = keyword
            // The tip is hidden when the returned page is null or empty and shown otherwise.
            if(it.pageData.isNullOrEmpty()){
                binding.tvTip.visibility = View.GONE
            } else {
                binding.tvTip.visibility = View.VISIBLE
            }
            setAdapterData(it.pageData, it.totals)
        }, this)
    }

    override fun onLoadMore() {
        searchDiagnose(searchText)
    }

    override fun onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        super.onDestroy()
    }

    override fun isLoadMoreEnabled() = true

    override fun getItemLayoutResId() = R.layout.item_search_diagnose

    override fun inflateItemView(helper: BaseViewHolder, item: Diagnose) {

        // Name and id share one TextView with a 10dp gap, and the colour applies to the id span
        // appended just before it.
        SpanUtils.with(helper.getView(R.id.tv_diagnose_name))
            .append(item.disease)
            .appendSpace(dip(10))
            .append(item.id)
            .setForegroundColor(Color.parseColor("#4A4A4A"))
            .create()
    }

    override fun getLayoutResId() = R.layout.activity_search_diagnose
}
