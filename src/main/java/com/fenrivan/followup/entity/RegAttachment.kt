/*
 * Pairs an attachment id with its URL; RegisterInfo keeps lists of these for registration and
 * ID-card attachments.
 */
package com.fenrivan.followup.entity

data class RegAttachment(
    val regAttachmentId: String,
    val regAttachmentUrl: String
)
