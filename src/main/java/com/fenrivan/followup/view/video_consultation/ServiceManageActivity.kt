/*
 * Shows a screen of service settings rows and opens the matching settings activity when a row is
 * tapped. Each time the screen resumes, setViewVisibility asks UserApi for a map of string flags
 * for the current doctor. That map decides which rows are shown, what status text and color each
 * row has, and whether an empty placeholder replaces the whole list. The video row keeps its last
 * status in videoStatus, so a tap can show a prompt dialog instead of opening settings.
 */
package com.fenrivan.followup.view.video_consultation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.dorlatec.me.view.service.ClinicSettingActivity
import cn.com.dorlatec.me.view.service.photo.PhotoTextSettingActivity
import cn.com.dorlatec.me.view.service.tele.TelephoneSettingActivity
import cn.com.dorlatec.me.view.service.video.VideoSettingActivity

import com.fenrivan.followup.R
import com.fenrivan.followup.api.UserApi
import cn.com.dorlatec.me.databinding.ActivityServiceManageBinding
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local

import rx.Subscription

/**
 * @description :服务管理activity
 */
class ServiceManageActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or request uses it, so every later access relies on
     * that order.
     */
    private lateinit var binding: ActivityServiceManageBinding

    //视频服务开通状态
    private var videoStatus: String? = null

    //当前的服务按钮配置请求
    private var visibleInfoSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Listeners are attached once here, while the row visibility and status texts are
        // refreshed in onResume.
        setClick()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume means that returning from any settings activity reloads the
        // status texts.
        setViewVisibility()
    }

    override fun onPause() {
        // Cancels a pending request so that its callback cannot update views while the activity is
        // paused.
        visibleInfoSubscription?.unsubscribe()
        super.onPause()
    }

    private fun setClick() {
        //手机设置
        binding.llMobileSetting.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    TelephoneSettingActivity::class.java
                )
            )
        }
        //图文设置
        binding.llPhotoText.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PhotoTextSettingActivity::class.java
                )
            )
        }
        //门诊设置
        binding.llClinic.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ClinicSettingActivity::class.java
                )
            )
        }
        //视频义诊设置
        binding.llVideoConsultation.setOnClickListener {
            // Only the exact string "0" triggers the prompt. A null status, meaning no response
            // yet or the video row flag was not "1", opens the settings directly.
            if ("0" == videoStatus) {
                showOpenVideoServiceDialog()
            } else {
                startVideoConsultationSettingActivity()
            }
        }
    }

    /**
     * @description:跳转视频设置界面
     */
    private fun startVideoConsultationSettingActivity() {
        startActivity(
            Intent(
                this,
                VideoSettingActivity::class.java
            )
        )
    }

    /**
     * 每个服务项设置按钮是否显示
     */
    private fun setViewVisibility() {
        // Drops any earlier request first, so only one callback can write to the views. On error
        // the message is only logged and the views keep their current state.
        visibleInfoSubscription?.unsubscribe()
        visibleInfoSubscription = UserApi.ins.getServiceManagerConfigurableBtnVisibleInfo(local.doctorId)
            .subscribe({ map ->
                if (("0" == map["showTuwenBtnOrNot"]
                            && "0" == map["showDianhuaBtnOrNot"]
                            && "0" == map["showVideoBtnOrNot"]
                            && "0" == map["showInternetHosBtnOrNot"])
                ) {
                    // The empty state needs all four keys equal to "0". A missing key is null, not
                    // "0", so then the list branch runs. showInternetHosBtnOrNot is checked here
                    // but drives no row.
                    binding.scrollView.visibility = View.GONE
                    binding.rlEmpty.visibility = View.VISIBLE
                } else {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.rlEmpty.visibility = View.GONE
                    // Rows are only ever made VISIBLE here and never hidden. A flag other than "1"
                    // leaves the row as the layout or an earlier refresh left it. For example,
                    // showTuwenBtnOrNot "1" with tuwenService "0" shows the row with the not_open
                    // text and color.
                    if ("1" == map["showTuwenBtnOrNot"]) {
                        binding.llPhotoText.visibility = View.VISIBLE
                        if ("1" == map["tuwenService"]) {
                            binding.tvGraphicStatus.text = getString(R.string.opened)
                            binding.tvGraphicStatus.setTextColor(resources.getColor(R.color.text_line))
                        } else {
                            binding.tvGraphicStatus.text = getString(R.string.not_open)
                            binding.tvGraphicStatus.setTextColor(resources.getColor(R.color.not_open))
                        }
                    }
                    if ("1" == map["showDianhuaBtnOrNot"]) {
                        binding.llMobileSetting.visibility = View.VISIBLE
                        if ("1" == map["dianhuaService"]) {
                            binding.tvPhoneStatus.text = getString(R.string.opened)
                            binding.tvPhoneStatus.setTextColor(resources.getColor(R.color.text_line))
                        } else {
                            binding.tvPhoneStatus.text = getString(R.string.not_open)
                            binding.tvPhoneStatus.setTextColor(resources.getColor(R.color.not_open))
                        }
                    }
                    if ("1" == map["showVideoBtnOrNot"]) {
                        binding.llVideoConsultation.visibility = View.VISIBLE
                        // Stored for the click handler. Values "0" to "3" select a text and color.
                        // Any other value is kept but leaves the previous text unchanged.
                        videoStatus = map["videoService"]
                        videoStatus?.let {
                            when (it) {
                                "0" -> {
                                    binding.tvVideoStatus.text = getString(R.string.not_open)
                                    binding.tvVideoStatus.setTextColor(resources.getColor(R.color.not_open))
                                }
                                "1" -> {
                                    binding.tvVideoStatus.text = getString(R.string.opened)
                                    binding.tvVideoStatus.setTextColor(resources.getColor(R.color.text_line))
                                }
                                "2" -> {
                                    binding.tvVideoStatus.text = getString(R.string.in_service)
                                    binding.tvVideoStatus.setTextColor(resources.getColor(R.color.text_line))
                                }
                                "3" -> {
                                    binding.tvVideoStatus.text = getString(R.string.to_be_scheduled)
                                    binding.tvVideoStatus.setTextColor(resources.getColor(R.color.not_open))
                                }
                            }
                        }
                    }
                }

            }, { e ->
                LogUtils.i(e.message)
            })
    }

    /**
     * @description:视频义诊未开通状态提示弹框
     */
    private fun showOpenVideoServiceDialog() {
        // The dialog layout must contain tv_ok and tv_cancel, because the casts fail if either
        // view is missing or is not a TextView.
        val view = layoutInflater.inflate(R.layout.open_video_service_dialog, null) as LinearLayout
        //确定按钮
        val tv1: TextView = view.findViewById<View>(R.id.tv_ok) as TextView
        //取消按钮
        val tv2 = view.findViewById<View>(R.id.tv_cancel) as TextView
        val dialog = Dialog(this, R.style.team_dialog)
        dialog.setContentView(view)
        // Confirm opens the video settings even though the status is "0", then closes the dialog.
        // Cancel only closes it.
        tv1.setOnClickListener {
            startVideoConsultationSettingActivity()
            dialog.cancel()
        }
        tv2.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}
