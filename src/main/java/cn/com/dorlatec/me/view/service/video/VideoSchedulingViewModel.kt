package cn.com.dorlatec.me.view.service.video

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.entity.VideoDoctorRecordInfo
import java.util.Calendar

/**
 * The doctor's video consultation schedule: the dates and time slots set, and removing a slot.
 */
class VideoSchedulingViewModel : BaseViewModel() {

    /** The schedule as last loaded. */
    val videoRecordInfo = MutableLiveData<VideoDoctorRecordInfo>()

    /** The list position of the slot just deleted. */
    val deleteSuccess = MutableLiveData<Int>()

    fun getVideoDoctorRecordInfo(doctorId: String) {
        request({ getVideoDoctorRecordInfoRequest(doctorId) }, {
            videoRecordInfo.postValue(it)
        }, GetVideoDoctorRecordInfoErrorHandler, isShowDialog = true)
    }

    /** Deletes the slot with that id; position is its place in the shown day's list. */
    fun deleteVideoDoctorRecordInfo(id: String, position: Int) {
        request({ deleteVideoDoctorRecordInfoRequest(id) }, {
            deleteSuccess.postValue(position)
        }, DeleteVideoDoctorRecordInfoErrorHandler, isShowDialog = true)
    }

    /** The number of days of the month (1-12) of that year, e.g. 29 for February 2024. */
    fun getMonthDaysCount(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
