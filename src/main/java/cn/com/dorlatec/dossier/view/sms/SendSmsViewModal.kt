/*
 * Backs an SMS screen. It holds the phone number, the message text bound through an
 * ObservableField, the chosen template and a local template list, and sends each server call
 * through the base request helper. Each successful call shows a short toast and reports on its own
 * MutableLiveData, while any error toasts the exception's message. Nothing here fills
 * templateList, so it must be loaded before deleteModel runs, because deletion looks up the
 * template by position.
 */
package cn.com.dorlatec.dossier.view.sms

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.api.dossierApi
import cn.com.dorlatec.dossier.entity.MessageInfo
import cn.com.dorlatec.dossier.entity.TemplateData
import cn.com.dorlatec.dossier.entity.TemplateParams

import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort

class SendSmsViewModal : BaseViewModel() {
    var telephone = ""
    /**
     * Data binding writes the typed text here, and sendSms reads it back.
     */
    var content = ObservableField<CharSequence>("")
    var currentTemplateId = ""
    var currentTemplateName = ""
    var templateList = mutableListOf<TemplateData.Template>()

    var templateResult = MutableLiveData<TemplateData>()
    var saveResult = MutableLiveData<Boolean>()
    var updateResult = MutableLiveData<Boolean>()
    var sendResult = MutableLiveData<Boolean>()
    var deleteResult = MutableLiveData<Boolean>()

    fun getTemplateList() {
        // Asks for the templates of the locally stored doctorId, sent as a URL parameter. Unlike
        // the other calls, it sets the result with value rather than postValue.
        request(
            block = {
                val param = hashMapOf<String, Any?>("doctorId" to local.doctorId)
                dossierApi.getTemplateList(BizContent(urlParams = param))
            },
            success = {
                templateResult.value = it
            },
            error = {
                toastShort(it.message!!)
            },
            true
        )
    }

    fun deleteModel(position: Int) {
        // Position must be valid in templateList both when the id is read and when removeAt runs.
        // The entry is removed locally only after the server confirms the delete.
        request(
            block = {
                val param = hashMapOf<String, Any?>("id" to templateList[position].id)
                dossierApi.deleteTemplate(BizContent(urlParams = param))
            },
            success = {
                toastShort(R.string.delete_success)
                templateList.removeAt(position)
                deleteResult.postValue(true)
            },
            error = {
                toastShort(it.message!!)
            },
            true
        )
    }

    fun saveTemplate(params: TemplateParams) {
        request(
            block = {
                dossierApi.saveTemplate(BizContent(body = params))
            },
            success = {
                toastShort(R.string.add_success)
                saveResult.postValue(true)
            },
            error = {
                toastShort(it.message!!)
            },
            true
        )
    }

    fun updateTemplate(params: TemplateParams) {
        request(
            block = {
                dossierApi.updateTemplate(BizContent(body = params))
            },
            success = {
                toastShort(R.string.update_template_success)
                updateResult.postValue(true)
            },
            error = {
                toastShort(it.message!!)
            },
            true
        )
    }


    fun sendSms() {
        // The isNullOrEmpty check still lets text made only of spaces through.
        if (content.get().isNullOrEmpty()) {
            toastShort(R.string.toast_input_content_to_send)
            return
        }

        val message = MessageInfo().apply {
            doctorId = local.doctorId
            msg = content.get().toString()
            msgType2 = "2"
            idStr2 = telephone
        }

        request(
            block = {
                dossierApi.sendMessage(BizContent(body = message))
            },
            success = {
                toastShort(R.string.toast_send_success)
                sendResult.postValue(true)
            },
            error = {
                toastShort(it.message!!)
            },
            true
        )
    }
}
