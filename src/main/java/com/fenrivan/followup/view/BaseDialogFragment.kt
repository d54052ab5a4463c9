/*
 * Base for dialog fragments whose subclasses supply a layout and a view-binding step, and can
 * override hooks for gravity, dim amount, background transparency and window size. onCreateView
 * inflates the layout, onViewCreated passes the view to bindView, and onStart reads the size hooks
 * to lay out the dialog window each time the dialog starts. The public show overloads get a
 * FragmentManager from an activity or fragment, then add the dialog under the tag from
 * getFragmentTag, which defaults to the simple class name.
 */
package com.fenrivan.followup.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout id of -1 counts as unset and ends creation with an exception instead of
        // inflating.
        if (getLayoutResId() == -1) {
            throw RuntimeException("please set layoutResId before show()")
        }
        return inflater.inflate(getLayoutResId(), container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setDimAmount(getDimAmount())
        val params = window?.attributes
        params?.gravity = getGravity()

        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the height wraps content
        // unless a hook gives a size.
        var ll_window_height = -2
        if (getHeight() != -1) {
            ll_window_height = getHeight()
        }
        // The percentage is checked after the pixel height, so it wins when both are set; e.g. 0.5
        // on a 1920-pixel-tall display gives 960.
        if (getHeightPercent() != -1f) {
            ll_window_height = (resources.displayMetrics.heightPixels * getHeightPercent()).toInt()
        }
        // -1 equals MATCH_PARENT, so the width fills the screen by default; the width hooks use
        // the same pixel-then-percent order as the height.
        var ll_window_width = -1
        if (getWidth() != -1) {
            ll_window_width = getWidth()
        }
        if (getWidthPercent() != -1f) {
            ll_window_width = (resources.displayMetrics.widthPixels * getWidthPercent()).toInt()
        }
        window?.setLayout(ll_window_width, ll_window_height)

        // The background is replaced only when the hook asks for it and the dialog has a window.
        if (isTransparent() && window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 获取Tag
     */
    open fun getFragmentTag(): String {
        return javaClass.simpleName
    }

    /**
     * AppCompatActivity.show
     */
    fun show(activity: AppCompatActivity) {
        show(activity.supportFragmentManager)
    }

    /**
     * Fragment.show
     */
    fun show(fragment: Fragment) {
        // The !! throws a NullPointerException when the fragment has no FragmentManager.
        show(fragment.fragmentManager!!)
    }

    /**
     * FragmentManager.show
     */
    private fun show(fragmentManager: FragmentManager) {
        // Calls DialogFragment.show, so the dialog is added under the tag from getFragmentTag.
        super.show(fragmentManager, getFragmentTag())
    }

    /**
     * fragment 布局资源id
     */
    abstract fun getLayoutResId(): Int

    /**
     * 初始化控件
     */
    abstract fun bindView(view: View)

    /**
     * 窗口位置,可取Gravity.BOTTOM, Gravity.CENTER等
     * 默认居中
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 窗口背景变暗程度,取值0~1, 数值越小背景越亮
     * 默认0.5
     */
    open fun getDimAmount(): Float {
        return 0.5f
    }

    /**
     * 窗口背景是否透明
     * 默认false
     */
    open fun isTransparent(): Boolean {
        return false
    }

    /**
     * 窗口高度
     * 默认包裹内容
     */
    open fun getHeight(): Int {
        return -1
    }

    /**
     * 窗口宽度
     * 默认充满屏幕宽度
     */
    open fun getWidth(): Int {
        return -1
    }

    /**
     * 窗口高度,占屏幕百分比
     * 默认不经过百分比
     */
    open fun getHeightPercent(): Float {
        return -1f
    }

    /**
     * 窗口宽度,占屏幕百分比
     * 默认不经过百分比
     */
    open fun getWidthPercent(): Float {
        return -1f
    }
}
