/*
 * Encrypts outgoing requests and decrypts their replies inside OkHttp, so later stages see
 * readable JSON. intercept picks a path by the mhealthkey header. Without one, the URL and any
 * JSON POST body pass through AES, and the request is stamped with key "4" plus the common
 * headers. With one, only the headers are added. Every path except the non-JSON POST ends in
 * handleResponse, which decrypts when asked, logs through log, wraps text data in failed replies
 * and attaches a fresh body.
 */
package com.fenrivan.library.api

import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.fenrivan.library.common.toJsonStr
import cn.com.dorlatec.base.exception.DorlatecException
import com.fenrivan.library.network.AES

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.json.JSONObject

class HttpInterceptor : Interceptor {
    /**
     * This is fixed when the interceptor is built: a default locale of en_US gives "en", and zh_CN
     * gives "cn". Later locale changes are not picked up.
     */
    private val language = if (Locale.getDefault().toString().contains("en")) "en" else "cn"
    override fun intercept(chain: Interceptor.Chain): Response {
        // This is checked before the chain runs, so nothing is sent while offline, and callers get
        // code "-1".
        if (!NetworkUtils.isConnected()) {
            throw DorlatecException("-1", "网络不可用，请检查你的网络设置")
        }
        var request = chain.request()
        val method = request.method
        val url = request.url.toString()
        val okhttpKey = request.header("mhealthkey")
        // A missing or empty mhealthkey selects the encrypted path; any other value is kept and
        // the request travels in plain form.
        if (TextUtils.isEmpty(okhttpKey)) {
            // Spaces become "+" before AES.replaceUrl. Its result becomes the request URL on every
            // encrypted branch except the non-JSON POST.
            val newUrl = url.replace(" ", "+")
            val realUrl = AES.replaceUrl(newUrl)
            // Only GET and POST are reshaped. Any other method keeps its headers and URL, but its
            // reply is still decrypted at the end of intercept.
            when (method.uppercase(Locale.getDefault())) {
                "GET" -> {
                    request = request.newBuilder().header("mhealthkey", "4")
                        .header("Content-Type", "application/json; charset=UTF-8")
                        .header("source", "csmAppAndroid")
                        .header("appVersion", AppUtils.getAppVersionName())
                        .header("lan", language)
                        .url(realUrl)
                        .build()
                }
                "POST" -> {
                    val requestBuffer = Buffer()
                    // The body is copied into a buffer so its size can be tested and its text
                    // read; a POST is assumed to carry a body.
                    request.body!!.writeTo(requestBuffer)
                    if (requestBuffer.size != 0L) {
                        val mediaType = request.body!!.contentType()!!
                        // Only this exact content-type string gets encrypted; bare
                        // "application/json", or any other spacing or casing, goes the unchanged
                        // route below.
                        if ("application/json; charset=UTF-8" == mediaType.toString()) {
                            val content = requestBuffer.readUtf8()
                            //需要加密
                            val body =
                                AES.encrypt(content)
                            val requestBody = RequestBody.create(
                                "application/json; charset=UTF-8".toMediaTypeOrNull(), body
                            )
                            val newRequest: Request = request.newBuilder().header("mhealthkey", "4")
                                .header("Content-Type", "application/json; charset=UTF-8")
                                .header("source", "csmAppAndroid")
                                .header("appVersion", AppUtils.getAppVersionName())
                                .header("lan", language)
                                .url(realUrl).method(method, requestBody).build()
                            return handleResponse(newRequest, chain.proceed(newRequest), true)
                        } else {
                            // Non-JSON POSTs skip encryption, header stamping, URL rewriting and
                            // handleResponse entirely.
                            return chain.proceed(request)
                        }
                    } else {
                        // An empty POST is handled like GET: the empty body is kept, and the reply
                        // is still decrypted.
                        request = request.newBuilder().header("mhealthkey", "4")
                            .header("Content-Type", "application/json; charset=UTF-8")
                            .header("source", "csmAppAndroid")
                            .header("appVersion", AppUtils.getAppVersionName())
                            .header("lan", language)
                            .url(realUrl)
                            .build()
                    }
                }
            }
        } else {
            //不需要加密的请求
            val newRequest: Request = request.newBuilder()
                .header("mhealthkey", okhttpKey!!)
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("source", "csmAppAndroid")
                .header("appVersion", AppUtils.getAppVersionName())
                .header("lan", language)
                .build()
            // Requests that carried their own key get their reply read as plain text, not
            // decrypted.
            return handleResponse(newRequest, chain.proceed(newRequest), false)
        }
        return handleResponse(request, chain.proceed(request), true)
    }

    private fun handleResponse(
        request: Request,
        proceed: Response,
        isEncrypt: Boolean
    ): Response {
        var response = proceed
        // Only status 200 replies are rewritten; any other reply is returned untouched.
        if (response.code == 200) {
            val responseBody = response.body
            // string() consumes the body, so every branch below must attach a new body built from
            // content.
            val content: String = if (isEncrypt) {
                AES.decrypt(responseBody!!.string())
            } else {
                responseBody!!.string()
            }
            // The reply text must be a JSON object. log runs only after parsing succeeds.
            val jsonObject = JSONObject(content)
            log(
                request,
                content
            )
            val type = "application/json; charset=UTF-8".toMediaTypeOrNull()
            if (!jsonObject.getBoolean("success")) {
                try {
                    var dataStr = jsonObject.getString("data")
                    if (dataStr == null) {
                        dataStr = ""
                    }
                    var body: ResponseBody
                    // In a failed reply, non-empty text data that does not start with { or [ is
                    // wrapped. {"success":false,"data":"expired"} becomes data {"msg":"expired"}.
                    // Object, array and empty data keep the original text.
                    if (!dataStr.startsWith("{") && !dataStr.startsWith("[") && dataStr != "") {
                        val string = jsonObject.getString("data")
                        val toJsonStr = 
                            mapOf("msg" to string).toJsonStr()
                        
                        jsonObject.put("data", JSONObject(toJsonStr!!))
                        val toString = jsonObject.toString()
                        body = ResponseBody.create(type, toString)
                    } else {
                        body = ResponseBody.create(type, content)
                    }
                    response = response.newBuilder().body(body).build()
                } catch (e: Exception) {
                    // Any failure while reshaping, such as a missing data key, falls back to the
                    // unchanged decrypted text.
                    response = response.newBuilder()
                        .body(ResponseBody.create(type, content))
                        .build()
                }
            } else {
                response = response.newBuilder()
                    .body(ResponseBody.create(type, content))
                    .build()
            }
        }
        return response
    }

    /**
     * The URL is logged through AES.decryptUrl and a non-empty request body through AES.decrypt.
     * Replies over 1000 characters get an arrow line first.
     */
    private fun log(request: Request, responseBody: String) {
        val requestBuffer = Buffer()
        request.body?.writeTo(requestBuffer)
        val requestBody = requestBuffer.readUtf8()
        val url = AES.decryptUrl(request.url.toString())
        LogUtils.i(
            url, request.method,
            if (request.headers.toString().isEmpty()) "No Headers" else GsonUtils.toJson(
                request.headers.toMultimap()
            ),
            if (requestBody.isEmpty()) "No Params" else AES.decrypt(requestBody),
            if (responseBody.length > 1000) "↓↓↓\n$responseBody" else responseBody
        )
    }
}
