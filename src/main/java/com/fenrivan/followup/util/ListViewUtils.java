package com.fenrivan.followup.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.fenrivan.followup.widget.swipelistview.SwipeListView;

public class ListViewUtils {
    /**
     * 动态调整listview的高度这么做主要是因为，ListView包括在ScrollView里面的。
     * android里面两个上下滚动的控件是不友好的，没法滚动。所以我们这里手动的计算 ListView的总高度。
     * 解决ScrollView里面嵌套listview的滚动不顺畅
     *
     * @param listView 嵌套到ScrollView里面的ListView
     */
    public static void setListViewHeightBasedOnChildren(SwipeListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0,0 means an unspecified size, so each row reports its natural
            // height.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 50px with 2px
        // dividers give 150 + 2*2 = 154. With zero rows, no divider height is added.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
