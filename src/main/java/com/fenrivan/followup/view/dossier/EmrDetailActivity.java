/*
 * Loads one medical record by the dcId from the intent. It fills a scroll view with the record's
 * diagnosis, date, registration type, treatment type, treatment plan and extra treatment plan,
 * hiding each line that has no value.
 */
package com.fenrivan.followup.view.dossier;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityEmrDetailBinding;
import com.fenrivan.followup.entity.dossier.EmrInfo;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

public class EmrDetailActivity extends LoginDoctorFilterActivity {

    private ActivityEmrDetailBinding binding;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        binding = ActivityEmrDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        setTitle(title);

        // Only the success path is handled here. updateUI is what makes svContent visible, so it
        // is not made visible when the request does not succeed.
        Rx1Service.getInstance().getEmrInfo(dcId).subscribe(new ProgressSubscriber<EmrInfo>(this) {
            @Override
            public void onSuccess(EmrInfo emrInfo) {
                updateUI(emrInfo);
            }
        });
    }

    private void updateUI(EmrInfo emrInfo) {
        // Revealed before any field is filled, whatever the fields contain.
        binding.svContent.setVisibility(View.VISIBLE);
        // Each field follows the same rule: null or empty hides its TextView, and anything else
        // becomes its text. For example, an empty diagnosis result removes tvResult from the
        // layout.
        if (TextUtils.isEmpty(emrInfo.getEmrDiagResult())) {
            binding.tvResult.setVisibility(View.GONE);
        } else {
            binding.tvResult.setText(emrInfo.getEmrDiagResult());
        }

        if (TextUtils.isEmpty(emrInfo.getEmrDiagRegDate())) {
            binding.tvDate.setVisibility(View.GONE);
        } else {
            binding.tvDate.setText(emrInfo.getEmrDiagRegDate());
        }

        if (TextUtils.isEmpty(emrInfo.getEmrPatRegType())) {
            binding.tvRegisterType.setVisibility(View.GONE);
        } else {
            binding.tvRegisterType.setText(emrInfo.getEmrPatRegType());
        }

        if (TextUtils.isEmpty(emrInfo.getEmrTreatType())) {
            binding.tvTreatType.setVisibility(View.GONE);
        } else {
            binding.tvTreatType.setText(emrInfo.getEmrTreatType());
        }

        if (TextUtils.isEmpty(emrInfo.getEmrTreatPlan())) {
            binding.tvTreatments.setVisibility(View.GONE);
        } else {
            binding.tvTreatments.setText(emrInfo.getEmrTreatPlan());
        }

        if (TextUtils.isEmpty(emrInfo.getEmrExTreatPlan())) {
            // The extra treatment plan is shown in tvChangeType.
            binding.tvChangeType.setVisibility(View.GONE);
        } else {
            binding.tvChangeType.setText(emrInfo.getEmrExTreatPlan());
        }
    }
}
