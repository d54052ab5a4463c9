/*
 * Sends real Retrofit calls to the shared backend at Constant.BASE_URL through an OkHttp client
 * carrying the app's AESInterceptor. The companion starts the backend once and registers a route
 * that echoes the doctorId path segment, the bank body field and the page query. A successful call
 * must return all three as a map. A route the backend does not serve must surface as a
 * DorlatecException with code 404.
 */
package com.fenrivan.library.network

import android.app.Application
import cn.com.dorlatec.base.exception.DorlatecException
import com.fenrivan.backend.BackendServer
import com.fenrivan.library.Constant
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The REST paths through the app's library AESInterceptor: the address after "dhccApi/" or "rest/"
 * and the body encrypted, the stand-in's answer decrypted and unwrapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestProtocolTest {

    /**
     * Declares one route the backend serves and one it does not.
     */
    interface Echo {
        @POST("mhealth/dhccApi/echo/{doctorId}")
        fun echo(@Path("doctorId") doctorId: String, @Query("page") page: Int,
                 @Body body: Map<String, String>): Call<Map<String, String>>

        @GET("jklApi/rest/no/such/route")
        fun missing(): Call<Map<String, String>>
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.startShared()
            // The pattern matches Echo.echo's path; call.param is used for the path, body and
            // query values alike, and the test checks all three come back.
            server.rest().register("POST", "mhealth/dhccApi/echo/{doctorId}") { call ->
                mapOf("doctorId" to call.param("doctorId"), "bank" to call.param("bank"), "page" to call.param("page"))
            }
        }
    }

    /**
     * Only the interceptor is added to the client, so a call exercises the interceptor plus Gson
     * conversion.
     */
    private val echo: Echo = Retrofit.Builder().baseUrl(Constant.BASE_URL)
        .client(OkHttpClient.Builder().addInterceptor(AESInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(Echo::class.java)

    @Test
    fun encryptedAddressAndBodyReachTheRoute() {
        // page is sent as the Int 2 and must come back as the string "2".
        val data = echo.echo("D1000001", 2, mapOf("bank" to "ICBC")).execute().body()!!

        assertEquals(mapOf("doctorId" to "D1000001", "bank" to "ICBC", "page" to "2"), data)
    }

    @Test
    fun unknownRouteFailsWithTheServersMessage() {
        try {
            // The test requires execute to throw DorlatecException for this route rather than
            // return a response.
            echo.missing().execute()
            fail("an unserved route must fail the call")
        } catch (e: DorlatecException) {
            assertEquals("404", e.code)
        }
    }
}
