package com.fenrivan.library.network

import android.app.Application
import com.fenrivan.backend.BackendServer
import com.fenrivan.library.Constant
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The REST paths as the library interceptors send them (mhealthkey 4): the address after "rest/" or
 * "dhccApi/" and the body encrypted by AES, the answer encrypted back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestProtocolTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.startShared()
            server.rest().register("POST", "mhealth/dhccApi/echo/{doctorId}") { call ->
                mapOf("doctorId" to call.param("doctorId"), "bank" to call.param("bank"), "page" to call.param("page"))
            }
        }
    }

    @Test
    fun encryptedAddressAndBodyReachTheRouteAndTheAnswerComesBackEncrypted() {
        val url = AES.replaceUrl(Constant.BASE_URL + "mhealth/dhccApi/echo/D1001?page=2")
        val request = Request.Builder().url(url).header("mhealthkey", "4")
            .post(AES.encrypt("""{"bank":"ICBC"}""").toRequestBody("application/json; charset=UTF-8".toMediaType()))
            .build()
        val answer = JsonParser.parseString(AES.decrypt(OkHttpClient().newCall(request).execute().body!!.string()))
            .asJsonObject

        assertEquals(true, answer["success"].asBoolean)
        val data = answer["data"].asJsonObject
        assertEquals(listOf("D1001", "ICBC", "2"), listOf("doctorId", "bank", "page").map { data[it].asString })
    }

    @Test
    fun unknownRouteAnswersNotServed() {
        val request = Request.Builder().url(AES.replaceUrl(Constant.BASE_URL + "jklApi/rest/no/such/route"))
            .header("mhealthkey", "4").get().build()
        val answer = JsonParser.parseString(AES.decrypt(OkHttpClient().newCall(request).execute().body!!.string()))
            .asJsonObject

        assertEquals("404", answer["status"].asString)
    }
}
