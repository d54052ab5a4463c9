package com.fenrivan.followup.widget.media;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * Plays the app's alert sounds (raw resources): {@link #play} repeats a sound until {@link #stop},
 * as for an incoming call; {@link #playOnce} plays it one time. One sound at a time: a new one
 * stops the one playing.
 */
public class SoundUtil {

    private static final SoundUtil INSTANCE = new SoundUtil();

    private MediaPlayer player;

    private SoundUtil() {
    }

    public static SoundUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void play(int rawRes) {
        start(rawRes, true);
    }

    public synchronized void playOnce(int rawRes) {
        start(rawRes, false);
    }

    public synchronized void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    private void start(int rawRes, boolean looping) {
        stop();
        player = MediaPlayer.create(Utils.getApp(), rawRes);
        if (player == null) {
            return;
        }
        player.setLooping(looping);
        if (!looping) {
            player.setOnCompletionListener(mp -> stop());
        }
        player.start();
    }
}
