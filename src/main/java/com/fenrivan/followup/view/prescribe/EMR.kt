package com.fenrivan.followup.view.prescribe

import androidx.databinding.BaseObservable

/**
 * The medical record of a consultation order as the record sheet edits it: the patient, the
 * histories the doctor writes, the signature and the order's prescriptions. archivingStatus "1"
 * means the record is archived and only shown. Observable so the sheet's binding can follow it.
 */
class EMR : BaseObservable() {
    var orderNo: String? = null
    var name: String? = null
    var gender: String? = null
    var age: String? = null
    var idCardNo: String? = null
    var healingDate: String? = null
    var departName: String? = null
    var archivingStatus: String? = null
    var chiefComplaint: String? = null
    var previousMedicalHistory: String? = null
    var allergicHistory: String? = null
    var familyMedicalHistory: String? = null
    var livingHabits: String? = null
    var maritalStatus: String? = null
    var symptomName: String? = null
    var doctorAdvice: String? = null
    var doctorSignature: String? = null
    /** "true": doctorSignature holds a Base64 image; otherwise it is the signature's text. */
    var signatureFlag: String? = null
    var prescriptionList: List<Prescription>? = null
}
