/*
 * Shows one prescription, fetched by replyId, orderNo and the logged-in doctor's id, either as a
 * rendered PDF or as a native detail layout. onCreate reads the intent extras and calls
 * getPrescriptionDetail, whose response picks showPdf or updateUI. Both paths end in
 * updateStatusViews, which first hides every status view through goneViews and then sets the
 * status labels. showPdf reuses a cached file from the app's external "pdf" directory or downloads
 * it, and loadPDF renders it, stamping page one when the prescription is void. The download
 * subscription is kept so onDestroy can cancel it.
 */
package com.fenrivan.followup.view.prescribe

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.DownloadApi
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.databinding.ActivityPrescribeDetailBinding
import com.fenrivan.followup.entity.PrescribeDetail
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.util.FileUtils
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute

import java.io.File

import rx.Subscription

import org.jetbrains.anko.dip

class PrescribeDetailActivity: BaseActivity() {
    private lateinit var binding: ActivityPrescribeDetailBinding
    private lateinit var orderNo: String
    private lateinit var replyId: String
    private lateinit var pdfUrl: String
    private var prescribeDetail: PrescribeDetail? = null
    private lateinit var medAdapter: BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>
    private var downloadSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescribeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        replyId = intent.getStringExtra("replyId") ?: "420290"
        orderNo = intent.getStringExtra("orderNo") ?: ""
        pdfUrl = intent.getStringExtra("pdfUrl") ?: ""
        getPrescriptionDetail()
    }

    override fun onDestroy() {
        // Cancelling here means a download that finishes after the screen is gone never calls
        // loadPDF on views that have been torn down.
        downloadSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun getPrescriptionDetail() {
        // Every content view starts hidden, and the response decides whether the PDF view or the
        // scroll view becomes visible.
        binding.pdfView.visibility = View.GONE
        binding.nestedScrollView.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        val bizContet = BizContent(hashMapOf("replyId" to replyId, "orderNo" to orderNo, "doctorId" to local.doctorId))
        // 用rxjava2的方式发送请求
        ApiManager.getPrescription(bizContet)
                .compose(ProgressTransformer())
                .execute({
                    prescribeDetail = it
                    // The PDF path runs only when both the intent's pdfUrl and the response's
                    // pdfUrl are non-empty. The intent value acts only as a switch, and the
                    // download always uses the response's URL.
                    if (pdfUrl.isEmpty() || it.pdfUrl.isEmpty()) {
                        updateUI(it)
                    } else {
                        showPdf(it)
                    }
                }, this@PrescribeDetailActivity)
    }
    // 显示pdf文件
    private fun showPdf(pd: PrescribeDetail) {
        binding.tvPrescribeStatusOutSide.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.VISIBLE

        // The cache name is the last path segment of the URL, so "a/b/rx.pdf" maps to
        // ".../pdf/rx.pdf". Two URLs that end in the same file name share one cached file.
        val path = mContext.getExternalFilesDir("pdf")!!.absolutePath + File.separator + pd.pdfUrl.split("/").last()
        val file = File(path)

        when {
            // 本地已有文件，不再进行网络请求
            file.exists() -> loadPDF(file, pd)
            else -> downloadSubscription = DownloadApi.ins.downloadFile(pd.pdfUrl, path)
                    .subscribe({
                        // The subscriber receives a boolean and renders only on true. The error
                        // handler deletes the file at the path, so a partial download is not taken
                        // as cached on the next visit.
                        if(it) {
                            loadPDF(File(path), pd)
                        }
                    }) { FileUtils.delFile(path) }
        }
        updateStatusViews(pd)
        // updateStatusViews hides the outer label through goneViews, so it has to be shown again
        // after that call on the PDF path. On the updateUI path it stays hidden.
        binding.tvPrescribeStatusOutSide.visibility = View.VISIBLE
    }
    // 处方状态变化
    private fun updateStatusViews(pd: PrescribeDetail) {
        goneViews()
        // The inner label is shown first, so a status code that no branch matches leaves it
        // visible with whatever text it already has.
        binding.tvPrescribeStatusInside.visibility = View.VISIBLE
        when {
            // 状态4时不显示内部状态
            pd.prescribeStatus == "4" -> binding.tvPrescribeStatusInside.visibility = View.GONE
            pd.prescribeStatus == "1" -> {
                binding.tvPrescribeStatusInside.text = "处方已审核"
                binding.tvPrescribeStatusOutSide.text = "处方已审核"
            }
            pd.prescribeStatus == "2" -> {
                binding.tvRefuseReason.visibility = View.VISIBLE
                binding.tvPrescribeStatusInside.text = "处方审核未通过"
                binding.tvPrescribeStatusOutSide.text = "处方审核未通过"
                binding.tvRefuseReason.text = getString(R.string.reason) + pd.remark
            }
            pd.prescribeStatus == "3" -> {
                binding.tvPrescribeStatusInside.text = "处方已作废"
                binding.tvPrescribeStatusOutSide.text = "处方已作废"
            }
            pd.prescribeStatus == "5" -> {
                binding.tvPrescribeStatusInside.text = "处方已过期"
                binding.tvPrescribeStatusOutSide.text = "处方已过期"
            }
        }
        // The bought state wins over any status text set above. For status 4 only the text
        // changes, because the inner label stays hidden.
        pd.takeIf { it.buyStatus }?.apply {
            binding.tvPrescribeStatusInside.text = "已购买"
            binding.tvPrescribeStatusOutSide.text = "已购买"
        }
    }
    // 设置所有状态view不可见
    private fun goneViews() {
        binding.tvPrescribeStatusInside.visibility = View.GONE
        binding.tvRefuseReason.visibility = View.GONE
        binding.tvPrescribeStatusOutSide.visibility = View.GONE
    }
    // 显示详情视图
    private fun updateUI(pd: PrescribeDetail) {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.tvName.text = pd.userName
        binding.tvGender.text = pd.userGender
        binding.tvAge.text = pd.userAge
        binding.tvDepartment.text = pd.depart
        binding.tvPrescribeDate.text = pd.prescriptionDate
        binding.tvPrescribeNumber.text = "处方单号：${pd.rxCode}"
        // 诊断
        var diagnoseStr = ""
        for((index, d) in pd.diagnosisList.withIndex()) {
            // Each diagnosis is prefixed with a newline and its 1-based number.
            diagnoseStr += "\n${index + 1}.${d["diagnostic"]}"
        }
        // Removes the leading newline, so ["A","B"] becomes "1.A\n2.B". An empty list leaves an
        // empty string.
        diagnoseStr = diagnoseStr.replaceFirst("\n", "")
        binding.tvMultiResult.text = diagnoseStr

        // A new adapter is built on every call, so rows are never appended to an earlier list.
        medAdapter = getAdapter()
        binding.recyclerView.adapter = medAdapter
        medAdapter.addData(pd.medList)
        binding.tvPrescriberName.text = pd.doctorName
        // 审核人不为空
        pd.checkerName?.takeIf { it.isNotEmpty() }?.apply {
            binding.llExaminerName.visibility = View.VISIBLE
            binding.tvExaminerName.text = pd.checkerName
        }
        // 几个药品中只要有一个有备注就显示
        var extraStr = ""
        for (medicine in pd.medList) {
            medicine.extraDesc?.takeIf { it.isNotEmpty() }?.apply {
                // Each non-empty note is prefixed with "。", so notes "x" and "y" give "。x。y".
                extraStr += "。" + medicine.extraDesc
            }
        }
        // Stripping the first "。" turns "。x。y" into "x。y". Visibility checks the unstripped
        // string, which is non-empty only if at least one medicine has a note.
        binding.tvExtra.text = extraStr.replaceFirst("。", "")
        binding.llExtraDesc.visibility = if(extraStr.isEmpty()) View.GONE else View.VISIBLE

        updateStatusViews(pd)
    }
    // 使用pdf文件显示处方
    private fun loadPDF(file: File, pd: PrescribeDetail) {
        // Only status "3" gets an overlay image. -1 marks "no stamp", so no bitmap is decoded.
        val drawId = when (pd.prescribeStatus) {
            "3" -> R.drawable.ic_prescribe_invalid
            else -> -1
        }
        val bitmap = if(drawId == -1) {
            null
        } else {
            BitmapFactory.decodeResource(resources, drawId)
        }
        binding.pdfView.fromFile(file)
                .pageFitPolicy(FitPolicy.WIDTH)
                .enableSwipe(false)
                .enableDoubletap(false)
                .enableAnnotationRendering(true)
                .onDraw { canvas, _, _, page ->
                    bitmap?.takeIf { page == 0 }?.apply {
                        // The stamp goes in the top-right corner of the first page, inset by 10dp.
                        // With a 1080px view, a 300px bitmap and 10dp equal to 30px, it is drawn
                        // at x=750, y=30.
                        canvas.drawBitmap(this, (binding.pdfView.width - width - dip(10)).toFloat(), dip(10).toFloat(), null)
                    }
                }
                .load()
        // The PDF view is shown and the progress text hidden right after load() is called, whether
        // the file came from the cache or from a download.
        binding.pdfView.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.GONE
    }
    // 药物信息列表适配器
    private fun getAdapter(): BaseQuickAdapter<PrescribeMedicine, BaseViewHolder> {

        return object : BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>(R.layout.item_detail_medicine) {
            override fun convert(helper: BaseViewHolder, item: PrescribeMedicine) {
                // The row number comes from the adapter position, so it is 1-based and follows
                // list order.
                helper.setText(R.id.tv_sequence, (helper.layoutPosition + 1).toString())
                helper.setText(R.id.tv_med_name, item.medicineName)
                // Shows the box count with a prefix and suffix, so a dosageMedicine of 2 displays
                // as "x2盒".
                helper.setText(R.id.tv_count, "x" + item.dosageMedicine + "盒")
                helper.setText(R.id.tv_spec, item.specs)
                helper.setText(R.id.tv_usage_way, item.deliveryRoute)
                helper.setText(R.id.tv_usage_frequency, item.medicationFrequency)
                // The single dose and its unit are joined with no separator, for example "0.5" and
                // "g" give "0.5g".
                helper.setText(R.id.tv_usage_dosage, item.singleDose + item.doseUnit)
            }
        }
    }

}
