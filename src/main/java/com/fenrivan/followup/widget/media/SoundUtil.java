package com.fenrivan.followup.widget.media;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * Plays the app's alert sounds (res/raw): a ringing that repeats until stopped, or a sound once.
 * One sound at a time; a new one stops the one playing.
 */
public class SoundUtil {
    private static final SoundUtil INSTANCE = new SoundUtil();

    private MediaPlayer player;

    private SoundUtil() {
    }

    public static SoundUtil getInstance() {
        return INSTANCE;
    }

    /** Plays the raw sound over and over until stop(). */
    public synchronized void play(int rawId) {
        start(rawId, true);
    }

    public synchronized void playOnce(int rawId) {
        start(rawId, false);
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            player.release();
            player = null;
        }
    }

    private void start(int rawId, boolean looping) {
        stop();
        player = MediaPlayer.create(Utils.getApp(), rawId);
        if (player == null) {
            return;
        }
        player.setLooping(looping);
        if (!looping) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
        }
        player.start();
    }
}
