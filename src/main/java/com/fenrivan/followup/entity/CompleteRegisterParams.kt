package com.fenrivan.followup.entity

/**
 * unifiedUserId and password default to null, so callers may omit them. Other nullable fields must
 * still be passed.
 */
data class CompleteRegisterParams(
        val telephone: String,  //手机号
        val unifiedUserId: String? = null,
        val hospitalId: String, //医院编码 必填
        val departmentId: String, //科室ID 必填
        val departmentSubId: String, //科室子级ID 必填
        val name: String, //医生姓名 必填
        val titleId: String, //职称ID 必填
        val administrator: String?,    //行政职务
        val workNo: String?, //执业证号
        val fileUuidReg: String?,
        val idCard: String?, //身份证号
        val idCardUuid: String?,
        val password: String? = null
)
