/*
 * Records a short clip from the camera into a temporary .mp4 under AppConfig.DB_PATH, with a live
 * preview on a SurfaceView. Start calls recorder(), which opens the camera and sets up and starts
 * a MediaRecorder. Stop tears both down and returns the file path to the caller as the "filepath"
 * extra. The recorder and camera fields are shared by the click handlers and onPause; a null
 * recorder means nothing is recording.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.fenrivan.followup.AppConfig;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.util.DateUtil;

import java.io.File;
import java.io.IOException;

/**
 * 新增康复项录制视频
 */
public class VideoActivity extends BaseActivity {
    /**
     * Non-null only while a recording runs; recorder() sets it to null again when setup throws
     * IOException.
     */
    private MediaRecorder recorder;//媒体录制对象
    /**
     * The file that is recording; its path is what Stop hands back.
     */
    private File myRecAudioFile;//存放的录像文件
    private File dir;//存放的根目录
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private Button buttonStart , buttonStop;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video);
        mSurfaceView= findViewById(R.id.videoView);
        mSurfaceHolder=mSurfaceView.getHolder();//取得holder
        // This type matters only on older platform versions, where camera preview needed it; later
        // versions set it on their own.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        buttonStart = findViewById(R.id.start);
        buttonStop  = findViewById(R.id.stop);
        dir = new File(AppConfig.DB_PATH);
        // The result of mkdirs is ignored; if the folder is missing, createTempFile throws
        // IOException inside recorder().
        dir.mkdirs();
        // 录制视频
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recorder();
                // A null recorder here means setup failed, so the buttons stay as they were.
                if (recorder == null) {
                    return;
                }

                buttonStart.setVisibility(View.GONE);
                buttonStop.setVisibility(View.VISIBLE);
                mSurfaceView.getBackground().setAlpha(0);
            }
        });

        buttonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teardown order: detach the listener and preview, stop, reset, release, then free
                // the camera once the recorder no longer uses it.
                recorder.setOnErrorListener(null);
                recorder.setPreviewDisplay(null);
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder=null;
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                Intent intent = new Intent(VideoActivity.this, HealingModifyActivity.class);
                // Only the "filepath" extra of this intent matters to the caller that receives the
                // result.
                intent.putExtra("filepath", myRecAudioFile.getPath());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * 录制视频
     */
    public void recorder(){
        try {
            recorder = new MediaRecorder();//创建MediaRecorder
            // Creates a uniquely named file such as video<random digits>.mp4 inside dir.
            myRecAudioFile = File.createTempFile("video", ".mp4", dir);

            // The camera is turned 90 degrees for portrait preview and unlocked, which
            // MediaRecorder needs before setCamera can use it.
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (mCamera != null) {
                mCamera.setDisplayOrientation(90);
                mCamera.unlock();
                recorder.setCamera(mCamera);
            }
            // 设置视频录入源
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Marks the file to play back rotated 90 degrees, matching the preview.
            recorder.setOrientationHint(90);

            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 设置录制视频输出的格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置视频大小
            recorder.setVideoSize(800, 480);
            // 设置录制的视频帧率
            recorder.setVideoFrameRate(15);

            // 设置视频编码格式
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H263);
            // 设置音频编码格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            //限定摄像的最长时间10s
            recorder.setMaxDuration(10000);
            // MediaRecorder must be set up in this order: sources, output format, size, rate and
            // encoders, then output file, prepare and start. Calls out of order throw
            // IllegalStateException. The 10000 ms limit is 10 seconds.
            recorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // 设置输出路径
            recorder.setOutputFile(myRecAudioFile.getAbsolutePath());
            recorder.prepare();//准备开始录像
            recorder.start();//启动开始录像
        } catch (IOException e) {

            // Only IOException is caught. The recorder and camera are released and nulled so the
            // Start handler sees the failure.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }

        }
    }

    /**
     * 根据系统时间，来定义文件名称
     */
    public String getFileName() {
        // The pattern has no separator between day and hour.
        return DateUtil.getNowDateTime("yyyy-MM-ddHH:mm:ss");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while recording gets the same teardown as Stop, but no result is set
        // and the screen stays open, with Start shown again.
        if(recorder !=null){
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder=null;
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            buttonStop.setVisibility(View.GONE);
            buttonStart.setVisibility(View.VISIBLE);
        }
    }
}
