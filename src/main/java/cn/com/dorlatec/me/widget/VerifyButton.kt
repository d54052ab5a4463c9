/*
 * Styles a button for requesting an SMS code and, after a successful send, runs a one-minute
 * countdown on its label before enabling it again.
 */
package cn.com.dorlatec.me.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import cn.com.dorlatec.me.R

class VerifyButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatButton(context, attributeSet, defStyle) {

    var button: VerifyButton = this
    private var timer: CountDownTimer? = null

    init {
        setBackgroundResource(R.drawable.bg_blue_corner_stroke)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.blue))
    }

    fun onSendSmsSuccess() {
        isEnabled = false
        // Ticks every second for 60 seconds, and integer division makes 42500 ms remaining show as
        // "42s".
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                button.text = "获取验证码"
                isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                button.text = "${millisUntilFinished / 1000}s"
            }
        }
        timer?.start()
    }

    /**
     * Cancelling stops any further label updates and the final re-enable.
     */
    fun onDestroy() {
        timer?.cancel()
    }
}
