package com.fenrivan.followup.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dorlatec.me.common.Local;
import cn.com.dorlatec.me.view.account.LoginActivity;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.Feedback;
import com.fenrivan.followup.entity.NoReadNum;
import com.fenrivan.followup.entity.Version;
import com.fenrivan.followup.entity.WorkbenchConfig;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.service.MessageService;
import com.fenrivan.followup.service.UserService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.PhoneUtil;
import com.fenrivan.followup.util.PrefUtils;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.view.dialog.ModifyPasswordDialog;
import com.fenrivan.followup.view.workbench.WorkbenchFragment;
import com.fenrivan.followup.widget.BottomTabView;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.network.HttpObserver;
import com.fenrivan.library.utils.PrefManager;
import com.fenrivan.library.utils.SPUtils;
import com.fenrivan.library.utils.VersionUtils;
import com.fenrivan.message.util.UnreadMsgUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    Version version;
    private ArrayList<BottomTabView.TabItemView> tabItemViews;

    public ViewPager mViewPager;
    private MyApplication mApp;

    public List<Fragment> fragments;

    public static final int REQUEST_CODE_EDIT = 0;
    public static final int REQUEST_CODE_WORKBENCH = 1;
    public static final int REQUEST_CODE_MODIFY_PASSWORD = 2;
    ActivityPagerAdapter mAdapter;
    private long exitTime = 0;
    private ModifyPasswordDialog modifyPasswordDialog;
    private boolean isAskAgain;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public static final String TAG_EXIT = "exit";
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.follow_up_main);

        MobclickAgent.onEvent(this, "tab_workbench");

        MyApplication.getInstance().addActivity(this);
        mApp = (MyApplication) this.getApplication();
        //添加版本控制
        CheckVersion();
        initBlockView();
        PrefUtils.putInt(this, "ShortcutBadgerNum", 0);
        ShortcutBadger.removeCount(this);

        changePasswordOrNot();
    }

    private void changePasswordOrNot() {
        if ((Boolean) SPUtils.get(this, "pFlag", false)) {
            return;
        }

        String username = PrefManager.getUsername(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        BizContent bizContent = new BizContent(params, null, null, BizContentKt.buildHeaders());
        ApiManager.getIsToMotifyPass(bizContent)
                .subscribe(new HttpObserver<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        if (TextUtils.equals("true", result.getData())) {
                            showModifyPasswordDialog(getString(R.string.password_long_time_tip));
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("phone", getCurrDoctorICare().phone);
                            BizContent bizContent = new BizContent(null, params, null, BizContentKt.buildHeaders());
                            ApiManager.checkIsChangePwd(bizContent)
                                    .subscribe(new HttpObserver<HttpResult<Boolean>>() {
                                        @Override
                                        public void onNext(HttpResult<Boolean> result) {
                                            if (!result.getData()) {
                                                showModifyPasswordDialog("");
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    private void showModifyPasswordDialog(String tip) {
        modifyPasswordDialog = new ModifyPasswordDialog(MainActivity.this, tip);
        modifyPasswordDialog.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, UpdatePwdActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MODIFY_PASSWORD);
            }
        });
        modifyPasswordDialog.show();
    }

    public void sendTab(Integer id) {
        RxBus.getDefault().post(id);
    }

    @SuppressLint("StringFormatInvalid")
    private void initBlockView() {
        BottomTabView bottomTabView = findViewById(R.id.bottomTabView);
        fragments = new ArrayList<>();
        fragments.add(new PageFragment2());
        fragments.add(new ExpertFragment());
        fragments.add(new WorkbenchFragment());
        fragments.add(new MeFragment());
        mAdapter = new ActivityPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mAdapter);
        tabItemViews = new ArrayList<>();
        tabItemViews.add(new BottomTabView.TabItemView(this, getString(R.string.main_medical_record_folder), R.color.black, R.color.tophead, R.drawable.ic_tab_dossier, R.drawable.ic_tab_dossier_checked));
        tabItemViews.add(new BottomTabView.TabItemView(this, getString(R.string.expert_expert), R.color.black, R.color.tophead, R.drawable.ic_tab_expert, R.drawable.ic_tab_expert_checked));
        tabItemViews.add(new BottomTabView.TabItemView(this, getString(R.string.main_bench), R.color.black, R.color.tophead, R.drawable.ic_tab_bench, R.drawable.ic_tab_bench_checked));
        tabItemViews.add(new BottomTabView.TabItemView(this, getString(R.string.main_mine), R.color.black, R.color.tophead, R.drawable.ic_tab_mine, R.drawable.ic_tab_mine_checked));
        bottomTabView.setTabItemViews(tabItemViews);
        bottomTabView.setOnSecondSelectListener(new BottomTabView.OnSecondSelectListener() {
            @Override
            public void onSecondSelect(int index) {
                if (index == 0) {
                    MobclickAgent.onEvent(MainActivity.this, "dossier");
                } else if (index == 1) {
                    MobclickAgent.onEvent(MainActivity.this, "tab_expert");
                } else if (index == 2) {
                    MobclickAgent.onEvent(MainActivity.this, "tab_workbench");
                } else {
                    MobclickAgent.onEvent(MainActivity.this, "more");
                }
            }
        });
        bottomTabView.setUpWithViewPager(mViewPager);
        mViewPager.setCurrentItem(2);

        // 数据信号采集 默认配置
        getDefaultSfStatus();

        // 获取医生是否可以解密、显示解密配置开关
        getDecryptStatus();

        // 获取医生角色
        getDoctorRole();

        // 是否有 短信随访白名单
        isHaveSMS();

    }

    //设置新建档案按钮的隐藏或现实
    public void setAddDossierBtnVisibility(int isShow) {
        PageFragment2 fragment = (PageFragment2) mAdapter.getItem(0);
        fragment.setAddDossierBtnVisibility(isShow);
    }

    public void loadMsgConfig() {
        WorkbenchFragment fragment = (WorkbenchFragment) mAdapter.getItem(2);
        fragment.loadMsgConfig();
    }

    public void updateMessageNoReadNum(int msgNum) {
        UnreadMsgUtils.showUnreadNum((TextView) tabItemViews.get(2).findViewById(R.id.tv_num), msgNum);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.main_double_click_edit, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //应用程序状态变化执行函数
    @Override
    public void onResume() {
        sendTab(mViewPager.getCurrentItem());
        super.onResume();
        findNoReadNum();
        getFeedbackStatus();
    }

    /**
     * 检查是否有问题反馈
     */
    private void getFeedbackStatus() {
        UserApi.getIns().checkIsNewReply(mApp.getCurrDoctorICare().unified_user_id).
                subscribe(new Action1<Feedback>() {
                    @Override
                    public void call(Feedback feedback) {
                        Message msg = Message.obtain();
                        msg.what = 1003;
                        if (feedback.lastFeedback != null && !feedback.lastFeedback.isEmpty() && "1".equals(feedback.lastFeedback.get(0).status)) {
                            msg.obj = View.VISIBLE;
                        } else {
                            msg.obj = View.GONE;
                        }
                        if (mHandler != null) {
                            mHandler.sendMessage(msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    //检查未读消息
    public void findNoReadNum() {
        Rx1Service.getInstance().getNoReadNum(mApp.getCurrDoctorICare().doctor_id, TextUtils.isEmpty(mApp.getCurrentTeamId()) ? "0" : mApp.getCurrentTeamId())
                .subscribe(new Action1<NoReadNum>() {
                    @Override
                    public void call(NoReadNum noReadNum) {
                        if (noReadNum == null) {
                            return;
                        }
                        if (noReadNum.success) {
                            Message msg = Message.obtain();
                            msg.what = 1001;
                            msg.obj = noReadNum.data;
                            // MeFragment hands its handler over once attached, which may be after the answer.
                            if (mHandler != null) {
                                mHandler.sendMessage(msg);
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public class ActivityPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public ActivityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT) {
            sendTab(4);
        } else if (requestCode == REQUEST_CODE_WORKBENCH) {
            //修改了功能页面
            if (resultCode != RESULT_OK) {
                //用户取消修改
                ((WorkbenchFragment) fragments.get(2)).loadWorkbenchConfig();
            } else {
                String newWorkbenchConfigStr = data.getStringExtra("configData");
                Gson gson = new Gson();
                Map<String, List<WorkbenchConfig>> newWorkbenchConfig = gson.fromJson(newWorkbenchConfigStr, new TypeToken<Map<String, List<WorkbenchConfig>>>() {
                }.getType());
                ((WorkbenchFragment) fragments.get(2)).updateUI(newWorkbenchConfig);
            }
        } else if (requestCode == REQUEST_CODE_MODIFY_PASSWORD) {
            if (resultCode == RESULT_OK) {
                modifyPasswordDialog.dismiss();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isLogOut = intent.getBooleanExtra(TAG_EXIT, false);
            if (isLogOut) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                int msg = intent.getIntExtra("message", 0);
                if (msg == 2) {
                    mViewPager.setCurrentItem(2);
                }
            }
        }
    }

    public void CheckVersion() {
        new Thread() {
            @Override
            public void run() {
                version = UserService.findVersion();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String versionName = PhoneUtil.getVersionName(MainActivity.this);
                        if (version.success && !version.data.version.equals(versionName)) {
                            //版本不匹配的时候弹出提示框
                            String message = "";
                            if ("1".equals(version.data.force_up)) {
                                message = getString(R.string.main_new_version_start) + version.data.version + getString(R.string.main_new_version_end);
                            } else {
                                message = getString(R.string.main_find_new_version_start) + version.data.version + getString(R.string.main_find_new_version_end);
                            }

                            DialogUtil.showAlertYesOrNoOnUIThread(MainActivity.this, message, new Callback() {
                                @Override
                                public void onCallback(Object object) {
                                    Boolean isDownload = (Boolean) object;
                                    if (isDownload) {
                                        //下载最新版本
                                        VersionUtils.startDownload(MainActivity.this, version.data.download_url);
                                    }
                                    if ("1".equals(version.data.force_up)) {
                                        //强制更新，退出程序
                                        ((com.fenrivan.followup.base.MyApplication) getApplication()).setDoctorICareAndHosUser(null);
                                        PrefManager.clear(MainActivity.this);
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_HOME);
                                        startActivity(intent);
                                        System.exit(0);
                                    }
                                }
                            });

                        }
                    }
                });
            }
        }.start();
    }

    /***
     * 获取是否默认静默开始数据信号采集
     */
    private void getDefaultSfStatus() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // success is the answer's boolean (the string "false" when the call failed)
                    Map<?, ?> map = MessageService.getInstance().getCsmPageDefaultSettings(getCurrDoctorICare().doctor_id);
                    if ("true".equals(String.valueOf(map.get("success")))) {
                        if ("0".equals(map.get("data"))) {
                            SPUtils.put(MainActivity.this, "isDefaultCsm", true);
                            Local.INSTANCE.setDefaultSf(true);
                        } else {
                            SPUtils.put(MainActivity.this, "isDefaultCsm", false);
                            Local.INSTANCE.setDefaultSf(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /***
     * 获取 是否可配置 以及是否需要解密 医院全局、个人配置
     */
    private void getDecryptStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", getCurrDoctorICare().doctor_id);
        BizContent bizContent = new BizContent(null, params, null, BizContentKt.buildHeaders());
        ApiManager.getDecryptStatus(bizContent)
                .subscribe(new HttpObserver<Map<String, Boolean>>() {
                    @Override
                    public void onNext(Map<String, Boolean> map) {
                        boolean isOpenDecrypt = Boolean.TRUE.equals(map.get("hosStatus"));

                        if (isOpenDecrypt) {
                            // 医院开关开
                            SPUtils.put(MainActivity.this, "isShowDecryptConfig", true);
                            Local.INSTANCE.setShowDecryptConfig(true);
                            if (Boolean.TRUE.equals(map.get("docStatus"))) {
                                SPUtils.put(MainActivity.this, "isOpenDecryptPhone", true);
                                Local.INSTANCE.setOpenDecryptPhone(true);
                            } else {
                                // 用户关闭
                                SPUtils.put(MainActivity.this, "isOpenDecryptPhone", false);
                                Local.INSTANCE.setOpenDecryptPhone(false);
                            }

                            if (Boolean.TRUE.equals(map.get("docStatus2"))) {
                                SPUtils.put(MainActivity.this, "isOpenDecryptIDCard", true);
                                Local.INSTANCE.setOpenDecryptIDCard(true);
                            } else {
                                // 用户关闭
                                SPUtils.put(MainActivity.this, "isOpenDecryptIDCard", false);
                                Local.INSTANCE.setOpenDecryptIDCard(false);
                            }

                        } else {
                            SPUtils.put(MainActivity.this, "isShowDecryptConfig", false);
                            SPUtils.put(MainActivity.this, "isOpenDecryptPhone", false);
                            SPUtils.put(MainActivity.this, "isOpenDecryptIDCard", false);

                            Local.INSTANCE.setShowDecryptConfig(false);
                            Local.INSTANCE.setOpenDecryptPhone(true);
                            Local.INSTANCE.setOpenDecryptIDCard(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void getDoctorRole() {
        HashMap<String, String> params = new HashMap<>();
        params.put("doctorId", getCurrDoctorICare().doctor_id);
        BizContent bizContent = new BizContent(null, params, null, BizContentKt.buildHeaders());
        ApiManager.getDoctorRole(bizContent)
                .subscribe(new HttpObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> map) {
                        String roleId = "";
                        if (map.get("roleId") != null) {
                            roleId = map.get("roleId");
                        }
                        LocalCache.Companion.getInstance().setRoleId(roleId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void isHaveSMS() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hosId", getCurrDoctorICare().hospital_id);
        BizContent bizContent = new BizContent(null, params, null, BizContentKt.buildHeaders());
        ApiManager.isHaveSMS(bizContent).subscribe(new HttpObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {
                Local.INSTANCE.setHaveSMS("1".equals(map.get("isHaveSMS")));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

}
