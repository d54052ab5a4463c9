/*
 * Lets the user pick one-hour slots for a set of dates and a place count of 1 to 4 for each, then
 * passes the choice to AddSchedulingViewModel. The slots run from 08:00 to 20:00 in three groups:
 * morning 08–11, afternoon 12–17 and night 18–20. initView reads the dates, the service id and any
 * earlier selection from the intent, and setSelectTimeSlot pre-checks the boxes and counts. Only
 * then are the listeners attached, so the pre-checking fires no callbacks. After that,
 * onCheckedChanged keeps each group's "all" box in step with its hour boxes, onClick moves the
 * counts, and the save button turns the checked rows into three lists of maps. Each count lives
 * only in its TextView's text.
 */
package cn.com.dorlatec.me.view.service.video

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.databinding.ActivityAddSchedulingBinding
import cn.com.dorlatec.me.entity.TimeSlot
import com.blankj.utilcode.util.LogUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toast

/**
 * 添加排班
 */
class AddSchedulingActivity: BaseVMActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * The first access inflates the layout and calls setContentView, so the screen is attached the
     * first time any method here touches binding; lifecycleOwner lets the layout's LiveData
     * bindings follow this activity.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityAddSchedulingBinding>(this, R.layout.activity_add_scheduling).apply { lifecycleOwner = this@AddSchedulingActivity } }
    private lateinit var serviceId: String
    private val viewModel by viewModels<AddSchedulingViewModel>()
    /**
     * Place count shown for an hour with no earlier slot; it is also the upper bound that onClick
     * allows.
     */
    private val defaultCount = "4"
    /**
     * Dates taken from the intent and sent unchanged as serviceDateList on save.
     */
    private lateinit var stringArrayListExtra: ArrayList<String>
    /**
     * Earlier selection passed in by the caller; null when the extra is absent, in which case the
     * boxes keep their layout defaults.
     */
    private var timeSlot: ArrayList<TimeSlot>? = null
    override fun initObserver() {
        observeLoading(viewModel)
    }

    override fun initData() {

    }

    override fun initView() {
        // Both this extra and serviceId are assigned to non-null properties, so the caller must
        // supply them or initView fails here.
        stringArrayListExtra = intent.getStringArrayListExtra("allSelectDate")
        serviceId = intent.getStringExtra("serviceId")
        // When present, the extra must be an ArrayList of TimeSlot; the cast is not checked
        // element by element.
        if(intent.getSerializableExtra("selectSlot") != null ){
            timeSlot = intent.getSerializableExtra("selectSlot") as ArrayList<TimeSlot>
        }
        Log.i("selectDate", stringArrayListExtra.toString())
        // Order matters: the selection is applied before the listeners exist, so setting boxes
        // here does not run onCheckedChanged.
        setSelectTimeSlot()
        setOnCheckedChangeListener()
        setOnClickListener()
    }

    /**
     * 设置选中的时间段
     */
    private fun setSelectTimeSlot(){
        // setCheckItem dereferences timeSlot, so it is only called inside this null check.
        if(timeSlot != null){
            LogUtils.e(timeSlot)
            binding.run {
                setCheckItem(cbMorning8, tvMorning8Count, "08:00")
                setCheckItem(cbMorning9, tvMorning9Count, "09:00")
                setCheckItem(cbMorning10, tvMorning10Count, "10:00")
                setCheckItem(cbMorning11, tvMorning11Count, "11:00")
                setCheckItem(cbAfternoon12, tvAfternoon12Count, "12:00")
                setCheckItem(cbAfternoon13, tvAfternoon13Count, "13:00")
                setCheckItem(cbAfternoon14, tvAfternoon14Count, "14:00")
                setCheckItem(cbAfternoon15, tvAfternoon15Count, "15:00")
                setCheckItem(cbAfternoon16, tvAfternoon16Count, "16:00")
                setCheckItem(cbAfternoon17, tvAfternoon17Count, "17:00")
                setCheckItem(cbNight18, tvNight18Count, "18:00")
                setCheckItem(cbNight19, tvNight19Count, "19:00")
                setCheckItem(cbNight20, tvNight20Count, "20:00")
            }
        }
        // The "all" boxes are set here by hand because the child listeners are not attached yet.
        // For example, slots at 08:00, 09:00, 10:00 and 11:00 check cbMorningAll, while missing
        // 11:00 leaves it unchecked; this runs even when timeSlot is null.
        binding.run {
            cbMorningAll.isChecked = cbMorning8.isChecked && cbMorning9.isChecked && cbMorning10.isChecked && cbMorning11.isChecked
            cbAfternoonAll.isChecked = cbAfternoon12.isChecked && cbAfternoon13.isChecked  && cbAfternoon14.isChecked  && cbAfternoon15.isChecked && cbAfternoon16.isChecked  && cbAfternoon17.isChecked
            cbNightAll.isChecked = cbNight18.isChecked  && cbNight19.isChecked  && cbNight20.isChecked
        }
    }

    /**
     * Scans timeSlot for the first slot whose start_time equals startTime exactly. On a match it
     * checks the box and shows that slot's places; with no match it unchecks the box and resets
     * the count to defaultCount. For example, a slot with start_time "09:00" and places 2 leaves
     * cbMorning9 checked showing "2", and an absent "10:00" shows unchecked with "4".
     */
    private fun setCheckItem(checkBox: CheckBox, textView: TextView, startTime: String) {
        for (slot in timeSlot!!) {
            if(slot.start_time == startTime){
                checkBox.isChecked = true
                // The count text must stay an integer string, because onClick and the save path
                // read it back from this view.
                textView.text = slot.places.toString()
                return
            }
        }
        // Reached only when no slot matched, so an hour that was checked in the layout is cleared
        // when a selection is given.
        checkBox.isChecked = false
        textView.text = defaultCount

    }

    /**
     * 保存或更新
     */
    private fun saveOrUpdateDoctorRecord(){
        // Morning rows: each checked hour adds a map with startTime, an endTime one hour later,
        // and places taken as the count text, so places is sent as a string.
        val shangwuList = arrayListOf<HashMap<String, Any>>()
        binding.run {
            if(cbMorning8.isChecked){
                shangwuList.add(hashMapOf("startTime" to "08:00", "endTime" to "09:00", "places" to tvMorning8Count.text.toString()))
            }
            if(cbMorning9.isChecked){
                shangwuList.add(hashMapOf("startTime" to "09:00", "endTime" to "10:00", "places" to tvMorning9Count.text.toString()))
            }
            if(cbMorning10.isChecked){
                shangwuList.add(hashMapOf("startTime" to "10:00", "endTime" to "11:00", "places" to tvMorning10Count.text.toString()))
            }
            if(cbMorning11.isChecked){
                shangwuList.add(hashMapOf("startTime" to "11:00", "endTime" to "12:00", "places" to tvMorning11Count.text.toString()))
            }
        }
        // Afternoon rows, built the same way for 12:00 to 17:00, ending at 18:00 for the last
        // hour.
        val xiawuList = arrayListOf<HashMap<String, Any>>()
        binding.run {
            if(cbAfternoon12.isChecked){
                xiawuList.add(hashMapOf("startTime" to "12:00", "endTime" to "13:00", "places" to tvAfternoon12Count.text.toString()))
            }
            if(cbAfternoon13.isChecked){
                xiawuList.add(hashMapOf("startTime" to "13:00", "endTime" to "14:00", "places" to tvAfternoon13Count.text.toString()))
            }
            if(cbAfternoon14.isChecked){
                xiawuList.add(hashMapOf("startTime" to "14:00", "endTime" to "15:00", "places" to tvAfternoon14Count.text.toString()))
            }
            if(cbAfternoon15.isChecked){
                xiawuList.add(hashMapOf("startTime" to "15:00", "endTime" to "16:00", "places" to tvAfternoon15Count.text.toString()))
            }
            if(cbAfternoon16.isChecked){
                xiawuList.add(hashMapOf("startTime" to "16:00", "endTime" to "17:00", "places" to tvAfternoon16Count.text.toString()))
            }
            if(cbAfternoon17.isChecked){
                xiawuList.add(hashMapOf("startTime" to "17:00", "endTime" to "18:00", "places" to tvAfternoon17Count.text.toString()))

            }
        }
        // Night rows for 18:00 to 20:00, so the last one ends at 21:00.
        val wanshangList = arrayListOf<HashMap<String, Any>>()
        binding.run {
            if(cbNight18.isChecked){
                wanshangList.add(hashMapOf("startTime" to "18:00", "endTime" to "19:00", "places" to tvNight18Count.text.toString()))
            }
            if(cbNight19.isChecked){
                wanshangList.add(hashMapOf("startTime" to "19:00", "endTime" to "20:00", "places" to tvNight19Count.text.toString()))
            }
            if(cbNight20.isChecked){
                wanshangList.add(hashMapOf("startTime" to "20:00", "endTime" to "21:00", "places" to tvNight20Count.text.toString()))
            }
        }
        // True exactly when all three lists are empty; the lists are built first but are discarded
        // in that case.
        if(
            !binding.cbMorning8.isChecked  && !binding.cbMorning9.isChecked &&
            !binding.cbMorning10.isChecked && !binding.cbMorning11.isChecked  &&
            !binding.cbAfternoon12.isChecked && !binding.cbAfternoon13.isChecked  &&
            !binding.cbAfternoon14.isChecked && !binding.cbAfternoon15.isChecked  && !binding.cbAfternoon16.isChecked  && !binding.cbAfternoon17.isChecked
            && !binding.cbNight18.isChecked  && !binding.cbNight19.isChecked  && !binding.cbNight20.isChecked
        ){
            // Shows a hint and returns without calling the view model, so nothing is saved with no
            // slot chosen.
            toast(this, getString(R.string.select_scheduling_info))
            return
        }
        // Request body: the doctor id from local, the service id and dates from the intent, and
        // the three period lists, each possibly empty but not all empty.
        val params = hashMapOf<String, Any>("doctorId" to local.doctorId,
            "serviceId" to serviceId, "serviceDateList" to stringArrayListExtra,
            "shangwuList" to shangwuList, "xiawuList" to xiawuList,
            "wanshangList" to wanshangList)
        // The view model receives the map as built here; its result is handled outside this
        // method.
        viewModel.saveOrUpdateDoctorRecord(params)
    }

    /**
     * All sixteen boxes share this activity as listener, and onCheckedChanged tells them apart by
     * view id.
     */
    private fun setOnCheckedChangeListener(){
        binding.run {
            cbMorningAll.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoonAll.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbNightAll.setOnCheckedChangeListener(this@AddSchedulingActivity)

            cbMorning8.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbMorning9.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbMorning10.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbMorning11.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon12.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon13.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon14.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon15.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon16.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbAfternoon17.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbNight18.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbNight19.setOnCheckedChangeListener(this@AddSchedulingActivity)
            cbNight20.setOnCheckedChangeListener(this@AddSchedulingActivity)
        }
    }

    /**
     * Every minus, plus and save view shares one listener, and onClick dispatches on the view id.
     */
    private fun setOnClickListener(){
        binding.run {
            tvMorning8Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvMorning8Add.setOnClickListener(this@AddSchedulingActivity)
            tvMorning9Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvMorning9Add.setOnClickListener(this@AddSchedulingActivity)
            tvMorning10Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvMorning10Add.setOnClickListener(this@AddSchedulingActivity)
            tvMorning11Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvMorning11Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon12Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon12Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon13Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon13Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon14Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon14Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon15Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon15Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon16Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon16Add.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon17Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvAfternoon17Add.setOnClickListener(this@AddSchedulingActivity)
            tvNight18Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvNight18Add.setOnClickListener(this@AddSchedulingActivity)
            tvNight19Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvNight19Add.setOnClickListener(this@AddSchedulingActivity)
            tvNight20Reduce.setOnClickListener(this@AddSchedulingActivity)
            tvNight20Add.setOnClickListener(this@AddSchedulingActivity)

            tvSave.setOnClickListener(this@AddSchedulingActivity)
        }
    }

    /**
     * Each minus stops at 1 and each plus stops at 4, reading and writing the count as text. For
     * example, "4" with plus is left as is, while minus turns it into "3"; "1" with minus is left
     * as is. Counts change whether or not the hour's box is checked, and only checked hours are
     * saved. tv_save starts the save path.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_morning_8_reduce -> {
                // Parsing with toInt assumes the text is a whole number, which setCheckItem and
                // defaultCount keep true.
                if(binding.tvMorning8Count.text.toString().toInt() <= 1) return
                binding.tvMorning8Count.text = (binding.tvMorning8Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_morning_8_add -> {
                if(binding.tvMorning8Count.text.toString().toInt() >= 4) return
                binding.tvMorning8Count.text = (binding.tvMorning8Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_9_reduce -> {
                if(binding.tvMorning9Count.text.toString().toInt() <= 1) return
                binding.tvMorning9Count.text = (binding.tvMorning9Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_morning_9_add -> {
                if(binding.tvMorning9Count.text.toString().toInt() >= 4) return
                binding.tvMorning9Count.text = (binding.tvMorning9Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_10_reduce -> {
                if(binding.tvMorning10Count.text.toString().toInt() <= 1) return
                binding.tvMorning10Count.text = (binding.tvMorning10Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_morning_10_add -> {
                if(binding.tvMorning10Count.text.toString().toInt() >= 4) return
                binding.tvMorning10Count.text = (binding.tvMorning10Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_morning_11_reduce -> {
                if(binding.tvMorning11Count.text.toString().toInt() <= 1) return
                binding.tvMorning11Count.text = (binding.tvMorning11Count.text.toString().toInt() - 1).toString()
            }

            R.id.tv_morning_11_add -> {
                if(binding.tvMorning11Count.text.toString().toInt() >= 4) return
                binding.tvMorning11Count.text = (binding.tvMorning11Count.text.toString().toInt() + 1).toString()
            }

            R.id.tv_afternoon_12_reduce -> {
                if(binding.tvAfternoon12Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon12Count.text = (binding.tvAfternoon12Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_12_add -> {
                if(binding.tvAfternoon12Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon12Count.text = (binding.tvAfternoon12Count.text.toString().toInt() + 1).toString()
            }

            R.id.tv_afternoon_13_reduce -> {
                if(binding.tvAfternoon13Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon13Count.text = (binding.tvAfternoon13Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_13_add -> {
                if(binding.tvAfternoon13Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon13Count.text = (binding.tvAfternoon13Count.text.toString().toInt() + 1).toString()
            }

            R.id.tv_afternoon_14_reduce -> {
                if(binding.tvAfternoon14Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon14Count.text = (binding.tvAfternoon14Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_14_add -> {
                if(binding.tvAfternoon14Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon14Count.text = (binding.tvAfternoon14Count.text.toString().toInt() + 1).toString()
            }

            R.id.tv_afternoon_15_reduce -> {
                if(binding.tvAfternoon15Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon15Count.text = (binding.tvAfternoon15Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_15_add -> {
                if(binding.tvAfternoon15Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon15Count.text = (binding.tvAfternoon15Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_16_reduce -> {
                if(binding.tvAfternoon16Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon16Count.text = (binding.tvAfternoon16Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_16_add -> {
                if(binding.tvAfternoon16Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon16Count.text = (binding.tvAfternoon16Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_afternoon_17_reduce -> {
                if(binding.tvAfternoon17Count.text.toString().toInt() <= 1) return
                binding.tvAfternoon17Count.text = (binding.tvAfternoon17Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_afternoon_17_add -> {
                if(binding.tvAfternoon17Count.text.toString().toInt() >= 4) return
                binding.tvAfternoon17Count.text = (binding.tvAfternoon17Count.text.toString().toInt() + 1).toString()
            }


            R.id.tv_night_18_reduce -> {
                if(binding.tvNight18Count.text.toString().toInt() <= 1) return
                binding.tvNight18Count.text = (binding.tvNight18Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_night_18_add -> {
                if(binding.tvNight18Count.text.toString().toInt() >= 4) return
                binding.tvNight18Count.text = (binding.tvNight18Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_night_19_reduce -> {
                if(binding.tvNight19Count.text.toString().toInt() <= 1) return
                binding.tvNight19Count.text = (binding.tvNight19Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_night_19_add -> {
                if(binding.tvNight19Count.text.toString().toInt() >= 4) return
                binding.tvNight19Count.text = (binding.tvNight19Count.text.toString().toInt() + 1).toString()
            }
            R.id.tv_night_20_reduce -> {
                if(binding.tvNight20Count.text.toString().toInt() <= 1) return
                binding.tvNight20Count.text = (binding.tvNight20Count.text.toString().toInt() - 1).toString()
            }
            R.id.tv_night_20_add -> {
                if(binding.tvNight20Count.text.toString().toInt() >= 4) return
                binding.tvNight20Count.text = (binding.tvNight20Count.text.toString().toInt() + 1).toString()
            }
            // Validation and sending both happen in saveOrUpdateDoctorRecord.
            R.id.tv_save -> {
                saveOrUpdateDoctorRecord()
            }
        }
    }

    /**
     * Handles two directions. A group box copies its state to its hour boxes. An hour box
     * recomputes its group box as its own new state ANDed with its siblings' states.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(buttonView.id){
            R.id.cb_morning_all -> {
                // The isPressed guard limits copying to a user touch on the group box. When an
                // hour handler sets the group box in code, this method runs again for the group
                // with isPressed false and copies nothing. Example: with all four morning hours
                // checked, unchecking 09:00 sets cbMorningAll to false, yet 08:00, 10:00 and 11:00
                // stay checked. Without the guard, unchecking one hour would clear the whole
                // group.
                if(buttonView.isPressed) {
                    binding.run {
                        cbMorning8.isChecked = isChecked
                        cbMorning9.isChecked = isChecked
                        cbMorning10.isChecked = isChecked
                        cbMorning11.isChecked = isChecked
                    }
                }
            }
            // Same copying for the six afternoon hours, 12:00 to 17:00.
            R.id.cb_afternoon_all -> {
                if(buttonView.isPressed) {
                    binding.run {
                        cbAfternoon12.isChecked = isChecked
                        cbAfternoon13.isChecked = isChecked
                        cbAfternoon14.isChecked = isChecked
                        cbAfternoon15.isChecked = isChecked
                        cbAfternoon16.isChecked = isChecked
                        cbAfternoon17.isChecked = isChecked
                    }
                }
            }
            // Same copying for the three night hours, 18:00 to 20:00.
            R.id.cb_night_all -> {
                if(buttonView.isPressed) {
                    binding.run {
                        cbNight18.isChecked = isChecked
                        cbNight19.isChecked = isChecked
                        cbNight20.isChecked = isChecked
                    }
                }
            }
            // The changed box's new value comes from isChecked and the other three are read from
            // the views. For example, checking 08:00 while 09:00–11:00 are already checked turns
            // cbMorningAll on.
            R.id.cb_morning_8 -> {
                binding.run {
                    cbMorningAll.isChecked = isChecked && cbMorning9.isChecked && cbMorning10.isChecked && cbMorning11.isChecked
                }
            }
            R.id.cb_morning_9 -> {
                binding.run {
                    cbMorningAll.isChecked = isChecked && cbMorning8.isChecked && cbMorning10.isChecked && cbMorning11.isChecked
                }
            }
            R.id.cb_morning_10 -> {
                binding.run {
                    cbMorningAll.isChecked = isChecked && cbMorning8.isChecked && cbMorning9.isChecked && cbMorning11.isChecked
                }
            }
            R.id.cb_morning_11 -> {
                binding.run {
                    cbMorningAll.isChecked = isChecked && cbMorning8.isChecked && cbMorning9.isChecked && cbMorning10.isChecked
                }
            }
            // Afternoon hours follow the same rule over six boxes, so the group box is on only
            // when 12:00 to 17:00 are all checked.
            R.id.cb_afternoon_12 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon13.isChecked && cbAfternoon14.isChecked  && cbAfternoon15.isChecked && cbAfternoon16.isChecked && cbAfternoon17.isChecked
                }
            }
            R.id.cb_afternoon_13 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon12.isChecked && cbAfternoon14.isChecked && cbAfternoon15.isChecked && cbAfternoon16.isChecked && cbAfternoon17.isChecked
                }
            }
            R.id.cb_afternoon_14 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon13.isChecked && cbAfternoon12.isChecked && cbAfternoon15.isChecked && cbAfternoon16.isChecked && cbAfternoon17.isChecked
                }
            }
            R.id.cb_afternoon_15 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon13.isChecked && cbAfternoon14.isChecked && cbAfternoon12.isChecked && cbAfternoon16.isChecked && cbAfternoon17.isChecked
                }
            }
            R.id.cb_afternoon_16 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon13.isChecked && cbAfternoon14.isChecked && cbAfternoon15.isChecked && cbAfternoon12.isChecked && cbAfternoon17.isChecked
                }
            }
            R.id.cb_afternoon_17 -> {
                binding.run {
                    cbAfternoonAll.isChecked = isChecked && cbAfternoon13.isChecked && cbAfternoon14.isChecked && cbAfternoon15.isChecked && cbAfternoon16.isChecked && cbAfternoon12.isChecked
                }
            }
            // Night hours follow the same rule over three boxes, 18:00 to 20:00.
            R.id.cb_night_18 -> {
                binding.run {
                    cbNightAll.isChecked = isChecked && cbNight19.isChecked && cbNight20.isChecked
                }
            }
            R.id.cb_night_19 -> {
                binding.run {
                    cbNightAll.isChecked = isChecked && cbNight18.isChecked && cbNight20.isChecked
                }
            }
            // Last branch: ids that match no case, such as the minus and plus views, are ignored
            // here.
            R.id.cb_night_20 -> {
                binding.run {
                    cbNightAll.isChecked = isChecked && cbNight19.isChecked && cbNight18.isChecked
                }
            }


        }
    }

}
