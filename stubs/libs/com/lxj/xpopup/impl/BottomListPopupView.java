// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: a titled list across the bottom of the
// window; a tapped row goes to the listener with its position and text, and the popup closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 14);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView tv = row(c, title, pad);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(Color.BLACK);
            root.addView(tv);
        }
        // Rows are plain TextViews here, without the checked mark or the cancel row that XPopup's
        // bottom list can show.
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView tv = row(c, data[i], pad);
            tv.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            root.addView(tv);
        }
        popupImplView = root;
        popupContentView.addView(root);
    }

    private static TextView row(Context c, CharSequence text, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
