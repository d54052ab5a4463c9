/*
 * Shows a read-only list of one healing record's plans, with an edit button that opens
 * EditAllPlansActivity for the same healingId. Plans are fetched again in onResume, so returning
 * from the edit screen reloads the list. reStoreData shows the progress dialog, and
 * LoadPlanDataTask fetches off the UI thread. Its UI step dismisses the dialog and either installs
 * a PlansListAdapter or shows the error message.
 */
package com.fenrivan.followup.view.medical;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.view.PlansListAdapter;

public class LookAllPlansActivity extends LoginDoctorFilterActivity {
    TextView tv_rightImage;
    private String healingId;
    /**
     * Written by the background step and read in onPostExecute. AsyncTask runs onPostExecute only
     * after doInBackground returns, so the UI step sees the finished result.
     */
    HealPlan4Json hp4j;
    public String name;
    public String dossierId;
    ListView lv_all_plan;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_all_plans);
        this.setTitle(R.string.all_plan);
        Intent intent = getIntent();
        healingId = intent.getStringExtra("healingId");
        name = intent.getStringExtra("name");
        dossierId = intent.getStringExtra("dossierId");
        tv_rightImage = (TextView) findViewById(R.id.tv_rightImage);
        tv_rightImage.setText(R.string.edit);
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(LookAllPlansActivity.this, EditAllPlansActivity.class);
                // Only healingId is forwarded, and it is the only extra the edit screen reads.
                intent.putExtra("healingId", healingId);
                startActivity(intent);
            }
        });

        lv_all_plan = (ListView) findViewById(R.id.lv_all_plan);
    }

    @Override protected void onResume() {
        super.onResume();
        reStoreData();
    }

    public void reStoreData() {
        // Shown here and dismissed in onPostExecute.
        DialogUtil.showProgress(this);
        new LoadPlanDataTask().execute();
    }

    private class LoadPlanDataTask extends AsyncTask<Void, Void, Void> {
        @Override protected Void doInBackground(Void... params) {
            if(isCancelled()) {
                return null;//取消
            }
            try {
                // Any failure becomes a failed HealPlan4Json carrying the error_desc text plus the
                // exception message, which onPostExecute shows as a toast.
                hp4j = IllRecordService.getInstance().findAllHealPlan(healingId);
            } catch(Exception e) {
                e.printStackTrace();
                hp4j = new HealPlan4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            if(hp4j.success) {
                PlansListAdapter planAdapter = new PlansListAdapter(mContext, hp4j.data.planList);
                lv_all_plan.setAdapter(planAdapter);
            } else {
                showToast(hp4j.msg);
            }
            super.onPostExecute(result);
        }
    }

}
