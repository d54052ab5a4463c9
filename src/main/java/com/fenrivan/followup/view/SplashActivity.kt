/*
 * Shows the welcome layout for SPLASH_DISPLAY_LENGTH milliseconds, then gates navigation on the
 * stored privacy-agreement flag. With the flag already set it jumps at once; otherwise a dialog
 * either stores consent, runs the InitManager initializers and jumps, or exits the app. jump()
 * chooses the guide, login or main screen, then finishes the splash.
 */
package com.fenrivan.followup.view

import android.os.Bundle
import android.os.Handler
import android.content.Context
import android.content.Intent
import android.view.WindowManager

import cn.com.dorlatec.me.view.account.AgreementDialogView
import cn.com.dorlatec.me.view.account.LoginActivity

import com.blankj.utilcode.util.AppUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.base.BaseActivity
import com.fenrivan.followup.base.InitManager
import com.fenrivan.followup.entity.user.DoctorInfo
import com.fenrivan.library.common.LocalCache
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.utils.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

/**
 * 启动屏
 */
class SplashActivity : BaseActivity() {
    /**
     * 是否第一次安装
     */
    var isFirstIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .init()
        setContentView(R.layout.welcome)

        //延迟1.5秒
        Handler().postDelayed({ if (!isFinishing && !isDestroyed) showAgreeConfirmDialog() }, SPLASH_DISPLAY_LENGTH.toLong())
    }

    private fun showAgreeConfirmDialog() {
        if (LocalCache.getInstance().hasAgreedPrivacy) {
            jump()
            return
        }
        AgreementDialogView(this, {
            // Consent is stored first, so later launches take the early return above and skip the
            // dialog.
            LocalCache.getInstance().hasAgreedPrivacy = true
            initSDK()
            jump()
        }, {
            AppUtils.exitApp()
        }).toDialog {
            // Both dismiss paths are off, so the user cannot close the dialog by tapping outside
            // or pressing back.
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
        }.show()
    }

    private fun jump() {
        val preferences = getSharedPreferences("first_open", Context.MODE_PRIVATE)
        // Defaults to true, so an install with no stored preference counts as a first launch.
        isFirstIn = preferences.getBoolean("is_first_open", true)
        val intent: Intent
        if (isFirstIn) {
            intent = Intent(this, GuideActivity::class.java)

            // Cleared at once, so only the first jump ever reaches the guide.
            val editor = getSharedPreferences("first_open", Context.MODE_PRIVATE).edit()
            editor.putBoolean("is_first_open", false)
            editor.apply()
        } else {
            val json = SPUtils.getString(this, "doctor", "")
            // A null parse of the cached doctor JSON routes to login; any parsed object routes to
            // the main screen.
            if (Gson().fromJson(json, DoctorInfo::class.java) == null) {
                intent = Intent(this, LoginActivity::class.java)
            } else {
                intent = Intent(this, MainActivity::class.java)
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        }
        startActivity(intent)
        // Finishing keeps the back button on the next screen from returning to the splash.
        finish()
    }

    private fun initSDK() {
        InitManager.initUMeng(application)
        InitManager.initJPush(application)
        InitManager.initImageLoader(application)
        InitManager.initCrashHandler(application)
    }

    companion object {
        /**
         * 延迟1.5秒
         */
        const val SPLASH_DISPLAY_LENGTH = 1500
    }
}
