package com.fenrivan.library.api

import cn.com.dorlatec.base.network.InternetPlatform

import com.blankj.utilcode.util.Utils
import com.fenrivan.library.utils.SPUtils

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

/**
 * Adds the logged-in doctor's token (api-token header) to each gateway call of the platform. After
 * login the app keeps the doctor as JSON under "doctor" in SPUtils (AppRouterImpl.onLoginSuccess);
 * the doctor's unified user id, or else the doctor id, is the token. Before login, or after
 * logout, no header is added.
 */
class TokenInterceptor(private val platform: InternetPlatform) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only calls to this platform's gateway carry the token.
        if (request.header("api-method").isNullOrEmpty() || request.header("api-token") != null
            || !request.url.toString().startsWith(platform.baseUrl)
        ) {
            return chain.proceed(request)
        }
        val token = doctorToken()
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("api-token", token).build())
    }

    private fun doctorToken(): String? {
        return try {
            val stored = SPUtils.getString(Utils.getApp(), "doctor", "")
            if (stored.isEmpty()) return null
            val doctor = JSONObject(stored)
            doctor.optString("unified_user_id").ifEmpty { doctor.optString("doctor_id") }
        } catch (e: Exception) {
            // No application yet, or nothing readable stored: the call goes without a token.
            null
        }
    }
}
