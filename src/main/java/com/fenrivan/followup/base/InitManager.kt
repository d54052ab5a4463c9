/*
 * Sets up the app's third-party libraries, with one static entry point per library, each taking
 * the Application. The image loader, crash handler, UMeng, JPush and MMKV are configured
 * independently of one another. initMMKV also restores the saved doctor from its stored JSON into
 * MyApplication and LocalCache. For that reason, MyApplication.getInstance() must already return
 * the running instance when initMMKV is called.
 */
package com.fenrivan.followup.base

import android.app.Application

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.data.JPushCollectControl

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.fenrivan.followup.R
import com.fenrivan.library.common.LocalCache
import com.fenrivan.followup.entity.user.DoctorInfo
import com.fenrivan.library.utils.SPUtils
import com.google.gson.Gson
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.umcrash.UMCrash

object InitManager {

    /**
     * 初始化图片异步加载器
     */
    @JvmStatic
    fun initImageLoader(application: Application) {
        // Empty or failed image URIs both show empty_photo, and loaded images are cached in
        // memory.
        val defaultOptions = DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty_photo)
                .showImageOnFail(R.drawable.empty_photo)
                .cacheInMemory(true)
                .build()
        // LIFO processing runs the most recently queued image tasks first, ahead of older pending
        // ones.
        val imageLoaderConfiguration = ImageLoaderConfiguration.Builder(application)
                .defaultDisplayImageOptions(defaultOptions)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build()
        ImageLoader.getInstance().init(imageLoaderConfiguration)
    }

    /**
     * 初始化全局异常处理
     */
    @JvmStatic
    fun initCrashHandler(application: Application) {
        // On an uncaught exception, the throwable is reported to UMeng as a custom log and then
        // logged before exitApp closes the app, so reporting must stay ahead of the exit call.
        CrashUtils.init {
            UMCrash.generateCustomLog(it.throwable, "UmengException")
            //打印日志统一处理
            LogUtils.e(it.throwable)
            //关闭app
            AppUtils.exitApp()
        }
    }

    /**
     * Configures UMeng, then registers WeChat and QQ share credentials, using the app package name
     * as the FileProvider authority for both.
     */
    @JvmStatic
    fun initUMeng(application: Application) {
        UMConfigure.init(application, null, null, UMConfigure.DEVICE_TYPE_PHONE, null)
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET")
        //微信分享使用的FileProvider
        PlatformConfig.setWXFileProvider("com.fenrivan.followup")
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY")
        //QQ分享使用的FileProvider
        PlatformConfig.setQQFileProvider("com.fenrivan.followup")
    }

    @JvmStatic
    fun initJPush(application: Application) {
        // Collection control is built with BSSID collection disabled and applied before
        // JPushInterface.init, so the setting is in place when push starts.
        val builder = JPushCollectControl.Builder()
        builder.bssid(false)
        JPushInterface.setCollectControl(application, builder.build())
        JPushInterface.setDebugMode(false)
        JPushInterface.init(application)
    }

    @JvmStatic
    fun initMMKV(application: Application) {
        MMKV.initialize(application)

        val doctorJson = SPUtils.getString(application, "doctor", "")
        // A null parse result skips the restore and leaves the global doctor state unset.
        val doctor = Gson().fromJson<DoctorInfo?>(doctorJson, DoctorInfo::class.java)
        if (doctor != null) {
            setGlobalData(doctor)
        }
    }

    /**
     * Copies default_dep_id into both MyApplication.currentTeamId and LocalCache.teamId so the two
     * holders agree, and doctor_id into LocalCache.doctorId.
     */
    private fun setGlobalData(d: DoctorInfo) {
        MyApplication.getInstance().currentTeamId = d.default_dep_id
        MyApplication.getInstance().setDoctorICareAndHosUser(d)
        LocalCache.getInstance().teamId = d.default_dep_id
        LocalCache.getInstance().doctorId = d.doctor_id
    }
}
