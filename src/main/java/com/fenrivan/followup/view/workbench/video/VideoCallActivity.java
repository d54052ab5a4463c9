/*
 * Runs the doctor's side of a video call. onCreate reads the order, user and dossier ids from the
 * intent, marks a chat as in progress and has VideoCallHelper create a room through either the
 * follow-up path (isVideoSF) or the order path. The helper reports back through ICallView.
 * onEnterRoom starts a three-minute no-answer timer and opens the local camera and mic.
 * onMemberJoin cancels the timer and records the start time, while onMemberQuit, onError, hang-up
 * or a double back press finish the screen. onDestroy clears the flags, leaves the room and sends
 * the call's time range either to an open chat screen or as an order reply. A system-dialog
 * receiver and onResume track Home and Recents presses.
 */
package com.fenrivan.followup.view.workbench.video;

import android.app.Activity;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.databinding.ActivityVideoCallBinding;
import com.fenrivan.followup.entity.OrderReply;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.util.RxBusNew;
import com.fenrivan.followup.util.TaskUtil;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.followup.view.call.ICallView;
import com.fenrivan.followup.view.call.TRTCVideoLayout;
import com.fenrivan.followup.view.call.TRTCVideoLayoutManager;
import com.fenrivan.followup.view.call.TempActivity;
import com.fenrivan.followup.view.call.UserModel;
import com.fenrivan.followup.view.office.PhotoTextActivity;
import com.fenrivan.followup.view.video_sf.VideoSFActivity;
import com.fenrivan.library.common.LocalCache;
import com.fenrivan.library.utils.SPUtils;
import com.yhao.floatwindow.FloatWindow;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class VideoCallActivity extends LoginDoctorFilterActivity implements ICallView {
    private ActivityVideoCallBinding binding;
    private boolean menuFlag = false;
    private boolean taskFlag = false;
    private VideoCallHelper mCallHelper;
    /**
     * One shared params object is applied to whichever grid tile gets enlarged.
     */
    private final RelativeLayout.LayoutParams fullScreenParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
    /**
     * There is only one saved slot, so enlarging a second tile before restoring the first
     * overwrites it.
     */
    private ViewGroup.LayoutParams oldLayoutParams;
    private final UserModel mSelfModel = new UserModel(LocalCache.getInstance().getDoctorId());
    private boolean mMicEnable;
    private InnerReceiver innerReceiver;
    private String orderNo, userId, dossierId;
    private boolean isVideoSF;
    /**
     * Evaluated when the activity object is constructed, before onCreate runs.
     */
    protected String doctorId = MyApplication.getInstance().getCurrDoctorICare().doctor_id;
    /**
     * Stays empty until the first member joins. It then holds "yyyy-MM-dd HH:mm", and onDestroy
     * appends "~HH:mm".
     */
    private String callTime;
    private final Handler mHandler = new Handler();
    /**
     * Posted by onEnterRoom and removed when a member joins or the screen is destroyed. If it
     * fires, it tells the user the call went unanswered and closes the screen.
     */
    private final Runnable mTimeoutRunnable = () -> runOnUiThread(() -> {
        ToastUtils.showToast(mContext, getString(R.string.call_not_answer), Toast.LENGTH_LONG);
        quitRoom();
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.common_black)));
        // A window feature must be requested before setContentView, which is why this comes before
        // the binding is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityVideoCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The mic starts on, which matches the icon onViewClicked shows for the enabled state.
        mMicEnable = true;
        orderNo = getIntent().getStringExtra("orderNo");
        userId = getIntent().getStringExtra("userId");
        dossierId = getIntent().getStringExtra("dossierId");
        isVideoSF = getIntent().getBooleanExtra("isVideoSF", false);

        // The helper keeps this activity as its ICallView and casts it back to reach finish and
        // the layout manager.
        mCallHelper = new VideoCallHelper(this, isVideoSF);
        // These chat flags are set here and cleared again in onDestroy.
        DataCache.getInstance().setVideoChatting(true);
        DataCache.getInstance().setChatting(true);
        MyApplication.getInstance().initFloatWindow(VideoCallActivity.class);

        initView();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().isToBack = false;
        if (innerReceiver != null) {
            try {
                unregisterReceiver(innerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DataCache.getInstance().setVideoChatting(false);
        DataCache.getInstance().setChatting(false);
        SPUtils.put(this, "isChatting", false);
        // taskFlag is only set after a Recents press is followed by Home or by a return to this
        // screen.
        if (taskFlag) {
            TaskUtil.recovery(VideoCallActivity.this);
        }
        // Leaves the SDK room first, then tells the server the room was left.
        mCallHelper.quitRoom();
        mCallHelper.apiQuitRoom();
        try {
            FloatWindow.get().hide();
            FloatWindow.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the no-answer timer from firing against a destroyed activity.
        mHandler.removeCallbacks(mTimeoutRunnable);

        if (!TextUtils.isEmpty(callTime)) {
            // Example: a start of "yyyy-MM-dd 14:05" and an end of 14:20 give "yyyy-MM-dd
            // 14:05~14:20".
            callTime = callTime + "~" + DateUtil.getDateTimeStr(new Date(), "HH:mm");

            Activity lastActivity = null;
            List<Activity> activityList = ActivityUtils.getActivityList();
            // The search stops at the first PhotoTextActivity or VideoSFActivity found in the
            // activity list.
            for (Activity activity : activityList) {
                if (activity.getClass() == PhotoTextActivity.class || activity.getClass() == VideoSFActivity.class) {
                    lastActivity = activity;
                    break;
                }
            }

            // 聊天页面已打开时，通话时长交由聊天页面处理
            if (lastActivity != null) {
                LogUtils.e("聊天页发送了消息");
                RxBusNew.getInstance().post(new CallTimeMessage(callTime));
            } else if (!isVideoSF) { // 视频随访不需要发送回复
                LogUtils.e("视频页发送了消息");
                String message = callTime + getString(R.string.made_a_video_call);
                sendReply(message);
            }
            // Cleared so the same range cannot be sent twice.
            callTime = null;
        }
        super.onDestroy();
    }

    private void initView() {
        innerReceiver = new InnerReceiver();
        // The system sends this broadcast when Home or Recents is pressed; the "reason" extra
        // tells which.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, filter);
        initListener();
        // Room creation finishes asynchronously, and the helper then calls onGetRoomId and later
        // onEnterRoom.
        createRoom();
        if (!isVideoSF) {
            mCallHelper.pollingIsRoomExists();
        }
    }

    private void initListener() {
        binding.videoLayoutManager.setOnGridItemClickListener(new TRTCVideoLayoutManager.OnGridItemClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state marks whether a tile is currently enlarged.
                if (view.isSelected()) {
                    view.setSelected(false);
                    view.setLayoutParams(oldLayoutParams);
                } else {
                    view.setSelected(true);
                    oldLayoutParams = view.getLayoutParams();
                    view.setLayoutParams(fullScreenParams);
                    // Draws the enlarged tile above the other tiles.
                    view.bringToFront();
                }
            }
        });
        binding.ivHangUp.setOnClickListener(this::onViewClicked);
        binding.tvHangUp.setOnClickListener(this::onViewClicked);
        binding.ivSwitchCamera.setOnClickListener(this::onViewClicked);
        binding.tvSwitchCamera.setOnClickListener(this::onViewClicked);
        binding.ivMute.setOnClickListener(this::onViewClicked);
        binding.tvMute.setOnClickListener(this::onViewClicked);
        binding.ivHide.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onGetRoomId(String roomId) {
    }

    @Override
    public void onEnterRoom() {
        // 180 * 1000 ms gives the other side three minutes to join.
        mHandler.postDelayed(mTimeoutRunnable, 180 * 1000);
        binding.videoLayoutManager.setMySelfUserId(LocalCache.getInstance().getDoctorId());
        // The local tile is allocated under the doctor's id and its camera feed is rendered into
        // it right away.
        TRTCVideoLayout layout = addUserToManager(mSelfModel);
        layout.setVideoAvailable(true);
        mCallHelper.openCameraWithParams(layout.getVideoView());
        mCallHelper.startLocalAudio();
    }

    private void createRoom() {
        if (isVideoSF) {
            mCallHelper.createRoomForSF(orderNo, userId, dossierId);
        } else {
            // For order calls, callFor is "U" and userId is passed on as the related id for the
            // WeChat push.
            mCallHelper.createRoom("U", orderNo, userId);
        }
    }

    /**
     * 记录通话开始时间
     */
    private void calculateTimeLength() {
        callTime = DateUtil.getDateTimeStr(new Date(), "yyyy-MM-dd HH:mm");
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        ToastUtils.showToast(this, "code: " + errCode + ",msg: " + errMsg, Toast.LENGTH_LONG);
        quitRoom();
    }

    /**
     * Only ends the screen; the room and SDK cleanup happen in onDestroy. Going through the finish
     * override also starts TempActivity.
     */
    private void quitRoom() {
        MyApplication.getInstance().isToBack = false;
        finish();
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> userVolume) {
    }

    @Override
    public void onMemberJoin(String userId) {
        mHandler.removeCallbacks(mTimeoutRunnable);
        // Only the first joiner sets the start time; later joins keep it.
        if (TextUtils.isEmpty(callTime)) {
            calculateTimeLength();
        }
        UserModel userModel = new UserModel(userId);
        TRTCVideoLayout layout = addUserToManager(userModel);
        // The remote tile starts without video until the helper's onUserVideoAvailable turns it
        // on.
        layout.setVideoAvailable(false);
    }

    @Override
    public void onMemberQuit(String userId) {
        // Any member leaving ends the call. The tile is still released afterwards because finish
        // does not destroy the activity immediately.
        showToast(getString(R.string.live_hang_up));
        quitRoom();
        binding.videoLayoutManager.recyclerCloudViewView(userId);
    }

    private void sendReply(String replyContent) {
        OrderReply orderReply = new OrderReply();
        // The reply is filed as coming from the doctor ("D") with the current doctor's name and
        // id, stamped with the current time.
        orderReply.msgType = "2";
        orderReply.name = getCurrDoctorICare().name;
        orderReply.orderNo = orderNo;
        orderReply.replyFrom = "D";
        orderReply.userId = getCurrDoctorICare().doctor_id;
        orderReply.replyDate = DateUtil.getNowDateTime("yyyy-MM-dd HH:mm:ss");
        orderReply.replyContent = replyContent;
        // Success is logged as JSON and errors are printed; there is no retry.
        Rx1Service.getInstance().sendAdvReply(orderReply).subscribe(LogUtils::json, Throwable::printStackTrace);
    }

    /**
     * Sequence: Recents sets menuFlag, and a following Home press turns that into taskFlag. A Home
     * press without Recents marks isToBack unless the float window is already showing.
     */
    class InnerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        if (!menuFlag) {
                            if (FloatWindow.get() == null || !FloatWindow.get().isShowing()) {
                                MyApplication.getInstance().isToBack = true;
                            }
                        } else {
                            taskFlag = true;
                            // Only reached when menuFlag is true, so this resets it to false.
                            menuFlag = !menuFlag;
                        }
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        menuFlag = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen after a Recents press also counts toward task recovery.
        if (menuFlag) {
            taskFlag = true;
            menuFlag = !menuFlag;
        }
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a first press at t shows a hint and stores t; a second press at t+1500
            // quits, while one at t+2500 only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.toast_repeat_click_end, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                quitRoom();
            }
            // Back presses are always consumed, so the default back action never closes the
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish, including those triggered by the helper, launches TempActivity before
        // closing.
        startActivity(new Intent(this, TempActivity.class));
        super.finish();
    }

    /**
     * -----------------------------------------点击事件回调--------------------------------------------
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_hang_up || id == R.id.iv_hang_up) {
            quitRoom();
        } else if (id == R.id.iv_hide) {
            // Minimise: the task moves to the background and any existing float window is
            // destroyed. A new one is built from the application's builder when none remains;
            // otherwise the existing one has its "once" field set by reflection before it is
            // shown.
            MyApplication.getInstance().isFloatWindowShowing = true;
            moveTaskToBack(true);
            FloatWindow.destroy();
            if (FloatWindow.get() == null) {
                MyApplication.getInstance().getFloatWindowBuilder().build();
                FloatWindow.get().show();
            } else {
                ReflectUtils.reflect(FloatWindow.get()).field("once", true);
                FloatWindow.get().show();
            }
        } else if (id == R.id.tv_switch_camera || id == R.id.iv_switch_camera) {
            mCallHelper.switchCamera();
        } else if (id == R.id.tv_mute || id == R.id.iv_mute) {
            // Flips the mic state, swaps the icon and applies the new state through the helper.
            mMicEnable = !mMicEnable;
            if (mMicEnable) {
                binding.ivMute.setImageResource(R.drawable.ic_video_mute_off);
            } else {
                binding.ivMute.setImageResource(R.drawable.ic_video_mute);
            }
            mCallHelper.enableMic(mMicEnable);
        }
    }

    /**
     * -----------------------------------------UI管理--------------------------------------------
     */
    TRTCVideoLayout addUserToManager(UserModel userModel) {
        // Tiles are keyed by user id; findCloudViewView and recyclerCloudViewView look them up by
        // the same key.
        return binding.videoLayoutManager.allocCloudVideoView(userModel.userId);
    }

    /**
     * Used by the helper to find a remote user's tile when that user's video availability changes.
     */
    public TRTCVideoLayoutManager getmTrtcLayoutManager() {
        return binding.videoLayoutManager;
    }

}
