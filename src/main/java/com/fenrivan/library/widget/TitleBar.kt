/*
 * Builds a title bar entirely in code from XML attributes: an optional left icon, an optional
 * right text, an optional centred title and an optional 1-pixel bottom line. The init block reads
 * every attribute and recycles the TypedArray. It then adds the views in the order left, right,
 * title, line, so later views draw over earlier ones where they overlap. Clicks go through the
 * lambdas stored by onLeftClick and onRightClick, which the listeners read at click time, so they
 * may be set after inflation. A view whose attribute is missing is never created, and its field
 * stays null.
 */
package com.fenrivan.library.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenrivan.library.R
import org.jetbrains.anko.dip

class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Null until onLeftClick or onRightClick is called; the click listeners read these only when a
     * click happens.
     */
    private var mLeftBlock: (() -> Unit)? = null
    private var mRightBlock: (() -> Unit)? = null

    // 左边图标
    private val mIvLeft: ImageView?

    // 中间标题
    private val mTvTitle: TextView?

    // 右边标题
    private val mTvRight: TextView?


    init {

        // Fallback colour for the title, the right text and the bottom line when their colour
        // attributes are absent.
        val defaultColor = ContextCompat.getColor(context, android.R.color.black)

        // 取所有自定义属性
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        // 左边图标属性
        val leftImage = typeArray.getResourceId(R.styleable.TitleBar_leftImage, 0)
        // 标题文字属性
        val titleText = typeArray.getString(R.styleable.TitleBar_titleText)
        // getDimension returns pixels, so the 18sp default is converted with the display metrics;
        // the builders later apply it with COMPLEX_UNIT_PX so it is not scaled twice.
        val titleTextSize = typeArray.getDimension(
            R.styleable.TitleBar_titleTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        )
        val titleTextColor = typeArray.getColor(R.styleable.TitleBar_titleTextColor, defaultColor)
        // 右边文字属性
        val rightText = typeArray.getString(R.styleable.TitleBar_rightText)
        val rightTextSize = typeArray.getDimension(
            R.styleable.TitleBar_rightTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        )
        val rightTextColor = typeArray.getColor(R.styleable.TitleBar_rightTextColor, defaultColor)

        // The bottom line is shown unless the attribute is explicitly set to false.
        val showBottomLine = typeArray.getBoolean(R.styleable.TitleBar_showBottomLine, true)
        val bottomLineColor = typeArray.getColor(R.styleable.TitleBar_bottomLineColor, defaultColor)

        // Every value is copied out before recycle, and typeArray must not be read after this
        // call.
        typeArray.recycle()

        // 配置左边
        mIvLeft = buildIvLeft(leftImage)
        // addView runs only for views that were built, so a missing attribute leaves no child in
        // the layout.
        mIvLeft?.let(::addView)

        // 配置右边
        mTvRight = buildTvRight(rightText, rightTextSize, rightTextColor)
        mTvRight?.let(::addView)

        // 配置中间
        mTvTitle = buildTvTitle(titleText, titleTextSize, titleTextColor)
        mTvTitle?.let(::addView)

        if (showBottomLine) {
            addView(buildBottomLine(bottomLineColor))
        }
    }

    private fun buildBottomLine(bottomLineColor: Int): View {
        val view = View(context)
        view.setBackgroundColor(bottomLineColor)
        // Height is 1 pixel, not 1dp, so the line's physical thickness shrinks on denser screens.
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        lp.addRule(ALIGN_PARENT_BOTTOM)
        view.layoutParams = lp
        return view
    }

    /**
     * Has no effect when no titleText attribute was given, because no title view exists then.
     */
    fun setTitleText(text: String) {
        mTvTitle?.text = text
    }

    fun onLeftClick(block: () -> Unit) {
        mLeftBlock = block
    }

    fun onRightClick(block: () -> Unit) {
        mRightBlock = block
    }

    /** ********************************/
    /** private                        */
    /** ********************************/
    private fun buildIvLeft(imageRes: Int): ImageView? {
        // 0 is what getResourceId returned when leftImage was not set.
        if (imageRes == 0) return null
        val imageView = ImageView(context)
        imageView.setImageResource(imageRes)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Fixed at 48dp wide and the full height of the bar.
        val lp = LayoutParams(context.dip(48), LayoutParams.MATCH_PARENT)
        imageView.layoutParams = lp
        // 配置点击事件
        imageView.setOnClickListener {
            // With no block set, a click finishes the hosting Activity, so this path expects the
            // view's context to be an Activity.
            if (mLeftBlock != null) {
                mLeftBlock?.invoke()
            } else {
                (context as Activity).finish()
            }
        }
        return imageView
    }

    private fun buildTvRight(
        rightText: String?,
        textSize: Float,
        textColor: Int
    ): TextView? {
        // Empty or missing text yields no right view at all, so a block passed to onRightClick is
        // never invoked.
        if (rightText.isNullOrEmpty()) {
            return null
        }
        val textView = TextView(context)
        textView.text = rightText
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(textColor)
        textView.setPadding(context.dip(10), 0, context.dip(10), 0)
        val lp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        lp.addRule(ALIGN_PARENT_RIGHT)
        textView.layoutParams = lp
        textView.setOnClickListener {
            // Clicks before onRightClick has been called do nothing.
            mRightBlock?.invoke()
        }
        return textView
    }


    private fun buildTvTitle(
        titleText: String?,
        textSize: Float,
        textColor: Int
    ): TextView? {
        if (titleText.isNullOrEmpty()) {
            return null
        }
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.text = titleText
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.gravity = Gravity.CENTER
        // Long titles stay on one line and are cut with an ellipsis at the end.
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextColor(textColor)
        textView.isSingleLine = true
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The title fills the bar but leaves 60dp on each side, which clears the 48dp left icon
        // and keeps the centred text centred in the whole bar.
        lp.marginEnd = context.dip(60)
        lp.marginStart = context.dip(60)
        textView.layoutParams = lp
        return textView
    }
}
