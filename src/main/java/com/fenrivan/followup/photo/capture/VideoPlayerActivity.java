/*
 * Plays a video full screen: the path comes from the intent's "videoPath" extra, and the VideoView
 * is stretched to its parent, given the system media controls, and started at once.
 */
package com.fenrivan.followup.photo.capture;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;

public class VideoPlayerActivity extends LoginDoctorFilterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_legacy);
        VideoView mVideoView;          // 视频视图

        String mPath = getIntent().getStringExtra("videoPath");

        mVideoView = findViewById(R.id.videoView);
        // MATCH_PARENT in both directions plus the four parent-alignment rules below pin the view
        // to every edge of the RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 父容器底部
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 父容器顶部
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // 父容器左侧
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // 父容器右侧
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mVideoView.setLayoutParams(params);
        mVideoView.setMediaController(new MediaController(this)); // 加载系统的控制器
        mVideoView.setVideoPath(mPath);
        // Playback starts straight away, and the attached MediaController lets the user pause and
        // seek.
        mVideoView.start();
    }

}
