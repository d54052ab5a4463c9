/*
 * Keeps a doctor's bank card state for the UI as LiveData: the bound cards, the bank names to
 * choose from and a save-success flag. Each call runs through request or requestNoData with a
 * loading indicator. A successful save or delete calls getBankList again, so bindBankList is
 * refreshed from the server after every change.
 */
package cn.com.dorlatec.me.view.bank

import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.R
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.entity.BankData
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toastShort
import com.fenrivan.library.network.onError
import com.fenrivan.library.network.requestNoData

class BankViewModel : BaseViewModel() {

    val bindBankList = MutableLiveData<List<BankData>>()
    val bankNameList = MutableLiveData<List<BankData.Bank>>()

    // 保存银行卡成功
    val onSaveSuccess = MutableLiveData<Boolean>()

    fun getBankList() {
        // The doctor id comes from local here, while saveBank and deleteBank take it from their
        // caller.
        request({ internetApi.getBindBanks(BizContent(params = hashMapOf("doctorId" to local.doctorId))) }, {
            bindBankList.postValue(it)
        }, isShowDialog = true)
    }

    fun loadBankNameList() {
        request({ internetApi.getBankNameList(BizContent()) }, {
            bankNameList.postValue(it)
        }, {
            // Failures here are printed and passed to onError.
            it.printStackTrace()
            onError(it)
        }, isShowDialog = true)
    }

    /**
     * 保存银行卡
     * @param doctorId 医生Id
     * @param id 银行账户Id
     * @param bankCardNo 卡号
     * @param accountName 账户名称
     * @param bankCode 银行代码
     * @param defaultFlag 是否默认
     */
    fun saveBank(
        doctorId: String,
        id: String,
        bankCardNo: String,
        accountName: String,
        openBank: String,
        bankCode: String,
        cardNo: String,
        defaultFlag: String
    ) {
        requestNoData({
            // The field names change on the way out: openBank is sent as accountSubName, bankCode
            // as bank and cardNo as idCard, while id and defaultFlag go out as the strings passed
            // in.
            internetApi.addNewBank(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to doctorId
                    ),
                    body = hashMapOf(
                        "id" to id,
                        "bankCardNo" to bankCardNo,
                        "accountName" to accountName,
                        "accountSubName" to openBank,
                        "bank" to bankCode,
                        "idCard" to cardNo,
                        "defaultFlag" to defaultFlag
                    )
                )
            )
        }, {
            toastShort(R.string.toast_save_success)
            getBankList()
            // This is posted right after the reload starts, without waiting for it, so observers
            // may see the flag before bindBankList holds the new card.
            onSaveSuccess.postValue(true)
        }, {
            onError(it)
        }, withLoading = true)
    }

    fun deleteBank(doctorId: String, id: String) {
        requestNoData({
            // The card is identified by bankId in params only, and no body is sent.
            internetApi.deleteBankCard(
                BizContent(
                    params = hashMapOf(
                        "doctorId" to doctorId,
                        "bankId" to id
                    )
                )
            )
        }, {
            getBankList()
        }, {
            onError(it)
        }, withLoading = true)
    }
}
