package cn.com.dorlatec.base.network

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Base of the app's network providers. A subclass adds its interceptors and timeouts in
 * configOkHttp and its converters and call adapters in configRetrofit; createService then builds
 * Retrofit services on one shared OkHttpClient, one Retrofit per base URL.
 */
abstract class ApiProvider {

    /**
     * Built on first use, so a subclass's configOkHttp runs once per provider.
     */
    private val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = OkHttpClient.Builder()
        (configOkHttp(builder) ?: builder).build()
    }

    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    /**
     * Returning null keeps the builder as it was given.
     */
    abstract fun configOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder?

    abstract fun configRetrofit(builder: Retrofit.Builder): Retrofit.Builder?

    fun <T> createService(service: Class<T>, baseUrl: String): T {
        val retrofit = retrofits.getOrPut(baseUrl) {
            val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
            (configRetrofit(builder) ?: builder).build()
        }
        return retrofit.create(service)
    }
}
