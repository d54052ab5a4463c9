package com.fenrivan.followup.entity

//注册数据实体
data class RegisterInfo(
    val telephone: String,
    val user_id: String,
    val hospital_id: String,
    val hos_name: String,
    val depart_desc: String,
    val desc_sub: String,
    val department_id: String,
    val department_sub_id: String,
    val name: String,
    val title_id: String,
    val title_name: String,
    val administrator: String,
    val tag_name: String,
    val work_no: String,
    val id_card: String,
    val fileUuid_reg: String,
    val id_card_uuid: String,
    val regAttachments:List<RegAttachment>,
    val idCardAttachments:List<RegAttachment>
)
