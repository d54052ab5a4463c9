/*
 * Sends the scheduling form's parameters to the server to create or update a doctor record; on
 * success it toasts the server's message and closes AddSchedulingActivity, while failures go to
 * the shared onError handler.
 */
package cn.com.dorlatec.me.view.service.video

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.me.api.internetApi
import com.blankj.utilcode.util.ActivityUtils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class AddSchedulingViewModel : BaseViewModel() {

    fun saveOrUpdateDoctorRecord(params: HashMap<String, Any>) {
        requestNoData({
            // The params map goes into BizContent unchanged, so the caller must supply every key
            // the request needs.
            internetApi.saveOrUpdateDoctorRecord(BizContent(params))
        }, {
            toastShort(it.msg)
            ActivityUtils.finishActivity(AddSchedulingActivity::class.java)
        }, errorBlock =
        {
            onError(it)
        }, withLoading = true)
    }
}
