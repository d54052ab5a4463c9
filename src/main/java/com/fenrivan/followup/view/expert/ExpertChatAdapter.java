/*
 * Builds each row of the expert chat list from a ChatMessage: it picks the self or others layout,
 * shows the views for the message type, and wires taps that open prescriptions, cases, images and
 * videos, play audio or join a call. Audio playback and call permissions are kept on the hosting
 * ExpertChatActivity rather than in the adapter. Because of this, one player and one playing row
 * are shared across all rows. The adapter must be created with that activity as its context.
 */
package com.fenrivan.followup.view.expert;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.CaseInfo;
import com.fenrivan.followup.entity.ChatMessage;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.photo.capture.VideoPlayerActivity;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.followup.view.CopyPopup;
import com.fenrivan.followup.view.WebViewActivity;
import com.fenrivan.followup.view.call.CallApi;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.widget.photo.image.ImagePagerSlideActivity;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * Multi-type adapter with two row layouts: messages from the current side and messages from
 * others.
 */
public class ExpertChatAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The number each item reports as its item type selects the layout here. convert branches on
     * the same numbers 0 and 1.
     */
    public ExpertChatAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_expert_chat_self);
        addItemType(1, R.layout.item_expert_chat_others);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // Every item is cast to ChatMessage, so the data list may hold only ChatMessage objects.
        ChatMessage message = (ChatMessage) multiItemEntity;

        DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_avatar), message.doctor_head_url, R.drawable.icon_head);

        // Only rows from others (type 1) show a sender name; self rows need nothing extra.
        switch (helper.getItemViewType()) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tv_name, message.name);
                break;
        }

        // Each case first calls setViewsVisibility to show its own content block, then fills it
        // and sets listeners. A msg_type matching no case leaves the recycled row's views as its
        // previous binding left them.
        switch (message.msg_type) {
            case "C": //处方单
                // Prescription and case messages both use only the card block cl_case.
                setViewsVisibility(helper, false, false, false, false, true);
                helper.setText(R.id.tv_label, R.string.expert_chat_pharmacy);
                helper.setText(R.id.tv_time, message.send_time);
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_prescribe_chat);
                helper.getView(R.id.cl_case).setOnClickListener(v -> {
                    // 进入处方单详情页
                    Intent intent = new Intent(mContext, MedRecommendDetailActivity.class);
                    // For prescription messages additional_info carries the prescription id; the
                    // hospital name goes along as a watermark.
                    intent.putExtra("prescriptionId", message.additional_info);
                    intent.putExtra("watermark", message.hos_name);
                    mContext.startActivity(intent);
                });
                break;
            case "B": // 病例
                setViewsVisibility(helper, false, false, false, false, true);
                // For case messages additional_info holds JSON, which is parsed into CaseInfo on
                // every bind. The listener below captures that parsed object.
                CaseInfo caseInfo = new Gson().fromJson(message.additional_info, CaseInfo.class);
                helper.setText(R.id.tv_label, caseInfo.name + mContext.getString(R.string.expert_chat_case));
                helper.setText(R.id.tv_time, message.send_time);
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_expert_chat_dossier);
                helper.getView(R.id.cl_case).setOnClickListener(v -> {
                    // A null or empty healingId falls back to showing caseInfo.url in a web view.
                    // Otherwise the dossier detail screen opens.
                    if (TextUtils.isEmpty(caseInfo.healingId)) {
                        // 没有就诊id时用h5展示
                        Intent intent1 = new Intent(mContext, WebViewActivity.class);
                        intent1.putExtra("url", caseInfo.url);
                        intent1.putExtra("title", caseInfo.name);
                        intent1.putExtra("watermark", message.hos_name);
                        mContext.startActivity(intent1);
                    } else {
                        // 跳转到档案详情
                        Intent intent1 = new Intent(mContext, DossierDetailActivity.class);
                        intent1.putExtra("dossierId", caseInfo.dossierId);
                        intent1.putExtra("healingId", caseInfo.healingId);
                        intent1.putExtra("finishFlag", caseInfo.finishFlag);

                        // A case sent from the self side (type 0) is passed as the user's own
                        // patient ("1"); one from the other side is passed as "0".
                        if (helper.getItemViewType() == 0) {
                            intent1.putExtra("isOwnPatient", "1");
                        } else {
                            intent1.putExtra("isOwnPatient", "0");
                        }
                        mContext.startActivity(intent1);
                    }
                });
                break;
            case "T": // 文本
                setViewsVisibility(helper, true, false, false, false, false);
                helper.setText(R.id.tv_content, message.content);
                // 长按复制文字内容
                helper.getView(R.id.tv_content).setOnLongClickListener(v -> {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.NoAnimation).isCenterHorizontal(true)
                            .atView(v)
                            .asCustom(new CopyPopup(mContext, message.content))
                            .show();  // 带触发视图
                    // Returning false means the long press is not reported as consumed.
                    return false;
                });
                break;
            case "A": // 音频消息
                setViewsVisibility(helper, false, false, true, false, false);

                // This sets the static icon for the row's side. playAudio swaps in an animated
                // drawable while playing and restores this icon afterwards.
                helper.setImageResource(R.id.iv_audio, helper.getItemViewType() == 0 ? R.drawable.ic_doctor_voice3 : R.drawable.ic_user_voice3);
                // For example, a duration of 12 is shown as "12″".
                helper.setText(R.id.tv_audio_duration, message.duration + "″");

                helper.getView(R.id.rl_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // additional_info is handed to MediaPlayer as the audio data source.
                        playAudio(helper, message.additional_info);//播放音频
                    }
                });
                break;
            case "I": // 图片消息
                setViewsVisibility(helper, false, true, false, false, false);
                DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_image), message.additional_info, null);
                ((ImageView) helper.getView(R.id.iv_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.getView(R.id.iv_image).setOnClickListener(v -> startImagePagerActivity(message.additional_info));
                break;
            case "V": // 视频消息
                setViewsVisibility(helper, false, true, false, false, false);
                ((ImageView) helper.getView(R.id.iv_image)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Video rows show a fixed placeholder drawable rather than a frame of the video.
                // The tap passes additional_info as the video path.
                helper.setImageResource(R.id.iv_image, R.drawable.img_expert_video);
                helper.getView(R.id.iv_image).setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoPath", message.additional_info);
                    mContext.startActivity(intent);
                });
                break;
            case "AC": //发起多方语音通话
                setViewsVisibility(helper, true, false, false, false, false);
                helper.setText(R.id.tv_content, R.string.expert_chat_start_audio);
                helper.getView(R.id.tv_content).setOnClickListener(v -> {
                    // Audio and video call invitations share toCall; only the isVideoCall flag
                    // differs.
                    toCall(message, false);
                });
                break;
            case "VC": //发起多方视频通话
                setViewsVisibility(helper, true, false, false, false, false);
                helper.setText(R.id.tv_content, R.string.expert_chat_start_video);
                helper.getView(R.id.tv_content).setOnClickListener(v -> toCall(message, true));
                break;
        }
    }

    /**
     * 加入音视频房间
     */
    private void toCall(ChatMessage message, boolean isVideoCall) {
        // The cast fails unless the adapter's context is an ExpertChatActivity. That activity
        // supplies the authority, category and target id used here.
        ExpertChatActivity chatActivity = ((ExpertChatActivity) mContext);

        // The call is joined only when the authority is present and fromFlag is exactly 1.
        // Otherwise the tap does nothing, with no message to the user.
        if (chatActivity.mVideoAuthority == null || chatActivity.mVideoAuthority.fromFlag != 1) { //从方权限 (1: 表示可用, 0: 表示不可用)
            return;
        }

        // A chat whose category is "U" also ignores the tap.
        if ("U".equals(chatActivity.category)) {
            return;
        }

        // additional_info is the room id. The server is asked whether that room still exists
        // before joining it.
        CallApi.getIns().isRoomExist(message.additional_info)
                .subscribe(new ProgressSubscriber<Boolean>(mContext) {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            // 进入房间
                            GroupDoctorAndExpert.Friend.Expert expert = new GroupDoctorAndExpert.Friend.Expert();
                            expert.name = message.name;
                            expert.doctor_head_url = message.doctor_head_url;
                            // The expert passed to the call screen takes its name and avatar from
                            // the message, but its doctor_id from the chat's target, not from the
                            // sender.
                            expert.doctor_id = chatActivity.targetId;
                            chatActivity.toILiveActivity(message.additional_info, isVideoCall, "item", expert);
                        } else {
                            // A room that no longer exists means the call is over, so only a toast
                            // is shown.
                            Toast.makeText(mContext, mContext.getString(R.string.call_ended), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Toggles voice playback using state on the activity: currentPlay, the shared mediaPlayer and
     * animationDrawable, and vp, which records the row that last started playing. A tap while
     * anything is playing only stops it and resets that row's icon; it does not start this row.
     * For example, tapping row B while row A plays stops A, and a second tap on B starts B.
     */
    private void playAudio(BaseViewHolder holder, String additionalInfo) {
        ImageView imageView = holder.getView(R.id.iv_audio);
        ExpertChatActivity context = (ExpertChatActivity) mContext;
        int defRes = 0;
        try {
            // defRes is the resting icon for this row's side. It is restored on completion and on
            // error.
            switch (holder.getItemViewType()) {
                case 0://专家
                    defRes = R.drawable.ic_doctor_voice3;
                    break;
                case 1://用户
                    defRes = R.drawable.ic_user_voice3;
                    break;
            }

            // This stops whatever is playing, even in another row. vp.flag picks the resting icon
            // for the row that was playing.
            if (context.currentPlay) {
                context.mediaPlayer.release();
                context.vp.animationDrawable.stop();
                if ("doctor".equals(context.vp.flag)) {
                    context.vp.iv_showimg.setImageResource(R.drawable.ic_doctor_voice3);
                } else {
                    context.vp.iv_showimg.setImageResource(R.drawable.ic_user_voice3);
                }
                context.currentPlay = false;
            } else {
                // The previous player and animation are released before a new player replaces
                // them. This keeps a single MediaPlayer alive at a time.
                if (context.vp.mediaPlayer != null) {
                    context.vp.mediaPlayer.release();
                }
                if (context.vp.animationDrawable != null) {
                    context.vp.animationDrawable.stop();
                }

                context.mediaPlayer = new MediaPlayer();
                context.vp.mediaPlayer = context.mediaPlayer;
                context.animationDrawable = new AnimationDrawable();
                //添加播放动画
                imageView.setImageResource(holder.getItemViewType() == 0 ? R.drawable.anim_doctor_voice : R.drawable.anim_user_voice);
                // The animation-list drawable just set on the image is what actually runs; it is
                // cast to AnimationDrawable and started.
                context.animationDrawable = (AnimationDrawable) imageView.getDrawable();

                context.animationDrawable.start();
                context.mediaPlayer.setDataSource(additionalInfo);
                // prepareAsync returns at once, and playback begins in the prepared listener
                // below. A failure from setDataSource jumps to the catch.
                context.mediaPlayer.prepareAsync();
                // The row's player, animation, image and side are stored in vp so a later tap on
                // any row can stop this one and reset its icon.
                context.vp.animationDrawable = context.animationDrawable;
                context.vp.mediaPlayer = context.mediaPlayer;
                context.vp.iv_showimg = imageView;
                context.vp.flag = holder.getItemViewType() == 0 ? "doctor" : "user";
                int finalDefRes = defRes;
                // When playback ends, the animation stops, the row's resting icon returns and the
                // next tap can start playback again.
                context.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        context.animationDrawable.stop();
                        imageView.setImageResource(finalDefRes);
                        context.currentPlay = false;
                    }
                });
                context.mediaPlayer.setOnPreparedListener(mp -> mp.start());
                // currentPlay becomes true once preparation is requested. If setDataSource throws,
                // the catch stops this row's animation, restores its icon and tells the user; the
                // flag stays false.
                context.currentPlay = true;
            }
        } catch (Exception e) {
            // The error path is itself wrapped so that a failure while restoring the icon or
            // showing the toast is only logged.
            try {
                e.printStackTrace();
                if (context.animationDrawable != null) {
                    context.animationDrawable.stop();
                }
                imageView.setImageResource(defRes);
                Toast.makeText(mContext, mContext.getString(R.string.toast_no_data_retrieved), Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Each flag is passed to setGone for its block. fl_image is shared by images and videos, so
     * the video flag applies only when the image flag is false.
     */
    private void setViewsVisibility(BaseViewHolder helper, boolean textVisibility, boolean imageVisibility, boolean audioVisibility, boolean videoVisibility, boolean caseVisibility) {
        helper.setGone(R.id.tv_content, textVisibility);
        helper.setGone(R.id.fl_image, imageVisibility);
        helper.setGone(R.id.rl_voice, audioVisibility);
        helper.setGone(R.id.tv_audio_duration, audioVisibility);
        if (!imageVisibility) {
            helper.setGone(R.id.fl_image, videoVisibility);
        }
        helper.setGone(R.id.cl_case, caseVisibility);

        // tv_content listeners are cleared on every bind because rows are recycled. Without this,
        // a text or call row's click or long-press handler would stay on a row reused for another
        // type.
        helper.getView(R.id.tv_content).setOnClickListener(null);
        helper.getView(R.id.tv_content).setOnLongClickListener(null);
    }

    /**
     * 图片查看
     *
     * @param urlOnClick 用户点击的图片地址
     */
    private void startImagePagerActivity(String urlOnClick) {
        // Collects the URLs of all image messages ("I") in list order and opens the pager at the
        // tapped one. Video messages are left out. For example, messages T, I(a), V, I(b) give
        // ["a", "b"], and tapping b gives index 1.
        int index = 0;
        // This array is sized for every message and then trimmed to the filterDataSize image URLs
        // that were found.
        String[] imagsUrls = new String[mData.size()];

        //过滤数据
        int filterDataSize = 0;
        for (int i = 0; i < mData.size(); i++) {
            ChatMessage message = (ChatMessage) mData.get(i);
            if ("I".equals(message.msg_type)) {
                imagsUrls[filterDataSize++] = message.additional_info;
            }
        }

        String[] imageUrls = new String[filterDataSize];
        for (int i = 0; i < filterDataSize; i++) {
            imageUrls[i] = imagsUrls[i];
            // The loop does not break, so if the same URL appears twice the index of the last copy
            // is used. If nothing matches, the index stays 0.
            if (imageUrls[i].equals(urlOnClick)) {
                index = i;//当前图片索引
            }
        }

        Intent intent = new Intent(mContext, ImagePagerSlideActivity.class);
        intent.putExtra("image_urls", imageUrls);//图片地址数组
        intent.putExtra("image_index", index);//当前展示的索引
        mContext.startActivity(intent);
    }
}
