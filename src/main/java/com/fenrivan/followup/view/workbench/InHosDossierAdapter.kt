/*
 * Binds each DossierInfo record to a row showing a gender icon, age, hospital number, ward, date,
 * bed number and status icons. setName fits the name to a four-character width by padding short
 * names with full-width spaces and cutting long ones.
 */
package com.fenrivan.followup.view.workbench

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.DossierList4Json.DossierInfo
import com.fenrivan.followup.util.ViewUtil

class InHosDossierAdapter : BaseQuickAdapter<DossierInfo, BaseViewHolder>(R.layout.item_dossier_in_hos) {
    override fun convert(helper: BaseViewHolder, item: DossierInfo) {
        // 设置性别对应的图标
        val gender_code = item.gender_code
        // gender_code "1" selects the male icon and "2" the female icon; any other value, null
        // included, gets the unknown icon.
        if (gender_code == "1")
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_men)
        else if (gender_code == "2")
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_women)
        else
            helper.setImageResource(R.id.iv_dossier_gender, R.drawable.iv_gender_unknown)
        helper.setText(R.id.tv_dossier_age, item.age)
        // The hospital number view is shown only when patMedNo is non-empty.
        helper.setGone(R.id.tv_adm, !item.patMedNo.isNullOrEmpty())
        helper.setText(R.id.tv_adm, mContext.getString(R.string.hospital_number) + item.patMedNo)
        helper.setText(R.id.tv_ward, mContext.getString(R.string.ward) + item.wardDesc)
        helper.setText(R.id.tv_date, item.recently_healing_date)
        setName(helper, item)
        val tv_bed_odd = helper.getView<TextView>(R.id.tv_bed_no)
        val recently_bed_no = item.recently_bed_no
        val recently_leave_date = item.recently_leave_date
        // The bed number and the leave date are both handed to ViewUtil, which sets the bed label.
        ViewUtil.setBedNo(mContext, tv_bed_odd, recently_bed_no, recently_leave_date)
        helper.setGone(R.id.iv_status_danger, item.critiCally == "0")
        helper.setGone(R.id.iv_status_serious, item.seriouSly == "0")
        helper.setGone(R.id.iv_status_operation, item.OperSchedule == "1")
    }

    // 名字超过4个字时截断，不足4个字时用全角空格补齐
    private fun setName(helper: BaseViewHolder, item: DossierInfo) {
        val name: String
        // With both bed number and age empty, the name is shown untouched; otherwise it is fitted
        // to four characters.
        if (TextUtils.isEmpty(item.recently_bed_no) && TextUtils.isEmpty(item.age)) {
            name = item.name
        } else if (!TextUtils.isEmpty(item.name)) {
            // n is the shortfall from four: a 3-character name (n = 1) gets one full-width space,
            // a 2-character name (n = 2) gets two, and 4-character or 1-character names stay as
            // they are.
            val n = 4 - item.name.length
            if (item.name.length > 4)
                // A longer name keeps three characters plus an ellipsis, so five characters become
                // four.
                name = item.name.substring(0, 3) + "…"
            else
                when (n) {
                    1 -> name = item.name + "　"
                    2 -> name = item.name + "　　"
                    else -> name = item.name
                }
        } else {
            name = item.name
        }
        helper.setText(R.id.tv_dossier_name, name)
    }
}
