/*
 * Screen that shows the service-management layout through data binding and passes its view model
 * to observeLoading when observers are set up.
 */
package cn.com.dorlatec.me.view.service

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityServiceManageBinding
import com.fenrivan.library.base.BaseVMActivity

//服务管理
class ServiceManageActivity : BaseVMActivity() {

    /**
     * Lazy, so the layout is set as the content view only when initView first touches binding.
     * Setting lifecycleOwner lets bound LiveData follow this activity's lifecycle.
     */
    private val binding: ActivityServiceManageBinding by lazy {
        DataBindingUtil.setContentView<ActivityServiceManageBinding>(
            this,
            R.layout.activity_service_manage
        ).apply { lifecycleOwner = this@ServiceManageActivity }
    }

    private val viewModel: ServiceManageViewModel by viewModels()

    override fun initView() {
        binding.executePendingBindings()

    }

    override fun initData() {

    }

    override fun initObserver() {
        observeLoading(viewModel)
    }
}
