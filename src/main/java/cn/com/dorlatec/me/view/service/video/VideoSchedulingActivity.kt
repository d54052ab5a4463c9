/*
 * Shows a month calendar where the user picks future dates for video scheduling, lists the time
 * slots already saved for a single picked date, and lets slots be deleted. Server data arrives
 * through VideoSchedulingViewModel: each onResume reloads it, and the observer marks scheduled
 * dates on the calendar and fills serviceDateTimeMap. The calendar callbacks and the select-all
 * toggle keep shared state in step: allSelectCalendars (every picked date as "yyyy-MM-dd"),
 * multiSelectCalendars (the picks in the shown month), selectDate, and a per-month select-all
 * flag. The bottom bar passes the picks, plus the existing slots when exactly one date is picked,
 * to AddSchedulingActivity.
 */
package cn.com.dorlatec.me.view.service.video

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.widget.RecyclerViewDivider
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityVideoSchedulingBinding
import cn.com.dorlatec.me.entity.TimeSlot
import org.jetbrains.anko.dip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Description: 视频排班
 */
@SuppressLint("SetTextI18n")
class VideoSchedulingActivity : BaseVMActivity(), CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarMultiSelectListener,
    CalendarView.OnCalendarInterceptListener, CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarSelectListener {
    /**
     * The first access to this lazy binding inflates the layout and sets it as the content view,
     * so every later use of mbinding shares that one view tree.
     */
    private val mbinding by lazy {
        DataBindingUtil.setContentView<ActivityVideoSchedulingBinding>(
            this,
            R.layout.activity_video_scheduling
        ).apply {
            lifecycleOwner = this@VideoSchedulingActivity
        }
    }

    private val viewModel by viewModels<VideoSchedulingViewModel>()
    override fun initView() {
        mYear = mbinding.calendarView.curYear
        mMonth = mbinding.calendarView.curMonth
        mbinding.tvDate.text = "$mYear" + getString(R.string.year) + "$mMonth" + getString(R.string.month)
        mbinding.calendarView.setOnCalendarMultiSelectListener(this)
        mbinding.calendarView.setOnYearChangeListener(this)
        mbinding.calendarView.setOnCalendarSelectListener(this)
        mbinding.calendarView.setOnCalendarInterceptListener(this)
        mbinding.calendarView.setOnMonthChangeListener(this)
        mbinding.ivPre.setOnClickListener {
            mbinding.calendarView.scrollToPre()
        }
        mbinding.ivNext.setOnClickListener {
            mbinding.calendarView.scrollToNext()
        }
        mbinding.llBottom.setOnClickListener {
            // Exactly one picked date passes that date's saved slots, or null if it has none. No
            // picked date shows a toast and opens nothing. Several picked dates pass no slots.
            if (allSelectCalendars.size == 1) {
                serviceDateTimeMap[allSelectCalendars[0]].let {
                    arrayList = it
                }
            } else if (allSelectCalendars.size <= 0) {
                toast(this, getString(R.string.please_select_date))
                return@setOnClickListener
            } else {
                arrayList = null
            }
            startActivity(
                Intent(this, AddSchedulingActivity::class.java).apply {
                    putExtra("allSelectDate", allSelectCalendars)
                    putExtra("selectSlot", arrayList)
                    putExtra("serviceId", intent.getStringExtra("serviceId"))
                }
            )
        }
        // Select-all covers the days from startDay to the month's end: today when the shown month
        // is the current month, otherwise day 1. For example, on the 20th of a 31-day month the
        // days 20 to 31 are selected or cleared.
        mbinding.ivSelect.setOnClickListener {
            isSelectAll = !isSelectAll
            startDay = if (isCurMonth) {
                mbinding.calendarView.curDay
            } else {
                1
            }
            if (isSelectAll) {
                selectAllMonth(startDay)
                mbinding.ivSelect.setImageResource(R.drawable.ic_checked_circle)
            } else {
                clearSelectMonth(startDay)
                mbinding.ivSelect.setImageResource(R.drawable.ic_unchecked_circle)
            }
            setDataList(mMonth)
            map["$mYear$mMonth"] = isSelectAll
        }
        // Seeds the select-all flag for the month shown at start.
        map["$mYear$mMonth"] = isSelectAll
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mbinding.recyclerView.addItemDecoration(RecyclerViewDivider(0,0,0, dip(1),0))
        mbinding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_delete)
        // The position is an index into the slot list of selectDate. That list is only shown when
        // exactly one date in the month is picked, and the same position is sent back through
        // deleteSuccess.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                val timeSlot = serviceDateTimeMap[selectDate]?.get(position)
                timeSlot?.id?.let {
                    viewModel.deleteVideoDoctorRecordInfo(it, position)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so slots added in AddSchedulingActivity are
        // reloaded and shown.
        viewModel.getVideoDoctorRecordInfo(local.doctorId)
    }

    override fun initData() {

    }

    override fun initObserver() {
        observeLoading(viewModel)
        viewModel.videoRecordInfo.observe(this) {
            // Replaces the whole date-to-slots map with the server's data.
            serviceDateTimeMap = it.serviceDateTimeMap
            val map = hashMapOf<String, Calendar>()
            it.serviceDateList.forEach { date ->
                val dateList = date.split("-")
                // Each server date is split on "-" as year, month, day, so "2024-05-09" gives
                // 2024, 5, 9. The Calendar is keyed by its own toString() for setSchemeDate.
                getSchemeCalendar(dateList[0].toInt(), dateList[1].toInt(), dateList[2].toInt(), 0, "").apply {
                    map[toString()] = this
                }
            }
            mbinding.calendarView.setSchemeDate(map)
            // Refreshes the slot list for the current picks, because the slots for a single picked
            // date may have changed since the last load.
            multiSelectCalendars?.let { calendars ->
                if (calendars.size == 1) {
                    selectDate = TimeUtils.date2String(Date(calendars[0].timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                    selectDate?.let {
                        adapter.setNewInstance(serviceDateTimeMap[it])
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    adapter.setNewInstance(null)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // The emitted value is the list position that was deleted. It is removed locally, which
        // avoids a reload.
        viewModel.deleteSuccess.observe(this){
            serviceDateTimeMap[selectDate]?.removeAt(it)
            adapter.notifyDataSetChanged()
            // Once the last slot of the date is gone, its calendar marker is removed. getCalendar
            // builds a Calendar without a scheme, used to identify the date.
            if (serviceDateTimeMap[selectDate]?.size == 0) {
                // 拆分日期字符串
                selectDate?.split("-")?.let {
                    val (year, month, day) = it
                    mbinding.calendarView.removeSchemeDate(getCalendar(year.toInt(), month.toInt(), day.toInt()))
                }
            }

        }
    }

    private fun clearSelectMonth(startDay: Int) {
        val days = viewModel.getMonthDaysCount(mYear, mMonth)
        // Removes each day from startDay through the last day. Only these days are cleared, so
        // picks earlier in the month remain.
        for (i in startDay..days) {
            val calendar = Calendar().apply {
                year = mYear
                month = mMonth
                day = i
            }
            mbinding.calendarView.removeMultiSelect(calendar)
        }
        // Rebuilds the selected-date strings from the calendar itself, so picks in other months
        // stay included.
        allSelectCalendars =
            mbinding.calendarView.multiSelectCalendars.map {
                TimeUtils.date2String(Date(it.timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            } as ArrayList<String>
    }

    private fun selectAllMonth(startDay: Int) {
        val days = viewModel.getMonthDaysCount(mYear, mMonth)
        for (i in startDay..days) {
            val calendar = Calendar().apply {
                year = mYear
                month = mMonth
                day = i
            }
            // putMultiSelect adds the day to the calendar's multi-selection. allSelectCalendars is
            // then rebuilt below.
            mbinding.calendarView.putMultiSelect(calendar)
        }
        allSelectCalendars =
            mbinding.calendarView.multiSelectCalendars.map {
                TimeUtils.date2String(Date(it.timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            } as ArrayList<String>
    }

    /**
     * Every picked date across all months, as "yyyy-MM-dd" strings.
     */
    private var allSelectCalendars = arrayListOf<String>()
    private var isSelectAll = false
    /**
     * The picks that fall in one month; onCalendarMultiSelect and setDataList refill it.
     */
    private var multiSelectCalendars: List<Calendar>? = null
    /**
     * Set only when exactly one date in the month is picked. It is the key into serviceDateTimeMap
     * for the list and for deletes.
     */
    private var selectDate: String? = null
    private var arrayList: ArrayList<TimeSlot>? = null

    /**
     * Select-all flag per month, keyed by year and month joined without a separator, e.g. year
     * 2024 and month 6 give "20246".
     */
    private var map = mutableMapOf<String, Boolean>()

    private var mYear = 0
    private var mMonth = 0
    /**
     * Maps "yyyy-MM-dd" to the slots saved for that date.
     */
    private var serviceDateTimeMap: HashMap<String, ArrayList<TimeSlot>> = hashMapOf()
    /**
     * The added empty Scheme gives the date a scheme, so the calendar draws it as marked. The
     * color and text passed here are 0 and "".
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.schemeColor = color
        calendar.scheme = text
        calendar.addScheme(Calendar.Scheme())
        return calendar
    }

    private fun getCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        return calendar
    }

    private val adapter by lazy {
        SchedulingListAdapter()
    }
    private var isCurMonth = true
    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
    }


    /**
     * 月份改变
     *
     * @param year  年
     * @param month 月
     */
    @SuppressLint("SetTextI18n")
    override fun onMonthChange(year: Int, month: Int) {
        // Java's Calendar.MONTH counts from 0, hence the +1 to compare with the 1-based month
        // here. Both the year and the month are compared.
        isCurMonth = if (year == mbinding.calendarView.curYear && month==(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1)) {
            true
        } else {
            false
        }
        // Same start-day rule as the select-all button, recomputed for the month now shown.
        startDay = if (isCurMonth) {
            mbinding.calendarView.curDay
        } else {
            1
        }
        isSelectAll = false
        mYear = year
        mMonth = month
        mbinding.tvDate.text = "$year" + getString(R.string.year) + "$month" + getString(R.string.month)
        // Restores this month's stored select-all flag, so the button reflects an earlier toggle
        // when the user pages back.
        if (map["$mYear$mMonth"] != null) {
            isSelectAll = map["$mYear$mMonth"]!!
        }
        setSelect()
        setDataList(month)
    }

    /**
     * Shows the saved slots only when exactly one date is picked in the month. Zero or several
     * picks clear the list.
     */
    private fun setDataList(month: Int) {
        // Filters by the shown year and month number.
        multiSelectCalendars = mbinding.calendarView.multiSelectCalendars.filter {
            it.year == mYear && it.month == month
        }
        multiSelectCalendars?.let {
            if (it.size == 1) {
                selectDate =
                    TimeUtils.date2String(Date(it[0].timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                selectDate?.let {
                    adapter.setNewInstance(serviceDateTimeMap[it])
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.setNewInstance(null)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onYearChange(year: Int) {

    }

    /**
     * 全选的起始日期
     */
    private var startDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
    /**
     * Only logs the date the view rejected as out of range.
     */
    override fun onCalendarMultiSelectOutOfRange(calendar: Calendar?) {
        Log.e("OutOfRange", "OutOfRange$calendar")
    }

    /**
     * Reports the view's maximum multi-select size in a short toast.
     */
    override fun onMultiSelectOutOfSize(calendar: Calendar?, maxSize: Int) {
        toastShort("超出最大数量$maxSize")
    }

    override fun onCalendarMultiSelect(calendar: Calendar, curSize: Int, maxSize: Int) {
        Log.e(
            "onCalendarMultiSelect", "  -- " + calendar.year +
                    "  --  " + calendar.month + "  -- " + calendar.day +
                    "  --    --   " + calendar.scheme
        )
        // Rebuilt on every pick or unpick, so the bottom bar always sends the calendar's current
        // multi-selection.
        allSelectCalendars =
            mbinding.calendarView.multiSelectCalendars.map { itms ->
                TimeUtils.date2String(Date(itms.timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
            } as ArrayList<String>
        multiSelectCalendars = mbinding.calendarView.multiSelectCalendars.filter {
            it.isSameMonth(calendar)
        }
        multiSelectCalendars?.let {
            // All days from startDay to month end must be picked for the month to count as fully
            // selected. For example, a 30-day month with startDay 15 needs 30 - 15 + 1 = 16 picks.
            isSelectAll = it.size == (viewModel.getMonthDaysCount(mYear, mMonth) - startDay + 1)
            setSelect()
            if (it.size == 1) {
                selectDate =
                    TimeUtils.date2String(Date(it[0].timeInMillis), SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                selectDate?.let {
                    adapter.setNewInstance(serviceDateTimeMap[it])
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.setNewInstance(null)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Syncs the button icon with isSelectAll and stores the flag for the shown month's key.
     */
    private fun setSelect() {
        if (isSelectAll) {
            mbinding.ivSelect.setImageResource(R.drawable.ic_checked_circle)
        } else {
            mbinding.ivSelect.setImageResource(R.drawable.ic_unchecked_circle)
        }
        map["$mYear$mMonth"] = isSelectAll
    }

    /**
     * Returning true makes the calendar treat the date as intercepted, so it can't be picked.
     * Dates before today are blocked and today onward are allowed: with today as 2024-05-10,
     * 2024-05-09 and any day in 2023 return true, while 2024-05-10 and 2024-06-01 return false.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        if (calendar.year < mbinding.calendarView.curYear) {
            return true
        } else if (calendar.year == mbinding.calendarView.curYear) {
            return if (calendar.month < mbinding.calendarView.curMonth) {
                true
            } else if (calendar.month == mbinding.calendarView.curMonth) {
                calendar.day < mbinding.calendarView.curDay
            } else if (calendar.month > mbinding.calendarView.curMonth) {
                false
            } else {
                false
            }
        } else {
            return false
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Only logs single selections. Picking dates is handled through the multi-select callback.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        Log.e(
            "onCalendarSelect",
            "  -- " + calendar.year +
                    "  --  " + calendar.month + "  -- " + calendar.day +
                    "  --  " + isClick + "  --   " + calendar.scheme
        )
    }
}
