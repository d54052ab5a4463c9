/*
 * Bottom dialog for setting how a prescribed medicine is taken: single dose and unit, frequency,
 * route, days, box count and a note. It opens either from a bare id, name and specs, or from an
 * existing PrescribeMedicine whose values prefill the fields. bindView wires the inputs and loads
 * the frequency choices from the server. On confirm it validates the numbers, asks the server for
 * the medicine's stock, and passes a map with snake_case keys to the callback only when the count
 * fits that stock. The unit, frequency and route pickers are MedOptionDialog popups placed under
 * their field by getOffset.
 */
package com.fenrivan.followup.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.entity.PrescribeMedicine
import com.fenrivan.followup.util.DialogFactory
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.network.execute

import org.jetbrains.anko.dip

import me.shaohui.bottomdialog.BaseBottomDialog

/**
 * medId is null when the medicine constructor is used; the stock lookup then takes
 * medicine.medicineId instead, so one of the two must be set.
 */
class ModifyMedicineDialog(private val medId: String?, private val medName: String, private val medSpecs: String, val callback: CommonCallback<HashMap<String, String>>) : BaseBottomDialog() {

    /**
     * Stays null until the rate list arrives, and is rebuilt on every tap of the frequency field
     * after that.
     */
    private var frequencyDialog: MedOptionDialog? = null
    /**
     * Set only by the secondary constructor; when it is non-null, its name and specs replace
     * medName and medSpecs in both the header and the result map.
     */
    private var medicine: PrescribeMedicine? = null

    /**
     * Passes null and empty strings to the primary constructor, so everything shown comes from
     * medicine.
     */
    constructor(medicine: PrescribeMedicine, callback: CommonCallback<HashMap<String, String>>):this(null, "", "", callback) {
        this.medicine = medicine
    }

    /** The framework's constructor when it recreates the dialog: the medicine and callback are gone then. */
    constructor():this(null, "", "", object : CommonCallback<HashMap<String, String>> {
        override fun onCallback(result: HashMap<String, String>) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog (saved state given) has no medicine to change, so it closes.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_modify_medicine
    }

    override fun bindView(v: View) {

        val tvMedName: TextView = v.findViewById(R.id.tvMedName)
        val tvMedSpec: TextView = v.findViewById(R.id.tvMedSpec)
        val etUsage: EditText = v.findViewById(R.id.etUsage)
        val tvUsageUnit: TextView = v.findViewById(R.id.tvUsageUnit)
        val etMedDays: EditText = v.findViewById(R.id.etMedDays)
        val etMedCount: EditText = v.findViewById(R.id.etMedCount)
        val tvFrequency: TextView = v.findViewById(R.id.tvFrequency)
        val tvWay: TextView = v.findViewById(R.id.tvWay)
        val etExtra: TextView = v.findViewById(R.id.etExtra)
        // Keeps the dose a plain decimal with at most two fraction digits. Each setText here fires
        // this watcher again, which then sees the corrected text.
        etUsage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "1.234" that is 5 - 1 - 1 = 3, so the
                    // text is cut to its first 4 characters, "1.23", and the cursor moves to the
                    // end.
                    if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                        val newS = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1)
                        etUsage.setText(newS)
                        etUsage.setSelection(newS.length)
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only when the field
                // holds just a point; "." becomes "0." with the cursor placed after it.
                val start = s.toString().trim().substring(0)
                if (start== ".") {
                    etUsage.setText("0" + s)
                    etUsage.setSelection(2)
                }

                // A leading zero may only be followed by a point: "05" collapses back to "0",
                // while "0.5" passes.
                if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        etUsage.setText(s!!.subSequence(0, 1))
                        etUsage.setSelection(1)
                        return
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Without a medicine, only the name and specs are shown and every input keeps its layout
        // default. With one, each non-empty stored value prefills its field. The frequency tag
        // carries rateId, so it reaches the result unchanged if the user never picks again.
        if (medicine == null) {
            tvMedName.text = medName;
            tvMedSpec.text = getString(R.string.specifications) + medSpecs
        } else {
            tvMedName.text = medicine!!.medicineName;
            tvMedSpec.text = getString(R.string.specifications) + medicine!!.specs
            if (!medicine!!.singleDose.isNullOrEmpty())
                etUsage.setText(medicine!!.singleDose)
            if (!medicine!!.doseUnit.isNullOrEmpty())
                tvUsageUnit.text = medicine!!.doseUnit
            if (!medicine!!.medicationFrequency.isNullOrEmpty()) {
                tvFrequency.text = medicine!!.medicationFrequency
                tvFrequency.tag = medicine!!.rateId
            }
            if (!medicine!!.deliveryRoute.isNullOrEmpty())
                tvWay.text = medicine!!.deliveryRoute
            if (!medicine!!.totalDays.isNullOrEmpty())
                etMedDays.setText(medicine!!.totalDays)
            if (!medicine!!.dosageMedicine.isNullOrEmpty())
                etMedCount.setText(medicine!!.dosageMedicine)
            // Unlike the fields above, extraDesc is assigned even when it is null or empty.
            etExtra.text = medicine!!.extraDesc
        }

        // Checks run in the order dose, days, count; the first failure shows its toast and stops.
        // Days and count are each rejected when empty or above 365.
        v.findViewById<View>(R.id.btnGo).onClick {
            val usage = etUsage.text.toString()
            if (usage.isEmpty()) {
                toast(getString(R.string.toast_single_dose))
                return@onClick
            }
            val count = etMedCount.text.toString()
            val days = etMedDays.text.toString()
            if (days.isEmpty()) {
                toast(getString(R.string.toast_med_days))
                return@onClick
            } else if (days.toInt() > 365) {
                toast(getString(R.string.toast_max_365_days))
                return@onClick
            }
            if (count.isEmpty()) {
                toast(getString(R.string.toast_med_count))
                return@onClick
            } else if (count.toInt() > 365) {
                toast(getString(R.string.toast_max_365_boxes))
                return@onClick
            }

            //先根据库存判断库存是否够
            ApiManager.getStockById(BizContent(urlParams = hashMapOf(Pair("id", medId ?: medicine!!.medicineId)))).compose(ProgressTransformer()).execute { it ->
                if (isAdded && activity != null)
                    // The box count is compared with the "stock" entry of the reply. For example,
                    // count 3 against stock 2 shows the out-of-stock alert with 2 filled in,
                    // instead of calling back.
                    if (count.toInt() <= it["stock"]!!)
                        // rate_id falls back to a fixed value when the frequency field never got a
                        // tag from either the medicine or the rate list. This block does not
                        // dismiss the dialog itself.
                        callback.onCallback(hashMapOf(Pair("single_dose", usage),
                                Pair("total_days", days),
                                Pair("dosage_medicine", count),
                                Pair("extra_desc", etExtra.text.toString()),
                                Pair("delivery_route", tvWay.text.toString()),
                                Pair("medication_frequency", tvFrequency.text.toString()),
                                Pair("rate_id", tvFrequency.tag?.toString()?:"14"),
                                Pair("specs", medicine?.specs ?: medSpecs),
                                Pair("medicine_name", medicine?.medicineName ?: medName),
                                Pair("dose_unit", tvUsageUnit.text.toString())))
                    else
                        DialogFactory.alert(requireContext(), "", String.format(getString(R.string.toast_out_of_stock), it["stock"]), getString(R.string.ok), null, null, null)
            }
        }
        v.findViewById<View>(R.id.ivClose).onClick { dismiss() }
        tvUsageUnit.onClick {
            // Unit choices are fixed string resources. Picking one only changes the shown unit
            // text, and that text is what goes into dose_unit.
            val list = arrayListOf(MedOption(getString(R.string.tablet_time)),
                    MedOption(getString(R.string.grain_time)),
                    MedOption(getString(R.string.pill_time)),
                    MedOption(getString(R.string.bag_time)),
                    MedOption(getString(R.string.drops_time)),
                    MedOption(getString(R.string.spray_time)),
                    MedOption(getString(R.string.plaster_time)),
                    MedOption(getString(R.string.zhi_time)),
                    MedOption(getString(R.string.g_time)),
                    MedOption(getString(R.string.mg_time)),
                    MedOption(getString(R.string.ug_time)),
                    MedOption(getString(R.string.ml_time)))

            MedOptionDialog(tvUsageUnit.text.toString(), list, requireActivity().dip(256)).apply {
                onItemClick {
                    tvUsageUnit.text = list[it].text
                }
                // Anchors the popup just under the unit field.
                setOffset(this@ModifyMedicineDialog.getOffset(tvUsageUnit))
                show(this@ModifyMedicineDialog.childFragmentManager, "")
            }
        }

        // Frequencies come from the server as maps with "name" and "id". The frequency field
        // becomes tappable only after this reply arrives.
        ApiManager.getDrugRate(BizContent()).execute {
            //判断activity没被销毁
            if (isAdded && activity != null) {
                // A frequency prefilled from the medicine is kept; otherwise the first server
                // entry becomes the default, along with its id.
                if (tvFrequency.trimmedText.isEmpty()) {
                    tvFrequency.text = it[0]["name"]
                    tvFrequency.tag = it[0]["id"]
                }
                val list = ArrayList<MedOption>();
                it.forEach { list.add(MedOption(it.getValue("name"))) }
                frequencyDialog = MedOptionDialog(tvFrequency.text.toString(), list, requireActivity().dip(256))
                tvFrequency.onClick {
                    frequencyDialog = MedOptionDialog(tvFrequency.text.toString(), list, requireActivity().dip(256))
                    frequencyDialog!!.apply {
                        onItemClick { index ->
                            tvFrequency.text = list[index].text
                            // The option list was built in reply order, so the picked index also
                            // indexes the reply to fetch the matching id.
                            tvFrequency.tag = it[index]["id"]
                        }
                        setOffset(this@ModifyMedicineDialog.getOffset(tvFrequency))
                        show(this@ModifyMedicineDialog.childFragmentManager, "")
                    }
                }
            }
        }
        tvWay.onClick {
            // Route choices are fixed string resources, and the chosen text goes into
            // delivery_route as is.
            val list = arrayListOf(MedOption(getString(R.string.oral)),
                    MedOption(getString(R.string.sublingual)),
                    MedOption(getString(R.string.external_application)),
                    MedOption(getString(R.string.external_use)),
                    MedOption(getString(R.string.inhalation)),
                    MedOption(getString(R.string.cavitary)),
                    MedOption(getString(R.string.injection)))
            MedOptionDialog(tvWay.text.toString(), list).apply {
                onItemClick {
                    tvWay.text = list[it].text
                }
                setOffset(this@ModifyMedicineDialog.getOffset(tvWay))
                show(this@ModifyMedicineDialog)
            }
        }

    }

    /**
     * Returns the screen point just below the view's bottom edge, shifted so that a 128dp span
     * sits centered under the view. For example, a view at x=100 that is 300px wide, at density 2:
     * 100 + (300 - 256) / 2 = 122.
     */
    private fun getOffset(view: View): IntArray {
        val offset = IntArray(2)
        view.getLocationOnScreen(offset)
        offset[1] += view.height
        offset[0] += (view.width - requireActivity().dip(128)) / 2
        return offset
    }

}
