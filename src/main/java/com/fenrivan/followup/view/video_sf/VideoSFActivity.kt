/*
 * Hosts two VideoSFFragment pages, built with indexes 0 and 1, behind a view pager and a sliding
 * tab strip. onCreate hands the fragments and titles to VideoSFPagerAdapter, then binds the pager
 * to the tab strip. onResume reloads the visible page on every resume after the first. setTabCount
 * lets callers append a count to a tab title.
 */
package com.fenrivan.followup.view.video_sf

import android.os.Bundle

import com.blankj.utilcode.util.ScreenUtils
import com.fenrivan.followup.databinding.ActivityVideoConsultationListBinding
import com.fenrivan.library.base.BaseActivity

class VideoSFActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoConsultationListBinding
    private lateinit var mFragmentList: ArrayList<VideoSFFragment>
    private lateinit var pagerAdapter: VideoSFPagerAdapter
    private var flag = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoConsultationListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTitleBar.setTitleText("视频随访")
        mFragmentList = arrayListOf(VideoSFFragment(0), VideoSFFragment(1))

        pagerAdapter = VideoSFPagerAdapter(
            supportFragmentManager, mFragmentList, arrayListOf("待随访", "已随访")
        )
        // Splits the screen width evenly, so a 1080 px screen over 2 tabs gives 540 px each.
        binding.mSlidingTabLayout.tabWidth = ScreenUtils.getScreenWidth() / mFragmentList.size
        binding.mViewPager.adapter = pagerAdapter
        binding.mSlidingTabLayout.setViewPager(binding.mViewPager)
    }

    override fun onResume() {
        super.onResume()
        // Skip the first resume; afterwards refresh the visible page
        if (flag) {
            // currentItem is used directly as an index into mFragmentList.
            mFragmentList[binding.mViewPager.currentItem].loadData()
        }
        flag = true
    }

    fun setTabCount(position: Int, count: Int) {
        val tabView = binding.mSlidingTabLayout.getTitleView(position)
        // Any position other than 0 gets the second title, so setTabCount(1, 3) appends 3 to it.
        when (position) {
            0 -> {
                tabView.text = "待随访${count}"
            }

            else -> {
                tabView.text = "已随访${count}"
            }

        }
    }
}
