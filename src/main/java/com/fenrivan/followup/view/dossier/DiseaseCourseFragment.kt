/*
 * Shows a patient's disease-course records inside DossierDetailActivity in one of three displays:
 * a date-grouped course list, tabbed order lists split by order kind, or a paged, filterable
 * medical-order list. getTypesAndCourses loads the category bar and then, through flatMap, the
 * content for the selected category. getDiseaseCourses and getMedicalOrders reload only the
 * content. Every course or order response goes through onGetDiseaseCourses, which picks the
 * display from the result's type and its dc field. The filter fields (orderState, isDoc, tmpFlag,
 * the dates, conLoad, pageNo) are shared state; the tab and date listeners change them and then
 * call getMedicalOrders.
 */
package com.fenrivan.followup.view.dossier

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.dorlatec.dossier.entity.MedicalOrderChildNode
import cn.com.dorlatec.dossier.entity.MedicalOrderParentNode
import cn.com.dorlatec.dossier.view.course.MedicalOrderNodeAdapter

import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.local.entity.MultiItemEntity
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.common.HorizontalScrollDecoration
import com.fenrivan.followup.entity.CourseList4Json
import com.fenrivan.followup.entity.CourseParentItem
import com.fenrivan.followup.entity.DCTypes
import com.fenrivan.followup.entity.DiseaseCourse
import com.fenrivan.followup.entity.OrderReqParams
import com.fenrivan.followup.util.DateDialogUtil
import com.fenrivan.followup.util.DateUtil
import com.fenrivan.followup.view.CourseListExpandableAdapter
import com.fenrivan.followup.widget.DCTypeView
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BaseFragment
import com.fenrivan.library.common.local
import com.fenrivan.library.common.onClick
import com.fenrivan.library.network.execute
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.Date

import org.jetbrains.anko.support.v4.dip

/**
 * 病程界面
 */
class DiseaseCourseFragment : BaseFragment(), CourseListExpandableAdapter.UpdateEndCsm {

    private lateinit var mDCTypeView: DCTypeView
    private lateinit var mUsualRecyclerView: RecyclerView
    private lateinit var mHorizontalScrollView: HorizontalScrollView
    private lateinit var mMedAdapter: MedAdapter
    private lateinit var mAdvTabLayout: SegmentTabLayout
    private lateinit var mUsualAdapter: CourseListExpandableAdapter
    private lateinit var mAdvRecyclerView: RecyclerView
    private lateinit var mAdvAdapter: AdvAdapter
    /**
     * Category flag sent to the course request. getTypesAndCourses sets it to "all" and then
     * replaces it with the selected category's flag when the type list is not empty.
     */
    private lateinit var mTypeFlag: String
    private lateinit var mHisFlag: String
    private lateinit var mAdmId: String
    /**
     * Assigned only in getTypesAndCourses, getMedicalOrders and getDiseaseCourses. Reading it
     * before one of them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mHealingId: String
    private lateinit var mDossierId: String
    private lateinit var mllDiseaseCourse: LinearLayout
    /**
     * Kept across reloads, so the same category stays selected after getTypesAndCourses if it is
     * still in range.
     */
    private var mCurrentTypePosition: Int = 0 // 病程大类正在显示的位置
    /**
     * When true, content comes from getMedicalOrders and shows as the paged order list. When
     * false, it comes from getDiseaseCourses.
     */
    private var advHisFlag = false //右侧内容是用病程大类接口还是医嘱接口获取的
    private var mTypeList: List<DCTypes> = mutableListOf()
    /**
     * Set when the saved position fell outside a new type list and index 0 was used. It tells
     * initTypeView not to restore the stale position.
     */
    private var mIsCheckedPosition0: Boolean = false

    /**
     * Category colours, used in rotation by index modulo 4. The fifth category (i = 4) gets the
     * first colour again.
     */
    private val mColors = arrayOf<Int>(
        Color.parseColor("#5DC3E8"), Color.parseColor("#8FD767"),
        Color.parseColor("#EEAA3D"), Color.parseColor("#E4693F")
    )

    private lateinit var clMedicalOrder: ConstraintLayout
    private lateinit var stlDocOrNurse: CommonTabLayout
    private lateinit var stlOrderType: SegmentTabLayout
    private lateinit var stlOrderState: SegmentTabLayout
    private lateinit var llDateRange: LinearLayout
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var rvOrder: RecyclerView
    /**
     * Created on first use, in initOrderViews when it is attached to rvOrder.
     */
    private val medicalOrderNodeAdapter by lazy {
        MedicalOrderNodeAdapter()
    }

    // 列表末尾的“加载更多”节点
    private val loadMoreNode = object : BaseNode() {
        override val childNode: MutableList<BaseNode>? = null
    }
    /**
     * Order-state filter: stlOrderState position 0 gives "V", any other position gives "D".
     */
    private var orderState = "V"
    /**
     * "Y" for the first stlDocOrNurse tab, "N" for the second.
     */
    private var isDoc = "Y"
    /**
     * "long" for the first stlOrderType tab and "tmp" for the second. The date range is only
     * filled in for "tmp".
     */
    private var tmpFlag = "long"
    private var startDate = ""
    /**
     * Dates as yyyy-MM-dd text. Both stay empty in "long" mode, so the startDate > endDate check
     * in getMedicalOrders passes.
     */
    private var endDate = ""
    /**
     * Continuation value taken from the last order of the previous page. An empty string means
     * start from the beginning, and no more pages remain after it.
     */
    private var conLoad = ""
    /**
     * 1 means the next order response replaces the list. Any higher value appends to it.
     */
    private var pageNo = 1
    private var groupId = ""
    private var departmentId = ""

    /**
     * The order matters here. findViews must run before any view is touched. getTypesAndCourses
     * assigns mHealingId before getEmrStatus reads it, so swapping these two calls would fail on
     * the uninitialised property.
     */
    override fun initData(view: View) {
        findViews(view)

        mHisFlag = (mContext as DossierDetailActivity).mHisFlag
        mAdmId = (mContext as DossierDetailActivity).mAdmId
        groupId = (mContext as DossierDetailActivity).groupId
        departmentId = (mContext as DossierDetailActivity).departmentId

        // Picking a category records the analytics event, stores that category's flags and reloads
        // only the content. The category bar itself is not requested again.
        mDCTypeView.setOnItemCheckedListener { position ->
            mCurrentTypePosition = position
            umengEvent(mTypeList[position].typeName)
            mTypeFlag = mTypeList[position].typeFlag
            advHisFlag = mTypeList[position].advHisFlag
            getDiseaseCourses()
        }
        mDossierId = (mContext as DossierDetailActivity).mDossierId
        // Starts with no data and gets filled by updateUsualAdapter. The adapter calls back into
        // updateEndCsm, which triggers a refresh.
        mUsualAdapter = CourseListExpandableAdapter(null)
        mUsualAdapter.setUpdateEndCsm(this)
        mUsualAdapter.setDossierId(mDossierId)
        mUsualRecyclerView.adapter = mUsualAdapter
        mAdvAdapter = AdvAdapter()

        // Header views are added once here. Later calls to setNewData replace only the rows below
        // them.
        mAdvAdapter.addHeaderView(View.inflate(mContext, R.layout.item_adv_detail_header, null))
        mMedAdapter = MedAdapter()
        mMedAdapter.addHeaderView(View.inflate(mContext, R.layout.item_med_detail_header, null))
        getTypesAndCourses()
        getEmrStatus()
    }

    private fun findViews(view: View) {
        mDCTypeView = view.findViewById(R.id.mDCTypeView)
        mUsualRecyclerView = view.findViewById(R.id.mUsualRecyclerView)
        mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView)
        mAdvTabLayout = view.findViewById(R.id.mAdvTabLayout)
        mllDiseaseCourse = view.findViewById(R.id.mllDiseaseCourse)
        clMedicalOrder = view.findViewById(R.id.clMedicalOrder)
        stlDocOrNurse = view.findViewById(R.id.stlDocOrNurse)
        stlOrderType = view.findViewById(R.id.stlOrderType)
        stlOrderState = view.findViewById(R.id.stlOrderState)
        llDateRange = view.findViewById(R.id.llDateRange)
        tvStartDate = view.findViewById(R.id.tvStartDate)
        tvEndDate = view.findViewById(R.id.tvEndDate)
        rvOrder = view.findViewById(R.id.rvOrder)
        mAdvRecyclerView = view.findViewById(R.id.mAdvRecyclerView)
    }

    /**
     * 获取是否显示电子病历的状态
     */
    fun getEmrStatus() {
        // mAdmId is read from the activity again, so the request uses the current admission.
        // mHealingId is whatever the last loading call stored.
        mAdmId = (mContext as DossierDetailActivity).mAdmId
        ApiManager.getEmrStatus(
            BizContent(
                urlParams = hashMapOf(
                    "healingId" to mHealingId
                ), query = hashMapOf(
                    "doctorId" to local.doctorId,
                    "admId" to mAdmId
                )
            )
        ).execute ({
            // The callback can arrive after the fragment has been detached. Casting mContext then
            // could act on a dead activity, so the response is dropped.
            if (isAdded && activity != null) {
                val isShowEmr: String = it.getValue("isShowEmr")
                (mContext as DossierDetailActivity).setEmrVisibility(isShowEmr)
            }
        }, this)
    }

    /**
     * Two chained requests. The type list arrives first, and inside flatMap it picks the category
     * and starts the matching content request. Only the content result reaches the execute
     * callback.
     */
    fun getTypesAndCourses() {
        mTypeFlag = "all"
        mHealingId = (mContext as DossierDetailActivity).mHealingId
        mAdmId = (mContext as DossierDetailActivity).mAdmId
        ApiManager.getDiseaseCourseTypes(
            BizContent(
                urlParams = hashMapOf(
                    "healingId" to mHealingId
                ), query = hashMapOf(
                    "doctorId" to local.doctorId,
                    "hisFlag" to mHisFlag,
                    "admId" to mAdmId
                )
            )
        ).compose(ProgressTransformer())
            .flatMap(Function<List<DCTypes>, Observable<*>> {
                mTypeList = it
                mIsCheckedPosition0 = false
                if (it.isNotEmpty()) {
                    // Example: the saved position is 3 and the new list has 2 types. The else
                    // branch falls back to index 0 and sets mIsCheckedPosition0.
                    if (mCurrentTypePosition < it.size) {
                        mTypeFlag = it[mCurrentTypePosition].typeFlag
                        advHisFlag = it[mCurrentTypePosition].advHisFlag
                    } else {
                        mIsCheckedPosition0 = true
                        mTypeFlag = it[0].typeFlag
                        advHisFlag = it[0].advHisFlag
                    }
                    // The category bar is only filled when there is more than one type. A single
                    // type, or none, clears it.
                    if (it.size > 1) {
                        initTypeView(it)
                    } else {
                        mDCTypeView.setItemViews(emptyList())
                    }
                } else {
                    mDCTypeView.setItemViews(emptyList())
                    // With no types, advHisFlag is forced off, so the course request runs with
                    // typeFlag "all".
                    advHisFlag = false
                }
                if (advHisFlag) {
                    // 医嘱使用单独的接口
                    pageNo = 1
                    conLoad = ""
                    val healingIdTemp: String?
                    if (TextUtils.isEmpty(mAdmId)) {
                        healingIdTemp = mHealingId
                    } else {
                        healingIdTemp = null
                    }
                    ApiManager.getMedicalOrders(
                        BizContent(
                            body = OrderReqParams(
                                local.doctorId, mAdmId, orderState, groupId, departmentId,
                                isDoc, conLoad, startDate, endDate, tmpFlag, healingIdTemp
                            )
                        )
                    )
                } else {
                    ApiManager.getDiseaseCourses(
                        BizContent(
                            urlParams = hashMapOf(
                                "doctorId" to local.doctorId,
                                "dossierId" to mDossierId,
                                "healingId" to mHealingId,
                                "typeFlag" to mTypeFlag
                            ), query = hashMapOf(
                                "hisFlag" to mHisFlag,
                                "admId" to mAdmId
                            )
                        )
                    )
                }
            }).execute({
                if (isAdded && activity != null) {
                    (mContext as DossierDetailActivity).mIsJustSwitchedHealing = false
                    onGetDiseaseCourses(it)
                }
            }, this)
    }

    /**
     * Sends the current filters as they stand and keeps pageNo and conLoad as they are. The
     * load-more listener relies on this to fetch the next page with the stored continuation.
     */
    private fun getMedicalOrders() {
        // Plain string comparison. It orders yyyy-MM-dd dates correctly, so a start date after the
        // end date skips the request without any feedback.
        if (startDate > endDate) { //选错时间时
            return
        }
        mHealingId = (mContext as DossierDetailActivity).mHealingId
        mAdmId = (mContext as DossierDetailActivity).mAdmId
        val healingIdTemp: String?
        if (TextUtils.isEmpty(mAdmId)) {
            healingIdTemp = mHealingId
        } else {
            healingIdTemp = null
        }
        ApiManager.getMedicalOrders(
            BizContent(
                body = OrderReqParams(
                    local.doctorId, mAdmId, orderState, groupId, departmentId,
                    isDoc, conLoad, startDate, endDate, tmpFlag, healingIdTemp
                )
            )
        )
            .compose(ProgressTransformer())
            .execute({
                if (isAdded && activity != null) {
                    (mContext as DossierDetailActivity).mIsJustSwitchedHealing = false
                    onGetDiseaseCourses(it)
                }
            }, this)
    }

    /**
     * 考虑到得到的不一定是[DiseaseCourse]的结果，而是[MedicalOrderChildNode]，所以2个逻辑
     */
    private fun onGetDiseaseCourses(dc: Any) {
        // A DiseaseCourse whose dc is null goes to the tabbed order view. Otherwise it goes to the
        // course list. Any other result is cast without a check to the paged-order list.
        if (dc is DiseaseCourse) {
            if (dc.dc == null) {
                updateAdvView(dc)
            } else {
                setIvBloodSugarVisibility(dc.showGlyBtnOrNot)
                updateUsualAdapter(dc)
            }
        } else {
            dc as List<MedicalOrderChildNode>
            updateAdvView(dc)
        }
    }

    /**
     * 根据实际显示控件情况更新血糖按钮的显示
     */
    private fun setIvBloodSugarVisibility(showGlyBtnOrNot: String?) {
        // Bottom padding for the course list in dp: 10 as a base, plus 65 when the blood-sugar
        // button shows, plus 75 when the activity's add-course button is visible. With both
        // showing, that is 150.
        var bottomPadding = dip(10)
        var ivBloodSugarVisibility = View.GONE
        if (showGlyBtnOrNot == "1") {
            ivBloodSugarVisibility = View.VISIBLE
            bottomPadding += dip(65)
        }
        if ((mContext as DossierDetailActivity).getIvAddCourseVisibility() == View.VISIBLE) {
            bottomPadding += dip(75)
        }
        mUsualAdapter.setBottomPadding(bottomPadding)
        (mContext as DossierDetailActivity).setIvBloodSugarVisibility(ivBloodSugarVisibility)
    }

    /**
     * lazyLoad runs each time the fragment becomes visible, not only the first time.
     */
    override fun isLazyLoadOnEachOnVisible(): Boolean {
        return true
    }

    override fun lazyLoad() {
        // After the activity switches healing, the type list may differ, so it is fetched again.
        // Otherwise only the content is refreshed.
        if ((mContext as DossierDetailActivity).mIsJustSwitchedHealing) {
            getTypesAndCourses()
        } else {
            getDiseaseCourses()
        }
        getEmrStatus()
    }

    /**
     * 刷新
     */
    fun getDiseaseCourses() {
        mHealingId = (mContext as DossierDetailActivity).mHealingId
        mAdmId = (mContext as DossierDetailActivity).mAdmId
        // Uses the category flags already stored, so no type request is made here. For orders, it
        // always resets paging to the first page.
        val observable: Observable<*> = if (advHisFlag) {
            pageNo = 1
            conLoad = ""
            val healingIdTemp: String?
            if (TextUtils.isEmpty(mAdmId)) {
                healingIdTemp = mHealingId
            } else {
                healingIdTemp = null
            }
            val bizContent = BizContent(
                body = OrderReqParams(
                    local.doctorId, mAdmId, orderState, groupId, departmentId,
                    isDoc, conLoad, startDate, endDate, tmpFlag, healingIdTemp
                )
            )
            ApiManager.getMedicalOrders(bizContent)
        } else {
            ApiManager.getDiseaseCourses(
                BizContent(
                    urlParams = hashMapOf(
                        "doctorId" to local.doctorId,
                        "dossierId" to mDossierId,
                        "healingId" to mHealingId,
                        "typeFlag" to mTypeFlag
                    ), query = hashMapOf(
                        "hisFlag" to mHisFlag,
                        "admId" to mAdmId
                    )
                )
            )
        }
        observable.compose(ProgressTransformer())
            .execute({
                if (isAdded && activity != null) {
                    onGetDiseaseCourses(it)
                }
            }, this)
    }

    private fun generateData(dc: List<CourseList4Json.DataBean.DcBean>): ArrayList<MultiItemEntity> {
        val list: ArrayList<MultiItemEntity> = ArrayList()
        // One parent item per dated group. Each child copies its parent's isHisCourse, so every
        // entry can be checked on its own.
        for (bean in dc) {
            val item = CourseParentItem(bean.dcDate)
            for (dcBean in bean.dcList) {
                dcBean.isHisCourse = bean.isHisCourse
                item.addSubItem(dcBean)
            }
            list.add(item)
        }
        return list
    }

    /**
     * Builds tabs only for the order kinds that have entries, always in the order long-term,
     * interim, discharge medicine, other. Each tab title is the key to its list.
     */
    private fun updateAdvView(advData: DiseaseCourse) {
        mUsualRecyclerView.visibility = View.GONE
        clMedicalOrder.visibility = View.GONE
        val titleListMap: HashMap<String, List<Any>> = HashMap()
        val titleList = ArrayList<String>()
        if (advData.longAdvList.isNotEmpty()) {
            titleList.add(getString(R.string.long_term_doctors_order))
            titleListMap[getString(R.string.long_term_doctors_order)] = advData.longAdvList
        }
        if (advData.tempAdvList.isNotEmpty()) {
            titleList.add(getString(R.string.interim_order))
            titleListMap[getString(R.string.interim_order)] = advData.tempAdvList
        }
        if (advData.medList.isNotEmpty()) {
            titleList.add(getString(R.string.discharged_with_medicine))
            titleListMap[getString(R.string.discharged_with_medicine)] = advData.medList
        }
        if (advData.otherAdvList.isNotEmpty()) {
            titleList.add(getString(R.string.other))
            titleListMap[getString(R.string.other)] = advData.otherAdvList
        }

        mHorizontalScrollView.visibility = View.VISIBLE
        mAdvTabLayout.visibility = View.GONE
        mllDiseaseCourse.setBackgroundColor(Color.WHITE)
        // The tab layout width is a quarter of the container (less a margin) for each tab. For
        // example, a 1080 px container with 144 px margin gives (1080 - 144) / 4 * 3 = 702 px for
        // three tabs.
        if (titleList.size > 0) {
            val layoutParams = mAdvTabLayout.layoutParams as LinearLayout.LayoutParams
            var margin = 48
            // A width of 0 is taken to mean the category bar is not laid out. A smaller margin and
            // no end padding are used in that case.
            if (mDCTypeView.width == 0) {
                margin = 32
                mHorizontalScrollView.setPaddingRelative(0, 0, 0, 0)
                layoutParams.marginEnd = dip(16)
            } else {
                mHorizontalScrollView.setPaddingRelative(0, 0, dip(16), 0)
                layoutParams.marginEnd = dip(24)
            }
            layoutParams.width = (mllDiseaseCourse.width - dip(margin)) / 4 * titleList.size
            mAdvTabLayout.layoutParams = layoutParams
            // Indicator animation is on only when there is a single tab.
            mAdvTabLayout.setIndicatorAnimEnable(titleList.size == 1)
            mAdvTabLayout.visibility = View.VISIBLE
            // The layout already holds tabs from an earlier result. Its private current-tab and
            // first-draw fields are reset by reflection around setTabData, so the indicator starts
            // again at the first tab.
            if (mAdvTabLayout.tabCount != 0) {
                ReflectUtils.reflect(mAdvTabLayout).field("mCurrentTab", 0)
                mAdvTabLayout.setTabData(titleList.toTypedArray())
                ReflectUtils.reflect(mAdvTabLayout).field("mIsFirstDraw", true)
                mAdvTabLayout.invalidate()
            } else {
                mAdvTabLayout.setTabData(titleList.toTypedArray())
            }
            // The listener captures this call's titleList and titleListMap. It is replaced on each
            // call, so tab clicks always read the latest result.
            mAdvTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    umengEvent(titleList[position])
                    setAdapterAndData(titleListMap, titleList, position)
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        // When there are any lists, they are filled from position 0, which matches the tab that
        // was reset to 0 above.
        if (titleList.isNotEmpty()) {
            setAdapterAndData(titleListMap, titleList, 0)
        }
    }

    /**
     * 更新医嘱显示列表
     */
    private fun updateAdvView(medicalOrderList: List<MedicalOrderChildNode>) {
        // Switches the page to the paged order list. The other two displays are hidden, and the
        // container ends with no background.
        mUsualRecyclerView.visibility = View.GONE
        mHorizontalScrollView.visibility = View.GONE
        mAdvTabLayout.visibility = View.GONE
        clMedicalOrder.visibility = View.VISIBLE
        mllDiseaseCourse.setBackgroundColor(Color.WHITE)
        mllDiseaseCourse.background = null
        // The filter tabs, date pickers and their listeners are set up only on the first order
        // response, detected by the tab count.
        if (stlDocOrNurse.tabCount != 2) {
            initOrderViews()
        }
        setAdapterAndData(medicalOrderList)
    }

    private fun initOrderViews() {
        stlDocOrNurse.setTabData(
            arrayListOf<CustomTabEntity>(
                object : CustomTabEntity {
                    override fun getTabTitle(): String = "医生"

                    override fun getTabSelectedIcon(): Int = 0

                    override fun getTabUnselectedIcon(): Int = 0
                },
                object : CustomTabEntity {
                    override fun getTabTitle(): String = "护士"

                    override fun getTabSelectedIcon(): Int = 0

                    override fun getTabUnselectedIcon(): Int = 0
                }
            )
        )
        stlDocOrNurse.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each filter change resets paging and reloads from the first page. The same
                // pattern is used in every listener below.
                isDoc = if (position == 0) "Y" else "N"
                pageNo = 1
                conLoad = ""
                getMedicalOrders()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        stlOrderType.setTabData(arrayOf("长期", "临时"))
        stlOrderType.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The long-term tab clears both dates and shows the state tabs. The interim tab
                // hides them and shows the date range, using whatever the date fields now hold.
                if (position == 0) {
                    startDate = ""
                    endDate = ""
                    tmpFlag = "long"
                    stlOrderState.visibility = View.VISIBLE
                    llDateRange.visibility = View.GONE
                } else {
                    stlOrderState.visibility = View.GONE
                    llDateRange.visibility = View.VISIBLE
                    startDate = tvStartDate.text.toString()
                    endDate = tvEndDate.text.toString()
                    tmpFlag = "tmp"
                }
                pageNo = 1
                conLoad = ""
                getMedicalOrders()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        stlOrderState.setTabData(arrayOf("在用", "已停"))
        stlOrderState.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                orderState = if (position == 0) "V" else "D"
                pageNo = 1
                conLoad = ""
                getMedicalOrders()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // The default range is the last seven days: 7 * 24 * 60 * 60 * 1000 ms before now, up to
        // today. This text is set before the watchers are added, so it does not start a request.
        val now = DateUtil.getNowDateTime("yyyy-MM-dd")
        tvStartDate.setText(TimeUtils.date2String(Date(Date().time.minus(7 * 24 * 60 * 60 * 1000)), "yyyy-MM-dd"))
        tvEndDate.setText(now)
        tvStartDate.onClick {
            // The picker writes into the text view, and the watcher below turns that change into a
            // new first-page request.
            DateDialogUtil.beforeTodayAutoSetTextView(
                activity, tvStartDate
            )
        }
        tvStartDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                startDate = tvStartDate.text.toString()
                pageNo = 1
                conLoad = ""
                getMedicalOrders()
            }

        })
        tvEndDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                endDate = tvEndDate.text.toString()
                pageNo = 1
                conLoad = ""
                getMedicalOrders()
            }

        })
        tvEndDate.onClick {
            DateDialogUtil.beforeTodayAutoSetTextView(
                activity, tvEndDate
            )
        }

        rvOrder.adapter = medicalOrderNodeAdapter

        // Only the load-more node's tv_load_more view is registered for clicks. Any click in the
        // listener moves to the next page using the stored conLoad.
        medicalOrderNodeAdapter.addChildClickViewIds(R.id.tv_load_more)
        medicalOrderNodeAdapter.setOnItemChildClickListener { _, view, position ->
            pageNo++
            getMedicalOrders()
        }
    }

    /**
     * Matches a localised title (a category name or an order tab) to an analytics event id. Titles
     * with no match send nothing.
     */
    private fun umengEvent(title: String) {
        when (title) {
            getString(R.string.emr) -> MobclickAgent.onEvent(mContext, "dc_his_emr")
            getString(R.string.lis) -> MobclickAgent.onEvent(mContext, "dc_his_lis")
            getString(R.string.ris) -> MobclickAgent.onEvent(mContext, "dc_his_ris")
            getString(R.string.pat) -> MobclickAgent.onEvent(mContext, "dc_his_pat")
            getString(R.string.adv) -> MobclickAgent.onEvent(mContext, "dc_his_adv")
            getString(R.string.long_term_doctors_order) -> MobclickAgent.onEvent(
                mContext,
                "dc_his_adv_long"
            )
            getString(R.string.interim_order) -> MobclickAgent.onEvent(
                mContext,
                "dc_his_adv_temp"
            )
            getString(R.string.discharged_with_medicine) -> MobclickAgent.onEvent(
                mContext,
                "dc_his_med"
            )
            getString(R.string.other) -> MobclickAgent.onEvent(mContext, "dc_his_adv_other")
            getString(R.string.temperature_sheet) -> MobclickAgent.onEvent(
                mContext,
                "dc_his_temperature"
            )

        }
    }

    /**
     * Every list in titleListMap is non-empty, since updateAdvView adds only those, so get(0) does
     * not fail. The first element decides between the MedInfoWrapper adapter and the AdvInfo
     * adapter.
     */
    private fun setAdapterAndData(
        titleListMap: HashMap<String, List<Any>>,
        titleList: ArrayList<String>,
        position: Int
    ) {
        if (titleListMap[titleList[position]]?.get(0) is MedInfoWrapper) {
            val o =
                titleListMap[titleList[position]] as MutableList<MedInfoWrapper>
            mMedAdapter.setNewData(o)
            // When exactly one decoration is present it is removed before the new one is added, so
            // repeated tab switches keep a single decoration.
            if (mAdvRecyclerView.itemDecorationCount == 1) {
                mAdvRecyclerView.removeItemDecorationAt(mAdvRecyclerView.itemDecorationCount - 1)
            }
            mAdvRecyclerView.addItemDecoration(HorizontalScrollDecoration(mContext, 0, "med"))
            mAdvRecyclerView.adapter = mMedAdapter
        } else {
            val advInfoList =
                titleListMap[titleList[position]] as MutableList<AdvInfo>
            mAdvAdapter.setNewData(advInfoList)
            if (mAdvRecyclerView.itemDecorationCount == 1) {
                mAdvRecyclerView.removeItemDecorationAt(mAdvRecyclerView.itemDecorationCount - 1)
            }
            mAdvRecyclerView.addItemDecoration(HorizontalScrollDecoration(mContext, 0, "adv"))
            mAdvRecyclerView.adapter = mAdvAdapter
        }
    }

    private fun setAdapterAndData(medicalOrderList: List<MedicalOrderChildNode>) {
        val nodes: MutableList<BaseNode> = ArrayList()
        if (medicalOrderList.isNotEmpty()) {
            // The last order's conLoad becomes the continuation for the next page. A null value
            // becomes an empty string, which means there are no more pages.
            conLoad = medicalOrderList.last().conLoad ?: ""
            val orderMultimap: MutableMap<String, MutableList<MedicalOrderChildNode>> =
                mutableMapOf()
            // mutableMapOf keeps insertion order, so dates appear in the order they first occur.
            // For example, orders dated A, A, B make two parents, and the second A order is marked
            // as last of its day.
            medicalOrderList.forEach {
                val key = it.orderDate ?: ""
                if (!orderMultimap.containsKey(key)) {
                    orderMultimap[key] = mutableListOf()
                }
                orderMultimap[key]?.add(it)
            }
            orderMultimap.forEach { (key, value) ->
                value.last().isLastOneOnTheDay = true
                val parent = MedicalOrderParentNode(value.toMutableList())
                parent.title = key
                nodes.add(parent)
            }
        }

        // The first page replaces all nodes and adds the load-more node only when a continuation
        // exists. Later pages append, then move the load-more node back to the end or drop it.
        if (pageNo == 1) {
            medicalOrderNodeAdapter.setNewInstance(nodes)
            if (conLoad.isEmpty()) {
                medicalOrderNodeAdapter.remove(loadMoreNode)
            } else {
                medicalOrderNodeAdapter.addData(loadMoreNode)
            }
        } else {
            medicalOrderNodeAdapter.addData(nodes)
            medicalOrderNodeAdapter.remove(loadMoreNode)
            if (conLoad.isNotEmpty()) {
                medicalOrderNodeAdapter.addData(loadMoreNode)
            }
        }

    }

    /**
     * Shows the course list and hides the order displays. The raw list goes to
     * refreshCourseImageList before being grouped by generateData, and every group is expanded.
     */
    private fun updateUsualAdapter(dc: DiseaseCourse) {
        clMedicalOrder.visibility = View.GONE
        mHorizontalScrollView.visibility = View.GONE
        mAdvTabLayout.visibility = View.GONE
        mllDiseaseCourse.background = null
        mUsualRecyclerView.visibility = View.VISIBLE
        mUsualRecyclerView.adapter = mUsualAdapter
        mUsualAdapter.refreshCourseImageList(dc.dc)
        val list = generateData(dc.dc)
        mUsualAdapter.setNewData(list)
        mUsualAdapter.expandAll()
    }

    private fun initTypeView(typeList: List<DCTypes>) {
        val typesViews: MutableList<DCTypeView.ItemView> = ArrayList()
        for (i in typeList.indices) {
            var typeName = typeList[i].typeName
            // Two-character names get a space on each side, so "AB" becomes " AB ".
            if (typeName.length == 2) {
                typeName = " $typeName "
            }
            typesViews.add(
                DCTypeView.ItemView(
                    mContext,
                    typeName,
                    mColors[i % mColors.size]
                )
            )
        }
        mDCTypeView.setItemViews(typesViews)
        // The saved position is restored only when it was still valid. Otherwise the view keeps
        // its default selection after the fallback to index 0.
        if (!mIsCheckedPosition0) {
            mDCTypeView.updatePosition(mCurrentTypePosition, typesViews)
        }
    }

    /**
     * Callback from CourseListExpandableAdapter that refreshes the current content.
     */
    override fun updateEndCsm() {
        getDiseaseCourses()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_disease_course
    }
}
