/*
 * Sets up process-wide services from the Application in a fixed order: MMKV storage first, then a
 * crash handler, then logging.
 */
package cn.com.dorlatec.base

import android.app.Application

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV

class DorlatecLib private constructor() {

    companion object {

        private lateinit var logConfig: LogUtils.Config

        @JvmStatic
        fun init(application: Application) {
            MMKV.initialize(application)
            initCrashHandler()
            initLog()
        }

        /**
         * Log output is switched on only in debug builds, and the resulting LogUtils config is
         * kept in logConfig.
         */
        private fun initLog() {
            logConfig = LogUtils.getConfig()
                .setLogSwitch(AppUtils.isAppDebug())// 设置 log 总开关
                .setSingleTagSwitch(false)
        }

        private fun initCrashHandler() {
            CrashUtils.init { crashInfo -> LogUtils.e(crashInfo);AppUtils.exitApp() }
        }
    }
}
