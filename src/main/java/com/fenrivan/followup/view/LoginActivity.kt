/*
 * Runs the login screen. It reads the account name and password, checks them against an image
 * captcha and, once the server has asked for it, an SMS code, then calls the login service on a
 * background thread and handles the reply on the UI thread. On success it stores the doctor's
 * default team and id in MyApplication and LocalCache, registers a push alias and device id, saves
 * the doctor as JSON and opens MainActivity. On failure it shows the SMS row, an audit dialog,
 * registration step 2, or the server message in a banner that hides itself after five seconds.
 * onCreate reaches setTitle before initView, and initView needs the captcha views that setTitle
 * binds.
 */
package com.fenrivan.followup.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import cn.com.dorlatec.me.view.account.Code
import cn.com.dorlatec.me.view.account.ForgetPasswordActivity

import cn.jpush.android.api.JPushInterface
import cn.org.bjca.sdk.core.kit.BJCASDK

import com.blankj.utilcode.util.SpanUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.service.FllowUserService
import com.fenrivan.followup.service.UserService
import com.fenrivan.followup.util.DialogUtil
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.followup.util.NetUtil
import com.fenrivan.followup.util.NoDoubleClickListener
import com.fenrivan.followup.util.ViewUtil
import com.fenrivan.followup.view.account.RegisterActivity
import cn.com.dorlatec.me.widget.VerifyButton
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.LocalCache
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.utils.PrefManager
import com.fenrivan.library.utils.SPUtils
import com.google.gson.Gson

import java.util.HashSet

class LoginActivity : BaseActivity(), View.OnClickListener {

    private var tvLoginRegister: TextView? = null
    private var btnLoginButton: Button? = null
    private var etLoginName: EditText? = null
    private var etLoginPass: EditText? = null

    /**
     * 标题左侧返回图片
     */
    var tvLeftImage: ImageView? = null

    /**
     * Set true when a login request is sent, and false when the name, password or SMS code is
     * empty.
     */
    var isGo = false

    /**
     * 标题中间标题
     */
    var tvCenterTitle: TextView? = null

    /**
     * 标题左侧返回
     */
    var tvLeftTitle: TextView? = null

    /**
     * 标题右侧图片
     */
    var tvRightImage: TextView? = null
    var tvToast: TextView? = null //验证码登录提示
    /**
     * Hides the banner. Each message removes any pending hide before posting a new 5000 ms one, so
     * a newer message always stays up for the full five seconds.
     */
    private val hideToast = Runnable { tvToast!!.setVisibility(View.GONE) }

    var ivRandomCode: ImageView? = null
    var etRandomCode: EditText? = null

    /**
     * Holds the audit dialog that is showing, so its buttons can dismiss it. Each show method
     * replaces it.
     */
    private var alertDialog: AlertDialog? = null
    var myApplication: MyApplication? = null //获取当前队伍名称


    /*显示验证码*/
    private var llCode: LinearLayout? = null
    private var mBtnVerifyCode: VerifyButton? = null //验证码按钮
    private var mEtVerifyCode: EditText? = null

    /*验证码*/
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        setTitle(R.string.login)
        myApplication = application as MyApplication
        initView()
    }

    /**
     * Reached from onCreate through setTitle(int). Besides the title text, it binds the banner and
     * captcha views used by login(), hides the back image and turns the right-hand title view into
     * a link to ForgetPasswordActivity.
     */
    override fun setTitle(title: CharSequence) {
        tvLeftImage = findViewById(R.id.tv_leftImage)
        tvLeftImage!!.setVisibility(View.GONE)
        tvCenterTitle = findViewById(R.id.tv_centerTitle)
        tvLeftTitle = findViewById(R.id.tv_leftTitle)
        tvRightImage = findViewById(R.id.tv_rightImage)
        tvToast = findViewById(R.id.tv_toast)
        ivRandomCode = findViewById(R.id.iv_random_code)
        etRandomCode = findViewById(R.id.et_random_code)
        tvCenterTitle?.text = title
        tvRightImage?.setText(R.string.login_forget_password)
        tvRightImage?.setVisibility(View.VISIBLE)
        tvRightImage?.textSize = 16F
        tvRightImage?.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
    }

    private fun initView() {
        btnLoginButton = findViewById(R.id.btn_login_button)
        etLoginName = findViewById(R.id.et_login_name)
        etLoginPass = findViewById(R.id.et_login_pass)
        tvLoginRegister = findViewById(R.id.tv_login_register)
//验证码
        llCode = findViewById(R.id.ll_code)
        mBtnVerifyCode = findViewById(R.id.mBtnVerifyCode)
        mEtVerifyCode = findViewById(R.id.mEtVerifyCode)
        // SMS sending goes through onNoDoubleClick of NoDoubleClickListener rather than through
        // onClick below.
        mBtnVerifyCode!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSms()
            }
        })
        btnLoginButton!!.setOnClickListener(this)

        tvLoginRegister!!.setOnClickListener(this)

        ivRandomCode!!.setOnClickListener(this)

        // Draws the first captcha image. login() later compares the typed text with
        // Code.getInstance().code.
        ivRandomCode!!.setImageBitmap(Code.getInstance().createBitmap())

    }


    /**
     * Dispatches by view identity. Tapping the captcha image draws a new one.
     */
    override fun onClick(v: View) {
        //注册按钮点击事件
        if (v == tvLoginRegister) {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        if (v == btnLoginButton) {
            login()

        }
        if (v == ivRandomCode) {
            ivRandomCode!!.setImageBitmap(Code.getInstance().createBitmap())
        }
    }


    /**
     * Checks run in this order: name, password, SMS code (only when shown), then captcha. The
     * request is sent only after all of them pass.
     */
    private fun login() {
        // A null text becomes an empty string, which the checks below reject. Neither value is
        // trimmed, so a name made only of spaces passes.
        var username: String = if (etLoginName!!.getText() != null) {
            etLoginName!!.getText().toString()
        } else {
            ""
        }
        var userpass: String = if (etLoginPass!!.getText() != null) {
            etLoginPass!!.getText().toString()
        } else {
            ""
        }
        if ("".equals(username, true)) {
            Toast.makeText(this, getString(R.string.login_enter_username),
                    Toast.LENGTH_LONG).show()
            etLoginName!!.clearFocus()
            isGo = false
            return
        }
        if ("" == userpass) {
            Toast.makeText(this, getString(R.string.login_enter_password),
                    Toast.LENGTH_SHORT).show()
            etLoginPass!!.clearFocus()
            isGo = false
            return
        }
        // The SMS code is required only after a failed login has made llCode visible (data.flag
        // "0" below). Until then the field keeps its earlier value, which is null on the first
        // attempt, and that value is sent.
        if (llCode!!.getVisibility() == View.VISIBLE) {
            code = mEtVerifyCode!!.text.toString().trim { it <= ' ' }
            if ("" == code) {
                Toast.makeText(this, getString(R.string.hint_enter_sms_code),
                        Toast.LENGTH_SHORT).show()
                etLoginPass!!.clearFocus()
                isGo = false
                return
            }
        }

        // Unlike the other empty checks, this one leaves isGo unchanged.
        if (etRandomCode!!.trimmedText.isEmpty()) {
            Toast.makeText(this, getString(R.string.login_hint_enter_random),
                    Toast.LENGTH_SHORT).show()
            return
        }

        // Both sides are lowercased, so "aB3x" matches "Ab3X". A mismatch draws a new image and
        // clears the input, so every wrong guess needs a fresh captcha.
        val str1 = etRandomCode!!.trimmedText.lowercase()
        val str2 = Code.getInstance().code.lowercase()

        if (str1 != str2) {
            Toast.makeText(this, getString(R.string.login_random_code_error),
                    Toast.LENGTH_SHORT).show()
            ivRandomCode!!.setImageBitmap(Code.getInstance().createBitmap())
            etRandomCode!!.setText("")
            return
        }

        //保存用户名
        PrefManager.saveUsername(this, etLoginName!!.text.toString().trim { it <= ' ' })
        DialogUtil.showProgress(this)
        isGo = true
        // The network call runs off the main thread. All view work is posted back with
        // runOnUiThread, which first dismisses the progress dialog on every path.
        object : Thread() {
            override fun run() {
                val login4Json = FllowUserService.getInstance().userlogin(username, userpass, code)
                runOnUiThread {
                    DialogUtil.dismissProgress()
                    val data = login4Json.data
                    val success = login4Json.success
                    if (success) {
                        BJCASDK.getInstance().clearCert(mContext)
                        val defaultDepId = data.doctor.default_dep_id
                        // The default department id goes to both MyApplication and LocalCache.
                        myApplication!!.setCurrentTeamId(data.doctor.default_dep_id)
                        LocalCache.getInstance().teamId = defaultDepId
                        LocalCache.getInstance().doctorId = data.doctor.doctor_id
                        if (data.doctor != null && data.doctor.teams != null) {
                            // Picks the team whose online_dep_id equals the default id. If several
                            // match, the last one's name wins. If none match, the current team
                            // name is left as it was.
                            for (team in data.doctor.teams) {
                                if (defaultDepId == team.online_dep_id) {
                                    myApplication!!.setCurrentTeamName(team.dep_name)
                                }
                            }
                        }
                        val currDoctorICare = myApplication!!.currDoctorICare
                        var Tv_keywords = HashSet<String>()
                        // The alias is "as" + doctor id + "&1", so doctor id 42 gives "as42&1".
                        // The same string goes to JPushInterface.setAlias on the next line.
                        Tv_keywords.add("as" + currDoctorICare.doctor_id + "&" + "1")

                        JPushInterface.setAlias(applicationContext, 0x06, "as" + currDoctorICare.doctor_id + "&" + "1")
                        // Runs as its own background request. The login flow does not wait for its
                        // result.
                        registerJPushDeviceId(currDoctorICare.doctor_id, JPushInterface.getRegistrationID(applicationContext))
                        SPUtils.put(this@LoginActivity, "doctor", Gson().toJson(currDoctorICare))

                        // Stores a boolean that is true only when returnFlag equals the literal
                        // "youCanNotDoThis" exactly.
                        SPUtils.put(this@LoginActivity, "pFlag", "youCanNotDoThis" == data.returnFlag)

                        val mainIntent = Intent(this@LoginActivity,
                                MainActivity::class.java)
                        // Passes along whatever extras started this screen, so they reach
                        // MainActivity.
                        val extras = intent.extras
                        if (extras != null) {
                            mainIntent.putExtras(extras)
                        }
                        startActivity(mainIntent)
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        finish()
                    } else {
                        /*需要验证码时显示验证码输入*/
                        if (data != null && "0" == data.flag) {
                            tvToast!!.setText(login4Json.msg)
                            tvToast!!.setVisibility(View.VISIBLE)
                            tvToast!!.removeCallbacks(hideToast)
                            tvToast!!.postDelayed(hideToast, 5000)
                            llCode!!.setVisibility(View.VISIBLE)
                            return@runOnUiThread
                        }

                        // Status "2" opens the failure dialog with the server message. Status "1"
                        // opens the auditing dialog. Status "-1" opens registration at step 2 with
                        // the trimmed name passed as "telephone".
                        if ("2" == (login4Json.status)) {//审核未通过然后补全信息
                            val msg = login4Json.msg
                            showFailureDialog(msg)
                        } else if ("1" == (login4Json.status)) { //审核中
                            showAuditingDialog()
                        } else if ("-1" == (login4Json.status)) {//完整信息,跳到完整信息页面
                            val registerIntent = Intent(this@LoginActivity, RegisterActivity::class.java)
                            registerIntent.putExtra("telephone", etLoginName!!.text.toString().trim { it <= ' ' })
                            registerIntent.putExtra("step", 2)
                            startActivity(registerIntent)
                            return@runOnUiThread
                        } else {
                            // Any other failure shows a network toast when NetUtil reports no
                            // connection. Otherwise the server message goes to the self-hiding
                            // banner.
                            if (!NetUtil.isNetWork(this@LoginActivity)) {
                                Toast.makeText(this@LoginActivity, getString(R.string.login_network_unavailable),
                                        Toast.LENGTH_LONG).show()
                            } else {
                                tvToast!!.setText(login4Json.msg)
                                tvToast!!.setVisibility(View.VISIBLE)
                                tvToast!!.removeCallbacks(hideToast)
                                tvToast!!.postDelayed(hideToast, 5000)

                            }
                        }
                    }
                }
            }
        }.start()
    }

    //推送 注册设备
    fun registerJPushDeviceId(userId: String, deviceId: String) {
        // Logs the server message only on success. A failed registration produces no visible
        // output.
        object : Thread() {
            override fun run() {
                val my = UserService.getInstance().registerJpush(userId, deviceId)
                runOnUiThread {
                    if (my.success) {
                        LogUtils.i(my.msg)
                    }
                }
            }
        }.start()
    }

    fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    fun setAlertDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    //审核失败对话框
    fun showFailureDialog(reason: String) {
        val inflate = layoutInflater.inflate(R.layout.dialog_audit_failure, null)
        inflate.findViewById<View>(R.id.tv_complete_info).setOnClickListener {
            val noDoubleClickListener = this@LoginActivity
            val intent = Intent(noDoubleClickListener, RegisterActivity::class.java)
            intent.putExtra("telephone",etLoginName!!.text.toString().trim { it <= ' ' })
            intent.putExtra("step", 2)
            startActivity(intent)
            alertDialog!!.dismiss()

        }
        inflate.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            alertDialog!!.dismiss()
        }
        // The fixed prefix and the reason are appended in order, and the red foreground is applied
        // to the span created by the last append.
        SpanUtils.with(inflate.findViewById<TextView>(R.id.tv_reason))
                .append(getString(R.string.login_not_approved))
                .append(if (reason.isEmpty()) getString(R.string.login_nothing) else reason)
                .setForegroundColor(this@LoginActivity.resources.getColor(R.color.textRed))
                .create()
        val textView = inflate.findViewById<TextView>(R.id.tv_service)
        val noDoubleClickListener = this@LoginActivity
        ViewUtil.setClientServiceText(noDoubleClickListener, textView, true)
        // show() returns the dialog, which is stored so the click listeners above can dismiss it.
        // Those listeners only run after a click, by which point the field has been set.
        noDoubleClickListener.setAlertDialog(AlertDialog.Builder(noDoubleClickListener)
                .setView(inflate)
                .setCancelable(false)
                .show())
    }
    /**
     * Same construction as the failure dialog, but with a single OK button that only dismisses.
     */
    fun showAuditingDialog() {//待审核界面

        val inflate = layoutInflater.inflate(R.layout.dialog_auditing, null)
        inflate.findViewById<View>(R.id.tv_ok).setOnClickListener {
            alertDialog!!.dismiss()
        }
        val textView = inflate.findViewById<TextView>(R.id.tv_service)
        val noDoubleClickListener = this@LoginActivity
        ViewUtil.setClientServiceText(noDoubleClickListener, textView, true)
        noDoubleClickListener.setAlertDialog(AlertDialog.Builder(noDoubleClickListener)
                .setView(inflate)
                .setCancelable(false)
                .show())
    }

    override fun onDestroy() {
        // Calls the button's own onDestroy before the activity's teardown.
        mBtnVerifyCode!!.onDestroy()
        super.onDestroy()
    }

    /*发送验证码*/
    private fun sendSms() {

        // Sends the trimmed name and the trimmed password, while login() sends the password
        // untrimmed. On success it shows a toast and calls onSendSmsSuccess on the button. On
        // failure it shows the server message.
        object : Thread() {
            override fun run() {
                val my = UserService.getInstance().sendLoginSms(etLoginName!!.text.toString().trim { it <= ' ' }, //用户名
                        etLoginPass!!.text.toString().trim { it <= ' ' }) //密码

                runOnUiThread {
                    dismissProgress()
                    if (my.success) {
                        Toast.makeText(this@LoginActivity, getString(R.string.password_code_sended), Toast.LENGTH_LONG).show()
                        mBtnVerifyCode!!.onSendSmsSuccess()
                    } else {
                        Toast.makeText(this@LoginActivity, my.msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }.start()

    }
}
