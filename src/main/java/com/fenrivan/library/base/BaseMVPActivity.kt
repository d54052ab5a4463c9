/*
 * Base MVP activity that creates its presenter by reflection only after BaseActivity's onCreate
 * returns, so mPresenter cannot be used before then; the presenter Class is cached in
 * memory.presenterClassesMap under its type string.
 */
package com.fenrivan.library.base

import android.os.Bundle
import com.fenrivan.library.common.memory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 功能描述: MVPActivity基类
 */
open class BaseMVPActivity<P : BasePresenter<*>> : BaseActivity(), BaseView {
    protected lateinit var mPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    /**
     * 获取presenter对象
     */
    private fun initPresenter() {
        mPresenter = createPresenter()
        // Set reflectively because P's view type is a star projection, so mPresenter.mView cannot
        // be assigned directly; getField finds it because a lateinit backing field is public like
        // the property.
        val field = mPresenter.javaClass.getField("mView")
        field.isAccessible = true
        field.set(mPresenter, this)
        mPresenter.mLifeCycleProvider = this
    }

    private fun createPresenter(): P {
        val presenterType: Type? = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return if (memory.presenterClassesMap[presenterType.toString()] != null) {
            memory.presenterClassesMap[presenterType.toString()]!!.newInstance() as P
        } else {
            // A Class prints as "class com.example.MainPresenter", so the second token is the name
            // Class.forName needs; newInstance needs a public no-argument constructor.
            val newClass = Class.forName(presenterType.toString().split(" ")[1])
            memory.presenterClassesMap[presenterType.toString()] = newClass
            newClass.newInstance() as P
        }
    }
}
