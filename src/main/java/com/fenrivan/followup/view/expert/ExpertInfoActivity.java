/*
 * Shows one expert's profile, passed in as a parcelable extra, and decides whether voice or video
 * calls can start. After the layout is filled, it asks the server for the call authority between
 * the logged-in doctor and the expert. fromFlag enables the call buttons. toFlag decides, on
 * click, whether ExpertChatActivity opens with a call type or a no-authority dialog appears. The
 * send-message button always opens the chat.
 */
package com.fenrivan.followup.view.expert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityExpertInfoBinding;
import com.fenrivan.followup.entity.GroupDoctorAndExpert;
import com.fenrivan.followup.entity.VideoAuthority;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.library.common.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class ExpertInfoActivity extends LoginDoctorFilterActivity {

    private GroupDoctorAndExpert.Friend.Expert expert;
    private VideoAuthority mVideoAuthority;

    /**
     * Puts the expert under the "expert" key, which onCreate reads back, so callers should open
     * this screen through this method.
     */
    public static void start(Context context, GroupDoctorAndExpert.Friend.Expert expert) {
        Intent intent = new Intent(context, ExpertInfoActivity.class);
        intent.putExtra("expert", expert);
        context.startActivity(intent);
    }

    private ActivityExpertInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExpertInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setTitle reads expert.name right away, so the activity needs the "expert" extra to be
        // present.
        expert = getIntent().getParcelableExtra("expert");
        setTitle(expert.name);

        initData();

        // The authority is requested with the current doctor as one side, the expert as the other,
        // and "U" as the category.
        JklApi.getIns().findAuthority(mUser.doctor_id, expert.doctor_id, "U").subscribe(
                new ProgressSubscriber<VideoAuthority>(mContext) {
                    @Override
                    public void onSuccess(VideoAuthority data) {
                        mVideoAuthority = data;

                        //从方权限 (1: 表示可用, 0: 表示不可用)
                        if (mVideoAuthority.fromFlag == 1) {
                            binding.tvVoiceCall.setEnabled(true);
                            binding.tvVoiceCall.setTextColor(Color.parseColor("#3573BB"));
                            binding.tvVoiceCall.setBackgroundResource(R.drawable.bg_btn_blue);

                            binding.tvVideoCall.setEnabled(true);
                            binding.tvVideoCall.setTextColor(Color.parseColor("#3573BB"));
                            binding.tvVideoCall.setBackgroundResource(R.drawable.bg_btn_blue);
                        }
                    }
                });
    }

    private void initData() {
        binding.tvDoctorName.setText(expert.name);
        binding.tvHospitalName.setText(expert.hos_name);
        binding.tvDoctorTitle.setText(expert.title_name);
        binding.tvDoctorDepartment.setText(expert.daily_name);

        String goodAt = expert.good_disease;
        // A null or empty specialty or description is replaced with the no-data string.
        if (TextUtils.isEmpty(goodAt)) {
            goodAt = getString(R.string.no_data);
        }

        String desc = expert.simple_desc;
        if (TextUtils.isEmpty(desc)) {
            desc = getString(R.string.no_data);
        }
        // The check is a substring test on the default locale's string, so "en_US" takes the first
        // branch. That branch uses five full-width spaces plus a space for the specialty and seven
        // plus a space for the description, instead of four.
        if(Locale.getDefault().toString().contains("en")){
            binding.tvGoodAt.setText("\u3000\u3000\u3000\u3000\u3000 " + goodAt);
            // The description goes through Html.fromHtml, so any HTML markup in simple_desc is
            // rendered rather than shown as text.
            binding.tvDesc.setText(Html.fromHtml("\u3000\u3000\u3000\u3000\u3000\u3000\u3000 " + desc));
        }else{
            binding.tvGoodAt.setText("\u3000\u3000\u3000\u3000" + goodAt);
            binding.tvDesc.setText(Html.fromHtml("\u3000\u3000\u3000\u3000" + desc));
        }


        ImageLoader.loadCircleImage(binding.ivDoctorAvatar, expert.doctor_head_url, R.drawable.icon_head);

        // This is the same rule as the list row: only a non-null value other than "1" shows as
        // offline.
        if (expert.triage_online != null && !expert.triage_online.equals("1")) {
            binding.viewIsOnline.setBackgroundResource(R.drawable.shape_expert_offline);
        } else {
            binding.viewIsOnline.setBackgroundResource(R.drawable.shape_expert_online);
        }

        binding.tvVoiceCall.setOnClickListener(this::onViewClicked);
        binding.tvVideoCall.setOnClickListener(this::onViewClicked);
        binding.tvSendMsg.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 语音通话、视频通话、发消息按钮点击
     */
    public void onViewClicked(View view) {
        // One handler serves all three buttons; each branch logs its own analytics event before
        // acting.
        if (view.getId() == R.id.tv_voice_call) {
            MobclickAgent.onEvent(this, "expert_detail_voice_call");

            //对方权限 (1: 表示可用, 0: 表示不可用)
            if (mVideoAuthority.toFlag == 1) {
                ExpertChatActivity.start(this, expert, null, "AC", mVideoAuthority);
            } else {
                showNoAuthorityDialog();
            }
        } else if (view.getId() == R.id.tv_video_call) {
            MobclickAgent.onEvent(this, "expert_detail_video_call");

            //对方权限 (1: 表示可用, 0: 表示不可用)
            if (mVideoAuthority.toFlag == 1) {
                ExpertChatActivity.start(this, expert, null, "VC", mVideoAuthority);
            } else {
                showNoAuthorityDialog();
            }
        } else if (view.getId() == R.id.tv_send_msg) {
            MobclickAgent.onEvent(this, "expert_detail_msg");
            // Sending a message opens the chat with no call type and without passing the
            // authority.
            ExpertChatActivity.start(this, expert, null, null);
        }
    }

    //没有权限弹窗
    private void showNoAuthorityDialog() {
        // The message starts with the expert's name, followed by the resource text.
        String tip = expert.name + getString(R.string.expert_chat_dialog_no_authority_content);
        SpannableString spannableString = new SpannableString(tip);
        // The red span starts 2 characters after the name and ends 13 characters after it. For
        // example, with a 3-character name it colors characters 5 to 15.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E64D5B")),
                expert.name.length() + 2,
                expert.name.length() + 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setMessage(spannableString)
                .setPositiveButton(getString(R.string.expert_chat_dialog_know), null).show();
        // The positive button can only be fetched after show() creates the dialog, so its color is
        // set here.
        Button btn_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn_positive.setTextColor(ContextCompat.getColor(mContext, R.color.common_blue));
    }
}
