/*
 * Binds chat messages (Consult) into one row layout that holds both a user block and a doctor
 * block. replyFrom "U" shows the user block; any other value, including null, shows the doctor
 * block. Inside a block, text takes priority, with msgType "2" putting the text on the date line.
 * Without text, attachmentType "I" is an image; on the user side anything else is voice, while on
 * the doctor side "A" is voice, otherwise a prescription card if isPrescribe is "1". One
 * MediaPlayer is shared by all rows, and the fields track the clip currently playing, so starting
 * another clip stops the first and resets its icon.
 */
package com.fenrivan.followup.view.office;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.Consult;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.util.HtmlUtils;
import com.fenrivan.followup.view.CopyPopup;
import com.fenrivan.followup.view.ImagePagerActivity;
import com.fenrivan.followup.view.prescribe.PrescribeDetailActivity;
import com.fenrivan.followup.view.weight.LinkMovementClickMethod;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

public class PhotoTextAdapter extends BaseQuickAdapter<Consult, BaseViewHolder> {

    /**
     * Created lazily in play, and released and set to null whenever playback is stopped by a tap.
     */
    private MediaPlayer player;
    /**
     * Set true once prepareAsync has been queued; set false on completion or when the same clip is
     * tapped again.
     */
    private boolean isPlaying = false;
    /**
     * This field and the two after it record the animation, view and role of the last started
     * clip, so its icon can be reset when a different clip is tapped.
     */
    private AnimationDrawable playingAnim;
    private ImageView playingImageView;
    /**
     * Compared with the tapped URL to tell a repeat tap (stop) from a switch to another clip.
     */
    private String playingUrl;
    private String playingRole;

    public PhotoTextAdapter() {
        super(R.layout.item_consult_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Consult item) {
        final TextView tvUserDate = helper.getView(R.id.tv_user_date);
        ImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvSexAge = helper.getView(R.id.tv_sex_age);
        final TextView tvUserContent = helper.getView(R.id.tv_user_content);
        final ImageView ivUserImage = helper.getView(R.id.iv_user_image);
        final ImageView ivUserVoice = helper.getView(R.id.iv_user_voice);
        RelativeLayout rlUserVoice = helper.getView(R.id.rl_user_voice);
        LinearLayout llUser = helper.getView(R.id.ll_user);
        final TextView tvUserSpeechTime = helper.getView(R.id.tv_user_speech_time);

        TextView tvDoctorSpeechTime = helper.getView(R.id.tv_doctor_speech_time);
        TextView tvDoctorDate = helper.getView(R.id.tv_doctor_date);
        ImageView ivDoctorAvatar = helper.getView(R.id.iv_doctor_avatar);
        final TextView tvDoctorContent = helper.getView(R.id.tv_doctor_content);
        final ImageView ivDoctorImage = helper.getView(R.id.iv_doctor_image);
        final ImageView ivDoctorVoice = helper.getView(R.id.iv_doctor_voice);
        RelativeLayout rlDoctorVoice = helper.getView(R.id.rl_doctor_voice);
        LinearLayout llDoctor = helper.getView(R.id.ll_doctor);
        ConstraintLayout clPrescribe = helper.getView(R.id.cl_prescribe);
        TextView tvPatientName = helper.getView(R.id.tv_patient_name);
        TextView tvPrescribeTime = helper.getView(R.id.tv_prescribe_time);
        ImageView ivNotPass = helper.getView(R.id.iv_not_pass);
        RelativeLayout rlUserExceptDate = helper.getView(R.id.rl_user_except_date);
        RelativeLayout rlDoctorExceptDate = helper.getView(R.id.rl_doctor_except_date);

        // Views are recycled between rows, which is why every branch below sets the visibility of
        // each part it uses.
        if ("U".equals(item.replyFrom)) {//咨询人
            llUser.setVisibility(View.VISIBLE);
            llDoctor.setVisibility(View.GONE);
            tvUserDate.setText(item.replyTime);

            tvUserName.setText(item.name);
            tvSexAge.setText(item.gender + " " + item.age);
            // The placeholder is chosen by comparing gender text with the localized male/female
            // strings; any other value gets the unknown avatar.
            int id = R.drawable.ic_patient_avatar_unknown;
            if (mContext.getString(R.string.male).equals(item.gender)) {//性别
                id = R.drawable.ic_patient_avatar_male;
            } else if (mContext.getString(R.string.female).equals(item.gender)) {
                id = R.drawable.ic_patient_avatar_female;
            }
            DownloadUtil.loadImage(ivUserAvatar, item.avatarUrl, id, id, id);

            // Resets to defaults before the branches below, since the recycled row may still show
            // a speech time or a hidden date row.
            tvUserSpeechTime.setVisibility(View.GONE);
            rlUserExceptDate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.replyContent)) {//有文字内容
                // For msgType "2" the text replaces the date and the rest of the row is hidden.
                if ("2".equals(item.msgType)) {
                    tvUserDate.setText(item.replyContent);
                    rlUserExceptDate.setVisibility(View.GONE);
                } else {
                    tvUserContent.setVisibility(View.VISIBLE);
                    ivUserImage.setVisibility(View.GONE);
                    rlUserVoice.setVisibility(View.GONE);
                    tvUserContent.setText(HtmlUtils.toClickableSpannableString(item.replyContent));
                    // Without this movement method, the clickable spans in the text would not
                    // respond to taps.
                    tvUserContent.setMovementMethod(new LinkMovementClickMethod());

                    tvUserContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new XPopup.Builder(mContext).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).isCenterHorizontal(true)
                                    .atView(v)
                                    .asCustom(new CopyPopup(mContext, item.replyContent))
                                    .show();
                            // Returning false leaves the long click unconsumed.
                            return false;
                        }
                    });
                }
            } else {
                // No text: "I" shows an image, and on the user side every other type is treated as
                // voice.
                if ("I".equals(item.attachmentType)) {
                    tvUserContent.setVisibility(View.GONE);
                    ivUserImage.setVisibility(View.VISIBLE);
                    rlUserVoice.setVisibility(View.GONE);
                    DownloadUtil.loadImage(ivUserImage, item.attachmentUrl, null);
                    ivUserImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookPicture(item);
                        }
                    });
                } else {
                    // -1 marks an unknown duration and hides the label; e.g. 12 is shown as 12″.
                    if (item.speechTime != -1) {
                        tvUserSpeechTime.setVisibility(View.VISIBLE);
                        tvUserSpeechTime.setText(item.speechTime + "″");
                    } else {
                        tvUserSpeechTime.setVisibility(View.GONE);
                    }
                    tvUserContent.setVisibility(View.GONE);
                    ivUserImage.setVisibility(View.GONE);
                    rlUserVoice.setVisibility(View.VISIBLE);
                    rlUserVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playAudio(item, ivUserVoice);
                        }
                    });
                }
            }
        } else {//医生
            llDoctor.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            tvDoctorDate.setText(item.replyTime);
            // The doctor avatar uses icon_head in all three image slots.
            DownloadUtil.loadImage(ivDoctorAvatar, item.avatarUrl, R.drawable.icon_head, R.drawable.icon_head, R.drawable.icon_head);
            tvDoctorSpeechTime.setVisibility(View.GONE);
            rlDoctorExceptDate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.replyContent)) {//有文字内容
                if ("2".equals(item.msgType)) {
                    tvDoctorDate.setText(item.replyContent);
                    rlDoctorExceptDate.setVisibility(View.GONE);
                } else {
                    tvDoctorContent.setVisibility(View.VISIBLE);
                    ivDoctorImage.setVisibility(View.GONE);
                    rlDoctorVoice.setVisibility(View.GONE);
                    clPrescribe.setVisibility(View.GONE);
                    tvDoctorContent.setText(HtmlUtils.toClickableSpannableString(item.replyContent));
                    tvDoctorContent.setMovementMethod(new LinkMovementClickMethod());

                    tvDoctorContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new XPopup.Builder(mContext).hasShadowBg(false).popupAnimation(PopupAnimation.NoAnimation).isCenterHorizontal(true)
                                    .atView(v)
                                    .asCustom(new CopyPopup(mContext, item.replyContent))
                                    .show();
                            return false;
                        }
                    });
                }
            } else {
                if ("I".equals(item.attachmentType)) {
                    tvDoctorContent.setVisibility(View.GONE);
                    ivDoctorImage.setVisibility(View.VISIBLE);
                    rlDoctorVoice.setVisibility(View.GONE);
                    clPrescribe.setVisibility(View.GONE);
                    DownloadUtil.loadImage(ivDoctorImage, item.attachmentUrl, null);
                    ivDoctorImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookPicture(item);
                        }
                    });
                } else {
                    // Unlike the user side, the doctor side treats only "A" as voice.
                    if ("A".equals(item.attachmentType)) {//音频
                        if (item.speechTime != -1) {
                            tvDoctorSpeechTime.setVisibility(View.VISIBLE);
                            tvDoctorSpeechTime.setText(item.speechTime + "″");
                        } else {
                            tvUserSpeechTime.setVisibility(View.GONE);
                        }
                        tvDoctorContent.setVisibility(View.GONE);
                        ivDoctorImage.setVisibility(View.GONE);
                        clPrescribe.setVisibility(View.GONE);
                        rlDoctorVoice.setVisibility(View.VISIBLE);
                        rlDoctorVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                playAudio(item, ivDoctorVoice);
                            }
                        });
                    } else {
                        // isPrescribe "1" shows a prescription card instead of text, image or
                        // voice.
                        if ("1".equals(item.isPrescribe)) {//发送处方
                            tvDoctorContent.setVisibility(View.GONE);
                            ivDoctorImage.setVisibility(View.GONE);
                            rlDoctorVoice.setVisibility(View.GONE);
                            clPrescribe.setVisibility(View.VISIBLE);
                            tvPatientName.setText(item.userName);
                            tvPrescribeTime.setText(item.replyTime);
                            // Status "2" shows the not-passed badge and "5" the overdue badge; any
                            // other status hides the badge.
                            if ("2".equals(item.prescribeStatus)) {//不通过
                                ivNotPass.setVisibility(View.VISIBLE);
                                ivNotPass.setImageResource(R.drawable.ic_prescribe_chat_not_pass);
                            } else if ("5".equals(item.prescribeStatus)) {//过期
                                ivNotPass.setVisibility(View.VISIBLE);
                                ivNotPass.setImageResource(R.drawable.ic_prescribe_chat_overdue);
                            } else {
                                ivNotPass.setVisibility(View.GONE);
                            }
                            clPrescribe.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, PrescribeDetailActivity.class);
                                    // Requires the adapter's context to be a PhotoTextActivity,
                                    // because the order number is read from it through a cast.
                                    intent.putExtra("orderNo", ((PhotoTextActivity) mContext).mOrderNo);
                                    intent.putExtra("replyId", item.replyId);
                                    intent.putExtra("pdfUrl", item.pdfUrl);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // Any other doctor message without text shows only the avatar and
                            // date.
                            tvDoctorContent.setVisibility(View.GONE);
                            ivDoctorImage.setVisibility(View.GONE);
                            rlDoctorVoice.setVisibility(View.GONE);
                            clPrescribe.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the URLs of all image messages in adapter order and opens the pager at the tapped
     * one. E.g. images u1, u2, u3 with u2 tapped gives position 1; with no match the position
     * stays 0.
     */
    private void lookPicture(Consult consult) {
        List<String> listUrls = new ArrayList<>();
        for (Consult con : getData()) {
            if ("I".equals(con.attachmentType)) {
                listUrls.add(con.attachmentUrl);
            }
        }
        int position = 0;
        for (int i = 0; i < listUrls.size(); i++) {
            if (consult.attachmentUrl.equals(listUrls.get(i))) {
                position = i;
                break;
            }
        }
        startImagePagerActivity(position, listUrls.toArray(new String[listUrls.size()]));
    }

    private void startImagePagerActivity(int position, String[] imageUrls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
        mContext.startActivity(intent);
    }

    /**
     * 播放音频
     */
    private void playAudio(Consult item, ImageView ivVoice) {
        //播放音频
        if (isPlaying) {
            // Tapping the clip that is already playing stops it and does not restart it.
            if (playingUrl.equals(item.attachmentUrl)) {//同一个正在播放
                // The player is released and set to null, so the next play creates a fresh one.
                player.reset();
                player.release();
                player = null;
                if (playingAnim != null) {
                    playingAnim.stop();
                    if ("U".equals(item.replyFrom)) {//咨询人
                        ivVoice.setImageResource(R.drawable.ic_user_voice3);
                    } else {//医生
                        ivVoice.setImageResource(R.drawable.ic_doctor_voice3);
                    }
                }
                isPlaying = false;
            } else {//另一个正在播放
                // Switching clips: the saved view and role are used, because ivVoice belongs to
                // the newly tapped row, not the one that was playing.
                playingAnim.stop();
                if ("U".equals(playingRole)) {//咨询人
                    playingImageView.setImageResource(R.drawable.ic_user_voice3);
                } else {
                    playingImageView.setImageResource(R.drawable.ic_doctor_voice3);
                }
                player.reset();
                player.release();
                player = null;

                // The new clip starts only after the previous player has been released.
                play(item, ivVoice);
            }
        } else {
            play(item, ivVoice);
        }
    }

    /**
     * Swaps the icon for the animated drawable and starts it, records the clip as current, then
     * prepares the player asynchronously.
     */
    private void play(Consult item, ImageView ivVoice) {
        if ("U".equals(item.replyFrom)) {//咨询人
            ivVoice.setImageResource(R.drawable.anim_user_voice);
        } else {//医生
            ivVoice.setImageResource(R.drawable.anim_doctor_voice);
        }
        // The cast requires the anim_* drawables set just above to be animation drawables.
        final AnimationDrawable finalAnim = (AnimationDrawable) ivVoice.getDrawable();
        finalAnim.start();

        //保存正在执行的动画及图片
        playingRole = item.replyFrom;
        playingAnim = finalAnim;
        playingImageView = ivVoice;

        // player is null after any tap-driven stop, so a new instance is made here.
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            playingUrl = item.attachmentUrl;
            // reset returns the player to its idle state, which setDataSource requires.
            player.reset();
            player.setDataSource(item.attachmentUrl);
            // prepareAsync() returns at once and playback starts when the source is ready.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // On natural completion the player is kept and is reused through the reset above the
            // next time play runs.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    finalAnim.stop();
                    if ("U".equals(item.replyFrom)) {//咨询人
                        ivVoice.setImageResource(R.drawable.ic_user_voice3);
                    } else {//医生
                        ivVoice.setImageResource(R.drawable.ic_doctor_voice3);
                    }
                    isPlaying = false;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finalAnim.stop();
            if ("U".equals(item.replyFrom)) {//咨询人
                ivVoice.setImageResource(R.drawable.ic_user_voice3);
            } else {//医生
                ivVoice.setImageResource(R.drawable.ic_doctor_voice3);
            }
            return;
        }
        // Set only after prepareAsync was queued without an exception.
        isPlaying = true;
    }

    /**
     * Returns the shared player, which is null when none exists.
     */
    public MediaPlayer getMediaPlayer() {
        return player;
    }
}
