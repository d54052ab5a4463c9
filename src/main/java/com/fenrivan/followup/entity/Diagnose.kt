/*
 * Data class pairing a diagnosis id with its disease text.
 */
package com.fenrivan.followup.entity

data class Diagnose(val id:String,val disease:String)
