/*
 * Base list screen that binds a SmartRefreshLayout and RecyclerView from one shared layout to a
 * BaseQuickAdapter, with pull-to-refresh and load-more each switched on by an overridable flag.
 * mPageNo is the shared page cursor: refresh resets it to 1, load-more advances it before
 * onLoadMore, and onLoadFailed rolls a failed load-more back. Subclasses fetch data in onRefresh
 * or onLoadMore and pass the results to setAdapterData, which replaces the list on page 1 and
 * appends on later pages.
 */
package com.fenrivan.library.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.local.BaseQuickAdapter
import com.chad.library.adapter.base.local.BaseViewHolder
import com.fenrivan.library.R
import com.fenrivan.library.widget.RecyclerViewDivider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 功能描述: Fragment基类
 */
abstract class BaseListFragment<T> : BaseFragment() {
    protected var mSmartRefreshLayout: SmartRefreshLayout? = null
    protected var mRecyclerView: RecyclerView? = null
    protected lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>

    //自定义Recycler的layoutManager
    protected var mLayoutManager: RecyclerView.LayoutManager? = null
    protected var mPageNo = 1

    override fun getLayoutResId() = R.layout.fragment_base_list

    override fun initData(view: View) {
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        mAdapter = getAdapter()
        if (mSmartRefreshLayout != null && isRefreshEnabled()) {
            mSmartRefreshLayout!!.setEnableRefresh(true)
            mSmartRefreshLayout!!.setRefreshHeader(ClassicsHeader(mContext))
            mSmartRefreshLayout!!.setOnRefreshListener {
                // Reset before onRefresh so the reply takes setAdapterData's replace path.
                mPageNo = 1
                onRefresh(it)
            }
        }
        if (isLoadMoreEnabled()) {
            mAdapter.setOnLoadMoreListener({
                // Advanced before onLoadMore, so the subclass reads the page it should request.
                mPageNo++
                onLoadMore()
            }, mRecyclerView)
        }
        // mLayoutManager must be set before initData runs; otherwise a vertical
        // LinearLayoutManager is used.
        mRecyclerView?.layoutManager = (mLayoutManager ?: LinearLayoutManager(mContext))
        mRecyclerView?.adapter = mAdapter
    }


    /**
     * 设置默认的adapter
     */
    protected open fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutResId()) {
            override fun convert(helper: BaseViewHolder, item: T) {
                inflateItemView(helper, item)
            }
        }
    }

    protected open fun inflateItemView(helper: BaseViewHolder, item: T) {

    }

    abstract fun getItemLayoutResId(): Int

    /**
     * 是否允许下拉刷新
     */
    protected open fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * 是否允许上拉加载
     */
    protected open fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * 下拉刷新
     */
    protected open fun onRefresh(refreshLayout: RefreshLayout) {
    }

    /**
     * 上拉加载
     */
    protected open fun onLoadMore() {
    }

    /**
     * 加载失败回调
     */
    fun onLoadFailed() {
        if (mSmartRefreshLayout?.isRefreshing == true) {
            mSmartRefreshLayout?.finishRefresh(false)
        } else {
            if (isLoadMoreEnabled()) {
                mAdapter.loadMoreFail()
                // Rolls the cursor back so a retry asks for the same page: a failed page 3 leaves
                // mPageNo at 2, and the next load-more requests 3 again.
                mPageNo--
            }
        }
    }


    /**
     * 设置adapter数据源，
     * （如果为第一页直接setData，否则添加Data）
     */
    protected fun setAdapterData(data: List<T>, total: Int = 0) {
        if (mPageNo == 1) {
            mSmartRefreshLayout?.finishRefresh(0)
            // toMutableList copies the list, so later appends never change the caller's list.
            mAdapter.setNewData(data.toMutableList())
            // With total left at its default of 0, any size passes, so load-more ends after the
            // first page.
            if (mAdapter.data.size >= total) {
                mAdapter.loadMoreEnd(true)
            }
        } else {
            mAdapter.addData(data)
            // Example: total 25 with 20 items held; a page of 5 brings the size to 25 and
            // load-more ends.
            if (mAdapter.data.size >= total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }
            if (mRecyclerView?.itemDecorationCount != 0 && (mRecyclerView?.getItemDecorationAt(
                    0
                ) as? RecyclerViewDivider)?.mode == 0
            ) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
