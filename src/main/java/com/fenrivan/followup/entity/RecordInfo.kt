package com.fenrivan.followup.entity

/**
 * The doctor's multi-site practice record: ID number, end date, and per document kind the upload
 * group (uuid) and its files: ID card, practice licence, qualification, title certificate, photo,
 * and the digital signature.
 */
data class RecordInfo(
    var id_card: String? = null,
    var end_date: String? = null,
    var card_uuid: String = "",
    var prac_uuid: String = "",
    var doc_uuid: String = "",
    var title_uuid: String = "",
    var doc_photo_uuid: String = "",
    var card_imgs: MutableList<FileInfo> = ArrayList(),
    var prac_imgs: MutableList<FileInfo> = ArrayList(),
    var doc_imgs: MutableList<FileInfo> = ArrayList(),
    var title_imgs: MutableList<FileInfo> = ArrayList(),
    var doc_photo_imgs: MutableList<FileInfo> = ArrayList(),
    var digital_sign_imgs: MutableList<FileInfo> = ArrayList()
)
