/*
 * Mutable data holder for one diagnosis record, every field a string.
 */
package com.fenrivan.followup.view.prescribe

data class Diagnosis(
    var id: String,
    var order_no: String,
    var diagnostic: String,
    var add_date: String,
    var reply_id: String
)
