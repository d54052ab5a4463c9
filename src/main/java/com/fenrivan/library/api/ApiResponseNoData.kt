/*
 * Adapts a reply with a numeric errorCode and errorMsg to BaseResponse; errorCode is also the
 * code, and only 0 counts as success.
 */
package com.fenrivan.library.api

import cn.com.dorlatec.base.base.BaseResponse

/**
 * 项目模型封装类
 */
data class ApiResponseNoData<T>(
    private val errorCode: Int, //0请求成功
    private val errorMsg: String, //消息提示
    private val data: T, //data数据
) : BaseResponse<T>() {
    override fun isSuccess(): Boolean {
        return errorCode == 0
    }

    override fun getData(): T {
        return data
    }

    override fun getCode(): Int {
        return errorCode
    }

    override fun getMsg(): String {
        return errorMsg
    }
}
