/*
 * Keeps the last SMS send time for each phone as a JSON map of phone to epoch milliseconds in
 * local.smsSendTime. setSmsSendTime reads the whole map, updates it and writes it all back.
 * isInFiveMinuteRange reads the same map to decide whether the countdown is still running.
 */
@file:JvmName("LoginViewModelKt")

package cn.com.dorlatec.me.view.account

import android.content.Context
import com.fenrivan.library.common.local
import com.fenrivan.library.common.toDialog
import com.fenrivan.library.common.toJsonStr
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 根据手机号存储短信验证码发送的时间
 */
fun setSmsSendTime(phone: String) {
    var smsSendTimeMap = hashMapOf<String, Long>()
    // When nothing is stored yet, the map starts empty instead of being parsed.
    if (local.smsSendTime.isNotEmpty()) {
        // 解析失败时为null
        val parsed: HashMap<String, Long>? = try {
            Gson().fromJson(local.smsSendTime, object : TypeToken<HashMap<String, Long>>() {}.type)
        } catch (e: Exception) {
            null
        }
        smsSendTimeMap = parsed!!
    }
    // An existing entry for the phone is overwritten, so sending again restarts that number's
    // window.
    smsSendTimeMap[phone] = System.currentTimeMillis()
    local.smsSendTime = smsSendTimeMap.toJsonStr()!!

}

/**
 * 查询短信验证码发送时间，在5分钟倒计时内
 */
fun isInFiveMinuteRange(phone: String): Boolean {
    if (local.smsSendTime.isEmpty()) return false
    // 解析失败时为null
    val parsed: HashMap<String, Long>? = try {
        Gson().fromJson(local.smsSendTime, object : TypeToken<HashMap<String, Long>>() {}.type)
    } catch (e: Exception) {
        null
    }
    val smsSendTimeMap = parsed!!
    if (smsSendTimeMap[phone] == null) {
        return false
    } else {
        val nowTime = System.currentTimeMillis()
        // The limit is 300000 ms. A code sent at t gives true at t+299999 and false from t+300000.
        return (nowTime - smsSendTimeMap[phone]!!) < (1000 * 60 * 5)
    }
}

/**
 * 显示短信验证码发送后，5分钟倒计时的提示弹窗
 */
fun showCountDownDialog(context: Context, phone: String) {
    // The dialog is shown without a shadow background.
    CountDownTipDialogView(context, phone).toDialog { hasShadowBg(false) }.show()
}
