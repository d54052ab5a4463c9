package com.fenrivan.library.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * Fragment base of the list and MVP screens: inflates [getLayoutResId], hands the view to
 * [initData], and calls [lazyLoad] the first time the fragment becomes visible (resumed and not
 * hidden), or each time when [isLazyLoadOnEachOnVisible] says so. Being an RxFragment, it is the
 * lifecycle provider its requests bind to.
 */
abstract class BaseFragment : RxFragment() {

    lateinit var mContext: Context
        protected set

    private var isLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(view)
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onVisible()
    }

    private fun onVisible() {
        if (!isLoaded || isLazyLoadOnEachOnVisible()) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    abstract fun getLayoutResId(): Int

    open fun initData(view: View) {}

    /** Loads the fragment's data when it becomes visible; nothing by default. */
    open fun lazyLoad() {}

    /** Whether [lazyLoad] runs every time the fragment becomes visible, not only the first time. */
    open fun isLazyLoadOnEachOnVisible(): Boolean = false
}
