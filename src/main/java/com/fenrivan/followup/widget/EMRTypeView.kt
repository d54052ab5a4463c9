/*
 * A vertical strip of fixed-size, centred tabs with labels stacked one character per line, where
 * exactly one tab is checked. setItemViews clears and re-adds the given ItemViews with a 10 dp
 * bottom margin, hooks up their clicks and checks the first tab without telling the listener. A
 * click calls the listener first and then the private updatePosition, which restyles the old and
 * new tabs and records the checked index. A checked ItemView grows from 21×90 dp to 27×100 dp,
 * turns its background white and uses larger, darker text.
 */
package com.fenrivan.followup.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenrivan.followup.R
import org.jetbrains.anko.dip

class EMRTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * lateinit, so setOnItemCheckedListener has to be called before the first tap or the click
     * throws.
     */
    private lateinit var onItemCheckedListener: (position: Int) -> Unit

    /**
     * Index of the checked tab, or -1 meaning none. It is only valid for the list most recently
     * passed to setItemViews.
     */
    private var mLastClickedPosition = -1

    fun setOnItemCheckedListener(onItemCheckedListener: (position: Int) -> Unit) {
        this.onItemCheckedListener = onItemCheckedListener
    }

    fun setItemViews(itemViews: List<ItemView>) {
        // Without this reset, a leftover index from a longer previous list would be used to
        // uncheck itemViews[index] and could throw.
        mLastClickedPosition = -1
        removeAllViews()
        orientation = VERTICAL
        // With no items, nothing is added or checked.
        if (itemViews.isEmpty()) return
        for ((index, view) in itemViews.withIndex()) {
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = dip(10)
            view.layoutParams = params
            view.setOnClickListener {
                // A repeated tap on the checked tab is ignored.
                if (mLastClickedPosition == index) return@setOnClickListener
                onItemCheckedListener.invoke(index)
                updatePosition(index, itemViews)
            }
            addView(view)
        }
        // Default selection is index 0, and the listener is not called for it.
        updatePosition(0, itemViews)
    }

    /**
     * If position differs from the current one, the old tab (when there is one) is unchecked and
     * the new one is checked. For example, last=-1 and position=0 only checks tab 0. position must
     * be a valid index.
     */
    private fun updatePosition(position: Int, itemViews: List<ItemView>) {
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
         * The unchecked fill colour, given to the label constructor and restored on uncheck.
         */
        private var mBackgroundColor: Int = 0

        constructor(
            context: Context, label: String, backgroundColor: Int
        ) : this(context) {
            gravity = Gravity.CENTER
            // The fixed 21 dp by 90 dp size is the unchecked size that updateStatus switches back
            // to.
            width = dip(21)
            height = dip(90)
            mBackgroundColor = backgroundColor
            textSize = mDefaultTextSize
            // vertical label: one character per line
            text = label.toCharArray().joinToString("\n")
            setTextColor(ContextCompat.getColor(context, mDefaultTextColorRes))
            val bgDrawable =
                context.resources.getDrawable(R.drawable.bg_item_emr_type).mutate() as GradientDrawable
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
            // Requires a GradientDrawable background, which only the label constructor guarantees.
            val bgDrawable = background as GradientDrawable
            bgDrawable.setColor(if (isChecked) Color.WHITE else mBackgroundColor)
            // A checked tab grows by 6 dp in width and 10 dp in height.
            width = if (isChecked) dip(27) else dip(21)
            height = if (isChecked) dip(100) else dip(90)
        }

    }

}
