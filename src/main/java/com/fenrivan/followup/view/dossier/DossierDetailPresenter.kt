/*
 * Requests the data behind the dossier detail screen and sends each result to the attached
 * DossierDetailView through one callback per request. Most calls go through ApiManager with
 * BizContent and finish through the library's execute, which is given mLifeCycleProvider. The
 * prescription flag call instead subscribes directly on Rx1Service. Each result path reads mView
 * with !!, so results must arrive while a view is attached.
 */
package com.fenrivan.followup.view.dossier

import android.view.View
import com.fenrivan.followup.R
import com.fenrivan.followup.api.ApiManager
import com.fenrivan.followup.api.ProgressTransformer
import com.fenrivan.followup.entity.AllMessageInfo
import com.fenrivan.followup.rxnetwork.service.Rx1Service
import com.fenrivan.followup.util.LogUtils
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.base.BasePresenter
import com.fenrivan.library.common.local
import com.fenrivan.library.network.execute
import com.fenrivan.library.network.onError

class DossierDetailPresenter : BasePresenter<DossierDetailView>() {

    fun getPrescriptionFlag(dossierId:String){
        Rx1Service.instance
            .getPrescriptionFlag(dossierId)
            .subscribe({

                    // Only the exact string "0" makes the flag visible; a null, blank or any other
                    // value hides it.
                    val resultCode : String? = it["getPrescriptionFlag"] as String?
                    if(!resultCode.isNullOrBlank() && resultCode == "0"){
                        mView!!.onGetPrescriptionFlag(View.VISIBLE)
                    }else{
                        mView!!.onGetPrescriptionFlag(View.GONE)
                    }
            }, {
                // On failure it only logs, so the view keeps whatever visibility it already had.
                LogUtils.d("获取数据失败")
            })
    }
    /**
     * doctorId goes into the URL parameters here, while getHealingList sends it as a query value.
     */
    fun getPatientInfo(dossierId: String, healingId: String, hisFlag: String, admId: String) {
        ApiManager.getPatientInfo(BizContent(
            urlParams = hashMapOf(
                "healingId" to healingId,
                "doctorId" to local.doctorId,
                "dossierId" to dossierId
            ),
            query = hashMapOf(
                "hisFlag" to hisFlag,
                "admId" to admId
            )
        )).execute({
            mView!!.onGetPatientInfo(it)
        }, mLifeCycleProvider)
    }

    fun getHealingList(dossierId: String, hisFlag: String, admId: String) {
        ApiManager.getHealingList(BizContent(
            urlParams = hashMapOf(
                "dossierId" to dossierId
            ),
            query = hashMapOf(
                "doctorId" to local.doctorId,
                "hisFlag" to hisFlag,
                "admId" to admId
            )
        )).execute({
            // Only the healings list reaches the view, not the rest of the response.
            mView!!.onGetHealingList(it.healings)
        }, mLifeCycleProvider)
    }

    fun sendMessage(message: String, telephone: String) {
        // Only a zero-length message is rejected, so a message of spaces is still sent.
        if (message.isEmpty()) {
            // The cast means this presenter must be attached to a DossierDetailActivity, which
            // also supplies the string resources.
            mView!!.showToast((mView as DossierDetailActivity).getString(R.string.toast_input_content_to_send))
            return
        }
        val msgInfo = AllMessageInfo()
        msgInfo.doctorId = local.doctorId
        msgInfo.msg = message
        msgInfo.msgType2 = "2"
        msgInfo.idStr2 = telephone

        ApiManager.sendMessage(BizContent(msgInfo))
            .compose(ProgressTransformer())
            .execute({ mView!!.showToast((mView as DossierDetailActivity).getString(R.string.toast_send_success)) }, mLifeCycleProvider)

    }

    /**
     * Success reports type == "0" and failure reports type == "1". For example, type "0" gives
     * true on success and false on error, and type "1" gives false on success and true on error.
     */
    fun openOrCloseVideoSf(dossierId: String, type: String) {
        ApiManager.setCsmVideoLabel(BizContent(body = hashMapOf(
            "dossierId" to dossierId,
            "type" to type
        ))).compose(ProgressTransformer())
            .execute({
                mView!!.onSetCSMVideoSf(type == "0")
            }, {
                // The library's error handling runs first, and then the view is still told which
                // state to show.
                onError(it)
                mView!!.onSetCSMVideoSf(type == "1")
            }, mLifeCycleProvider)

    }


}
