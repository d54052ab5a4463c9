/*
 * Shows an editable list of prescribed medicines, parsed from the JSON string in the
 * "medicineInfo" extra, and submits it as a prescription. The adapter from getAdapter draws each
 * PrescribeMedicine. modifyMedicine edits items in place through ModifyMedicineDialog, and
 * onActivityResult adds or replaces items picked in SearchMedicineActivity; both change
 * medAdapter's data and then refresh it. The save button sends only when the list is non-empty and
 * every item has totalDays. The add link is hidden when an add brings the list to exactly five and
 * shown again when a delete leaves fewer than five.
 */
package com.fenrivan.followup.view.expert

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.databinding.ActivityMedRecommendListBinding
import com.fenrivan.followup.entity.MedRecommendationMessage
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.RxBusNew
import com.fenrivan.followup.view.prescribe.SearchMedicineActivity
import com.fenrivan.followup.widget.ModifyMedicineDialog
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.startActivityForResult

class MedRecommendListActivity : BaseActivity() {
    lateinit var binding: ActivityMedRecommendListBinding
    lateinit var medAdapter: BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedRecommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val medInfo = intent.getStringExtra("medicineInfo")
        medAdapter = getAdapter()
        binding.recyclerView.adapter = medAdapter
        // The TypeToken keeps the generic element type, so each JSON element becomes a
        // PrescribeMedicine rather than a generic map.
        val pm = Gson().fromJson<List<PrescribeMedicine>>(medInfo, object : TypeToken<List<PrescribeMedicine>>() {}.type)
        medAdapter.addData(pm)
        LogUtils.e(Gson().toJson(pm))
        binding.tvAddMedicine.onClick {
            // The extras carry "from" = "four". The picked medicine comes back in
            // onActivityResult, which does not check the request code.
            startActivityForResult<SearchMedicineActivity>(
                0, "from" to "four"
            )
        }
        binding.btnGo.onClickWithoutShake {
            // The checks stop at the first failure: first an empty list, then the first item
            // without totalDays, which is an item whose dosing was never filled in.
            if (medAdapter.data.size == 0) {
                toast(getString(R.string.toast_add_medicine))
                return@onClickWithoutShake
            }
            for (item in medAdapter.data) {
                if (item.totalDays.isNullOrEmpty()) {
                    toast(getString(R.string.toast_use_type_count))
                    return@onClickWithoutShake
                }
            }
            savePrescription(medAdapter.data)
        }
    }

    /**
     * The request body pairs the doctor id with the adapter's list as it stands. The success
     * handler reads "prescriptionId" from the response as a String.
     */
    private fun savePrescription(data: MutableList<PrescribeMedicine>) {
        Rx1Service.instance.savePrescription(
            hashMapOf("docId" to local.doctorId, "medicineList" to data)
        ).subscribe({
            RxBusNew.getInstance().post(MedRecommendationMessage(it["prescriptionId"] as String))
            // Finishing these two screens before this one means Back does not return to them after
            // a successful save.
            ActivityUtils.finishActivity(MedRecommendHistoryActivity::class.java)
            ActivityUtils.finishActivity(MedRecommendationsActivity::class.java)
            finish()
        }, {
            // On failure the screen says so and stays open with its data.
            toast(getString(R.string.add_prescription_save_failed))
        })
    }

    private fun getAdapter() = object : BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>(R.layout.item_view_medicine) {
        override fun convert(helper: BaseViewHolder, item: PrescribeMedicine) {
            helper.setText(R.id.tv_med_name, item.medicineName)
            val totalDays = item.totalDays
            // An item without totalDays shows a blue prompt instead of its dosing, and tapping the
            // prompt opens the edit dialog. tv_edit is hidden in this case (see the setGone call
            // below).
            if (totalDays.isNullOrEmpty()) {
                helper.setText(R.id.tv_frequency, getString(R.string.toast_use_type_count))
                helper.setTextColor(R.id.tv_frequency, Color.parseColor("#3573BB"))
                helper.getView<View>(R.id.tv_frequency).onClick {
                    modifyMedicine(helper.layoutPosition, item)
                }
                helper.setText(R.id.tv_count, "${item.dosageMedicine}${getString(R.string.unit_box)}")
            } else {
                helper.setText(
                    R.id.tv_frequency, "${item.deliveryRoute}" +
                            "${item.singleDose}${item.doseUnit} " +
                            "${item.medicationFrequency} ${getString(R.string.use_medicine)}${item.totalDays}${getString(R.string.sky)}"
                )
                helper.setTextColor(R.id.tv_frequency, Color.parseColor("#4A4A4A"))
                // Rows are recycled, so the listener is cleared here. Otherwise a row that once
                // showed an incomplete item would still open the dialog.
                helper.getView<View>(R.id.tv_frequency).setOnClickListener(null)
                helper.setText(R.id.tv_count, "${item.dosageMedicine}${getString(R.string.unit_box)}")
            }

            val extraDesc = item.extraDesc
            if (extraDesc.isNullOrEmpty()) {
                helper.setGone(R.id.group_extra, false)
            } else {
                helper.setGone(R.id.group_extra, true)
                // The leading full-width spaces indent the extra text.
                helper.setText(R.id.tv_extra, "　　　　　${item.extraDesc}")
            }
            helper.getView<View>(R.id.iv_delete).onClick {
                // layoutPosition is read when the tap happens, not when the row is bound, so
                // earlier deletes do not make this remove the wrong row.
                remove(helper.layoutPosition)
                // data.size is already one smaller here. For example, going from 5 to 4 shows the
                // add link again.
                if (data.size < 5) {
                    binding.tvAddMedicine.visibility = View.VISIBLE
                }
            }
            helper.setGone(R.id.tv_edit, !totalDays.isNullOrEmpty())
            helper.getView<View>(R.id.tv_edit).onClick {
                modifyMedicine(helper.layoutPosition, item)
            }
        }

    }

    private fun modifyMedicine(position: Int, item: PrescribeMedicine) {
        // The variable is declared before the dialog is built so the callback can dismiss the same
        // dialog.
        var dialog: ModifyMedicineDialog? = null
        dialog = ModifyMedicineDialog(
            item,
            object : CommonCallback<HashMap<String, String>> {
                override fun onCallback(t: HashMap<String, String>) {
                    dialog?.dismiss()
                    // The dialog's string map is turned into JSON and back to reuse Gson's field
                    // mapping. Only the dosing fields are copied onto the existing item, so its
                    // identity and name stay the same.
                    val order = Gson().fromJson<PrescribeMedicine>(
                        Gson().toJson(t),
                        object : TypeToken<PrescribeMedicine>() {}.type
                    )
                    item.singleDose = order.singleDose
                    item.doseUnit = order.doseUnit
                    item.medicationFrequency = order.medicationFrequency
                    item.rateId = order.rateId
                    item.deliveryRoute = order.deliveryRoute
                    item.totalDays = order.totalDays
                    item.dosageMedicine = order.dosageMedicine
                    item.extraDesc = order.extraDesc
                    // position was captured when the dialog opened. If rows move while the dialog
                    // is open, a different row gets refreshed.
                    medAdapter.notifyItemChanged(position)
                }

            })
        dialog!!.show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val stringExtra = data!!.getStringExtra("medicineInfo")

        val order = Gson().fromJson<PrescribeMedicine>(
            stringExtra,
            object : TypeToken<PrescribeMedicine>() {}.type
        )
        // The last item with a matching medicineId is removed and the new one is appended. For
        // example, [A,B,C] with B picked again becomes [A,C,B].
        var removeId = -1
        medAdapter.data.forEachIndexed { index, it ->
            if (it.medicineId == order.medicineId) {
                removeId = index
            }
        }
        if (removeId != -1) {
            medAdapter.remove(removeId)
        }
        medAdapter.addData(order)
        // This checks for exactly five, so the link is hidden only when an add reaches that count.
        if (medAdapter.data.size == 5) {
            binding.tvAddMedicine.visibility = View.GONE
        }
    }
}
