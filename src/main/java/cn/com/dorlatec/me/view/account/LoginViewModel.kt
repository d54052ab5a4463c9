/*
 * Holds the login form fields for two-way binding and reports outcomes through LiveData. sendCode
 * asks the server for an SMS code and, on success, records the send time for that phone, shows a
 * toast and posts true. The two login methods wrap a caller-built body in BizContent and share one
 * pair of LiveData, so observers tell success from failure by which one fires. registerJPush only
 * logs its outcome and touches no shared state.
 */
package cn.com.dorlatec.me.view.account

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import com.blankj.utilcode.util.LogUtils
import com.fenrivan.library.api.ApiResponse
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.globalRequest
import com.fenrivan.library.common.toastShort
import com.fenrivan.followup.entity.user.Login
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData
import com.fenrivan.library.network.requestOriginResponse

class LoginViewModel : BaseViewModel() {
    //手机号码
    var phoneNumber = ObservableField<String>("")

    //密码登录时的密码
    var password = ObservableField<String>("")

    //短信验证码登录是的验证码
    var smsCode = ObservableField<String>("")

    //图片验证码
    var randomCode = ObservableField<String>("")

    //发送验证码的请求结果，成功、失败
    var sendCodeResult = MutableLiveData<Boolean>()

    //登录成功，返回的结果是Login对象
    var loginSuccessResult = MutableLiveData<ApiResponse<Login>>()

    //登录失败，后台返回的错误消息
    var loginFailedResult = MutableLiveData<Throwable>()

    //发送短信验证码
    fun sendCode() {
        requestNoData({
            internetApi.sendSmsCode(BizContent(params = hashMapOf("phone" to phoneNumber.get())))
        }, {
            // The send time is stored under this phone number so isInFiveMinuteRange can later
            // check the five-minute window for the same number.
            setSmsSendTime(phoneNumber.get()!!)
            toastShort(R.string.password_code_sended)
            // postValue can be called from a background thread. If several values are posted
            // before the main thread runs, only the latest is delivered.
            sendCodeResult.postValue(true)
        }, {
            onError(it)
        }, true)
    }

    //密码登录
    fun loginByPassword(body: HashMap<String, Any>) {
        requestOriginResponse({
            internetApi.passwordLogin(BizContent(body))
        }, {
            // The whole ApiResponse is posted, not just the Login data, so observers also get the
            // response's other fields.
            loginSuccessResult.postValue(it)
        }, {
            // Failures from both login methods land here as the raw Throwable, leaving the message
            // handling to the observer.
            loginFailedResult.postValue(it)
        }, true)
    }

    //短信验证码登录
    fun loginByCode(body: HashMap<String, Any>) {
        requestOriginResponse({
            internetApi.codeLogin(BizContent(body))
        }, {
            loginSuccessResult.postValue(it)
        }, {
            loginFailedResult.postValue(it)
        }, true)
    }

    /**
     * 向极光推送注册，用于消息推送
     * @param userId 用户id
     * @param deviceId 极光推送的token
     */
    fun registerJPush(userId: String, deviceId: String) {
        globalRequest({
            internetApi.registerJPush(
                BizContent(
                    urlParams = hashMapOf("userId" to "s${userId}", "type" to "1"),
                    body = hashMapOf("token" to deviceId, "useTag" to "1")
                )
            )
        }, {
            LogUtils.i("注册极光成功")
        }, {
            LogUtils.e(it)
        }, false)
    }
}
