/*
 * Exposes one shared InternetService bound to BASE_URL_INTERNET, built lazily on first access
 * under a lock.
 */
@file:JvmName("InternetServiceKt")

package cn.com.dorlatec.me.api

import com.fenrivan.library.Constant
import com.fenrivan.library.api.InternetPlatformApiProvider

val internetApi: InternetService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    InternetPlatformApiProvider.instance.createService(InternetService::class.java, Constant.BASE_URL_INTERNET)
}
