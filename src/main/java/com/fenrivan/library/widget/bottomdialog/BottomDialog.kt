/*
 * Turns BaseBottomDialog into a chainable builder. with() creates the dialog and records its host,
 * each setter stores a value in a private field, and each overridden property reads back from one
 * of those fields. show() then hands the dialog to the host's fragment manager. The base class
 * reads these properties in onCreateView and onStart, so every setter has to run before show().
 */
package com.fenrivan.library.widget.bottomdialog

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import kotlin.jvm.JvmStatic

/**
 * 基础的底部弹窗，基于BaseBottomDialog进行结果封装
 * @role 底部弹窗
 */
open class BottomDialog : BaseBottomDialog() {

    //region ----- 参数 -----

    private var mBindViewBlock: ((View) -> Unit)? = null

    /**
     * -1 means no layout was given. The base onCreateView throws for this value, and the base
     * onCreate dismisses a recreated dialog that still holds it. These fields are plain instance
     * state, so recreation resets them to these defaults.
     */
    private var mLayoutResId: Int = -1
    override val layoutResId get() = mLayoutResId

    private var mHeight: Int = -1
    override val height get() = mHeight

    private var mHeightPercent: Float = -1f
    override val heightPercent get() = mHeightPercent

    private var mDimenAmount: Float = .5f
    override val dimAmount get() = mDimenAmount

    private var mIsTransparent: Boolean = false
    override val isTransparent get() = mIsTransparent

    /**
     * Java回调监听
     */
    private var mOnBindViewListener: OnBindViewListener? = null

    /**
     * 绑定视图监听
     */
    interface OnBindViewListener {
        fun onBindView(view: View)
    }

    /**
     * 渲染布局ID
     */
    fun layoutResId(layoutResId: Int): BottomDialog {
        mLayoutResId = layoutResId
        return this
    }

    /**
     * 设置高度
     */
    fun height(height: Int): BottomDialog {
        mHeight = height
        return this
    }

    /**
     * 设置高度占比（窗口高度）
     */
    fun heightPercent(heightPercent: Float): BottomDialog {
        mHeightPercent = heightPercent
        return this
    }

    /**
     * 是否需要透明背景
     */
    fun transparent(): BottomDialog {
        // This setter can only turn transparency on. No setter here turns it back off.
        mIsTransparent = true
        return this
    }

    /**
     * 遮罩层透明度
     */
    fun dimenAmount(dimenAmount: Float): BottomDialog {
        mDimenAmount = dimenAmount
        return this
    }

    /**
     * 绑定视图
     */
    fun bindView(bindViewBlock: ((View) -> Unit)): BottomDialog {
        mBindViewBlock = bindViewBlock
        return this
    }

    /**
     * 绑定视图
     */
    fun onBindViewListener(onBindViewListener: OnBindViewListener): BottomDialog {
        mOnBindViewListener = onBindViewListener
        return this
    }

    @Override
    override fun bindView(view: View) {
        // invoke returns Unit, which is never null, so the Java listener runs only when no lambda
        // was given. If both are set, only the lambda is called.
        mBindViewBlock?.invoke(view) ?: run {
            // Java回调
            mOnBindViewListener?.onBindView(view)
        }
    }
    //endregion ----- 参数 -----

    //region ----- 生成器 -----

    private var mActivity: AppCompatActivity? = null
    private var mFragment: Fragment? = null

    /**
     * The activity is checked first. If neither with() overload was used, no host is set, and the
     * dialog is returned without being shown.
     */
    fun show(): BottomDialog {
        if (null == mActivity) {
            if (null == mFragment) return this
            super.show(mFragment!!.fragmentManager!!)
        } else {
            super.show(mActivity!!.supportFragmentManager)
        }

        return this
    }

    companion object {
        @JvmStatic
        fun with(activity: AppCompatActivity): BottomDialog {
            val bottomDialog = BottomDialog()
            bottomDialog.mActivity = activity
            return bottomDialog
        }

        @JvmStatic
        fun with(fragment: Fragment): BottomDialog {
            val bottomDialog = BottomDialog()
            bottomDialog.mFragment = fragment
            return bottomDialog
        }
    }
    //endregion ----- 生成器 -----
}
