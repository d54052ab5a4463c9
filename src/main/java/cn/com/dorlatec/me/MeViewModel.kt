/*
 * Holds the profile screen's LiveData and loads data through request calls to internetApi, each
 * keyed by the doctor id from local. getDoctorInfo fills doctorInfo. onTeamClick fills teamList,
 * putting a myself entry with id "0" ahead of the fetched teams, then signals showTeamDialog.
 */
package cn.com.dorlatec.me

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.DoctorInfoNew
import cn.com.dorlatec.me.entity.TeamInfo
import com.blankj.utilcode.util.Utils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local

class MeViewModel : BaseViewModel() {
    val doctorInfo = MutableLiveData<DoctorInfoNew>()
    val avatarUrl = MutableLiveData<String>()
    val doctorName = MutableLiveData<String>()
    val teamName = MutableLiveData<String>()
    val showTeamDialog = MutableLiveData<Boolean>()
    /**
     * Starts empty, and an empty list is what makes onTeamClick go to the network.
     */
    var teamList = ArrayList<TeamInfo>()//科室列表

    // JVM name avoids clashing with the doctorInfo property getter
    @JvmName("getDoctorInfo_2")
    fun getDoctorInfo() {
        request({
            internetApi.getDoctorInfo(BizContent(params = hashMapOf("doctorId" to local.doctorId)))
        }, {
            // Setting this fires the fragment's observer, which derives avatarUrl and doctorName
            // from it.
            doctorInfo.value = it
        }, isShowDialog = true)
    }

    fun onDoctorInfoClick(view: View) {

    }

    fun onSettingClick(view: View) {

    }

    fun onQRCodeClick(view: View) {

    }

    fun onServiceClick(view: View) {

    }

    fun onBillClick(view: View) {

    }

    fun onAvatarClick(view: View) {

    }

    fun onHelpClick() {

    }

    fun getTeamInfo() {

    }

    fun onTeamClick(view: View) {
        // The list is filled only in the success callback, so it is fetched at most once. Once it
        // holds entries, this method just shows the dialog again.
        if (teamList.isEmpty()) {
            request({
                internetApi.getTeamList(BizContent(params = hashMapOf("doctorId" to local.doctorId)))
            }, {
                // The myself entry is added before the fetched teams, so it is the first row in
                // the dialog.
                teamList.add(TeamInfo("0", Utils.getApp().getString(R.string.myself), ""))
                teamList.addAll(it)
                showTeamDialog.postValue(true)
            }, isShowDialog = true)

        } else {
            // The list already holds entries here, so the dialog is shown without another request.
            showTeamDialog.postValue(true)
        }
    }


}
