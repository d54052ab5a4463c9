/*
 * Holds three visibility flags, all true by default.
 */
package com.fenrivan.message.entity

data class MsgConfig(
    var isTeamVisible: Boolean = true,
    var isErrVisible: Boolean = true,
    var isDangerVisible:Boolean = true
)
