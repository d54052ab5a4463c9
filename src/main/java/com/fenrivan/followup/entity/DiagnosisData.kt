/*
 * One page of diagnoses: pageData items plus the reported totals count.
 */
package com.fenrivan.followup.entity

data class DiagnosisData(val totals:Int,val pageData: List<Diagnose>)
