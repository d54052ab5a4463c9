/*
 * Immutable medicine record; only supplierName is nullable, and stock is an integer while price
 * stays a string.
 */
package com.fenrivan.followup.entity

data class Medicine(
        val specs: String,
        val factory: String,
        val medicineUrl: String,
        val name: String,
        val id: String,
        val supplierName: String?,
        val stock: Int,
        val price: String,
        val prescriptionType: String
)
