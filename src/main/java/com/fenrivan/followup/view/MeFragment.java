/*
 * Drives the doctor's profile tab inside MainActivity: it shows the name and avatar, shows or
 * hides the bill, service-management and video follow-up entries from a server config, and opens
 * share, settings, help, QR code and other screens. A popup lists the doctor's own workspace plus
 * the teams fetched on a background thread. Choosing one writes the team id and its delete
 * permissions to the application and caches, then tells MainActivity and RxBus subscribers to
 * refresh. onAttach must run before onCreateView, since every view step uses the activity it
 * stores, and the RxBus subscription opened in onCreateView is closed in onDestroyView.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.com.dorlatec.me.common.Local;
import cn.com.dorlatec.me.view.bill.BillActivity;
import cn.com.dorlatec.me.view.setting.SettingActivity;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.UserApi;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.TeamInfo4Json;
import com.fenrivan.followup.entity.user.DoctorInfoNew;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.CommonlyUsedTools;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.RxBus;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.util.WindowUtil;
import com.fenrivan.followup.view.user.EditPersonalInfoActivity;
import com.fenrivan.followup.view.video_consultation.ServiceManageActivity;
import com.fenrivan.followup.view.video_sf.VideoSFActivity;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.common.MemoryCache;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class MeFragment extends Fragment {

    /**
     * Request code for the edit-profile screen; the result goes back to the hosting activity,
     * because startActivityForResult is called on the activity rather than on this fragment.
     */
    public static final int REQUEST_CODE_EDIT = 0;
    /**
     * Set in onAttach and used as the context throughout; it is null before attach.
     */
    private Activity mContext;

    private View mView;

    private TextView tvPersonName;
    private ImageView iv_head;
    private TableLayout tl_team;
    private TextView tv_team_name;
    private LinearLayout llServiceManager;
    private LinearLayout llVideoSf;
    private LinearLayout llBill; //我的账单
    private ImageView iv_feedback_red_point;
    private PopupWindow pop;
    private ListView lv_team;

    private MyApplication mApp;
    /**
     * Written on the worker thread in initTeamData and read in its UI-thread callback.
     */
    private TeamInfo4Json teamInfo;
    /**
     * Popup entries in display order; index 0 is the doctor's own workspace, so list positions map
     * directly to entries.
     */
    private List<TeamInfo4Json.TeamInfoData> teamData;
    /**
     * Holds the last avatar URL from loadData and is passed to the QR code screen, so it stays
     * null until the first load succeeds.
     */
    private String doctorAvatarUrl; //头像URL
    private Subscription subscription;

    @Override
    public void onAttach(Activity activity) {
        // The host must be MainActivity, or this cast throws. The handler already exists here
        // because field initializers run when the fragment is constructed, before attach.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.setHandler(mHandler);
        mContext = mainActivity;
        super.onAttach(activity);
    }

    //处理小红点
    private Handler mHandler = new Handler() {
        // Message 1003 carries a View visibility constant in obj, which is applied to the feedback
        // red dot; other message codes are ignored.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1003: //收到新的反馈
                    iv_feedback_red_point.setVisibility((Integer) msg.obj);
                    break;
            }
        }

        ;
    };

    public MeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_me, null);
        // This must run before anything reads the view fields, and it depends on mContext from
        // onAttach.
        initBlockView();
        // Bus event 4 reloads the profile and config, but only once a current doctor with an id
        // exists.
        subscription = RxBus.getDefault().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 4) {
                if (mApp != null && mApp.getCurrDoctorICare() != null &&
                        mApp.getCurrDoctorICare().doctor_id != null) {
                    loadData();
                }
            }
        });
        return mView;
    }


    private void loadData() {
        // Two independent requests for the current doctor; each updates its own part of the
        // screen, and either may finish first.
        UserApi.getIns().getDoctorInfo(mApp.getCurrDoctorICare().doctor_id).subscribe(new ProgressSubscriber<DoctorInfoNew>(mContext) {
            @Override
            public void onSuccess(DoctorInfoNew din) {
                doctorAvatarUrl = din.doctorAvatarUrl;
                // The avatar URL is copied into the application's current doctor, so other screens
                // can use it without fetching it again.
                MyApplication.getInstance().getCurrDoctorICare().photo_url = doctorAvatarUrl;
                DownloadUtil.loadImage(iv_head, doctorAvatarUrl, R.drawable.icon_head,
                        R.drawable.icon_head, R.drawable.icon_head);
                tvPersonName.setText(din.name);

                //保存用户信息
                Gson gs = new Gson();
                // The full profile is kept as JSON in Local for later reads.
                Local.INSTANCE.setDoctorInfo(gs.toJson(din));
            }
        });

        UserApi.getIns().getDoctorConfig(mApp.getCurrDoctorICare().doctor_id).subscribe(new ProgressSubscriber<Map<String, String>>(mContext) {
            @Override
            public void onSuccess(Map<String, String> data) {
                // Each flag is compared with an exact string, so a missing key gives null and
                // hides the entry. billStatus and servicesManagementStatus show their entry on
                // "true", while showVideo shows its entry on "0".
                if ("true".equals(data.get("billStatus"))) {
                    llBill.setVisibility(View.VISIBLE);
                } else {
                    llBill.setVisibility(View.GONE);
                }

                if ("true".equals(data.get("servicesManagementStatus"))) {
                    llServiceManager.setVisibility(View.VISIBLE);
                } else {
                    llServiceManager.setVisibility(View.GONE);
                }

                if ("0".equals(data.get("showVideo"))) {
                    llVideoSf.setVisibility(View.VISIBLE);
                } else {
                    llVideoSf.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        });

    }

    private void initBlockView() {
        mApp = (MyApplication) mContext.getApplication();

        tvPersonName = mView.findViewById(R.id.tv_personName);
        // The cached name appears at once; loadData later overwrites it with the server value.
        tvPersonName.setText(mApp.getCurrDoctorICare().name);

        iv_head = mView.findViewById(R.id.iv_head_person);

        tl_team = mView.findViewById(R.id.tl_team);
        // Toggles the team popup. On opening, it is anchored at the top, 75 dp down, and the
        // window behind is dimmed from alpha 1 to 0.4; the popup's dismiss listener undoes the
        // dimming.
        tl_team.setOnClickListener(it -> {
            if (pop.isShowing()) {
                pop.dismiss();
            } else {
                pop.showAtLocation(tl_team, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(mContext, 75));
                WindowUtil.setBackgroundAlpha(mContext, 1, 0.4f);
            }

        });
        tv_team_name = mView.findViewById(R.id.tv_team_name);
        tv_team_name.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged() {
            }
        });

        //分享
        TextView tvShare = mView.findViewById(R.id.tv_share);
        tvShare.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "share");
            // The share board offers four platforms, and the chosen one goes to doShare, which
            // handles exactly these four.
            new ShareAction(mContext)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback((snsPlatform, share_media) -> {
                        doShare(share_media);
                    })
                    .open();
        });


        //编辑个人信息
        RelativeLayout ll_edit_personal_info = mView.findViewById(R.id.ll_edit_personal_info);
        ll_edit_personal_info.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "balance");
            Intent editPerson = new Intent(mContext, EditPersonalInfoActivity.class);
            mContext.startActivityForResult(editPerson, REQUEST_CODE_EDIT);
        });


        //意见反馈
        iv_feedback_red_point = mView.findViewById(R.id.iv_feedback_red_point);

        //设置
        LinearLayout ll_setting = mView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "setting");
            Intent settingIntent = new Intent(mContext, SettingActivity.class);
            mContext.startActivity(settingIntent);
        });

        //服务管理
        llServiceManager = mView.findViewById(R.id.ll_service_manage);
        llServiceManager.setOnClickListener(view -> {
            Intent serviceManagerIntent = new Intent(mContext, ServiceManageActivity.class);
            mContext.startActivity(serviceManagerIntent);
        });

        //账单
        llBill = mView.findViewById(R.id.ll_bill);
        llBill.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "order");
            Intent billIntent = new Intent(mContext, BillActivity.class);
            mContext.startActivity(billIntent);
        });


        //视频随访管理
        llVideoSf = mView.findViewById(R.id.ll_video_sf);
        llVideoSf.setOnClickListener(view -> {
            Intent videoSfIntent = new Intent(mContext, VideoSFActivity.class);
            mContext.startActivity(videoSfIntent);
        });


        //医课
        LinearLayout llYike = mView.findViewById(R.id.ll_yike);
        llYike.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "yike");
            // The mini program is opened only when WeChat is available; otherwise a long toast
            // asks the user to install it.
            if (CommonlyUsedTools.isWeixinAvailable(mContext)) {
                toMiniProgram();
            } else {
                ToastUtils.showToast(mContext, mContext.getString(R.string.more_install_wx), Toast.LENGTH_LONG);
            }
        });

        //帮助
        LinearLayout ll_help = mView.findViewById(R.id.ll_help);
        ll_help.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "help");
            Intent helpIntent = new Intent(mContext, HelpActivity.class);
            mContext.startActivity(helpIntent);
        });


        //二维码
        ImageView iv_erwei = mView.findViewById(R.id.iv_erwei);
        iv_erwei.setOnClickListener(it -> {
            MobclickAgent.onEvent(mContext, "qr_code");
            Intent erweiIntent = new Intent(mContext, QRCodeActivity.class);
            erweiIntent.putExtra("headUrl", doctorAvatarUrl);
            // Unlike the other entries, this one starts from the fragment and passes the avatar
            // URL, which may still be null.
            startActivity(erweiIntent);
        });


        // Order matters: popDisplay creates pop, lv_team and its item listener, which initTeamData
        // then calls to restore the saved team.
        popDisplay();
        initTeamData();
    }

    private void toMiniProgram() {
        // Builds a WeChat API handle and asks it to open the release build of a mini program,
        // named by its user name.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    //团组的选择框
    public void popDisplay() {
        // The popup size is a fraction of the screen, 70% wide and 60% high; for example, 1080 ×
        // 1920 px gives 756 × 1152 px.
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_all_special, null);
        // The MATCH_PARENT size given here is replaced by the setWidth and setHeight calls below.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

        pop.setContentView(popView);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setWidth(screenWidth * 7 / 10);
        pop.setHeight(screenHeight * 6 / 10);

        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Restores the dimmed background whenever the popup closes, whether by an item choice or
        // an outside tap.
        pop.setOnDismissListener(() -> {
            WindowUtil.setBackgroundAlpha(mContext, 0.4f, 1);
        });
        lv_team = popView.findViewById(R.id.lv_special);
        final TextView tvNewCreate = popView.findViewById(R.id.tv_newcreat);
        final View lineView = popView.findViewById(R.id.line);
        // The create-new entry and its divider in this popup layout are hidden.
        tvNewCreate.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        lv_team.setOnItemClickListener((parent, view1, position, id) -> {
            if (teamData == null || teamData.size() < position) {
                Toast.makeText(mContext, R.string.more_data_error, Toast.LENGTH_LONG).show();
                pop.dismiss();
                return;
            }
            // A choice updates the label, the application's current team id and name, and the
            // cached permissions. Each del flag equal to "0" means that action is allowed, so the
            // own-workspace entry allows all three.
            tv_team_name.setText(teamData.get(position).dep_name);

            String teamId = teamData.get(position).online_dep_id;
            mApp.setCurrentTeamId(teamId);
            LocalCache.Companion.getInstance().setTeamId(teamId);
            LocalCache.Companion.getInstance().setCanDeleteDossier("0".equals(teamData.get(position).delDos));
            LocalCache.Companion.getInstance().setCanDelHealing("0".equals(teamData.get(position).delHel));
            LocalCache.Companion.getInstance().setCanDeletePlan("0".equals(teamData.get(position).delPlan));

            mApp.setCurrentTeamName(teamData.get(position).dep_name);
            ((MainActivity) mContext).loadMsgConfig();
            ((MainActivity) mContext).findNoReadNum();
            // Bus event 1000 tells other subscribers that the team changed.
            RxBus.getDefault().post(1000);
            // A dep_type of "1" marks a league team: the flag is cached and MainActivity hides its
            // add-dossier button; any other value shows the button.
            if("1".equals(teamData.get(position).dep_type)) {
                MemoryCache.Companion.getInstance().setTeamTypeLeague(true);
                ((MainActivity) mContext).setAddDossierBtnVisibility(View.INVISIBLE);
            }else {
                ((MainActivity) mContext).setAddDossierBtnVisibility(View.VISIBLE);
                MemoryCache.Companion.getInstance().setTeamTypeLeague(false);
            }
            // Cleared so the user-type display is decided again for the new team.
            MyApplication.getInstance().showUserTypeOrNot = "";
            pop.dismiss();// 隐藏popwindown
        });
    }

    // 分享的
    private void doShare(SHARE_MEDIA platform) {
        // Each of the four platforms gets the same web card, with a title, a description and a
        // thumbnail; any other platform shares nothing.
        String title = mContext.getString(R.string.more_share_title);
        String text = mContext.getString(R.string.more_share_content);
        UMImage image = new UMImage(mContext, R.drawable.about_erwei);
        UMWeb web = new UMWeb("http://www.followup-share.example/mobile/index.html");
        web.setTitle(title);// 标题
        web.setThumb(image);
        web.setDescription(text);// 描述
        if (platform == SHARE_MEDIA.WEIXIN) {
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener).share();

        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener).share();

        } else if (platform == SHARE_MEDIA.QQ) {
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener).share();

        } else if (platform == SHARE_MEDIA.QZONE) {
            new ShareAction(mContext).withMedia(web).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener).share();

        }
    }

    /**
     * Share outcomes reach this listener, but none of its callbacks acts on them.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    //更新团组数据
    private void initTeamData() {
        // The team request runs off the main thread; only the result handling is posted back to
        // the UI thread, where the views and teamData are touched.
        new Thread() {
            @Override
            public void run() {
                // 团组数据
                teamInfo = IllRecordService.getInstance().getTeamInfo(mApp.getCurrDoctorICare().doctor_id);

                mContext.runOnUiThread(() -> {

                    teamData = new ArrayList<>();

                    // A placeholder outer object is built only to create the inner TeamInfoData
                    // instance for the own-workspace entry.
                    TeamInfo4Json tjj = new TeamInfo4Json(true, null);

                    TeamInfo4Json.TeamInfoData tid = tjj.new TeamInfoData();
                    // The own workspace comes first, with id "0" and all three delete permissions
                    // allowed.
                    tid.dep_name = mContext.getString(R.string.myself);
                    tid.online_dep_id = "0";
                    tid.delDos = "0";
                    tid.delHel = "0";
                    tid.delPlan = "0";
                    teamData.add(tid);
                    // Server teams are appended only on success; otherwise the list holds just the
                    // own entry.
                    if (teamInfo.success) {//有团队
                        teamData.addAll(teamInfo.data);
                    }


                    // The popup text comes from dep_name in the same order as teamData, so a click
                    // position indexes teamData directly.
                    String[] teamArray = new String[teamData.size()];
                    for (int i = 0; i < teamData.size(); i++) {
                        teamArray[i] = teamData.get(i).dep_name;
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext,
                            R.layout.text_item_center, teamArray);
                    // The label defaults to the own workspace until a saved team is found below.
                    tv_team_name.setText(teamData.get(0).dep_name);
                    // If the saved team id matches an entry, that entry's item click is replayed
                    // with null views, which the listener does not use. This restores the label,
                    // caches and MainActivity state as if the user had picked it; for example, a
                    // saved id equal to the third entry's id replays position 2.
                    for (int i = 0; i < teamData.size(); i++) {
                        if (teamData.get(i).online_dep_id.equals(mApp.getCurrentTeamId())) {
                            tv_team_name.setText(teamData.get(0).dep_name);
                            lv_team.getOnItemClickListener().onItemClick(null, null, i, 0);
                            break;
                        }
                    }
                    // The adapter is set after the replay; the listener reads teamData, not the
                    // adapter, so this order works.
                    lv_team.setAdapter(arrayAdapter);
                });
            }
        }.

                start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The profile and config are reloaded each time the tab becomes visible.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the bus subscription opened in onCreateView, so events after the view is gone no
        // longer reach loadData.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
