/*
 * A hold-to-talk button that records while pressed and, on release, reports an MP3 path and a
 * length in seconds. Pressing opens a centered animated indicator dialog and starts an
 * AudioRecorder2Mp3Util that writes a .wav and an .mp3 named from the save path. Releasing stops
 * the recorder and either delivers the file or discards it. It is discarded for presses under two
 * seconds or releases well above the button. setSavePath must be called first, or touches are
 * ignored.
 */
package com.fenrivan.followup.widget.media;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrivan.followup.R;

import java.io.File;

@SuppressLint({"NewApi"})
public class RecordButton2 extends Button {
    // Shortest press, in milliseconds, that counts as a message.
    private static final int MIN_INTERVAL_TIME = 2000;
    public AnimationDrawable animationDrawable;
    // False until the first recording starts; from then on, each new recorder is asked to clean
    // files before it starts.
    public boolean canClean = false;
    private OnFinishedRecordListener finishedListener;
    private String mFileName = null;
    private Dialog recordIndicator;
    private long startTime;
    // Runs on any dismissal of the indicator, including the back key, so a dismissal that does not
    // come from a release still ends the recording.
    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            RecordButton2.this.stopRecording();
        }
    };
    private ImageView view;
    public AudioRecorder2Mp3Util util;

    public RecordButton2(Context context) {
        super(context);
    }

    public RecordButton2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecordButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSavePath(String path) {
        this.mFileName = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unhandled, so no recording starts without a base
        // path.
        if (this.mFileName == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText(R.string.release_to_send);
                setTextColor(Color.GRAY);
                setBackgroundResource(R.drawable.bg_fillet_grey);
                initDialogAndStartRecord();
                break;
            case MotionEvent.ACTION_UP:
                // getY is measured from the button's top edge. A release at y = -200 gives 0 -
                // (-200) = 200, over the 150 limit, and cancels; a release at y = -100 still
                // sends.
                float moveY = event.getY();
                setText(R.string.press_to_speak);
                setTextColor(Color.parseColor("#BCBCBC"));
                setBackgroundResource(R.drawable.bg_stroke_grey);
                // released more than 150px above the button: cancel
                if (0.0F - moveY > 150.0F) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                Toast.makeText(this.getContext(), "cancel", Toast.LENGTH_LONG).show();
                break;
        }
        // Consuming the DOWN event is what keeps the UP and CANCEL of the same gesture coming to
        // this view.
        return true;
    }

    private void initDialogAndStartRecord() {
        this.startTime = System.currentTimeMillis();
        this.recordIndicator = new Dialog(this.getContext(), R.style.like_toast_dialog_style);
        this.view = new ImageView(this.getContext());
        this.view.setImageResource(R.drawable.voice_record_anim);
        // This cast needs voice_record_anim to be an animation-list drawable.
        this.animationDrawable = (AnimationDrawable) this.view.getDrawable();
        this.recordIndicator.setContentView(this.view, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        this.recordIndicator.setOnDismissListener(this.onDismiss);
        WindowManager.LayoutParams lp = this.recordIndicator.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = 250;
        lp.height = 250;
        // startTime is taken before recording begins, so the measured length includes the
        // recorder's setup.
        this.startRecording();
        this.recordIndicator.show();
        this.animationDrawable.start();
    }

    private void finishRecord() {
        this.stopRecording();
        this.recordIndicator.dismiss();
        this.animationDrawable.stop();
        long intervalTime = System.currentTimeMillis() - this.startTime;
        // At 1500 ms the MP3 is deleted and a toast is shown; at 4700 ms the listener gets 4,
        // because integer division drops the fraction.
        if (intervalTime < MIN_INTERVAL_TIME) {
            Toast.makeText(this.getContext(), R.string.speak_time_too_short, Toast.LENGTH_SHORT).show();
            File file = new File(this.mFileName + ".mp3");
            file.delete();
        } else {
            if (this.finishedListener != null) {
                this.finishedListener
                        .onFinishedRecord(this.mFileName + ".mp3", (int) (intervalTime / 1000));
            }
        }
    }

    private void cancelRecord() {
        this.stopRecording();
        this.recordIndicator.dismiss();
        // Only the .wav file is removed here.
        File file = new File(this.mFileName + ".wav");
        file.delete();
    }

    private void startRecording() {
        this.util = new AudioRecorder2Mp3Util(
                mFileName + ".wav", mFileName + ".mp3");
        if(canClean){
            this.util.cleanFile(3);
        }
        this.util.startRecording();
        canClean = true;
    }

    private void stopRecording() {
        // Acts on the recorder created by the last startRecording, so a recording must have
        // started before this runs.
        this.util.stopRecordingAndConvertFile();
        this.util.cleanFile(1);
        this.util.close();
    }

    public native void convert(String src, String dest);

    public native String getVersion();

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String path, int seconds);
    }

}
