/*
 * Holds the form state for the forgotten-password screen and makes its two network calls. The
 * fields start as empty strings. requestNoData runs each call with loading shown. Success lambdas
 * post to LiveData that the activity observes, and failures go to onError.
 */
package cn.com.dorlatec.me.view.account

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class ForgetPasswordViewModel : BaseViewModel() {
    var phoneNumber = ObservableField<String>("")
    var code = ObservableField<String>("")
    var password = ObservableField<String>("")
    var passwordAgain = ObservableField<String>("")
    var sendCodeResult = MutableLiveData<Boolean>()
    var modifyResult = MutableLiveData<BaseResponse<*>>()


    /**
     * The !! reads rely on the activity's checks having run first, so phone, code and password are
     * not null. passwordAgain is never sent.
     */
    fun resetPassword() {
        requestNoData({
            val data = hashMapOf<String, String>(
                "telephone" to this.phoneNumber.get()!!,
                "verificationCode" to this.code.get()!!,
                "newPwd" to this.password.get()!!
            )
            val bizContent = BizContent(body = data)
            internetApi.resetPassword(bizContent)
        }, {
            modifyResult.postValue(it)
        }, {
            onError(it)
        }, withLoading = true)
    }

    fun sendCode() {
        requestNoData({
            val bizContent = BizContent(urlParams = hashMapOf("phone" to phoneNumber.get()))
            internetApi.sendSms(bizContent)
        }, {
            // Records the send time for this number before showing the toast. postValue delivers
            // the result to observers on the main thread, whichever thread this callback runs on.
            setSmsSendTime(phoneNumber.get()!!)
            toastShort(R.string.password_code_sended)
            sendCodeResult.postValue(true)
        },
            {
                onError(it)
            },
            withLoading = true)
    }
}
