/*
 * Holds a list of plan info entries together with an integer total.
 */
package com.fenrivan.followup.entity

data class FormInBlank(
        val pageData: List<HealPlan4Json.PlanInfo>,
        val totals: Int
)
