/*
 * Loads the healing plans for the host activity's mHealingId and the local teamId, and shows them
 * in an expandable list. Each response first updates the host activity's button and the adapter's
 * caution flag. Then it flattens the plans into parent entries that carry their sub-items. The
 * fragment must live inside a DossierDetailActivity, because mContext is cast to it.
 */
package com.fenrivan.followup.view.dossier

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.local.entity.MultiItemEntity
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.FragmentPlanBinding
import com.fenrivan.followup.entity.HealPlan4Json
import com.fenrivan.followup.view.PlanListExpandableAdapter
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseFragment
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute

class PlanFragment  : BaseFragment() {
    private lateinit var binding : FragmentPlanBinding
    private lateinit var mAdapter : PlanListExpandableAdapter
    /**
     * Stays empty until the first plan response arrives, and is replaced by each later one.
     */
    var mHasUserWriterOrNot  = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_plan
    }

    override  fun initData(view: View) {
            binding = FragmentPlanBinding.bind(view)
            mAdapter =PlanListExpandableAdapter(null)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.mRecyclerView.adapter = mAdapter
            // Together with lazyLoad, this means the plans can be requested again on later visits.
            getPlans()
    }

    override fun isLazyLoadOnEachOnVisible(): Boolean {
        return true
    }
    override  fun lazyLoad() {
        getPlans()
    }

    fun getPlans(){
        val healingId: String = (mContext as DossierDetailActivity).mHealingId
        ApiManager.getHealingPlans(
                BizContent(urlParams= hashMapOf("healingId" to healingId,"flag" to "0"),
                        query= hashMapOf("teamId" to local.teamId))
        ).compose(ProgressTransformer())
                .execute({
                    // Skips a response that arrives after the fragment is detached, when the
                    // activity and views may be gone.
                    if (!isAdded || activity == null) return@execute
                    (mContext as DossierDetailActivity).setBPButtonVisibility(it)
                    mAdapter.setShowCautionOrNot(it.showCautionOrNot)
                    mHasUserWriterOrNot = it.hasUserWriterOrNot
                    // Visibility is reset on every response, so a list hidden by an earlier empty
                    // result appears again.
                    binding.mRecyclerView.visibility = View.VISIBLE
                    if(it.planList.isEmpty()){
                        /**
                         *  healingId 参数值为 "healingId" 时显示空视图，否则隐藏列表
                         */
                        if( "healingId" == (mContext as DossierDetailActivity).mHealingId){
                            mAdapter.setEmptyView(R.layout.view_dont_join_sf,binding.mRecyclerView)
                        }else{
                            binding.mRecyclerView.visibility = View.GONE
                        }
                    }
                    // This runs even for an empty plan list, and the empty data then lets the
                    // adapter's empty view show.
                    val list = generateData(it.planList)
                    mAdapter.setNewData(list)
                    mAdapter.expandAll()
                }, this)
    }

    /**
     * Each plan's children are attached to the plan as sub-items, and only the parent is added to
     * the result. This keeps the server order, and expandAll then shows the children under their
     * parent.
     */
    private fun generateData(dc : List<HealPlan4Json.PlanList>): ArrayList<MultiItemEntity> {
        val res = ArrayList<MultiItemEntity>()
        for (i in dc.indices) {
            val plan1 = dc[i]
            for ( i in  (plan1.plan).indices) {
                plan1.addSubItem(plan1.plan[i])
            }
            res.add(plan1)
        }
        return res
    }

    }
