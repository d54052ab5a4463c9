/*
 * Generic list screen that wires a SmartRefreshLayout and a RecyclerView with a BaseQuickAdapter,
 * leaving data loading to subclasses. Pull-to-refresh resets mPageNo to 1 and load-more increments
 * it before calling the onRefresh and onLoadMore hooks. The subclass then reports results through
 * setAdapterData or onLoadFailed, which finish the refresh or load-more state. Both features are
 * off unless a subclass overrides their flags.
 */
package com.fenrivan.library.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.R
import com.fenrivan.library.widget.RecyclerViewDivider
import com.fenrivan.library.widget.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 通用列表页面基类
 */
abstract class BaseListActivity<T>: BaseActivity(){

    // 当前页(下拉刷新/上拉加载更多)
    var mPageNo = 1

    /**
     * 下拉刷新控件
     */
    protected var mSmartRefreshLayout: SmartRefreshLayout? = null
    /**
     * 列表
     */
    protected var mRecyclerView: RecyclerView? = null
    /**
     * RecyclerView 数据适配器
     */
    protected lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    /**
     * 列表布局管理器
     */
    protected var mLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * super.onCreate must run first because it sets mContext, used for the refresh header and
     * default layout manager. setContentView must precede the lookups, which return null when the
     * layout lacks those ids. mLayoutManager is read below, so a subclass must assign it before
     * this runs, for example in a property initializer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        mRecyclerView = findViewById(R.id.recyclerView)
        mAdapter = getAdapter()

        // 下拉刷新
        if (mSmartRefreshLayout != null && isRefreshEnabled()) {
            mSmartRefreshLayout!!.apply {
                setEnableRefresh(true)
                setRefreshHeader(ClassicsHeader(mContext))
                setOnRefreshListener {
                    mPageNo = 1
                    onRefresh(it)
                }
            }
        }

        // 上拉加载更多
        if (isLoadMoreEnabled()) {
            mAdapter.setOnLoadMoreListener({
                // The page advances before onLoadMore, so the hook reads the page it should fetch.
                mPageNo++
                onLoadMore()
            }, mRecyclerView)
        }

        // 设置布局管理器，未指定时使用线性布局
        mRecyclerView?.layoutManager = mLayoutManager ?: LinearLayoutManager(mContext)
        mRecyclerView?.adapter = mAdapter

    }

    protected open fun getLayoutResId() = R.layout.activity_base_list

    protected fun setTitle(title: String) {
        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(title)
    }

    /**
     * 获取子列表布局资源id
     */
    abstract fun getItemLayoutResId(): Int

    /**
     * 是否允许下拉刷新
     */
    protected open fun isRefreshEnabled() = false

    /**
     * 是否允许上拉更多
     */
    protected open fun isLoadMoreEnabled() = false

    /**
     * 获得列表数据适配器
     */
    protected open fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder> {
        // Built once in onCreate; every row uses the getItemLayoutResId layout and is bound by
        // inflateItemView.
        return object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutResId()) {
            override fun convert(helper: BaseViewHolder, item: T) {
                inflateItemView(helper, item)
            }
        }
    }

    /**
     * 绘制列表子项数据
     */
    protected open fun inflateItemView(helper: BaseViewHolder, item: T) {

    }

    /**
     * 刷新
     */
    protected open fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * 加载更多
     * @note 在执行方法前 [mPageNo] 自动加1
     */
    protected open fun onLoadMore() {

    }

    /**
     * 设置列表数据
     */
    protected open fun setAdapterData(data: List<T>, total: Int = 0) {
        // Example with total 25 and pages of 10: page 1 replaces the data (10 < 25, load-more
        // stays open), page 2 appends to 20 and calls loadMoreComplete, and page 3 reaches 25 and
        // calls loadMoreEnd(true). With total left at its default 0, any call ends load-more.
        if (mPageNo == 1) {
            mSmartRefreshLayout?.finishRefresh(0)
            mAdapter.setNewData(data.toMutableList())
            if (mAdapter.data.size >= total) {
                mAdapter.loadMoreEnd(true)
            }
        } else {
            mAdapter.addData(data)
            if (mAdapter.data.size >= total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }

            // 第一个 ItemDecoration 为 mode 0 的 RecyclerViewDivider 时刷新整个列表
            val itemDecorationCount = mRecyclerView?.itemDecorationCount
            // The early return keeps getItemDecorationAt(0) from being called when there are no
            // decorations. With no RecyclerView the count is null, the cast yields null and no
            // full refresh happens.
            if (itemDecorationCount != null && itemDecorationCount == 0) {
                return
            }
            val decoration = mRecyclerView?.getItemDecorationAt(0) as? RecyclerViewDivider
            if (decoration?.mode == 0) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 加载数据失败
     * 1、刷新失败
     * 2、加载更多下一页时，页码减1
     */
    fun onLoadFailed() {
        // A refresh in progress is finished as failed. Otherwise a failed load-more is reported
        // and mPageNo steps back, for example from 3 to 2, so the next attempt asks for page 3
        // again.
        if (mSmartRefreshLayout!!.isRefreshing) {
            mSmartRefreshLayout?.finishRefresh(false)
        } else {
            if (isLoadMoreEnabled()) {
                mAdapter.loadMoreFail()
                mPageNo--
            }
        }
    }


}
