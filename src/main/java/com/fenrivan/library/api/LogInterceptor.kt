/*
 * Logs each request with its reply text, then returns a copy of the reply whose body can still be
 * read.
 */
package com.fenrivan.library.api

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Logs interceptor
 */
class LogInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body?.toString()
        val response = chain.proceed(request)
        val responseBody = response.body?.contentType()
        // Reading the text consumes the body, which is why a new body with the original content
        // type is attached before returning.
        val responseBodyString = response.body?.string()
        // Null or empty reply bodies are returned without logging.
        if (responseBodyString.isNullOrEmpty()){
            return response
        }
        //打印请求+响应日志
        LogUtils.i(
            request.url.toString(),
            request.method,
            if (request.headers.toString().isEmpty()) "No Headers" else GsonUtils.toJson(
                request.headers.toMultimap()
            ),
            if (requestBody.isNullOrEmpty()) "No Params" else requestBody,
            if (responseBodyString.length > 1000) "↓↓↓\n$responseBodyString" else responseBodyString
        )
        return response.newBuilder().body(responseBodyString.toResponseBody(responseBody)).build()
    }
}
