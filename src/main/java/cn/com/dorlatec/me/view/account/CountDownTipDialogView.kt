/*
 * Popup that shows how many seconds remain before another SMS code may be requested for one phone
 * number. On creation it reads a stored JSON map of phone to last send time and works out what is
 * left of a 5-minute window. It then runs a one-second CountDownTimer that rewrites the tip on
 * each tick. When the timer ends it dismisses the popup, and dismissing the popup cancels the
 * timer.
 */
package cn.com.dorlatec.me.view.account

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import cn.com.dorlatec.me.R
import com.blankj.utilcode.util.SpanUtils
import com.fenrivan.library.common.local
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.CenterPopupView

class CountDownTipDialogView(context: Context, private val phone: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_count_down_tip
    }
    private var tvContent: TextView? = null

    private var timer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_tip)

        //5 分钟内的剩余时间 = 300s - 距上次发送验证码的时间
        val duration: Long = (60 * 5 * 1000).toLong()
        val curTime = System.currentTimeMillis()
        val json = local.smsSendTime
        // Send times are compared with System.currentTimeMillis, so the map values are epoch
        // milliseconds keyed by phone number.
        val map: HashMap<String, Long>? = try{
            Gson().fromJson(json, object : TypeToken<HashMap<String, Long>>() {}.type)
        }catch (e: Exception) {
            null
        }
        val sentTime = map!![phone]!!
        // Example: a code sent 120000 ms ago leaves 300000 - 120000 = 180000 ms, so the first tick
        // shows about 179 s.
        val durationResult = duration - (curTime - sentTime)
        timer = object : CountDownTimer(durationResult, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the leftover milliseconds, giving whole seconds.
                val currentSecond = millisUntilFinished / 1000
                SpanUtils.with(tvContent)
                    .append("由于短信平台控制\n")
                    .append(currentSecond.toString())
                    .append("s 后才能再次获取验证码")
                    .create()
            }

            override fun onFinish() {
                dismiss()
            }
        }
        timer!!.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks whether the popup closed because the timer finished or because the
        // user dismissed it.
        timer?.cancel()
    }
}
