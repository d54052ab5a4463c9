/*
 * Callbacks that DossierDetailPresenter calls with each finished request.
 */
package com.fenrivan.followup.view.dossier

import com.fenrivan.followup.entity.HealingListNew4Json
import com.fenrivan.followup.entity.PatientInfo
import com.fenrivan.library.base.BaseView

interface  DossierDetailView : BaseView {
    fun onGetHealingList(healingList: List<HealingListNew4Json.HealingNew>)
    fun onGetPatientInfo(patientInfo: PatientInfo)
    fun onSetCSMVideoSf(success: Boolean)
    /**
     * Receives View.VISIBLE or View.GONE, already chosen by the presenter.
     */
    fun onGetPrescriptionFlag(visibility :Int)
}
