package com.fenrivan.followup.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.entity.KeyValue

/**
 * The conditions the dossier list can be searched by (the first tab's condition menu); the id is the
 * search flag the list sends, the name the text of the condition button.
 */
class SearchDossierAdapter : BaseQuickAdapter<KeyValue, BaseViewHolder>(
    R.layout.item_search_dossier,
    mutableListOf(
        KeyValue("all", "全部"),
        KeyValue("bedNo", "床号"),
        KeyValue("supervisor", "主管医生"),
        KeyValue("chargeNurse", "责任护士"),
        KeyValue("gender", "性别"),
        KeyValue("inHosDate", "入院日期"),
        KeyValue("outHosDate", "出院日期"),
        KeyValue("surgeDate", "手术日期"),
        KeyValue("inCsmDate", "入组日期"),
        KeyValue("treatDate", "就诊日期")
    )
) {
    override fun convert(holder: BaseViewHolder, item: KeyValue) {
        holder.setText(R.id.tv_name, item.name)
    }
}
