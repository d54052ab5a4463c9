/*
 * Configures an ApiProvider for the JLYQ platform. It adds token, parameter-wrapping and AES
 * interceptors to the OkHttp client, all built from one InternetPlatform made of JLYQ constants.
 * It also sets an RxJava call adapter and a Gson converter on Retrofit.
 */
package com.fenrivan.followup.api

import cn.com.dorlatec.base.network.ApiProvider
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.base.network.interceptor.AESInterceptor
import cn.com.dorlatec.base.network.interceptor.WrapParamsInterceptor
import com.fenrivan.library.Constant
import com.fenrivan.library.api.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class JLYQApiProvider : ApiProvider() {

	companion object {
		val instance: ApiProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			JLYQApiProvider()
		}
	}

	override fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder? {
		val platform = InternetPlatform(Constant.APP_ID_JLYQ, Constant.APP_KEY_JLYQ,
				Constant.AES_KEY_JLYQ, Constant.SIGN_KEY_JLYQ, Constant.BASE_URL_JLYQ)
		builder.apply {
			// OkHttp runs application interceptors in the order they are added, so on the way out
			// the token is applied first, then parameters are wrapped, and AES handles the request
			// last.
			addInterceptor(TokenInterceptor(platform))
			addInterceptor(WrapParamsInterceptor(platform))
			addInterceptor(AESInterceptor(platform))
			// The connect, read and write timeouts are each set to 60 seconds.
			connectTimeout(60, TimeUnit.SECONDS)
			readTimeout(60, TimeUnit.SECONDS)
			writeTimeout(60, TimeUnit.SECONDS)
		}
		return builder
	}

	override fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder? {
		builder.apply {
			addCallAdapterFactory(RxJavaCallAdapterFactory.create())
			addConverterFactory(GsonConverterFactory.create())
		}
		return builder
	}
}
