/*
 * Builds the single Rx2InternetPlatformApiProvider and configures the OkHttp client and Retrofit
 * builder it hands back to ApiProvider. One InternetPlatform built from the Constant values is
 * shared by the token, parameter and AES interceptors. Retrofit returns RxJava2 types and converts
 * the unwrapped bodies with Gson.
 */
package com.fenrivan.library.api

import cn.com.dorlatec.base.network.ApiProvider
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.interceptor.AESInterceptor
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor
import com.fenrivan.library.Constant
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络 Provider，Gson 转换器+RxJava2
 */
class Rx2InternetPlatformApiProvider : ApiProvider() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers get the same instance.
         */
        val instance: ApiProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Rx2InternetPlatformApiProvider()
        }
    }

    /**
     * OkHttp runs application interceptors in the order added for the request and in reverse for
     * the response, so Rx2DataInterceptor, added first, handles each response after
     * TokenInterceptor, WrapParamsInterceptor and AESInterceptor have.
     */
    override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 初始化platform
        val platform = InternetPlatform(Constant.APP_ID, Constant.APP_KEY,
                Constant.AES_KEY, Constant.SIGN_KEY, Constant.BASE_URL_INTERNET)
        // 对返回结果进行处理，去除外层实体
        builder.addInterceptor(Rx2DataInterceptor())
        // Token
        builder.addInterceptor(TokenInterceptor(platform))
        // 添加参数
        builder.addInterceptor(WrapParamsInterceptor(platform))
        // AES 加密
        builder.addInterceptor(AESInterceptor(platform))
        // 超时时间
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        return builder
    }

    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // 返回 RxJava2 Observable
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        // Json 转换工厂
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder
    }

}
