/*
 * Exposes one InternetService, built under a lock on first access for Constant.BASE_URL_INTERNET.
 */
@file:JvmName("InternetServiceKt")

package com.fenrivan.followup.api

import com.fenrivan.library.Constant
import com.fenrivan.library.api.InternetPlatformApiProvider

/**
 * api
 */
@Suppress("unused")
val internetApi: InternetService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
	InternetPlatformApiProvider.instance
			.createService(InternetService::class.java, Constant.BASE_URL_INTERNET)
}
