/*
 * Lists the current doctor's past medication recommendations. onCreate calls loadData, which
 * fetches the list for local.doctorId and passes it to the BaseListActivity adapter.
 * inflateItemView fills each row with the send time and the medicine names. It also makes
 * tv_choose open MedRecommendListActivity with that row's medicines encoded as JSON.
 */
package com.fenrivan.followup.view.expert

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toJsonStr
import org.jetbrains.anko.startActivity

/**
 * @Description: 推荐用药记录
 */
class MedRecommendHistoryActivity : BaseListActivity<MedRecommendHistory>(){

    override fun getLayoutResId(): Int {
        return R.layout.activity_med_recommend_history
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.item_med_recommend_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadData()
    }

    /**
     * Each successful response goes whole to setAdapterData, while any other outcome is left to
     * ProgressSubscriber's own handling.
     */
    fun loadData(){
        Rx1Service.instance
            .getPrescriptionList(local.doctorId).subscribe(object : ProgressSubscriber<List<MedRecommendHistory>>(mContext){
                override fun onSuccess(t: List<MedRecommendHistory>) {
                    setAdapterData(t)
                }
            })
    }

    override fun inflateItemView(helper: BaseViewHolder, item: MedRecommendHistory) {
        // The label and sendTime are concatenated with no separator between them.
        helper.setText(R.id.tv_date, getString(R.string.recommended_medication_time)
                + item.sendTime)
        // A null or empty list clears tv_med_list and the tv_choose listener, then returns.
        if (item.medicineList.isNullOrEmpty()) {
            helper.setText(R.id.tv_med_list, "")
            // Rows are recycled, so a listener left over from an earlier item would otherwise open
            // that item's medicines.
            helper.getView<View>(R.id.tv_choose).setOnClickListener(null)
            return
        }
        // A single medicine is shown without a number. Several give lines such as "1.A\n2.B\n",
        // ending with a newline.
        if (item.medicineList.size == 1) {
            helper.setText(R.id.tv_med_list, item.medicineList[0].medicineName)
        }else{
            val builder = StringBuilder()
            item.medicineList.forEachIndexed { index, prescribeMedicine ->
                builder.append("${index + 1}.${prescribeMedicine.medicineName}\n")
            }
            helper.setText(R.id.tv_med_list, builder.toString())
        }

        val tvChoose = helper.getView<View>(R.id.tv_choose)
        // The lambda captures this row's item, so each bind installs a listener for the current
        // item.
        tvChoose.onClickWithoutShake {
            // The medicines travel as a JSON string under "medicineInfo", so the receiving screen
            // must parse that key with the same shape.
            startActivity<MedRecommendListActivity>("medicineInfo" to item.medicineList.toJsonStr())
        }
    }
}
