/*
 * Edits the electronic medical record of one order, taking the order number, avatar, default
 * avatar resource and user info from the launching Intent into the view model. The record is
 * reloaded on every resume, and its observer fills the layout, the signature view and two lists. A
 * second observer copies a freshly fetched signature into the loaded record. Save checks the
 * required fields and then asks the view model to save. onPause keeps a snapshot of the text
 * fields in viewModel.cacheData unless the record is archived.
 */
package com.fenrivan.followup.view.prescribe

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.ActivityEmrEditBinding
import com.fenrivan.followup.databinding.ItemEmrMedicineBinding
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import cn.com.dorlatec.base.ext.dp

class EMREditActivity : BaseVMActivity() {

    /**
     * Both adapters stay null until the first record with a non-empty prescription list arrives;
     * later emissions only replace their models.
     */
    private var rvDiagnoseAdapter: BindingAdapter? = null
    private var rvMedicalAdapter: BindingAdapter? = null

    /**
     * setContentView runs on the first access of binding, so that first access inflates the
     * layout; the lifecycle owner lets LiveData used in layout expressions refresh the views.
     */
    private val binding: ActivityEmrEditBinding by lazy {
        DataBindingUtil.setContentView<ActivityEmrEditBinding>(
            this,
            R.layout.activity_emr_edit
        ).apply {
            lifecycleOwner = this@EMREditActivity
        }
    }
    val viewModel: EMREditViewModel by viewModels()

    override fun initView() {
        // orderNo and userInfo are required, and the !! throws if either extra is missing; the
        // avatar falls back to an empty string and defaultAvatarRes falls back to 0.
        viewModel.orderNo = intent.getStringExtra("orderNo")!!
        viewModel.userAvatar = intent.getStringExtra("userAvatar") ?: ""
        viewModel.defaultAvatarRes = intent.getIntExtra("defaultAvatarRes", 0)
        viewModel.userInfo = intent.getStringExtra("userInfo")!!
        binding.tvGetSign.onDebouncedClick {
            viewModel.getDocSignature(local.doctorId)
        }
        binding.tvAddDiagnose.onDebouncedClick {
            // Diagnoses and medicines are added on the same screen with the same four extras; what
            // is added there shows up when onResume reloads the record here.
            val intent = Intent(this, PrescribeStepOneActivity::class.java)
            intent.putExtra("orderNo", viewModel.orderNo)
            intent.putExtra("userAvatar", viewModel.userAvatar)
            intent.putExtra("defaultAvatarRes", viewModel.defaultAvatarRes)
            intent.putExtra("userInfo", viewModel.userInfo)
            startActivity(intent)
        }
        binding.tvAddMedical.onDebouncedClick {
            // The click is forwarded to the diagnose button, so both buttons share one handler.
            binding.tvAddDiagnose.performClick()
        }
        // The checks run in a fixed order and stop at the first field that is null or empty,
        // showing one toast; advOrderInfo.value!! throws if the button is pressed before the
        // record has loaded.
        binding.btnSave.onDebouncedClick {
            // 检查主诉
            if (viewModel.advOrderInfo.value!!.chiefComplaint.isNullOrEmpty()) {
                toastShort("请输入主诉")
                return@onDebouncedClick
            }
            // 检查既往病史
            if (viewModel.advOrderInfo.value!!.previousMedicalHistory.isNullOrEmpty()) {
                toastShort("请输入既往病史")
                return@onDebouncedClick
            }
            // 检查过敏史
            if (viewModel.advOrderInfo.value!!.allergicHistory.isNullOrEmpty()) {
                toastShort("请输入过敏史")
                return@onDebouncedClick
            }
            // 检查家族史
            if (viewModel.advOrderInfo.value!!.familyMedicalHistory.isNullOrEmpty()) {
                toastShort("请输入家族史")
                return@onDebouncedClick
            }
            // 检查个人史
            if (viewModel.advOrderInfo.value!!.livingHabits.isNullOrEmpty()) {
                toastShort("请输入个人史")
                return@onDebouncedClick
            }
            // 检查婚育史
            if (viewModel.advOrderInfo.value!!.maritalStatus.isNullOrEmpty()) {
                toastShort("请输入婚育史")
                return@onDebouncedClick
            }
            // 检查体格检查
            if (viewModel.advOrderInfo.value!!.symptomName.isNullOrEmpty()) {
                toastShort("请输入体格检查")
                return@onDebouncedClick
            }
            // 检查医生建议
            if (viewModel.advOrderInfo.value!!.doctorAdvice.isNullOrEmpty()) {
                toastShort("请输入医生建议")
                return@onDebouncedClick
            }
            // 检查签名
            if (viewModel.advOrderInfo.value!!.doctorSignature.isNullOrEmpty()) {
                toastShort("请获取电子签名")
                return@onDebouncedClick
            }
            // 检查诊断和医嘱
            if (viewModel.advOrderInfo.value!!.prescriptionList.isNullOrEmpty()) {
                toastShort("请填写诊断和医嘱")
                return@onDebouncedClick
            }
            viewModel.saveAdvOrderHealingInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is cached before the record loads or once archivingStatus is "1".
        if (viewModel.advOrderInfo.value == null) return
        if (viewModel.advOrderInfo.value?.archivingStatus == "1") return
        // The map is cleared first so no keys left from an earlier pause remain alongside this
        // snapshot.
        viewModel.cacheData.clear()
        viewModel.cacheData.put(
            "AllergicHistory",
            viewModel.advOrderInfo.value?.allergicHistory
        )
        viewModel.cacheData.put(
            "FamilyMedicalHistory",
            viewModel.advOrderInfo.value?.familyMedicalHistory
        )
        viewModel.cacheData.put(
            "LivingHabits",
            viewModel.advOrderInfo.value?.livingHabits
        )
        viewModel.cacheData.put(
            "MaritalStatus",
            viewModel.advOrderInfo.value?.maritalStatus
        )
        viewModel.cacheData.put(
            "PreviousMedicalHistory",
            viewModel.advOrderInfo.value?.previousMedicalHistory
        )
        viewModel.cacheData.put("doctorAdvice", viewModel.advOrderInfo.value?.doctorAdvice)
        viewModel.cacheData.put(
            "chiefComplaint",
            viewModel.advOrderInfo.value?.chiefComplaint
        )
        viewModel.cacheData.put("symptomName", viewModel.advOrderInfo.value?.symptomName)
        viewModel.cacheData.put(
            "doctorSignature",
            viewModel.advOrderInfo.value?.doctorSignature
        )
        // The flag is cached with the signature so the snapshot also records whether the signature
        // is image data or plain text.
        viewModel.cacheData.put(
            "signatureFlag",
            viewModel.advOrderInfo.value?.signatureFlag
        )
    }

    override fun onResume() {
        super.onResume()
        // The record is reloaded on every resume, including the return from
        // PrescribeStepOneActivity, which brings in any new prescriptions.
        viewModel.getAdvOrderHealingInfo(intent.getStringExtra("orderNo")!!)
    }

    override fun initData() {
    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.advOrderInfo.observe(this) {
            binding.emr = it
            // A signatureFlag of "true" means doctorSignature is Base64 image bytes that are
            // decoded into a bitmap; any other flag shows it as text. These views are only ever
            // made visible here.
            if (!it.doctorSignature.isNullOrEmpty()) {
                if (it.signatureFlag == "true") {
                    binding.ivSign.visibility = View.VISIBLE
                    val decodedByte: ByteArray =
                        Base64.decode(it.doctorSignature, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
                    binding.ivSign.setImageBitmap(bitmap)
                } else {
                    binding.tvSign.visibility = View.VISIBLE
                    binding.tvSign.text = it.doctorSignature
                }
            }
            // The diagnosis and medicine sections stay hidden while there are no prescriptions.
            if (!it.prescriptionList.isNullOrEmpty()) {
                binding.lineDiagnosel.visibility = View.VISIBLE
                binding.rvDiagnose.visibility = View.VISIBLE
                binding.lineMedical.visibility = View.VISIBLE
                binding.rvMedical.visibility = View.VISIBLE
                if (rvDiagnoseAdapter == null) {
                    initDiagnoseAdapter()
                }
                if (rvMedicalAdapter == null) {
                    initMedicalAdapter()
                }
                val listDiagnosis = mutableListOf<Diagnosis>()
                val listMed = mutableListOf<Med>()
                // Every prescription's lists are flattened into one list each; for example,
                // prescriptions with 1 and 2 diagnoses give 3 diagnosis rows. The !! throws if an
                // entry's lists are null.
                it.prescriptionList!!.forEach { data ->
                    listDiagnosis.addAll(data.diagnosisList!!)
                    listMed.addAll(data.medList!!)
                }
                rvDiagnoseAdapter?.models = listDiagnosis
                rvMedicalAdapter?.models = listMed
                // For an archived record the diagnoses are joined with a full-width comma, for
                // example "A，B", and the signature block gets a 10dp bottom margin; otherwise the
                // margin is 74dp.
                if (it.archivingStatus == "1") {
                    binding.tvDiagnose.text = listDiagnosis.joinToString("，") { it.diagnostic }
                    val layoutParams = binding.clSign.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 10.dp()
                } else {
                    val layoutParams = binding.clSign.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 74.dp()
                }
            }
        }
        viewModel.doctorSign.observe(this) {
            // The result map carries the signature under "docSignature" and its type under "flag";
            // it is rendered the same way as in the record observer.
            val signString = it["docSignature"]
            if (!signString.isNullOrEmpty()) {
                if (it["flag"] == "true") {
                    binding.ivSign.visibility = View.VISIBLE

                    val decodedByte: ByteArray =
                        Base64.decode(signString, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
                    binding.ivSign.setImageBitmap(bitmap)
                } else {
                    binding.tvSign.visibility = View.VISIBLE
                    binding.tvSign.text = signString
                }
                // The signature is written into the current record so the save checks can see it.
                // Changing a field of the held object does not trigger advOrderInfo observers, and
                // the !! on the flag throws if it is absent.
                viewModel.advOrderInfo.value?.doctorSignature = signString
                viewModel.advOrderInfo.value?.signatureFlag = it["flag"]!!

            }
        }
    }

    private fun initDiagnoseAdapter() {
        rvDiagnoseAdapter = binding.rvDiagnose.setup {
            // Diagnosis rows need no onBind step; the item layout binds the model on its own.
            addType<Diagnosis>(R.layout.item_emr_diagnosis)
        }
    }


    private fun initMedicalAdapter() {
        rvMedicalAdapter = binding.rvMedical.setup {
            addType<Med>(R.layout.item_emr_medicine)
            onBind {
                val binding = getBinding<ItemEmrMedicineBinding>()
                // Statuses 1, 2, 4 and 5 map to labels; any other value leaves the text unchanged.
                when (getModel<Med>().status) {
                    "1" -> binding.tvStatus.text = "已审核"
                    "2" -> binding.tvStatus.text = "未通过"
                    "4" -> binding.tvStatus.text = "待审核"
                    "5" -> binding.tvStatus.text = "已过期"
                }
                // The divider is hidden on the last row and in archived mode; with 3 rows,
                // positions 0 and 1 show it and position 2 does not.
                binding.lineBottom.isVisible =
                    modelPosition != modelCount - 1 && viewModel.advOrderInfo.value?.archivingStatus != "1"
                // Archived rows hide the date and the extra group and show a 1-based sequence
                // number, so position 0 shows "1"; other rows show the date and show the extra
                // group only when extra_desc is non-empty.
                if (viewModel.advOrderInfo.value!!.archivingStatus == "1") {
                    binding.tvDate.visibility = View.GONE
                    binding.tvSequence.visibility = View.VISIBLE
                    binding.tvSequence.text = (modelPosition + 1).toString()
                    binding.groupExtra.visibility = View.GONE
                } else {
                    binding.tvDate.visibility = View.VISIBLE
                    binding.tvSequence.visibility = View.GONE
                    if (!getModel<Med>().extra_desc.isNullOrEmpty()) {
                        binding.groupExtra.visibility = View.VISIBLE
                    } else {
                        binding.groupExtra.visibility = View.GONE
                    }
                }
            }
        }
    }

}
