/*
 * Shows one medical order received as the "medicalOrder" Parcelable extra through data binding,
 * titled with its item description or a fixed fallback. The title bar's left button and the system
 * back press both set RESULT_OK before closing, so the screen that started it sees OK on either
 * path.
 */
package cn.com.dorlatec.dossier.view.course

import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.base.base.DataBindingActivity
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.databinding.ActivityMedicalOrderDetailBinding
import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode

/**
 * 医嘱详情
 */
class MedicalOrderDetailActivity : DataBindingActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMedicalOrderDetailBinding>(this, R.layout.activity_medical_order_detail)
            .apply {
                lifecycleOwner = this@MedicalOrderDetailActivity
            }
    }

    override fun initView() {
        val medicalOrder = intent.getParcelableExtra<MedicalOrderChildNode>("medicalOrder")
        binding.medicalOrder = medicalOrder
        // The !! throws if the extra is missing; a null itemDesc falls back to the default title.
        binding.titleBar.setTitleText(medicalOrder!!.itemDesc?:"医嘱详情")
        binding.titleBar.onLeftClick {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed so the result is in place when the activity finishes.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun initData() {
    }

    override fun initObserver() {
    }


}
