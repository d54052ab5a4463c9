/*
 * Builds a white settings row with an icon, a title and a description taken from the MineItemView
 * styleable attributes, plus a red-point view that callers show or hide.
 */
package cn.com.dorlatec.me.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dorlatec.me.R
import org.jetbrains.anko.dip

class MineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MineItemView, defStyleAttr, 0)
        val leftIconResId = array.getResourceId(R.styleable.MineItemView_leftIcon, 0)
        val title = array.getString(R.styleable.MineItemView_titleText)
        val desc = array.getString(R.styleable.MineItemView_descText)
        // The attribute values are copied out before recycle, since the TypedArray must not be
        // read after it.
        array.recycle()
        View.inflate(context, R.layout.view_mine_item, this)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        findViewById<ImageView>(R.id.iv_icon).setImageResource(leftIconResId)
        setBackgroundColor(Color.WHITE)
        // 12dp is converted to pixels so the padding scales with screen density.
        val padding = context.dip(12)
        setPadding(padding,padding,padding,padding)
    }

    fun visibleRedPoint() {
        findViewById<View>(R.id.iv_red_point).visibility = View.VISIBLE
    }

    /**
     * GONE also removes the red point from layout, so it takes no space.
     */
    fun goneRedPoint() {
        findViewById<View>(R.id.iv_red_point).visibility = View.GONE
    }
}
