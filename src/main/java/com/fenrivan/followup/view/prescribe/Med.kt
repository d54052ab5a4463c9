package com.fenrivan.followup.view.prescribe

/**
 * A medicine of a prescription as the record sheet lists it. status: "1" checked, "2" refused,
 * "4" waiting for the check, "5" expired.
 */
data class Med(
    var id: String? = null,
    var medicine_name: String? = null,
    var specs: String? = null,
    var single_dose: String? = null,
    var dose_unit: String? = null,
    var medication_frequency: String? = null,
    var delivery_route: String? = null,
    var dosage_medicine: String? = null,
    var extra_desc: String? = null,
    var add_date: String? = null,
    var status: String? = null
)
