/*
 * Screen for changing the account password: the three password fields bind to
 * ChangePasswordViewModel, which validates them and sends the request. On success it shows the
 * server message and closes with RESULT_OK. On failure it shows an inline message that hides
 * itself after 5 seconds. The title bar's right action opens ForgetPasswordActivity, and an OK
 * result from there also closes this screen with RESULT_OK. Typing a new password updates
 * passwordStatusView.
 */
package cn.com.dorlatec.me.view.account

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityChangePasswordBinding
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toastShort

class ChangePasswordActivity : BaseVMActivity() {

    /**
     * The layout is inflated and set as content view on the first read of binding, so every view
     * access goes through this lazy value.
     */
    private val binding: ActivityChangePasswordBinding by lazy {
        DataBindingUtil.setContentView<ActivityChangePasswordBinding>(this, R.layout.activity_change_password)
            .apply {
                lifecycleOwner = this@ChangePasswordActivity
            }
    }

    private val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel an earlier pending
     * hide.
     */
    private val hideToast = Runnable { binding.tvToast.visibility = View.GONE }

    override fun initView() {
        binding.vm = viewModel

        binding.btnModify.onClickWithoutShake {
            // The binding is passed so the ViewModel can check the new password against
            // passwordStatusView's rules.
            viewModel.modifyPassword(binding)
        }

        binding.titleBar.onRightClick {
            // 去忘记密码的业务
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            intent.putExtra("isFromUpdatePassword", true)
            // The request code is never checked in onActivityResult, so any OK result closes this
            // screen.
            startActivityForResult(intent, 0)
        }

        binding.etPwdNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field resets the indicator instead of scoring an empty string.
                if (!TextUtils.isEmpty(binding.etPwdNew.text.toString())) {
                    binding.passwordStatusView.onPasswordChange(binding.etPwdNew.text.toString())
                } else {
                    binding.passwordStatusView.resetStatus()
                }
            }
        })
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.modifyResult.observe(this) {
            toastShort(it.msg)
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel.modifyFailed.observe(this) {
            binding.tvToast.text = it.message
            binding.tvToast.visibility = View.VISIBLE
            // Cancelling the earlier hide restarts the timer, so a second failure 4 s after the
            // first stays visible for a full 5 s instead of 1 s.
            binding.tvToast.removeCallbacks(hideToast)
            binding.tvToast.postDelayed(hideToast, 5000)
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, such as backing out of the reset screen, leaves this screen
        // open.
        if (resultCode != Activity.RESULT_OK) return
        // 忘记密码页重置成功后，本页同样以成功结果关闭
        setResult(Activity.RESULT_OK)
        finish()
    }
}
