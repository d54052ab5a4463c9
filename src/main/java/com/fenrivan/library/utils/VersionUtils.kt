package com.fenrivan.library.utils

import android.content.Context
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.fenrivan.library.R
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.widget.DownloadingDialogView
import java.io.File

object VersionUtils {
    @JvmStatic
    fun startDownload(context: Context, downloadUrl: String) {
        // The dialog ignores outside taps and the back key, so it closes only through done or
        // error.
        val dialog = DownloadingDialogView(context).toDialog {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
        }
        val configuration = UpdateConfiguration().apply {
            setShowNotification(false)//不显示系统通知，只由自己的dialog显示进度
            //下载回调监听
            setOnDownloadListener(object : OnDownloadListenerAdapter() {
                override fun start() {
                    super.start()
                    dialog.show()
                }

                override fun downloading(max: Int, progress: Int) {
                    // progress is measured against the supplied max, or against a fixed expected
                    // size in bytes when the length is unknown (max -1)
                    var rate: Int = (progress / (if (max > 0) max.toDouble() else 41017399.0) * 100).toInt()
                    // Without this clamp, progress reported past max would push the
                    // rate past 100.
                    rate = if (rate > 100) 100 else rate
                    dialog.setProgress(rate)
                }

                override fun done(apk: File) {
                    // done forces 100 before dismissing, so the bar ends full whatever the
                    // last reported rate was.
                    super.done(apk)
                    dialog.setProgress(100)
                    dialog.dismiss()
                }

                override fun error(e: Exception) {
                    super.error(e)
                    // Failure shows a toast and closes the dialog; nothing here retries the
                    // download.
                    toastShort("下载失败")
                    dialog.dismiss()
                }
            })
        }
        DownloadManager
            .getInstance(context)
            .setApkName("FollowUp.apk")
            .setApkUrl(downloadUrl)
            .setSmallIcon(R.drawable.btn_back_new)
            .setConfiguration(configuration)
            .download()
    }
}
