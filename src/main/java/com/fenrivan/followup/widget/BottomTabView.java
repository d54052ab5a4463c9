/*
 * Lays out a row of equal-width tabs and keeps at most one of them checked, in step with a
 * ViewPager. setTabItemViews adds the tabs and their click handlers. A tap goes through select,
 * which moves the pager, checks the tab and notifies the listener. Swipes reach updateState
 * through the page listener registered in setUpWithViewPager. The shared selected index lets
 * updateState skip repeats. Either call order works: setTabItemViews reads the pager's page if a
 * pager is set, and setUpWithViewPager checks the current page against tabs already present.
 */
package com.fenrivan.followup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenrivan.followup.databinding.ItemBottomTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs. Each tab ({@link TabItemView}) has a title and an icon in two
 * states; tapping one shows its page of the linked ViewPager, and paging marks its tab.
 */
public class BottomTabView extends LinearLayout {
    /**
     * Tabs in the order given; a tab's position in this list is the pager page it shows.
     */
    private final List<TabItemView> tabItemViews = new ArrayList<>();
    private OnSecondSelectListener onSecondSelectListener;
    private ViewPager viewPager;
    /**
     * -1 means no tab checked yet, so the first updateState with any valid index is applied.
     */
    private int selected = -1;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> items) {
        removeAllViews();
        tabItemViews.clear();
        tabItemViews.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TabItemView item = items.get(i);
            // Width 0 with weight 1 splits the row evenly, e.g. four tabs on a 1080px row get
            // 270px each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // The final copy of i lets each tab's lambda keep its own position.
            item.setOnClickListener(v -> select(index));
        }
        if (!items.isEmpty()) {
            // New tabs start unchecked, so the old selection is dropped; otherwise replacing the
            // tabs while on page 0 would make updateState(0) return early and leave every new tab
            // unchecked.
            selected = -1;
            updateState(viewPager != null ? viewPager.getCurrentItem() : 0);
        }
    }

    /**
     * Called with the tab's index each time the user picks a tab.
     */
    public void setOnSecondSelectListener(OnSecondSelectListener listener) {
        this.onSecondSelectListener = listener;
    }

    public void setUpWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Swipes arrive here and check the matching tab.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateState(position);
            }
        });
        // Syncs with the page already showing; with no tabs yet the range check makes this a
        // no-op.
        updateState(pager.getCurrentItem());
    }

    private void select(int index) {
        if (viewPager != null) {
            // Jumps without animation; this also fires onPageSelected, so the updateState call
            // below then returns early but still covers the case with no pager.
            viewPager.setCurrentItem(index, false);
        }
        updateState(index);
        // Runs on every tap, even on the tab already checked, but never on a swipe.
        if (onSecondSelectListener != null) {
            onSecondSelectListener.onSecondSelect(index);
        }
    }

    private void updateState(int index) {
        // Repeats and indexes outside the tab list are ignored, e.g. page 5 with three tabs
        // changes nothing.
        if (index == selected || index < 0 || index >= tabItemViews.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setChecked(i == index);
        }
    }

    public interface OnSecondSelectListener {
        void onSecondSelect(int index);
    }

    /**
     * One tab: title, colours (resource ids) and icons (drawable ids) for the plain and the
     * chosen state; its unread count is the view R.id.tv_num.
     */
    public static class TabItemView extends LinearLayout {
        /**
         * The four ints are colour resource ids and drawable ids, resolved only in setChecked.
         */
        private final ItemBottomTabBinding binding;
        private final int colorDefault;
        private final int colorSelected;
        private final int iconDefault;
        private final int iconSelected;

        public TabItemView(Context context, String title, int colorDefault, int colorSelected,
                           int iconDefault, int iconSelected) {
            super(context);
            this.colorDefault = colorDefault;
            this.colorSelected = colorSelected;
            this.iconDefault = iconDefault;
            this.iconSelected = iconSelected;
            binding = ItemBottomTabBinding.inflate(LayoutInflater.from(context), this, true);
            binding.tvTitle.setText(title);
            // Each tab starts unchecked until the bar checks one.
            setChecked(false);
        }

        public void setChecked(boolean checked) {
            // ContextCompat.getColor turns the resource id into a colour, so the colour arguments
            // must be ids, not colour values.
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), checked ? colorSelected : colorDefault));
            binding.ivIcon.setImageResource(checked ? iconSelected : iconDefault);
        }
    }
}
