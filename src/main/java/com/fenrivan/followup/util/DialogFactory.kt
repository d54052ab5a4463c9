/*
 * Builds and shows the app's standard dialogs: confirmation alerts, a single-line text input, a
 * dialog around a caller-supplied view, and bottom-sheet date pickers that read their starting
 * value from a TextView and write the chosen date back into it. The shorter alert overloads supply
 * the confirm and cancel labels and delegate to the full alert. The three pickers share one
 * sequence: parse the TextView's text, clamp the range to 1900-01-01 through now (or 2100-12-31),
 * build the picker on a shared custom layout, restyle its dialog to sit full width at the bottom,
 * then show it.
 */
package com.fenrivan.followup.util

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.view.Callback
import com.fenrivan.library.common.trimmedText
import com.fenrivan.library.common.onClick
import org.jetbrains.anko.dip
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Stateless singleton; every call builds a fresh dialog and returns or shows it, so nothing is
 * shared between calls.
 */
object DialogFactory {

    /**
     * The cancel button gets a null listener, so tapping it only closes the dialog.
     */
    fun alert(
        context: Context,
        message: String,
        positiveListener: DialogInterface.OnClickListener
    ): AlertDialog = alert(
        context, null, message,
        context.getString(R.string.determine), positiveListener,
        context.getString(R.string.cancel), null
    )

    /**
     * Wraps the lambda in a listener that ignores which button was pressed; the cancel button only
     * closes the dialog.
     */
    fun alert(
        context: Context,
        message: String,
        block: (dialog: DialogInterface) -> Unit
    ): AlertDialog = alert(
        context, null, message,
        context.getString(R.string.determine),
        DialogInterface.OnClickListener { dialog, _ -> block(dialog) },
        context.getString(R.string.cancel), null
    )

    /**
     * The dialog is already on screen when returned, because show() ends the chain. A null title
     * leaves the dialog without a title.
     */
    fun alert(
        context: Context, title: String?, message: String,
        positiveText: String, positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?, negativeListener: DialogInterface.OnClickListener?
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .apply {
            // A negative button is added only when negativeText is neither null nor empty, so
            // passing null or "" gives a single-button dialog.
            if (!negativeText.isNullOrEmpty())
                setNegativeButton(negativeText, negativeListener)
        }
        .show()

    fun input(
        context: Context,
        title: String,
        block: ((dialog: DialogInterface, edt: EditText) -> Unit),
        isAutoClose: Boolean = true
    ): AlertDialog {
        // The EditText sits inside a FrameLayout so that its FrameLayout margins take effect; -1
        // and -2 are MATCH_PARENT and WRAP_CONTENT.
        val layout = FrameLayout(context)
        val edt = EditText(context).apply {
            setSingleLine()
            layoutParams = FrameLayout.LayoutParams(-1, -2).apply {
                topMargin = dip(20)
                marginStart = dip(20)
                marginEnd = dip(20)
            }
        }
        layout.addView(edt)

        // Without the override below, the builder's positive listener runs block and the dialog
        // then closes on its own.
        val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(
                    context.getString(R.string.determine),
                    DialogInterface.OnClickListener { dialog, which ->
                        block(dialog, edt)
                    })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show()
        if (!isAutoClose) {
            // Replace the positive button's handler so the dialog stays open after the click
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .onClick {
                    block(dialog, edt)
                }
        }
        return dialog
    }

    /**
     * Shows the given view with no title or buttons; closing it is left to the caller or to
     * touches outside it.
     */
    fun custom(context: Context, view: View): AlertDialog = AlertDialog.Builder(context)
        .setView(view)
        .show()

    /**
     * Range is 1900-01-01 to now, with no clear button.
     */
    fun datePicker(context: Context, textView: TextView) {
        datePicker(context, textView, null, null, false, false)
    }

    fun datePicker(context: Context, textView: TextView, isNeedClearButton: Boolean) {
        datePicker(context, textView, null, null, false, isNeedClearButton)
    }

    /**
     * Opens a year-month-day picker preselected from textView's text and writes the selection back
     * as yyyy-MM-dd.
     */
    fun datePicker(
        context: Context, textView: TextView,
        startDate: Calendar? = null,
        endDate: Calendar? = null,
        isNeedAllDate: Boolean = false,
        isNeedClearButton: Boolean = false
    ) {
        // Text that does not parse, including empty text, falls back to today. Parsing is lenient
        // and stops at the end of a match, so "2023-05-10 extra" still selects 10 May 2023.
        var date: Date? = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(textView.trimmedText)
        } catch (e: Exception) {
            null
        }

        val selectedDate = Calendar.getInstance().apply {
            if (date != null)
                time = date
        }

        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900; the current time of
        // day is kept.
        val startDate = startDate
            ?: Calendar.getInstance().apply {
                set(1900, 0, 1)
            }

        var endDate = endDate
            ?: Calendar.getInstance()
        // When isNeedAllDate is true it replaces any endDate the caller passed, extending the
        // range to 31 December 2100 (month 11 is December).
        if (isNeedAllDate) {
            endDate =
                Calendar.getInstance().apply {
                    set(2100, 11, 31)
                }
        }



        // Declared before the build so the button listeners below can refer to the picker; they
        // only run on a click, after pvTime is assigned.
        var pvTime: TimePickerView? = null
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            textView.text =
                TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
        })
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                override fun customLayout(v: View) {
                    v.apply {
                        val tvSubmit = findViewById<TextView>(R.id.tv_ok)
                        val ivCancel = findViewById<TextView>(R.id.tv_cancel)
                        if (isNeedClearButton) {
                            // The clear button empties textView and closes the picker without
                            // calling the select listener.
                            val tvClear = findViewById<TextView>(R.id.tv_clear)
                            tvClear.visibility = View.VISIBLE
                            tvClear.setOnClickListener(View.OnClickListener {
                                textView.text = ""
                                pvTime?.dismiss()
                            })
                        }
                        // returnData hands the wheel's current date to the OnTimeSelectListener,
                        // which writes it into textView; dismiss then closes the picker.
                        tvSubmit.setOnClickListener(View.OnClickListener {
                            pvTime?.returnData()
                            pvTime?.dismiss()
                        })
                        ivCancel.setOnClickListener(View.OnClickListener { pvTime?.dismiss() })
                    }
                }
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(1.8f)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .build()

        // Stretches the picker container to full width with no side margins and docks it at the
        // bottom of the dimmed window.
        pvTime?.dialog?.run {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply {
                leftMargin = 0
                rightMargin = 0
            }
            pvTime?.dialogContainerLayout?.layoutParams = params
            window?.run {
                setWindowAnimations(R.style.AnimPickerView) //修改动画样式
                setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                setDimAmount(0.5f)
            }
        }
        pvTime?.show()
    }

    /**
     * Month picker: same flow as datePicker, but it reads and writes yyyy-MM and also passes the
     * text to callback. The range is fixed at January 1900 through the current month, and there is
     * no clear button.
     */
    fun datePickerMonth(
        context: Context, textView: TextView,
        callback: Callback<String>
    ) {
        var date: Date? = try {
            // Unparseable or empty text falls back to the current month.
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(textView.trimmedText)
        } catch (e: Exception) {
            null
        }

        val selectedDate = Calendar.getInstance().apply {
            if (date != null)
                time = date
        }

        val startDate = Calendar.getInstance().apply {
            set(1900, 0, 1)
        }

        // Ending at now keeps future months out of reach.
        val endDate = Calendar.getInstance()

        var pvTime: TimePickerView? = null
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            val text = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM", Locale.getDefault()))
            textView.text = text
            // The callback gets exactly the string that was written into textView, for example
            // "2023-05".
            callback.onCallback(text)
        })
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                override fun customLayout(v: View) {
                    v.apply {
                        val tvSubmit = findViewById<TextView>(R.id.tv_ok)
                        val ivCancel = findViewById<TextView>(R.id.tv_cancel)
                        tvSubmit.setOnClickListener(View.OnClickListener {
                            pvTime?.returnData()
                            pvTime?.dismiss()
                        })
                        ivCancel.setOnClickListener(View.OnClickListener { pvTime?.dismiss() })
                    }
                }
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setTimeSelectChangeListener { date -> Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener { view -> Log.i("pvTime", "onCancelClickListener") }
            .build()

        // Same bottom, full-width styling as datePicker.
        pvTime?.dialog?.run {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply {
                leftMargin = 0
                rightMargin = 0
            }
            pvTime?.dialogContainerLayout?.layoutParams = params
            window?.run {
                setWindowAnimations(R.style.AnimPickerView) //修改动画样式
                setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                setDimAmount(0.5f)
            }
        }
        pvTime?.show()
    }

    /**
     * Year picker: reads and writes yyyy and reports the string to callback; the range runs from
     * 1900 to the current year.
     */
    fun datePickerYear(context: Context, textView: TextView, callback: Callback<String>) {
        var date: Date? = try {
            SimpleDateFormat("yyyy", Locale.getDefault()).parse(textView.trimmedText)
        } catch (e: Exception) {
            null
        }

        val selectedDate = Calendar.getInstance().apply {
            if (date != null)
                time = date
        }

        val startDate = Calendar.getInstance().apply {
            set(1900, 0, 1)
        }

        val endDate = Calendar.getInstance()

        var pvTime: TimePickerView? = null
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            val text = TimeUtils.date2String(date, SimpleDateFormat("yyyy", Locale.getDefault()))
            textView.text = text
            callback.onCallback(text)
        })
            .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                override fun customLayout(v: View) {
                    v.apply {
                        val tvSubmit = findViewById<TextView>(R.id.tv_ok)
                        val ivCancel = findViewById<TextView>(R.id.tv_cancel)
                        tvSubmit.setOnClickListener(View.OnClickListener {
                            pvTime?.returnData()
                            pvTime?.dismiss()
                        })
                        ivCancel.setOnClickListener(View.OnClickListener { pvTime?.dismiss() })
                    }
                }
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setTimeSelectChangeListener { date -> Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener { view -> Log.i("pvTime", "onCancelClickListener") }
            .build()

        pvTime?.dialog?.run {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ).apply {
                leftMargin = 0
                rightMargin = 0
            }
            pvTime?.dialogContainerLayout?.layoutParams = params
            window?.run {
                // Unlike the other two pickers, this one also sets the window's own width to
                // MATCH_PARENT, on top of the container's layout params.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
                setWindowAnimations(R.style.AnimPickerView) //修改动画样式
                setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                setDimAmount(0.5f)
            }
        }
        // show() comes last, after the window styling, so the picker appears already docked at the
        // bottom.
        pvTime?.show()
    }
}
