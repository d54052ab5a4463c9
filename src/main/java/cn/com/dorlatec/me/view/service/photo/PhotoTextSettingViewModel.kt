/*
 * Drives the doctor's photo-text service settings: it fetches the service status, opens the
 * service with a price, changes the price and switches the service on or off. Results reach
 * observers through the two LiveData fields. Each successful open or price change fetches the
 * status again, so ptStatus refreshes. serviceId must be set before the two update calls, because
 * they send it as the service key.
 */
package cn.com.dorlatec.me.view.service.photo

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

class PhotoTextSettingViewModel : BaseViewModel() {

    var isOpenedService: Boolean = false
    /**
     * Assigned only from outside this class; updateServiceCost and updateServiceStatus send it as
     * the serviceId parameter.
     */
    var serviceId: String? = null

    /**
     * Holds the raw status map from getPhotoTextStatus, posted again after each successful open or
     * price update.
     */
    val ptStatus = MutableLiveData<Map<String, String>>()
    val updateResult = MutableLiveData<Boolean>()

    fun getPhotoTextStatus() {
        request({
            internetApi.getPhotoTextStatus(
                BizContent(
                    params = hashMapOf("doctorId" to local.doctorId)
                )
            )
        }, {
           ptStatus.postValue(it)
        }, autoError = true)
    }

    fun openService(price: String) {
        requestNoData({
            internetApi.openPhotoTextService(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId,
                        "serviceCost" to price
                    )
                )
            )
        }, {
            toastShort(it.msg)
            getPhotoTextStatus()
        }, autoError = true)
    }

    fun updateServiceCost(price: String) {
        // An empty price stops here with a toast and sends no request.
        if (TextUtils.isEmpty(price)) {
            toastShort(R.string.enter_money)
            return
        }
        requestNoData({
            internetApi.updatePhotoTextServiceCost(
                BizContent(
                    params = hashMapOf(
                        "serviceId" to serviceId,
                        "serviceCost" to price
                    )
                )
            )
        }, {
            toastShort(it.msg)
            getPhotoTextStatus()
        }, autoError = true)
    }

    fun updateServiceStatus(activeFlag: String) {
        requestNoData({
            internetApi.updatePhotoTextServiceActiveFlag(
                BizContent(
                    params = hashMapOf(
                        "serviceId" to serviceId,
                        "activeFlag" to activeFlag
                    )
                )
            )
        }, {
            toastShort(it.msg)
            // Posts true when activeFlag is "1" and false for any other value, such as "0".
            updateResult.postValue("1" == activeFlag)
        }, {
            // On failure, report the switch back to its previous state
            onError(it)
            // This is the inverse of the success case, so a failed "1" request posts false.
            updateResult.postValue("1" != activeFlag)
        }, autoError = true)
    }
}
