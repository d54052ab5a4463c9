/*
 * Backs a doctor's visit-time screen. Each method sends one internetApi request keyed by
 * local.doctorId and publishes the result to LiveData or an ObservableField for the view. Opening
 * the service with "1" reloads both schedule and notice, and saving or deleting a schedule reloads
 * the schedule grid. getNotice stores the tabId that saveNotice later sends back, so it should
 * finish first.
 */
package cn.com.dorlatec.me.view.visit

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.DoctorSchedule
import cn.com.dorlatec.me.entity.VisitNotice
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.network.onError

class VisitTimeViewModel : BaseViewModel() {
    /**
     * Stays empty until getNotice succeeds; saveNotice sends whatever value it holds.
     */
    var tabId: String = ""
    var noticeContent = ObservableField<String>("")
    val serviceStatus = MutableLiveData<HashMap<String, String>>()
    val onGetNotice = MutableLiveData<Boolean>()
    val doctorScheduleList = MutableLiveData<MutableList<DoctorSchedule>>()
    fun getServiceStatus() {
        request({
            internetApi.getServiceStatus(
                BizContent(
                    params = hashMapOf("doctorId" to local.doctorId)
                )
            )
        }, {
            serviceStatus.postValue(it)
        }, {
            onError(it)
        }, true)
    }

    fun openOrCloseService(flag: String) {
        request({
            internetApi.openOrCloseService(
                BizContent(params = hashMapOf("doctorId" to local.doctorId, "isOpen" to flag))
            )
        }, {
            // Only "1" triggers a reload; any other flag leaves the current data as it is.
            if (flag == "1") {
                getDoctorSchedule()
                getNotice()
            }
        }, {
            onError(it)
        }, true)
    }

    fun getDoctorSchedule() {
        request({
            internetApi.getDoctorSchedule(
                BizContent(params = hashMapOf("doctorId" to local.doctorId))
            )
        }, {
            // 初始化数据,结构分为7组 每组3条
            val result = Array(21) {
                // Slots with no server entry keep a blank DoctorSchedule, so the view always has
                // all 21 cells.
                DoctorSchedule()
            }
            if (it.isNotEmpty()) {
                // Slot is (dayOfWeek - 1) * 3 plus 0 for period A, 1 for B and 2 for anything
                // else; for example day "3", period "B" gives 2 * 3 + 1 = 7. This assumes
                // dayOfWeek is a number from 1 to 7. If two entries share a slot, the later one
                // wins.
                it.forEach { ds ->
                    val index =
                        (ds.dayOfWeek.toInt() - 1) * 3 + when (ds.timePeriod) {
                            "A" -> 0
                            "B" -> 1
                            else -> 2
                        }
                    result[index] = ds
                }
            }
            doctorScheduleList.postValue(result.toMutableList())
        }, {
            onError(it)
        }, true)
    }

    fun getNotice() {
        request({
            internetApi.getNotice(
                BizContent(params = hashMapOf("doctorId" to local.doctorId))
            )
        }, {
            tabId = it.tabId
            // onGetNotice fires only after tabId and noticeContent are set, so observers read the
            // fresh values.
            noticeContent.set(it.notice)
            onGetNotice.postValue(true)
        }, isShowDialog = true)
    }

    fun saveNotice() {
        request({
            internetApi.saveNotice(
                BizContent(
                    hashMapOf(
                        "doctorId" to local.doctorId,
                        "tabId" to this.tabId,
                        "notice" to noticeContent.get()!!
                    )
                )
            )
        }, {

        }, {
            onError(it)
        }, true)
    }

    fun saveDoctorSchedule(schedule: DoctorSchedule) {
        request({
            // A null scheduleId means the entry is created; otherwise it is updated. Both paths
            // reload the grid on success.
            if (schedule.scheduleId == null) {
                //新建
                internetApi.saveSchedule(BizContent(schedule))
            } else {
                //修改
                internetApi.updateSchedule(BizContent(schedule))
            }
        }, {
            getDoctorSchedule()
        }, {
            onError(it)
        }, true)
    }

    fun deleteDoctorSchedule(dsId: String) {
        request({
            internetApi.deleteDoctorSchedule(
                BizContent(
                    params = hashMapOf(
                        "scheduleId" to dsId,
                        "doctorId" to local.doctorId
                    )
                )
            )
        }, {
            // Rebuilds the whole 21-slot grid from the server, not only the deleted slot.
            getDoctorSchedule()
        }, {
            onError(it)
        }, true)
    }
}
