package cn.com.dorlatec.base.network.interceptor

import android.app.Application
import android.content.Context
import cn.com.dorlatec.base.network.InternetPlatform
import com.blankj.utilcode.util.Utils
import com.fenrivan.backend.BackendServer
import com.fenrivan.library.Constant
import com.fenrivan.library.api.InternetPlatformApiProvider
import com.fenrivan.library.api.TokenInterceptor
import com.fenrivan.library.network.AES
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.io.IOException

/**
 * The gateway protocol end to end: requests wrapped, signed and encrypted by the app's interceptors
 * (through the app's InternetPlatformApiProvider) are read by the backend stand-in, and its
 * encrypted answers are read back by the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayProtocolTest {

    /** The gateway calls as the app's InternetService declares them. */
    @JvmSuppressWildcards
    interface Gateway {
        @Headers("api-method: jkl-yw.ywapp.loginNew", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun passwordLogin(@Body bizContent: Map<String, Any>): Call<ResponseBody>

        @Headers("api-method: jkl-yw.ywapp.sendSmsCode", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun sendSmsCode(@Body bizContent: Map<String, Any>): Call<ResponseBody>

        @Headers("api-method: jkl-yw.ywapp.loginByCode", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun codeLogin(@Body bizContent: Map<String, Any>): Call<ResponseBody>

        @Headers("api-method: jkl-yw.ywapp.whoAmI", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        fun whoAmI(@Body bizContent: Map<String, Any>): Call<ResponseBody>
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.startShared()
        }
    }

    private val gateway: Gateway =
        InternetPlatformApiProvider.instance.createService(Gateway::class.java, Constant.BASE_URL_INTERNET)

    @After
    fun resetBackend() {
        synchronized(server.store()) { server.store().reset() }
    }

    private fun body(vararg params: Pair<String, String>) = mapOf<String, Any>("body" to mapOf(*params))

    private fun answer(call: Call<ResponseBody>): JsonObject =
        JsonParser.parseString(call.execute().body()!!.string()).asJsonObject

    @Test
    fun passwordLoginAnswersTheDoctor() {
        val answer = answer(gateway.passwordLogin(body("username" to "13800000001", "password" to "follow123")))

        assertTrue(answer["success"].asBoolean)
        val doctor = answer["data"].asJsonObject["doctor"].asJsonObject
        assertEquals("D1001", doctor["doctor_id"].asString)
        assertEquals("T001", doctor["default_dep_id"].asString)
        assertEquals("滨江市第一人民医院", doctor["hos_name"].asString)
        assertEquals(listOf("T001", "T002"), doctor["teams"].asJsonArray.map { it.asJsonObject["online_dep_id"].asString })
    }

    @Test
    fun wrongPasswordAndAuditStatesAnswerTheAppsCodes() {
        val cases = mapOf(
            ("13800000001" to "wrong") to "401",
            ("13800000004" to "audit123") to "1",
            ("13800000005" to "audit123") to "2",
            ("13800000006" to "audit123") to "-1"
        )
        cases.forEach { (login, status) ->
            val answer = answer(gateway.passwordLogin(body("username" to login.first, "password" to login.second)))
            assertFalse(answer["success"].asBoolean)
            assertEquals(status, answer["status"].asString)
        }
        val wrong = answer(gateway.passwordLogin(body("username" to "13800000001", "password" to "wrong")))
        assertEquals("用户名或密码输入错误，请重新输入！", wrong["msg"].asString)
    }

    @Test
    fun smsCodeLogsInOnce() {
        assertTrue(answer(gateway.sendSmsCode(body("phone" to "13800000003")))["success"].asBoolean)
        val code = server.sentSmsCode("13800000003").get()

        val login = answer(gateway.codeLogin(body("username" to "13800000003", "code" to code)))
        assertEquals("D1003", login["data"].asJsonObject["doctor"].asJsonObject["doctor_id"].asString)
        val again = answer(gateway.codeLogin(body("username" to "13800000003", "code" to code)))
        assertEquals("验证码错误或已过期", again["msg"].asString)
    }

    @Test
    fun badSignIsRefusedInTheFailureEnvelope() {
        val forged = InternetPlatform(Constant.APP_ID, Constant.APP_KEY, Constant.AES_KEY, "not-the-sign-key",
            Constant.BASE_URL_INTERNET)
        val answer = answer(client(forged).passwordLogin(body("username" to "13800000001", "password" to "follow123")))

        assertFalse(answer["success"].asBoolean)
        assertEquals("403", answer["status"].asString)
    }

    @Test(expected = IOException::class)
    fun answerUnderAnotherKeyCannotBeRead() {
        val wrongKey = InternetPlatform(Constant.APP_ID, Constant.APP_KEY, "0000000000000000", Constant.SIGN_KEY,
            Constant.BASE_URL_INTERNET)
        client(wrongKey).passwordLogin(body("username" to "13800000001", "password" to "follow123")).execute()
    }

    @Test
    fun undecryptableBodyGetsTheErrorAnswer() {
        val request = Request.Builder().url(Constant.BASE_URL_INTERNET + "gateway/index")
            .header("api-method", "jkl-yw.ywapp.loginNew").header("api-app-id", Constant.APP_ID)
            .post("not encrypted".toRequestBody("text/plain".toMediaType())).build()
        val encrypted = OkHttpClient().newCall(request).execute().body!!.string()
        val answer = JsonParser.parseString(AES.decrypt(encrypted, Constant.AES_KEY)).asJsonObject

        assertEquals("400", answer["status"].asString)
    }

    @Test
    fun tokenNamesTheLoggedInDoctor() {
        server.gateway().register("jkl-yw.ywapp.whoAmI") { call -> call.doctor().map { it["id"].asString }.orElse("") }
        assertEquals("", answer(gateway.whoAmI(emptyMap()))["data"]?.asString ?: "")

        // What the app keeps after login: the doctor under "doctor", as SPUtils writes it.
        Utils.init(RuntimeEnvironment.getApplication())
        RuntimeEnvironment.getApplication().getSharedPreferences(AES.encrypt("doctor"), Context.MODE_PRIVATE).edit()
            .putString(AES.encrypt("doctor"), AES.encrypt("""{"doctor_id":"D1002","unified_user_id":"U1002"}"""))
            .commit()
        assertEquals("D1002", answer(gateway.whoAmI(emptyMap()))["data"].asString)
    }

    private fun client(platform: InternetPlatform): Gateway {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(platform))
            .addInterceptor(WrapParamsInterceptor(platform))
            .addInterceptor(AESInterceptor(platform))
            .build()
        return retrofit2.Retrofit.Builder().baseUrl(platform.baseUrl).client(okHttp)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build().create(Gateway::class.java)
    }
}
