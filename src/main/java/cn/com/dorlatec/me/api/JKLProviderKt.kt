/*
 * Exposes one JKLService client, built lazily on first use against Constant.BASE_URL.
 */
package cn.com.dorlatec.me.api

import com.fenrivan.library.Constant

import kotlin.LazyThreadSafetyMode

val jklApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    JKLProvider.instance.createService(JKLService::class.java, Constant.BASE_URL)
}
