package com.fenrivan.library

/**
 * Server addresses and the keys of the internet platform, read from system properties the run gives. Every
 * base URL comes from `followup.server` (default: the backend stand-in on this machine, port 18080). Each key
 * comes from its own property (`followup.platform.appId`, `.appKey`, `.aesKey`, `.signKey`, and
 * `followup.platform.jlyq.*` for JLYQ); the code holds no key, and a key not given is empty.
 */
object Constant {

    private val SERVER: String = (System.getProperty("followup.server") ?: "http://localhost:18080/")
        .let { if (it.endsWith("/")) it else "$it/" }

    @JvmField
    val BASE_URL: String = SERVER
    val BASE_URL_INTERNET: String = SERVER
    val BASE_URL_JLYQ: String = SERVER

    val APP_ID: String = System.getProperty("followup.platform.appId", "")
    val APP_KEY: String = System.getProperty("followup.platform.appKey", "")
    val AES_KEY: String = System.getProperty("followup.platform.aesKey", "")
    val SIGN_KEY: String = System.getProperty("followup.platform.signKey", "")

    val APP_ID_JLYQ: String = System.getProperty("followup.platform.jlyq.appId", "")
    val APP_KEY_JLYQ: String = System.getProperty("followup.platform.jlyq.appKey", "")
    val AES_KEY_JLYQ: String = System.getProperty("followup.platform.jlyq.aesKey", "")
    val SIGN_KEY_JLYQ: String = System.getProperty("followup.platform.jlyq.signKey", "")
}
