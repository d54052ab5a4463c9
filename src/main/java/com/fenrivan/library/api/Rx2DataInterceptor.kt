/*
 * Unwraps each HTTP 200 response from its JSON envelope before Retrofit converts it. A true
 * success flag lets the data field become the new body when it holds a JSON object or array. A
 * false success flag becomes a DorlatecException carrying the status and msg. Other status codes
 * pass through with their body unread.
 */
package com.fenrivan.library.api

import cn.com.dorlatec.base.exception.DorlatecException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Unwraps the JSON envelope (success, status, msg, data). Non-200 responses pass through
 * untouched; a failed call becomes a DorlatecException.
 */
class Rx2DataInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes on unchanged; only the response is rewritten.
        return handleResponse(chain.proceed(chain.request()))
    }

    @Throws(IOException::class)
    private fun handleResponse(original: Response): Response {
        var response = original
        if (response.code != 200) {
            return response
        }
        // string() consumes the body, so each path that returns a response must build a fresh body
        // from jsonStr.
        val jsonStr = response.body!!.string()
        val outJSON = JSONObject(jsonStr)
        try {
            val success = outJSON.getBoolean("success")
            if (!success) {
                val errorCode = outJSON.getString("status")
                val errorMsg = outJSON.getString("msg")
                throw DorlatecException(errorCode, errorMsg)
            }
            val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
            try {
                val resultJSONObject = outJSON.getString("data")
                val newBody =
                    if (resultJSONObject.startsWith("{") || resultJSONObject.startsWith("[")) {
                        resultJSONObject.toResponseBody(mediaType)
                    } else {
                        jsonStr.toResponseBody(mediaType)
                    }
                response = response.newBuilder().body(newBody).build()
            } catch (e: Exception) {
                // 无法取出 data 时返回完整报文
                response = response.newBuilder().body(jsonStr.toResponseBody(mediaType)).build()
            }
        } catch (e: Exception) {
            // The exception thrown for success=false is caught here too and rethrown as is; a
            // JSONException, such as a missing success key, becomes code -1 with the envelope's
            // msg.
            if (e is DorlatecException) {
                throw e
            }
            if (e is JSONException) {
                val errorMsg = outJSON.getString("msg")
                throw DorlatecException("-1", errorMsg)
            }
            throw DorlatecException("-1", e.message ?: "")
        }
        return response
    }
}
