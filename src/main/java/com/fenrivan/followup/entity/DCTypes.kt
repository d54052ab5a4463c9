/*
 * Immutable holder of typeName, its typeFlag and the advHisFlag boolean.
 */
package com.fenrivan.followup.entity

class DCTypes(
    val typeName: String,
    val typeFlag: String,
    val advHisFlag: Boolean
)
