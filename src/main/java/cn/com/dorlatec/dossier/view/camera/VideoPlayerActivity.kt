/*
 * Plays the video whose path arrives in the "videoPath" intent extra, stretched to fill its
 * RelativeLayout parent, with standard playback controls. The binding is created lazily, so the
 * first access in initView is what sets the content view. initObserver and initData do nothing
 * here.
 */
package cn.com.dorlatec.dossier.view.camera

import android.widget.MediaController
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.databinding.ActivityVideoPlayerBinding
import com.fenrivan.library.base.BaseVMActivity

/**
 * 播放视频
 */
class VideoPlayerActivity : BaseVMActivity() {
    /**
     * setContentView runs only on first access of binding, so nothing is shown until initView
     * touches it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityVideoPlayerBinding>(
            this,
            R.layout.activity_video_player
        ).apply {
            setLifecycleOwner(this@VideoPlayerActivity)
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        //获取传递过来的视频路径
        val videoUrl = intent.getStringExtra("videoPath")
        //设置播放时全屏
        val re =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        // Pinning all four edges together with MATCH_PARENT makes the VideoView cover the whole
        // parent.
        re.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        re.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        re.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        re.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        binding.videoView.layoutParams = re
        val mediaController = MediaController(this)
        // The MediaController supplies the play, pause and seek bar overlay attached to this
        // VideoView.
        binding.videoView.setMediaController(mediaController)
        binding.videoView.setVideoPath(videoUrl)
        // VideoView holds the start request and begins playback once the source has been prepared.
        binding.videoView.start()//开始播放

    }
    override fun initData() {

    }
}
