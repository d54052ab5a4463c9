/*
 * Draws a scrollable tab row for a ViewPager. setViewPager registers this view as the pager's
 * page-change listener and builds one TextView per page title inside a single LinearLayout. While
 * the pager scrolls, onPageScrolled stores the page and fraction, recentres the row and redraws,
 * and onDraw slides the indicator from the current tab toward the next. onPageSelected only
 * recolours the titles.
 */
package com.fenrivan.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs titled from a ViewPager's page titles, with an indicator line under the current
 * tab that follows the pager's scrolling. A tab width in pixels (setTabWidth) gives every tab the
 * same width; 0 sizes each tab to its title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * SELECTED_COLOR paints both the selected title and the indicator line.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#3A7BF7");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    /**
     * The only child of this scroll view. Tab i is child i, so getTitleView, onDraw and
     * updateTabSelection can use page indexes as child indexes.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mViewPager;
    private int mTabWidth;
    /**
     * The page and the fraction (0 to 1) toward the next page, as last reported by onPageScrolled.
     * onDraw and scrollToCurrentTab read both.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With fill-viewport, tabs narrower than the view still stretch the row to the full width.
        // setWillNotDraw(false) keeps onDraw, which paints the indicator, running.
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(16);
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public int getTabWidth() {
        return mTabWidth;
    }

    /** Width of every tab in pixels; 0 lets each tab take the width of its title. */
    public void setTabWidth(int tabWidth) {
        // Existing tabs get the new layout params at once. Tabs built later read mTabWidth through
        // tabLayoutParams.
        mTabWidth = tabWidth;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void setViewPager(ViewPager viewPager) {
        // notifyDataSetChanged reads the adapter's count and titles, so a null pager or a missing
        // adapter is refused here.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Unregisters from the previous pager, so a replaced pager no longer moves this row.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        // Clearing first means repeated calls never duplicate tabs. A zero-count adapter leaves
        // the row empty, and onDraw then draws nothing.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            CharSequence pageTitle = adapter.getPageTitle(i);
            // A null title still gets an empty tab, which keeps child indexes aligned with pages.
            title.setText(pageTitle == null ? "" : pageTitle);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(mTabPadding, 0, mTabPadding, 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(title, tabLayoutParams());
        }
        // Selection comes from the pager, so a rebuild keeps the current page highlighted.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);
    }

    public TextView getTitleView(int tab) {
        return (TextView) mTabsContainer.getChildAt(tab);
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left while the pager scrolls. For example, halfway from page
        // 1 to page 2 reports position 1 and offset 0.5.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Both edges move linearly. Say the current tab spans 0..100 and the next spans 100..260:
        // at offset 0.5 the line runs from 50 to 180.
        if (next != null && mCurrentPositionOffset > 0f) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The line fills the bottom mIndicatorHeight pixels. The canvas already follows the
        // horizontal scroll, so tab lefts are used unchanged.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    private void scrollToCurrentTab() {
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        // Centres the current tab plus the scrolled part of its width. Take a 100 px tab at left
        // 300 in a 400 px view with offset 0.2: the target is 300 + 20 - 150 = 170.
        int offset = (int) (mCurrentPositionOffset * current.getWidth());
        int target = current.getLeft() + offset - (getWidth() - current.getWidth()) / 2;
        // Only the left end needs clamping here, because HorizontalScrollView.scrollTo limits the
        // right end itself.
        scrollTo(Math.max(target, 0), 0);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // With WRAP_CONTENT, a tab is its title plus the 16 dp side padding.
        return mTabWidth > 0
                ? new LinearLayout.LayoutParams(mTabWidth, LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
