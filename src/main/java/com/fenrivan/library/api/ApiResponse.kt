/*
 * Adapts a reply with string status and success fields to BaseResponse; success holds only when
 * the flag is exactly "true".
 */
package com.fenrivan.library.api

import cn.com.dorlatec.base.base.BaseResponse

/**
 * 项目模型封装类
 */
data class ApiResponse<T>(
    private val status: String,
    private val msg: String, //消息提示
    private val data: T, //data数据
    private val success: String //是否成功
) : BaseResponse<T>() {
    override fun isSuccess(): Boolean {
        return success == "true"
    }

    override fun getData(): T {
        return data
    }

    override fun getCode(): Int {
        // Any status that toInt cannot parse, such as "OK", yields -11.
        return try {
            status.toInt()
        } catch (ignored: Exception) {
            -11
        }
    }

    override fun getMsg(): String {
        return msg
    }
}
