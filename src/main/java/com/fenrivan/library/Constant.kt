package com.fenrivan.library

/**
 * Server addresses and the keys of the internet platform. Every base URL comes from one setting, the
 * system property `followup.server` (default: the backend stand-in on this machine, port 18080).
 */
object Constant {

    private val SERVER: String = (System.getProperty("followup.server") ?: "http://localhost:18080/")
        .let { if (it.endsWith("/")) it else "$it/" }

    @JvmField
    val BASE_URL: String = SERVER
    val BASE_URL_INTERNET: String = SERVER
    val BASE_URL_JLYQ: String = SERVER

    val APP_ID = "followup-doctor"
    val APP_KEY = "fd7c1e0a52b94d6e"
    val AES_KEY = "3f9a6c2e8b1d4f70"
    val SIGN_KEY = "b52e0d7f1c9a4836"

    val APP_ID_JLYQ = "followup-jlyq"
    val APP_KEY_JLYQ = "9e4b7a1c3d5f2086"
    val AES_KEY_JLYQ = "6d2f8a0c4e1b7359"
    val SIGN_KEY_JLYQ = "0c8e5a3f7b2d9164"
}
