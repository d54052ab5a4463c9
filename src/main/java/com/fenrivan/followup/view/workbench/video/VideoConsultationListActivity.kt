/*
 * Shows video orders in two tabs, incomplete and completed, built once in onCreate. Each tab is a
 * list fragment, and the visible one is reloaded whenever the screen resumes after its first
 * start.
 */
package com.fenrivan.followup.view.workbench.video

import android.os.Bundle

import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.R
import com.fenrivan.followup.databinding.ActivityVideoConsultationListBinding
import com.fenrivan.library.base.BaseActivity

/**
 * 视频会诊列表
 */
class VideoConsultationListActivity : BaseActivity() {

    private lateinit var binding: ActivityVideoConsultationListBinding
    private lateinit var mFragmentList: ArrayList<VideoOrderListFragment>
    private lateinit var pagerAdapter: VideoConsultationPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoConsultationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mTitleBar.setTitleText("${getString(R.string.video_consultation)}${getString(R.string.list)}")

        // Index 0 pairs with the incomplete title and index 1 with completed, so this list and
        // titles must stay in the same order.
        mFragmentList = arrayListOf(VideoOrderListFragment(0), VideoOrderListFragment(1))
        val titles = arrayListOf(getString(R.string.incomplete), getString(R.string.completed))

        pagerAdapter = VideoConsultationPagerAdapter(supportFragmentManager, mFragmentList, titles)
        // Tabs share the screen width equally, e.g. 1080 px over two pages gives 540 px each.
        binding.mSlidingTabLayout.setTabWidth(ScreenUtils.getScreenWidth() / mFragmentList.size)
        binding.mViewPager.adapter = pagerAdapter
        binding.mSlidingTabLayout.setViewPager(binding.mViewPager)
    }

    /**
     * 用于过滤onCreate时调用的onResume
     */
    private var flag = false

    /**
     * The first resume follows onCreate and only sets flag; each later resume calls loadData on
     * the page currently shown.
     */
    override fun onResume() {
        super.onResume()
        if (flag) {
            mFragmentList[binding.mViewPager.currentItem].loadData()
        }
        flag = true
    }
}
