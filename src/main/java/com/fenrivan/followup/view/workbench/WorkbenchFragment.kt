package com.fenrivan.followup.view.workbench

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.databinding.FragmentWorkbenchBinding
import com.fenrivan.followup.entity.WorkbenchConfig
import com.fenrivan.followup.view.AuditContractActivity
import com.fenrivan.followup.view.FormFillActivity
import com.fenrivan.followup.view.MainActivity
import com.fenrivan.followup.view.MassLogActivity
import com.fenrivan.followup.view.SurgicalListActivity
import com.fenrivan.followup.view.statistics.CompletionFinishActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseFragment
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute

/**
 * The workbench tab of the main screen. Four groups of entries, as getDocStagingInfo answers for
 * the doctor and the current team: the message row (msgList, with unread counts), the hospital's
 * functions (hosList), the daily ones (dailyList) and the queries (queryList, hidden when empty).
 * The unread counts (getNumForNotRead, keyed by entry code) are loaded each time the tab shows
 * and whenever the team changes; the sum of those of the entries shown is the main screen's badge on this tab. The gear opens [WorkbenchConfigActivity]; MainActivity hands its
 * result back to [updateUI] or, when cancelled, to [loadWorkbenchConfig].
 */
class WorkbenchFragment : BaseFragment() {

    private lateinit var binding: FragmentWorkbenchBinding
    private val msgAdapter = WorkbenchMsgAdapter()
    private val hosAdapter = WorkbenchVerticalAdapter(true)
    private val dailyAdapter = WorkbenchVerticalAdapter(true)
    private val queryAdapter = WorkbenchHorizontalAdapter()

    /** Unread counts by entry code, from the last getNumForNotRead answer. */
    private var notReadNums: Map<String, Int> = emptyMap()

    override fun getLayoutResId(): Int = R.layout.fragment_workbench

    override fun initData(view: View) {
        binding = FragmentWorkbenchBinding.bind(view)
        binding.rvOne.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOne.adapter = msgAdapter
        binding.rvTwo.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvTwo.adapter = hosAdapter
        binding.rvThree.layoutManager = GridLayoutManager(mContext, 4)
        binding.rvThree.adapter = dailyAdapter
        binding.rvFour.layoutManager = LinearLayoutManager(mContext)
        binding.rvFour.adapter = queryAdapter
        for (adapter in listOf<BaseQuickAdapter<WorkbenchConfig, *>>(msgAdapter, hosAdapter, dailyAdapter, queryAdapter)) {
            adapter.setOnItemClickListener { a, _, position -> open(a.data[position] as WorkbenchConfig) }
        }
        binding.ivConfig.setOnClickListener {
            // Started from the activity, so MainActivity.onActivityResult gets the new layout.
            requireActivity().startActivityForResult(
                Intent(mContext, WorkbenchConfigActivity::class.java), MainActivity.REQUEST_CODE_WORKBENCH)
        }
    }

    override fun lazyLoad() {
        loadWorkbenchConfig()
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) loadMsgConfig()
    }

    /** The team whose entries were last loaded: the team changes call [loadMsgConfig], which then loads the new team's. */
    private var loadedTeamId: String? = null

    /** Loads which entries the workbench shows for the doctor in the current team. */
    fun loadWorkbenchConfig() {
        loadedTeamId = local.teamId
        val bizContent = BizContent(urlParams = hashMapOf("doctorId" to local.doctorId, "teamId" to local.teamId))
        ApiManager.getWorkbenchFunctions(bizContent).execute({ updateUI(it) }, this)
    }

    /** Loads the unread counts of the entries (for the current team) and shows them. */
    fun loadMsgConfig() {
        if (loadedTeamId != null && loadedTeamId != local.teamId) loadWorkbenchConfig()
        val bizContent = BizContent(urlParams = hashMapOf("doctorId" to local.doctorId, "teamId" to local.teamId))
        com.fenrivan.message.api.ApiManager.getNotReadNum(bizContent).execute({
            notReadNums = it
            showNotReadNums()
        }, this)
    }

    /** Shows the groups of entries; the counts already loaded are applied to them. */
    fun updateUI(data: Map<String, List<WorkbenchConfig>>) {
        if (!::binding.isInitialized) return
        msgAdapter.setNewData(data["msgList"]?.toMutableList())
        hosAdapter.setNewData(data["hosList"]?.toMutableList())
        dailyAdapter.setNewData(data["dailyList"]?.toMutableList())
        queryAdapter.setNewData(data["queryList"]?.toMutableList())
        binding.rvOne.visibility = if (data["msgList"].isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rvTwo.visibility = if (data["hosList"].isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rvThree.visibility = if (data["dailyList"].isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llFour.visibility = if (data["queryList"].isNullOrEmpty()) View.GONE else View.VISIBLE
        showNotReadNums()
    }

    private fun showNotReadNums() {
        var shown = 0
        for (adapter in listOf<BaseQuickAdapter<WorkbenchConfig, *>>(msgAdapter, hosAdapter, dailyAdapter)) {
            for (config in adapter.data) {
                config.notReadNum = notReadNums[config.code] ?: 0
                shown += config.notReadNum
            }
            adapter.notifyDataSetChanged()
        }
        // The workbench tab of the main screen shows how many messages are unread in the entries shown.
        (activity as? MainActivity)?.updateMessageNoReadNum(shown)
    }

    /** Opens the screen of an entry by its code; codes without a screen here do nothing. */
    private fun open(config: WorkbenchConfig) {
        val cls: Class<*> = when (config.code) {
            "warning" -> SystemReminderActivity::class.java
            "exceptionStatus" -> AbnormalListActivity::class.java
            "dangerStatus" -> CriticalListActivity::class.java
            "consultation" -> ConsultationNoticeActivity::class.java
            "inHosStatus", "outHosStatus", "leaveHosStatus" -> HISPatientActivity::class.java
            "statisticsStatus", "completionRateStatus" -> StatisticsActivity::class.java
            "docFormStatus" -> FormFillActivity::class.java
            "surgicalStatus" -> SurgicalListActivity::class.java
            "contractStatus" -> AuditContractActivity::class.java
            "messageLogStatus" -> MassLogActivity::class.java
            "completeStatus" -> CompletionFinishActivity::class.java
            else -> return
        }
        val intent = Intent(mContext, cls)
        intent.putExtra("title", config.name)
        when (config.code) {
            "inHosStatus" -> intent.putExtra("from", HISPatientActivity.IN_HOS)
            "outHosStatus" -> intent.putExtra("from", HISPatientActivity.OUTPATIENT)
            "leaveHosStatus" -> intent.putExtra("from", HISPatientActivity.OUT_HOS)
            // StatisticsFragment opens on the section its host's type names: 1 group counts (入组统计),
            // 0 (any but 1 and 2) the completion rate.
            "statisticsStatus" -> intent.putExtra("type", 1)
            "completionRateStatus" -> intent.putExtra("type", 0)
        }
        startActivity(intent)
    }
}
