/*
 * Shows and edits one doctor's service settings: an on/off toggle and a price row. getKaiYaoStatus
 * loads serviceId, serviceCost and activeFlag from the server and sets isOpenedService from them.
 * Every later toggle click or price submit reads isOpenedService to choose between opening the
 * service and updating it. Successful opens and cost updates call getKaiYaoStatus again, so the
 * screen is rebuilt from the server's state before the dialog is dismissed.
 */
package com.fenrivan.followup.view.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.rxnetwork.http.HttpResult
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.view.SetPriceDialog
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.network.HttpObserverWithProgress

class ClinicSettingActivity : BaseActivity() {

    /**
     * Set only from the status response, and the status and cost updates send it unchanged, so
     * both rely on a status load having succeeded first.
     */
    var mServiceId: String? = null
    /**
     * 在图文问诊中，如果已经开通：点击item，弹框显示价格，设置价格（1，关闭 or 打开）【图文问诊是否开通】
     * 如果没有开通：点击时候，显示价格，设置价格，开通服务
     */
    var isOpenedService = false
    var dialog: SetPriceDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clinic_setting_old)

        val btnToggle = findViewById<ToggleButton>(R.id.btnToggle)
        // The ToggleButton has already flipped by the time this runs, so isChecked is the state
        // the user asked for, not the previous one.
        btnToggle.onClickWithoutShake {
            if (isOpenedService) {
                // 如果已经开通
                if (findViewById<ToggleButton>(R.id.btnToggle).isChecked) {
                    //开通
                    updateServiceStatus("1")
                } else {
                    //关闭
                    updateServiceStatus("0")
                }
            } else {
                //直接开通
                openService("5")
            }
        }

        // 设置价格(点击修改价格)
        val rlConsultPrice = findViewById<RelativeLayout>(R.id.rlConsultPrice)
        // The price is shown as the amount followed by the yuan string; trimming and removing that
        // unit gives back the bare amount, e.g. "30", for the dialog.
        rlConsultPrice.setOnClickListener { v: View? ->
            val price = findViewById<TextView>(R.id.tvPrice).text.toString().trim()
                .replace(getString(R.string.yuan), "")
            showSetPriceDialog(price)
        }
        // 初始化
        getKaiYaoStatus()
    }
    /**
     *  @param price  ：当前显示的价格（已去掉单位）
     */
    private fun showSetPriceDialog(price: String) {
        // Kept in a field so the network callbacks can dismiss it after a successful save; each
        // click builds a new dialog that replaces the old one.
        dialog = SetPriceDialog(this, price, 2.0, object : SetPriceDialog.OnSubmitListener {
            override fun onSubmit(price: String) {
                // isOpenedService is read when the user submits, not when the dialog is created.
                if (isOpenedService) {
                    // 如果已经开通
                    updateServiceCosts(price)
                } else {
                    openService(price)
                }
            }
        })
        dialog!!.show()
    }

    /**
     * 获取图文问诊开通状态/id/价格/开通状态
     */
    fun getKaiYaoStatus() {
        execute(
            ApiManager.getKaiYaoServiceInfo(local.doctorId),
            object : HttpObserverWithProgress<Map<String, String>>(this) {
                override fun onNext(data: Map<String, String>) {
                    // llContent is made visible only here, so the content area appears only after
                    // a successful status response.
                    mServiceId = data["serviceId"]
                    //如果请求后台成功，那么显示content区域
                    findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
                    //serviceCost为空表示未开通
                    if (TextUtils.isEmpty(data["serviceCost"])) {
                        isOpenedService = false
                        findViewById<RelativeLayout>(R.id.rlConsultPrice).visibility = View.GONE
                        findViewById<ToggleButton>(R.id.btnToggle).isChecked = false
                        findViewById<RelativeLayout>(R.id.rlConsultPrice).isClickable = false
                    } else {
                        //开通了服务
                        isOpenedService = true
                        findViewById<RelativeLayout>(R.id.rlConsultPrice).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvPrice).text =
                            data["serviceCost"] + getString(R.string.yuan)
                        // Any activeFlag other than "1", including a missing one, is treated as
                        // inactive.
                        if ("1" == data["activeFlag"]) {
                            findViewById<ToggleButton>(R.id.btnToggle).isChecked = true
                        } else {
                            findViewById<ToggleButton>(R.id.btnToggle).isChecked = false
                            findViewById<RelativeLayout>(R.id.rlConsultPrice).isClickable = false
                        }
                    }
                }
            },
            this
        )
    }

    /**
     *
     * 更新开通状态activeFlag
     *
     * @param activeFlag 服务状态 1 启用 0 未启用
     */
    private fun updateServiceStatus(activeFlag: String) {
        // The status is not reloaded after this call; the toggle and the price row's clickability
        // are set here from the requested flag.
        Rx1Service.getInstance().updatePhotoTextServiceActiveFlag(mServiceId, activeFlag)
            .subscribe(object : ProgressSubscriber<HttpResult<*>>(mContext) {
                override fun onSuccess(httpResult: HttpResult<*>) {
                    if (httpResult.isSuccess) {
                        if ("1" == activeFlag) {
                            findViewById<ToggleButton>(R.id.btnToggle).isChecked = true
                            //价格按钮设置可点击
                            findViewById<RelativeLayout>(R.id.rlConsultPrice).isClickable = true
                        } else {
                            findViewById<ToggleButton>(R.id.btnToggle).isChecked = false
                            findViewById<RelativeLayout>(R.id.rlConsultPrice).isClickable = false
                        }
                    } else {
                        //失败时还原开关状态
                        showToast(httpResult.msg)
                        // On failure the toggle is set to the opposite of the requested flag. A
                        // failed "1" leaves it unchecked, undoing the click's flip.
                        findViewById<ToggleButton>(R.id.btnToggle).isChecked = "1" != activeFlag
                    }
                }

            })
    }

    /**
     * 开通图文问诊服务
     */
    private fun openService(price: String) {
        ApiManager.openKaiYaoService(local.doctorId, price)
            .subscribe(object : HttpObserverWithProgress<HttpResult<*>>(this) {
                override fun onNext(httpResult: HttpResult<*>) {
                    if (httpResult.isSuccess) {
                        showToast(httpResult.msg)
                        // The status is reloaded rather than the views being set here, so
                        // isOpenedService turns true only through the server's response.
                        getKaiYaoStatus()
                        dialog?.dismiss()
                    } else {
                        showToast(httpResult.msg)
                        findViewById<ToggleButton>(R.id.btnToggle).isChecked = false
                    }
                }
            })
    }

    /**
     * 更新服务的价格
     */
    private fun updateServiceCosts(price: String) {
        // An empty price is rejected before any request is made, and the dialog stays open because
        // it is dismissed only on success.
        if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.enter_money))
            return
        }
        Rx1Service.getInstance().updatePhotoTextServiceCost(mServiceId, price)
            .subscribe(object : ProgressSubscriber<HttpResult<*>>(mContext) {
                override fun onSuccess(httpResult: HttpResult<*>) {
                    // The server's message is shown whether or not the update succeeded.
                    showToast(httpResult.msg)
                    if (httpResult.isSuccess) {
                        getKaiYaoStatus()
                        dialog!!.dismiss()
                    }
                }
            })
    }
}
