/*
 * Shows a centred XPopup loading box with a frame-animated progress image and an optional title.
 * The animation starts in onCreate and stops in onDismiss. Both initPopupContent and setTitle call
 * setup, so a title set before the content is inflated is kept and applied once tv_title is found.
 */
package com.fenrivan.library.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.fenrivan.library.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 自定义加载中进度弹框
 */
public class ProgressPopup extends CenterPopupView {

    private CharSequence title;

    private TextView tv_title;

    public ProgressPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_popup_progress;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The cast assumes the background of iv_progress is an AnimationDrawable, and throws if it
        // is not.
        AnimationDrawable animation = (AnimationDrawable) findViewById(R.id.iv_progress).getBackground();
        animation.start();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        setup();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        stopAnim();
    }

    protected void setup() {
        // If the title is null or empty, or the view does not exist yet, nothing changes and the
        // title view keeps its layout visibility.
        if (title != null && title.length() != 0 && tv_title!=null) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }
    }


    /**
     * 停止动画
     */
    public void stopAnim() {
        AnimationDrawable animation = (AnimationDrawable) findViewById(R.id.iv_progress).getBackground();
        animation.stop();
    }

    /**
     * 设置标题文字
     * @param title 字符串
     */
    public ProgressPopup setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

}
