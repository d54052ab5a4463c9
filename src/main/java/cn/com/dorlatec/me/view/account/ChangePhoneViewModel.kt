/*
 * Holds the number and code fields that the layout binds to, and runs the two network calls:
 * sending an SMS code and changing the doctor's phone. Each call posts its outcome to a LiveData
 * that ChangePhoneActivity observes, rather than returning it.
 */
package cn.com.dorlatec.me.view.account

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class ChangePhoneViewModel : BaseViewModel() {
    var phoneNumber = ObservableField("")
    var verifyCode = ObservableField("")
    var modifyResult: MutableLiveData<HashMap<String,String>> = MutableLiveData()
    var sendCodeResult: MutableLiveData<Boolean> = MutableLiveData()
    fun modifyDoctorPhone() {
        when {
            // The checks run in order, so an empty number is reported before an empty code, and no
            // request is sent while either is empty.
            phoneNumber.get().isNullOrEmpty() -> {
                toastShort(R.string.toast_input_phone)
            }
            verifyCode.get()
                .isNullOrEmpty() -> {
                toastShort(R.string.hint_enter_sms_code)
            }
            else -> {
                // The doctor comes from local.doctorId. The raw response map is posted whole, and
                // the activity decides success from its msgFlag.
                request({ BizContent(hashMapOf("code" to verifyCode.get()!!,"newTelephone" to phoneNumber.get()!!,"doctorId" to local.doctorId)).let { internetApi.changeDocPhone(it) } },
                    {
                        modifyResult.postValue(it)
                    },
                    {
                        onError(it)
                    },
                    true
                )
            }
        }
    }

    fun sendCode() {
        // The number is not checked here; the activity only calls this once it has 11 characters.
        requestNoData(
            {
                BizContent(
                    urlParams = hashMapOf(
                        "phone" to phoneNumber.get()
                    )
                ).let { internetApi.sendSms(it) }
            },
            {
                // The number is recorded with setSmsSendTime before the result is posted.
                // postValue is used because the callback may run off the main thread.
                setSmsSendTime(phoneNumber.get()!!)
                toastShort(R.string.password_code_sended)
                sendCodeResult.postValue(true)
            },withLoading = true)
    }
}
