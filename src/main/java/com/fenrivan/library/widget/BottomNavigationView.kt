/*
 * Builds a row of equally wide tab items, each a label with an icon above it, and keeps exactly
 * one of them checked. setNavigationItemViews adds the items, wires their clicks and checks item 0
 * without notifying the listener. A click on another item calls the listener with its index, then
 * swaps the checked colours and icons through updateStatus. mLastClickedPosition is the shared
 * state that tells which item to uncheck and makes clicks on the already checked item do nothing.
 */
package com.fenrivan.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import org.jetbrains.anko.above
import org.jetbrains.anko.dip

class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called on every click that changes the selection; it must be set before the first such
     * click, since reading a lateinit property before assignment throws.
     */
    private lateinit var onItemCheckedListener: (position: Int) -> Unit
    /**
     * Index of the checked item, or -1 before any item has been checked.
     */
    private var mLastClickedPosition = -1

    fun setOnItemCheckedListener(onItemCheckedListener: (position: Int) -> Unit) {
        this.onItemCheckedListener = onItemCheckedListener
    }

    /**
     * A single tab that keeps the resource ids for both states and swaps between them in
     * updateStatus.
     */
    class NavigationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
        private lateinit var mTvLabel: TextView
        private lateinit var mIvIcon: ImageView

        @ColorRes
        private var mDefaultTextColorRes: Int = 0

        @ColorRes
        private var mCheckedTextColorRes: Int = 0

        @DrawableRes
        private var mDefaultIconRes: Int = 0

        @DrawableRes
        private var mCheckedIconRes: Int = 0

        /**
         * Stores the four resource ids before building the views, because buildTvLabel and
         * buildIvIcon read them; the label is built first so the icon can be placed above its id.
         */
        constructor(context: Context,
                    label: String,
                    @ColorRes
                    defaultTextColorRes: Int,
                    @ColorRes
                    checkedTextColorRes: Int,
                    @DrawableRes
                    defaultIconRes: Int,
                    @DrawableRes
                    checkedIconRes: Int
        ) : this(context) {
            mDefaultTextColorRes = defaultTextColorRes
            mCheckedTextColorRes = checkedTextColorRes
            mDefaultIconRes = defaultIconRes
            mCheckedIconRes = checkedIconRes
            mTvLabel = buildTvLabel(label)
            mIvIcon = buildIvIcon()
            addView(mTvLabel)
            addView(mIvIcon)
        }

        private fun buildTvLabel(text: String): TextView {
            return TextView(context).apply {
                // A generated id is required so the icon's above(mTvLabel) rule can refer to this
                // view.
                id = View.generateViewId()
                this.text = text
                textSize = 10F
                setTextColor(ContextCompat.getColor(context, mDefaultTextColorRes))
                setPadding(0, 0, 0, context.dip(4))
                layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

                }
            }
        }

        private fun buildIvIcon(): ImageView {
            return ImageView(context).apply {
                setImageResource(mDefaultIconRes)
                setPadding(0, context.dip(4), 0, context.dip(2))
                // WRAP_CONTENT width and MATCH_PARENT height, limited by the above rule, so the
                // icon fills the space between the top of the item and the label.
                layoutParams = RelativeLayout.LayoutParams(-2, -1).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    above(mTvLabel)
                }
            }
        }

        /**
         * Swaps both the text colour and the icon between the checked and default resources.
         */
        fun updateStatus(isChecked: Boolean) {
            mTvLabel.setTextColor(ContextCompat.getColor(context, if (isChecked) mCheckedTextColorRes else mDefaultTextColorRes))
            mIvIcon.setImageResource(if (isChecked) mCheckedIconRes else mDefaultIconRes)
        }

    }

    fun setNavigationItemViews(itemViews: List<NavigationItemView>) {
        // Each item gets width 0 and weight 1 so all items share the row equally, each 50dp high.
        itemViews.forEachIndexed { index, itemView ->
            itemView.layoutParams = LayoutParams(0, context.dip(50)).apply { weight = 1F }
            itemView.setOnClickListener {
                // A click on the checked item is ignored, so the listener only fires when the
                // selection changes.
                if (mLastClickedPosition == index) return@setOnClickListener
                onItemCheckedListener(index)
                updatePosition(index, itemViews)
            }
            this.addView(itemView)
        }
        // Checks the first item without calling the listener; the list must not be empty, as index
        // 0 is read.
        updatePosition(0, itemViews)
    }

    /**
     * Unchecks the previous item only when one exists (-1 means none), then checks the new one;
     * for example, moving from 1 to 2 calls updateStatus(false) on item 1 and updateStatus(true)
     * on item 2.
     */
    private fun updatePosition(position: Int, itemViews: List<NavigationItemView>) {
        if (mLastClickedPosition != position){
            if (mLastClickedPosition != -1)itemViews[mLastClickedPosition].updateStatus(false)
            itemViews[position].updateStatus(true)
            mLastClickedPosition = position
        }

    }

}
