/*
 * View model that requests the service-management config for the locally stored doctor id. Both
 * callbacks passed to request are empty.
 */
package cn.com.dorlatec.me.view.service

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.api.internetApi
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local

class ServiceManageViewModel : BaseViewModel() {

    fun getServiceManageConfig() {
        request({
            internetApi.getServiceManagerConfig(
                BizContent(context = hashMapOf("doctorId" to local.doctorId))
            )
        }, {

        }, {

        }, true)

    }
}
