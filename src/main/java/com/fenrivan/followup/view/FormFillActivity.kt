/*
 * Shows a paged list of forms still waiting to be filled, loaded from ApiManager.getFormInBlank
 * for the local doctor and team, and opens the matching entry screen when a row is tapped.
 * loadData builds each request. The first call and each load-more ask for one page of
 * defaultPageSize rows. A return with RESULT_OK from an entry screen calls loadData(false), which
 * fetches every row loaded so far in a single page-1 request and then restores mPageNo. jumpToFill
 * picks the target activity from the row's type_flag and always uses request code 0, so
 * onActivityResult treats all the screens alike.
 */
package com.fenrivan.followup.view

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.HealPlan4Json
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity
import com.fenrivan.followup.view.weight.AddWeightActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.base.ListHelper
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.library.widget.TitleBar
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.dip

/**
 * 待填表
 */
class FormFillActivity : BaseListActivity<HealPlan4Json.PlanInfo>() {

    override fun getLayoutResId(): Int = R.layout.activity_form_fill

    override fun isLoadMoreEnabled(): Boolean = true

    /**
     * Rows per page as the server counts them, and also the unit used to turn a row count back
     * into a page number.
     */
    private var defaultPageSize = 20

    /**
     * Page size of the latest request; it equals defaultPageSize except during a refresh, where it
     * is a whole multiple of it.
     */
    private var currentPageSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the launching intent's "title" extra, or is empty when that extra
        // is absent.
        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(intent.getStringExtra("title") ?: "")
        mRecyclerView?.addItemDecoration(RecyclerViewDivider(paddingLeft = dip(15)))

        //表单列表项点击跳转
        mAdapter.setOnItemClickListener { _, _, position ->
            jumpToFill(position)
        }

        loadData()
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_form_fill
    }

    /**
     * With isFirstLoad true it requests page mPageNo with defaultPageSize rows. With false and
     * rows already present, it requests page 1 sized to cover every loaded page, so all rows
     * already shown are fetched again in one call.
     */
    fun loadData(isFirstLoad: Boolean = true) {
        currentPageSize = defaultPageSize
        if (!isFirstLoad && (!mAdapter.data.isNullOrEmpty())) {
            // Rounds the loaded row count up to whole pages: 45 rows gives 45 / 20 + 1 = 3 pages,
            // so currentPageSize becomes 60, while 40 rows gives exactly 2 pages and a size of 40.
            val pageCount = if (mAdapter.data.size % defaultPageSize == 0) {
                mAdapter.data.size / defaultPageSize
            } else {
                mAdapter.data.size / defaultPageSize + 1
            }
            currentPageSize = defaultPageSize * pageCount
            mPageNo = 1
        }
        var flow = ApiManager.getFormInBlank(BizContent(hashMapOf("doctorId" to local.doctorId,
                "teamId" to local.teamId,
                "pageNo" to mPageNo,
                "pageSize" to currentPageSize)))
        // mPageNo is 1 for the first page and for a refresh, so load-more requests run without the
        // dialog.
        if (mPageNo == 1) {
            //加载第一页时显示进度框
            flow = flow.compose(ProgressTransformer(this))
        }
        flow.execute({
            setAdapterData(it.pageData,it.totals)
            mAdapter.setEmptyView(ListHelper.getEmptyView(mContext, getString(R.string
                    .form_fill_data_empty)))

            //按已加载的数据量还原页码
            if (currentPageSize != defaultPageSize){
                // After a refresh of 60 rows this sets mPageNo to 60 / 20 = 3, so paging continues
                // as if three normal pages had been loaded; after a normal-sized request mPageNo
                // is left unchanged here.
                mPageNo = currentPageSize / defaultPageSize
            }
        },this)
    }

    override fun onLoadMore() {
        // Relies on the default isFirstLoad = true, so load-more always requests defaultPageSize
        // rows for the current mPageNo.
        loadData()
    }

    /**
     * 填充列表item数据
     */
    override fun inflateItemView(helper: BaseViewHolder, item: HealPlan4Json.PlanInfo) {
        helper.setText(R.id.tv_form_name, item.title)
        // Any gender_code other than "1" or "2", null included, falls back to the unknown avatar.
        when (item.gender_code) {
            "1" -> helper.setImageResource(R.id.iv_avatar, R.drawable.ic_patient_avatar_male)
            "2" -> helper.setImageResource(R.id.iv_avatar, R.drawable.ic_patient_avatar_female)
            else -> helper.setImageResource(R.id.iv_avatar, R.drawable.ic_patient_avatar_unknown)
        }
        helper.setText(R.id.tv_fill_date, item.plan_exec_date)
        helper.setText(R.id.tv_patient_name, item.userName)
        helper.setText(R.id.tv_patient_age, item.age)
    }

    /**
     * 列表项点击，进入填表页面
     */
    private fun jumpToFill(position: Int) {
        // The !! throws if the adapter returns no item for this position.
        val item: HealPlan4Json.PlanInfo = mAdapter.getItem(position)!!
        // type_flag "7", "9" and "10" open native entry screens, and each gets its own set of
        // extra keys, so the keys must match what the target activity reads.
        if ("7" == item.type_flag) {
            //血压监测
            val intent = Intent(mContext, AddBloodPressureActivity::class.java)
            intent.putExtra("userId", item.userId)
            intent.putExtra("planId", item.plan_id)
            intent.putExtra("hasUserWriterOrNot", item.writer)
            intent.putExtra("planExecDate", item.plan_exec_date)
            intent.putExtra("name", item.userName)
            intent.putExtra("dossierId", item.dossier_id)
            intent.putExtra("isFromWorkbench", true)
            startActivityForResult(intent, 0)
        } else if ("9" == item.type_flag) {
            //体重监测
            val intent = Intent(mContext, AddWeightActivity::class.java)
            intent.putExtra("userId", item.userId)
            intent.putExtra("planId", item.plan_id)
            intent.putExtra("typeFlag", item.type_flag)
            intent.putExtra("hasUserWriterOrNot", item.writer)
            intent.putExtra("planExecDate", item.plan_exec_date)
            intent.putExtra("name", item.userName)
            intent.putExtra("isFromWorkbench", true)
            startActivityForResult(intent, 0)
        } else if ("10" == item.type_flag) {
            //血糖监测
            val intent = Intent(mContext, BloodSugarMonitorActivity::class.java)
            intent.putExtra("title", item.title)
            intent.putExtra("userId", item.userId)
            intent.putExtra("writer", item.writer)
            intent.putExtra("planId", item.plan_id)
            intent.putExtra("planExecDate", item.plan_exec_date)
            intent.putExtra("isFromWorkbench", true)
            startActivityForResult(intent, 0)
        } else {
            // Any other type_flag opens item.link in a web view, after logging an analytics event.
            MobclickAgent.onEvent(mContext, "follow_up_form")
            val intent = Intent(mContext, PlanInfoWebViewActivity::class.java)
            intent.putExtra("writer", "")
            intent.putExtra("link", item.link)
            intent.putExtra("title", item.title)
            intent.putExtra("planId", item.plan_id)
            intent.putExtra("type_flag", item.type_flag)
            intent.putExtra("isFromWorkbench", true)
            startActivityForResult(intent, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK; any other result, such as RESULT_CANCELED after a back press,
        // leaves the list as it is.
        if (resultCode == -1) {
            loadData(false)
        }
    }
}
