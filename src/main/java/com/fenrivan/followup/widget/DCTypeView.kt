/*
 * A vertical strip of coloured tabs, each with its label stacked one character per line, where
 * exactly one tab is checked at a time. setItemViews rebuilds the children, wires their clicks and
 * checks the first tab. A click reports the index to the listener and then moves the checked state
 * through updatePosition, which records the checked index in mLastClickedPosition. Each ItemView
 * keeps its own unchecked background colour and swaps text size, text colour and background
 * between the unchecked and checked looks.
 */
package com.fenrivan.followup.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenrivan.followup.R
import org.jetbrains.anko.dip

class DCTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through setOnItemCheckedListener before any tab is clicked, because reading an
     * uninitialised lateinit property throws.
     */
    private lateinit var onItemCheckedListener: (position: Int) -> Unit

    /**
     * Index of the checked tab in the list last given to setItemViews, or -1 when none is checked.
     */
    private var mLastClickedPosition = -1

    fun setOnItemCheckedListener(onItemCheckedListener: (position: Int) -> Unit) {
        this.onItemCheckedListener = onItemCheckedListener
    }

    fun setItemViews(itemViews: List<ItemView>) {
        // Reset before rebuilding so that updatePosition(0) below does not try to uncheck an index
        // from an earlier list, which may be out of range for the new one.
        mLastClickedPosition = -1
        removeAllViews()
        orientation = VERTICAL
        // An empty list leaves the strip empty with nothing checked, and it also skips
        // itemViews[0] below.
        if (itemViews.isEmpty()) return
        for ((index, view) in itemViews.withIndex()) {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = dip(10)
            view.layoutParams = params
            view.setOnClickListener {
                // Tapping the tab that is already checked does nothing, so the listener is not
                // told about the same index twice.
                if (mLastClickedPosition == index) return@setOnClickListener
                onItemCheckedListener.invoke(index)
                updatePosition(index, itemViews)
            }
            addView(view)
        }
        // The first tab starts checked without calling the listener.
        updatePosition(0, itemViews)
    }

    /**
     * Unchecks the previous tab and checks the new one. For example, with last=2 and position=0,
     * tab 2 goes back to its unchecked look, tab 0 is checked and last becomes 0. The list passed
     * in must be the one given to setItemViews, because mLastClickedPosition indexes into it.
     */
    fun updatePosition(position: Int, itemViews: List<ItemView>) {
        if (mLastClickedPosition != position) {
            if (mLastClickedPosition != -1) {
                itemViews[mLastClickedPosition].updateStatus(false)
            }
            itemViews[position].updateStatus(true)
            mLastClickedPosition = position
        }
    }

    class ItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : TextView(context, attrs, defStyleAttr) {

        private var mDefaultTextColorRes: Int = R.color.white
        private var mCheckedTextColorRes: Int = R.color.common_black
        private val mDefaultTextSize: Float = 14f
        private val mCheckedTextSize: Float = 17f
        /**
         * The unchecked background colour, kept so that updateStatus can restore it after the
         * checked white.
         */
        private var mBackgroundColor: Int = 0

        constructor(
            context: Context, label: String, backgroundColor: Int
        ) : this(context) {
            includeFontPadding = false
            mBackgroundColor = backgroundColor
            textSize = mDefaultTextSize
            // vertical label: one character per line
            text = label.toCharArray().joinToString("\n")
            setTextColor(ContextCompat.getColor(context, mDefaultTextColorRes))
            val bgDrawable =
                context.resources.getDrawable(R.drawable.bg_item_dc_type).mutate() as GradientDrawable
            bgDrawable.setColor(backgroundColor)
            background = bgDrawable
        }

        fun updateStatus(isChecked: Boolean) {
            textSize = if (isChecked) mCheckedTextSize else mDefaultTextSize
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isChecked) mCheckedTextColorRes else mDefaultTextColorRes
                )
            )
            // The cast only works when the background is a GradientDrawable, as set by the label
            // constructor.
            val bgDrawable = background as GradientDrawable
            bgDrawable.setColor(if (isChecked) Color.WHITE else mBackgroundColor)
        }

    }

}
