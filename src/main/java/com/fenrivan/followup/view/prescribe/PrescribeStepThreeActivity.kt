/*
 * Shows the last review step of a prescription and lets the doctor either go back to edit it or
 * save and digitally sign it. The patient, the diagnoses and the medicine list all arrive through
 * intent extras. The flag extra sets the order of work: with "0" the list is saved first, the
 * returned replyId is stored and signing follows; with any other value signing comes first and the
 * save runs after a successful signature. Signing asks for the phone-state permission and checks
 * the BJCA certificate on the device, downloading or updating it when needed. It then gets a
 * uniqueId from the server and signs it. Once everything succeeds, the earlier prescribing screens
 * are closed and the prescription detail screen opens.
 */
package com.fenrivan.followup.view.prescribe

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.ActivityPrescribeStepThreeBinding
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.sign.SignConstants
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.PermissionHelper
import com.fenrivan.library.common.PermissionInterceptor
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrescribeStepThreeActivity : BaseActivity() {
    private lateinit var binding: ActivityPrescribeStepThreeBinding
    private lateinit var userInfo: String
    /**
     * "0" means save first and then sign; any other value means sign first and then save. The same
     * value is also sent as "flag" in the save request.
     */
    private lateinit var flag: String
    private lateinit var medAdapter: BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>
    private lateinit var diagnosisList: ArrayList<String>
    lateinit var orderNo: String
    /**
     * Starts as the intent value. When flag is "0" the save response overwrites it, and
     * getUniqueIdAddSign and the status update then use the new value.
     */
    var replyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescribeStepThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val medicineInfo = intent.getStringExtra("medicineInfo")
        orderNo = intent.getStringExtra("orderNo")!!
        replyId = intent.getStringExtra("replyId")!!
        userInfo = intent.getStringExtra("userInfo")!!
        flag = intent.getStringExtra("flag")!!
        diagnosisList = intent.getStringArrayListExtra("diagnosisList")!!
        // Split on the full-width space; at least three parts are expected, read as name, gender
        // and age in that order.
        val userData = userInfo.split("　")
        binding.tvName.text = userData[0]
        binding.tvGender.text = userData[1]
        binding.tvAge.text = userData[2]
        if (diagnosisList.size == 1) { //单个诊断直接显示
            binding.tvOneResult.text = diagnosisList[0]
        } else { //多个诊断结果加序号
            binding.tvMultiResult.visibility = View.VISIBLE
            var diagnosisResult = ""
            // For ["A","B"] this builds "\n1.A\n2.B", and replaceFirst then removes only the
            // leading newline, giving "1.A\n2.B".
            diagnosisList.forEachIndexed { index, s ->
                diagnosisResult = "$diagnosisResult\n${index + 1}.$s"
            }
            binding.tvMultiResult.text = diagnosisResult.replaceFirst("\n", "")
        }
        // The adapter getter builds a new object on each read, so it is read once here and kept in
        // medAdapter.
        medAdapter = adapter
        binding.recyclerView.adapter = medAdapter
        // medicineInfo is a JSON array of PrescribeMedicine; when the extra is missing, the list
        // stays empty.
        if (medicineInfo != null) {
            val pm: List<PrescribeMedicine> = Gson().fromJson(medicineInfo, object : TypeToken<List<PrescribeMedicine>>() {}.type)
            medAdapter.addData(pm)
        }
        binding.tvPrescriberName.text=MyApplication.getInstance().currDoctorICare.name
        binding.btnEdit.onClickWithoutShake { finish() }
        binding.btnSign.onClickWithoutShake { signAndSave() }
    }

    private fun signAndSave() {
        if (flag == "0") { //保存
            saveMedicine()
        } else { //签名保存
            requestPermissionAndSign()
        }
    }

    private fun saveMedicine() {
        val map = hashMapOf("orderNo" to orderNo,
                "doctorId" to local.doctorId,
                "doctorName" to MyApplication.getInstance().currDoctorICare.name,
                "flag" to flag,
                "replyId" to replyId,
                "medicineList" to medAdapter.data)
        // The same response handler serves both save paths and branches on flag.
        ApiManager.saveMedicine(BizContent(body = map)).compose(ProgressTransformer()).execute({
            if (flag == "0") {//第一次保存
                // The replyId from the server replaces the current one before signing, so the
                // uniqueId request uses the saved record.
                replyId = it["replyId"].toString()
                requestPermissionAndSign()
            } else {
                //返回处方笺详情
                ActivityUtils.finishActivity(PrescribeStepOneActivity::class.java)
                // Step one, step two and any existing detail screen are closed so that only the
                // newly opened detail screen remains.
                ActivityUtils.finishActivity(PrescribeStepTwoActivity::class.java)
                ActivityUtils.finishActivity(PrescribeDetailActivity::class.java)
                startActivity<PrescribeDetailActivity>("orderNo" to orderNo, "replyId" to it["replyId"])
                finish()
            }
        }, this)
    }

    private fun requestPermissionAndSign() {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .interceptor(PermissionInterceptor("授权通过后，可下载证书进行签名"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Signing starts only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (allGranted) {
                            sign()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        PermissionHelper.onDeny(mContext, permissions, doNotAskAgain)
                    }

                })
    }


    private fun sign() {
        // The server URL is set before every certificate call so that the SDK calls below use it.
        BJCASDK.getInstance().setServerUrl(SignConstants.ENV_TYPE)
        if (BJCASDK.getInstance().existsCert(mContext)) {
            BJCASDK.getInstance().getUserInfo(mContext, "YOUR_BJCA_CLIENT_ID") {
                val resultMap: Map<String, Any?> = Gson().fromJson(it, object : TypeToken<Map<String?, Any?>?>() {}.type)
                // A certificate is usable only when deviceFit is true and status is "0"; anything
                // else leads to a fresh download.
                if (resultMap["deviceFit"] as Boolean && "0" == resultMap["status"]) {
                    //用户在设备上存有数字证书，并可以被应用正常安全使用
                    val time1: Date = TimeUtils.string2Date(resultMap["endTime"] as String?, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
                    val time2: Date = TimeUtils.string2Date(resultMap["nowTime"] as String?, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
                    // Expired (now after endTime) leads to a download. For example, with
                    // certUpdateTipDay 30.0 the window is 30×86,400,000 = 2,592,000,000 ms, so a
                    // certificate ending 10 days after nowTime (864,000,000 ms) is updated;
                    // otherwise signing goes ahead. The Double cast matches Gson reading JSON
                    // numbers as Double.
                    if (time2.time - time1.time > 0) {
                        //证书过期
                        downloadCert()
                    } else if ((time1.time - time2.time) <= ((resultMap["certUpdateTipDay"] as Double) * 24 * 60 * 60 * 1000).toLong()) { //证书提示更新时间内
                        updateCert()
                    } else {
                        getUniqueIdAddSign()
                    }
                } else {
                    downloadCert()
                }
            }
        } else {
            //证书不存在，下载证书再次签名
            downloadCert()
        }
    }

    private fun getUniqueIdAddSign() {
        ApiManager.getUniqueId(BizContent(urlParams = hashMapOf("replyId" to replyId, "doctorId" to local.doctorId))).execute({
            // The uniqueId returned by the server is the only item handed to the SDK to sign.
            BJCASDK.getInstance().sign(mContext as Activity?, "YOUR_BJCA_CLIENT_ID", arrayListOf(it["uniqueId"])) { json1 ->
                //签名接口异步返回
                LogUtils.e(json1)
                val signResult = JSONObject(json1)
                if (signResult.getString("status") == "0") { //签名成功
                    // With flag "0" the list was already saved before signing, so only the
                    // prescription status is set to "4". On the other path saveMedicine runs now,
                    // and because flag is not "0" it opens the detail screen.
                    if (flag == "0") { //只签名
                        ApiManager.updatePrescriptionStatus(BizContent(urlParams = hashMapOf("replyId" to replyId, "status" to "4"), body = hashMapOf("remark" to "", "doctorId" to local.doctorId)))
                                .execute({
                                    //返回处方笺详情
                                    ActivityUtils.finishActivity(PrescribeStepOneActivity::class.java)
                                    ActivityUtils.finishActivity(PrescribeStepTwoActivity::class.java)
                                    // Same clean-up as after the save, but it reopens the detail
                                    // screen with the replyId kept from the first save.
                                    ActivityUtils.finishActivity(PrescribeDetailActivity::class.java)
                                    startActivity<PrescribeDetailActivity>("orderNo" to orderNo, "replyId" to replyId)
                                    finish()
                                }, this)
                    } else {
                        saveMedicine()
                    }
                } else { //签名失败
                    // The SDK's failure message is shown as a toast and the flow stops there.
                    val msg = signResult.getString("message")
                    toast(msg)
                }
            }
        }, this)
    }

    //证书更新
    private fun updateCert() {
        // After a successful update, signing continues through the normal uniqueId path; on
        // failure only the message is shown.
        BJCASDK.getInstance().certUpdate(mContext as Activity, "YOUR_BJCA_CLIENT_ID") {
            val result = JSONObject(it)
            if (result.getString("status") == "0") {
                getUniqueIdAddSign()
            } else {
                toast(result.getString("message"))
            }
        }
    }

    //证书下载
    private fun downloadCert() {
        // The certificate is requested with the current doctor's phone number. On success the flow
        // goes straight to signing instead of checking the certificate again.
        BJCASDK.getInstance().certDown(mContext as Activity, "YOUR_BJCA_CLIENT_ID", MyApplication.getInstance().currDoctorICare.phone) {
            val downloadResult = JSONObject(it)
            if (downloadResult.getString("status") == "0") {
                getUniqueIdAddSign()
            } else {
                toast(downloadResult.getString("message"))
            }
        }
    }

    private val adapter: BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>
        /**
         * A new anonymous adapter is created on each access, bound to item_detail_medicine_three.
         */
        private get() = object : BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>(R.layout.item_detail_medicine_three) {
            override fun convert(helper: BaseViewHolder, item: PrescribeMedicine) {
                // The sequence number is the 1-based layout position.
                helper.setText(R.id.tv_sequence, (helper.layoutPosition + 1).toString())
                helper.setText(R.id.tv_med_name, item.medicineName)
                // Joins route, single dose and unit, frequency, the use-medicine string, total
                // days and the day string into one line.
                helper.setText(R.id.tv_frequency, "${item.deliveryRoute}${item.singleDose}${item.doseUnit} ${item.medicationFrequency}${getString(R.string.use_medicine)}${item.totalDays}${getString(R.string.sky)}")
                helper.setText(R.id.tv_count, "${item.dosageMedicine}${getString(R.string.unit_box)}")
                val extra = item.extraDesc
                // Whether the extra-description group is shown depends only on whether extraDesc
                // has any text.
                if (extra.isNullOrEmpty()) {
                    helper.setGone(R.id.group_extra, false)
                } else {
                    helper.setGone(R.id.group_extra, true)
                    // The five leading full-width spaces indent the text within the row.
                    helper.setText(R.id.tv_extra, "　　　　　${item.extraDesc}")
                }
            }
        }
}
