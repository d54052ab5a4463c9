/*
 * Runs a password login screen that checks the phone number, the password and a captcha image code
 * on the device before it passes the credentials to the view model. The activity then observes the
 * view model's failure and success results. A failure either opens a rejection dialog or an
 * auditing dialog, sends the user back to registration, or shows a timed message. A success stores
 * the username, sets up push messages, records the login date and hands navigation to the router.
 * Both dialogs share the alertDialog field, and messages use one TextView that a posted Runnable
 * hides again.
 */
package cn.com.dorlatec.me.view.account

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityLoginBinding
import cn.com.dorlatec.me.util.ViewUtils
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.followup.entity.user.Login
import com.fenrivan.library.network.BizFailedException
import com.fenrivan.library.utils.PrefManager
import com.fenrivan.library.utils.SPUtils
import com.fenrivan.router.RouterManager
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Locale

class LoginActivity : BaseVMActivity() {

    /**
     * The layout is inflated and set as content on the first access to binding. The lifecycle
     * owner lets LiveData-backed bindings in the layout update.
     */
    private val binding: ActivityLoginBinding by lazy {
        DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
            .apply {
                lifecycleOwner = this@LoginActivity
            }
    }

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Holds the dialog shown last. The dialogs' button listeners dismiss through it with !!, which
     * works because each dialog is assigned here as soon as show() returns.
     */
    var alertDialog: AlertDialog? = null

    override fun initData() {

    }

    override fun initView() {
        binding.vm = viewModel

        binding.tvLoginRegister.onDebouncedClick {
            RouterManager.appRouter.toRegisterActivity(this@LoginActivity)
        }

        binding.btnLoginButton.onDebouncedClick {
            doLogin()
        }

        binding.tvForgetPwd.onDebouncedClick {
            RouterManager.appRouter.toFindPassActivity(this@LoginActivity)
        }

        binding.tvLoginType.onDebouncedClick {
            startActivity<CodeLoginActivity>()
        }


        binding.ivRandomCode.onDebouncedClick {
            binding.ivRandomCode.setImageBitmap(Code.getInstance().createBitmap())
        }

        // Makes the first captcha image through the same listener, so the bitmap on screen and the
        // code stored in Code match from the start.
        binding.ivRandomCode.performClick()

    }

    override fun initObserver() {

        observeLoading(viewModel)

        viewModel.loginFailedResult.observe(this) {

            if (it is BizFailedException) {
                // 2: 审核未通过，1: 审核中，-1: 需重新注册
                if (it.resp.code == 2) {
                    showFailureDialog(it.resp.msg)
                } else if (it.resp.code == 1) {
                    showAuditingDialog()
                } else if (it.resp.code == -1) {
                    RouterManager.appRouter.toRegisterActivity(
                        this@LoginActivity,
                        viewModel.phoneNumber.get()!!,
                        2
                    )
                } else {
                    // Any other business code shows the server message for 5000 ms. Other
                    // exceptions show their own message, or an empty string if there is none.
                    showToast(it.resp.msg, 5000)
                }
            } else {
                showToast(it.message ?: "", 5000)
            }


        }

        viewModel.loginSuccessResult.observe(this) {

            // Saves the phone number as it is at the moment the success result arrives.
            PrefManager.saveUsername(this, viewModel.phoneNumber.get())

            //设置alias
            JPushInterface.setAlias(
                applicationContext,
                6,
                "as${it.data.doctor.doctor_id}&1"
            )


            //注册推送
            val docId = it.data.doctor.doctor_id

            viewModel.registerJPush(docId, JPushInterface.getRegistrationID(applicationContext))

            //记录上次登录时间
            SPUtils.put(
                this,
                "last_login_date",
                TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            )

            RouterManager.appRouter.onLoginSuccess(
                this, it.data
            )
        }
    }


    private fun doLogin() {

        // Checks run in this order: phone number, password, captcha. The first one that fails
        // shows a message and returns without a request. For example, a 10-digit number stops
        // here.
        if (viewModel.phoneNumber.get() == null || viewModel.phoneNumber.get()!!.length != 11) {
            showToast(getString(R.string.register_phone_error))
            return
        }

        if (viewModel.password.get().isNullOrEmpty()) {
            showToast(getString(R.string.login_hint_enter_password))
            return
        }


        val params = hashMapOf<String, Any>()

        params["username"] = viewModel.phoneNumber.get()!!
        params["password"] = viewModel.password.get()!!

        //随机码校验
        if (viewModel.randomCode.get()!!.lowercase(Locale.ROOT) != Code.getInstance().getCode()
                .lowercase(Locale.ROOT)
        ) {
            showToast(getString(R.string.login_random_code_error))
            binding.ivRandomCode.setImageBitmap(Code.getInstance().createBitmap())
            binding.etRandomCode.setText("")
            return
        }


        viewModel.loginByPassword(params)


    }


    /**
     * Kept as a single instance so that removeCallbacks can cancel a hide that is still pending.
     */
    private val hideToast = Runnable {
        binding.tvToast.visibility = View.GONE
    }

    private fun showToast(msg: String, delayMillis: Long = 2000) {
        binding.tvToast.text = msg
        binding.tvToast.visibility = View.VISIBLE
        // Cancels the earlier hide first, so a new message gets its full time. A 2000 ms message
        // shown 1500 ms after a 5000 ms one stays visible for 2000 ms from that point.
        binding.tvToast.removeCallbacks(hideToast)
        binding.tvToast.postDelayed(hideToast, delayMillis)
    }

    private fun showFailureDialog(reason: String) {
        //审核失败
        val failureView = layoutInflater.inflate(R.layout.dialog_audit_failure, null)

        failureView.findViewById<View>(R.id.tv_complete_info).setOnClickListener {
            RouterManager.appRouter.toRegisterActivity(
                this@LoginActivity,
                viewModel.phoneNumber.get()!!,
                2
            )
            alertDialog!!.dismiss()
        }

        failureView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            alertDialog!!.dismiss()
        }

        val reasonTv = failureView.findViewById<TextView>(R.id.tv_reason)
        // Adds the fallback text when the reason is empty, and colors the appended reason part
        // red.
        SpanUtils.with(reasonTv)
            .append(getString(R.string.login_not_approved))
            .append(if (reason.isEmpty()) getString(R.string.login_nothing) else reason)
            .setForegroundColor(resources.getColor(R.color.textRed))
            .create()

        val serviceTv = failureView.findViewById<TextView>(R.id.tv_service)
        ViewUtils.setClientServiceText(this, serviceTv, true)

        // Can't be cancelled, so only its buttons close it, and both dismiss through the stored
        // field.
        alertDialog = AlertDialog.Builder(this)
            .setView(failureView)
            .setCancelable(false)
            .show()
    }


    private fun showAuditingDialog() {
        val auditingView = layoutInflater.inflate(R.layout.dialog_auditing, null)
        auditingView.findViewById<View>(R.id.tv_ok).setOnClickListener {
            alertDialog!!.dismiss()
        }

        val serviceTv = auditingView.findViewById<TextView>(R.id.tv_service)
        ViewUtils.setClientServiceText(this, serviceTv, true)

        // Works like the failure dialog: it can't be cancelled and only the OK button closes it.
        alertDialog = AlertDialog.Builder(this)
            .setView(auditingView)
            .setCancelable(false)
            .show()
    }
}
