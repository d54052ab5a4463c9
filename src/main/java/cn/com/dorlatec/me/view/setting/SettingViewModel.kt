package cn.com.dorlatec.me.view.setting

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import cn.com.dorlatec.base.base.BaseViewModel
import cn.com.dorlatec.base.ext.request
import cn.com.dorlatec.me.api.internetApi
import cn.com.dorlatec.me.common.Local
import cn.com.dorlatec.me.entity.Version
import com.fenrivan.library.api.BizContent
import com.fenrivan.library.common.local
import com.fenrivan.library.network.onError

/**
 * Holds the settings switches; each LiveData carries the state the switch should show once its
 * request succeeds or fails.
 */
class SettingViewModel : BaseViewModel() {
    val replyStatus = MutableLiveData<Boolean>()
    val defaultSfStatus = MutableLiveData<Boolean>()
    val decryptStatusPhone = MutableLiveData<Boolean>()
    val decryptStatusIDCard = MutableLiveData<Boolean>()
    val versionResult = MutableLiveData<Version>()
    val isShowDecrypt = MutableLiveData<Boolean>()

    //获取接诊信息
    fun getReplySetting() {
        // Any on_flag other than "1", including a missing key, shows replies as off.
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("doctorId" to local.doctorId))
            internetApi.getReplySetting(bizContent)
        }, success = {
            replyStatus.postValue(it["on_flag"] == "1")
        }, error = {
            onError(it)
        },
            isShowDialog = true
        )
    }

    /**
     * When hosStatus is false, both decrypt switches are forced off whatever docStatus and
     * docStatus2 say. Each key is read with !!, so a missing key throws inside the success block.
     */
    @SuppressLint("SuspiciousIndentation")
    fun getDecryptStatus() {
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("doctorId" to local.doctorId))
            internetApi.getDecryptStatus(bizContent)
        }, success = {
            if (it["hosStatus"]!!) {
                // Local is written before the posts below, so observers already see the updated
                // values.
                Local.isShowDecryptConfig = true
                Local.isOpenDecryptPhone = it["docStatus"]!!
                Local.isOpenDecryptIDCard = it["docStatus2"]!!
            } else {
                Local.isShowDecryptConfig = false
                Local.isOpenDecryptPhone = false
                Local.isOpenDecryptIDCard = false
            }
            isShowDecrypt.postValue(it["hosStatus"]!!)
            decryptStatusPhone.postValue(
                if (it["hosStatus"]!!)
                    it["docStatus"]!!
                else
                    false
            )
            decryptStatusIDCard.postValue(
                if (it["hosStatus"]!!)
                    it["docStatus2"]!!
                else
                    false
            )
        }, error = {
            onError(it)
        },
            isShowDialog = true
        )
    }

    /**
     * "1" turns replies on; a failed call posts the opposite of flag to undo the switch.
     */
    fun openOrCloseReplySetting(flag: String) {
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("flag" to flag, "doctorId" to local.doctorId))
            internetApi.updateReplySetting(bizContent)
        }, success = {
            //成功情况下 改变为当前状态
            replyStatus.postValue(flag == "1")
        }, error = {
            onError(it)
            //失败情况下 恢复原状
            replyStatus.postValue(flag == "0")
        },
            isShowDialog = true
        )
    }

    /**
     * Here "0" means the default is on, the reverse of the reply flag. On failure the opposite
     * value is posted so the switch returns to its prior state, and Local.isDefaultSf is written
     * only on success.
     */
    fun openOrCloseDefaultSf(ifCsmPageDefaulted: String) {
        request({
            val bizContent =
                BizContent(hashMapOf(Pair("doctorId", local.doctorId), Pair("ifCsmPageDefaulted", ifCsmPageDefaulted)))
            internetApi.setDefaultSF(bizContent)
        }, success = {
            //成功情况下 改变为当前状态
            defaultSfStatus.postValue(ifCsmPageDefaulted == "0")
            Local.isDefaultSf = ifCsmPageDefaulted == "0"
        }, error = {
            onError(it)
            //失败情况下 恢复原状
            defaultSfStatus.postValue(ifCsmPageDefaulted == "1")
        },
            isShowDialog = true
        )
    }

    /**
     * "0" turns phone decryption on; a failed call posts the opposite value, taking the switch
     * back to where it was before being flipped.
     */
    fun openOrCloseDecryptPhone(status: String) {
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("doctorId" to local.doctorId, "status" to status))
            internetApi.updateDecryptStatus(bizContent)
        }, success = {
            //成功情况下 改变为当前状态
            decryptStatusPhone.postValue(status == "0")
        }, error = {
            onError(it)
            //失败情况下 恢复原状
            decryptStatusPhone.postValue(status == "1")
        },
            isShowDialog = true
        )
    }

    /**
     * Same "0" means on rule as the phone switch, with the same revert on failure.
     */
    fun openOrCloseDecryptIDCard(status: String) {
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("doctorId" to local.doctorId, "status" to status))
            internetApi.updateCardNoDecryptStatus(bizContent)
        }, success = {
            //成功情况下 改变为当前状态
            decryptStatusIDCard.postValue(status == "0")
        }, error = {
            onError(it)
            //失败情况下 恢复原状
            decryptStatusIDCard.postValue(status == "1")
        },
            isShowDialog = true
        )
    }

    //检查版本
    fun checkVersion() {
        request({
            val bizContent =
                BizContent(urlParams = hashMapOf("flag" to "2"))
            internetApi.getVersion(bizContent)
        }, success = {
            versionResult.postValue(it)
        }, error = {
            onError(it)
        },
            isShowDialog = true
        )
    }
}
