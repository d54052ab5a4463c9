/*
 * Shows one contract signing request, loaded by the signRelId passed from the review list, and
 * lets the doctor approve or refuse it. Approving sends flag "1" with an empty remark. Refusing
 * opens a dialog that asks for a reason and sends flag "2". The reply carries the next pending id:
 * if it is empty the screen closes, and otherwise a dialog offers to load that request in the same
 * screen. One SignInfo object is reused for every submission.
 */
package com.fenrivan.followup.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.databinding.ActivityAuditContractDetailBinding;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.util.DownloadUtil;

/**
 * 签约审核详情
 */
public class AuditContractDetailActivity extends BaseActivity {

    private ActivityAuditContractDetailBinding binding;
    MyApplication mApp;
    private String signRelId;
    private LayoutInflater mInflater;
    /**
     * Reused across submissions. Each click overwrites its id, flag and remark before it is sent.
     */
    private SignInfo signInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuditContractDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mApp = getMyApplication();
        mInflater = LayoutInflater.from(this);

        // After each submission this is replaced by the server's next id, so later approve or
        // refuse actions target whichever request is on screen.
        signRelId = getIntent().getStringExtra("signRelId");
        signInfo = new SignInfo();

        setTitle(getString(R.string.sign_detail));

        binding.tvExamine.setOnClickListener(v -> {
            signInfo.signRelId = signRelId;
            signInfo.flag = "1";
            signInfo.remark = "";
            checkUserSignInfo(signInfo);
        });

        binding.tvRefuse.setOnClickListener(v -> {
            showRefuseDialog();
        });

        getDoctorCheckSignDetail(signRelId);

    }

    private void getDoctorCheckSignDetail(String signRelId) {
        Rx1Service.getInstance().getDoctorCheckSignDetail(signRelId).subscribe(new ProgressSubscriber<AuditContractDetailData>(this) {
            @Override
            public void onSuccess(AuditContractDetailData data) {
                // The avatar is loaded from its URL, with the unknown-gender icon used as every
                // fallback. With no URL the icon is set directly.
                if (data.userAvatarUrl != null){
                    DownloadUtil.loadImage(binding.ivPhoto, data.userAvatarUrl,R.drawable.iv_gender_unknown,R.drawable.iv_gender_unknown,R.drawable.iv_gender_unknown);
                }else {
                    binding.ivPhoto.setImageResource(R.drawable.iv_gender_unknown);
                }
                binding.tvName.setText(formatContent(data.name));
                binding.tvGender.setText(formatContent(data.gender));
                // A null age still shows the "years old" suffix, because formatContent turns the
                // age into an empty string.
                binding.tvAge.setText(formatContent(data.age)+getString(R.string.year_old));
                binding.tvTelephone.setText(formatContent(data.telephone));
                binding.tvIdentityCard.setText(getString(R.string.license_number_colon)+formatContent(data.identity_card_value));
                binding.tvAddress.setText(getString(R.string.address_colon)+formatContent(data.address));
                binding.tvDoctorName.setText(formatContent(data.docName));
                binding.tvDoctorDepartment.setText(formatContent(data.dep_name));
                // Joins topic names with newlines and no trailing newline. Example: topics A, B, C
                // become "A\nB\nC". A null list leaves the field as it was, which can keep the
                // previous request's topics after loading the next one.
                if (data.topicList != null){
                    String str = "";
                    for (int i = 0; i < data.topicList.size(); i++) {
                        if (i == data.topicList.size() - 1){
                            str = str + data.topicList.get(i).topic_name;
                        }else {
                            str = str + data.topicList.get(i).topic_name+"\n";
                        }
                    }
                    binding.tvGroup.setText(str);
                }
                binding.tvDuration.setText(formatContent(data.serviceYear));
                // Status "0" is treated as awaiting review and shows the approve/refuse buttons.
                // Any other value shows the already-reviewed label instead.
                if ("0".equals(data.status)){
                    binding.llNotExamine.setVisibility(View.VISIBLE);
                    binding.tvAlreadyExamine.setVisibility(View.GONE);
                }else {
                    binding.llNotExamine.setVisibility(View.GONE);
                    binding.tvAlreadyExamine.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends the approve or refuse decision. The reply's nextSignRelId drives what happens next: an
     * empty id finishes the screen, any other id opens the next-item prompt, and a null reply
     * shows a failure toast.
     */
    private void checkUserSignInfo(SignInfo signInfo) {
        Rx1Service.getInstance().checkUserSignInfo(signInfo).subscribe(new ProgressSubscriber<SignInfoData>(this) {
            @Override
            public void onSuccess(SignInfoData data) {
                DialogUtil.dismissProgress();
                if ("1".equals(signInfo.flag)) {
                    if (data != null){
                        signRelId = data.nextSignRelId;
                        if ("".equals(data.nextSignRelId)){
                            finish();
                        }else {
                            showNextItemDialog(data.nextSignRelId);
                        }
                    }else {
                        DialogUtil.showToasMsg(AuditContractDetailActivity.this, getString(R.string.get_data_failed));
                    }
                }else {
                    if (data != null){
                        signRelId = data.nextSignRelId;
                        if ("".equals(data.nextSignRelId)){
                            finish();
                        }else {
                            showNextItemDialog(data.nextSignRelId);
                        }
                    }else {
                        DialogUtil.showToasMsg(AuditContractDetailActivity.this, getString(R.string.get_data_failed));
                    }
                }
            }
        });
    }

    /**
     * Cancel closes this prompt and the whole screen. OK reloads the details for the next id,
     * which refreshes every field and the button visibility.
     */
    private void showNextItemDialog(String nextSignRelId) {
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.dialog_next_item,null);
        TextView cancel = layout.findViewById(R.id.tv_cancel);
        TextView ok = layout.findViewById(R.id.tv_ok);
        Dialog builder = new Dialog(this, R.style.team_dialog);
        builder.setContentView(layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                getDoctorCheckSignDetail(nextSignRelId);
            }
        });
        Window window = builder.getWindow();
        window.setGravity(Gravity.CENTER);
        builder.show();
    }

    private void showRefuseDialog() {
        LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.dialog_refuse,null);
        EditText et_content = layout.findViewById(R.id.et_content);
        TextView cancel = layout.findViewById(R.id.tv_cancel);
        TextView ok = layout.findViewById(R.id.tv_ok);
        Dialog builder = new Dialog(this, R.style.team_dialog);
        builder.setContentView(layout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open and changes the hint to ask for the
                // missing information. A non-empty reason closes it and submits a refusal.
                if (!"".equals(et_content.getText().toString())){
                    builder.cancel();
                    signInfo.signRelId = signRelId;
                    signInfo.flag = "2";
                    signInfo.remark = et_content.getText().toString();
                    checkUserSignInfo(signInfo);
                }else {
                    et_content.setHint(getString(R.string.hint_incomplete_information));
                }
            }
        });
        Window window = builder.getWindow();
        window.setGravity(Gravity.CENTER);
        builder.show();
    }

    /**
     * Maps null to an empty string so that setText and concatenation never show the word "null".
     */
    private String formatContent(String content){
        if (content == null){
            content = "";
        }
        return content;
    }
}
