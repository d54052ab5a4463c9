/*
 * Settings screen that turns switch toggles into requests on SettingViewModel and turns the view
 * model's LiveData results back into switch states. initData asks for the current reply and
 * decrypt settings, and initObserver pushes each answer into its switch. initView wires taps to
 * navigation, the version check, the unregister dialog and logout. All switches share requestFlag:
 * programmatic changes go through setSBChecked, which clears the flag so the change listeners skip
 * their requests.
 */
package cn.com.dorlatec.me.view.setting

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.common.Local
import cn.com.dorlatec.me.databinding.ActivitySettingBinding
import cn.com.dorlatec.me.entity.Version
import cn.com.dorlatec.me.view.about.AboutActivity
import cn.com.dorlatec.me.view.account.ChangePasswordActivity
import cn.com.dorlatec.me.view.account.ChangePhoneActivity
import cn.com.dorlatec.me.view.visit.VisitTimeActivity
import com.blankj.utilcode.util.AppUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.confirmDialog
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.utils.VersionUtils
import com.fenrivan.router.RouterManager
import com.suke.widget.SwitchButton
import org.jetbrains.anko.startActivity

/**
 * 设置界面
 */
class SettingActivity: BaseVMActivity() {

    /**
     * The first access to binding calls setContentView. Setting lifecycleOwner lets LiveData
     * expressions in the layout observe this activity.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySettingBinding>(this, R.layout.activity_setting).apply {
            lifecycleOwner = this@SettingActivity
        }
    }

    private val viewModel by viewModels<SettingViewModel>()

    //这个标志是为了设置setChecked的状态时，不去执listener方法
    //对于程序中修改状态，我们将标识改为false
    var requestFlag = true

    override fun initView() {

        binding.mivVisitTime.setOnClickListener { startActivity<VisitTimeActivity>() }
        binding.mivAbout.setOnClickListener { startActivity<AboutActivity>() }
        binding.mivChangePassword.setOnClickListener { startActivity<ChangePasswordActivity>() }
        binding.mivChangeTelephone.setOnClickListener { startActivity<ChangePhoneActivity>() }
        binding.mivUnregister.setOnClickListener { UnregisterDialogView(this).toDialog().show() }
        binding.mivCheckVersion.onClickWithoutShake {
            viewModel.checkVersion()
        }

        // Checked sends "1" and unchecked sends "0". The listener always sets requestFlag back to
        // true, so a skipped programmatic change never leaves later user taps suppressed.
        binding.sbFreeMsg.setOnCheckedChangeListener { _, isChecked ->
            if(requestFlag)
                viewModel.openOrCloseReplySetting(if(isChecked) "1" else "0")
            requestFlag = true
        }

        // This mapping is the reverse of the reply switch: checked sends "0" and unchecked sends
        // "1".
        binding.sbDefaultSf.setOnCheckedChangeListener { _, isChecked ->
            if(requestFlag)
                viewModel.openOrCloseDefaultSf(if(isChecked) "0" else "1")
            requestFlag = true
        }

        // Loading the stored value must not send a request, so the flag is cleared first and set
        // back afterwards.
        requestFlag = false
        binding.sbDefaultSf.isChecked = Local.isDefaultSf
        requestFlag = true

        // Turning the switch on only opens the confirmation dialog, and the request goes out from
        // its confirm callback. Turning it off sends "1" at once.
        binding.sbDecryptPhone.setOnCheckedChangeListener { _, isChecked ->
            if(requestFlag) {
                if(isChecked) { showDecryptAlertDialog("phone") }
                else { viewModel.openOrCloseDecryptPhone("1") }
            }
            requestFlag = true
        }

        binding.sbDecryptIdCard.setOnCheckedChangeListener { _, isChecked ->
            if(requestFlag) {
                if(isChecked) { showDecryptAlertDialog("idCard") }
                else { viewModel.openOrCloseDecryptIDCard("1") }
            }
            requestFlag = true
        }

        binding.tvExit.onClickWithoutShake {
            RouterManager.appRouter.exitApp(this)
        }
    }

    private fun showDecryptAlertDialog(flag: String) {
        // Confirm keeps the switch on through setSBChecked and then sends "0" to the matching
        // call. Cancel flips the switch back off, also through setSBChecked, so no request is
        // sent. Any flag other than "phone" is handled as the ID-card switch.
        DecryptAlertDialogView(this, flag,
            {
                setSBChecked(if(flag == "phone") binding.sbDecryptPhone else binding.sbDecryptIdCard, true)
                if(flag == "phone") viewModel.openOrCloseDecryptPhone("0") else viewModel.openOrCloseDecryptIDCard("0")
            },
            {
                setSBChecked(if(flag == "phone") binding.sbDecryptPhone else binding.sbDecryptIdCard, false)
            })
        .toDialog {
            // Both outside-touch and back dismissal are turned off, so the dialog closes only
            // through confirm or cancel. Otherwise the switch could stay checked with no request
            // sent.
            @Suppress("DEPRECATION")
            dismissOnTouchOutside(false)
            @Suppress("DEPRECATION")
            dismissOnBackPressed(false)
        }.show()
    }

    /**
     * The results of these queries arrive through the observers in initObserver. Those observers
     * set the switches without sending requests back.
     */
    override fun initData() {
        viewModel.getReplySetting()
        viewModel.getDecryptStatus()
    }

    override fun initObserver() {
        observeLoading(viewModel)

        viewModel.replyStatus.observe(this) { isOn ->
            setSBChecked(binding.sbFreeMsg, isOn)
        }

        viewModel.defaultSfStatus.observe(this) { isOn ->
            setSBChecked(binding.sbDefaultSf, isOn)
        }

        // Besides updating the switch, each result is written to Local.
        viewModel.decryptStatusPhone.observe(this) { isOn ->
            setSBChecked(binding.sbDecryptPhone, isOn)
            Local.isOpenDecryptPhone = isOn
        }

        viewModel.decryptStatusIDCard.observe(this) { isOn ->
            setSBChecked(binding.sbDecryptIdCard, isOn)
            Local.isOpenDecryptIDCard = isOn
        }

        // Any difference in the version string counts as an update. For example, "1.2.0" from the
        // server against an installed "1.2.1" still opens the update dialog; only an exact match
        // shows the toast.
        viewModel.versionResult.observe(this) { version ->
            if(version.version != AppUtils.getAppVersionName()) //版本不一致
                showUpdateDialog(version)
            else
                toastShort(getString(R.string.setting_latest_version) + AppUtils.getAppVersionName() + getString(R.string.setting_need_not_update))
        }

        // Only true reveals the two decrypt rows; false leaves their visibility as it is.
        viewModel.isShowDecrypt.observe(this) { isShow ->
            if(isShow) {
                binding.llDecryptPhone.visibility = View.VISIBLE
                binding.llDecryptIdCard.visibility = View.VISIBLE
            }
        }
    }

    private fun showUpdateDialog(version: Version) {
          // The passed callback starts a download from version.download_url.
          confirmDialog(getString(R.string.tips), getString(R.string.setting_find_new_version), getString(R.string.yes), getString(R.string.not), {
              VersionUtils.startDownload(this, version.download_url)
          }).show()
    }

    /**
     * 设置Switch的Checked 属性
     */
    private fun setSBChecked(sb: SwitchButton, isChecked: Boolean) {
        // Clearing the flag first makes the change listener skip its request. This relies on the
        // listener firing during the isChecked assignment, before the flag is restored below.
        requestFlag = false
        // The switch's effect is turned off only for this assignment and restored right after.
        sb.setEnableEffect(false)
        sb.isChecked = isChecked
        sb.setEnableEffect(true)
        requestFlag = true
    }
}
