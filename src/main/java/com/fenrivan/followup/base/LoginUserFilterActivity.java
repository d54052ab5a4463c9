/*
 * Base for screens that need a signed-in account: onCreate locks the screen to portrait and, when
 * getCurrUserICare finds no doctor record, passes the concrete subclass's class name to
 * toLoginActivity and finishes. getCurrUserICare builds its answer from getCurrDoctorICare, so
 * both report "signed in" for the same cases.
 */
package com.fenrivan.followup.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.followup.entity.user.UserInfo;

/**
 * 有过滤拦截登录状态的activity基类(用户).
 * 未登录时跳转到登录界面
 */
public abstract class LoginUserFilterActivity extends BaseActivity {

    /**
     * Set to this in onCreate and null before then, for code that needs the activity as a context.
     */
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //设置屏幕为纵向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getCurrUserICare() == null) {
            // finish only marks the activity to close; the rest of a subclass's onCreate after
            // super.onCreate still runs.
            toLoginActivity(this.getClass().getName());
            finish();
        }
    }

    /**
     * 登录用户信息: the account signed in on this device, or null when none is.
     */
    public UserInfo getCurrUserICare() {
        DoctorInfo doctor = getCurrDoctorICare();
        if (doctor == null) {
            return null;
        }
        // A new UserInfo on each call, carrying only doctor_id and name; its other fields keep
        // their defaults.
        UserInfo user = new UserInfo();
        user.id = doctor.doctor_id;
        user.name = doctor.name;
        return user;
    }
}
