/*
 * Fills one row of the outpatient dossier list from a DossierInfo. It picks a gender icon from
 * gender_code and shows the age, the patient number behind a localized label, and the most recent
 * visit date. Two helpers then set the name and an optional sequence badge. setName shortens or
 * pads the name only when a bed number or age is present.
 */
package com.fenrivan.followup.view.workbench

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.DossierList4Json.DossierInfo
import com.fenrivan.followup.util.DrawableUtils

/**
 * description :门急诊档案
 */
class OutpatientDossierAdapter : BaseQuickAdapter<DossierInfo, BaseViewHolder>(R.layout.item_dossier_outpatient){
    override fun convert(helper: BaseViewHolder, item: DossierInfo) {
        val gender_code =item.gender_code;
        // "1" selects the male icon and "2" the female icon; any other value, including null, gets
        // the unknown icon.
        if(gender_code=="1"){
            helper.setImageResource(R.id.iv_dossier_gender,R.drawable.iv_gender_men)
        }else if(gender_code=="2"){
            helper.setImageResource(R.id.iv_dossier_gender,R.drawable.iv_gender_women)
        }else{
            helper.setImageResource(R.id.iv_dossier_gender,R.drawable.iv_gender_unknown)
        }
        helper.setText(R.id.tv_dossier_age, item.age)
        helper.setText(R.id.tv_adm,mContext.getString(R.string.license_number)+"："+item.patientNo)
        helper.setText(R.id.tv_date, item.recently_healing_date)
        setName(helper,item)
        setSeqCode(helper,item)
    }
    //设置流水号
    private fun setSeqCode(helper: BaseViewHolder, item: DossierInfo) {
        val tvSeqCode = helper.getView<TextView>(R.id.tv_bed_no)
        // Rows are recycled, so the badge is set to GONE explicitly when seqCode is empty;
        // otherwise a row could keep the previous item's badge.
        if(!TextUtils.isEmpty(item.seqCode)){
            tvSeqCode.visibility= View.VISIBLE
            tvSeqCode.text= item.seqCode
            tvSeqCode.setTextColor(Color.WHITE)
            tvSeqCode.background= DrawableUtils.getRadiusDrawable(mContext, 20, "#3573BB")
        }else{
            tvSeqCode.visibility = View.GONE
        }

    }

    private fun setName(helper: BaseViewHolder, item: DossierInfo) {
        val name: String =
            if (TextUtils.isEmpty(item.recently_bed_no) && TextUtils.isEmpty(item.age)) {
                item.name
                //                姓名字数check
            } else if (!TextUtils.isEmpty(item.name)) {
                if (item.name.length > 4) {
                    item.name.substring(0, 3) + "…"
                } else {
                    when ((4 - item.name.length)) {
                        1 -> item.name + "　"
                        2 -> item.name + "　　"
                        else -> item.name
                    }
                }
            } else {
                item.name
            }
        helper.setText(R.id.tv_dossier_name,name)
    }
}
