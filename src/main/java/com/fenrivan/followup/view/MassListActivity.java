/*
 * Lets a doctor pick patients for a group message from a list grouped by topic. onCreate builds
 * the views, shows a progress dialog and starts LoadDataTask, which fetches the list for the
 * current doctor and team off the main thread. Its onPostExecute then turns the result into
 * expandable items and attaches the adapter. Until that adapter exists, the confirm button and the
 * check-all box do nothing. Confirm hands the checked rows to the application object and opens
 * MassMessageActivity.
 */
package com.fenrivan.followup.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.Level0Item;
import com.fenrivan.followup.entity.PatientListOfMassMessage4Json;
import com.fenrivan.followup.service.MassMessageService;
import com.fenrivan.followup.util.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MassListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MassMessageExpandableAdapter mAdapter;
    private MyApplication mApp;
    private LinearLayout llCheckAll;
    private CheckBox cbCheckAll;
    /**
     * Written by the background task and read in onPostExecute. The catch block assigns a failure
     * result, so onPostExecute still gets a value when the request throws.
     */
    private PatientListOfMassMessage4Json plmmr4j;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_list);
        mApp = (MyApplication) this.getApplication();

        // initView must run before the task starts, because onPostExecute uses the views it looks
        // up.
        initView();
        DialogUtil.showProgress(this);
        new LoadDataTask().execute();
    }

    @SuppressLint("StringFormatInvalid")
    public void initView() {
        setTitle(getString(R.string.mass_msg));
        tv_leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_rightImage.setText(getString(R.string.determine));
        tv_rightImage.setVisibility(View.VISIBLE);
        tv_rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(MassListActivity.this, "main_send_message_confirm");

                // The adapter is only created after a successful load, so a tap before that, or
                // after a failed load, is ignored.
                if (mAdapter == null) {
                    return;
                }
                List<ArrayList<String>> data = mAdapter.getCheckedData();
                if (data.isEmpty()) {
                    showToast(getString(R.string.toast_check_patient));
                } else {
                    // The checked rows are passed through the shared application instance rather
                    // than as Intent extras.
                    MyApplication.getInstance().setCheckedPatientData(data);
                    startActivity(new Intent(MassListActivity.this, MassMessageActivity.class));
                }
            }
        });

        cbCheckAll = findViewById(R.id.cb_check_all);
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {
                    // Passes the box's new state after the click, so one click either selects or
                    // clears every patient.
                    mAdapter.checkAll(cbCheckAll.isChecked());
                }
            }
        });
        llCheckAll = findViewById(R.id.ll_check_all);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                // Runs on a background thread. Any exception becomes a failed result whose message
                // is the error_desc string followed by the exception message.
                plmmr4j = MassMessageService.getInstance().getPatientListURL(mApp.getCurrDoctorICare().doctor_id, mApp.getCurrentTeamId());
            } catch (Exception e) {
                e.printStackTrace();
                plmmr4j = new PatientListOfMassMessage4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // On failure only a toast is shown, and the check-all row keeps whatever visibility
            // the layout gave it.
            if (plmmr4j.success) {
                llCheckAll.setVisibility(View.VISIBLE);
                ArrayList<MultiItemEntity> data = generateData(plmmr4j);
                // The check-all box is handed to the adapter along with the items.
                mAdapter = new MassMessageExpandableAdapter(data, cbCheckAll);
                mAdapter.bindToRecyclerView(mRecyclerView);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                showToast(plmmr4j.msg);
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Makes one top-level Level0Item per topic, in server order, holding that topic's dossier
     * entries as children along with their count. For example, topic A with 3 dossiers and topic B
     * with 1 give two groups with counts 3 and 1.
     */
    private ArrayList<MultiItemEntity> generateData(PatientListOfMassMessage4Json plmmr4j) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < plmmr4j.data.size(); i++) {
            PatientListOfMassMessage4Json.PatientListData patientListData = plmmr4j.data.get(i);
            Level0Item lv0 = new Level0Item(patientListData.topic_name, patientListData.dossierList.size());
            for (int j = 0; j < patientListData.dossierList.size(); j++) {
                lv0.addSubItem(patientListData.dossierList.get(j));
            }
            // A topic is added only when getSubItems returns non-null.
            if (lv0.getSubItems() != null) {
                res.add(lv0);
            }
        }
        return res;
    }

}
