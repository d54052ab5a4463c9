/*
 * Runs the second step of a prescription flow: a list of medicines that must each get a usage with
 * a total number of days before the flow moves on. Rows come from a JSON extra or, when that is
 * absent, from a server fetch by order number that falls back to a fetch by reply id. Rows are
 * edited in place through ModifyMedicineDialog, removed, or added from SearchMedicineActivity. The
 * add entry is hidden whenever the list reaches five rows. The confirm button sends the list as
 * JSON, with the extras it received, to PrescribeStepThreeActivity.
 */
package com.fenrivan.followup.view.prescribe

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.databinding.ActivityPrescribeStepTwoBinding
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.widget.MedTipDialog
import com.fenrivan.followup.widget.ModifyMedicineDialog
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivityForResult

class PrescribeStepTwoActivity : BaseActivity() {

    private lateinit var orderNo: String

    private lateinit var replyId: String

    private lateinit var flag: String

    private lateinit var userInfo: String

    private lateinit var diagnosisList: ArrayList<String>

    private lateinit var binding: ActivityPrescribeStepTwoBinding

    private lateinit var medAdapter: BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescribeStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only medicineInfo is optional. A missing orderNo, replyId, userInfo or diagnosisList
        // throws NullPointerException through the non-null assertions, and flag falls back to "1".
        val str = intent.getStringExtra("medicineInfo")
        orderNo = intent.getStringExtra("orderNo")!!
        replyId = intent.getStringExtra("replyId")!!
        userInfo = intent.getStringExtra("userInfo")!!
        flag = intent.getStringExtra("flag") ?: "1"
        diagnosisList = intent.getStringArrayListExtra("diagnosisList")!!
        medAdapter = getAdapter()
        binding.recyclerView.adapter = medAdapter
        if (str != null) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // PrescribeMedicine objects instead of maps.
            val list = Gson().fromJson<List<PrescribeMedicine>>(str, object : TypeToken<List<PrescribeMedicine>>() {}.type)
            medAdapter.addData(list)
            // The limit of five is repeated after each fetch, after a search result and on delete.
            // Changing the limit means changing every one of these checks.
            if (medAdapter.data.size >= 5) binding.tvAddMedicine.visibility = View.GONE
            LogUtils.e(Gson().toJson(list))
            if (intent.getStringExtra("from") == "one") MedTipDialog().show(this as AppCompatActivity)
        } else {
            val urlParams = hashMapOf<String, String>()
            urlParams["orderNo"] = orderNo
            val call = ApiManager.getMedicineList(BizContent(urlParams = urlParams)).compose(ProgressTransformer())
            // The first lambda handles success and the second handles errors. An empty list and a
            // failed call both fall back to getMedicineListByReply. The tip dialog shows only for
            // a non-empty list from this call.
            call.execute({ list ->
                if (list.isNotEmpty()) {
                    medAdapter.addData(list)
                    if (medAdapter.data.size >= 5) binding.tvAddMedicine.visibility = View.GONE
                    MedTipDialog().show(this as AppCompatActivity)
                } else {
                    getMedicineListByReply()
                }
            }, {
                getMedicineListByReply()
            }, this)

        }
        binding.tvAddMedicine.onClick {
            startActivityForResult<SearchMedicineActivity>(0, "from" to "two")
        }
        binding.btnGo.onClickWithoutShake {
            if (medAdapter.data.size == 0) {
                toast(getString(R.string.toast_add_medicine))
                return@onClickWithoutShake
            }
            var valid = true
            // return@forEach only skips to the next element and does not stop the loop. The
            // outcome is the same, because valid is only ever set to false.
            medAdapter.data.forEach {
                if (it.totalDays.isNullOrEmpty()) {
                    valid = false
                    return@forEach
                }
            }
            if (!valid){
                toast(getString(R.string.toast_use_type_count))
                return@onClickWithoutShake
            }
            // The list is sent as JSON built from the adapter's current objects, so edits made
            // through modifyMedicine are included.
            AnkoInternals.internalStartActivity(
                this,
                PrescribeStepThreeActivity::class.java,
                arrayOf(
                    "orderNo" to orderNo,
                    "medicineInfo" to Gson().toJson(medAdapter.data),
                    "diagnosisList" to diagnosisList,
                    "userInfo" to userInfo,
                    "replyId" to replyId,
                    "flag" to flag
                )
            )
        }
    }

    /**
     * Unlike the fetch by order number, this call has no progress transformer and no error lambda.
     * Rows are appended to whatever the adapter already holds.
     */
    private fun getMedicineListByReply() {
        val urlParams = hashMapOf<String, String>()
        urlParams["replyId"] = replyId
        ApiManager.getMedicineListByReply(BizContent(urlParams = urlParams))
            .execute({
                medAdapter.addData(it)
                if (medAdapter.data.size >= 5) binding.tvAddMedicine.visibility = View.GONE
            }, this)
    }

    private fun getAdapter() =
        object : BaseQuickAdapter<PrescribeMedicine, BaseViewHolder>(R.layout.item_view_medicine) {
            override fun convert(helper: BaseViewHolder, item: PrescribeMedicine) {
                helper.setText(R.id.tv_med_name, item.medicineName)
                // A row without totalDays shows a prompt in blue, and tapping the prompt opens the
                // editor. Otherwise the line joins route, dose, unit, frequency and days, for
                // example route, 2, unit, frequency, then 7 with the day string.
                if (item.totalDays.isNullOrEmpty()) {
                    helper.setText(
                        R.id.tv_frequency,
                        getString(R.string.toast_use_type_count)
                    )
                    helper.setTextColor(R.id.tv_frequency, Color.parseColor("#3573BB"))
                    // The position is read at click time, so it stays correct after rows above
                    // this one have been removed.
                    helper.getView<View>(R.id.tv_frequency).onClick {
                        modifyMedicine(helper.layoutPosition, item)
                    }
                    helper.setText(
                        R.id.tv_count, "${item.dosageMedicine}${getString(R.string.unit_box)}"
                    )
                } else {
                    helper.setText(
                        R.id.tv_frequency,
                        "${item.deliveryRoute}${item.singleDose}${item.doseUnit} ${item.medicationFrequency} ${getString(
                            R.string.use_medicine
                        )}${item.totalDays}${getString(R.string.sky)}"
                    )
                    helper.setTextColor(R.id.tv_frequency, Color.parseColor("#4A4A4A"))
                    // Views are recycled, so the listener set in the other branch must be cleared.
                    // Otherwise a complete row could keep a click bound to an earlier item.
                    helper.getView<View>(R.id.tv_frequency).setOnClickListener(null)
                    helper.setText(
                        R.id.tv_count, "${item.dosageMedicine}${getString(R.string.unit_box)}"
                    )
                }
                if (item.extraDesc.isNullOrEmpty()) {
                    helper.setGone(R.id.group_extra, false)
                } else {
                    helper.setGone(R.id.group_extra, true)
                    helper.setText(R.id.tv_extra, "　　　　　${item.extraDesc}")
                }
                helper.getView<View>(R.id.iv_delete).onClick {
                    // The add entry appears again only once a delete drops the list below five.
                    remove(helper.layoutPosition)
                    if (data.size < 5) binding.tvAddMedicine.visibility = View.VISIBLE
                }
                helper.setGone(R.id.tv_edit, !item.totalDays.isNullOrEmpty())
                helper.getView<View>(R.id.tv_edit).onClick {
                    modifyMedicine(helper.layoutPosition, item)
                }

            }
        }

    private fun modifyMedicine(position: Int, item: PrescribeMedicine) {
        // The variable is declared before the dialog is built so the callback can reach it and
        // dismiss it.
        var dialog: ModifyMedicineDialog? = null
        dialog = ModifyMedicineDialog(
            item,
            object : CommonCallback<HashMap<String, String>> {
                override fun onCallback(t: HashMap<String, String>) {
                    dialog?.dismiss()
                    // The returned map is round-tripped through JSON so its string keys map onto
                    // PrescribeMedicine fields by name. Keys that match no field are dropped.
                    val str = Gson().toJson(t)
                    val obj = Gson().fromJson<PrescribeMedicine>(
                        str,
                        object : TypeToken<PrescribeMedicine>() {}.type
                    )
                    // Fields are copied into the existing item instead of replacing it, so the
                    // adapter's object and fields the dialog does not return, such as medicineId,
                    // stay as they were.
                    item.singleDose = obj.singleDose
                    item.doseUnit = obj.doseUnit
                    item.medicationFrequency = obj.medicationFrequency
                    item.rateId = obj.rateId
                    item.deliveryRoute = obj.deliveryRoute
                    item.totalDays = obj.totalDays
                    item.dosageMedicine = obj.dosageMedicine
                    item.extraDesc = obj.extraDesc
                    // The position captured at the tap is refreshed. If rows are removed while the
                    // dialog is open, it can point at a different row.
                    medAdapter.notifyItemChanged(position)
                }
            })
        dialog.show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. data is asserted non-null, so an OK result without an
        // intent throws.
        if (resultCode != RESULT_OK) return
        val str = data!!.getStringExtra("medicineInfo")
        val obj = Gson().fromJson<PrescribeMedicine>(str, object : TypeToken<PrescribeMedicine>() {}.type)
        var index = -1
        // A row with the same medicineId as the result is replaced. Because the new row is
        // appended, the medicine moves to the end: with [A, B, C] and a result for B, the list
        // becomes [A, C, B].
        medAdapter.data.forEachIndexed { i, medicine ->
            if (medicine.medicineId == obj.medicineId) {
                index = i
            }
        }
        if (index != -1) medAdapter.remove(index)
        medAdapter.addData(obj)
        // A replacement leaves the size unchanged. Only a genuinely new medicine can reach five
        // and hide the add entry.
        if (medAdapter.data.size >= 5) binding.tvAddMedicine.visibility = View.GONE
    }
}
