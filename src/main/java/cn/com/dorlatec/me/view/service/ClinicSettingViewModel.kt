/*
 * Loads and changes the doctor's kaiYao service settings through internetApi and publishes the
 * results as LiveData. getKaiYaoStatus fetches the status map for local.doctorId into
 * kaiYaoStatus, and openService and updateServiceCost call it again on success so observers see
 * fresh data. serviceId starts null and must be set by the caller before updateServiceStatus or
 * updateServiceCost, since both send it as is. updateResult carries the switch state the screen
 * should show after a status change or a failed open.
 */
package cn.com.dorlatec.me.view.service

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class ClinicSettingViewModel : BaseViewModel() {

    val kaiYaoStatus = MutableLiveData<Map<String, String>>()
    var serviceId: String? = null

    val updateResult = MutableLiveData<Boolean>()

    var isOpenedService = false

    fun getKaiYaoStatus() {
        request({
            val map = hashMapOf<String, String>()
            map["doctorId"] = local.doctorId
            internetApi.getKaiYaoServiceInfo(BizContent(params = map))
        }, {
            kaiYaoStatus.postValue(it)
        }, isShowDialog = true)
    }

    fun updateServiceStatus(activeFlag: String) {
        requestNoData({
            val map = hashMapOf<String, String?>()
            map["serviceId"] = serviceId
            map["activeFlag"] = activeFlag
            internetApi.updatePhotoTextServiceActiveFlag(BizContent(params = map))
        }, {
            toastShort(it.msg)
            // On success the posted value is the requested state: true only when activeFlag was
            // "1".
            updateResult.postValue(activeFlag == "1")
        }, {
            onError(it)
            // On failure the opposite is posted so a toggle can snap back; for example, a failed
            // request with "1" posts false.
            updateResult.postValue(activeFlag != "1")
        }, true)
    }

    fun openService(price: String) {
        requestNoData({
            val map = hashMapOf<String, String>()
            map["doctorId"] = local.doctorId
            map["serviceCost"] = price
            internetApi.openKaiYaoService(BizContent(params = map))
        }, {
            toastShort(it.msg)
            getKaiYaoStatus()
        }, {
            onError(it)
            // A failed open posts false, letting the screen reset its switch.
            updateResult.postValue(false)
        }, withLoading = true)
    }

    fun updateServiceCost(price: String) {
        // An empty price is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(price)) {
            toastShort(R.string.enter_money)
            return
        }
        requestNoData({
            val map = hashMapOf<String, String?>()
            map["serviceId"] = serviceId
            map["serviceCost"] = price
            internetApi.updatePhotoTextServiceCost(BizContent(params = map))
        }, {
            toastShort(it.msg)
            getKaiYaoStatus()
        }, withLoading = true)
    }
}
