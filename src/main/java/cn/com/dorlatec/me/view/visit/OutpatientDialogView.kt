package cn.com.dorlatec.me.view.visit

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.com.dorlatec.me.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * The outpatient type picker shown under the type field of the slot editor. The night clinic is
 * offered only when hasNightClinic is true (each day's third slot); picking a type hands its name
 * to onTypeClick and closes the list.
 */
@SuppressLint("ViewConstructor")
class OutpatientDialogView(
    context: Context,
    private val hasNightClinic: Boolean,
    private val onTypeClick: (String) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_outpatient

    override fun onCreate() {
        super.onCreate()
        val types = mutableListOf(
            R.string.general_outpatient, R.string.expert_clinic, R.string.special_needs_clinic,
            R.string.specialist_clinic, R.string.consultation_center
        )
        if (hasNightClinic) types.add(R.string.night_consultation)
        types.add(R.string.other_clinics)
        val names = types.map { context.getString(it) }
        val list = popupImplView as ListView
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ ->
            onTypeClick(names[position])
            dismiss()
        }
    }
}
