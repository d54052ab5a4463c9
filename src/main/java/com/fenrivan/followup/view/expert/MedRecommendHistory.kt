/*
 * Holds one sent prescription as returned by getPrescriptionList, with its medicines and send
 * time.
 */
package com.fenrivan.followup.view.expert

import com.fenrivan.followup.entity.PrescribeMedicine

data class MedRecommendHistory(
    val prescriptionId: String,
    val medicineList: List<PrescribeMedicine>,
    val sendTime: String
)
