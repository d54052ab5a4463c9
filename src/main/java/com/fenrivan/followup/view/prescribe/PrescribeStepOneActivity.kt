/*
 * Collects diagnoses for an order, saves them, then sends the doctor either to medicine search or
 * straight to prescription step two. Diagnosis boxes sit in llDiagnoses as DiagnoseView children
 * ahead of two trailing children that are not boxes, so loops stop at childCount - 3 and new boxes
 * go in at childCount - 2. A box's index in that layout is also its request code for
 * SearchDiagnoseActivity, and onActivityResult writes the returned text into the child at that
 * index. On start, the order's saved diagnoses are loaded, adding boxes when there are more than
 * two.
 */
package com.fenrivan.followup.view.prescribe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.ActivityPrescribeStepOneBinding
import com.fenrivan.followup.widget.DiagnoseView
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.ImageLoader
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class PrescribeStepOneActivity : BaseActivity() {
    private lateinit var binding: ActivityPrescribeStepOneBinding
    private lateinit var orderNo: String
    private lateinit var userInfo: String
    private lateinit var userAvatar: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescribeStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // orderNo keys both the diagnosis lookup and the save, and userInfo is forwarded to the
        // next screen as well as shown here.
        orderNo = intent.getStringExtra("orderNo")
        userInfo = intent.getStringExtra("userInfo")
        userAvatar = intent.getStringExtra("userAvatar")
        // Falls back to 0 when the caller passes no default avatar resource.
        val defaultAvatarRes = intent.getIntExtra("defaultAvatarRes", 0)
        ImageLoader.loadImage(binding.ivAvatar, userAvatar, defaultImageRes = defaultAvatarRes)
        binding.tvUserInfo.text = userInfo

        binding.tvAddDiagnose.onClick {
            addDiagnose()
        }

        binding.btnGo.onClickWithoutShake {
            saveDiagnosis()
        }

        binding.dvOne.setOnClickListener {
            // Request code 0 is dvOne's child index, which is how onActivityResult finds the box
            // to fill; dvTwo below uses 1 for the same reason.
            startActivityForResult<SearchDiagnoseActivity>(0,
                    "sequence" to binding.dvOne.sequenceText)
        }
        binding.dvTwo.setOnClickListener {
            startActivityForResult<SearchDiagnoseActivity>(1,
                    "sequence" to binding.dvTwo.sequenceText)
        }


        //用于展示已有诊断
        ApiManager.getDiagnosis(BizContent(urlParams = hashMapOf("orderNo" to orderNo)))
                .compose(ProgressTransformer())
                .execute(onNext = {
                    if (it.isNotEmpty()) {
                        //如果获取到的诊断结果比两个默认诊断框还多就需要再添加诊断框
                        val moreCount = it.size - (binding.llDiagnoses.childCount - 2)
                        // With 4 saved diagnoses and only the 2 default boxes (4 children),
                        // moreCount is 4 - 2 = 2, so two boxes are added before filling.
                        if (moreCount > 0) {
                            for (i in 0 until moreCount) {
                                addDiagnoseView()
                            }
                        }
                        //填充诊断结果
                        it.forEachIndexed { index, map ->
                            val diagnoseView = binding.llDiagnoses.getChildAt(index) as DiagnoseView
                            // The nth saved diagnosis fills the nth box, relying on the boxes
                            // added above.
                            diagnoseView.valueText = map["diagnostic"]
                        }
                    }
                }, onBizError = {}, context = this)
    }

    /**
     * 处理完诊断后开方
     * 需要先判断返回的药品列表是否为空
     * 为空说明服务器暂无药品，需要先去选择药品
     * 不为空说明服务器已有药品，可以直接跳转到第二步
     */
    private fun saveDiagnosis() {
        //第一个诊断是必填项
        val diagnoseOne = (binding.llDiagnoses.getChildAt(0) as DiagnoseView).valueText
        // Checked before any network call, so nothing is sent without a first diagnosis.
        if (diagnoseOne.isEmpty()) {
            toast(this, getString(R.string.toast_perfect_information))
            return
        }

        //获取诊断结果
        val diagList = ArrayList<String>()
        // Visits only the diagnosis boxes; with 6 children that is indices 0 to 3.
        for (i in 0..(binding.llDiagnoses.childCount - 3)) {
            val diagnoseView = binding.llDiagnoses.getChildAt(i) as DiagnoseView
            if (diagnoseView.valueText.isNotEmpty()) {
                diagList += diagnoseView.valueText
            }
            // Boxes from index 2 on were added on purpose and must be filled; an empty second box
            // is simply left out of diagList.
            if (i > 1 && diagnoseView.valueText.isNullOrEmpty()) {//只有第一和第二个框可以为空
                toast(this, getString(R.string.toast_input_diagnose))
                return
            }
        }
        val bodyParams = hashMapOf(
                "orderNo" to orderNo,
                "diagnosisList" to diagList,
                "doctorId" to local.doctorId,
                "doctorName" to MyApplication.getInstance().currDoctorICare.name
        )

        // Filled inside flatMap before onNext runs, so both target screens get the id from the
        // save response.
        var replyId = ""
        ApiManager.saveDiagnosis(BizContent(body = bodyParams))
                .compose(ProgressTransformer())
                .flatMap {
                    // The save response must contain replyId; the !! throws if it is missing.
                    replyId = it["replyId"]!!
                    ApiManager.getMedicineList(BizContent(urlParams = hashMapOf("orderNo" to orderNo)))
                }
                .execute(onNext = {
                    if (it.isNullOrEmpty()) {
                        //暂无药品 需要先选择药品
                        startActivity<SearchMedicineActivity>(
                                "orderNo" to orderNo,
                                "from" to "one",
                                "diagnosisList" to diagList,
                                "userInfo" to userInfo,
                                "replyId" to replyId,
                                "flag" to "1"
                        )
                    } else {//已有药品，直接进入第二步
                        // The medicine list travels to step two as a JSON string extra.
                        val medicineInfo = Gson().toJson(it)
                        startActivity<PrescribeStepTwoActivity>(
                                "orderNo" to orderNo,
                                "medicineInfo" to medicineInfo,
                                "from" to "one",
                                "diagnosisList" to diagList,
                                "userInfo" to userInfo,
                                "replyId" to replyId,
                                "flag" to "1"
                        )
                    }
                }, context = this)
    }

    private fun addDiagnose() {
        if (canAddView()) {
            addDiagnoseView()
        }
    }

    private fun addDiagnoseView() {
        val newView = DiagnoseView(mContext)
        // Numbered from the child count before insertion, so with 4 children the new box reads "3"
        // and lands at index 2.
        newView.sequenceText = "${binding.llDiagnoses.childCount - 1}"
        newView.setHint(getString(R.string.hint_click_result))
        newView.setOnClickListener {
            // The request code is read from sequenceText at click time, so after renumbering it
            // still equals the box's current index.
            startActivityForResult<SearchDiagnoseActivity>(newView.sequenceText.toInt() - 1,
                    "sequence" to newView.sequenceText)
        }
        newView.setIvDeleteVisible()
        newView.setOnDeleteClickListener {
            // Once this box is removed, any later boxes move up one index.
            binding.llDiagnoses.removeView(newView)
            //诊断总数等于4 说明现在只有两个默认诊断框 无需重新排序
            if (binding.llDiagnoses.childCount == 4) return@setOnDeleteClickListener
            //重新设置后续诊断框的序号
            for (i in 2..(binding.llDiagnoses.childCount - 3)) {
                val dv = binding.llDiagnoses.getChildAt(i) as DiagnoseView
                dv.sequenceText = "${i + 1}"
            }
            // A slot has been freed, so adding is offered again.
            if (binding.tvAddDiagnose.visibility != View.VISIBLE) binding.tvAddDiagnose.visibility = View.VISIBLE
        }
        binding.llDiagnoses.addView(newView, binding.llDiagnoses.childCount - 2)
        // Eight children means six boxes, and the add button is hidden at that point.
        if (binding.llDiagnoses.childCount == 8) binding.tvAddDiagnose.visibility = View.GONE
    }

    /**
     * 判断是否可以添加新的诊断view
     * 只有前面的诊断view都是非空状态才能添加
     */
    private fun canAddView(): Boolean {
        // A new box is allowed only when every existing box has a value, so an empty box never
        // sits before a new one.
        for (i in 0..(binding.llDiagnoses.childCount - 3)) {
            val diagnoseView = binding.llDiagnoses.getChildAt(i) as DiagnoseView
            if (diagnoseView.valueText.isEmpty()) return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search leaves the box unchanged.
        if (resultCode != Activity.RESULT_OK) return
        val diagnose = data!!.getStringExtra("diagnose")
        // The request code is the child index of the box that started the search.
        val diagnoseView = binding.llDiagnoses.getChildAt(requestCode) as DiagnoseView
        diagnoseView.valueText = diagnose
    }
}
