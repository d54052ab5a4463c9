/*
 * MVP fragment base that builds its presenter inside initData, so subclasses overriding initData
 * must call super before touching mPresenter. The presenter class is read from the direct generic
 * superclass and cached in MemoryCache.instance.presenterClassesMap. The fragment is then injected
 * as the presenter's view and lifecycle provider.
 */
package com.fenrivan.library.base

import android.view.View
import com.fenrivan.library.common.MemoryCache
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 功能描述: MVPFragment基类
 */
abstract class BaseMVPFragment<P : BasePresenter<*>> : BaseFragment(), BaseView {
    protected lateinit var mPresenter: P


    override fun initData(view: View) {
        initPresenter()
    }

    /**
     * 获取presenter对象
     */
    private fun initPresenter() {
        mPresenter = createPresenter()
        val field = mPresenter.javaClass.getField("mView")
        field.isAccessible = true
        field.set(mPresenter, this)
        mPresenter.mLifeCycleProvider = this
    }

    private fun createPresenter(): P {
        // The cast fails when the runtime class's direct superclass is not parameterized, for
        // example in a subclass of a non-generic subclass.
        val presenterType: Type? = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return if (MemoryCache.instance.presenterClassesMap[presenterType.toString()] != null) {
            MemoryCache.instance.presenterClassesMap[presenterType.toString()]!!.newInstance() as P
        } else {
            val newClass = Class.forName(presenterType.toString().split(" ")[1])
            MemoryCache.instance.presenterClassesMap[presenterType.toString()] = newClass
            newClass.newInstance() as P
        }
    }
}
