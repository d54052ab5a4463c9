/*
 * Shows a swipeable run of guide pages with a row of indicator dots, and leads to the login
 * screen. Each page change reported by ScrollLayout moves the highlight so the dot of the current
 * page is the disabled one. The start button and both skip labels share one listener that opens
 * LoginActivity and closes this screen.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;

/**
 * Function:场景引导界面 Currently accessible modules: 场景引导界面
 */

public class GuideActivity extends BaseActivity implements OnViewChangeListener {
    private ScrollLayout mScrollLayout;
    private LinearLayout pointLLayout;
    /**
     * One dot per page, taken from pointLLayout's children in order; pointLLayout must hold at
     * least as many ImageView children as the scroll layout has pages.
     */
    private ImageView[] imageViews;

    private int count;
    /**
     * Index of the page whose dot is currently disabled, which marks it as current.
     */
    private int currentItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        init();
    }

    private void init() {
        mScrollLayout = findViewById(R.id.ss_crollLayout);
        pointLLayout = findViewById(R.id.ll_layout);
        Button okBtn = findViewById(R.id.start_btn);
        okBtn.setOnClickListener(onClick);

        count = mScrollLayout.getChildCount();
        imageViews = new ImageView[count];

        for (int i = 0; i < count; i++) {
            imageViews[i] = (ImageView) pointLLayout.getChildAt(i);
            imageViews[i].setEnabled(true);
            imageViews[i].setTag(i);
        }

        currentItem = 0;

        // Page 0 is shown first, so its dot starts disabled while all others stay enabled.
        imageViews[currentItem].setEnabled(false);

        mScrollLayout.SetOnViewChangeListener(this);
        initSkip();
    }

    private void initSkip() {

        TextView skipbtn = findViewById(R.id.tv_skip1);
        skipbtn.setOnClickListener(onClick);

        TextView skipbtn2 = findViewById(R.id.tv_skip2);
        skipbtn2.setOnClickListener(onClick);
    }

    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startToLogin();
        }
    };

    // 跳转到登陆页
    private void startToLogin() {
        // Clears forced fullscreen before leaving, then hides the pages and dots and finishes, so
        // Back from login does not return to the guide.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mScrollLayout.setVisibility(View.GONE);
        pointLLayout.setVisibility(View.GONE);
        Intent intent = new Intent(GuideActivity.this,
                cn.com.dorlatec.me.view.account.LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 滑动监听
     * */
    @Override
    public void OnViewChange(int view) {
        setCurrentPoint(view);
    }

    /**
     * Ignores indexes outside 0 to count-1 and the page already marked. For example, moving from
     * page 0 to 2 re-enables dot 0, disables dot 2 and stores 2 as current.
     */
    private void setCurrentPoint(int position) {
        if (position < 0 || position > count - 1 || currentItem == position) {
            return;
        }

        imageViews[currentItem].setEnabled(true);
        imageViews[position].setEnabled(false);
        currentItem = position;
    }

}
