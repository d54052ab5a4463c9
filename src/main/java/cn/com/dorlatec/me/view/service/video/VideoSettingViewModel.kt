/*
 * Backs a doctor's video consultation settings screen. It loads the video service price and status
 * map and the doctor's record info into LiveData, saves a new price, and switches the service on
 * or off. After either write succeeds, both reads run again so observers get fresh values.
 */
package cn.com.dorlatec.me.view.service.video

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.VideoDoctorRecordInfo
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class VideoSettingViewModel : BaseViewModel() {
    /**
     * Filled by loadVideoStatus with the map that getVideoServicePrice returns; also refreshed
     * after every successful write.
     */
    val videoStatus = MutableLiveData<Map<String, String>>()
    val updateResult = MutableLiveData<Boolean>()
    val recordInfo = MutableLiveData<VideoDoctorRecordInfo>()
    var isOpenedService = false
    var serviceId: String? = null

    fun loadVideoStatus() {
        request({
            val bizContent = hashMapOf("doctorId" to local.doctorId, "advTypeId" to "3")
            internetApi.getVideoServicePrice(BizContent(null, bizContent))
        }, videoStatus::postValue, isShowDialog = true)
    }

    fun getVideoDoctorRecordInfo() {
        request({
            val bizContent = hashMapOf("doctorId" to local.doctorId, "flag" to "3")
            internetApi.getVideoDoctorRecordInfo(BizContent(null, bizContent))
        }, recordInfo::postValue, isShowDialog = true)
    }

    fun updateServiceCost(price: String) {
        // TextUtils.isEmpty catches only null or "", so a blank string such as " " still reaches
        // the request.
        if (TextUtils.isEmpty(price)) {
            toastShort(R.string.enter_money)
            return
        }
        requestNoData({
            val bizContent = hashMapOf("doctorId" to local.doctorId, "advTypeId" to "3", "price" to price)
            internetApi.saveOrUpdateVideoPrice(BizContent(bizContent))
        }, {
            // Both reloads run only on success, so the price and record info shown match the saved
            // value.
            loadVideoStatus()
            getVideoDoctorRecordInfo()
        }, withLoading = true)
    }

    // activeFlag "1" opens the service; on failure the switch is reported back to its previous state
    fun updateServiceStatus(activeFlag: String, price: String) {
        requestNoData({
            // Unlike updateServiceCost, the price here is sent without any emptiness check.
            val bizContent = hashMapOf("doctorId" to local.doctorId, "activeFlag" to activeFlag, "serviceCost" to price)
            internetApi.openOrCloseVideoService(BizContent(null, bizContent))
        }, {
            toastShort(it.msg)
            // Opening with "1" posts true; any other flag, such as "0", posts false.
            updateResult.postValue(activeFlag == "1")
            loadVideoStatus()
            getVideoDoctorRecordInfo()
        }, {
            onError(it)
            // With flag "0", a failure posts true, so the switch shows as open again.
            updateResult.postValue(activeFlag != "1")
        }, withLoading = true)
    }
}
