/*
 * Shows a doctor's video consultation service, lets them switch it on or off and set its price,
 * and links to the scheduling screen. onCreate wires the click handlers and calls getVideoStatus.
 * getVideoStatus sets serviceId and isOpenedService from the server and shows or hides the price
 * and scheduling rows. The toggle and the price dialog both lead to updateServiceStatus or
 * updateServiceCosts. On success, each of those reloads both the status and the scheduling label,
 * then dismisses the shared dialog. The current price is read back from tv_price by stripping the
 * yuan suffix.
 */
package com.fenrivan.followup.view.video_consultation

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.view.SetPriceDialog
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.execute
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.HttpObserverWithProgress
import com.fenrivan.library.network.execute
import android.widget.ToggleButton
import cn.com.dorlatec.me.view.service.video.VideoSchedulingActivity
import com.fenrivan.library.api.BizContent

class VideoConsultationSettingActivity:BaseActivity(){

    private val tv_service_instructions by lazy { findViewById<TextView>(R.id.tv_service_instructions) }
    private val btn_toggle by lazy { findViewById<ToggleButton>(R.id.btn_toggle) }
    private val rl_consult_price by lazy { findViewById<View>(R.id.rl_consult_price) }
    private val tv_price by lazy { findViewById<TextView>(R.id.tv_price) }
    private val line by lazy { findViewById<View>(R.id.line) }
    private val rl_scheduling by lazy { findViewById<View>(R.id.rl_scheduling) }
    private val tv_scheduling_info by lazy { findViewById<TextView>(R.id.tv_scheduling_info) }
    /**
     * Assigned only in getVideoStatus's onNext, so opening scheduling before that response arrives
     * throws UninitializedPropertyAccessException; a missing "id" becomes the string "null".
     */
    lateinit var serviceId:String
    /**
     * True once the server reports a non-empty service_cost; it decides whether the toggle sends a
     * status change or opens the price dialog first.
     */
    private var isOpenedService:  Boolean = false
    /**
     * Kept as a field so the request callbacks can dismiss it; each call to showSetPriceDialog
     * replaces it.
     */
    private var dialog:SetPriceDialog?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_consultation_setting)

        tv_service_instructions.text = "《"+getString(R.string.service_instructions)+"》"
        tv_service_instructions.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        tv_service_instructions.paint.isAntiAlias = true //抗锯齿

        btn_toggle.setOnClickListener {
            // With a price already set, the toggle's new state is sent as activeFlag "1" or "0"
            // along with the current price, e.g. "50" plus the yuan suffix becomes "50".
            if(isOpenedService){
                if(btn_toggle.isChecked){
                    updateServiceStatus("1",tv_price.text.trim().toString().replace(getString(R.string.yuan),""))
                }else{
                    updateServiceStatus("0",tv_price.text.trim().toString().replace(getString(R.string.yuan),""))
                }
            }else{
                // Without a price the toggle snaps back to unchecked; it only shows as on after
                // updateServiceStatus succeeds and getVideoStatus reloads.
                btn_toggle.isChecked = false
                showSetPriceDialog("")
            }
        }

        rl_consult_price.setOnClickListener {
            showSetPriceDialog(tv_price.text.trim().toString().replace(getString(R.string.yuan),""))
        }
        rl_scheduling.setOnClickListener {
            toVideoSchedulingActivity()
        }
        tv_service_instructions.setOnClickListener { showServiceInstructionsDialog() }
        getVideoStatus()
    }

    private fun toVideoSchedulingActivity(){
        val intent = Intent(this,VideoSchedulingActivity::class.java)
        intent.putExtra("serviceId",serviceId)
        startActivity(intent)
    }

    private fun showSetPriceDialog(oldPrice:String){
        // On the first price, the callback opens the service with activeFlag "1"; after that, only
        // the cost is updated.
        dialog = SetPriceDialog(this,oldPrice,0.00,{price->
            if(isOpenedService){
                updateServiceCosts(price)
            }else{
                updateServiceStatus("1",price)
            }
        })
        dialog?.show()
    }

    private fun updateServiceCosts(price:String) {
        // An empty price shows a toast and sends no request.
        if(TextUtils.isEmpty(price)) {
            showToast(getString(R.string.enter_money))
            return
        }
        execute(ApiManager.saveOrUpdateVideoPrice(BizContent(hashMapOf(Pair("doctorId",local.doctorId),
            Pair("advTypeId","3"),
            Pair("price",price)
        ))).compose(ProgressTransformer()),{
            // Reloading means the shown price comes from the server, not from the dialog input.
            getVideoStatus()
            getVideoDoctorRecordInfo()
            dialog?.dismiss()
        },this)
    }

    /**
     * Unlike updateServiceCosts, this sends the price without checking it for emptiness.
     */
    private fun updateServiceStatus(activeFlag:String,price:String){
        execute(ApiManager.openOrCloseService(BizContent(null, hashMapOf("doctorId" to local.doctorId, "advTypeId" to "3", "activeFlag" to activeFlag, "serviceCost" to price))).compose(ProgressTransformer()),{
            toast(getString(R.string.success))
            getVideoStatus()
            getVideoDoctorRecordInfo()
            dialog?.dismiss()
        },this)
    }


    private fun getVideoStatus() {
        execute(ApiManager.getVideoServicePrice(BizContent(null, hashMapOf("doctorId" to local.doctorId, "advTypeId" to "3"))),object :HttpObserverWithProgress<Map<String, String?>>(this){
            override fun onNext(data: Map<String, String?>) {
                serviceId = data["id"].toString()
                // An empty or missing service_cost means no price was ever set, so the price,
                // divider and scheduling rows are hidden and made unclickable.
                if(TextUtils.isEmpty(data["service_cost"])){
                    isOpenedService = false
                    rl_consult_price.visibility = View.GONE
                    line.visibility = View.GONE
                    rl_scheduling.visibility = View.GONE
                    btn_toggle.isChecked = false
                    rl_consult_price.isClickable = false
                    rl_scheduling.isClickable = false
                }else{
                    isOpenedService = true
                    rl_consult_price.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                    rl_scheduling.visibility = View.VISIBLE
                    tv_price.text = data["service_cost"]+getString(R.string.yuan)
                    // With a price the rows are visible, but they only accept clicks while
                    // active_flag is "1".
                    if("1" == data["active_flag"]){
                        btn_toggle.isChecked = true
                        rl_consult_price.isClickable = true
                        rl_scheduling.isClickable = true
                    }else{
                        btn_toggle.isChecked = false
                        rl_scheduling.isClickable = false
                        rl_consult_price.isClickable = false
                    }
                }
            }
        },this)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again when returning from VideoSchedulingActivity, so the
        // scheduling label reflects any change made there.
        getVideoDoctorRecordInfo()
    }

    private fun getVideoDoctorRecordInfo(){
        execute(ApiManager.getVideoDoctorRecordInfo(BizContent(null, hashMapOf("doctorId" to local.doctorId, "flag" to "3"))).compose(ProgressTransformer()),{
            // Only "1" counts as having scheduling records; any other value, including null, shows
            // the not-set text.
            if("1" == it.ishaveDoctorRecord){
                tv_scheduling_info.text = getString(R.string.view_scheduling_information)
            }else{
                tv_scheduling_info.text = getString(R.string.no_scheduling_information_has_been_set_yet)
            }
        },this)
    }

    private fun showServiceInstructionsDialog(){
        // Builds a fresh dialog on each tap; the root view must be a LinearLayout or the cast
        // throws, and tv_ok only cancels it.
        val view = layoutInflater.inflate(R.layout.service_instructions_dialog,null) as LinearLayout
        val confirm = view.findViewById<TextView>(R.id.tv_ok)
        val dialog = Dialog(this, R.style.team_dialog)
        dialog.setContentView(view)
        confirm.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }
}
