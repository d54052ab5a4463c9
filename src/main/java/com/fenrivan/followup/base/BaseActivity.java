/*
 * Base for the app's activities: on creation it restores a logged-in doctor saved as JSON in
 * preferences, records the screen size, shows a toast when no active network is found, registers
 * itself with MyApplication and subscribes to network changes. A disconnect lays an inflated
 * no-network view over the window's content frame, and a reconnect removes it if it is still the
 * top child. Subclasses call setTitle after setting their layout to bind the shared title bar, and
 * use the toast, progress, dialog and login-redirect helpers. The network observer added in
 * onCreate is removed again in onDestroy.
 */
package com.fenrivan.followup.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.LogUtils;
import cn.com.dorlatec.me.view.account.LoginActivity;
import com.fenrivan.followup.view.MainActivity;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.fenrivan.library.utils.SPUtils;
import com.google.gson.Gson;

/**
 * 基类.
 */
public abstract class BaseActivity extends FragmentActivity {
    /* 标题 */
    public TextView tv_centerTitle, tv_rightImage, tv_leftTitle;

    /**
     * Bound by setTitle together with the other title-bar fields; it is null until then, or if the
     * layout lacks the view.
     */
    public ImageView tv_leftImage;
    /**
     * 内容区域
     */
    public RelativeLayout rl_content_view;

    /**
     * Pixel size of the default display, read once in onCreate and not refreshed afterwards.
     */
    private int screenWidth, screenHeight;
    /**
     * The window's android.R.id.content frame. It is looked up only on the first disconnect, so it
     * stays null until then and onNetworkConnected does nothing before that.
     */
    private ViewGroup content;
    /**
     * Inflated once and then reused, so the same instance is added to and removed from content
     * each time.
     */
    private View noNetworkView;
    protected NetChangeObserver mNetChangeObserver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before subclasses set any content, because the framework requires window
        // features to be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs first so that the current doctor is already restored when subclasses such as
        // LoginDoctorFilterActivity read it after super.onCreate.
        checkUser();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Only warns; creation continues whether or not a network is present.
        checkAndSetNetwork();
        MyApplication.getInstance().addActivity(this);
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        // Paired with removeRegisterObserver in onDestroy. The observer forwards to the
        // overridable onNetworkConnected and onNetworkDisConnected hooks.
        NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
        LogUtils.i("onNetworkConnected" + getClass().getSimpleName());
        if (content != null) {
            // Removes the overlay only when it is the last, topmost child of content.
            View last = content.getChildAt(content.getChildCount() - 1);
            if(last == noNetworkView){
                content.removeView(noNetworkView);
            }
        }
    }

    protected void onNetworkDisConnected() {
        LogUtils.i(getClass().getSimpleName());
        if (content == null) {
            content = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (noNetworkView == null) {
            // Inflated with content as parent so it gets layout params, but not attached (false);
            // it is attached further below.
            noNetworkView = getLayoutInflater().inflate(R.layout.view_no_network, content, false);
            noNetworkView.findViewById(R.id.btn_network_setting).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system wireless settings screen.
                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(wifiSettingsIntent);
                }
            });
        }

        // 显示无网络的view
        View last = content.getChildAt(content.getChildCount() - 1);
        // When the overlay is already on top, it is detached first so that addView below can
        // attach it again, since a view may have only one parent.
        if (last == noNetworkView) {
            content.removeView(noNetworkView);
        }

        content.addView(noNetworkView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in onCreate so that the receiver stops calling back into
        // this finished activity.
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    /**
     * Looks the title-bar views up on every call, so it must run after setContentView; views
     * missing from the layout stay null and are skipped. It does not call super, so the text
     * appears only in tv_centerTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        tv_leftImage = findViewById(R.id.tv_leftImage);
        tv_centerTitle = findViewById(R.id.tv_centerTitle);
        tv_leftTitle = findViewById(R.id.tv_leftTitle);
        tv_rightImage = findViewById(R.id.tv_rightImage);
        rl_content_view = findViewById(R.id.rl_content_view);
        if (tv_centerTitle != null) {
            tv_centerTitle.setText(title);
        }
        if (tv_leftImage != null) {
            // 所有界面点击导航返回键都有finish处理
            tv_leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    protected void checkAndSetNetwork() {
        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;
        try {
            connectivityManager = (ConnectivityManager) this
                    .getSystemService(CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            // 无可用网络时networkInfo为空，此处抛出异常并提示
            networkInfo.getExtraInfo();
            networkInfo.getTypeName();
        } catch (Exception net) {
            net.printStackTrace();
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 跳转到登录
     */
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // "target" holds this activity's class name. The current extras are forwarded so the same
        // input travels with it; "target" is put after them, so a forwarded one does not replace it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bl = getIntent().getExtras();
        if (bl != null) {
            intent.putExtras(bl);
        }
        intent.putExtra("target", this.getClass().getName());
        startActivity(intent);
        // Finishes this activity so it is not left beneath the login screen.
        this.finish();
    }

    /**
     * 跳转到登录
     *
     * @param cls
     */
    public void toLoginActivity(String cls) {
        Intent intent = new Intent(this, LoginActivity.class);
        //清除activity之前的跳转
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bl = getIntent().getExtras();
        if (bl != null) {
            intent.putExtras(bl);
        }
        // Unlike the overload without arguments, the caller names the class to return to; this key
        // still overrides any forwarded "target".
        intent.putExtra("target", cls);
        startActivity(intent);
        this.finish();
    }

    protected MyApplication getMyApplication() {
        MyApplication myApplication = (MyApplication) getApplication();
        if (myApplication == null) {
            finish();
        }
        return myApplication;
    }

    /**
     * Delegates to the process-wide MyApplication; the result is null until a doctor is set or
     * restored by checkUser.
     */
    public DoctorInfo getCurrDoctorICare() {
        return getMyApplication().getCurrDoctorICare();
    }

    /**
     * Empty hook for subclasses to override.
     */
    protected void showNoData(boolean isShow) {
    }

    /**
     * Show exit dialog.
     *
     * @param info the info
     */
    protected void showExitDialog(String info) {
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.base_dialog_edit_content).setMessage(info)
                .setPositiveButton(getString(R.string.determine),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Confirm closes both the dialog and this activity; the neutral
                                // button below closes only the dialog.
                                dialog.dismiss();
                                finish();
                            }
                        })
                .setNeutralButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    protected void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Show progress.
     */
    protected void showProgress() {
        DialogUtil.showProgress(this);
    }

    /**
     * Dismiss progress.
     */
    protected void dismissProgress() {
        DialogUtil.dismissProgress();
    }

    public void showToastMsg(final String toastMsg) {

        // Posts to the UI thread, so unlike showToast this can be called from a worker thread.
        runOnUiThread(new Runnable() {

            //定义一个Runnable接口对象
            public void run() {
                Toast.makeText(BaseActivity.this, toastMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 关闭应用
     */
    public void exitApp() {
        Intent mExit = new Intent(this, MainActivity.class);
        // Hands the exit to MainActivity through the boolean "exit" extra, then finishes this
        // activity.
        mExit.putExtra("exit", true);
        startActivity(mExit);
        this.finish();
    }

    /**
     * 登录状态检查
     */
    private void checkUser() {
        final String docInfo = SPUtils.getString(this, "doctor", "");
        // Restores only when no doctor is held in memory and a saved JSON string exists; otherwise
        // the in-memory doctor is kept as it is.
        if (getCurrDoctorICare() == null && !StringUtils.isEmpty(docInfo)) {
            DoctorInfo user = new Gson().fromJson(docInfo, DoctorInfo.class);
            // The team id is taken from the doctor's default_dep_id before the doctor itself is
            // stored.
            MyApplication.getInstance().setCurrentTeamId(user.default_dep_id);
            MyApplication.getInstance().setDoctorICareAndHosUser(user);
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
