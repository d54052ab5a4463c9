/*
 * Wraps a list of new-style healing entries in one object.
 */
package com.fenrivan.followup.entity

data class HealingInfo(
        val healings: List<HealingListNew4Json.HealingNew>
)
