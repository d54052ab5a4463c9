/*
 * Loads an advance prescription's medical record from the server, lets locally cached field values
 * override it, and publishes the result through advOrderInfo. It also fetches a doctor's signature
 * map into doctorSign. saveAdvOrderHealingInfo sends whatever advOrderInfo currently holds, so a
 * record must have been loaded and edited first. A successful save closes EMREditActivity.
 */
package com.fenrivan.followup.view.prescribe

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import com.blankj.utilcode.util.ActivityUtils
import com.fenrivan.followup.api.internetApi
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError

class EMREditViewModel : BaseViewModel() {
    var defaultAvatarRes: Int = 0
    var orderNo: String = ""
    var userAvatar: String = ""
    var userInfo: String = ""
    /**
     * Keys must match the names read in getAdvOrderHealingInfo exactly. A missing key or a null
     * value becomes an empty string.
     */
    var cacheData: HashMap<String, String?> = hashMapOf()

    /**
     * 获取预开方单信息
     */
    val advOrderInfo = MutableLiveData<EMR>()
    fun getAdvOrderHealingInfo(orderNo: String) {
        request({
            internetApi.getAdvOrderHealingInfo(BizContent(hashMapOf("orderNo" to orderNo)))
        }, {
            // Any cached entry triggers overwriting all ten fields. A field absent from the cache
            // is therefore blanked rather than kept from the server.
            if (cacheData.isNotEmpty()) {
                it.allergicHistory = cacheData["AllergicHistory"] ?: ""
                it.familyMedicalHistory = cacheData["FamilyMedicalHistory"] ?: ""
                it.livingHabits = cacheData["LivingHabits"] ?: ""
                it.maritalStatus = cacheData["MaritalStatus"] ?: ""
                it.previousMedicalHistory =
                    cacheData["PreviousMedicalHistory"] ?: ""
                it.doctorAdvice = cacheData["doctorAdvice"] ?: ""
                it.chiefComplaint = cacheData["chiefComplaint"] ?: ""
                it.symptomName = cacheData["symptomName"] ?: ""
                it.doctorSignature =
                    cacheData["doctorSignature"] ?: ""
                it.signatureFlag = cacheData["signatureFlag"] ?: ""

            }
            // postValue applies on the main thread, so advOrderInfo.value updates after this
            // callback.
            advOrderInfo.postValue(it)
        }, isShowDialog = true);
    }

    val doctorSign = MutableLiveData<Map<String, String>>()
    fun getDocSignature(doctorId: String) {
        request({ internetApi.getDocSignature(BizContent(hashMapOf("doctorId" to doctorId))) }, {
            doctorSign.postValue(it)
        }, {
            onError(it)
        }, true)
    }


    fun saveAdvOrderHealingInfo() {
        request({
            // Sends the live EMR object, so edits must be written into it before calling.
            internetApi.saveAdvOrderHealingInfo(BizContent(advOrderInfo.value))
        }, {
            "保存成功".toastShort()
            ActivityUtils.finishActivity(EMREditActivity::class.java)
        }, { err ->
            onError(err)
        }, isShowDialog = true)
    }
}
