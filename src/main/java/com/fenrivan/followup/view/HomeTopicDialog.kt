/*
 * Shows a top-aligned filter dialog with three two-column grids: topics, dossier statuses and
 * doctors, each with its own "check all" box. The host must call setAdapterData only after the
 * view exists, since that method writes to the binding set up in onCreateView. Confirming collects
 * the checked items from all three adapters and sends them with the local doctor and team ids
 * through ApiManager.saveDoctorStatus. When that request completes, the callback is invoked and
 * the dialog closes. setTopOffset must run before onStart, which places the window.
 */
package com.fenrivan.followup.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.common.CommonCallback
import com.fenrivan.followup.databinding.DialogHomeTopicBinding
import com.fenrivan.followup.entity.DossierCondition
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.onClickWithoutShake
import com.fenrivan.library.network.execute

/**
 * 首页图表列表分类
 */

class HomeTopicDialog : BaseDialogFragment() {

    private lateinit var binding: DialogHomeTopicBinding

    private var mCallback: CommonCallback<String?>? = null

    /**
     * Written into the window's y in onStart on every start; if setTopOffset was never called, -1
     * is applied unchanged.
     */
    private var mTopOffset = -1  //dialog距离顶部的距离

    /**
     * Each section has its own adapter instance, so checked state stays separate per section.
     */
    private val mTitleAdapter: HomeTopicAdapter = HomeTopicAdapter()
    private val mDossierTypeAdapter: HomeTopicAdapter = HomeTopicAdapter()
    private val mDoctorAdapter: HomeTopicAdapter = HomeTopicAdapter()

    /**
     * The callback fires only from the save request's completion block and always receives null.
     */
    fun setOnOkClickListener(callback: CommonCallback<String?>) {
        mCallback = callback
    }

    override fun isTransparent(): Boolean {
        return true
    }

    override fun getWidthPercent(): Float {
        return 0.96F
    }

    override fun getHeightPercent(): Float {
        return 0.86F
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_home_topic
    }

    fun setTopOffset(topOffset: Int) {
        this.mTopOffset = topOffset
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the window content is installed, so this
        // runs before super.onCreateView inflates the layout.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding is bound to the view the base class inflates, so super must return a
        // non-null view.
        binding = DialogHomeTopicBinding.bind(view!!)
        return view
    }

    /**
     * All three section headers show the same allNum. The create button appears only when
     * showAddButtonOrNot equals "1"; any other value, including null, hides it. An empty or null
     * list hides its whole section.
     */
    fun setAdapterData(data:DossierCondition){
        binding.tvDossierNumTitle.text = data.allNum
        binding.tvDossierNumType.text = data.allNum
        binding.tvDossierNumDoctor.text = data.allNum
        if (data.showAddButtonOrNot=="1"){
            binding.tvCreateGroup.visibility = View.VISIBLE
        } else {
            binding.tvCreateGroup.visibility = View.GONE
        }
        if (data.topicList.isNullOrEmpty()) {
            binding.clTitle.visibility = View.GONE
        } else {
            binding.clTitle.visibility = View.VISIBLE
            mTitleAdapter.setNewData(data.topicList)
        }
        if (data.csmStatusList.isNullOrEmpty()) {
            binding.clDossierType.visibility = View.GONE
        } else {
            binding.clDossierType.visibility = View.VISIBLE
            mDossierTypeAdapter.setNewData(data.csmStatusList)
        }
        if (data.docList.isNullOrEmpty()) {
            binding.clDoctorName.visibility = View.GONE
        } else {
            binding.clDoctorName.visibility = View.VISIBLE
            mDoctorAdapter.setNewData(data.docList)
        }
        // Only when all three lists are empty does the no-data text show. The window height is
        // then switched to WRAP_CONTENT so the dialog shrinks instead of keeping its 0.86 height
        // share.
        if (data.topicList.isNullOrEmpty()&& data.docList.isNullOrEmpty()&&data.csmStatusList.isNullOrEmpty()){
            binding.tvNoData.visibility = View.VISIBLE
            val lp = dialog?.window?.attributes
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.apply {
                attributes = lp
            }
        } else {
            binding.tvNoData.visibility = View.GONE
        }
    }

    override fun bindView(view: View) {
        binding.tvCreateGroup.setOnClickListener {
            AllSpecialDlg(activity) { }.show()
        }
        binding.rvTitle.layoutManager = GridLayoutManager(activity, 2)
        binding.rvTitle.adapter = mTitleAdapter
        //全部
        mTitleAdapter.cbCheckAll = binding.cbCheckAllTitle
        // Passes the box's state after the click, so a checked box selects every item and an
        // unchecked one clears them.
        binding.cbCheckAllTitle.setOnClickListener {
            mTitleAdapter.onCheckAllClicked(binding.cbCheckAllTitle.isChecked)
        }

        binding.rvDossierType.layoutManager = GridLayoutManager(activity, 2)
        binding.rvDossierType.adapter = mDossierTypeAdapter
        //全部
        mDossierTypeAdapter.cbCheckAll = binding.cbCheckAllDossierType
        binding.cbCheckAllDossierType.setOnClickListener {
            mDossierTypeAdapter.onCheckAllClicked(binding.cbCheckAllDossierType.isChecked)
        }

        binding.rvDoctorName.layoutManager = GridLayoutManager(activity, 2)
        binding.rvDoctorName.adapter = mDoctorAdapter
        //全部
        mDoctorAdapter.cbCheckAll = binding.cbCheckAllDoctorName
        binding.cbCheckAllDoctorName.setOnClickListener {
            mDoctorAdapter.onCheckAllClicked(binding.cbCheckAllDoctorName.isChecked)
        }
        //取消 确定
        binding.tvCancel.onClick { dismiss() }
        binding.tvOk.onClickWithoutShake {
            saveCondition()
        }
    }

    // 保存筛选条件
    private fun saveCondition() {
        val topic = mTitleAdapter.getCheckedData()
        val doctor = mDoctorAdapter.getCheckedData()
        val dossierType = mDossierTypeAdapter.getCheckedData()
        // The statuses read from csmStatusList are sent under the key "csmList", next to the
        // doctor and team ids from local.
        ApiManager.saveDoctorStatus(
            BizContent(
                body = hashMapOf(
                    Pair("topicList", topic),
                    Pair("docList", doctor),
                    Pair("csmList", dossierType),
                    Pair("doctorId", local.doctorId),
                    Pair("teamId", local.teamId)
                )
            )
        )
            .compose(ProgressTransformer())
            .execute {
                // Dismissing happens only inside this completion block, so the dialog stays open
                // until the request reports back.
                mCallback?.onCallback(null)
                dismiss()
            }
    }

    override fun onStart() {
        super.onStart()
        // With getGravity returning Gravity.TOP, y is measured from the top of the screen. The
        // attributes are assigned back so the window picks up the changed offset.
        val mLayoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        mLayoutParams?.y = mTopOffset
        dialog?.window?.attributes = mLayoutParams
    }


}
