package cn.com.dorlatec.base.network

/**
 * One internet platform the app talks to through its gateway: the app's id and key there, the key
 * that encrypts the bodies (AES), the key that signs the wrapped parameters, and the gateway's
 * base URL. The interceptors of a provider share one instance.
 */
class InternetPlatform(
    val appId: String,
    val appKey: String,
    val aesKey: String,
    val signKey: String,
    val baseUrl: String
)
