/*
 * Shows every plan of one healing record in an editable list and fetches the plans again each time
 * the screen resumes. onCreate only reads the id and wires the views. Loading runs onResume →
 * reStortData → LoadPlanDataTask: the background step fetches the plans, and the UI step either
 * installs a fresh EditPlansListAdapter or shows the error message.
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
import com.fenrivan.followup.view.EditPlansListAdapter;

public class EditAllPlansActivity extends LoginDoctorFilterActivity {
    /**
     * Looked up from this layout by id; its only action is closing the screen.
     */
    TextView tv_rightImage;
    private String healingId;
    private EditPlansListAdapter planAdapter;
    ListView lv_all_plan;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_all_plans);
        this.setTitle(getString(R.string.all_plan));
        Intent intent = getIntent();
        healingId = intent.getStringExtra("healingId");
        tv_rightImage = (TextView) findViewById(R.id.tv_rightImage);
        tv_rightImage.setText(getString(R.string.finish));
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        lv_all_plan = (ListView) findViewById(R.id.lv_all_plan);
    }

    @Override protected void onResume() {
        super.onResume();
        reStortData();
    }

    public void reStortData() {
        new LoadPlanDataTask().execute();
    }

    private class LoadPlanDataTask extends AsyncTask<Void, Void, Void> {
        HealPlan4Json hp4j;

        /**
         * Any exception becomes a failed HealPlan4Json whose msg joins the error_desc text with
         * the exception message. onPostExecute then gets a result object instead of the exception.
         */
        @Override protected Void doInBackground(Void... params) {
            if(isCancelled()) {
                return null;//取消
            }
            try {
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
                // A new adapter is built on every successful load, replacing the previous list
                // contents.
                planAdapter = new EditPlansListAdapter(EditAllPlansActivity.this, hp4j.data.planList);
                lv_all_plan.setAdapter(planAdapter);
            } else {
                showToast(hp4j.msg);
            }
            super.onPostExecute(result);
        }
    }
}
