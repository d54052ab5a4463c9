package cn.com.dorlatec.base.network.interceptor

import cn.com.dorlatec.base.network.InternetPlatform

import com.fenrivan.library.network.AES

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

/**
 * Encrypts a gateway call's wrapped body with the platform's AES key (the cipher of
 * com.fenrivan.library.network.AES, hex text) and names the app in the api-app-id header, so the
 * gateway knows which key opens it. A 200 answer is decrypted with the same key and handed on as
 * the plain envelope (success, status, msg, data) that ApiResponse and the other response types
 * read. Requests that name no operation pass unchanged.
 */
class AESInterceptor(private val platform: InternetPlatform) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("api-method").isNullOrEmpty()) {
            return chain.proceed(request)
        }
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        val encrypted = AES.encrypt(buffer.readUtf8(), platform.aesKey)
        val newRequest = request.newBuilder()
            .header("api-app-id", platform.appId)
            .method(request.method, encrypted.toRequestBody(TEXT))
            .build()
        val response = chain.proceed(newRequest)
        if (response.code != 200) {
            return response
        }
        val content = response.body?.string().orEmpty().trim()
        val plain = when {
            // A gateway that could not tell the app answers in plain JSON.
            content.startsWith("{") -> content
            else -> decrypt(content)
        }
        if (plain.isEmpty()) {
            throw IOException("The answer to ${request.header("api-method")} could not be decrypted")
        }
        return response.newBuilder().body(plain.toResponseBody(JSON)).build()
    }

    private fun decrypt(content: String): String {
        if (content.isEmpty() || content.length % 2 != 0 || !content.all { it.isHexDigit() }) {
            return ""
        }
        return AES.decrypt(content, platform.aesKey)
    }

    private fun Char.isHexDigit() = this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

    companion object {
        private val TEXT = "text/plain; charset=UTF-8".toMediaType()
        private val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
