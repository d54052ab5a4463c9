/*
 * Feeds a fixed list of VideoSFFragment pages to a ViewPager and pairs each page with the title at
 * the same index, so titles needs at least as many entries as fragments.
 */
package com.fenrivan.followup.view.video_sf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class VideoSFPagerAdapter(
    fm: FragmentManager?, private val fragments: ArrayList<VideoSFFragment>,
    private val titles: ArrayList<String>
) :
    FragmentStatePagerAdapter(fm!!) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * As a result, every notifyDataSetChanged drops and rebuilds all pages, not only the changed
     * ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        // 返回 POSITION_NONE，FragmentStatePagerAdapter 才会移除对应的 Fragment
        return POSITION_NONE
    }

}
