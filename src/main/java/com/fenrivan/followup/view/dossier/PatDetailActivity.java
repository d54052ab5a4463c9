/*
 * Loads one report for a record id (dcId) and fills a detail screen, with the title taken from the
 * intent. When CourseApi.getHisPadInfo succeeds, updateUI reveals the scroll content and adds four
 * fields after the labels already in the layout. It then shows or collapses three optional
 * sections depending on whether their text is empty.
 */
package com.fenrivan.followup.view.dossier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrivan.followup.api.CourseApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityPatDetailBinding;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.ViewUtil;

public class PatDetailActivity extends LoginDoctorFilterActivity {
    private ActivityPatDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        setTitle(title);
        CourseApi.getIns().getHisPadInfo(dcId)
                .subscribe(new ProgressSubscriber<PatInfo>(PatDetailActivity.this) {
                    @Override
                    public void onSuccess(PatInfo patInfo) {
                        updateUI(patInfo);
                    }
                });

    }

    private void updateUI(PatInfo patInfo) {
        // The content stays hidden until data arrives, so a failed request leaves the screen
        // without content.
        binding.svContent.setVisibility(View.VISIBLE);

        // append places each value after the text the view already holds. This is why updateUI
        // runs only once, on a single success.
        binding.tvHisId.append(patInfo.hisId);
        binding.tvReportDate.append(patInfo.reportDate);
        binding.tvSpecName.append(patInfo.specName);
        binding.tvCliDiagnose.append(patInfo.cliDiagnose);
        // An empty or null section hides its value view and passes its label to
        // ViewUtil.setTextViewLinearLayoutParams. The same pattern repeats for the pathology
        // diagnosis and the immunology section below.
        if (TextUtils.isEmpty(patInfo.microSee)) {
            binding.tvMicroSee.setVisibility(View.GONE);
            ViewUtil.setTextViewLinearLayoutParams(binding.tvMicroSeeLabel);
        } else {
            binding.tvMicroSee.setText(patInfo.microSee);
        }
        if (TextUtils.isEmpty(patInfo.patDiagnose)) {
            binding.tvPatDiagnose.setVisibility(View.GONE);
            ViewUtil.setTextViewLinearLayoutParams(binding.tvPatDiagnoseLabel);
        } else {
            binding.tvPatDiagnose.setText(patInfo.patDiagnose);
        }
        if (TextUtils.isEmpty(patInfo.immun)) {
            binding.tvImmun.setVisibility(View.GONE);
            ViewUtil.setTextViewLinearLayoutParams(binding.tvImmunLabel);
        } else {
            binding.tvImmun.setText(patInfo.immun);
        }
    }
}
