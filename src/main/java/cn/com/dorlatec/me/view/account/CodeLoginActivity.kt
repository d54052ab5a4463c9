/*
 * Runs login by phone number and SMS code: clicks are debounced, input is checked on the device,
 * and requests go through LoginViewModel, whose LiveData results are observed here to drive the
 * screen. A code is not requested again when one was sent to the same number recently; a countdown
 * dialog is shown instead. Failed logins are routed by business code to a rejection dialog, a
 * pending-review dialog, the register screen or an inline toast. Successful login stores the
 * username and date, binds push messaging to the returned doctor id and closes LoginActivity. The
 * tvToast view and the alertDialog field are shared by the toast and dialog helpers.
 */
package cn.com.dorlatec.me.view.account

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityCodeLoginBinding
import cn.com.dorlatec.me.util.ViewUtils
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.network.BizFailedException
import com.fenrivan.library.utils.PrefManager
import com.fenrivan.library.utils.SPUtils
import com.fenrivan.router.RouterManager
import java.text.SimpleDateFormat
import java.util.Locale

class CodeLoginActivity : BaseVMActivity() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * The layout is set as content only on the first read of this property, not in onCreate; the
     * lifecycle owner lets LiveData bound in the layout update the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCodeLoginBinding>(
            this, R.layout.activity_code_login
        ).apply {
            lifecycleOwner = this@CodeLoginActivity
        }
    }

    override fun initData() {}

    override fun initView(){
        binding.vm = viewModel

        binding.btnVerifyCode.onDebouncedClick{
            // A null number counts as empty, so only exactly 11 characters pass; doLogin repeats
            // the same check.
            if ((viewModel.phoneNumber.get()?:"").length!= 11) {
                showToast(getString(R.string.register_phone_error))
                return@onDebouncedClick
            }
            // 5 分钟内已发送过验证码时只提示倒计时
            if (isInFiveMinuteRange(viewModel.phoneNumber.get()!!)){
                showCountDownDialog(this,viewModel.phoneNumber.get()!!)
            }else{
                viewModel.sendCode()
            }
        }

        binding.tvLoginRegister.onDebouncedClick {
            RouterManager.appRouter.toRegisterActivity(this)
        }
        binding.btnLoginButton.onDebouncedClick {
            doLogin()
        }
        binding.tvForgetPwd.onDebouncedClick {
            RouterManager.appRouter.toFindPassActivity(this)
        }
        binding.tvLoginType.onDebouncedClick {
            finish()
        }
        binding.ivBack.onDebouncedClick {
            finish()
        }
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.sendCodeResult.observe(this) {
            // The button starts its own countdown only after the view model reports the code as
            // sent.
            binding.btnVerifyCode.onSendSmsSuccess()
        }
        viewModel.loginFailedResult.observe(this){
            if (it is BizFailedException) {
                // Only BizFailedException carries a server response code; any other error shows
                // its message for 5 s, or an empty string when the message is null.
                when (it.resp.code) {
                    2 -> {
                        showFailureDialog(it.resp.msg)
                    }

                    1 -> {
                        showAuditingDialog()
                    }

                    -1 -> {
                        // Opens registration prefilled with the number that failed to log in.
                        RouterManager.appRouter.toRegisterActivity(this,viewModel.phoneNumber.get()!!,2)
                    }

                    else -> {
                        showToast(it.resp.msg,5000L)
                    }
                }
            } else {
                showToast(it.message?:"",5000L)
            }
        }
        viewModel.loginSuccessResult.observe(this){
            PrefManager.saveUsername(this, viewModel.phoneNumber.get())
            // The alias is built from the doctor id in the login response, and the same id is sent
            // to the server with this device's registration id.
            JPushInterface.setAlias(
                applicationContext,
                6,
                "as${it.data.doctor.doctor_id}&1"
            )
            viewModel.registerJPush(it.data.doctor.doctor_id, JPushInterface.getRegistrationID(applicationContext))
            RouterManager.appRouter.onLoginSuccess(this, it.data)
            SPUtils.put(
                this,
                "last_login_date",
                TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            )
            // Closes any open LoginActivity so it is not left behind the screens opened by
            // onLoginSuccess.
            ActivityUtils.finishActivity(LoginActivity::class.java)
        }
    }

    private fun doLogin() {
        if ((viewModel.phoneNumber.get()?:"").length != 11) {
            showToast(getString(R.string.register_phone_error))
            return
        }
        if (viewModel.smsCode.get().isNullOrEmpty()) {
            showToast(getString(R.string.hint_enter_sms_code))
            return
        }
        // Both forced reads are non-null here, because the checks above reject a null phone number
        // and a null or empty code.
        val requestBody: HashMap<String, Any> = hashMapOf(
            "username" to viewModel.phoneNumber.get()!!,
            "code" to viewModel.smsCode.get()!!,
        )
        viewModel.loginByCode(requestBody)
    }

    private val hideToastRunnable = Runnable {
        binding.tvToast.isVisible = false
    }

    /**
     * Each call replaces the text and restarts the hide timer; removing the pending runnable first
     * keeps an older delay from hiding a newer message. Example: if a 5000 ms failure message
     * follows a 2000 ms one after 1 s, it still stays the full 5 s.
     */
    private fun showToast(msg: String, delay: Long = 2000L) {
        binding.tvToast.text = msg
        binding.tvToast.isVisible = true
        binding.tvToast.removeCallbacks(hideToastRunnable)
        binding.tvToast.postDelayed(hideToastRunnable, delay)
    }

    /**
     * Holds whichever dialog was shown last; both dialogs' buttons dismiss through this field.
     */
    var alertDialog: AlertDialog? = null
    private fun showFailureDialog(reason: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_audit_failure, null)
        dialogView.findViewById<View>(R.id.tv_complete_info).setOnClickListener {
            RouterManager.appRouter.toRegisterActivity(this,viewModel.phoneNumber.get()!!,2)
            alertDialog!!.dismiss()
        }
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            alertDialog!!.dismiss()
        }
        val tvReason = dialogView.findViewById<TextView>(R.id.tv_reason)
        // The reason is appended in red after the not-approved label; an empty reason is replaced
        // by the login_nothing text.
        SpanUtils.with(tvReason)
            .append(getString(R.string.login_not_approved))
            .append(reason.ifEmpty { getString(R.string.login_nothing) })
            .setForegroundColor(resources.getColor(R.color.textRed))
            .create()
        val tvClientService = dialogView.findViewById<TextView>(R.id.tv_service)
        ViewUtils.setClientServiceText(this, tvClientService, true)
        // Not cancelable, so only the dialog's own buttons close it.
        val builder =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
        alertDialog = builder.show()
    }

    private fun showAuditingDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_auditing, null)
        dialogView.findViewById<View>(R.id.tv_ok).setOnClickListener {
            alertDialog!!.dismiss()
        }
        val tvClientService = dialogView.findViewById<TextView>(R.id.tv_service)
        ViewUtils.setClientServiceText(this, tvClientService, true)

        val builder =
            AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
        alertDialog = builder.show()
    }

    override fun onDestroy() {
        // Lets the verify-code button release its countdown before the activity is destroyed.
        binding.btnVerifyCode.onDestroy()
        super.onDestroy()
    }
}
