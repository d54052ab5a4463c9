/*
 * Holds one page of a paged patient-message response decoded by Gson, with the page position, the
 * total count, and optional lists of message rows and message types. Both nested classes extend
 * PatientMsgOrType, so either can be used where that base type is expected.
 */
package com.fenrivan.message.entity

import com.google.gson.annotations.SerializedName

data class PatientMsg(
    val pageNo: Int, val pageSize: Int, val totals: Int,
    val pageData: MutableList<PageData>? = null, val types: MutableList<MsgTypes>? = null
) {
    /**
     * Gson fills each annotated field from its main key or a listed alternate, so notReadNum also
     * accepts noReadNum and replyContent also accepts replyContent.
     */
    data class PageData(
        var id: String, var msgContent: String, var msgTime: String, var lastReplyTime: String,
        var status: String, @SerializedName(value = "name", alternate = ["userName"]) var name: String,
        var userId: String, var doctorId: String, var attachmentUrl: String, var advTypeId: String,
        var gender: String?, var age: String, var birthDate: String,
        var question: String, var questionTime: String, var questionType: String,
        var phoneTime: String, var replyDate: String,
        @SerializedName(value = "notReadNum", alternate = ["noReadNum"]) var notReadNum: Int,
        var replyStatus: String, var msgFlag: String, var typeCode: String,
        @SerializedName(value = "reply_content", alternate = ["replyContent"]) var replyContent: String,
        @SerializedName("order_no") var orderNo: String
    ) : PatientMsgOrType()

    data class MsgTypes(
        val noReadNum: Int, val typeName: String,
        val type: String, val questionType: String
    ) : PatientMsgOrType()
}
