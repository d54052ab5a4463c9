package com.fenrivan.library.widget.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.fenrivan.library.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗基类
 */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    //region ----- API -----

    /**
     * 渲染弹窗布局ID资源
     *
     * @return 布局ID
     **/
    abstract val layoutResId: Int

    /**
     * 绑定组件，注意这里某些View需要判空处理
     *
     * @param view 被渲染好的图层
     **/
    abstract fun bindView(view: View)

    /**
     * 对话框tag
     *
     * @return 对话框tag
     **/
    open val fragmentTag get() = "BaseBottomDialog"

    /**
     * 设置高度
     *
     * @return 高度[-1|-2|非负整数]
     **/
    open val height get() = -1

    /**
     * 设置高度占比(0f-1f)
     *
     * @return 高度比例
     **/
    open val heightPercent get() = -1f

    /**
     * 遮罩层透明度
     *
     * @return 遮罩层透明度
     **/
    open val dimAmount get() = .5f

    /**
     * 是否透明背景
     *
     * @return 背景是否透明
     **/
    open val isTransparent get() = false
    //endregion ----- API -----

    //region ----- Life Cycle -----

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What a builder set before show() is not saved, so a dialog recreated without its layout
        // closes instead of failing below.
        if (null != savedInstanceState && -1 == layoutResId) {
            dismiss()
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // -1 is the unset value, so a missing layout fails here when the view is created instead
        // of inflating an invalid resource id.
        if (-1 == layoutResId) {
            throw RuntimeException("please set layoutResId before show()")
        }

        val view = inflater.inflate(layoutResId, container)
        bindView(view)

        return view
    }

    @Override
    override fun onStart() {
        super.onStart()

        // 【设置遮罩层透明度】
        val window = dialog?.window
        // Window tweaks are applied in onStart because the dialog's window exists by then. Each
        // step is skipped when the window or the bottom sheet view is null.
        window?.setDimAmount(dimAmount)

        // 获取背景组件
        val bottomSheet = window?.findViewById<View>(R.id.design_bottom_sheet)

        // 【是否需要透明背景】
        if (isTransparent && null != bottomSheet) {
            // Color int 0 is fully transparent.
            bottomSheet.setBackgroundColor(0)
        }

        // 【设置绝对高度】
        if (-1 != height) {
            // -1 means leave the height as is. It is also MATCH_PARENT's value, so match-parent
            // cannot be requested here; -2 gives wrap content.
            bottomSheet?.layoutParams?.height = height
        }

        // 【设置百分比高度】
        if (-1f != heightPercent) {
            // This runs after the absolute height, so the percentage wins when both are set.
            // Example: 1920 px screen × 0.5f = 960 px. Values are not clamped to 0f..1f.
            val p = bottomSheet?.layoutParams
            p?.height = (resources.displayMetrics.heightPixels*heightPercent).toInt()
        }
    }
    //endregion ----- Life Cycle -----

    //region ----- Custom -----

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, fragmentTag)
    //endregion ----- Custom -----
}
