package com.fenrivan.followup.entity

/**
 * 处方详情
 */
data class PrescribeDetail(val doctorName: String,
                           var userGender: String,
                           var remark: String,
                           var checkerName: String?,
                           val userName: String,
                           var prescribeStatus: String,
                           val buyStatus: Boolean,
                           var userAge: String,

                           val diagnosisList: List<HashMap<String, String>>,
                           val medList: List<PrescribeMedicine>,
                           val pdfUrl: String,
                           val roleId: String,
                           val depart: String,
                           val prescriptionDate: String,
                           val rxCode: String)
