/*
 * Configures the HTTP client behind the JKL service. The OkHttp hook adds an HttpInterceptor and
 * ten-second connect, read and write timeouts. The Retrofit hook adds a Gson converter. Each hook
 * changes the builder it is given and returns that same builder.
 */
package cn.com.dorlatec.me.api

import cn.com.dorlatec.base.network.ApiProvider

import com.fenrivan.library.api.HttpInterceptor

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JKLProvider: ApiProvider() {
    companion object {
        /**
         * The shared provider is built on first access, and SYNCHRONIZED lets only one thread run
         * the initializer.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JKLProvider() }
    }

    override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            addInterceptor(HttpInterceptor())
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
        }

        return builder
    }

    override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.apply {
            addConverterFactory(GsonConverterFactory.create())
        }

        return builder
    }
}
