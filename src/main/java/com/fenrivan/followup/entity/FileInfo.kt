package com.fenrivan.followup.entity

/**
 * An uploaded file of the doctor's practice record: its id (what a delete names) and its address.
 * A blank one (no address) stands for an empty slot.
 */
data class FileInfo(
    val id: String? = null,
    val upload_attachment_url: String? = null
)
