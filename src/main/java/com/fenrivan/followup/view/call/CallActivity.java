/*
 * Runs one voice or video call screen for either the caller or the callee, with intent extras
 * choosing between creating a room, joining at once, or ringing with an accept button. CallHelper,
 * built with this activity as its ICallView, does the room work. The ICallView callbacks below
 * (onGetRoomId, onEnterRoom, onMemberJoin, onMemberQuit, onUserVoiceVolume, onError) update the
 * bound views, the voice member adapter and the video layout manager. Flags in DataCache, the
 * isToBack flag on MyApplication and the floating window are set up in onCreate and reset in
 * onDestroy, which also leaves the room. Hang-up, timeout, error and double-back all end in
 * finish, which opens TempActivity before closing.
 */
package com.fenrivan.followup.view.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ReflectUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.databinding.ActivityCallBinding;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.entity.GroupInfo;
import com.fenrivan.followup.entity.ILiveMessage;
import com.fenrivan.followup.entity.MemberInfo;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.RxBusNew;
import com.fenrivan.followup.util.TaskUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.expert.VoiceExpertAdapter;
import com.fenrivan.followup.widget.media.SoundUtil;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.common.PermissionHelper;
import com.fenrivan.library.common.PermissionInterceptor;
import com.fenrivan.library.utils.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.yhao.floatwindow.FloatWindow;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CallActivity extends LoginDoctorFilterActivity implements ICallView {

    private CallHelper mCallHelper;

    /**
     * Local toggle state flipped by rlSpeaker and rlMic; it starts enabled and each flip is passed
     * straight to CallHelper.
     */
    private boolean mMicEnable = true;
    private boolean mSpeakerEnable = true;
    private InnerRecevier innerReceiver;
    /**
     * menuFlag is raised when the system dialogs close for recent apps; a later resume or Home
     * press turns it into taskFlag, which makes onDestroy call TaskUtil.recovery.
     */
    private boolean menuFlag = false;
    private boolean taskFlag = false;
    private ActivityCallBinding binding;
    /**
     * One shared params object used for whichever grid tile is enlarged; oldLayoutParams holds
     * only the last enlarged tile's previous params.
     */
    private RelativeLayout.LayoutParams fullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//全屏显示
    private ViewGroup.LayoutParams oldLayoutParams;//记录老的布局参数
    private String roomId;
    /**
     * Built at field initialisation from the LocalCache doctor id and used as the local tile in
     * video calls.
     */
    private UserModel mSelfModel = new UserModel(LocalCache.getInstance().getDoctorId());
    boolean isVideo; //true-视频 false-语音
    private boolean isGroupChat;
    private GroupDoctorAndExpert.Friend.Expert expert;
    private VoiceExpertAdapter mAdapter;
    private List<GroupInfo> groupMemberList;
    public String targetId;
    private String category;
    private boolean isFromChatItem;
    /**
     * Set from the "from" extra: "item" sets isFromChatItem, "self" sets isStartBySelf, and any
     * other value, null included, leaves both false, which selects the incoming-ring path.
     */
    private boolean isStartBySelf;

    private Subscription timeSubscription;
    /**
     * Posted 60000 ms after the caller enters a one-to-one room; it is removed when a member joins
     * or in onDestroy, otherwise it shows the not-answered toast and quits.
     */
    private Handler mHandler = new Handler();
    private Runnable mTimeoutRunnable = () -> runOnUiThread(new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToast(mContext, getString(R.string.call_not_answer), Toast.LENGTH_LONG);
            quitRoom();
        }
    });
    /**
     * Read when the activity is constructed and used only for the status reports in
     * updateChatStatus; room identity uses the LocalCache doctor id instead.
     */
    protected String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;

    /**
     * Starts a call without targetId or category, so no status report is sent on create or
     * destroy.
     */
    public static void start(Context context, String roomId, boolean isVideo, boolean isGroupChat, String from, GroupDoctorAndExpert.Friend.Expert expert) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("isGroupChat", isGroupChat);
        intent.putExtra("from", from);
        intent.putExtra("expert", expert);
        context.startActivity(intent);
    }


    /**
     * Same as start but also passes targetId and category, which enable the "1"/"0" status reports
     * in onCreate and onDestroy.
     */
    public static void startNew(Context context, String roomId, boolean isVideo, boolean isGroupChat, String from, GroupDoctorAndExpert.Friend.Expert expert, String targetId, String category) {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("isGroupChat", isGroupChat);
        intent.putExtra("from", from);
        intent.putExtra("expert", expert);
        intent.putExtra("targetId", targetId);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.common_black)));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The intent room id is handed to CallHelper first; for a caller it may be replaced later
        // through onGetRoomId.
        roomId = getIntent().getStringExtra("roomId");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        mCallHelper = new CallHelper(this);
        mCallHelper.setRoomId(roomId);

        // The same isVideo branch is repeated in onDestroy, so the flag set here is the one
        // cleared there.
        if (isVideo) {
            DataCache.getInstance().setVideoChatting(true);
        } else {
            DataCache.getInstance().setAudioChatting(true);
        }
        DataCache.getInstance().setChatting(true);

        isGroupChat = getIntent().getBooleanExtra("isGroupChat", false);
        expert = getIntent().getParcelableExtra("expert");
        String from = getIntent().getStringExtra("from");
        targetId = getIntent().getStringExtra("targetId");
        category = getIntent().getStringExtra("category");
        // Reports status "1" only when a targetId was supplied; onDestroy reports "0" under the
        // same condition.
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(targetId)) {
            updateChatStatus("1");
        }
        if ("item".equals(from)) {
            isFromChatItem = true;
        }
        if ("self".equals(from)) {
            isStartBySelf = true;
        }
        // Registers this activity class for the floating window that ivHide later shows.
        MyApplication.getInstance().initFloatWindow(CallActivity.class);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the back-to-desktop mark so it does not outlive the call.
        MyApplication.getInstance().isToBack = false;
        // Unregister failures are printed and swallowed so the rest of the cleanup still runs.
        if (innerReceiver != null) {
            try {
                unregisterReceiver(innerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SoundUtil.getInstance().stop();
        if (isVideo) {
            DataCache.getInstance().setVideoChatting(false);
        } else {
            DataCache.getInstance().setAudioChatting(false);
        }
        DataCache.getInstance().setChatting(false);
        SPUtils.put(this, "isChatting", false);
        if (timeSubscription != null && !timeSubscription.isUnsubscribed()) {
            timeSubscription.unsubscribe();
        }
        if (taskFlag) {
            TaskUtil.recovery(CallActivity.this);
        }
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(targetId)) {
            updateChatStatus("0");
        }
        // Leaves the room both through the call session and through the server API.
        mCallHelper.quitRoom();
        mCallHelper.apiQuitRoom();
        try {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops a pending no-answer timeout from firing after the activity is gone.
        mHandler.removeCallbacks(mTimeoutRunnable);
        super.onDestroy();
    }

    /**
     * Chooses one of three start paths: the caller creates a room, a chat item joins at once, and
     * an incoming call rings and waits for accept.
     */
    private void initView() {
        innerReceiver = new InnerRecevier();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, intentFilter);
        initListener();
        initVoiceAdapter();
        binding.ivHide.setVisibility(View.GONE);
        if (isStartBySelf) {
            createRoom();
            binding.llOffHide.setVisibility(View.VISIBLE);
            // For the caller the expert header is shown only in one-to-one calls.
            if (isVoiceSingleChat() || isVideoSingleChat()) {
                showExpertViews();
            }
            // Room polling is started only for one-to-one calls, on both the caller and incoming
            // paths.
            if (!isGroupChat) {
                mCallHelper.pollingIsRoomExists();
            }
        } else if (isFromChatItem) {
            // Simulates tapping accept, so the permission request and join happen without user
            // input.
            binding.ivChatOn.performClick();
        } else {
            binding.llOffHide.setVisibility(View.GONE);
            binding.rlAccept.setVisibility(View.VISIBLE);
            // Ringtone for the incoming path; it is stopped by accept, decline, onEnterRoom or
            // onDestroy.
            SoundUtil.getInstance().play(R.raw.jkl_jpush_alert_muisic);
            showExpertViews();
            if (!isGroupChat) {
                mCallHelper.pollingIsRoomExists();
            }
        }
    }

    private void initListener() {
        // Tapping a video tile toggles it between its grid params and full screen, saving the grid
        // params on the way in.
        binding.videoLayoutManager.setOnGridItemClickListener(view -> {
            if (view.isSelected()) {
                view.setSelected(false);
                view.setLayoutParams(oldLayoutParams);
            } else {
                view.setSelected(true);
                oldLayoutParams = view.getLayoutParams();
                view.setLayoutParams(fullScreenParams);
                view.bringToFront();//把布局放在最前面
            }
        });
        binding.ivChatOffCenter.setOnClickListener(view -> quitRoom());
        // Decline button: it finishes directly, without quitRoom, so isToBack is left unchanged
        // here and is reset later in onDestroy.
        binding.ivChatOffLeft.setOnClickListener(view -> {
            SoundUtil.getInstance().stop();
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            finish();
        });
        binding.ivChatOn.setOnClickListener(view -> {
            SoundUtil.getInstance().stop();
            loginILive();
        });

        // Sends the task to the background and shows the floating window, building it when none
        // exists; an existing one gets its "once" field set to true by reflection before it is
        // shown.
        binding.ivHide.setOnClickListener(view -> {
            MyApplication.getInstance().isFloatWindowShowing = true;
            moveTaskToBack(true);
            FloatWindow.destroy();
            if (null == FloatWindow.get()) {
                MyApplication.getInstance().getFloatWindowBuilder().build();
                FloatWindow.get().show();
            } else {
                ReflectUtils.reflect(FloatWindow.get()).field("once", Boolean.TRUE);
                FloatWindow.get().show();
            }
        });
        binding.rlCamera.setOnClickListener(view -> mCallHelper.switchCamera());
        binding.ivSwitchCamera.setOnClickListener(view -> mCallHelper.switchCamera());
        binding.rlSpeaker.setOnClickListener(view -> {
            mSpeakerEnable = !mSpeakerEnable;
            if (mSpeakerEnable) {
                binding.ivSpeaker.setImageResource(R.drawable.ic_chat_speaker);
            } else {
                binding.ivSpeaker.setImageResource(R.drawable.ic_chat_mute);
            }
            mCallHelper.enableSpeaker(mSpeakerEnable);
        });
        // Besides CallHelper, the adapter is told of the mic state so the voice-group list can
        // reflect it.
        binding.rlMic.setOnClickListener(view -> {
            mMicEnable = !mMicEnable;
            if (mMicEnable) {
                binding.ivVoice.setImageResource(R.drawable.ic_chat_voice);
            } else {
                binding.ivVoice.setImageResource(R.drawable.ic_chat_mic_close);
            }
            mCallHelper.enableMic(mMicEnable);
            if (mAdapter != null) {
                mAdapter.setMicEnable(mMicEnable);
            }
        });
    }

    /**
     * The adapter exists only for voice group calls; elsewhere mAdapter stays null, and its other
     * uses are guarded by isVoiceGroupChat.
     */
    private void initVoiceAdapter() {
        if (isVoiceGroupChat()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            mAdapter = new VoiceExpertAdapter();
            binding.recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onGetRoomId(String string) {
        roomId = string;
    }

    @Override
    public void onEnterRoom() {
        binding.ivHide.setVisibility(View.VISIBLE);
        binding.llOffHide.setVisibility(View.VISIBLE);
        if (isStartBySelf) {
            SoundUtil.getInstance().play(R.raw.jkl_jpush_alert_muisic);
            RxBusNew.getInstance().post(new ILiveMessage(roomId, isVideo ? "VC" : "AC"));
            // The expert header stays only for a one-to-one voice call.
            if (!isVoiceSingleChat()) {
                binding.llExpert.setVisibility(View.GONE);
            }
            if (!isGroupChat) {
                mHandler.postDelayed(mTimeoutRunnable, 60000);
            }
        } else {
            SoundUtil.getInstance().stop();
            calculateTimeLength();
            if (isVoiceSingleChat()) {
                binding.tvLabel.setText(R.string.live_voice);
            } else {
                binding.llExpert.setVisibility(View.GONE);
            }
        }

        binding.llVideoButtons.setVisibility(View.VISIBLE);
        // In video calls the local tile is allocated, marked available, and given to CallHelper as
        // the camera preview target.
        if (isVideo) {
            binding.videoLayoutManager.setMySelfUserId(LocalCache.getInstance().getDoctorId());
            TRTCVideoLayout layout = addUserToManager(mSelfModel);
            layout.setVideoAvailable(true);
            mCallHelper.openCameraWithParams(layout.getVideoView());
        } else {
            binding.rlCamera.setVisibility(View.GONE);
        }
        // Adds self to the voice member list (only in voice group calls), then starts local audio
        // for every call type.
        addVoiceCallView(LocalCache.getInstance().getDoctorId());
        mCallHelper.startLocalAudio();
    }

    private void showExpertViews() {
        binding.llExpert.setVisibility(View.VISIBLE);
        if (expert != null) {
            DownloadUtil.loadImage(binding.ivAvatar, expert.doctor_head_url, R.drawable.ic_expert_avatar_rectangle);
            binding.tvName.setText(expert.name);
        }
        if (isStartBySelf) {
            binding.tvLabel.setText(R.string.live_waiting_into);
        } else if (isFromChatItem) {
            binding.tvLabel.setText(R.string.live_entering);
        } else {
            if (isVideo) {
                binding.tvLabel.setText(R.string.live_invite_video);
            } else {
                binding.tvLabel.setText(R.string.live_invite_voice);
            }
        }
    }

    private boolean isVoiceSingleChat() {
        return !isVideo && !isGroupChat;
    }

    public boolean isVoiceGroupChat() {
        return !isVideo && isGroupChat;
    }

    public boolean isVideoSingleChat() {
        return isVideo && !isGroupChat;
    }

    private boolean isVideoGroupChat() {
        return isVideo && isGroupChat;
    }

    private void createRoom() {
        // "G" for group calls, "U" for one-to-one calls.
        String roomType = isGroupChat ? "G" : "U";
        mCallHelper.createRoom(roomType);
    }

    private void joinRoom() {
        mCallHelper.joinRoom();
    }

    //计算聊天时长
    private void calculateTimeLength() {
        Date startDate = new Date();
        timeSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        binding.tvHoldingTime.setText(DateUtil.calculateHoldingTime(startDate));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        ToastUtils.showToast(this, "code: " + i + ",msg: " + s, Toast.LENGTH_LONG);
        quitRoom();
    }

    /**
     * Only the caller's ring is stopped here; onDestroy stops the sound in every case.
     */
    private void quitRoom() {
        MyApplication.getInstance().isToBack = false;
        if (isStartBySelf)
            SoundUtil.getInstance().stop();
        finish();
    }

    @Override
    public void onMemberJoin(String userId) {
        if (isStartBySelf) {
            SoundUtil.getInstance().stop();
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        if (timeSubscription == null) {
            calculateTimeLength();
        }
        if (isVoiceSingleChat()) {
            binding.tvLabel.setText(R.string.live_voice);
        }
        addVoiceCallView(userId);
        if (isVideoSingleChat() || isVideoGroupChat()) {
            // Each joining remote user gets a video tile that is marked unavailable.
            addUserToManager(new UserModel(userId)).setVideoAvailable(false);
        }
    }

    /**
     * Only voice group calls use this. The member list is fetched on first use, then reused, and
     * the header row is added after it arrives.
     */
    private void addVoiceCallView(String doctorId) {
        if (isVoiceGroupChat()) {
            if (groupMemberList == null) {
                JklApi.getIns().findGroupMemberList(expert.doctor_id, mUser.doctor_id)
                        .subscribe(new Action1<List<GroupInfo>>() {
                            @Override
                            public void call(List<GroupInfo> groupInfos) {
                                groupMemberList = groupInfos;
                                addVoiceCallHeadData(doctorId);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            } else {
                addVoiceCallHeadData(doctorId);
            }
        }
    }

    /**
     * A doctor id missing from the member list still gets a row with only its id; an id already in
     * the adapter is not added again.
     */
    private void addVoiceCallHeadData(String doctorId) {
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.doctorId = doctorId;
        for (GroupInfo groupInfo : groupMemberList) {
            if (doctorId.equals(groupInfo.doctor_id)) {
                memberInfo.avatar = groupInfo.doctor_head_url;
                memberInfo.name = groupInfo.name;
                memberInfo.doctorId = doctorId;
                break;
            }
        }
        boolean isExist = false;
        for (MemberInfo info : mAdapter.getData()) {
            if (info.doctorId.equals(memberInfo.doctorId)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            mAdapter.addData(memberInfo);
        }
    }

    @Override
    public void onMemberQuit(String userId) {
        if (isVoiceSingleChat() || isVideoSingleChat()) {//非群聊
            showToast(getString(R.string.live_hang_up));
            quitRoom();
        }
        if (isVoiceGroupChat()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).doctorId.equals(userId)) {
                    mAdapter.remove(i);
                    break;
                }
            }
        }
        if (isVideoSingleChat() || isVideoGroupChat()) {
            binding.videoLayoutManager.recyclerCloudViewView(userId);
        }
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> userVolumes) {
        if (isVoiceGroupChat()) {
            List<MemberInfo> memberInfos = mAdapter.getData();
            for (MemberInfo memberInfo : memberInfos) {
                Integer volume = userVolumes.get(memberInfo.doctorId);
                if (volume != null) {
                    memberInfo.voiceVolume = volume;
                } else {
                    memberInfo.voiceVolume = 0;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (menuFlag) {
            taskFlag = true;
            menuFlag = false;
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.toast_repeat_click_end, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                quitRoom();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        //先打开一个空页面
        Intent intent = new Intent(CallActivity.this, TempActivity.class);
        startActivity(intent);
        super.finish();
    }

    /**
     * Requests camera and microphone together; the room is joined and the accept row hidden only
     * when every permission is granted, and a partial grant does nothing.
     */
    public void loginILive() {
        XXPermissions.with(mContext)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor("授权通过后，支持用户进行视频通话。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            joinRoom();
                            binding.rlAccept.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        PermissionHelper.onDeny(mContext, permissions, never);
                    }
                });
    }


    /**
     * Allocates or reuses the layout manager's tile for that user id.
     */
    TRTCVideoLayout addUserToManager(UserModel user) {
        return binding.videoLayoutManager.allocCloudVideoView(user.userId);
    }

    public TRTCVideoLayoutManager getmTrtcLayoutManager() {
        return binding.videoLayoutManager;
    }

    /**
     * Tells Home presses apart from recent-apps opens by the "reason" extra of the
     * close-system-dialogs broadcast.
     */
    class InnerRecevier extends BroadcastReceiver {

        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                final String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        //按下Home键时
                        if (!menuFlag) {
                            if (FloatWindow.get() == null || !FloatWindow.get().isShowing()) {
                                MyApplication.getInstance().isToBack = true;//退到桌面
                            }
                        } else {
                            taskFlag = true;
                            menuFlag = false;
                        }
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        // Remembers that recent apps was opened, for the next Home press or
                        // resume.
                        menuFlag = true;
                    }
                }
            }
        }
    }

    /**
     * Sends the status without waiting; the result is ignored and errors are only printed.
     */
    private void updateChatStatus(String status) {
        JklApi.getIns().buildDoconnect(doctorId, targetId, status, category)
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
