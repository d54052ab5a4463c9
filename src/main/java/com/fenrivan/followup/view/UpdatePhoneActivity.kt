/*
 * Lets the user change the account phone number after confirming it with an SMS code. The code
 * button checks the number's length and the resend window, requests an SMS, and records the send
 * time only when the request succeeds. The modify button sends the code, the new number and
 * doctorId. Depending on the reply, it either shows a dialog or clears the stored session and
 * restarts MainActivity. Both requests go through ProgressTransformer and execute, with this
 * activity passed as the last argument.
 */
package com.fenrivan.followup.view

import android.content.Intent
import android.os.Bundle
import cn.com.dorlatec.me.view.account.isInFiveMinuteRange
import cn.com.dorlatec.me.view.account.setSmsSendTime
import cn.com.dorlatec.me.view.account.showCountDownDialog
import cn.jpush.android.api.JPushInterface
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.ActivityUpdatePhoneBinding
import com.fenrivan.followup.view.dialog.ModifyDocPhoneDialog
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.network.execute
import com.fenrivan.library.utils.PrefManager
import com.fenrivan.library.utils.SPUtils

class UpdatePhoneActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is registered, so reading it earlier throws.
     */
    lateinit var binding: ActivityUpdatePhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnModify.onClickWithoutShake {
            modifyDoctorPhone()
        }
        binding.btnVerifyCode.onClickWithoutShake {
            val phoneNumString = binding.etPhoneNumber.trimmedText
            // Only the length is checked, so it must be exactly 11 characters; "1234567890a" would
            // pass.
            if (phoneNumString.length != 11) {
                toast(
                    this@UpdatePhoneActivity,
                    getString(R.string.register_phone_error)
                )
                return@onClickWithoutShake
            }
            // When this returns true for the number, a countdown dialog is shown and no SMS
            // request is made.
            if (isInFiveMinuteRange(phoneNumString)) {
                showCountDownDialog(this@UpdatePhoneActivity, phoneNumString)
                return@onClickWithoutShake
            }

            val bizContent = BizContent(urlParams = hashMapOf("phone" to phoneNumString))
            val observable =
                ApiManager.sendSms(bizContent)
                    .compose(ProgressTransformer())
            execute(observable, {
                // The time is recorded only in the success callback, so a failed send does not
                // trigger the check above on a retry.
                setSmsSendTime(phoneNumString)
                toast(
                    this@UpdatePhoneActivity,
                    getString(R.string.password_code_sended)
                )
                binding.btnVerifyCode.onSendSmsSuccess()
            }, this@UpdatePhoneActivity)
        }
    }

    private fun modifyDoctorPhone() {
        // Only emptiness is checked here; the 11-character rule from the code button is not
        // applied again.
        if (binding.etPhoneNumber.trimmedText.isEmpty()) {
            toast(this, R.string.toast_input_phone)
            return
        }
        if (binding.etVerifyCode.trimmedText.isEmpty()) {
            toast(this, R.string.hint_enter_sms_code)
            return
        }

        val code = binding.etVerifyCode.trimmedText
        val newTelephone = binding.etPhoneNumber.trimmedText
        val doctorId = local.doctorId
        val map = hashMapOf(
            Pair("code", code),
            Pair("newTelephone", newTelephone),
            Pair("doctorId", doctorId)
        )

        val bizContent = BizContent(body = map)
        val observable =
            ApiManager.changeDocPhone(bizContent)
                .compose(ProgressTransformer())
        execute(observable, {
            // A msgFlag of "2" shows ModifyDocPhoneDialog and keeps the current session; any other
            // reply counts as success and logs out.
            if (it["msgFlag"] == "2") {
                ModifyDocPhoneDialog(this).show()
            } else {
                toast(this, R.string.toast_modify_success)
                reLogin()
            }
        }, this)
    }

    private fun reLogin() {
        // All push, in-memory and stored user state is cleared before MainActivity is started,
        // then this activity finishes.
        JPushInterface.deleteAlias(applicationContext, 6);
        MyApplication.getInstance().setDoctorICareAndHosUser(null);
        PrefManager.clear(this)
        SPUtils.clear(this)
        local.clearData(false)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("exit", true)
        startActivity(intent)
        finish()
    }

}
