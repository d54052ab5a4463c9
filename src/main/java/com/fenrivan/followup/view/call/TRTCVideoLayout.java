/*
 * A call participant's tile: a frame with a video surface and, stacked over it, a dark text panel
 * showing the user id. setVideoAvailable shows exactly one of the two, and a new tile starts with
 * the video hidden.
 */
package com.fenrivan.followup.view.call;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One participant's tile in a call: the video view, or the participant's id on a dark tile while
 * their camera is off.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final TextView noVideoView;
    /**
     * Fixed when the tile is made; the layout manager finds tiles by comparing this id.
     */
    private final String userId;

    public TRTCVideoLayout(Context context, String userId) {
        super(context);
        this.userId = userId;
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        noVideoView = new TextView(context);
        noVideoView.setGravity(Gravity.CENTER);
        noVideoView.setTextColor(Color.WHITE);
        noVideoView.setBackgroundColor(Color.DKGRAY);
        noVideoView.setText(userId);
        // Added second, so it draws above the video view in the frame. After the call below, only
        // one of the two is visible at a time.
        addView(noVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVideoAvailable(false);
    }

    public String getUserId() {
        return userId;
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public void setVideoAvailable(boolean available) {
        videoView.setVisibility(available ? View.VISIBLE : View.GONE);
        noVideoView.setVisibility(available ? View.GONE : View.VISIBLE);
    }
}
