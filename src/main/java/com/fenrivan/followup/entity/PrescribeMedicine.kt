package com.fenrivan.followup.entity

import com.google.gson.annotations.SerializedName

/**
 * 处方详情 药品数据
 */
data class PrescribeMedicine(
    @SerializedName(value = "orderNo", alternate = ["order_no"])
    val orderNo: String,
    @SerializedName(value = "medicineId", alternate = ["medicine_id"])
    val medicineId: String,
    @SerializedName(value = "medicineName", alternate = ["medicine_name"])
    val medicineName: String,
    @SerializedName(value = "singleDose", alternate = ["single_dose"])
    var singleDose: String,
    @SerializedName(value = "doseUnit", alternate = ["dose_unit"])
    var doseUnit: String,
    var specs: String,
    @SerializedName(value = "totalDays", alternate = ["total_days"])
    var totalDays: String,
    @SerializedName(value = "rateId", alternate = ["rate_id"])
    var rateId: String,
    @SerializedName(value = "medicationFrequency", alternate = ["medication_frequency"])
    var medicationFrequency: String,
    @SerializedName(value = "dosageMedicine", alternate = ["dosage_medicine"])
    var dosageMedicine: String,
    @SerializedName(value = "replyId", alternate = ["reply_id"])
    val replyId: String,
    @SerializedName(value = "extraDesc", alternate = ["extra_desc"])
    var extraDesc: String,
    @SerializedName(value = "deliveryRoute", alternate = ["delivery_route"])
    var deliveryRoute: String,
    val status: String
)
