/*
 * Runs the forgotten-password screen: it puts a ForgetPasswordViewModel into the layout, checks
 * the user's input, and hands the SMS and reset requests to that view model. The activity reads
 * the view model's phone, code and password fields for its checks. A text watcher feeds the
 * password into passwordStatusView for live rule feedback. Two observers finish the flow: a sent
 * code starts the button's own handling through onSendSmsSuccess, and a successful reset shows a
 * toast, may set RESULT_OK, and closes the screen.
 */
package cn.com.dorlatec.me.view.account

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityForgetPasswordBinding
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort

class ForgetPasswordActivity : BaseVMActivity() {

    /**
     * The content view is only set when binding is first accessed, which happens at binding.vm in
     * initView. Setting lifecycleOwner lets LiveData used in the layout update the views.
     */
    private val binding: ActivityForgetPasswordBinding by lazy {
        DataBindingUtil.setContentView<ActivityForgetPasswordBinding>(this, R.layout.activity_forget_password)
            .apply {
                lifecycleOwner = this@ForgetPasswordActivity
            }
    }

    private val viewModel: ForgetPasswordViewModel by viewModels()

    /**
     * Comes from the intent extra, defaulting to false. A successful reset reports RESULT_OK only
     * when it is true; otherwise the caller gets the default result.
     */
    private var isFromUpdatePassword = false

    override fun initView() {
        binding.vm = viewModel
        isFromUpdatePassword = intent.getBooleanExtra("isFromUpdatePassword", false)
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the view model's password rather than s. Null or empty resets the status view
            // so no stale rule marks remain; otherwise the current text is checked against the
            // rules.
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.password.get().isNullOrEmpty()) {
                    binding.passwordStatusView.resetStatus()
                } else {
                    binding.passwordStatusView.onPasswordChange(viewModel.password.get()!!)
                }
            }
        })
        // This and the focus listener below cover both orders: the keyboard opening after the
        // field is focused, or focus arriving while the keyboard is already up. Both scroll to the
        // same 200dp offset.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            // 当键盘打开且 newPwd 获得焦点时执行滚动
            if (height > 0 && binding.etPassword.hasFocus()) {
                binding.scrollView.smoothScrollTo(0, ConvertUtils.dp2px(200f))
            }
        }
        binding.etPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && KeyboardUtils.isSoftInputVisible(this)) {
                binding.scrollView.smoothScrollTo(0, ConvertUtils.dp2px(200f))
            }
        }
        binding.btnVerifyCode.onDebouncedClick {
            // Only the length is checked. Null gives null and empty gives 0, so neither equals 11
            // and both are rejected.
            if (viewModel.phoneNumber.get()?.length != 11) {
                toastShort(R.string.register_phone_error)
                return@onDebouncedClick
            }
            // When isInFiveMinuteRange holds for this number, showCountDownDialog is shown instead
            // of requesting another SMS.
            if (isInFiveMinuteRange(viewModel.phoneNumber.get()!!)) {
                showCountDownDialog(this, viewModel.phoneNumber.get()!!)
            } else {
                viewModel.sendCode()
            }
        }
        binding.tvClick.setOnClickListener {
            CannotReceiveDialogView(this).toDialog().show()
        }
        binding.btnFinish.onClickWithoutShake {
            resetPassword()
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.sendCodeResult.observe(this) {
            binding.btnVerifyCode.onSendSmsSuccess()
        }
        viewModel.modifyResult.observe(this) {
            toastShort(R.string.password_reset_success)
            if (isFromUpdatePassword) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. For example, with a valid
     * phone and code and a password that fails isMatch, only toast_password_rules appears, and the
     * confirmation is never compared. The phone is checked again because it may have been edited
     * after the code was sent.
     */
    private fun resetPassword() {
        if (viewModel.phoneNumber.get()?.length != 11) {
            toastShort(R.string.register_phone_error)
            return
        }
        if (viewModel.code.get().isNullOrEmpty()) {
            toastShort(R.string.toast_sms_code)
            return
        }
        if (viewModel.password.get().isNullOrEmpty()) {
            toastShort(R.string.toast_enter_new_password)
            return
        }
        if (!binding.passwordStatusView.isMatch(viewModel.password.get()!!)) {
            toastShort(R.string.toast_password_rules)
            return
        }
        if (viewModel.password.get() != viewModel.passwordAgain.get()) {
            toastShort(R.string.toast_password_error_twice)
            return
        }
        viewModel.resetPassword()
    }

}
