/*
 * Full-screen popup that binds a DossierFilterParams object to a form, lets the user edit it, and
 * hands it to onOkClick on search. onCreate binds the layout and wires every click handler. The
 * search handler runs checks in a fixed order: first the date start/end pairs, then an all-empty
 * test. Only if all checks pass does it call the callback and then dismiss. The params object is
 * held in a var so reset can swap in a fresh instance and rebind it.
 */
package com.fenrivan.followup.view.dialog

import android.content.Context
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.DialogDossierFilterBinding
import com.fenrivan.followup.entity.DossierFilterParams
import com.fenrivan.followup.util.DialogFactory
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.toastShort
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * desc   : 档案筛选弹窗
 */
class DossierFilterDialogView(
    context: Context,
    private var dossierFilterParams: DossierFilterParams,
    private val onOkClick: (DossierFilterParams) -> Unit,
) : FullScreenPopupView(context) {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDossierFilterBinding

    /**
     * The layout is inflated by the popup base class into popupImplView, which onCreate later
     * binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dossier_filter
    }

    override fun onCreate() {
        super.onCreate()

        // Clears the content background and pads the top by the status bar height, so the form
        // starts below the status bar.
        popupContentView.setBackgroundColor(Color.TRANSPARENT)
        popupContentView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // Binds the already-inflated view. The !! throws if the layout has no data binding root.
        binding = DataBindingUtil.bind(popupImplView)!!
        binding.params = dossierFilterParams

        binding.titleBar.onLeftClick {
            dismiss()
        }
        binding.titleBar.onRightClick {
            // 重置
            dossierFilterParams = DossierFilterParams()
            // Rebinds to the new instance. The object the caller passed in is no longer referenced
            // here, so its values stay as they were.
            binding.params = dossierFilterParams
        }

        // 选择性别
        binding.tvGender.onClick {
            // Only the chosen label is stored in genderDesc, and the index argument is ignored.
            XPopup.Builder(context).asBottomList("选择性别", arrayOf("全部", "男", "女")) { _, s ->
                dossierFilterParams.genderDesc = s
            }.show()
        }

        binding.tvInCsmStart.onClick { DialogFactory.datePicker(context, binding.tvInCsmStart) }
        binding.tvInCsmEnd.onClick { DialogFactory.datePicker(context, binding.tvInCsmEnd) }
        binding.tvTreatStart.onClick { DialogFactory.datePicker(context, binding.tvTreatStart) }
        binding.tvTreatEnd.onClick { DialogFactory.datePicker(context, binding.tvTreatEnd) }
        binding.tvInHosStart.onClick { DialogFactory.datePicker(context, binding.tvInHosStart) }
        binding.tvInHosEnd.onClick { DialogFactory.datePicker(context, binding.tvInHosEnd) }
        binding.tvSurgeStart.onClick { DialogFactory.datePicker(context, binding.tvSurgeStart) }
        binding.tvSurgeEnd.onClick { DialogFactory.datePicker(context, binding.tvSurgeEnd) }
        binding.tvOutHosStart.onClick { DialogFactory.datePicker(context, binding.tvOutHosStart) }
        binding.tvOutHosEnd.onClick { DialogFactory.datePicker(context, binding.tvOutHosEnd) }
        binding.tvDeliveryStart.onClick { DialogFactory.datePicker(context, binding.tvDeliveryStart) }
        binding.tvDeliveryEnd.onClick { DialogFactory.datePicker(context, binding.tvDeliveryEnd) }
        // The due-date pickers are the only ones that pass the extra arguments null, null, true.
        binding.tvDueStart.onClick { DialogFactory.datePicker(context, binding.tvDueStart, null, null, true) }
        binding.tvDueEnd.onClick { DialogFactory.datePicker(context, binding.tvDueEnd, null, null, true) }

        // 搜索
        binding.tvSearch.onClick {

            // Logs the params before validation, so rejected searches are logged too.
            LogUtils.i(dossierFilterParams)

            /* 判断日期范围：开始时间与结束时间必须同时选择或同时不选 */
            if (onlyOneHasValue(
                    dossierFilterParams.inCsmDateStart,
                    dossierFilterParams.inCsmDateEnd
                )
            ) {
                // Each failed pair shows a toast and returns, so only the first offending pair in
                // this order is reported.
                toastShort("入组日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.treatDateStart,
                    dossierFilterParams.treatDateEnd
                )
            ) {
                toastShort("就诊日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.surgeDateStart,
                    dossierFilterParams.surgeDateEnd
                )
            ) {
                toastShort("手术日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.outHosDateStart,
                    dossierFilterParams.outHosDateEnd
                )
            ) {
                toastShort("出院日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.childbirthDateStart,
                    dossierFilterParams.childbirthDateEnd
                )
            ) {
                toastShort("分娩日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.dueDateStart,
                    dossierFilterParams.dueDateEnd
                )
            ) {
                toastShort("预产期日期必须有开始时间与结束时间")
                return@onClick
            }
            if (onlyOneHasValue(
                    dossierFilterParams.inHosDateStart,
                    dossierFilterParams.inHosDateEnd
                )
            ) {
                toastShort("入院日期必须有开始时间与结束时间")
                return@onClick
            }

            // 判断所有条件都为空
            if (dossierFilterParams.name.isNullOrEmpty() &&
                dossierFilterParams.supervisor.isNullOrEmpty() &&
                dossierFilterParams.chargeNurse.isNullOrEmpty() &&
                dossierFilterParams.bedNo.isNullOrEmpty() &&
                dossierFilterParams.gender.isNullOrEmpty() &&
                dossierFilterParams.inCsmDate.isNullOrEmpty() &&
                dossierFilterParams.treatDate.isNullOrEmpty() &&
                dossierFilterParams.inHosDate.isNullOrEmpty() &&
                dossierFilterParams.surgeDate.isNullOrEmpty() &&
                dossierFilterParams.outHosDate.isNullOrEmpty() &&
                dossierFilterParams.childbirthDate.isNullOrEmpty() &&
                dossierFilterParams.dueDate.isNullOrEmpty()
            ) {
                // Runs only after every date pair has passed. If no field is set, the search is
                // rejected.
                toastShort("至少填写或选择一个条件")
                return@onClick
            }

            // The callback runs before dismiss and receives the current instance, which may be the
            // one created by reset.
            onOkClick(dossierFilterParams)
            dismiss()
        }

        binding.tvCancel.onClick {
            // Cancel closes the popup without calling onOkClick.
            dismiss()
        }

    }

    /**
     * 判断只有其中一个字段不为空
     */
    private fun onlyOneHasValue(tvStart: String?, tvEnd: String?): Boolean {
        // Null and empty count the same. For example, ("x", null) gives false != true, which is
        // true and rejected. ("", null) gives true == true, which is false and accepted as an
        // unset range.
        val v1 = tvStart.isNullOrEmpty()
        val v2 = tvEnd.isNullOrEmpty()
        return v1 != v2
    }

}
