/*
 * Holds the view and lifecycle provider that the MVP base screens set after creating the
 * presenter.
 */
package com.fenrivan.library.base

import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 功能描述: Presenter基类,MVP模式 P层
 */
open class BasePresenter<V : BaseView> {
    lateinit var mLifeCycleProvider: LifecycleProvider<*>
    lateinit var mView: V
}
