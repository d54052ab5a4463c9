// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: a title, a message, and cancel/confirm
// buttons that call their listeners and close the popup. A layout given by the app is used when it has views
// with the ids tv_title, tv_content, tv_cancel and tv_confirm; otherwise the views are built here.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    private final int layoutId;
    public TextView titleTextView;
    public TextView contentTextView;
    public TextView cancelTextView;
    public TextView confirmTextView;

    CharSequence title, content, cancelText, confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    boolean isHideCancel;

    public ConfirmPopupView(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        this.isHideCancel = hideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (popupImplView != null) {
            titleTextView = find("tv_title");
            contentTextView = find("tv_content");
            cancelTextView = find("tv_cancel");
            confirmTextView = find("tv_confirm");
        }
        if (confirmTextView == null) {
            if (popupImplView != null) popupContentView.removeView(popupImplView);
            popupImplView = buildDefault();
            popupContentView.addView(popupImplView);
        }
        if (titleTextView != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (contentTextView != null) {
            contentTextView.setText(content);
            contentTextView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelText) && cancelTextView != null) cancelTextView.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) confirmTextView.setText(confirmText);
        if (cancelTextView != null) {
            if (isHideCancel) cancelTextView.setVisibility(GONE);
            cancelTextView.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        // Confirm always closes the popup in this stub, whereas XPopup closes it only when the
        // builder's autoDismiss is on, as it is by default.
        confirmTextView.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private TextView find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id == 0 ? null : popupImplView.findViewById(id);
        return v instanceof TextView ? (TextView) v : null;
    }

    private View buildDefault() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        titleTextView = new TextView(c);
        titleTextView.setTextSize(17);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextColor(Color.BLACK);
        root.addView(titleTextView);
        contentTextView = new TextView(c);
        contentTextView.setTextSize(15);
        contentTextView.setPadding(0, pad / 2, 0, pad);
        contentTextView.setTextColor(Color.DKGRAY);
        root.addView(contentTextView);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        cancelTextView = button(c, "取消", pad);
        confirmTextView = button(c, "确定", pad);
        buttons.addView(cancelTextView);
        buttons.addView(confirmTextView);
        root.addView(buttons);
        return root;
    }

    private static TextView button(Context c, String text, int pad) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextColor(Color.rgb(0x43, 0x5E, 0xD8));
        return tv;
    }
}
