/*
 * Extends CallHelper to run the video room for VideoCallActivity. It asks CallApi for a room
 * config through the order or follow-up endpoint, enters the TRTC room as anchor and then sends
 * side requests whose results are mostly only logged. For follow-up calls (isVideoSF), the
 * heartbeat, enter and quit API calls go to the follow-up endpoints; otherwise they use
 * CallHelper's versions. The ICallView passed in must be a VideoCallActivity, because the helper
 * casts it to finish the screen and to reach its tile manager.
 */
package com.fenrivan.followup.view.workbench.video;

import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.view.call.CallApi;
import com.fenrivan.followup.view.call.CallConfig;
import com.fenrivan.followup.view.call.CallHelper;
import com.fenrivan.followup.view.call.ICallView;
import com.fenrivan.followup.view.call.TRTCVideoLayout;
import com.fenrivan.library.common.LocalCache;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import rx.functions.Action1;

public class VideoCallHelper extends CallHelper {
    private final boolean isVideoSF;
    private final VideoCallActivity videoCallActivity;

    public VideoCallHelper(ICallView iCallView, boolean isVideoSF) {
        mCallView = iCallView;
        this.isVideoSF = isVideoSF;
        // Throws ClassCastException if any other ICallView implementation is passed.
        videoCallActivity = (VideoCallActivity) iCallView;
    }

    /**
     * On success it stores the room id, notifies the view and enters the SDK room, then calls
     * openMCU and pushToWeChat, whose failures are only logged. A failed createRoom is printed,
     * shown as a toast and closes the call screen.
     */
    public void createRoom(String callFor, String orderNo, String relateId) {
        CallApi.getIns().createRoom(LocalCache.getInstance().getDoctorId(), callFor, orderNo)
                .subscribe(new Action1<CallConfig>() {
                    @Override
                    public void call(CallConfig callConfig) {
                        // The room id is recorded and reported to the view before the SDK room is
                        // entered.
                        setRoomId(callConfig.roomID);
                        mCallView.onGetRoomId(callConfig.roomID);
                        enterRoom(callConfig.roomID, callConfig.userSig, callConfig.sdkAppID, callConfig.userID);
                        openMCU(callConfig.roomID);
                        pushToWeChat(orderNo, LocalCache.getInstance().getDoctorId(), relateId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showLong(throwable.getMessage());
                        videoCallActivity.finish();
                    }
                });
    }

    /**
     * The activity passes orderNo, userId and dossierId as videoId, memberId and doctorId. Only
     * videoId goes into the room request; the other two are forwarded to appInitiateVideo once the
     * room is entered.
     */
    public void createRoomForSF(String videoId, String memberId, String doctorId) {
        CallApi.getIns().createRoomForSF(LocalCache.getInstance().getDoctorId(), videoId)
                .subscribe(new Action1<CallConfig>() {
                    @Override
                    public void call(CallConfig callConfig) {
                        setRoomId(callConfig.roomID);
                        mCallView.onGetRoomId(callConfig.roomID);
                        enterRoom(callConfig.roomID, callConfig.userSig, callConfig.sdkAppID, callConfig.userID);
                        // The team id from LocalCache fills the hospCode parameter.
                        appInitiateVideo(memberId, LocalCache.getInstance().getDoctorId(), LocalCache.getInstance().getTeamId(), doctorId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showLong(throwable.getMessage());
                        videoCallActivity.finish();
                    }
                });
    }

    @Override
    public void apiHeartBeat() {
        // The follow-up endpoints only log success or failure; neither outcome affects the call.
        if (isVideoSF) {
            CallApi.getIns().heartBeatForSF(LocalCache.getInstance().getDoctorId(), mRoomId)
                    .subscribe(o -> LogUtils.i("接口心跳检测成功"), throwable -> LogUtils.i("接口心跳检测失败"));
        } else {
            super.apiHeartBeat();
        }
    }

    @Override
    public void apiEnterRoom() {
        if (isVideoSF) {
            CallApi.getIns().enterRoomForSF(LocalCache.getInstance().getDoctorId(), mRoomId)
                    .subscribe(o -> LogUtils.i("接口加入房间成功"), throwable -> LogUtils.i("接口加入房间失败"));
        } else {
            super.apiEnterRoom();
        }
    }

    @Override
    public void apiQuitRoom() {
        if (isVideoSF) {
            CallApi.getIns().quitRoomForSF(LocalCache.getInstance().getDoctorId(), mRoomId)
                    .subscribe(o -> LogUtils.i("接口退出房间成功"), throwable -> LogUtils.i("接口退出房间失败"));
        } else {
            super.apiQuitRoom();
        }
    }

    public void enterRoom(String strRoomId, String userSig, int sdkAppId, String userId) {
        // Uses the SDK's shared instance and registers this helper as its listener, so SDK
        // callbacks such as onUserVideoAvailable arrive here.
        mTRTCCloud = TRTCCloud.sharedInstance(MyApplication.getInstance());
        mTRTCCloud.setListener(this);

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = sdkAppId;
        trtcParams.userId = userId;
        trtcParams.strRoomId = strRoomId;
        trtcParams.userSig = userSig;
        // The anchor role in the video-call scene lets the doctor publish audio and video.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;

        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * Success is ignored and failure is only logged, so a failed push never ends the call.
     */
    private void pushToWeChat(String orderNo, String doctorId, String relatedId) {
        CallApi.getIns().pushToWeChat(orderNo, doctorId, relatedId)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.i("推送至微信失败");
                    }
                });
    }

    /**
     * As with pushToWeChat, a failure is only logged.
     */
    private void openMCU(String roomId) {
        CallApi.getIns().openMCU(roomId).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.i("开启视频录制失败");
            }
        });
    }

    /**
     * Unlike the other side requests, a failure here is also shown to the user as a toast.
     */
    private void appInitiateVideo(String userId, String docId, String hospCode, String doctorId) {
        CallApi.getIns().appInitiateVideo(userId, docId, hospCode, doctorId).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.i("推送至微信成功");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtils.showLong(throwable.getMessage());
                LogUtils.i("推送至微信失败");
            }
        });
    }

    @Override
    public void startLocalAudio() {
        // Depends on mTRTCCloud, which enterRoom assigns; the activity calls this from
        // onEnterRoom.
        mTRTCCloud.startLocalAudio();
    }

    @Override
    public void otherSideHangup() {
        // Shows the hang-up notice, then finishes the screen through VideoCallActivity's finish
        // override.
        VideoCallActivity activity = (VideoCallActivity) mCallView;
        com.fenrivan.followup.util.ToastUtils.showToast(activity, activity.getString(R.string.live_hang_up), Toast.LENGTH_LONG);
        activity.finish();
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        LogUtils.d("onUserVideoAvailable: " + userId + " " + isVideoAvailable);
        // Returns null for a user with no allocated tile, and then the update is skipped.
        TRTCVideoLayout layout = videoCallActivity.getmTrtcLayoutManager().findCloudViewView(userId);
        if (layout != null) {
            layout.setVideoAvailable(isVideoAvailable);
            if (isVideoAvailable) {
                // FIT mode keeps the whole remote frame visible at its own aspect ratio.
                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                mTRTCCloud.startRemoteView(userId, layout.getVideoView());
            } else {
                mTRTCCloud.stopRemoteView(userId);
            }
        }
    }
}
