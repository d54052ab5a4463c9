/*
 * Runs one call session over the TRTC SDK for a call screen. There are two ways in. createRoom
 * asks CallApi for a new room id, user signature and app id. joinRoom uses a room id set earlier,
 * checks that the room exists and fetches a signature. Both paths end in enterRoom, which
 * registers this helper as the SDK listener so that SDK callbacks reach the ICallView. A
 * successful entry starts a 60-second heartbeat, pollingIsRoomExists can poll every 5 seconds, and
 * quitRoom stops both polls and releases the shared SDK instance.
 */
package com.fenrivan.followup.view.call;

import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.util.ToastUtils;
import com.fenrivan.library.common.LocalCache;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CallHelper extends TRTCCloudListener {
  
  /**
   * Same object as mCallView, cast so that isVideo, isVoiceGroupChat and the layout manager can be
   * read.
   */
  private CallActivity callActivity;
  /**
   * Read by joinRoom, the heartbeat, the existence checks and the server enter and quit calls. It
   * is set by setRoomId directly or by createRoom's response.
   */
  public String mRoomId;
  /**
   * Filled and emptied only by the SDK enter and leave callbacks. Duplicates are not filtered, and
   * remove drops one occurrence.
   */
  private List<String> mRoomMemberList = new ArrayList<String>();
  /**
   * Only tracks the camera side. startLocalPreview reads it and switchCamera flips it.
   */
  private boolean mIsFrontCamera = true;
  /**
   * Null until enterRoom and again after quitRoom. The camera, audio and remote-view methods
   * dereference it, so they must run between those two calls.
   */
  protected TRTCCloud mTRTCCloud;
  /**
   * Assigned only after a successful onEnterRoom, so it stays null if entry never succeeds.
   */
  private Subscription heartBeatSubscription;
  private Subscription roomExistsSubscription;
  protected ICallView mCallView;
  
  /**
   * Leaves mCallView and callActivity null, so any path that reports to the view or calls
   * enterRoom needs the other constructor.
   */
  public CallHelper() {
  }
  
  public CallHelper(ICallView iCallView) {
    this.mCallView = iCallView;
    // Throws ClassCastException unless the view is a CallActivity.
    callActivity = (CallActivity) iCallView;
  }
  
  public void setRoomId(String roomId) {
    this.mRoomId = roomId;
  }
  
  public void createRoom(String patientId) {
    // The doctor id from LocalCache is also used as the SDK user id in enterRoom.
    CallApi.getIns().createRoom(LocalCache.getInstance().getDoctorId(), patientId).subscribe(new Action1<CallConfig>() {
      @Override
      public void call(CallConfig callConfig) {
        // Stored before entry so that apiEnterRoom, run from onEnterRoom, and the later polls use
        // this room.
        setRoomId(callConfig.roomID);
        mCallView.onGetRoomId(callConfig.roomID);
        
        enterRoom(callConfig.roomID, callConfig.userSig, callConfig.sdkAppID);
        
        
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        throwable.printStackTrace();
        // Request failures are reported with the SDK's room-enter-fail code, so the view handles
        // them like an SDK entry failure.
        mCallView.onError(TXLiteAVCode.ERR_ROOM_ENTER_FAIL, throwable.getMessage(), new Bundle());
      }
    });
  }
  
  /**
   * 加入房间 先校验房间是否存在
   */
  public void joinRoom() {
    // mRoomId must already be set through setRoomId. When the check request fails, the error is
    // reported to the view.
    CallApi.getIns().isRoomExist(mRoomId).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean exists) {
        // Only an existing room leads on to fetching a signature and entering. A missing room is
        // handled as the other side hanging up, which closes the screen.
        if (exists) {
          getUserSig();
        } else {
          LogUtils.i("房间不存在");
          otherSideHangup();
        }
        
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtils.i("检测房间是否存在失败");
        mCallView.onError(TXLiteAVCode.ERR_ROOM_ENTER_FAIL, throwable.getMessage(), new Bundle());
      }
    });
  }
  
  /**
   * 对方挂断电话
   */
  protected void otherSideHangup() {
    // The toast uses the activity as its context, and finishing the activity ends the call screen.
    CallActivity activity = (CallActivity) mCallView;
    ToastUtils.showToast(activity, activity.getString(R.string.live_hang_up), Toast.LENGTH_LONG);
    activity.finish();
  }
  
  private void getUserSig() {
    CallApi.getIns().getUserSig(LocalCache.getInstance().getDoctorId()).subscribe(new Action1<CallConfig>() {
      @Override
      public void call(CallConfig callConfig) {
        // The stored mRoomId is used here; only the signature and app id are taken from this
        // response.
        enterRoom(mRoomId, callConfig.userSig, callConfig.sdkAppID);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        mCallView.onError(TXLiteAVCode.ERR_ROOM_ENTER_FAIL, throwable.getMessage(), new Bundle());
      }
    });
  }
  
  public void enterRoom(String roomId, String userSig, int sdkAppID) {
    // The shared instance is created with the application context. The listener is set before
    // entry so that onEnterRoom and onError reach this helper.
    mTRTCCloud = TRTCCloud.sharedInstance(MyApplication.getInstance());
    mTRTCCloud.setListener(this);
    TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
    trtcParams.sdkAppId = sdkAppID;
    trtcParams.userId = LocalCache.getInstance().getDoctorId();
    trtcParams.strRoomId = roomId;
    trtcParams.userSig = userSig;
    // The anchor role lets this user publish audio and video, which a two-way call needs.
    trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
    // isVideo chooses between the video-call and audio-call scenes.
    if (callActivity.isVideo) {
      mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    } else {
      mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
    }
  }
  
  /**
   * 打开摄像头，开始进行视频通话
   */
  public void openCameraWithParams(TXCloudVideoView videoView) {
    // 启动摄像头预览
    mTRTCCloud.startLocalPreview(mIsFrontCamera, videoView);
    // 设置视频参数
    TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    
    // Encoder settings are applied after the preview starts: 15 fps, a bitrate of 550 and portrait
    // orientation.
    encParam.videoResolution = 108;
    encParam.videoFps = 15;
    encParam.videoBitrate = 550;
    encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
    mTRTCCloud.setVideoEncoderParam(encParam);
  }
  
  /**
   * 摄像头切换（前置/后置）
   */
  public void switchCamera() {
    // Flipped together with the SDK switch so that a later startLocalPreview opens the same side
    // that is active.
    mIsFrontCamera = !mIsFrontCamera;
    mTRTCCloud.switchCamera();
  }
  
  /**
   * 启动麦克风采集
   */
  public void startLocalAudio() {
    mTRTCCloud.startLocalAudio();

    // Volume callbacks start with the microphone, but enableAudioVolumeCallback only acts in voice
    // group chat.
    enableAudioVolumeCallback(true);
  }
  
  /**
   * 语音群聊时开启音量回调，间隔300ms，0代表关闭
   */
  private void enableAudioVolumeCallback(boolean enable) {
    if (callActivity.isVoiceGroupChat()){
      if (enable) {
        // With this set, onUserVoiceVolume fires every 300 ms.
        mTRTCCloud.enableAudioVolumeEvaluation(300);
      } else {
        mTRTCCloud.enableAudioVolumeEvaluation(0);
      }
    }
  }
  
  /**
   * 开麦/禁麦
   */
  public void enableMic(boolean isChecked) {
    // isChecked true means the microphone is on, so it is inverted for mute.
    mTRTCCloud.muteLocalAudio(!isChecked);
  }
  
  /**
   * 外放/听筒
   */
  public void enableSpeaker(boolean isChecked) {
    if (isChecked) {
      mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
    } else {
      mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }
  }
  
  public void quitRoom() {
    // The polls stop first, even when the SDK was never created, so no heartbeat or existence
    // check fires after leaving.
    if (heartBeatSubscription != null && !heartBeatSubscription.isUnsubscribed()) {
      heartBeatSubscription.unsubscribe();
    }
    releaseRoomExistsSubscription();
    
    // Covers quitting before entry and a second call to quitRoom.
    if (mTRTCCloud == null) {
      return;
    }
    // Capture stops before exitRoom. The listener is cleared before destroySharedInstance so that
    // no further callbacks reach this helper.
    mTRTCCloud.stopLocalAudio();
    mTRTCCloud.stopLocalPreview();
    mTRTCCloud.exitRoom();
    
    if (mTRTCCloud != null) {
      mTRTCCloud.setListener(null);
    }
    // A later enterRoom gets a fresh instance from sharedInstance.
    mTRTCCloud = null;
    TRTCCloud.destroySharedInstance();
  }
  
  private void releaseRoomExistsSubscription() {
    if (roomExistsSubscription != null && !roomExistsSubscription.isUnsubscribed()) {
      roomExistsSubscription.unsubscribe();
    }
  }
  
  public void apiQuitRoom() {
    // A server-side leave notice, separate from quitRoom; its result is only logged.
    CallApi.getIns().quitRoom(LocalCache.getInstance().getDoctorId(), mRoomId).subscribe(new Action1<Object>() {
      @Override
      public void call(Object aVoid) {
        LogUtils.i("接口退出房间成功");
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtils.i("接口退出房间失败");
      }
    });
  }
  
  // trtc回调
  @Override
  public void onError(int errCode, String errMsg, Bundle extraInfo) {
    LogUtils.e("onError: " + errMsg + " " + errCode);
    // SDK errors pass to the view with the SDK's own code, message and extras.
    mCallView.onError(errCode, errMsg, extraInfo);
  }
  
  @Override
  public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    LogUtils.d("onWarning: " + warningMsg + " " + warningCode);
  }
  
  @Override
  public void onEnterRoom(long result) {
    LogUtils.d("onEnterRoom: " + result);
    // A negative result is a failed entry; the SDK reports the error through onError.
    if (result < 0) {
      return;
    }
    
    // 通知界面已进入房间
    mCallView.onEnterRoom();
    // 通知服务端已进入房间
    apiEnterRoom();
    
    // 每隔1分钟，进行一次心跳请求
    pollingHeartBeat();
  }
  
  /**
   * 定时请求心跳接口
   */
  private void pollingHeartBeat() {
    // The first tick comes after 60 seconds, not at once. Ticks are moved to the main thread, and
    // errors are ignored. The subscription is stored so that quitRoom can stop it.
    heartBeatSubscription = Observable.interval(60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
      @Override
      public void call(Long aLong) {
        apiHeartBeat();
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
      
      }
    });
  }
  
  public void apiHeartBeat() {
    CallApi.getIns().heartBeat(LocalCache.getInstance().getDoctorId(), mRoomId).subscribe(new Action1<Object>() {
      @Override
      public void call(Object o) {
        LogUtils.i("接口心跳检测成功");
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtils.i("接口心跳检测失败");
      }
    });
  }
  
  /**
   * 每5秒校验房间是否存在，若不存在，则挂断
   */
  public void pollingIsRoomExists() {
    // The first check runs 5 seconds after the call. The poll stops when a remote user enters or
    // in quitRoom, so it watches the room only while waiting for the other party.
    roomExistsSubscription = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
      @Override
      public void call(Long aLong) {
        apiIsRoomExists();
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
      
      }
    });
  }
  
  public void apiIsRoomExists() {
    CallApi.getIns().isRoomExist(mRoomId).subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean exists) {
        // Only a missing room ends the call. A failed request is just logged and the polling goes
        // on.
        if (!exists) {
          LogUtils.i("房间不存在");
          otherSideHangup();
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtils.i("检测房间是否存在失败");
      }
    });
  }
  
  public void apiEnterRoom() {
    CallApi.getIns().enterRoom(LocalCache.getInstance().getDoctorId(), mRoomId).subscribe(new Action1<Object>() {
      @Override
      public void call(Object o) {
        LogUtils.i("接口加入房间成功");
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtils.i("接口加入房间失败");
      }
    });
  }
  
  /**
   * 当前用户进入房间后，其他人进入房间
   */
  @Override
  public void onRemoteUserEnterRoom(String userId) {
    LogUtils.d("onRemoteUserEnterRoom: " + userId);
    // The first remote arrival also stops the room-existence poll, because the other party has
    // arrived.
    mRoomMemberList.add(userId);
    mCallView.onMemberJoin(userId);
    releaseRoomExistsSubscription();
  }
  
  @Override
  public void onRemoteUserLeaveRoom(String userId, int reason) {
    LogUtils.d("onRemoteUserLeaveRoom: " + userId + " " + reason);
    mRoomMemberList.remove(userId);
    mCallView.onMemberQuit(userId);
  }
  
  @Override
  public void onUserVideoAvailable(String userId, boolean available) {
    LogUtils.d("onUserVideoAvailable: " + userId + " " + available);
    // The tile is looked up by user id. If no tile exists yet the event is dropped, and remote
    // video for that user is not started.
    TRTCVideoLayout trtcVideoLayout = callActivity.getmTrtcLayoutManager().findCloudViewView(userId);
    if (trtcVideoLayout != null) {
      trtcVideoLayout.setVideoAvailable(available);
      
      if (available) {
        // FIT mode shows the whole remote frame inside the view instead of cropping it.
        mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        mTRTCCloud.startRemoteView(userId, trtcVideoLayout.getVideoView());
        
      } else {
        mTRTCCloud.stopRemoteView(userId);
      }
    }
  }
  
  @Override
  public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    Map<String, Integer> volumeMap = new HashMap<>();
    
    for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
      // A null userId is treated as the local user. For example, entries (null, 40) and ("p1", 12)
      // become {doctorId: 40, p1: 12}.
      volumeMap.put(volumeInfo.userId == null ? LocalCache.getInstance().getDoctorId() : volumeInfo.userId, volumeInfo.volume);
    }
    
    mCallView.onUserVoiceVolume(volumeMap);
  }
  
  @Override
  public void onUserAudioAvailable(String userId, boolean available) {
    LogUtils.d("onUserAudioAvailable: ");
  }
  
  @Override
  public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    LogUtils.d("onFirstVideoFrame: " + userId + " " + streamType + " " + width + " " + height);
  }
  
  @Override
  public void onFirstAudioFrame(String userId) {
    LogUtils.d("onFirstAudioFrame: " + userId);
  }
  
  @Override
  public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    // The message bytes are decoded with the platform default charset for logging only.
    LogUtils.d("onRecvCustomCmdMsg: " + userId + " " + cmdID + " " + seq + " " + new String(message));
  }
  
  @Override
  public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
    LogUtils.d("onMissCustomCmdMsg: " + userId + " " + cmdID + " " + errCode + " " + missed);
  }
  
  @Override
  public void onConnectionLost() {
    LogUtils.d("onConnectionLost");
  }
  
  @Override
  public void onStopPublishing(int errCode, String errMsg) {
    LogUtils.d("onStopPublishing");
  }
}
