/*
 * Shows the details of one visit and, above them, a header for the patient. onCreate reads three
 * ids from the intent, makes the basic-info row open the patient profile, and starts LoadDataTask
 * once. onResume starts LoadPatientDataTask every time the screen comes to the front, so the
 * header is reloaded after returning from the profile. Each task fetches on a background thread
 * into a field, then in onPostExecute on the UI thread either fills the views or handles the
 * failure. The two tasks are independent and may finish in either order.
 */
package com.fenrivan.followup.view.medical;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityPhysicalInfoBinding;
import com.fenrivan.followup.entity.HealDetial4Json;
import com.fenrivan.followup.entity.PatientBasicInfo4Json;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.service.HealingService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.view.PatientInfoActivity;

import java.util.List;

/**
 * 就诊信息详情
 */
public class PhysicalInfoActivity extends LoginDoctorFilterActivity {

    private ActivityPhysicalInfoBinding binding;
    private String healingId;
    private String dossierId;
    private String patientId;
    /**
     * Visit-detail response, written in doInBackground and read in onPostExecute. Once the task
     * has run it is never null, because any exception is replaced by a failed response.
     */
    private HealDetial4Json hp4j;
    /**
     * Patient header response, filled the same way as hp4j. It is refetched on every resume.
     */
    private PatientBasicInfo4Json pr4j;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhysicalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.view_physical_info));
        // getStringExtra returns null for a missing extra, and these nulls reach the services
        // unchanged.
        dossierId = getIntent().getStringExtra("dossierId");
        healingId = getIntent().getStringExtra("healingId");
        patientId = getIntent().getStringExtra("patientId");

        binding.llBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a patient id the tap does nothing.
                if(TextUtils.isEmpty(patientId))return;
                Intent intent = new Intent(PhysicalInfoActivity.this, PatientInfoActivity.class);
                intent.putExtra("patientId", patientId);
                startActivity(intent);
            }
        });
        // Visit details load only once per creation, unlike the patient data loaded in onResume.
        new LoadDataTask().execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display both tasks run at the same
        // time.
        new LoadPatientDataTask().execute();

    }

    /**
     * Gender code "2" selects the women icon and "1" the men icon; null or any other value gets
     * the unknown icon.
     */
    private void refreshPatientUI(PatientBasicInfo4Json.PatientBasicData data) {
        binding.tvPatientName.setText(data.name);
        //性别控制  1男 2女 其他未知
        if (data.gender != null && data.gender.equals("2")) {
            binding.tvGender.setBackgroundResource(R.drawable.iv_gender_women);
        } else if (data.gender != null && data.gender.equals("1")) {
            binding.tvGender.setBackgroundResource(R.drawable.iv_gender_men);
        } else {
            binding.tvGender.setBackgroundResource(R.drawable.iv_gender_unknown);
        }
        // The raw gender code is kept as the view's tag, so it can be read back from the view
        // itself.
        binding.tvGender.setTag(data.gender);
        binding.tvPatientAge.setText(data.age);

    }

    /**
     * Topic names are joined with commas, e.g. ["A","B"] builds "A,B," and is trimmed to "A,B". A
     * null or empty list leaves "", which clears the group text.
     */
    private void updateUI(HealDetial4Json.HealingData data) {
        String topicNames = "";
        if (data.topicNameList != null && !data.topicNameList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.topicNameList.size(); i++) {
                sb.append(data.topicNameList.get(i));
                sb.append(",");
            }
            topicNames = sb.toString();
            if (!"".equals(topicNames)) {
                // Removes the trailing comma that the loop appends after the last name.
                topicNames = topicNames.substring(0, topicNames.length() - 1);
            }
        }
        binding.tvGroup.setText(topicNames);
        binding.tvPhysicalNum.setText(data.regNo);

        // The company row is only revealed here and never hidden, so without a name it keeps its
        // layout default.
        if (!TextUtils.isEmpty(data.companyName)) {
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.llCompanyName.setVisibility(View.VISIBLE);
            binding.tvCompanyName.setText(data.companyName);
        }
        binding.tvProject.setText(data.healingName);
        binding.tvDate.setText(data.treatDate);
        binding.tvHospital.setText(data.hosName);
        binding.tvDepartment.setText(data.department);
    }

    private class LoadDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                hp4j = HealingService.getInstance().findHealingDetail(healingId, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception message is appended to the generic error text, so onPostExecute
                // has a single success/failure path.
                hp4j = new HealDetial4Json(false, getString(R.string.error_desc) + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            if (hp4j.success) {
                updateUI(hp4j.data);
            } else {
                // On failure only a toast is shown, and the visit fields keep their layout values.
                showToast(hp4j.msg);
            }

            super.onPostExecute(aVoid);
        }
    }

    public class LoadPatientDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Queries by dossier id together with the current doctor's id.
                pr4j = DoctorInfoService.getInstance().getDossierAndExpand(dossierId, getCurrDoctorICare().doctor_id, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                pr4j = new PatientBasicInfo4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            DialogUtil.dismissProgress();
            // On failure nothing is shown, and the header keeps whatever it displayed before.
            if (pr4j.success) {
                refreshPatientUI(pr4j.data);
            }

            super.onPostExecute(aVoid);
        }
    }
}
