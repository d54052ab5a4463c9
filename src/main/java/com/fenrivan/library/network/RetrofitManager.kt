/*
 * Lazily creates one shared Retrofit configured with the base URL, Gson conversion, RxJava2 call
 * adapters and an OkHttp client that runs AESInterceptor. `create` returns service implementations
 * from that single instance.
 */
package com.fenrivan.library.network

import com.fenrivan.library.Constant
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {

    private val mRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(Constant.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(initClient())
        .build()

    //初始化OKHttpClient，绑定拦截器
    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            retryOnConnectionFailure(true)
            addInterceptor(AESInterceptor())
            // Connect and read timeouts are 60 seconds each; the write timeout keeps OkHttp's
            // default.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
        }.build()
    }

    fun <T> create(service: Class<T>): T {
        return mRetrofit.create(service)
    }

    companion object {
        /**
         * The `lazy` default is synchronized, so only one instance is built.
         */
        val INSTANCE by lazy { RetrofitManager() }
    }
}
