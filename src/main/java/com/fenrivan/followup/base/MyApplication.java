/*
 * Process-wide state and startup for the app. onCreate stores the singleton, starts the network
 * receiver, ties front/back switches to the floating call button, adds a watermark to each started
 * activity, and leaves third-party SDK setup until privacy consent is recorded. It also clears
 * local and preference data when the saved last login date is not today. It holds the current
 * doctor, team, checked patient data and avatar URL that activities read through getInstance, and
 * forwards lifecycle calls to AppJoint. initFloatWindow builds the floating button, which reopens
 * the call activity it was given.
 */
package com.fenrivan.followup.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import cn.com.dorlatec.me.common.Local;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.AppFrontBackStatus;
import com.fenrivan.followup.util.AppFrontBackHelper;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.SplashActivity;
import com.fenrivan.followup.widget.WaterMarkBg;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.utils.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import io.github.prototypez.appjoint.AppJoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {
    private final static String TAG = "MyApplication";

    /**
     * Set from the restored doctor's default_dep_id in BaseActivity.checkUser; empty until then.
     */
    private String currentTeamId = "";
    private String currentTeamName = "";

    /**
     * Assigned at the start of onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    private static final String SP_FREE_MESSAGE = "sp_free_message";
    //是否是第一次免费消息
    private static boolean isFreeMessage = true;
    /**
     * Assigned only by init(Context), so the free-message getter and setter need init to have run.
     */
    private static SharedPreferences spForFreeMessage;

    private static final String SP_FIRST_RUN = "sp_for_firstrun";
    //是否是首次运行
    private static boolean isFirstRun = true;
    /**
     * Assigned only by init(Context), so getIsFirstRun and setIsFirstRun must be called after it.
     */
    private static SharedPreferences spForInit;

    /**
     * Patient selections handed between screens; null until set, and null again after
     * setCheckedPatientDataNull.
     */
    private List<ArrayList<String>> checkedPatientData;

    private String doctorAvatarUrl;

    /**
     * The logged-in doctor. It is null when nobody is logged in, which both the watermark and
     * LoginDoctorFilterActivity check.
     */
    private DoctorInfo mDoctorInfo;

    //是否从后台切换到前台
    public boolean isToBack = false;

    private Context context;

    /**
     * Builder from the latest initFloatWindow call; null before the first call.
     */
    private FloatWindow.B floatWindowBuilder;

    /**
     * Activity class reopened by the floating button and by toCallActivity.
     */
    private Class<?> videoCls;

    /**
     * True when the float window should be shown on the next return to front. It starts true, and
     * onBack sets it again after hiding a showing window.
     */
    private boolean isShow = true;

    /**
     * Cleared when the floating button is tapped. While it is false, a later return to front
     * reopens the call activity instead of showing the button.
     */
    public boolean isFloatWindowShowing = false;

    public String showUserTypeOrNot = "";

    /**
     * BaseActivity.onCreate adds each instance here, and onTerminate finishes them all.
     */
    private List<Activity> activities = new ArrayList<Activity>();

    public String getCurrentTeamId() {
        return currentTeamId;
    }

    public String getCurrentTeamName() {
        return currentTeamName;
    }

    public void setCurrentTeamId(String currentTeamId) {
        this.currentTeamId = currentTeamId;
    }

    public void setCurrentTeamName(String currentTeamName) {
        this.currentTeamName = currentTeamName;
    }

    /**
     * 获得当前登录医生信息
     *
     * @return the curr doctor i care
     */
    public DoctorInfo getCurrDoctorICare() {
        return this.mDoctorInfo;
    }

    /**
     * Sets the in-memory doctor only; nothing is saved here.
     */
    public void setDoctorICareAndHosUser(DoctorInfo doctor) {
        this.mDoctorInfo = doctor;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step so that later code and activities can reach the application
        // through getInstance.
        instance = this;


        NetStateReceiver.registerNetworkStateReceiver(this);

        AppFrontBackHelper mAppFrontBackHelper = new AppFrontBackHelper();
        mAppFrontBackHelper.register(this, new AppFrontBackHelper.OnAppStatusListener() {

            @Override
            public void onFront() {
                // Trace: isShow starts true, so the first return to front shows the float window
                // if one exists and clears the flag. After that, a front without a prior hide
                // reopens the call activity when isFloatWindowShowing is false, while a front
                // after onBack hid the window shows it again.
                if (isShow) {
                    if (FloatWindow.get() != null) FloatWindow.get().show();
                    isShow = false;
                } else {
                    if (!isFloatWindowShowing) {
                        toCallActivity();
                    }
                }
                // Other components learn of the switch through an AppFrontBackStatus event on
                // RxBus, with true meaning front.
                RxBus.getDefault().post(new AppFrontBackStatus(true));
            }

            @Override
            public void onBack() {
                if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                    isShow = true;
                }
                RxBus.getDefault().post(new AppFrontBackStatus(false));
            }
        });
        //添加水印
        waterMark();

        //初始化MMKV
        InitManager.initMMKV(instance);
        // 友盟预初始化
        UMConfigure.preInit(instance, null, null);
        // 判断当前是否同意过隐私政策 ,同意过再进行友盟/极光/图片加载/Log 的初始化
        if (LocalCache.getInstance().getHasAgreedPrivacy()) {
            initSDK();
        }
        String last_login_date = SPUtils.getString(this, "last_login_date", "");
        LogUtils.d("上次登录时间", last_login_date);
        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // When the saved last_login_date string differs from today's yyyy-MM-dd string, which
        // includes the empty default when nothing is saved, local data and the stored preferences
        // are cleared.
        if (!last_login_date.equals(today)) {
            Local.INSTANCE.clearData(false);//清除本地数据
            SPUtils.clear(this);//清理全部的存储数据
        }
        // AppJoint's onCreate runs after the app's own setup.
        AppJoint.get().onCreate();
    }

    private void waterMark() {
        //添加水印
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Skips the splash screen, activities started with no logged-in doctor or an empty
                // doctor name, and activities that already hold the fl_watermark frame. The last
                // check keeps a restarted activity from getting a second layer.
                if (activity instanceof SplashActivity) {
                    return;
                }

                if (getCurrDoctorICare() == null) {

                    return;
                }
                if (TextUtils.isEmpty(getCurrDoctorICare().name)) {
                    return;
                }
                if (activity.findViewById(R.id.fl_watermark) != null) {
                    return;
                }
                // A null work number becomes empty so the text does not show "null".
                String workNo = getCurrDoctorICare().work_no;
                workNo = workNo == null ? "" : workNo;

                // Keeps the characters from index 7 on. For an 11-digit number such as
                // "12345678901" this gives "8901". A null phone or one shorter than 7 characters
                // gives an empty string.
                String phone = getCurrDoctorICare().phone;
                String tel_last_4 = phone != null && phone.length() >= 7 ? phone.substring(7) : "";

                List<String> ls = new ArrayList<>();
                // The first line joins the hospital name, the work number directly followed by the
                // name, and the phone tail; the second line is today's date.
                ls.add(getCurrDoctorICare().hos_name + " " + workNo + getCurrDoctorICare().name + " " + tel_last_4);
                ls.add(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                WaterMarkBg waterMarkBg = new WaterMarkBg(activity, ls, -20, 11);
                ViewGroup topview = activity.findViewById(android.R.id.content);
                FrameLayout frameLayout = new FrameLayout(activity);
                // The full-size frame is drawn at 17% opacity, with WaterMarkBg as its background.
                frameLayout.setAlpha(0.17f);
                frameLayout.setId(R.id.fl_watermark);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.setBackground(waterMarkBg);
                // Added last, so it sits above the activity's existing content.
                topview.addView(frameLayout);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 需要在隐私政策同意之后，才能调用SDK
     */
    private void initSDK() {
        //初始化U盟SDK
        InitManager.initUMeng(instance);
        //初始化极光推送
        InitManager.initJPush(instance);
        //图片加载（用到自定义Application：繼承自 Application）
        InitManager.initImageLoader(instance);
        //调试用 log
        InitManager.initCrashHandler(instance);
    }


    /**
     * Stores cls for toCallActivity and builds the floating button. Tapping it hides and destroys
     * the window, opens cls in a new task and clears isFloatWindowShowing.
     */
    public void initFloatWindow(final Class<?> cls) {
        // 这里是悬浮球控件的初始化与设置
        videoCls = cls;

        ImageView imageView = new ImageView(getApplicationContext());
        // 悬浮球 所需要显示的内容控件
        imageView.setImageResource(R.drawable.btn_chat_show);

        // Width and height are 60dp each, and the start position is x 50 and y 80dp, with dp
        // values converted through DensityUtils.
        floatWindowBuilder = FloatWindow.with(getApplicationContext())
                .setView(imageView)// 设置悬浮控件
                .setWidth(DensityUtils.dp2px(getApplicationContext(), 60f)) // 设置控件宽
                .setHeight(DensityUtils.dp2px(getApplicationContext(), 60f)) // 设置控件高
                .setFilter(true, FragmentActivity.class)
                .setX(50) // 设置起始位置的X轴坐标
                .setY(DensityUtils.dp2px(getApplicationContext(), 80f)) // 设置起始位置的Y轴坐标
                .setMoveType(3, 50, 50) // 设置悬浮控件移动的样式
                .setMoveStyle(500, new DecelerateInterpolator()) // 设置动画时长为500ms,减速插值器
                .setDesktopShow(true)// 设置当应用切换到后台时，悬浮窗口是否显示
                .setViewStateListener(mViewStateListener)
                .setPermissionListener(mPermissionListener);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.get().hide();
                FloatWindow.destroy();
                Intent in = new Intent(getApplicationContext(), cls);
                // The activity is started from the application context, which needs
                // FLAG_ACTIVITY_NEW_TASK.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                MyApplication.getInstance().isFloatWindowShowing = false;
            }
        });
    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
            // When the float-window permission is refused, a tip toast is shown and the call
            // activity is reopened directly.
            ToastUtils.showToast(getApplicationContext(), getString(R.string.toast_app_float_win_tip) + FloatWindow.get().isShowing(), Toast.LENGTH_LONG);
            toCallActivity();
        }
    };

    // 使用 setViewStateListener() 添加悬浮控件 状态监听器
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            // Each callback of this listener only writes a log line.
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");

        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");

        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");

        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");

        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");

        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //处理方法数超出 65535
        MultiDex.install(base);
        // AppJoint receives the base context after MultiDex has been installed.
        AppJoint.get().attachBaseContext(base);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Finishes every activity that BaseActivity registered, then lets AppJoint handle
        // termination before the process exits.
        for (Activity a : activities) {
            a.finish();
        }
        AppJoint.get().onTerminate();
        System.exit(0);
    }

    /**
     * Binds the preference files used by the first-run and free-message flags; it must be called
     * before their getters and setters.
     */
    public void init(Context context) {
        this.context = context;
        spForInit = this.context.getSharedPreferences(SP_FIRST_RUN, Context.MODE_PRIVATE);
        spForFreeMessage = this.context.getSharedPreferences(SP_FIRST_RUN, Context.MODE_PRIVATE);
    }

    public void setIsFirstRun(boolean isFirstRun) {
        this.isFirstRun = isFirstRun;//首先将值记录到进程内存
        //然后将值记录到SharedPreferences文件
        SharedPreferences.Editor editor = spForInit.edit();
        editor.putBoolean(SP_FIRST_RUN, this.isFirstRun);
        editor.apply();
    }

    public boolean getIsFirstRun() {
        // Reads the stored flag on each call, defaulting to true when nothing is saved, and caches
        // the value in the static field.
        isFirstRun = spForInit.getBoolean(SP_FIRST_RUN, true);
        return isFirstRun;
    }

    public void setIsFreeMessage(boolean isFreeMessage) {
        this.isFreeMessage = isFreeMessage;//首先将值记录到进程内存
        //然后将值记录到SharedPreferences文件
        SharedPreferences.Editor editor = spForFreeMessage.edit();
        editor.putBoolean(SP_FREE_MESSAGE, this.isFreeMessage);
        editor.apply();
    }

    public boolean getIsFreeMessage() {
        // Same pattern as getIsFirstRun, also defaulting to true.
        isFreeMessage = spForFreeMessage.getBoolean(SP_FREE_MESSAGE, true);
        return isFreeMessage;
    }

    public void setCheckedPatientData(List<ArrayList<String>> checkedPatientData) {
        this.checkedPatientData = checkedPatientData;
    }

    public void setCheckedPatientDataNull() {
        this.checkedPatientData = null;
    }

    public List<ArrayList<String>> getCheckedPatientData() {
        return checkedPatientData;
    }

    public FloatWindow.B getFloatWindowBuilder() {
        return floatWindowBuilder;
    }

    private void toCallActivity() {
        // Scans the activities from ActivityUtils for instances of videoCls and starts videoCls in
        // a new task once per match. Nothing happens if videoCls is null or no such activity
        // exists.
        List<Activity> mList = ActivityUtils.getActivityList();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getClass().equals(videoCls)) {
                Intent in = new Intent(getApplicationContext(), videoCls);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        }
    }

    public void setDoctorAvatarUrl(String url) {
        doctorAvatarUrl = url;
    }

    public String getDoctorAvatarUrl() {
        return doctorAvatarUrl;
    }

    /**
     * This and the two overrides below pass each framework callback on to AppJoint after the
     * default handling.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppJoint.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppJoint.get().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppJoint.get().onTrimMemory(level);
    }
}
