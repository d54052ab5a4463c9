/*
 * Base for screens that need a logged-in doctor: after BaseActivity restores any saved login, it
 * locks the screen to portrait and sends the user to login when no doctor is found.
 */
package com.fenrivan.followup.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fenrivan.followup.entity.user.DoctorInfo;

/**
 * 有过滤拦截登录状态的activity基类.
 * 未登录时跳转到登录界面
 */
public abstract class LoginDoctorFilterActivity extends BaseActivity {

    /**
     * 登录医生信息
     */
    public DoctorInfo mUser;

    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //设置屏幕为纵向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mUser = getCurrDoctorICare();

        // The target passed to login is this class, so login can return here.
        if (mUser == null) {
            toLoginActivity(this.getClass().getName());
            finish();
        }
    }

    /**
     * Gets user 2.
     */
    public DoctorInfo getUser_2() {
        return mUser;
    }
}
