/*
 * Lets the user pick hourly time slots from 08:00 to 21:00, in morning, afternoon and night
 * groups, set a place count for each, and submit them with a list of dates and a service id.
 * onCreate reads the intent extras and pre-checks boxes and counts from any passed-in TimeSlot
 * list. Only after that does it attach the checkbox and click listeners, so the prefill fires no
 * callbacks. The checkboxes and count TextViews are the only record of the user's choices, and
 * saving reads them straight from the views to build one list of start/end/places maps per group.
 * Each group's "all" box reflects whether every hour in its group is checked, and pressing it sets
 * every hour in that group.
 */
package com.fenrivan.followup.view.video_consultation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.TimeSlot
import com.fenrivan.library.base.BaseActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast
import com.fenrivan.library.network.execute
import kotlinx.android.synthetic.main.activity_add_scheduling_legecy.*

class AddSchedulingActivity : BaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    // Dates from the "allSelectDate" extra, sent unchanged as serviceDateList in the save body.
    private lateinit var stringArrayListExtra: ArrayList<String>
    // Slots used for the prefill, taken from the "selectSlot" extra; it stays null when that extra
    // is absent, and then no hour is prefilled from it.
    private var timeSlot: ArrayList<TimeSlot>? = null
    // Count text written during the prefill for an hour no passed-in slot has checked. It equals
    // the add-button cap of 4, so such an hour starts at the maximum.
    private val defaultCount = "4"
    // Read from the "serviceId" extra in onCreate and sent as serviceId in the save body.
    private lateinit var serviceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_scheduling_legecy)

        // getStringArrayListExtra returns null for a missing extra, and assigning a null platform
        // value to this non-null lateinit property throws, so callers must supply "allSelectDate".
        stringArrayListExtra = intent.getStringArrayListExtra("allSelectDate")
        serviceId = intent.getStringExtra("serviceId")
        // The extra is read twice, and only a non-null value is cast to ArrayList<TimeSlot>;
        // otherwise timeSlot keeps its null.
        if (intent.getSerializableExtra("selectSlot") != null) {
            timeSlot = intent.getSerializableExtra("selectSlot") as ArrayList<TimeSlot>
        }
        Log.i("selectDate", stringArrayListExtra.toString())
        // The prefill must run before setCheck and setClick. No listener is attached yet, so
        // checking boxes here triggers no onCheckedChanged, which is why setSelectTimeSlot sets
        // the group boxes itself at its end.
        setSelectTimeSlot()
        setCheck()
        setClick()
    }

    // Checks every hour box whose start time appears in timeSlot and writes that slot's places
    // into the matching count, then derives the three group boxes from their hours.
    private fun setSelectTimeSlot() {
        if (timeSlot != null) {
            // Each box is OR-ed with its current state on every iteration, so a box checked by an
            // earlier slot stays checked. A start time other than the thirteen listed hours
            // matches no box and changes nothing.
            for (timeSlot_: TimeSlot in timeSlot!!) {
                cb_morning_8.isChecked = cb_morning_8.isChecked || timeSlot_.start_time == "08:00"
                cb_morning_9.isChecked = cb_morning_9.isChecked || timeSlot_.start_time == "09:00"
                cb_morning_10.isChecked = cb_morning_10.isChecked || timeSlot_.start_time == "10:00"
                cb_morning_11.isChecked = cb_morning_11.isChecked || timeSlot_.start_time == "11:00"
                cb_afternoon_12.isChecked = cb_afternoon_12.isChecked || timeSlot_.start_time == "12:00"
                cb_afternoon_13.isChecked = cb_afternoon_13.isChecked || timeSlot_.start_time == "13:00"
                cb_afternoon_14.isChecked = cb_afternoon_14.isChecked || timeSlot_.start_time == "14:00"
                cb_afternoon_15.isChecked = cb_afternoon_15.isChecked || timeSlot_.start_time == "15:00"
                cb_afternoon_16.isChecked = cb_afternoon_16.isChecked || timeSlot_.start_time == "16:00"
                cb_afternoon_17.isChecked = cb_afternoon_17.isChecked || timeSlot_.start_time == "17:00"
                cb_night_18.isChecked = cb_night_18.isChecked || timeSlot_.start_time == "18:00"
                cb_night_19.isChecked = cb_night_19.isChecked || timeSlot_.start_time == "19:00"
                cb_night_20.isChecked = cb_night_20.isChecked || timeSlot_.start_time == "20:00"

                // For each hour, the matching slot writes its places; otherwise the count resets
                // to defaultCount only while the box is still unchecked, so a count written by an
                // earlier slot survives later iterations. With slots [08:00 places 2, 09:00 places
                // 3], the first pass checks 8, writes 2 and sets the 9 count to 4; the second pass
                // checks 9, writes 3 and leaves 8 at 2 because its box is checked. If two slots
                // share a start time, the later one's places win.
                if (timeSlot_.start_time == "08:00") {
                    tv_morning_8_count.text = timeSlot_.places.toString()
                } else if (!cb_morning_8.isChecked) {
                    tv_morning_8_count.text = defaultCount
                }

                if (timeSlot_.start_time == "09:00") {
                    tv_morning_9_count.text = timeSlot_.places.toString()
                } else if (!cb_morning_9.isChecked) {
                    tv_morning_9_count.text = defaultCount
                }

                if (timeSlot_.start_time == "10:00") {
                    tv_morning_10_count.text = timeSlot_.places.toString()
                } else if (!cb_morning_10.isChecked) {
                    tv_morning_10_count.text = defaultCount
                }

                if (timeSlot_.start_time == "11:00") {
                    tv_morning_11_count.text = timeSlot_.places.toString()
                } else if (!cb_morning_11.isChecked) {
                    tv_morning_11_count.text = defaultCount
                }

                if (timeSlot_.start_time == "12:00") {
                    tv_afternoon_12_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_12.isChecked) {
                    tv_afternoon_12_count.text = defaultCount
                }

                if (timeSlot_.start_time == "13:00") {
                    tv_afternoon_13_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_13.isChecked) {
                    tv_afternoon_13_count.text = defaultCount
                }

                if (timeSlot_.start_time == "14:00") {
                    tv_afternoon_14_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_14.isChecked) {
                    tv_afternoon_14_count.text = defaultCount
                }

                if (timeSlot_.start_time == "15:00") {
                    tv_afternoon_15_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_15.isChecked) {
                    tv_afternoon_15_count.text = defaultCount
                }

                if (timeSlot_.start_time == "16:00") {
                    tv_afternoon_16_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_16.isChecked) {
                    tv_afternoon_16_count.text = defaultCount
                }

                if (timeSlot_.start_time == "17:00") {
                    tv_afternoon_17_count.text = timeSlot_.places.toString()
                } else if (!cb_afternoon_17.isChecked) {
                    tv_afternoon_17_count.text = defaultCount
                }

                if (timeSlot_.start_time == "18:00") {
                    tv_night_18_count.text = timeSlot_.places.toString()
                } else if (!cb_night_18.isChecked) {
                    tv_night_18_count.text = defaultCount
                }

                if (timeSlot_.start_time == "19:00") {
                    tv_night_19_count.text = timeSlot_.places.toString()
                } else if (!cb_night_19.isChecked) {
                    tv_night_19_count.text = defaultCount
                }

                if (timeSlot_.start_time == "20:00") {
                    tv_night_20_count.text = timeSlot_.places.toString()
                } else if (!cb_night_20.isChecked) {
                    tv_night_20_count.text = defaultCount
                }
            }
        }

        // Set directly here because the group listeners are not attached yet. Each group box ends
        // up checked only when every hour in its group is checked, and this runs even when
        // timeSlot is null.
        cb_morning_all.isChecked =
            cb_morning_8.isChecked && cb_morning_9.isChecked && cb_morning_10.isChecked && cb_morning_11.isChecked
        cb_afternoon_all.isChecked =
            cb_afternoon_12.isChecked && cb_afternoon_13.isChecked && cb_afternoon_14.isChecked && cb_afternoon_15.isChecked && cb_afternoon_16.isChecked && cb_afternoon_17.isChecked
        cb_night_all.isChecked =
            cb_night_18.isChecked && cb_night_19.isChecked && cb_night_20.isChecked

    }

    // Collects the checked hours into three lists of maps, rejects a save with no hour checked,
    // and posts the dates, ids and lists; on a result it shows any returned message and closes the
    // activity.
    private fun saveOrUpdateDoctorRecord() {
        //上午
        val shangwuList = ArrayList<HashMap<String, String>>()
        // Each map pairs an hour with the following hour as endTime. Its places is the count
        // TextView's text, sent as a string exactly as shown.
        if (cb_morning_8.isChecked) {
            val morning8 = hashMapOf(
                "startTime" to "08:00",
                "endTime" to "09:00",
                "places" to tv_morning_8_count.text.toString()
            )
            shangwuList.add(morning8)
        }
        if (cb_morning_9.isChecked) {
            val morning9 = hashMapOf(
                "startTime" to "09:00",
                "endTime" to "10:00",
                "places" to tv_morning_9_count.text.toString()
            )
            shangwuList.add(morning9)
        }
        if (cb_morning_10.isChecked) {
            val morning10 = hashMapOf(
                "startTime" to "10:00",
                "endTime" to "11:00",
                "places" to tv_morning_10_count.text.toString()
            )
            shangwuList.add(morning10)
        }
        if (cb_morning_11.isChecked) {
            val morning11 = hashMapOf(
                "startTime" to "11:00",
                "endTime" to "12:00",
                "places" to tv_morning_11_count.text.toString()
            )
            shangwuList.add(morning11)
        }

        //下午
        val xiawuList = ArrayList<HashMap<String, String>>()
        // Afternoon hours 12:00 to 17:00 go to xiawuList in ascending order, and the 17:00 slot
        // ends at 18:00.
        if (cb_afternoon_12.isChecked) {
            val afternoon12 = hashMapOf(
                "startTime" to "12:00",
                "endTime" to "13:00",
                "places" to tv_afternoon_12_count.text.toString()
            )
            xiawuList.add(afternoon12)
        }
        if (cb_afternoon_13.isChecked) {
            val afternoon13 = hashMapOf(
                "startTime" to "13:00",
                "endTime" to "14:00",
                "places" to tv_afternoon_13_count.text.toString()
            )
            xiawuList.add(afternoon13)
        }
        if (cb_afternoon_14.isChecked) {
            val afternoon14 = hashMapOf(
                "startTime" to "14:00",
                "endTime" to "15:00",
                "places" to tv_afternoon_14_count.text.toString()
            )
            xiawuList.add(afternoon14)
        }
        if (cb_afternoon_15.isChecked) {
            val afternoon15 = hashMapOf(
                "startTime" to "15:00",
                "endTime" to "16:00",
                "places" to tv_afternoon_15_count.text.toString()
            )
            xiawuList.add(afternoon15)
        }
        if (cb_afternoon_16.isChecked) {
            val afternoon16 = hashMapOf(
                "startTime" to "16:00",
                "endTime" to "17:00",
                "places" to tv_afternoon_16_count.text.toString()
            )
            xiawuList.add(afternoon16)
        }
        if (cb_afternoon_17.isChecked) {
            val afternoon17 = hashMapOf(
                "startTime" to "17:00",
                "endTime" to "18:00",
                "places" to tv_afternoon_17_count.text.toString()
            )
            xiawuList.add(afternoon17)
        }
        //晚上
        val wanshangList = ArrayList<HashMap<String, String>>()
        // Night hours 18:00 to 20:00 go to wanshangList, and the 20:00 slot ends at 21:00.
        if (cb_night_18.isChecked) {
            val night18 = hashMapOf(
                "startTime" to "18:00",
                "endTime" to "19:00",
                "places" to tv_night_18_count.text.toString()
            )
            wanshangList.add(night18)
        }
        if (cb_night_19.isChecked) {
            val night19 = hashMapOf(
                "startTime" to "19:00",
                "endTime" to "20:00",
                "places" to tv_night_19_count.text.toString()
            )
            wanshangList.add(night19)
        }
        if (cb_night_20.isChecked) {
            val night20 = hashMapOf(
                "startTime" to "20:00",
                "endTime" to "21:00",
                "places" to tv_night_20_count.text.toString()
            )
            wanshangList.add(night20)
        }
        // Checked after the lists are built but before any request. With none of the thirteen hour
        // boxes checked, the user gets a toast and nothing is sent. A group may still be empty as
        // long as another group has an hour checked.
        if (!cb_morning_8.isChecked && !cb_morning_9.isChecked && !cb_morning_10.isChecked && !cb_morning_11.isChecked && !cb_afternoon_12.isChecked && !cb_afternoon_13.isChecked && !cb_afternoon_14.isChecked && !cb_afternoon_15.isChecked && !cb_afternoon_16.isChecked && !cb_afternoon_17.isChecked && !cb_night_18.isChecked && !cb_night_19.isChecked && !cb_night_20.isChecked) {
            toast(this, getString(R.string.select_scheduling_info))
            return
        }
        // doctorId comes from the shared local object. The map always carries these six keys, and
        // a group with nothing checked is sent as an empty list.
        val bodyMap = hashMapOf(
            Pair("doctorId", local.doctorId),
            Pair("serviceId", serviceId),
            Pair("serviceDateList", stringArrayListExtra),
            Pair("shangwuList", shangwuList),
            Pair("xiawuList", xiawuList),
            Pair("wanshangList", wanshangList)
        )
        // ProgressTransformer is composed onto the request before execute subscribes to it.
        val observable =
            ApiManager.saveOrUpdateDoctorRecord(bodyMap).compose(ProgressTransformer())
        // The lambda handles the returned result. finish runs after the optional message, so the
        // screen closes once a result arrives.
        observable.execute({
            // A missing "msg" key only skips the toast; the activity still finishes.
            it["msg"]?.let { it1 -> showToast(it1) }
            finish()
        }, this)

    }

    // Registers this activity as listener for all three group boxes and all thirteen hour boxes.
    // It must run after setSelectTimeSlot so the prefill never reaches onCheckedChanged.
    private fun setCheck() {
        cb_morning_all.setOnCheckedChangeListener(this)
        cb_afternoon_all.setOnCheckedChangeListener(this)
        cb_night_all.setOnCheckedChangeListener(this)

        cb_morning_8.setOnCheckedChangeListener(this)
        cb_morning_9.setOnCheckedChangeListener(this)
        cb_morning_10.setOnCheckedChangeListener(this)
        cb_morning_11.setOnCheckedChangeListener(this)

        cb_afternoon_12.setOnCheckedChangeListener(this)
        cb_afternoon_13.setOnCheckedChangeListener(this)
        cb_afternoon_14.setOnCheckedChangeListener(this)
        cb_afternoon_15.setOnCheckedChangeListener(this)
        cb_afternoon_16.setOnCheckedChangeListener(this)
        cb_afternoon_17.setOnCheckedChangeListener(this)
        cb_night_18.setOnCheckedChangeListener(this)
        cb_night_19.setOnCheckedChangeListener(this)
        cb_night_20.setOnCheckedChangeListener(this)
    }

    // Registers a reduce and an add control for each of the thirteen hours, plus the save control,
    // so every click lands in onClick.
    private fun setClick() {
        tv_morning_8_reduce.setOnClickListener(this)
        tv_morning_8_add.setOnClickListener(this)
        tv_morning_9_reduce.setOnClickListener(this)
        tv_morning_9_add.setOnClickListener(this)
        tv_morning_10_reduce.setOnClickListener(this)
        tv_morning_10_add.setOnClickListener(this)
        tv_morning_11_reduce.setOnClickListener(this)
        tv_morning_11_add.setOnClickListener(this)

        tv_afternoon_12_reduce.setOnClickListener(this)
        tv_afternoon_12_add.setOnClickListener(this)
        tv_afternoon_13_reduce.setOnClickListener(this)
        tv_afternoon_13_add.setOnClickListener(this)
        tv_afternoon_14_reduce.setOnClickListener(this)
        tv_afternoon_14_add.setOnClickListener(this)
        tv_afternoon_15_reduce.setOnClickListener(this)
        tv_afternoon_15_add.setOnClickListener(this)
        tv_afternoon_16_reduce.setOnClickListener(this)
        tv_afternoon_16_add.setOnClickListener(this)
        tv_afternoon_17_reduce.setOnClickListener(this)
        tv_afternoon_17_add.setOnClickListener(this)

        tv_night_18_reduce.setOnClickListener(this)
        tv_night_18_add.setOnClickListener(this)
        tv_night_19_reduce.setOnClickListener(this)
        tv_night_19_add.setOnClickListener(this)
        tv_night_20_reduce.setOnClickListener(this)
        tv_night_20_add.setOnClickListener(this)

        // The save control shares this listener, so submitting goes through the same id dispatch
        // in onClick.
        tv_save.setOnClickListener(this)
    }

    // Dispatches by view id. Each add/reduce branch parses the count text with toInt, so the text
    // must hold a decimal integer, then changes it by one and writes it back. The checkbox state
    // is not consulted: an unchecked hour's count can change, but it is only sent once that hour
    // is checked.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_morning_8_add -> {
                // Add stops at 4, so 3 becomes 4 and a further press returns without change. A
                // prefilled places above 4, say 6, also blocks add, while reduce still lowers it
                // to 5.
                if (tv_morning_8_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_morning_8_count.text = (tv_morning_8_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_8_reduce -> {
                // Reduce stops at 1, so 2 becomes 1 and pressing again at 1 does nothing; these
                // buttons never bring a count below 1.
                if (tv_morning_8_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_morning_8_count.text = (tv_morning_8_count.text.toString().toInt() - 1).toString()
            }

            R.id.tv_morning_9_add -> {
                if (tv_morning_9_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_morning_9_count.text = (tv_morning_9_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_9_reduce -> {
                if (tv_morning_9_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_morning_9_count.text = (tv_morning_9_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_morning_10_add -> {
                if (tv_morning_10_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_morning_10_count.text =
                    (tv_morning_10_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_10_reduce -> {
                if (tv_morning_10_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_morning_10_count.text =
                    (tv_morning_10_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_morning_11_add -> {
                if (tv_morning_11_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_morning_11_count.text =
                    (tv_morning_11_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_11_reduce -> {
                if (tv_morning_11_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_morning_11_count.text =
                    (tv_morning_11_count.text.toString().toInt() - 1).toString()
            }

            R.id.tv_afternoon_12_add -> {
                if (tv_afternoon_12_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_12_count.text =
                    (tv_afternoon_12_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_12_reduce -> {
                if (tv_afternoon_12_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_12_count.text =
                    (tv_afternoon_12_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_13_add -> {
                if (tv_afternoon_13_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_13_count.text =
                    (tv_afternoon_13_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_13_reduce -> {
                if (tv_afternoon_13_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_13_count.text =
                    (tv_afternoon_13_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_14_add -> {
                if (tv_afternoon_14_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_14_count.text =
                    (tv_afternoon_14_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_14_reduce -> {
                if (tv_afternoon_14_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_14_count.text =
                    (tv_afternoon_14_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_15_add -> {
                if (tv_afternoon_15_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_15_count.text =
                    (tv_afternoon_15_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_15_reduce -> {
                if (tv_afternoon_15_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_15_count.text =
                    (tv_afternoon_15_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_16_add -> {
                if (tv_afternoon_16_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_16_count.text =
                    (tv_afternoon_16_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_16_reduce -> {
                if (tv_afternoon_16_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_16_count.text =
                    (tv_afternoon_16_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_17_add -> {
                if (tv_afternoon_17_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_afternoon_17_count.text =
                    (tv_afternoon_17_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_17_reduce -> {
                if (tv_afternoon_17_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_afternoon_17_count.text =
                    (tv_afternoon_17_count.text.toString().toInt() - 1).toString()
            }

            R.id.tv_night_18_add -> {
                if (tv_night_18_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_night_18_count.text =
                    (tv_night_18_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_night_18_reduce -> {
                if (tv_night_18_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_night_18_count.text =
                    (tv_night_18_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_night_19_add -> {
                if (tv_night_19_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_night_19_count.text =
                    (tv_night_19_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_night_19_reduce -> {
                if (tv_night_19_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_night_19_count.text =
                    (tv_night_19_count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_night_20_add -> {
                if (tv_night_20_count.text.toString().toInt() >= 4) {
                    return
                }
                tv_night_20_count.text =
                    (tv_night_20_count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_night_20_reduce -> {
                if (tv_night_20_count.text.toString().toInt() <= 1) {
                    return
                }
                tv_night_20_count.text =
                    (tv_night_20_count.text.toString().toInt() - 1).toString()
            }
            // Validation and submission both happen in saveOrUpdateDoctorRecord, and a save with
            // nothing checked leaves this screen open.
            R.id.tv_save -> {
                saveOrUpdateDoctorRecord()
            }
        }
    }

    // An hour box recomputes its group box as its own new state AND-ed with the other hours of the
    // group, read from the views. A group box pushes its new state onto its hours only while it is
    // pressed.
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.cb_morning_8 -> {
                cb_morning_all.isChecked =
                    isChecked && cb_morning_9.isChecked && cb_morning_10.isChecked && cb_morning_11.isChecked
            }
            R.id.cb_morning_9 -> {
                cb_morning_all.isChecked =
                    isChecked && cb_morning_8.isChecked && cb_morning_10.isChecked && cb_morning_11.isChecked
            }
            R.id.cb_morning_10 -> {
                // The infix and on Booleans evaluates every operand without short-circuiting, but
                // gives the same value as && here.
                cb_morning_all.isChecked =
                    isChecked and cb_morning_8.isChecked and cb_morning_9.isChecked and cb_morning_11.isChecked
            }
            R.id.cb_morning_11 -> {
                cb_morning_all.isChecked =
                    isChecked && cb_morning_8.isChecked && cb_morning_9.isChecked && cb_morning_10.isChecked
            }
            R.id.cb_morning_all -> {
                // The isPressed guard stops programmatic writes from the hour branches from
                // fanning out while this box is not pressed. For example, with all four morning
                // hours checked, unchecking 9 sets cb_morning_all to false. Because that box is
                // not pressed, 8, 10 and 11 stay checked.
                if (buttonView.isPressed) {
                    cb_morning_8.isChecked = isChecked
                    cb_morning_9.isChecked = isChecked
                    cb_morning_10.isChecked = isChecked
                    cb_morning_11.isChecked = isChecked
                }
            }

            // Each afternoon branch ANDs the changed box's new state with the other five hours
            // from 12 to 17.
            R.id.cb_afternoon_12 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_13.isChecked && cb_afternoon_14.isChecked && cb_afternoon_15.isChecked && cb_afternoon_16.isChecked && cb_afternoon_17.isChecked
            }
            R.id.cb_afternoon_13 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_12.isChecked && cb_afternoon_14.isChecked && cb_afternoon_15.isChecked && cb_afternoon_16.isChecked && cb_afternoon_17.isChecked
            }
            R.id.cb_afternoon_14 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_13.isChecked && cb_afternoon_12.isChecked && cb_afternoon_15.isChecked && cb_afternoon_16.isChecked && cb_afternoon_17.isChecked
            }
            R.id.cb_afternoon_15 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_13.isChecked && cb_afternoon_14.isChecked && cb_afternoon_12.isChecked && cb_afternoon_16.isChecked && cb_afternoon_17.isChecked
            }
            R.id.cb_afternoon_16 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_13.isChecked && cb_afternoon_14.isChecked && cb_afternoon_15.isChecked && cb_afternoon_12.isChecked && cb_afternoon_17.isChecked
            }
            R.id.cb_afternoon_17 -> {
                cb_afternoon_all.isChecked =
                    isChecked && cb_afternoon_13.isChecked && cb_afternoon_14.isChecked && cb_afternoon_15.isChecked && cb_afternoon_16.isChecked && cb_afternoon_12.isChecked
            }
            R.id.cb_afternoon_all -> {
                if (buttonView.isPressed) {
                    cb_afternoon_12.isChecked = isChecked
                    cb_afternoon_13.isChecked = isChecked
                    cb_afternoon_14.isChecked = isChecked
                    cb_afternoon_15.isChecked = isChecked
                    cb_afternoon_16.isChecked = isChecked
                    cb_afternoon_17.isChecked = isChecked
                }
            }

            // The night group uses the same rule over hours 18, 19 and 20.
            R.id.cb_night_18 -> {
                cb_night_all.isChecked = isChecked && cb_night_19.isChecked && cb_night_20.isChecked
            }
            R.id.cb_night_19 -> {
                cb_night_all.isChecked = isChecked && cb_night_18.isChecked && cb_night_20.isChecked
            }
            R.id.cb_night_20 -> {
                cb_night_all.isChecked = isChecked && cb_night_19.isChecked && cb_night_18.isChecked
            }
            // Same pressed-only fan-out as the morning and afternoon group boxes, applied to the
            // three night hours.
            R.id.cb_night_all -> {
                if (buttonView.isPressed) {
                    cb_night_18.isChecked = isChecked
                    cb_night_19.isChecked = isChecked
                    cb_night_20.isChecked = isChecked
                }
            }
        }
    }
}
