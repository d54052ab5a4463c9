/*
 * Binds each OutHosPatient to a row with a gender icon, name, hospital number, ward, age, out date
 * and bed number. setName fits the name to four characters in the same way as InHosDossierAdapter,
 * using the bed code and an empty age.
 */
package com.fenrivan.followup.view.workbench

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.OutHosPatient
import com.fenrivan.followup.util.ViewUtil

class OutHosDossierAdapter : BaseQuickAdapter<OutHosPatient, BaseViewHolder>(R.layout.item_dossier_out_hos) {


    override fun convert(helper: BaseViewHolder, item: OutHosPatient) {
        // 设置性别对应的图标
        val patSex = item.patSex
        // patSex is compared with two literal values for the male and female icons; anything else,
        // null included, gets the unknown icon.
        if (patSex == "男")
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_men)
        else if (patSex == "女")
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_women)
        else
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_unknown)
        helper.setText(R.id.tv_dossier_name, item.patName)
        // Age is passed as an empty string, so only an empty bedCode leaves the name untouched;
        // this call's text replaces the one set just above.
        setName(helper, item.patName, item.bedCode, "")
        // The hospital number view is shown only when patMedNo is non-empty.
        helper.setGone(R.id.tv_adm, !item.patMedNo.isNullOrEmpty())
        helper.setText(R.id.tv_adm, mContext.getString(R.string.hospital_number) + item.patMedNo)
        helper.setText(R.id.tv_ward, mContext.getString(R.string.ward) + item.wardDesc)
        helper.setText(R.id.tv_dossier_age, item.patAge)
        helper.setText(R.id.tv_date, item.outDate)
        val tv_bed_odd = helper.getView<TextView>(R.id.tv_bed_no)
        ViewUtil.setBedNo(mContext, tv_bed_odd, item.bedCode, "xxx")
    }

    // 名字超过4个字时截断，不足4个字时用全角空格补齐
    private fun setName(helper: BaseViewHolder, patientName: String, bedNo: String, age: String) {
        val name: String?
        if (TextUtils.isEmpty(bedNo) && TextUtils.isEmpty(age)) {
            name = patientName
        } else if (!TextUtils.isEmpty(patientName)) {
            // Names over four characters become three plus "…", three-character names gain one
            // full-width space and two-character names gain two.
            val n = 4 - patientName.length
            if (patientName.length > 4)
                name = patientName.substring(0, 3) + "…"
            else
                when (n) {
                    1 -> name = patientName + "　"
                    2 -> name = patientName + "　　"
                    else -> name = patientName
                }
        } else {
            name = patientName
        }
        helper.setText(R.id.tv_dossier_name, name)
    }
}
