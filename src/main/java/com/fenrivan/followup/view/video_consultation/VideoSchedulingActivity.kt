/*
 * Lets a doctor pick days for video consultation scheduling on a month calendar, shows the time
 * slots already stored for a single picked day, deletes slots, and opens AddSchedulingActivity
 * with the picked days. Each resume fetches the doctor's record info; this fills
 * serviceDateTimeMap and marks every returned date on the calendar. Calendar callbacks and the
 * select-all button keep three pieces of state in step: allSelectCalendars (all picked days as
 * strings), multiSelectCalendars (picked days in the shown month) and selectDate (the one picked
 * day whose slots are listed). A per-month flag in map remembers whether select-all was on, so the
 * toggle icon is restored when the user pages back to that month.
 */
package com.fenrivan.followup.view.video_consultation

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.TimeSlot
import com.fenrivan.followup.util.DateUtil
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import com.fenrivan.library.widget.RecyclerViewDivider
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_video_scheduling_legecy.*

import org.jetbrains.anko.dip

/**
 * Registers itself for five CalendarView callbacks, but only month change, multi-select and
 * intercept change state; year change and single select do nothing or only log.
 */
class VideoSchedulingActivity :
    BaseActivity(),
    CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarMultiSelectListener,
    CalendarView.OnCalendarInterceptListener,
    CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarSelectListener {

    /**
     * True when every selectable day from startDay to the end of the shown month is picked; drives
     * the toggle icon.
     */
    private var isSelectAll = false
    /**
     * Picked days within the shown month only; when exactly one is present, its slots are listed.
     */
    private var multiSelectCalendars: List<com.haibin.calendarview.Calendar>? = null
    /**
     * Picked days across all months as unpadded "yyyy-M-d" strings, handed to
     * AddSchedulingActivity; stays null until the first selection or toggle.
     */
    private var allSelectCalendars: ArrayList<String>? = null
    /**
     * Unpadded "year-month-day" key of the single listed day; used both to fill the list and to
     * find the slot to delete.
     */
    private var selectDate: String? = null

    /**
     * Assigned only in the fetch success callback, keyed by the same unpadded date strings as
     * selectDate.
     */
    private lateinit var serviceDateTimeMap: HashMap<String, ArrayList<TimeSlot>>
    private var arrayList: ArrayList<TimeSlot>? = null

    /**
     * Shown month, 1-based, as onMonthChange compares it with java.util.Calendar.MONTH + 1.
     */
    private var mMonth = 0
    private var mYear = 0
    /**
     * Select-all flag per month, keyed by year and month concatenated, e.g. month 3 of year Y
     * gives "Y3".
     */
    private val map: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * First day select-all touches: today in the current month, 1 in any other month, so past days
     * are never bulk-selected.
     */
    private var startDay = 0
    private var isCurMonth = true

    private val adapter by lazy {
        SchedulingListAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_scheduling_legecy)

        // Starts on the calendar's current date, so the opening month is always the current month.
        mYear = calendarView.curYear
        mMonth = calendarView.curMonth
        startDay = calendarView.curDay

        tv_date.text = "" + mYear + getString(R.string.year) + mMonth + getString(R.string.month)
        calendarView.setOnCalendarMultiSelectListener(this)
        calendarView.setOnYearChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnCalendarInterceptListener(this)
        calendarView.setOnMonthChangeListener(this)

        iv_pre.setOnClickListener {
            calendarView.scrollToPre()
        }
        iv_next.setOnClickListener {
            calendarView.scrollToNext()
        }
        // With one picked day, its existing slots go along; with none, a toast and no navigation;
        // with several, no slots. While allSelectCalendars is still null the click does nothing.
        ll_bottom.setOnClickListener {
            if (allSelectCalendars != null) {
                if (allSelectCalendars!!.size == 1) {
                    val list = serviceDateTimeMap[allSelectCalendars!![0]]
                    if (list != null) {
                        arrayList = list
                    } else {
                        arrayList = null
                    }
                } else if (allSelectCalendars!!.size <= 0) {
                    toast(getString(R.string.please_select_date))
                    return@setOnClickListener
                } else {
                    arrayList = null
                }

                val intent = Intent(this, AddSchedulingActivity::class.java)
                intent.putExtra("allSelectDate", allSelectCalendars)
                intent.putExtra("selectSlot", arrayList)
                intent.putExtra("serviceId", this.intent.getStringExtra("serviceId"))
                startActivity(intent)
            }
        }
        // Recomputes startDay before toggling, then refreshes the list and stores the new flag for
        // this month.
        iv_select.setOnClickListener {
            isSelectAll = !isSelectAll
            startDay = if (isCurMonth) {
                calendarView.curDay
            } else {
                1
            }
            if (isSelectAll) {
                selectAllMonth(startDay)
                iv_select.setImageResource(R.drawable.icon_select_all)
            } else {
                clearSelectMonth(startDay)
                iv_select.setImageResource(R.drawable.icon_un_select_all)
            }
            setDataList(mMonth)
            map["" + mYear + mMonth] = isSelectAll
        }
        // Seeds the opening month's flag so onMonthChange can restore it later.
        map["" + mYear + mMonth] = isSelectAll

        initRecyclerView()
    }


    private fun initRecyclerView() {

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            RecyclerViewDivider(bottom = dip(1))
        )
        recyclerView.adapter = adapter
        // The position is read against serviceDateTimeMap[selectDate], the list last handed to the
        // adapter for the listed day.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    val slot = serviceDateTimeMap[selectDate]?.get(position)
                    if (slot != null) {
                        val id = slot.id
                        if (id != null) {
                            deleteRecord(id, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success, shows the server message, removes the slot at that position and refreshes the
     * list. If the day has no slots left, its scheme mark is removed from the calendar.
     */
    private fun deleteRecord(id: String, position: Int) {
        ApiManager
            .deleteVideoDoctorRecordInfo(id)
            .compose(ProgressTransformer())
            .execute({
                it["msg"]?.let { msg -> toast(msg) }
                serviceDateTimeMap[selectDate]?.removeAt(position)
                adapter.notifyDataSetChanged()
                if (serviceDateTimeMap[selectDate]?.size == 0) {
                    // Splits "Y-3-5" into year, month and day to build a scheme-free Calendar
                    // matching the marked day.
                    selectDate?.split("-")?.let {
                        calendarView.removeSchemeDate(getCalendar(it[0].toInt(), it[1].toInt(), it[2].toInt()))
                    }
                }
            }, this)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so slots added in AddSchedulingActivity appear on return.
        getVideoDoctorRecordInfo()

    }

    private fun getVideoDoctorRecordInfo() {
        ApiManager
            .getVideoDoctorRecordInfo(local.doctorId, "3")
            .compose(ProgressTransformer())
            .execute({
                serviceDateTimeMap = it.serviceDateTimeMap
                // Local map, shadowing the select-all field; keys are Calendar.toString() as
                // setSchemeDate expects.
                val map = HashMap<String, com.haibin.calendarview.Calendar>()
                it.serviceDateList.forEach { date ->
                    val split = date.split("-")
                    // Colour 0 and empty text, plus one empty Scheme, so the day is only marked as
                    // having slots.
                    val schemeCalendar = getSchemeCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt(), 0, "")
                    schemeCalendar?.let { calendar ->
                        map[calendar.toString()] = calendar
                    }
                }
                calendarView.setSchemeDate(map)
                // Re-lists slots for the current selection with fresh data; while nothing has been
                // picked, multiSelectCalendars is null and the list is left as is.
                multiSelectCalendars?.let {
                    if (it.size == 1) {
                        selectDate = "${it[0].year}-${it[0].month}-${it[0].day}"
                        selectDate?.let { date ->
                            adapter.setNewData(serviceDateTimeMap[date])
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        adapter.setNewData(null)
                        adapter.notifyDataSetChanged()
                    }
                }
            }, this)
    }


    /**
     * Unpicks days startDay to month end, leaving earlier picks in place, then rebuilds
     * allSelectCalendars from what the view still holds.
     */
    private fun clearSelectMonth(startDay: Int) {
        val daysCount = DateUtil.getMonthDaysCount(mYear, mMonth)
        for (i in startDay..daysCount) {
            val calendar = com.haibin.calendarview.Calendar()
            calendar.year = mYear
            calendar.month = mMonth
            calendar.day = i
            calendarView.removeMultiSelect(calendar)
        }
        // "yyyy-M-d" gives no zero padding, e.g. month 3 day 5 ends "-3-5", matching selectDate
        // and the map keys.
        allSelectCalendars = calendarView.multiSelectCalendars.map { c ->
            TimeUtils.date2String(Date(c.timeInMillis), SimpleDateFormat("yyyy-M-d", Locale.getDefault()))
        } as ArrayList<String>
    }


    /**
     * Picks every day from startDay to month end of the shown month, then rebuilds
     * allSelectCalendars from the view's full selection.
     */
    private fun selectAllMonth(startDay: Int) {
        val daysCount = DateUtil.getMonthDaysCount(mYear, mMonth)
        for (i in startDay..daysCount) {
            val calendar = com.haibin.calendarview.Calendar()
            calendar.year = mYear
            calendar.month = mMonth
            calendar.day = i
            calendarView.putMultiSelect(calendar)
        }
        allSelectCalendars = calendarView.multiSelectCalendars.map { calendar ->
            TimeUtils.date2String(Date(calendar.timeInMillis), SimpleDateFormat("yyyy-M-d", Locale.getDefault()))
        } as ArrayList<String>
    }

    /**
     * Builds a marked Calendar for setSchemeDate; colour and text are set directly and one empty
     * Scheme is added.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): com.haibin.calendarview.Calendar? {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(com.haibin.calendarview.Calendar.Scheme())
        return calendar
    }

    /**
     * Plain Calendar with only year, month and day, used to find a marked day to unmark.
     */
    private fun getCalendar(
        year: Int,
        month: Int,
        day: Int
    ): com.haibin.calendarview.Calendar? {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }


    /**
     * java.util.Calendar months are 0-based, hence the +1 to match the view's 1-based months.
     * isSelectAll is reset, then replaced by the stored flag for the new month if one exists.
     */
    override fun onMonthChange(year: Int, month: Int) {
        val currentMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
        val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        isCurMonth = month == currentMonth && year == currentYear
        startDay = if (isCurMonth) {
            calendarView.curDay
        } else {
            1
        }

        isSelectAll = false

        mYear = year
        mMonth = month

        tv_date.text = "" + year + getString(R.string.year) + month + getString(R.string.month)
        if (map["" + mYear + mMonth] != null) {
            isSelectAll = map["" + mYear + mMonth]!!
        }
        // Writes the restored flag back to map and updates the icon before the list is refreshed.
        setSelect()
        setDataList(month)
    }

    /**
     * Keeps only picked days of the given month in mYear. Exactly one such day lists its slots;
     * zero or several empty the list.
     */
    private fun setDataList(month: Int) {

        val list = calendarView.multiSelectCalendars.filter {
            it.year == mYear && it.month == month
        }

        multiSelectCalendars = list

        if (list.size == 1) {
            selectDate = "${list[0].year}-${list[0].month}-${list[0].day}"
            selectDate?.let {
                adapter.setNewData(serviceDateTimeMap[it])
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.setNewData(null)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCalendarMultiSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {
        // Logging only.
        Log.e("OutOfRange", "OutOfRange$calendar")
    }

    override fun onMultiSelectOutOfSize(calendar: com.haibin.calendarview.Calendar, maxSize: Int) {
        // Tells the user the selection limit maxSize was reached.
        showToast("超出最大数量$maxSize")
    }

    /**
     * Runs on each pick or unpick: rebuilds allSelectCalendars from all months, then narrows to
     * the month of the touched day.
     */
    override fun onCalendarMultiSelect(
        calendar: com.haibin.calendarview.Calendar,
        curSize: Int,
        maxSize: Int
    ) {

        Log.e(
            "onCalendarMultiSelect",
            "  -- " + calendar.year +
                    "  --  " + calendar.month +
                    "  -- " + calendar.day +
                    "  --  " +
                    "  --   " + calendar.scheme
        )

        allSelectCalendars = calendarView.multiSelectCalendars.map { c ->
            TimeUtils.date2String(Date(c.timeInMillis), SimpleDateFormat("yyyy-M-d", Locale.getDefault()))
        } as ArrayList<String>

        val list = calendarView.multiSelectCalendars.filter {
            it.isSameMonth(calendar)
        }

        multiSelectCalendars = list
        // Select-all counts as on when the month's picks equal the selectable days, e.g. a 30-day
        // month with startDay 12 needs 19 picks.
        isSelectAll = list.size == DateUtil.getMonthDaysCount(mYear, mMonth) - startDay + 1
        setSelect()

        if (list.size == 1) {
            selectDate = "${list[0].year}-${list[0].month}-${list[0].day}"
            selectDate?.let {
                // A day can be picked before the first fetch returns, so the lateinit map is read
                // only once it is initialized.
                adapter.setNewData(if (::serviceDateTimeMap.isInitialized) serviceDateTimeMap[it] else null)
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.setNewData(null)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Syncs the icon with isSelectAll and stores the flag under the shown month's key.
     */
    private fun setSelect() {
        if (isSelectAll) {
            iv_select.setImageResource(R.drawable.icon_select_all)
        } else {
            iv_select.setImageResource(R.drawable.icon_un_select_all)
        }
        map["" + mYear + mMonth] = isSelectAll
    }

    /**
     * Returning true blocks a day. Only days strictly before today compare below zero, so today and
     * later days stay selectable.
     */
    override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
        val currentCalendar = com.haibin.calendarview.Calendar()
        currentCalendar.year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        currentCalendar.month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
        currentCalendar.day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        return calendar.compareTo(currentCalendar) < 0
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

    override fun onYearChange(year: Int) {}

    /**
     * Logging only; single-select events change no state.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        Log.e(
            "onCalendarSelect",
            "  -- " + calendar.year +
                    "  --  " + calendar.month +
                    "  -- " + calendar.day +
                    "  --  " + isClick +
                    "  --   " + calendar.scheme
        )
    }

    /**
     * Blocked days need no handling, so clicks on them are ignored.
     */
    override fun onCalendarInterceptClick(
        calendar: com.haibin.calendarview.Calendar,
        isClick: Boolean
    ) {
    }

}
