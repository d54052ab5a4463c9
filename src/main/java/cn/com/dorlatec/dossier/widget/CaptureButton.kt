/*
 * Draws a white disc and, while a countdown runs, a blue ring around it that sweeps clockwise from
 * the top. start drives progress from 0 to 1 with a linear ValueAnimator, and each update redraws
 * the view. stop cancels the animator and clears the ring without calling either listener method.
 */
package cn.com.dorlatec.dossier.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The camera's shutter button: a round button that, while recording, draws a ring filling up over
 * [countdownTime] ms. [start] begins the countdown (listener's onStart), [stop] ends it early; when
 * the ring is full the listener's onFinished is called.
 */
class CaptureButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onStart()
        fun onFinished()
    }

    /** Longest recording, in ms. */
    var countdownTime = 10_000L

    private var listener: OnProgressChangedListener? = null
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = RectF()

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        this.listener = listener
    }

    fun start() {
        // A running countdown is cancelled first, so two animators never drive progress at once; a
        // restart begins again at 0.
        animator?.cancel()
        listener?.onStart()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = countdownTime
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                // progress is reset to 0 before the scheduled redraw runs, so the full ring is not
                // left on screen; onFinished comes last.
                if (progress >= 1f) {
                    progress = 0f
                    animator = null
                    listener?.onFinished()
                }
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a 120 px view gives stroke 10, a disc of radius 50 and a ring centred on
        // radius 55. The ring then spans radius 50 to 60, so its outer edge meets the view's edge.
        val size = minOf(width, height).toFloat()
        val stroke = size / 12
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(width / 2f, height / 2f, size / 2 - stroke, paint)
        if (progress > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = Color.parseColor("#3F8CFF")
            val half = size / 2 - stroke / 2
            ring.set(width / 2f - half, height / 2f - half, width / 2f + half, height / 2f + half)
            // Starting at -90° puts zero progress at twelve o'clock. After 2500 ms of a 10000 ms
            // countdown, progress is 0.25 and the arc sweeps 90° to three o'clock.
            canvas.drawArc(ring, -90f, 360f * progress, false, paint)
        }
    }
}
