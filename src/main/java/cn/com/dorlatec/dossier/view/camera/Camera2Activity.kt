/*
 * Runs a full-screen Camera2 screen where a quick tap on the record button takes a JPEG photo and
 * a press held past 500 ms records an MP4 clip of up to ten seconds. Setup goes from
 * onSurfaceTextureAvailable or onResume through setupCamera to openCamera, whose mStateCallback
 * starts the preview session once the device opens. Photos and clips both end in onFinishRecord,
 * which feeds the shared fileList, total and thumbnail strip. Recording swaps in a session that
 * targets the MediaRecorder, so each stop reopens the camera. OK returns the paths under "files"
 * and scans them; onPause releases everything.
 */
package cn.com.dorlatec.dossier.view.camera

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.CamcorderProfile
import android.media.ImageReader
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import cn.com.dorlatec.base.ext.dp
import cn.com.dorlatec.dossier.R
import cn.com.dorlatec.dossier.databinding.ActivityCamera2Binding
import cn.com.dorlatec.dossier.widget.CaptureButton

import com.blankj.utilcode.util.LogUtils
import com.fenrivan.library.base.BaseVMActivity
import com.fenrivan.library.binding.onDebouncedClick
import com.fenrivan.library.common.onClick

import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as its own TextureView listener, so camera setup waits until the texture surface exists and
 * the preview transform follows size changes.
 */
class Camera2Activity : BaseVMActivity(), TextureView.SurfaceTextureListener {

    /**
     * Both IDs are set by setupCamera from the first and second entries of cameraIdList.
     */
    private var mCameraId: String? = null //后置摄像头ID
    private var mCameraIdFront: String? = null//前置摄像头ID
    /**
     * switchCamera flips this before setupCamera runs, because setupCamera reads it to choose
     * which characteristics to load; capture and setUpMediaRecorder read it to choose orientation.
     */
    private var isCameraFront: Boolean = false//是否正在使用前置摄像头
    /**
     * TextureView size saved in onSurfaceTextureAvailable and reused by switchCamera, resetCamera
     * and onResume, which have no size of their own; both stay 0 until the texture first becomes
     * available.
     */
    private var width: Int = 0
    private var height: Int = 0

    private var mCameraThread: HandlerThread? = null //子线程
    /**
     * Starts on the CameraThread looper, but setupImageReader replaces it with a handler on the
     * thread that runs it, so every later post goes to that new handler.
     */
    private var mCameraHandler: Handler? = null //子线程Handler
    private var mCameraDevice: CameraDevice? = null //CameraDevice
    private var mImageReader: ImageReader? = null //使用ImageReader进行拍照
    private var mPreviewSession: CameraCaptureSession? = null  //预览界面的界面显示会话
    private var mPreviewSize: Size? = null  //预览界面的大小
    private var mCaptureSize: Size? = null  //保存照片的大小
    private var mPreviewBuilder: CaptureRequest.Builder? = null  //预览界面相机拍摄信息
    /**
     * Last request built from mPreviewBuilder; unLockFocus restarts the repeating preview with
     * this stored request.
     */
    private var mCaptureRequest: CaptureRequest? = null

    private var characteristics: CameraCharacteristics? = null
    private var mMediaRecorder: MediaRecorder? = null
    private var picSavePath: String? = null
    private var isRecording: Boolean = false
    /**
     * Seconds counter advanced by recordRunnable; stopMediaRecorder reads it to reject very short
     * clips and then resets it to 0.
     */
    private var currentTime: Int = 0
    /**
     * Set true once stopMediaRecorder has stopped the recorder, so the delayed stop posted by
     * handlerUnPressByState is skipped when the countdown already ended the clip.
     */
    private var isStop: Boolean = false
    /**
     * Null after a failed setUpMediaRecorder; stopMediaRecorder treats an empty path as nothing to
     * stop.
     */
    private var videoSavePath: String? = null

    /**
     * mSensorOrientation:传感器方向
     */
    private var mSensorOrientation = 0

    companion object {
        /**
         * Message.what sent once a photo file has been written.
         */
        private const val CAPTURE_OK = 0
        /**
         * Maps display rotation to JPEG orientation in degrees, e.g. ROTATION_0 gives 90 and
         * ROTATION_90 gives 0.
         */
        private val ORIENTATION = SparseIntArray()

        //static静态初始化
        init {
            ORIENTATION.append(Surface.ROTATION_0, 90)//0
            ORIENTATION.append(Surface.ROTATION_90, 0)//90
            ORIENTATION.append(Surface.ROTATION_180, 270)//180
            ORIENTATION.append(Surface.ROTATION_270, 180)//270
        }
    }

    override fun initView() {
        // Must run before setContentView; because binding is lazy, the content view is only set at
        // the first binding access below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.btnSwitchCamera.onClick {
            switchCamera()
        }
        binding.btnOk.onDebouncedClick {
            val it = Intent()
            val bundle = Bundle()
            // The caller receives every kept path under the key "files".
            bundle.putStringArrayList("files", fileList)
            it.putExtras(bundle)
            setResult(RESULT_OK, it)
            scanMedia()
            finish()
        }
        binding.btnCancel.onClick {
            finish()
        }
        // Ten seconds in milliseconds; when the button's countdown runs out it calls onFinished,
        // which stops the clip.
        binding.btnRecord.countdownTime = 1000L * 10

        binding.btnRecord.setOnProgressChangedListener(object : CaptureButton.OnProgressChangedListener {
            override fun onStart() {
            }

            // Stops a clip that reached the countdown limit; stopMediaRecorder sets isStop so the
            // later touch-up path does not stop it again.
            override fun onFinished() {
                try {
                    stopButtonAnima()
                    stopMediaRecorder()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Tells a tap from a hold: down schedules longPressRunnable after 500 ms, and up either
        // cancels it and takes a photo or, if it already ran, stops the clip. Returning true
        // consumes every event.
        binding.btnRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isRecording = false
                    //在这里先缓冲一下，防止闪速点击
                    mCameraHandler!!.postDelayed(longPressRunnable, 500)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handlerUnPressByState()
                }
            }
            true
        }
        val toast = Toast.makeText(
            this,
            R.string.toast_click_or_lang_click_action,
            Toast.LENGTH_LONG
        )
        toast.setGravity(Gravity.BOTTOM, 0, dp(100))
        toast.show()
        // Starts the camera thread and registers the surface listener; the camera itself opens
        // only in onSurfaceTextureAvailable.
        initTextureView()
    }

    override fun initData() {
    }

    private fun initTextureView() {
        mCameraThread = HandlerThread("CameraThread")
        mCameraThread!!.start()
        // Posts through this handler run on CameraThread until setupImageReader replaces
        // mCameraHandler.
        mCameraHandler = Handler(mCameraThread!!.looper)

        binding.textureView.surfaceTextureListener = this
    }

    /**
     * Paths of kept photos and clips in capture order, passed to the media scanner and returned to
     * the caller.
     */
    var fileList: ArrayList<String> = ArrayList()
    /**
     * Kept in step with fileList: onFinishRecord adds one and the delete button removes one.
     */
    var total = 0

    private fun scanMedia() {
        // With nothing captured there is nothing to scan.
        if (total == 0) return
        val array = fileList.toTypedArray()
        // MIME type is chosen per path by suffix: a name ending in jpg is image/jpeg, anything
        // else, such as a VIDEO_ .mp4 path, is video/mp4.
        val applyArray = Array(fileList.size, init = {
            val fileName = fileList[it]
            if (fileName.endsWith("jpg")) "image/jpeg" else "video/mp4"
        })
        MediaScannerConnection.scanFile(this, array, applyArray, null)
    }

    private fun handlerUnPressByState() {
        // Cancels the pending long press first; if the finger lifts within 500 ms the runnable
        // never runs and isRecording stays false.
        mCameraHandler!!.removeCallbacks(longPressRunnable)
        if (isRecording) {
            stopButtonAnima()
            binding.btnRecord.stop()
            isRecording = false
            // The stop waits 200 ms and is skipped when isStop shows the countdown already stopped
            // the recorder.
            mCameraHandler!!.postDelayed({ if (!isStop) stopMediaRecorder() }, 200)
        } else {
            isRecording = false
            // A tap, so one still picture is taken.
            capture()
        }
    }

    private fun switchCamera() {
        // The current device must close before the other camera is opened.
        mCameraDevice?.let {
            it.close()
            mCameraDevice = null
        }
        if (isCameraFront) {
            // isCameraFront changes before setupCamera because setupCamera reads it to load the
            // chosen camera's characteristics.
            isCameraFront = false
            setupCamera(width, height)
            openCamera(mCameraId)
        } else {
            isCameraFront = true
            setupCamera(width, height)
            openCamera(mCameraIdFront)
        }
    }

    /**
     * 准备MediaRecorder
     */
    private fun prepareMediaRecorder() {
        // Same precondition as capture and startPreview: an open device, an available texture and
        // a chosen preview size.
        if (mCameraDevice == null || !binding.textureView.isAvailable || mPreviewSize == null) {
            return
        }
        try {
            // A device runs one session at a time, so the preview session is closed before a
            // session with the recorder surface is built.
            closePreviewSession()
            Log.e("aasdasdasd", "prepareMediaRecorder")
            // Throws on failure, which reaches the outer catch and reopens the camera.
            setUpMediaRecorder()
            val texture = binding.textureView.surfaceTexture!!
            texture.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)
            // This session targets the on-screen preview and the recorder input but not the
            // ImageReader, so stills need startPreview to build a new session.
            mPreviewBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            val surfaces = ArrayList<Surface>()
            val previewSurface = Surface(texture)
            surfaces.add(previewSurface)
            mPreviewBuilder!!.addTarget(previewSurface)
            // The recorder surface exists only after prepare() in setUpMediaRecorder, with the
            // video source set to SURFACE.
            val mRecorderSurface = mMediaRecorder!!.surface
            surfaces.add(mRecorderSurface)
            mPreviewBuilder!!.addTarget(mRecorderSurface)
            mCameraDevice!!.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        mCaptureRequest = mPreviewBuilder!!.build()
                        mPreviewSession = session
                        mPreviewSession!!.setRepeatingRequest(mCaptureRequest!!, null, mCameraHandler)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e("dasdasdasdas", "捕获的异常2" + e)
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Toast.makeText(this@Camera2Activity, "onConfigureFailed", Toast.LENGTH_SHORT).show()
                }
            }, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reopening the camera brings back the normal preview session.
            showResetCameraLayout()
        }
    }

    private fun capture() {
        if (mCameraDevice == null || !binding.textureView.isAvailable || mPreviewSize == null) {
            return
        }
        try {
            val captureRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            val rotation = windowManager.defaultDisplay.rotation
            captureRequestBuilder.addTarget(mImageReader!!.surface)
            // The front camera uses the ROTATION_180 entry, 270 degrees; the back camera looks up
            // the current display rotation, e.g. ROTATION_0 gives 90.
            if (isCameraFront) {
                captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATION[Surface.ROTATION_180])
            } else {
                captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATION[rotation]) //手机方向
            }
            // 自动对焦
            captureRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                //启动自动对焦
                CameraMetadata.CONTROL_AF_TRIGGER_START
            )
            val captureCallBack = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    unLockFocus()
                }
            }
            // The repeating preview is paused so the single still request runs alone; unLockFocus
            // resumes it once the capture completes.
            mPreviewSession!!.stopRepeating()
            // The JPEG goes to mImageReader, whose listener writes the file.
            mPreviewSession!!.capture(captureRequestBuilder.build(), captureCallBack, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 解锁镜头
     */
    private fun unLockFocus() {
        // Resumes the repeating preview that capture stopped.
        try {
            mPreviewBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            mPreviewBuilder!!.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            mPreviewSession!!.setRepeatingRequest(mCaptureRequest!!, null, mCameraHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpMediaRecorder() {
        try {
            // reset() returns a reused recorder to its initial state so the setters below can run
            // again for each clip.
            mMediaRecorder!!.reset()
            // Sources must be set before setProfile or setOutputFormat.
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mMediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            // With a 720p camcorder profile the profile supplies format, encoders, size and rates;
            // without one each value is set by hand, with the size taken from the preview.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                //720p输出
                val profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
                mMediaRecorder!!.setProfile(profile)
                mMediaRecorder!!.setPreviewDisplay(Surface(binding.textureView.surfaceTexture))
                LogUtils.d("720p")
            } else {
                mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mMediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                mMediaRecorder!!.setVideoEncodingBitRate(10000000)
                mMediaRecorder!!.setVideoFrameRate(30)
                mMediaRecorder!!.setVideoEncodingBitRate(2500000)
                mMediaRecorder!!.setVideoFrameRate(20)
                mMediaRecorder!!.setVideoSize(mPreviewSize!!.width, mPreviewSize!!.height)
                LogUtils.d("720p else")
            }
            Camera2Util.createSavePath(Camera2Util.getCameraPath())
            videoSavePath = Camera2Util.getCameraPath() + "/VIDEO_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4"
            // The path stays in videoSavePath so stopMediaRecorder can hand it to onFinishRecord.
            mMediaRecorder!!.setOutputFile(videoSavePath)
            // Orientation hint written into the MP4: 270 for the front camera and 90 for the back,
            // the same values capture uses for JPEGs.
            if (isCameraFront) {
                mMediaRecorder!!.setOrientationHint(270)
            } else {
                mMediaRecorder!!.setOrientationHint(90) //修改录制角度
            }
            mMediaRecorder!!.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            // Cleared so stopMediaRecorder sees no clip; the exception is rethrown to
            // prepareMediaRecorder.
            videoSavePath = null
            throw e
        }
    }

    /**
     * Grows the record button to 1.2 times in 100 ms as a sign that recording began;
     * stopButtonAnima reverses it.
     */
    fun startButtonAnima() {
        val scaleAnimaX = ObjectAnimator.ofFloat(binding.btnRecord, "scaleX", 1f, 1.2f)
        val scaleAnimaY = ObjectAnimator.ofFloat(binding.btnRecord, "scaleY", 1f, 1.2f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 100
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(scaleAnimaX).with(scaleAnimaY)
        animatorSet.start()
    }

    private fun stopButtonAnima() {
        // Runs only when the button is scaled up, so a tap that never started recording does not
        // animate.
        if (binding.btnRecord.scaleX > 1f) {
            val scaleAnimaX = ObjectAnimator.ofFloat(binding.btnRecord, "scaleX", 1.2f, 1f)
            val scaleAnimaY = ObjectAnimator.ofFloat(binding.btnRecord, "scaleY", 1.2f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 100
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.play(scaleAnimaX).with(scaleAnimaY)
            animatorSet.start()
        }
    }

    private fun startMediaRecorder() {
        LogUtils.e("startMediaRecorder")
        try {
            mMediaRecorder!!.start()
            // Delay 0 makes the first tick immediate, so currentTime is 1 at start and gains 1
            // each second after.
            mCameraHandler!!.postDelayed(recordRunnable, 0)
            isStop = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopMediaRecorder() {
        // An empty path means setUpMediaRecorder failed or never ran, so there is no recorder to
        // stop.
        if (TextUtils.isEmpty(videoSavePath)) {
            return
        }
        try {
            // Stops the seconds counter before it is read below.
            mCameraHandler!!.removeCallbacks(recordRunnable)
            mMediaRecorder!!.stop()
            mMediaRecorder!!.reset()
            isStop = true
            // Rejects clips of about a second or less: the first tick makes currentTime 1 and it
            // reaches 2 only after one second, so a 0.8 s hold keeps 1 and shows the tip instead
            // of adding the clip.
            if (currentTime <= 1) {
                Toast.makeText(this, R.string.my_camera_recording_time_too_short_tip, Toast.LENGTH_LONG).show()
            } else {
                onFinishRecord(videoSavePath!!)
            }
            // The recording session has no ImageReader surface, so the camera is reopened to
            // restore photo capture.
            showResetCameraLayout()
        } catch (e: java.lang.Exception) {
            // stop() throws when no valid data was recorded, as with a very short clip, so the
            // same tip is shown.
            Toast.makeText(this, R.string.my_camera_recording_time_too_short_tip, Toast.LENGTH_LONG).show()
            showResetCameraLayout()
        }
        // Reset in both outcomes so the next clip counts from zero.
        currentTime = 0
    }

    private var longPressRunnable = LongPressRunnable()

    /**
     * Runs after the 500 ms hold: builds the recording session, animates the button, starts its
     * countdown and starts the recorder. isRecording then tells handlerUnPressByState to stop
     * instead of capture.
     */
    private inner class LongPressRunnable : Runnable {
        override fun run() {
            prepareMediaRecorder() //录制之前准备
            startButtonAnima()
            binding.btnRecord.start()
            isRecording = true
            startMediaRecorder() //开始录制
            LogUtils.e("开始录制")
        }
    }

    /**
     * Counts whole seconds by reposting itself every 1000 ms until stopMediaRecorder or
     * onFinishCapture removes it.
     */
    var recordRunnable: Runnable = object : Runnable {
        override fun run() {
            currentTime++
            mCameraHandler!!.postDelayed(this, 1000)
        }
    }

    /**
     * Shared end point for photos and clips: stores the path, adds a thumbnail and refreshes the
     * count; a path containing mp4 is shown as a video.
     */
    fun onFinishRecord(path: String) {
        fileList.add(path)
        if (path.contains("mp4")) {
            updateImage(path, true)
        } else {
            updateImage(path, false)
        }
        total++
        updateAmount()
    }

    private fun updateAmount() {
        // Label is start text, count, end text; when the count is zero the default label replaces
        // it.
        binding.btnOk.text = getString(R.string.camera_complete_start) + total + getString(R.string.camera_complete_end)
        if (total == 0) binding.btnOk.setText(R.string.add_prescription_complete)
        // Up to six items the record button stays visible; a seventh hides it and shows a limit
        // tip, and deleting one shows it again.
        if (total <= 6) {
            binding.btnRecord.visibility = View.VISIBLE
        } else {
            Toast.makeText(this, R.string.toast_pic_num_over_tips, Toast.LENGTH_LONG).show()
            binding.btnRecord.visibility = View.INVISIBLE
        }
    }

    private fun updateImage(url: String, isVideo: Boolean) {
        // Inflated without attaching, then added at the end, so thumbnails appear in capture
        // order.
        val rootView = LayoutInflater.from(this).inflate(R.layout.item_camera_photo, binding.llPhoto, false)
        val button_photo_capture = rootView.findViewById<ImageView>(R.id.iv_photo)
        val play_btn = rootView.findViewById<ImageView>(R.id.iv_play)
        val delView: ImageView = rootView.findViewById(R.id.iv_del)
        var thumb: Bitmap
        // Videos get a 240 by 320 thumbnail and a visible play icon; photos get a scaled bitmap
        // and no icon.
        if (isVideo) {
            play_btn.visibility = View.VISIBLE
            thumb = Camera2Util.getVideoThumbnail(url, 240, 320)
        } else {
            play_btn.visibility = View.GONE
            thumb = Camera2Util.getSmallBitmap(url)
        }
        button_photo_capture.setImageBitmap(thumb)
        // The tag holds the path so the delete handler can find the matching fileList entry.
        button_photo_capture.tag = url
        delView.setOnClickListener {
            val id = button_photo_capture.tag as String
            // Returns right after removing the match, so the loop never continues over the changed
            // list; the same step removes the row, deletes the file and lowers total.
            fileList.forEach {
                if (it == id) {
                    fileList.remove(it)
                    binding.llPhoto.removeView(rootView)
                    Camera2Util.delFile(id)
                    total--
                    updateAmount()
                    return@setOnClickListener
                }
            }
        }
        // Only videos react to a tap, opening VideoPlayerActivity with the path.
        button_photo_capture.setOnClickListener {
            if (isVideo) {
                val intent = Intent(this@Camera2Activity, VideoPlayerActivity::class.java)
                intent.putExtra("videoPath", url)
                startActivity(intent)
            }
        }
        binding.llPhoto.addView(rootView)
    }

    private fun showResetCameraLayout() {
        resetCamera()
    }

    private fun resetCamera() {
        // An empty ID means setupCamera has not yet succeeded, so there is nothing to reopen.
        if (TextUtils.isEmpty(mCameraId)) {
            return
        }
        // mCameraDevice is not cleared here; onOpened replaces it when the reopened camera is
        // ready.
        mCameraDevice?.close()
        setupCamera(width, height)
        openCamera(if (isCameraFront) mCameraIdFront else mCameraId)
    }

    private fun setupCamera(width: Int, height: Int) {
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // A list with fewer than two entries throws on the next line, and the catch skips the
            // rest of setup.
            mCameraId = cameraManager.cameraIdList[0] //后置摄像头
            mCameraIdFront = cameraManager.cameraIdList[1] //前置摄像头
            characteristics = if (isCameraFront) {
                cameraManager.getCameraCharacteristics(mCameraIdFront!!)
            } else {
                cameraManager.getCameraCharacteristics(
                    mCameraId!!
                )
            }

            //获取StreamConfigurationMap，它是管理摄像头支持的所有输出格式和尺寸
            val map = characteristics!![CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            mSensorOrientation = characteristics!![CameraCharacteristics.SENSOR_ORIENTATION]!!
            //根据TextureView的尺寸设置预览尺寸
            mPreviewSize = Camera2Util.getMinPreSize(map!!.getOutputSizes(SurfaceTexture::class.java), width, height, 1000)
            LogUtils.e(mPreviewSize!!.width.toString() + "----" + mPreviewSize!!.height)
            LogUtils.e(height.toString() + "----" + width)
            //初始化ImageReader，当有图像流数据可用时会回调onImageAvailable方法，它可以配置我们想要的拍摄尺寸
            mCaptureSize = Camera2Util.getOptimalSize(map.getOutputSizes(ImageFormat.JPEG), width, height)
            LogUtils.e(mCaptureSize)
            // Runs before the camera opens and again in onOpened with the live view size.
            configureTransform(width, height)
            setupImageReader()
            // A fresh recorder is created on each setup, and the previous one is released
            // first.
            mMediaRecorder?.release()
            mMediaRecorder = MediaRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置预览ImageReader
     */
    private fun setupImageReader() {
        // setupCamera runs on every open, so any previous reader is closed before a new one
        // replaces it.
        mImageReader?.close()
        //前三个参数分别是需要的尺寸和格式，最后一个参数代表每次最多获取几帧数据
        mImageReader = ImageReader.newInstance(mCaptureSize!!.width, mCaptureSize!!.height, ImageFormat.JPEG, 2)
        //监听ImageReader的事件，当有图像流数据可用时会回调onImageAvailable方法，它的参数就是预览帧数据，可以对这帧数据进行处理
        mImageReader!!.setOnImageAvailableListener(
            { reader ->
                //获取最新的一帧图片
                val image = reader.acquireNextImage()
                // For JPEG the first plane holds the whole compressed image, so its bytes are
                // written to the file unchanged.
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer[bytes]
                //获取拍照结束的时间
                val date = Date()
                val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
                val captureTime = format.format(date)
                Camera2Util.createSavePath(Camera2Util.getCameraPath())
                // The millisecond part of the name keeps quick successive photos in separate
                // files.
                picSavePath = Camera2Util.getCameraPath() + "/IMG_" + captureTime + ".jpg"
                var output: FileOutputStream? = null
                try {
                    output = FileOutputStream(picSavePath)
                    output.write(bytes, 0, bytes.size)
                    val message = Message()
                    message.what = CAPTURE_OK
                    message.obj = picSavePath
                    // handleMessage on mCameraHandler then adds the photo, reading picSavePath
                    // rather than msg.obj.
                    mCameraHandler!!.sendMessage(message)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        output?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Closing frees one of the two image slots; with both held the reader delivers no
                // more images.
                image.close()
            }, mCameraHandler
        )
        // Handler() binds to the looper of the thread running this method; when setupCamera runs
        // on the UI thread, as from onSurfaceTextureAvailable, onFinishRecord can update views.
        // Later posts of longPressRunnable and recordRunnable also go to this handler.
        mCameraHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                LogUtils.e(picSavePath)
                when (msg.what) {
                    CAPTURE_OK -> onFinishRecord(picSavePath!!)
                    else -> {
                    }
                }
            }
        }
    }

    private fun openCamera(cameraId: String?) {
        //获取摄像头的管理者CameraManager
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Without CAMERA permission it returns silently; permission is not requested here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            // A null handler makes the state callback run on the calling thread's looper.
            manager.openCamera(cameraId!!, mStateCallback, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private val mStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            mCameraDevice = camera //当相机被打开后，我们得到camera实例就可以开启预览功能了，此处开启预览功能，看下startPreview方法
            startPreview()
            // Reapplies the transform with the current view size once the device is ready.
            configureTransform(binding.textureView.width, binding.textureView.height)
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            // On disconnect or error the device is closed and cleared, so the null checks in
            // capture, startPreview and prepareMediaRecorder turn later actions into no-ops.
            cameraDevice.close()
            mCameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            cameraDevice.close()
            mCameraDevice = null
        }
    }

    /**
     * 开启预览
     */
    fun startPreview() {
        //mCameraDevice为null、textureVi0ew与mPreviewSize为null判断
        if (mCameraDevice == null || !binding.textureView.isAvailable || mPreviewSize == null) {
            return
        }
        //获取SurfaceTexture
        val texture = binding.textureView.surfaceTexture ?: return
        try {
            closePreviewSession()
            //设置TextureView的缓冲区的大小
            texture.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)
            //获得Surface
            mPreviewBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            // The session lists the ImageReader surface so capture can target it later, while the
            // repeating request targets only the preview.
            val previewSurface = Surface(texture)
            mPreviewBuilder!!.addTarget(previewSurface)
            mPreviewBuilder!!.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            //创建CameraCaptureSession
            val surfaces = listOf(previewSurface, mImageReader!!.surface)
            mCameraDevice!!.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    try {
                        mCaptureRequest = mPreviewBuilder!!.build()
                        mPreviewSession = session
                        mPreviewSession!!.setRepeatingRequest(mCaptureRequest!!, null, mCameraHandler)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed configuration leaves no preview and no session.
                override fun onConfigureFailed(session: CameraCaptureSession) {}
            }, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("dasdadasd", "捕获的异常$e")
        }
    }

    /**
     * 关闭预览会话
     */
    private fun closePreviewSession() {
        if (mPreviewSession != null) {
            mPreviewSession!!.close()
            mPreviewSession = null
        }
    }

    /**
     * Resize the TextureView
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Without a preview size there is nothing to map.
        if (null == mPreviewSize) {
            return
        }
        val rotation = windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // The buffer rectangle uses height by width, the preview turned a quarter turn against the
        // view.
        val bufferRect = RectF(0f, 0f, mPreviewSize!!.height.toFloat(), mPreviewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // Only landscape rotations get a transform; in portrait the identity matrix is set,
        // clearing any earlier one.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // Example: a 1920x1080 view with a 1280x720 preview gives max(1080/720, 1920/1280) =
            // 1.5.
            val scale = Math.max(viewHeight / mPreviewSize!!.height.toFloat(), viewWidth / mPreviewSize!!.width.toFloat())
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 (1) gives 90*(1-2) = -90 degrees and ROTATION_270 (3) gives +90.
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
        binding.textureView.setTransform(matrix)
    }

    override fun onResume() {
        super.onResume()
        // When the texture is not ready, onSurfaceTextureAvailable opens the camera instead; this
        // path rebuilds what onPause released.
        if (binding.textureView.isAvailable) {
            setupCamera(width, height)
            openCamera(if (isCameraFront) mCameraIdFront else mCameraId)
        }
    }

    override fun onPause() {
        // Releases every camera resource when the screen leaves the foreground; onResume rebuilds
        // them.
        onFinishCapture()
        super.onPause()
    }

    override fun onDestroy() {
        // quitSafely lets already queued messages finish before the thread stops.
        mCameraThread?.quitSafely()
        super.onDestroy()
    }

    fun onFinishCapture() {
        try {
            // Closes the session before its device, then the reader and recorder, nulling each so
            // onResume starts fresh.
            if (mPreviewSession != null) {
                mPreviewSession!!.close()
                mPreviewSession = null
            }
            if (mCameraDevice != null) {
                mCameraDevice!!.close()
                mCameraDevice = null
            }
            if (mImageReader != null) {
                mImageReader!!.close()
                mImageReader = null
            }
            if (mMediaRecorder != null) {
                mMediaRecorder!!.release()
                mMediaRecorder = null
            }
            // Drops pending longPressRunnable, recordRunnable and capture messages so none run
            // after release.
            if (mCameraHandler != null) mCameraHandler!!.removeCallbacksAndMessages(null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("adsdadadad", e.toString() + "onFinish2()")
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.i("onSurfaceTextureAvailable")
        // Saved for later reopens that have no size argument.
        this.width = width
        this.height = height
        setupCamera(width, height)
        openCamera(if (isCameraFront) mCameraIdFront else mCameraId)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Only the transform changes; the preview size is not chosen again.
        configureTransform(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false means the TextureView does not release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun initObserver() {

    }

    /**
     * Lazy, so setContentView runs at first access, which in initView comes after
     * requestWindowFeature.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCamera2Binding>(this, R.layout.activity_camera_2)
            .apply {
                lifecycleOwner = this@Camera2Activity
            }
    }

}
