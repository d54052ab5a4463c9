/*
 * Serves the given fragments and titles by index, so both lists must have the same length.
 */
package com.fenrivan.followup.view.workbench.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The fragment manager must not be null; a null argument throws when the adapter is built.
 */
class VideoConsultationPagerAdapter(
    fm: FragmentManager?,
    private val fragments: ArrayList<VideoOrderListFragment>,
    private val titles: ArrayList<String>
) : FragmentStatePagerAdapter(fm!!){

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance, never a new one.
        return fragments[position]
    }

    /**
     * 始终返回POSITION_NONE，刷新时重建页面
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
