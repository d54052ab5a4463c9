/*
 * Shows one consultation notice in full, using view binding. The binding is inflated and set as
 * the content view before loadData runs, so updateUI can write to it. loadData requests the notice
 * by the "id" intent extra and shows progress while it waits. On success, updateUI copies nine
 * fields of the returned notice into text views.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle

import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.ActivityConsultationNoticeDetailBinding
import com.fenrivan.followup.entity.ConsultationNotice
import com.fenrivan.followup.util.ConvertUtils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.network.execute

class ConsultationNoticeDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityConsultationNoticeDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsultationNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadData()
    }

    private fun loadData() {
        execute(
            ApiManager.getConsultationNoticeDetail(
                BizContent(
                    urlParams = hashMapOf(
                        "id" to intent.getStringExtra("id")
                    )
                )
            ).compose(ProgressTransformer()), {
                // Only the success callback is supplied here, so any handling of errors is left to
                // execute.
                updateUI(it)
            }, this
        )
    }

    private fun updateUI(cn: ConsultationNotice.ConsultationNoticePage) {
        binding.apply {
            tvTip.text = cn.content
            tvName.text = cn.patientName
            // Gender is shown through ConvertUtils, as in the list screen, rather than as the raw
            // value.
            tvGender.text = ConvertUtils.convertGender(mContext, cn.gender)
            tvAge.text = cn.age
            tvSender.text = cn.sender
            tvMainDoctor.text = cn.mainDoc
            tvTime.text = cn.sendTime
            tvLicenseNumber.text = cn.regNo
            tvMainDiagnosis.text = cn.diagnosis
        }
    }
}
