/*
 * Item decoration for a horizontal RecyclerView that reserves a gap of dividerHeight pixels beside
 * items and paints a vertical strip in it. getItemOffsets reserves the gaps and onDraw paints
 * them, both choosing items by mode: MODE_CENTER puts gaps between items only, and MODE_ALL also
 * puts one before the first item and after the last. Any other mode value reserves and draws
 * nothing. paddingTop and paddingBottom shorten the strip, and the ends left over are painted
 * white.
 */
package com.fenrivan.library.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerViewDivider constructor(
    val mode: Int = 0,
    private val dividerHeight: Int = 1,
    private val dividerColor: Int = Color.parseColor("#D8D8D8"),
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = paddingTop
) : RecyclerView.ItemDecoration() {
    /**
     * Shared by drawLine and drawPadding, which each set its colour before drawing.
     */
    private val mPaint: Paint

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = dividerColor
        mPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        when (mode) {
            // The last adapter item gets no right gap, so with three items and dividerHeight 1
            // only items 0 and 1 get a 1px gap.
            MODE_CENTER ->
                outRect.right = if (position == state.itemCount - 1)
                    0
                else
                    dividerHeight
            MODE_ALL -> {
                outRect.right = dividerHeight
                // Only adapter position 0 also gets a left gap, which gives the list an outer
                // divider at each end.
                outRect.left = if (position == 0) dividerHeight else 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // A dividerColor of 0 (fully transparent) skips drawing while the offsets stay reserved.
        if (dividerColor == 0) return
        if (parent.childCount == 0) return
        // 绘制分割线
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            // For a child spanning y 0 to 100 with padding 10 on both ends, the strip runs from 10
            // to 90.
            val dividerTop = childView.top.toFloat() + paddingTop
            val dividerBottom = childView.bottom.toFloat() - paddingBottom
            val dividerLeft = childView.right.toFloat()
            val dividerRight = (childView.right + dividerHeight).toFloat()
            when (mode) {
                MODE_CENTER -> {
                    // This skips the adapter's last item, which reserves no gap.
                    if (parent.getChildLayoutPosition(childView) != state.itemCount - 1) {
                        drawLine(c, dividerLeft, dividerTop, dividerRight, dividerBottom)
                        drawPadding(c, dividerTop, dividerLeft, dividerBottom, dividerRight, childView)
                    }
                }
                MODE_ALL -> {
                    // i is the index among attached children, so this draws a left strip before
                    // whichever child is first on screen.
                    if (i == 0) {
                        // top and left here hold the strip's left and right x coordinates.
                        val top = (childView.left - dividerHeight).toFloat()
                        val left = childView.left.toFloat()
                        drawLine(c, top, dividerTop, left, dividerBottom)
                        drawPadding(c, dividerTop, top, dividerBottom, left, childView)
                    }
                    val top = childView.right.toFloat()
                    val left = (childView.right + dividerHeight).toFloat()
                    drawLine(c, top, dividerTop, left, dividerBottom)
                    drawPadding(c, dividerTop, top, dividerBottom, left, childView)
                }
            }
        }
    }

    /**
     * Paints white the parts of the gap above and below the shortened strip, each only when its
     * padding is non-zero.
     */
    private fun drawPadding(c: Canvas, dividerTop: Float, dividerLeft: Float, dividerBottom: Float, dividerRight: Float, childView: View) {
        mPaint.color = Color.WHITE
        if (paddingTop != 0) {
            c.drawRect(dividerLeft, childView.top.toFloat(), dividerRight, dividerTop, mPaint)
        }
        if (paddingBottom != 0) {
            c.drawRect(dividerLeft, dividerBottom, dividerRight, childView.bottom.toFloat(), mPaint)
        }
    }

    private fun drawLine(c: Canvas, dividerLeft: Float, dividerTop: Float, dividerRight: Float, dividerBottom: Float) {
        mPaint.color = dividerColor
        c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, mPaint)
    }

    companion object {
        const val MODE_CENTER = 0
        const val MODE_ALL = 2
    }

}
