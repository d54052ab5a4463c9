/*
 * Shows a doctor's patient dossiers in one of three modes chosen by the "from" intent extra:
 * in-hospital, outpatient, or discharged. onCreate builds that mode's header, which holds a
 * keyword search, a department filter, a visit-status filter or a date range. Every filter change
 * resets paging and calls loadDossierList, which builds per-mode request parameters and sends them
 * to one of two list endpoints. Responses go through setPatientCount and then setAdapterData or
 * setOutHosAdapterData, which fill the list and decide whether more pages remain. conLoad and
 * mPageNo are shared paging state: a new query clears conLoad and sets mPageNo to 1, and each
 * response stores the server's next conLoad.
 */
package com.fenrivan.followup.view.workbench

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.base.MyApplication
import com.fenrivan.followup.databinding.ActivityHisPatientBinding
import com.fenrivan.followup.entity.DossierList4Json
import com.fenrivan.followup.entity.OutHosPatient
import com.fenrivan.followup.util.DateDialogUtil
import com.fenrivan.followup.util.DateUtil
import com.fenrivan.followup.util.DensityUtils
import com.fenrivan.followup.util.DialogFactory
import com.blankj.utilcode.util.KeyboardUtils
import com.fenrivan.followup.view.dossier.DossierDetailActivity
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseListActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.network.execute
import com.fenrivan.library.network.onError
import com.fenrivan.library.widget.RecyclerViewDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * mRecyclerView, mAdapter, mSmartRefreshLayout, mPageNo and the refresh and load-more callbacks
 * used below come from BaseListActivity.
 */
class HISPatientActivity : BaseListActivity<DossierList4Json.DossierInfo>() {

    companion object {
        const val IN_HOS = 1 // 我的在院病人
        const val OUTPATIENT = 2 // 我的门诊患者
        const val OUT_HOS = 3 // 我的出院病人
    }

    private lateinit var binding: ActivityHisPatientBinding

    /**
     * Each dialog is created only by its init method, so the show methods, which use !!, must run
     * after that setup.
     */
    private var departDialog: InHosDepartDialog? = null
    private var healingDialog: HealingStatusDialog? = null
    /**
     * Department choices for the department dialog. initDepartDialog puts the "my patients" entry
     * at index 0 before loadDepartList's async result arrives, so server departments are appended
     * after it.
     */
    private var departData = ArrayList<Map<String, String>>()
    /**
     * For in-hospital it holds the typed search text; for outpatient, doSearch sets it to
     * "start,end" joined by a comma.
     */
    private var keyword = ""
    var depart = ""
    var groupId = ""
    private var from = IN_HOS
    /**
     * Starts as "all" and becomes "Date" on the first outpatient search; nothing sets it back.
     */
    private var searchFlag = "all"
    /**
     * "N" selects the pending-visit date fields; any other value selects the already-seen ones.
     */
    private var waitingFlag = "N"
    /**
     * Server paging cursor. An empty value asks for the first page, and an empty value in a
     * response means there are no more pages.
     */
    var conLoad = ""
    private var hospitalId = ""
    /**
     * startDate and endDate are only sent in the discharged mode; doOutHosSearch sets them.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Kept apart from mAdapter because discharged rows are OutHosPatient, not DossierInfo;
     * initOutHosViews swaps it into the list.
     */
    private val outHosAdapter by lazy { OutHosDossierAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 根据intent传过来的值执行相应的逻辑
        from = intent.getIntExtra("from", IN_HOS)
        // from must be set before this call, because getAdapter picks the adapter type from it and
        // may be called during base setup.
        super.onCreate(savedInstanceState)

        // Read before the mode setup below, because initOutpatientViews uses it through
        // isAnhuiHospital.
        hospitalId = MyApplication.getInstance().currDoctorICare.hospital_id
        LogUtils.i(hospitalId)

        // Binds to the view that already exists with id root, so it has to come after
        // super.onCreate.
        binding = ActivityHisPatientBinding.bind(findViewById(R.id.root))

        binding.mTitleBar.setTitleText(intent.getStringExtra("title") ?: "")
        // The back button clears focus and hides the keyboard before finishing.
        binding.mTitleBar.onLeftClick {
            binding.searchView.clearEtFocus()
            KeyboardUtils.hideSoftInput(this)
            finish()
        }

        // Both adapters get listeners, but only the one attached to the list ever reports clicks.
        mAdapter.setOnItemClickListener { _, _, position -> toDossierDetail(position) }
        outHosAdapter.setOnItemClickListener { _, _, position -> outHosToDossierDetail(position) }


        // In-hospital loads at once with searchFlag "all". The other two modes go through their
        // search methods, which check the default date range and set the date state first.
        when (from) {
            IN_HOS -> {
                // 我的在院病人
                initInHosViews()
                loadDepartList()
                loadDossierList()
            }
            OUTPATIENT -> {
                // 我的门诊病人
                initOutpatientViews()
                initHealingDialog()
                doSearch()
            }
            OUT_HOS -> {
                // 我的出院病人
                initOutHosViews()
                loadDepartList()
                doOutHosSearch()
            }
        }
    }

    /**
     * Replaces the divider only when exactly one decoration exists, so repeated count updates
     * don't stack dividers. Mode 1 is used when the count is shown and mode 2 when it is hidden.
     */
    private fun setDivider(mode: Int) {
        val recyclerView = mRecyclerView!!

        if (recyclerView.itemDecorationCount == 1) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(RecyclerViewDivider(mode, dip(10), 0))
    }

    /**
     * The discharged mode also gets an OutpatientDossierAdapter here, but initOutHosViews then
     * replaces it on the list with outHosAdapter.
     */
    override fun getAdapter(): BaseQuickAdapter<DossierList4Json.DossierInfo, BaseViewHolder> {
        return if (from == IN_HOS) {
            InHosDossierAdapter()
        } else {
            OutpatientDossierAdapter()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_his_patient
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun getItemLayoutResId(): Int {
        return 0
    }

    /** 跳转到档案详情 */
    private fun toDossierDetail(position: Int) {
        // The current department and group filters go along; they are empty when the "my patients"
        // entry is selected.
        startActivity<DossierDetailActivity>(
            "dossierId" to mAdapter.getItem(position)!!.dossier_id,
            "healingId" to mAdapter.getItem(position)!!.recently_healing_id,
            "admId" to mAdapter.getItem(position)!!.admId,
            "hisFlag" to "inter",
            "finishFlag" to "his",
            "departmentId" to depart,
            "groupId" to groupId
        )
    }

    /** 跳转到出院病人档案详情 */
    private fun outHosToDossierDetail(position: Int) {
        startActivity<DossierDetailActivity>(
            "dossierId" to outHosAdapter.getItem(position)!!.dossier_id,
            "healingId" to outHosAdapter.getItem(position)!!.recently_healing_id,
            "admId" to outHosAdapter.getItem(position)!!.admId,
            "hisFlag" to "inter",
            "finishFlag" to "his",
            "departmentId" to depart,
            "groupId" to groupId
        )
    }

    private fun initOutHosViews() {
        // Replaces the base adapter, so the list shows OutHosPatient rows in this mode.
        mRecyclerView?.adapter = outHosAdapter
        binding.llOutHosTop.visibility = View.VISIBLE
        val now = DateUtil.getNowDateTime("yyyy-MM-dd")
        // Defaults the range to 7 days ago (7 * 24 * 3600 * 1000 = 604,800,000 ms) through today.
        binding.tvOutHosStartDate.text =
            TimeUtils.date2String(Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000), "yyyy-MM-dd")
        binding.tvOutHosEndDate.text = now

        binding.tvOutHosStartDate.onClick {
            DateDialogUtil.beforeTodayAutoSetTextView(this@HISPatientActivity, binding.tvOutHosStartDate)
        }

        binding.tvOutHosEndDate.onClick {
            // The end picker runs from the chosen start up to start + 6 days (518,400,000 ms),
            // capped at now. With a start 3 days ago, start + 6 is in the future, so the cap stays
            // today; with a start 10 days ago, the cap is 4 days ago.
            val stime = TimeUtils.string2Date(binding.tvOutHosStartDate.text.toString(), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).time
            val etime = stime + 6 * 24 * 3600 * 1000
            val startDate = Calendar.getInstance()
            startDate.time = Date(stime)
            val endDate = Calendar.getInstance()
            if (etime < endDate.time.time) {
                endDate.time = Date(etime)
            }
            DialogFactory.datePicker(
                mContext,
                binding.tvOutHosEndDate,
                startDate,
                endDate,
                false,
                false
            )
        }

        binding.tvOutHosSearch.onClick {
            doOutHosSearch()
        }

        binding.rlOutHosCondition.onClick {
            showConditionDialog()
        }

        initDepartDialog(binding.tvOutHosDepartCondition)
    }

    private fun initInHosViews() {
        binding.llInHosTop.visibility = View.VISIBLE
        binding.searchView.setHint(getString(R.string.hint_search_his_patient))
        // A keyboard height of 0 or less means the keyboard closed, so the search box drops focus.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (it <= 0) {
                binding.searchView.clearEtFocus()
            }
        }
        // A new keyword restarts paging; searchFlag stays as it was.
        binding.searchView.setOnTvSearchClickListener {
            keyword = binding.searchView.keyword
            conLoad = ""
            mPageNo = 1
            loadDossierList()
        }

        binding.rlDepartCondition.onClick {
            showConditionDialog()
        }

        initDepartDialog(binding.tvInHosDepartCondition)
    }

    private fun initOutpatientViews() {
        binding.llOutpatientTop.visibility = View.VISIBLE

        binding.rlHealingCondition.onClick {
            showHealingDialog()
        }

        binding.tvSearch.onClick {
            doSearch()
        }

        // Seen dates default to the last 7 days through today, and both pickers allow only that
        // window.
        binding.tvSeenStartDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(DateUtil.get7DayBeforeDate().time)

        binding.tvSeenEndDate.text = DateUtil.getNowDate()

        binding.tvSeenStartDate.onClick {
            DialogFactory.datePicker(
                mContext,
                binding.tvSeenStartDate,
                DateUtil.get7DayBeforeDate(),
                Calendar.getInstance()
            )
        }

        binding.tvSeenEndDate.onClick {
            DialogFactory.datePicker(
                mContext,
                binding.tvSeenEndDate,
                DateUtil.get7DayBeforeDate(),
                Calendar.getInstance()
            )
        }

        // 未就诊的档案：指定医院可选到七天后，其余医院只能选到今天
        binding.tvPendingStartDate.text = DateUtil.getNowDate()
        binding.tvPendingEndDate.text = DateUtil.getNowDate()
        // Captured by the pending-date pickers below. It is reassigned before any click can
        // happen, so the pickers see the widened limit when it applies.
        var endDate = Calendar.getInstance()

        if (isAnhuiHospital()) {
            binding.tvPendingEndDate.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(DateUtil.get7DayAfterDate().time)
            endDate = DateUtil.get7DayAfterDate()
        }

        binding.tvPendingStartDate.onClick {
            DialogFactory.datePicker(
                mContext,
                binding.tvPendingStartDate,
                DateUtil.get7DayBeforeDate(),
                endDate
            )
        }

        binding.tvPendingEndDate.onClick {
            DialogFactory.datePicker(
                mContext,
                binding.tvPendingEndDate,
                DateUtil.get7DayBeforeDate(),
                endDate
            )
        }
    }

    /** 是否为可查询未来七天待就诊档案的医院 */
    private fun isAnhuiHospital(): Boolean {
        // Exact string matches only; any other hospitalId, including an empty one, gives false.
        return (hospitalId == "8656") ||
                (hospitalId == "8a8189ac8d53126c018d73094b6e50c3") ||
                (hospitalId == "8a8189ac95cd1d1c0195f5ea54731278") ||
                (hospitalId == "8aaf510c6243720b01624c2735d200e8")
    }

    private fun doSearch() {
        val startDate: String
        val endDate: String
        // Reads the date pair that initHealingDialog makes visible for the current waitingFlag.
        if (waitingFlag == "N") {
            // 待就诊
            startDate = binding.tvPendingStartDate.trimmedText
            endDate = binding.tvPendingEndDate.trimmedText
        } else {
            // 已就诊
            startDate = binding.tvSeenStartDate.trimmedText
            endDate = binding.tvSeenEndDate.trimmedText
        }

        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            toast(getString(R.string.dossier_toast_date_empty))
            return
        }

        // Plain string comparison works because yyyy-MM-dd is fixed-width with the most
        // significant field first, so text order equals date order.
        if (startDate.compareTo(endDate) > 0) {
            toast(getString(R.string.dossier_toast_date_size))
            return
        }

        val start = TimeUtils.string2Date(startDate, "yyyy-MM-dd")
        val end = TimeUtils.string2Date(endDate, "yyyy-MM-dd")
        val between = DateUtil.daysBetween(start, end)
        if (between > 7) {
            // 查询范围不能超过一周
            toast(getString(R.string.toast_within_one_week))
            return
        }

        // The server receives the range in keyWord as "start,end", with searchFlag "Date" marking
        // it as a date query.
        searchFlag = "Date"
        keyword = "$startDate,$endDate"
        conLoad = ""
        mPageNo = 1
        loadDossierList()
    }

    private fun doOutHosSearch() {
        val startDate = binding.tvOutHosStartDate.trimmedText
        val endDate = binding.tvOutHosEndDate.trimmedText
        // There is no empty check here; both fields are pre-filled by initOutHosViews.
        if (startDate.compareTo(endDate) > 0) {
            toast(getString(R.string.dossier_toast_date_size))
            return
        }
        val start = DateUtil.string2Date(startDate, "yyyy-MM-dd")
        val end = DateUtil.string2Date(endDate, "yyyy-MM-dd")
        val between = DateUtil.daysBetween(start, end)
        if (between > 7) {
            toast(getString(R.string.dossier_toast_date_between7))
            return
        }

        // The locals shadow the fields, so this. is needed. loadDossierList's discharged branch
        // reads these fields.
        this.startDate = startDate
        this.endDate = endDate

        conLoad = ""
        mPageNo = 1
        loadDossierList()
    }

    /**
     * Clears only the cursor; mPageNo is not changed here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        conLoad = ""
        loadDossierList()
    }

    /**
     * Keeps the conLoad from the last response so the server continues after it.
     */
    override fun onLoadMore() {
        loadDossierList()
    }

    // ---------------------------------------------------- Dialog start ----------------------------------------------------

    private fun loadDepartList() {
        execute(
            ApiManager.getDepartList(
                BizContent(
                    null,
                    hashMapOf("doctorId" to local.doctorId)
                )
            ), {
                // Appends after the placeholder. The dialog receives departData when it is shown,
                // so a late result appears the next time it opens.
                departData.addAll(it)
            }, this
        )
    }

    private fun initDepartDialog(tv: TextView) {
        // Picking a department sets the filter and reloads from page one. The placeholder has
        // empty ids, which removes the filter.
        departDialog = InHosDepartDialog().also { dialog ->
            dialog.onItemClick {
                tv.text = it.getValue("departmentName")
                depart = it.getValue("departmentId")
                groupId = it.getValue("groupId")
                mPageNo = 1
                conLoad = ""
                loadDossierList()
            }
        }
        // 首项不限定科室
        departData.add(
            0,
            hashMapOf(
                "departmentId" to "",
                "groupId" to "",
                "departmentName" to getString(R.string.my_patient)
            )
        )
    }

    private fun initHealingDialog() {
        // The chosen id becomes waitingFlag, the matching date pair is shown, and doSearch then
        // reads that pair.
        healingDialog = HealingStatusDialog().also { dialog ->
            dialog.onItemClick {
                binding.tvHealingCondition.text = it.getValue("name")
                waitingFlag = it.getValue("id")
                if (waitingFlag == "N") {
                    binding.tvPendingStartDate.visibility = View.VISIBLE
                    binding.tvPendingEndDate.visibility = View.VISIBLE
                    binding.tvSeenStartDate.visibility = View.GONE
                    binding.tvSeenEndDate.visibility = View.GONE
                } else {
                    binding.tvPendingStartDate.visibility = View.GONE
                    binding.tvPendingEndDate.visibility = View.GONE
                    binding.tvSeenStartDate.visibility = View.VISIBLE
                    binding.tvSeenEndDate.visibility = View.VISIBLE
                }

                doSearch()
            }
        }
    }

    /** 点击条件的点击事件 */
    private fun showConditionDialog() {
        binding.searchView.clearEtFocus()
        KeyboardUtils.hideSoftInput(this)
        // Places the dialog below the header: 50dp plus the search view's height minus 5dp.
        val y = DensityUtils.dp2px(mContext, 50F) + binding.searchView.height - dip(5)
        departDialog!!.setTopOffset(y)
        departDialog!!.show(this)
        // departData is passed after show, on every opening.
        departDialog!!.setData(departData)
    }

    private fun showHealingDialog() {
        // A fixed 36dp stands in for the search view height: 50 + 36 - 5 = 81dp offset.
        val y = DensityUtils.dp2px(mContext, 50F) + dip(36) - dip(5)
        healingDialog!!.setTopOffset(y)
        healingDialog!!.show(this)
    }
    // ---------------------------------------------------- Dialog end ----------------------------------------------------

    // ---------------------------------------------------- Load Data start ----------------------------------------------------

    fun loadDossierList() {
        // Common fields for the dossier endpoint; the discharged branch discards them.
        val params = hashMapOf<String, Any>(
            "userType" to "0",
            "searchFlag" to searchFlag,
            "doctorId" to local.doctorId,
            "teamId" to local.teamId,
            "conLoad" to conLoad,
            "keyWord" to keyword,
            "pageNo" to mPageNo,
            "pageSize" to 20
        )
        when (from) {
            IN_HOS -> {
                // inHosFlag is "0" for in-hospital and "1" for outpatient. Only in-hospital sends
                // the department filter.
                params["depart"] = depart
                params["inHosFlag"] = "0"
                requestInHosAndOutpatient(params)
            }
            OUTPATIENT -> {
                params["waitingFlag"] = waitingFlag
                params["inHosFlag"] = "1"
                requestInHosAndOutpatient(params)
            }
            OUT_HOS -> {
                // The discharged endpoint gets its own field set with no pageNo, so its paging
                // relies on conLoad alone.
                params.clear()
                params["doctorId"] = local.doctorId
                params["departmentId"] = depart
                params["conLoad"] = conLoad
                params["startDate"] = startDate
                params["endDate"] = endDate
                requestOutHos(params)
            }
        }
    }

    /** 获取出院病人列表 */
    private fun requestOutHos(params: HashMap<String, Any>) {
        execute(ApiManager.getLeaveHosList(BizContent(params)).run {
            // The progress overlay is shown only for the first page, not for load-more requests.
            if (mPageNo == 1) this.compose(ProgressTransformer())
            else this
        }, {
            setPatientCount(it.patNum)
            // The cursor comes from the first returned item. An empty or null list gives "", which
            // ends load-more.
            if (!it.leaveHosList.isNullOrEmpty()) {
                setOutHosAdapterData(it.leaveHosList, it.leaveHosList[0].conLoad)
                conLoad = it.leaveHosList[0].conLoad
            } else {
                setOutHosAdapterData(it.leaveHosList, "")
                conLoad = ""
            }
        }, {
            // A failure tells the base list through onLoadFailed so its refresh or load-more state
            // ends.
            onError(it)
            onLoadFailed()
        }, this)
    }

    /** 在院病人、门诊病人的请求列表 */
    private fun requestInHosAndOutpatient(params: HashMap<String, Any>) {
        execute(ApiManager.getDossierList(BizContent(params)).run {
            if (mPageNo == 1) this.compose(ProgressTransformer())
            else this
        }, {
            setPatientCount(it.patNum)
            setAdapterData(it.pageData, it.conLoad)
            // This endpoint returns the cursor at the top level of the response rather than per
            // item.
            conLoad = it.conLoad
        }, {
            onError(it)
            onLoadFailed()
        }, this)
    }

    /**
     * A null or empty count hides the label. Otherwise it reads as the in-hospital label for
     * IN_HOS, or the outpatient label for both other modes, plus a space and the number.
     */
    private fun setPatientCount(patNum: String?) {
        if (patNum.isNullOrEmpty()) {
            setDivider(2)
            binding.tvPatientCount.visibility = View.GONE
        } else {
            setDivider(1)
            binding.tvPatientCount.visibility = View.VISIBLE
            binding.tvPatientCount.text = StringBuilder().apply {
                append(if (from == IN_HOS) getString(R.string.in_hos_patient) else getString(R.string.out_hos_patient))
                append(' ')
                append(patNum)
            }
        }
    }

    fun setAdapterData(
        data: List<DossierList4Json.DossierInfo>,
        conLoad: String?
    ) {
        // Page one replaces the list; an empty cursor then turns load-more off straight away.
        if (mPageNo == 1) {
            mSmartRefreshLayout?.finishRefresh(0)
            mAdapter.setNewData(data)

            if (conLoad.isNullOrEmpty()) {
                mAdapter.loadMoreEnd(true)
            }
        } else {
            mAdapter.addData(data)
            if (conLoad.isNullOrEmpty()) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }

            // When the first decoration is a mode 0 divider, the whole list is redrawn after
            // appending.
            if (mRecyclerView?.itemDecorationCount != 0){
                if ((mRecyclerView?.getItemDecorationAt(0) as RecyclerViewDivider).mode == 0) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun setOutHosAdapterData(
            data: MutableList<OutHosPatient>?,
            conLoad: String?
    ) {
        if (mPageNo == 1) {
            mSmartRefreshLayout?.finishRefresh(0)
            outHosAdapter.setNewData(data)

            if (conLoad.isNullOrEmpty()) {
                outHosAdapter.loadMoreEnd(true)
            }
        } else {
            // A null page is appended as an empty list.
            outHosAdapter.addData(data?: emptyList())
            if (conLoad.isNullOrEmpty()) {
                outHosAdapter.loadMoreEnd(true)
            } else {
                outHosAdapter.loadMoreComplete()
            }

            // Same mode 0 redraw as in setAdapterData, applied to the discharged adapter.
            if (mRecyclerView?.itemDecorationCount != 0){
                if ((mRecyclerView?.getItemDecorationAt(0) as RecyclerViewDivider).mode == 0) {
                    outHosAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    // ---------------------------------------------------- Load Data end ----------------------------------------------------

}
