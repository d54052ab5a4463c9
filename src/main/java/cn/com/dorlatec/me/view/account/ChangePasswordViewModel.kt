/*
 * Holds the two-way-bound old, new and confirm password fields. It checks them in a fixed order
 * and shows a toast for the first check that fails. If all checks pass, it sends a change request
 * through internetApi. The outcome is reported through modifyResult or modifyFailed, which the
 * activity observes.
 */
package cn.com.dorlatec.me.view.account

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseResponse
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.databinding.ActivityChangePasswordBinding
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.requestNoData

class ChangePasswordViewModel : BaseViewModel() {

    var password: ObservableField<String> = ObservableField("")
    var newPassword: ObservableField<String> = ObservableField("")
    var newPasswordAgain: ObservableField<String> = ObservableField("")

    var modifyResult: MutableLiveData<BaseResponse<*>> = MutableLiveData()
    var modifyFailed: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Check order example: new "abc" with confirm "abd" shows the mismatch toast and never reaches
     * the rule check.
     */
    fun modifyPassword(binding: ActivityChangePasswordBinding) {
        if (TextUtils.isEmpty(password.get())) {
            toastShort(R.string.toast_enter_old_password)
            return
        }
        if (TextUtils.isEmpty(newPassword.get())) {
            toastShort(R.string.toast_enter_new_password)
            return
        }
        if (TextUtils.isEmpty(newPasswordAgain.get())) {
            toastShort(R.string.toast_confirm_password)
            return
        }
        if (newPasswordAgain.get() != newPassword.get()) {
            toastShort(R.string.toast_confirm_password_again)
            return
        }
        // newPassword is non-empty here, since the earlier check returns on null or empty.
        if (!binding.passwordStatusView.isMatch(newPassword.get()!!)) {
            toastShort(R.string.toast_password_rules)
            return
        }
        // postValue is used in both callbacks because it can be called from any thread.
        requestNoData({
            val map = hashMapOf(
                "type" to "2",
                "userId" to local.doctorId,
                "oldPassword" to password.get()!!,
                "newPassword" to newPassword.get()!!
            )

            val content = BizContent(map)
            internetApi.changePassword(content)
        }, {
            modifyResult.postValue(it)
        }, {
            modifyFailed.postValue(it)
        }, true)
    }
}
