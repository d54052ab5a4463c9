/*
 * Runs the app's network stack under Robolectric against one BackendServer, started once for the
 * class and reset after each test. Most tests call the app's configured internetApi or the Rx2
 * service and check the response codes, messages, doctor data or thrown exception. Others build a
 * client through service() with one platform key changed, post raw bytes with plain OkHttp, or
 * register an extra gateway operation to see whom the token names.
 */
package cn.com.dorlatec.base.network.interceptor

import android.app.Application
import cn.com.dorlatec.base.exception.DorlatecException
import cn.com.dorlatec.base.network.InternetPlatform
import cn.com.dorlatec.me.api.InternetService
import cn.com.dorlatec.me.api.internetApi
import com.blankj.utilcode.util.Utils
import com.fenrivan.backend.BackendServer
import com.fenrivan.library.Constant
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.api.InternetPlatformApiProvider
import com.fenrivan.library.api.Rx2InternetPlatformApiProvider
import com.fenrivan.library.api.TokenInterceptor
import com.fenrivan.library.network.AES
import com.fenrivan.library.utils.SPUtils
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.io.IOException

/**
 * The gateway protocol end to end: the app's InternetService calls, wrapped, signed and encrypted
 * by the app's interceptors, are read by the backend stand-in, and its encrypted answers are read
 * back by the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayProtocolTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.startShared()
        }
    }

    @After
    fun resetBackend() {
        // Resetting after each test keeps changes one test makes to the store, such as a consumed
        // SMS code, out of the next test. The lock is the store object itself.
        synchronized(server.store()) { server.store().reset() }
    }

    /**
     * Password-login body. Code login builds its own BizContent with a code key instead.
     */
    private fun login(phone: String, password: String) =
        BizContent(hashMapOf("username" to phone, "password" to password))

    @Test
    fun passwordLoginAnswersTheDoctor() = runBlocking {
        val response = internetApi.passwordLogin(login("13800000001", "follow123"))

        assertTrue(response.isSuccess())
        val doctor = response.getData().doctor
        assertEquals("D1000001", doctor.doctor_id)
        assertEquals("T001", doctor.default_dep_id)
        assertEquals("滨江市第一人民医院", doctor.hos_name)
        assertEquals(listOf("T001", "T002"), doctor.teams.map { it.online_dep_id })
    }

    @Test
    fun wrongPasswordAndAuditStatesAnswerTheAppsCodes() = runBlocking {
        // Each key is a phone and password pair; each value is the code the response must carry.
        // 401 is the wrong-password case.
        val cases = mapOf(
            ("13800000001" to "wrong") to 401,
            ("13800000004" to "audit123") to 1,
            ("13800000005" to "audit123") to 2,
            ("13800000006" to "audit123") to -1
        )
        cases.forEach { (account, code) ->
            val response = internetApi.passwordLogin(login(account.first, account.second))
            assertFalse(response.isSuccess())
            assertEquals(code, response.getCode())
        }
        // Also checks the exact message text for the wrong-password case.
        assertEquals("用户名或密码输入错误，请重新输入！",
            internetApi.passwordLogin(login("13800000001", "wrong")).getMsg())
    }

    @Test
    fun failureEnvelopeBecomesDorlatecExceptionOnTheRx2Path() = runBlocking {
        // Unlike internetApi, which returns a failure envelope, this service throws a
        // DorlatecException whose message is the backend's message.
        val service = Rx2InternetPlatformApiProvider.instance
            .createService(InternetService::class.java, Constant.BASE_URL_INTERNET)
        try {
            service.passwordLogin(login("13800000001", "wrong"))
            fail("a refused login must fail the call")
        } catch (e: DorlatecException) {
            // Callers show the message (onError's toast).
            assertEquals("用户名或密码输入错误，请重新输入！", e.message)
        }
    }

    @Test
    fun smsCodeLogsInOnce() = runBlocking {
        assertTrue(internetApi.sendSmsCode(BizContent(urlParams = hashMapOf("phone" to "13800000003"))).isSuccess())
        // Reads from the server the code it issued for this phone, so the login can use it.
        val code = server.sentSmsCode("13800000003").get()
        val byCode = BizContent(hashMapOf("username" to "13800000003", "code" to code))

        assertEquals("D1000003", internetApi.codeLogin(byCode).getData().doctor.doctor_id)
        // Reusing the same code is refused with an error message, so a code logs in only once.
        assertEquals("验证码错误或已过期", internetApi.codeLogin(byCode).getMsg())
    }

    @Test
    fun badSignIsRefusedInTheFailureEnvelope() = runBlocking {
        // Only the sign key differs from the app's platform, so only the signature check can fail.
        // The gateway still answers with an envelope, code 403, rather than failing the call.
        val forged = InternetPlatform(Constant.APP_ID, Constant.APP_KEY, Constant.AES_KEY, "not-the-sign-key",
            Constant.BASE_URL_INTERNET)
        val response = service(forged).passwordLogin(login("13800000001", "follow123"))

        assertFalse(response.isSuccess())
        assertEquals(403, response.getCode())
    }

    @Test(expected = IOException::class)
    fun answerUnderAnotherKeyCannotBeRead(): Unit = runBlocking {
        val wrongKey = InternetPlatform(Constant.APP_ID, Constant.APP_KEY, "0000000000000000", Constant.SIGN_KEY,
            Constant.BASE_URL_INTERNET)
        // Only the AES key given to InternetPlatform changed. The test passes only if this call
        // throws an IOException.
        service(wrongKey).passwordLogin(login("13800000001", "follow123"))
    }

    @Test
    fun undecryptableBodyGetsTheErrorAnswer() {
        // Skips the app's interceptors entirely: the body is plain text, neither wrapped nor
        // encrypted, with only the method and app-id headers.
        val request = Request.Builder().url(Constant.BASE_URL_INTERNET + "gateway/index")
            .header("api-method", "jkl-yw.ywapp.loginNew").header("api-app-id", Constant.APP_ID)
            .post("not encrypted".toRequestBody("text/plain".toMediaType())).build()
        val encrypted = OkHttpClient().newCall(request).execute().body!!.string()
        // Even this rejection comes back encrypted with Constant.AES_KEY, so it is decrypted
        // before its status is read.
        val answer = JsonParser.parseString(AES.decrypt(encrypted, Constant.AES_KEY)).asJsonObject

        assertEquals("400", answer["status"].asString)
    }

    /** An operation of the test's own that answers whom the token names. */
    interface WhoAmI {
        /**
         * The api-method header names the operation that tokenNamesTheLoggedInDoctor registers on
         * the gateway.
         */
        @Headers("api-method: test.whoAmI", "api-data-type: json", "api-version: v1.0")
        @POST("gateway/index")
        suspend fun whoAmI(@Body bizContent: BizContent): com.fenrivan.library.api.ApiResponse<String>
    }

    @Test
    fun tokenNamesTheLoggedInDoctor() = runBlocking {
        // The handler answers the id of the doctor the request's token resolves to, or nobody when
        // it resolves to none.
        server.gateway().register("test.whoAmI") { call -> call.doctor().map { it["id"].asString }.orElse("nobody") }
        val api = InternetPlatformApiProvider.instance.createService(WhoAmI::class.java, Constant.BASE_URL_INTERNET)
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // With no doctor saved yet, the handler answers nobody.
        assertEquals("nobody", api.whoAmI(BizContent()).getData())

        // What the app keeps after login (AppRouterImpl.onLoginSuccess).
        SPUtils.put(app, "doctor", """{"doctor_id":"D1000002","unified_user_id":"U1002"}""")
        // The same api instance now names the stored doctor. So the token comes from preferences
        // read for each request, not from the first call.
        assertEquals("D1000002", api.whoAmI(BizContent()).getData())
    }

    private fun service(platform: InternetPlatform): InternetService {
        // Adds only the app's three interceptors in this order: token, parameter wrapping, then
        // AES. Encryption therefore acts on the already wrapped request.
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(platform))
            .addInterceptor(WrapParamsInterceptor(platform))
            .addInterceptor(AESInterceptor(platform))
            .build()
        // Uses the given platform's base URL and Gson conversion, so each test can vary the keys
        // apart from the shared providers.
        return Retrofit.Builder().baseUrl(platform.baseUrl).client(okHttp)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(InternetService::class.java)
    }
}
