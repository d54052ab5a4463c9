package com.fenrivan.followup.widget.media;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone for RecordButton2: startRecording() begins a take, and
 * stopRecordingAndConvertFile() ends it and leaves the sound in the ".mp3" path. The device's
 * encoder writes the compressed file directly, so the ".wav" path only names the raw take that
 * cleanFile removes.
 */
public class AudioRecorder2Mp3Util {
    /** cleanFile flags: 1 the raw take, 2 the compressed file, 3 both. */
    public static final int RAW = 1;
    public static final int MP3 = 2;

    private final String rawPath;
    private final String mp3Path;
    private MediaRecorder recorder;
    private boolean recording;

    public AudioRecorder2Mp3Util(String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    public boolean startRecording() {
        if (recording) {
            return true;
        }
        File out = new File(mp3Path);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mp3Path);
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            close();
        }
        return recording;
    }

    public boolean stopRecordingAndConvertFile() {
        if (!recording) {
            return false;
        }
        recording = false;
        try {
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            // Stopped right after starting: no sound was taken.
            new File(mp3Path).delete();
            return false;
        }
    }

    public void cleanFile(int which) {
        if ((which & RAW) != 0) {
            new File(rawPath).delete();
        }
        if ((which & MP3) != 0) {
            new File(mp3Path).delete();
        }
    }

    public void close() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
    }
}
