/*
 * Holds a prescription's diagnoses and medicines as two replaceable lists.
 */
package com.fenrivan.followup.view.prescribe

data class Prescription(
    var diagnosisList: List<Diagnosis>,
    var medList: List<Med>
)
