/*
 * Shows the medicines of one prescription as a numbered list. onCreate reads the "prescriptionId"
 * extra and fetches that prescription's medicines through Rx1Service. On success the list goes to
 * the BaseListActivity adapter, which calls inflateItemView once per row.
 */
package com.fenrivan.followup.view.expert

import android.os.Bundle
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.widget.RecyclerViewDivider
import org.jetbrains.anko.dip

/**
 * @Description: 用药推荐详情
 */
class MedRecommendDetailActivity : BaseListActivity<PrescribeMedicine>(){

    override fun getLayoutResId(): Int {
        return R.layout.activity_med_recommend_detail
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_med_rec_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRecyclerView?.addItemDecoration(RecyclerViewDivider(2, dip(16), 0))

        // The caller must supply a "prescriptionId" string extra, because a missing one fails at
        // this non-null assignment.
        val presrictionId: String = intent.getStringExtra("prescriptionId")

        getPrescription(presrictionId)
    }

    private fun getPrescription(id: String){
        Rx1Service.instance
            .getPrescription(id).subscribe(object : ProgressSubscriber<List<PrescribeMedicine>>(mContext){
                override fun onSuccess(t: List<PrescribeMedicine>) {
                    // toMutableList hands the adapter a new mutable copy of the response list.
                    setAdapterData(t.toMutableList())
                }
            })
    }

    override fun inflateItemView(helper: BaseViewHolder, item: PrescribeMedicine) {
        // The sequence number is 1-based, so the third row shows "3".
        helper.setText(R.id.tv_sequence, "${helper.layoutPosition + 1}")
            .setText(R.id.tv_med_name, item.medicineName)
            .setText(R.id.tv_frequency, "${item.deliveryRoute}${item.singleDose}${item.doseUnit}" +
                    "  ${item.medicationFrequency}  用药${item.totalDays}天")
            .setText(R.id.tv_count, "${item.dosageMedicine}盒")

        // The extra group is shown only when extraDesc has text, and tv_extra is written only in
        // that case.
        if(item.extraDesc.isNullOrEmpty()){
            helper.setGone(R.id.group_extra, false)
        }else{
            helper.setGone(R.id.group_extra, true)
                .setText(R.id.tv_extra, "　　　　　${item.extraDesc}")
        }
    }
}
