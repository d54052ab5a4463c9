/*
 * An OkHttp interceptor that encrypts outgoing calls and decodes their replies. When a request has
 * no mhealthkey header, it encrypts the URL tail through AES.replaceUrl and marks the call with
 * mhealthkey 4. GET and JSON POST calls also get source, app version and language headers, and
 * POST bodies are encrypted. handleResponse then decrypts a 200 reply, throws DorlatecException
 * when success is false, and narrows the body to its data field. A request that already carries
 * mhealthkey only gets a JSON content type and is not decoded.
 */
package com.fenrivan.library.network

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import cn.com.dorlatec.base.exception.DorlatecException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject

class AESInterceptor : Interceptor {

    /**
     * Fixed once per instance: any default locale string containing "en" gives "en", and all
     * others give "cn".
     */
    private var language: String = if (Locale.getDefault().toString().contains("en")) {
        "en"
    } else {
        "cn"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs before the request is read, so nothing is sent and the caller gets code
        // "-1".
        if (!NetworkUtils.isConnected()) {
            throw DorlatecException("-1", "网络不可用，请检查你的网络设置")
        }
        val request = chain.request()
        val method = request.method
        val url = request.url.toString()
        val mhealthKey = request.header("mhealthkey")
        return if (TextUtils.isEmpty(mhealthKey)) {
            // Spaces become "+" before encryption. The plain url is still passed to
            // handleResponse, which uses it only for logging.
            val urlEncrypted = AES.replaceUrl(url.replace(" ", "+"))
            when {
                "GET" == method.uppercase() -> {
                    return handleResponse(url, chain.proceed(
                        request.newBuilder()
                            .header("mhealthkey", "4")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .header("source", "csmAppAndroid")
                            .header("appVersion", AppUtils.getAppVersionName())
                            .header("lan", language)
                            .url(urlEncrypted)
                            .build()
                    ))
                }

                "POST" == method.uppercase() -> {
                    // This request carries only two headers and is used as-is when the body is
                    // empty.
                    var newRequest: Request = request.newBuilder()
                        .header("mhealthkey", "4")
                        .header("Content-Type", "application/json; charset=UTF-8")
                        .url(urlEncrypted)
                        .build()

                    val buffer = Buffer()
                    // A POST must have a body and a content type; the !! operators throw
                    // otherwise.
                    request.body!!.writeTo(buffer)
                    if (buffer.size == 0L) {
                        return handleResponse(url, chain.proceed(newRequest))
                    }
                    // This is an exact string match, so a body typed
                    // "application/json;charset=utf-8" falls through to the unmodified send below.
                    if ("application/json; charset=UTF-8" == request.body!!.contentType()!!.toString()) {
                        val jsonStr = buffer.readUtf8()
                        LogUtils.i(url, jsonStr)
                        val encryptJsonStr = AES.encrypt(jsonStr)
                        val newRequestBody = RequestBody.create(
                            "application/json; charset=UTF-8".toMediaTypeOrNull(), encryptJsonStr
                        )
                        newRequest = request.newBuilder()
                            .header("mhealthkey", "4")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .header("source", "csmAppAndroid")
                            .header("appVersion", AppUtils.getAppVersionName())
                            .header("lan", language)
                            .url(urlEncrypted)
                            .method(method, newRequestBody)
                            .build()
                        return handleResponse(url, chain.proceed(newRequest))
                    }
                    // A non-JSON POST goes out as the original request with its plain URL, and its
                    // response is returned without decoding.
                    return chain.proceed(request)
                }
                else -> {
                }
            }
            // Other methods such as PUT keep the original request and URL, but their response is
            // still decrypted.
            handleResponse(url, chain.proceed(request))
        } else {
            // The existing mhealthkey value is kept, and the response is returned as received.
            return chain.proceed(
                request.newBuilder()
                    .header("mhealthkey", mhealthKey!!)
                    .header("Content-Type", "application/json; charset=UTF-8")
                    .build()
            )
        }
    }

    /**
     * Only code 200 is processed; other responses are returned untouched. Every caller here relies
     * on the default isEncrypt of true.
     */
    private fun handleResponse(url: String, response: Response, isEncrypt: Boolean = true): Response {
        if (response.code == 200) {
            val body = response.body
            // string() consumes the body, which is why a new body is built below. A failed
            // decryption yields "", and the JSONObject constructor then throws.
            val newBodyString = if (isEncrypt) AES.decrypt(body!!.string()) else body!!.string()
            LogUtils.i(url)
            LogUtils.json(Log.INFO, newBodyString)
            val jsonObject = JSONObject(newBodyString)
            // A missing "success" field makes getBoolean throw a JSONException.
            val isSuccess = jsonObject.getBoolean("success")
            if (!isSuccess) {
                val msgCode = jsonObject.getString("status")
                val msgStr = jsonObject.getString("msg")
                throw DorlatecException(msgCode, msgStr)
            }
            val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
            // Unwrap "data" when it holds JSON, otherwise pass the whole decrypted body on
            return try {
                // Example: {"success":true,"data":{"id":1}} yields the body {"id":1}. A data value
                // of "ok" keeps the whole body, and a missing data field throws into the catch,
                // which also keeps it.
                val dataStr = jsonObject.getString("data")
                val newBody = if (dataStr.startsWith("{") || dataStr.startsWith("[")) {
                    ResponseBody.create(mediaType, dataStr)
                } else ResponseBody.create(mediaType, newBodyString)
                response.newBuilder().body(newBody).build()
            } catch (e: Exception) {
                response.newBuilder().body(ResponseBody.create(mediaType, newBodyString)).build()
            }

        }
        return response
    }
}
