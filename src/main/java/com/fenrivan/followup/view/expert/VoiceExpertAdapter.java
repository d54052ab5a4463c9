/*
 * Shows voice-chat members, each with an avatar, a name shown only when present, and a progress
 * bar set to the member's voiceVolume. For the member whose doctorId equals the locally stored
 * doctor id, the bar is held at 0 while setMicEnable has turned the mic off. Other members always
 * show their volume.
 */
package com.fenrivan.followup.view.expert;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.MemberInfo;
import com.fenrivan.followup.util.DownloadUtil;
import com.fenrivan.library.common.LocalCache;

public class VoiceExpertAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {
    /**
     * Starts as true. Changing it does not rebind any rows, so the bars only change when rows are
     * next bound.
     */
    private boolean isMicEnable = true;
    public VoiceExpertAdapter() {
        super(R.layout.item_expert_voice_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        DownloadUtil.loadImage((ImageView) helper.getView(R.id.iv_photo), item.avatar, R.drawable.icon_head);
        // Hides the name view when the name is null or empty.
        helper.setGone(R.id.tv_name, !TextUtils.isEmpty(item.name));
        helper.setText(R.id.tv_name, item.name);
        //设置专家头像上的进度条，也要判断专家是自己还是 别人，自己的麦克风关闭后 进度条为0
        if (item.doctorId.equals(LocalCache.getInstance().getDoctorId())) {
            if (isMicEnable) {
                helper.setProgress(R.id.pb_audio, item.voiceVolume);
            } else {
                helper.setProgress(R.id.pb_audio, 0);
            }
        } else {
            helper.setProgress(R.id.pb_audio, item.voiceVolume);
        }
    }

    public void setMicEnable(boolean isMicEnable) {
        this.isMicEnable = isMicEnable;
    }
}
