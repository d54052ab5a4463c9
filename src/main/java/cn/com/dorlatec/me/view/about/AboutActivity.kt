/*
 * Shows the app version and opens UserAgreementActivity from two rows. Each row passes a "from"
 * extra of "userAgreement" or "privacy", which decides the page that screen loads. The binding is
 * lazy, so the layout is set the first time initView touches it.
 */
package cn.com.dorlatec.me.view.about

import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityAboutBinding

import com.blankj.utilcode.util.AppUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick

import org.jetbrains.anko.startActivity

class AboutActivity : BaseVMActivity() {
    val binding: ActivityAboutBinding by lazy {
        DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about)
            .apply {
                // Lets bound LiveData in the layout follow this activity's lifecycle.
                lifecycleOwner = this@AboutActivity
            }
    }

    override fun initView() {
        binding.tvVersionName.text = AppUtils.getAppVersionName()
        binding.llAgreement.onDebouncedClick {
            startActivity<UserAgreementActivity>("from" to "userAgreement")
        }
        binding.llPrivacy.onDebouncedClick {
            startActivity<UserAgreementActivity>("from" to "privacy")
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
