/*
 * Groups a disease course's records, healing images, three advice lists, a medication list and a
 * string flag into one immutable value.
 */
package com.fenrivan.followup.entity

import com.fenrivan.followup.view.dossier.AdvInfo
import com.fenrivan.followup.view.dossier.MedInfoWrapper

data class DiseaseCourse(
    val dc: List<CourseList4Json.DataBean.DcBean>,
    val showGlyBtnOrNot: String,
    val healingImg: List<CourseList4Json.DataBean.HealingImg>,
    val longAdvList: List<AdvInfo>,
    val tempAdvList: List<AdvInfo>,
    val otherAdvList: List<AdvInfo>,
    val medList : List<MedInfoWrapper>
) {
}
