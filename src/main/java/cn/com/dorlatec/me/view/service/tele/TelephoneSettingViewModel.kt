/*
 * Fetches a doctor's voice service and sends requests to open or close, save or edit, and delete
 * it, keyed by the locally stored doctor id. Each change request, on success, shows the server's
 * message as a toast and then calls loadTelephoneService, so telephoneService ends up holding the
 * server's state after the change. Only open/close also posts to updateResult. Failures in every
 * request go to onError.
 */
package cn.com.dorlatec.me.view.service.tele

import androidx.lifecycle.MutableLiveData

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.TelephoneService

import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class TelephoneSettingViewModel : BaseViewModel() {
    // 是否开通语音服务
    var isOpenedService = false

    // 音频视频服务id
    var serviceId: String? = null

    // 音频视频服务信息
    val telephoneService = MutableLiveData<TelephoneService>()

    // 更新结果
    val updateResult = MutableLiveData<Boolean>()

    /**
     * 加载语音问诊服务
     */
    fun loadTelephoneService() {
        request({
            internetApi.getTelephoneService(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId
                    )
                )
            )
        }, {
            // postValue lets the result be posted from outside the main thread. Observers see only
            // the latest value if several arrive before delivery.
            telephoneService.postValue(it)
        }, {
            onError(it)
        }, true)
    }

    /**
     * 开通或关闭语音问诊服务
     */
    fun openOrCloseTelephoneService(status: String) {
        requestNoData({
            internetApi.openOrCloseTelephoneService(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId,
                        "status" to status
                    )
                )
            )
        }, {
            toastShort(it.msg)
            // 更新状态
            updateResult.postValue(status == "1")
            // 重新加载最新数据
            loadTelephoneService()
        }, {
            onError(it)
        }, true)
    }

    /**
     * 新增或者编辑语音问诊服务
     */
    fun saveOrUpdateTelephoneService(
        serviceId: String?, callTime: String, fee: String, desc: String, isOnlySF: String
    ) {
        requestNoData({
            internetApi.saveOrUpdateTelephoneService(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId,
                        "serviceId" to serviceId,
                        "cost" to fee,
                        "limitValue" to callTime,
                        "serviceDesc" to desc,
                        "isCsm" to isOnlySF,
                        "typeId" to "2"
                    )
                )
            )
        }, {
            toastShort(it.msg)
            // 重新加载最新数据
            loadTelephoneService()
        }, {
            onError(it)
        }, true)
    }

    /**
     * 删除语音问诊服务
     */
    fun deleteTelephoneService(serviceId: String) {
        requestNoData({
            internetApi.deleteTelephoneService(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to local.doctorId,
                        "serviceId" to serviceId,
                        "typeId" to "2",
                        "status" to "0",
                    )
                )
            )
        }, {
            toastShort(it.msg)
            // 重新加载最新数据
            loadTelephoneService()
        }, {
            onError(it)
        }, true)
    }
}
