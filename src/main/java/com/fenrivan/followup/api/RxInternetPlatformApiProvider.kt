/*
 * Supplies the HTTP and Retrofit setup for calls to the internet platform. configOkHttp builds an
 * InternetPlatform from Constant values, hands it to the token, parameter-wrapping and AES
 * interceptors, then sets timeouts. configRetrofit adds RxJava call adaptation and Gson
 * conversion. The ApiProvider base class receives these hooks, and the companion exposes one
 * shared provider.
 */
package com.fenrivan.followup.api

import cn.com.dorlatec.base.network.ApiProvider
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.interceptor.AESInterceptor
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor
import com.fenrivan.library.Constant
import com.fenrivan.library.api.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 互联网平台Api提供类
 */
class RxInternetPlatformApiProvider : ApiProvider() {

    companion object {

        /**
         * Built on first access under a lock, so every caller gets the same provider object.
         */
        val instance: ApiProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RxInternetPlatformApiProvider()
        }
    }


    override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // All three interceptors share this one platform object. OkHttp runs application
        // interceptors in the order they were added: a request passes the token interceptor, then
        // parameter wrapping, then AES. The response comes back through them in reverse, so AES
        // sees it first.
        val platform = InternetPlatform(
            Constant.APP_ID, Constant.APP_KEY,
            Constant.AES_KEY, Constant.SIGN_KEY, Constant.BASE_URL_INTERNET
        )
        //Token添加拦截器
        builder.addInterceptor(TokenInterceptor(platform))
        //参数封装拦截器
        builder.addInterceptor(WrapParamsInterceptor(platform))
        //AES加解密拦截器
        builder.addInterceptor(AESInterceptor(platform))
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        return builder
    }


    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {

        //数据返回、请求转换依赖
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        //add转化器
        builder.addConverterFactory(GsonConverterFactory.create())
        return builder

    }
}
