/*
 * Builds a fresh default header map for BizContent on each call, including the running app's
 * version name.
 */
@file:JvmName("BizContentKt")

package com.fenrivan.library.api

import com.blankj.utilcode.util.AppUtils

fun buildHeaders(): HashMap<String, String> {
    return hashMapOf(
        "source" to "csmAppAndroid",
        "appVersion" to AppUtils.getAppVersionName(),
        "lan" to "cn",
        "mhealthkey" to "1"
    )
}
