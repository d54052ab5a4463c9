/*
 * Reserves space under, and optionally above, each RecyclerView item and paints a divider bar into
 * that space. getItemOffsets opens a gap of dividerHeight pixels according to mode. onDraw then
 * walks the attached children and fills those same gaps. Both drawing helpers share one Paint, and
 * each sets the colour it needs before drawing its rectangle. When paddingLeft or paddingRight is
 * non-zero, the inset strips beside the bar are filled white instead of being left unpainted.
 */
package com.fenrivan.library.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单的RecyclerView分割线
 *
 * @param mode 分割线位置 MODE_CENTER 每个ITEM之间 MODE_BOTTOM 每个ITEM底部 MODE_ALL 每个ITEM的上部和底部
 * @param paddingLeft 分割线左边到屏幕左边的距离
 * @param paddingRight 分割线右边到屏幕右边的距离
 */
class RecyclerViewDivider(
    val mode: Int = MODE_CENTER,
    private val dividerHeight: Int = 1,
    private val dividerColor: Int = 0xFFD8D8D8.toInt(),
    private val paddingLeft: Int = 0,
    private val paddingRight:Int = paddingLeft
) : RecyclerView.ItemDecoration() {

    /**
     * Values accepted for mode; any other value gets no offsets and no drawing, because neither
     * when block has an else branch.
     */
    companion object {
        const val MODE_CENTER = 0
        const val MODE_BOTTOM = 1
        const val MODE_ALL = 2
    }

    /**
     * Shared by drawLine and drawPadding, which overwrite its colour on every call, so each draw
     * must set its own colour first.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mPaint.color = dividerColor
        mPaint.style = Paint.Style.FILL
    }

    /**
     * Offsets are in pixels. Example with 5 items and MODE_CENTER: positions 0 to 3 get a bottom
     * gap of dividerHeight and position 4 gets none, so there are exactly 4 gaps between items.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        when (mode) {
            MODE_CENTER -> {
                outRect.bottom = if (position == state.itemCount - 1) 0 else dividerHeight
            }

            MODE_BOTTOM -> {
                outRect.bottom = dividerHeight
            }

            MODE_ALL -> {
                outRect.bottom = dividerHeight
                // Only adapter position 0 gets a top gap, so the list has one line above the first
                // item and one below every item.
                outRect.top = if (position == 0) dividerHeight else 0
            }
        }

    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        //如果颜色值为0 表示不绘制任何 线条
        if(dividerColor == 0){
            return
        }
        if (parent.childCount == 0) {
            return
        }
        var i = 0
        val N  = parent.childCount
        // Only attached children are visited, in child index order; items scrolled off screen are
        // not drawn.
        if (N > 0) {
            do {
                val child = parent.getChildAt(i)
                // The bar spans the child's width minus the insets, e.g. a child from 0 to 1080
                // with paddingLeft 32 and paddingRight 32 gives a bar from 32 to 1048.
                val dl = child.left + paddingLeft.toFloat()
                val dr = child.right - paddingRight.toFloat()
                when (mode) {
                    MODE_CENTER -> {
                        //不绘制最后一条底部线条
                        if(parent.getChildLayoutPosition(child) != state.itemCount - 1){
                            // The bar fills exactly the gap opened by getItemOffsets, from
                            // child.bottom down by dividerHeight pixels.
                            drawLine(c,dl,child.bottom.toFloat(),dr,(child.bottom + dividerHeight.toFloat()))
                            drawPadding(
                                c,
                                child.bottom.toFloat(),
                                dl,
                                (child.bottom + dividerHeight.toFloat()),
                                dr,
                                child
                            )
                        }
                    }
                    MODE_BOTTOM -> {
                        drawLine(c,dl,child.bottom.toFloat(),dr,(child.bottom + dividerHeight.toFloat()))
                        drawPadding(c,child.bottom.toFloat(),dl,(child.bottom + dividerHeight).toFloat(),dr,child)
                    }
                    MODE_ALL -> {
                        // The top bar depends on child index 0, the first attached child, rather
                        // than on adapter position.
                        if(i == 0){
                            drawLine(c,dl,(child.top - dividerHeight.toFloat()),dr,child.top.toFloat())
                            drawPadding(c,(child.top - dividerHeight.toFloat()),dl,(child.top).toFloat(),dr,child)
                        }
                        drawLine(c,dl,(child.bottom.toFloat()),dr,(child.bottom + dividerHeight.toFloat()))
                        drawPadding(c,(child.bottom.toFloat()),dl,(child.bottom + dividerHeight.toFloat()),dr,child)
                    }
                }
            } while (++i < N)
        }

    }

    /**
     * 左右间隔
     */
    private fun drawPadding(c:Canvas,dt:Float,dl: Float, db:Float, dr:Float,childView: View){
        // Inset strips are painted white whatever the list background is; the left strip starts at
        // x 0 and the right strip ends at the child's right edge.
        mPaint.color = Color.WHITE
        if(paddingLeft != 0){
            c.drawRect(0f,dt,dl,db,mPaint)
        }
        if(paddingRight != 0){
            c.drawRect(dr,dt,childView.right.toFloat(),db,mPaint)
        }
    }

    /**
     * 绘制分割线
     */
    private fun drawLine(c:Canvas,dl: Float,dt: Float,dr:Float,db:Float){
        // Restores the divider colour, since drawPadding may have left the shared paint set to
        // white.
        mPaint.color = dividerColor
        c.drawRect(dl,dt,dr,db,mPaint)
    }
}
