package com.fenrivan.followup.entity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

/**
 * The voice message playing now: its player, the animated icon and who sent it ("doctor" or
 * "user"), so starting another clip can stop this one and reset its icon.
 */
public class VoicePlayItem {
    public MediaPlayer mediaPlayer;
    public AnimationDrawable animationDrawable;
    public ImageView iv_showimg;
    public String flag;
}
