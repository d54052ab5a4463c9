// Stand-in for Tencent TRTC (com.tencent.trtc). The served LiteAVSDK_TRTC is native and lacks the old-API calls
// the app makes (setListener, startRemoteView(String, View)...), and the media servers can't be had. It keeps
// the call state the app sets (room, camera, microphone, audio route, remote views) and records each call. A
// room is entered on this device only: onEnterRoom is posted to the listener, and no remote user ever joins,
// so no remote video or audio arrives.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int scene = -1;
    private boolean frontCamera = true;
    private TXCloudVideoView localView;
    private boolean localAudio;
    private boolean localAudioMuted;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int volumeInterval;
    private TRTCCloudDef.TRTCVideoEncParam encParam;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.main.removeCallbacksAndMessages(null);
        instance = null;
    }

    private void record(String call) {
        calls.add(call);
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.scene = scene;
        record("enterRoom " + params.strRoomId + " " + params.userId + " scene=" + scene);
        final long start = SystemClock.elapsedRealtime();
        // The posted callback runs only if no exitRoom or later enterRoom has replaced params in
        // the meantime, which is an identity check. It reports the elapsed milliseconds floored at
        // 1, so entry never reads as an error; unlike TRTC, this stub never fails to enter.
        main.post(() -> {
            if (listener != null && this.params == params) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    /**
     * TRTC reports leaving through the listener's onExitRoom, but this stub clears the room at
     * once and calls no listener method.
     */
    public void exitRoom() {
        record("exitRoom");
        params = null;
        scene = -1;
        remoteViews.clear();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
        if (view != null) view.setUserId("");
        record("startLocalPreview front=" + frontCamera);
    }

    public void stopLocalPreview() {
        localView = null;
        record("stopLocalPreview");
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        this.encParam = param;
        record("setVideoEncoderParam " + param.videoResolution + " " + param.videoFps + "fps " + param.videoBitrate + "kbps");
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        record("switchCamera front=" + frontCamera);
    }

    public void startLocalAudio() {
        localAudio = true;
        record("startLocalAudio");
    }

    public void stopLocalAudio() {
        localAudio = false;
        record("stopLocalAudio");
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
        record("muteLocalAudio " + mute);
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
        record("setAudioRoute " + route);
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeInterval = intervalMs;
        record("enableAudioVolumeEvaluation " + intervalMs);
    }

    public void setRemoteViewFillMode(String userId, int mode) {
        record("setRemoteViewFillMode " + userId + " " + mode);
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        if (view != null) view.setUserId(userId);
        record("startRemoteView " + userId);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
        record("stopRemoteView " + userId);
    }

    /** The room entered and not yet left, or null. */
    public String getRoomId() {
        return params == null ? null : params.strRoomId;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isLocalAudioStarted() {
        return localAudio && !localAudioMuted;
    }

    public int getAudioRoute() {
        return audioRoute;
    }

    /** Every call the app made, oldest first. */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }
}
