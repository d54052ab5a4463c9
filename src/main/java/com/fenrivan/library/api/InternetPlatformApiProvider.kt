/*
 * Provides one shared ApiProvider. Its OkHttp client runs token, parameter-wrapping and AES
 * interceptors with 60-second connect, read and write limits, and its Retrofit parses bodies with
 * Gson. A single InternetPlatform, built from the Constant keys and base URL, is handed to all
 * three interceptors.
 */
package com.fenrivan.library.api

import cn.com.dorlatec.base.network.ApiProvider
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.interceptor.AESInterceptor
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor

import com.fenrivan.library.Constant

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class InternetPlatformApiProvider : ApiProvider() {
    companion object {
        /**
         * This is created on first access under a lock, so concurrent first callers share one
         * instance.
         */
        val instance: ApiProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            InternetPlatformApiProvider()
        }
    }

    override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val platform = InternetPlatform(
            Constant.APP_ID,
            Constant.APP_KEY,
            Constant.AES_KEY,
            Constant.SIGN_KEY,
            Constant.BASE_URL_INTERNET
        )
        // Application interceptors run in the order they are added: requests pass token, then
        // wrapping, then AES, and replies come back in reverse.
        builder.addInterceptor(TokenInterceptor(platform))
        builder.addInterceptor(WrapParamsInterceptor(platform))
        builder.addInterceptor(AESInterceptor(platform))
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        return builder
    }

    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder
    }

}
