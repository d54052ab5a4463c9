/*
 * Shows the treatment records of one dossier, whose id and finish flag arrive as the "dossierId"
 * and "finishFlag" intent extras. Each onResume starts two AsyncTasks. One loads the patient
 * header (name, gender icon, age). The other loads the dossier and its records into mListData,
 * which is the list HealingListAdapter draws. The dossier field is set only by that record task,
 * so the header click, the row click and the adapter's buttons all depend on that load having
 * succeeded. Tapping a row opens the record detail, a long press deletes the record when the
 * cached permission allows, and the adapter calls refreshData after a group join.
 */
package com.fenrivan.followup.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.fenrivan.followup.entity.PatientBasicInfo4Json;
import com.fenrivan.followup.service.DoctorInfoService;
import com.fenrivan.followup.service.IllRecordService;
import com.fenrivan.followup.util.DialogUtil;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.medical.AddMedicalRecordsActivity;
import com.fenrivan.library.common.LocalCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊疗记录
 */

public class HealingListActivity extends LoginDoctorFilterActivity {
    /**
     * Latest record-list response; it is written on the background thread and read in
     * onPostExecute.
     */
    private HealingListNew4Json r4j;

    /**
     * Also read by HealingListAdapter for its view, edit and join-group buttons.
     */
    public String dossierId;
    public int age = 0;
    PatientBasicInfo4Json pbi;
    public HealingListAdapter mAdapter;
    /**
     * Only "0" shows the add-record button; the value is also forwarded to the detail screen.
     */
    public String finishFlag;
    /**
     * The same list instance is handed to the adapter, so loads clear and refill it in place
     * instead of replacing it.
     */
    public List<HealingListNew4Json.HealingNew> mListData = new ArrayList<>();
    private TextView tv_patient_name;// 患者姓名
    private ImageView tv_patient_gender;// 患者性别
    public TextView tv_button_add;// 添加诊疗记录
    private TextView tv_diag_time;// 患者年龄
    private LinearLayout llAdd;
    /**
     * Null until the first successful record load.
     */
    public HealingListNew4Json.DossierNew dossier;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healing_list);

        setTitle(getString(R.string.healing_list));
        llAdd = findViewById(R.id.ll_add);

        Intent intent = getIntent();
        dossierId = intent.getStringExtra("dossierId");
        finishFlag = intent.getStringExtra("finishFlag");
        //健康建档点击进入
        LinearLayout ll_basic_info = findViewById(R.id.ll_basic_info);
        // Taps are ignored until a load has set dossier; dossier.id is passed as "patientId".
        ll_basic_info.setOnClickListener(v -> {
            if (dossier == null) {
                return;
            }
            Intent intent1 = new Intent(HealingListActivity.this, PatientInfoActivity.class);
            intent1.putExtra("patientId", dossier.id);
            startActivity(intent1);
        });

        tv_patient_name = findViewById(R.id.tv_patient_name);
        tv_patient_gender = findViewById(R.id.tv_gender);
        tv_button_add = findViewById(R.id.tv_button_add);
        tv_button_add.setOnClickListener(v -> {
            Intent intent1 = new Intent(HealingListActivity.this, AddMedicalRecordsActivity.class);
            intent1.putExtra("dossierId", dossierId);
            intent1.putExtra("isChecked", "add");
            startActivity(intent1);
        });
        tv_diag_time = findViewById(R.id.tv_diag_time);
        LoadMoreListView lv_data = findViewById(R.id.lv_data);

        mAdapter = new HealingListAdapter(this, mListData);
        lv_data.setAdapter(mAdapter);
        // The long-press delete listener is attached only when the cached permission is on;
        // otherwise a long press does nothing.
        if (LocalCache.getInstance().getCanDelHealing()) {
            /* 长按事件 */
            lv_data.setOnItemLongClickListener((parent, view, position, id) -> {
                deleteForm(position);
                return true;
            });
        }

        /* 点击事件 */
        lv_data.setOnItemClickListener((parent, view, position, id) -> {
            MobclickAgent.onEvent(mContext, "healing_list_item");
            Intent intent13 = new Intent(HealingListActivity.this, DossierDetailActivity.class);
            // A row with an empty id only shows a toast. Any other row needs dossier, which the
            // record load sets together with the rows.
            if (TextUtils.isEmpty(mListData.get(position).id)) {  //没有诊疗Id时提示添加诊疗记录，否则进入诊疗详情
                Toast.makeText(HealingListActivity.this, R.string.toast_add_healing_record, Toast.LENGTH_LONG).show();
            } else {
                intent13.putExtra("teamId", dossier.team_id);
                intent13.putExtra("dossierId", dossier.id);
                intent13.putExtra("healingId", mListData.get(position).id);
                intent13.putExtra("finishFlag", finishFlag);
                startActivity(intent13);
            }
        });

    }


    @Override
    protected void onResume() {

        super.onResume();
        // Both loads run on every resume, so changes made in the add, edit or detail screens
        // appear on return. One progress dialog is shown, and whichever task finishes first
        // dismisses it.
        DialogUtil.showProgress(this);
        new LoadPatientDataTask().execute();
        new LoadDataTask().execute();
    }

    /**
     * 重新加载诊疗记录
     */
    public void refreshData() {
        // Reloads only the record list, not the patient header.
        DialogUtil.showProgress(HealingListActivity.this);
        new LoadDataTask().execute();
    }

    /**
     * Asks for confirmation, then deletes the record at this position on a worker thread. On
     * success the row is removed from mListData locally without reloading; on failure the response
     * message is shown as a toast.
     */
    private void deleteForm(final int position) {
        new AlertDialog.Builder(this).setTitle(R.string.tips).setMessage(R.string.dialog_delete_healing_confirm)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogUtil.showProgress(HealingListActivity.this);
                        new Thread() {
                            BaseBeanMy oc = null;

                            @Override
                            public void run() {
                                // The position captured at long press picks the record; the
                                // network call runs here, off the UI thread.
                                oc = IllRecordService.getInstance().deleteHealing(mListData.get(position).id);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.dismissProgress();
                                        if (oc.success) {
                                            mListData.remove(position);
                                            showToast(getString(R.string.delete_success));
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            showToast(oc.msg);
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Loads the header info for dossierId and the current doctor; any exception is turned into an
     * unsuccessful response carrying the error text.
     */
    public class LoadPatientDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                pbi = DoctorInfoService.getInstance().getDossierAndExpand(dossierId, getCurrDoctorICare().doctor_id,
                        null, null);
            } catch (Exception e) {
                e.printStackTrace();
                pbi = new PatientBasicInfo4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            DialogUtil.dismissProgress();
            // A failed load leaves the header unchanged and shows no message.
            if (pbi.success) {
                refreshPatientUI(pbi.data);
            }
            super.onPostExecute(result);
        }
    }

    private void refreshPatientUI(PatientBasicInfo4Json.PatientBasicData mData) {
        tv_patient_name.setText(mData.name);
        // "2" selects the female icon, "1" the male icon, and null or any other value the unknown
        // icon.
        if (mData.gender != null && mData.gender.equals("2")) {
            tv_patient_gender.setImageResource(R.drawable.iv_gender_women);
        } else if (mData.gender != null && mData.gender.equals("1")) {
            tv_patient_gender.setImageResource(R.drawable.iv_gender_men);
        } else {
            tv_patient_gender.setImageResource(R.drawable.iv_gender_unknown);
        }
        // The patient's age text is shown in tv_diag_time.
        tv_diag_time.setText(mData.age);
    }

    /**
     * 读取网络数据
     */
    private class LoadDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            if (isCancelled()) {
                return null;
            }
            try {
                // Fetches the dossier and its records. An exception becomes an unsuccessful
                // response, so onPostExecute always has an r4j to read.
                r4j = IllRecordService.getInstance().getHealingNew(dossierId);
            } catch (Exception e) {
                e.printStackTrace();
                r4j = new HealingListNew4Json(false, getString(R.string.error_desc) + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            DialogUtil.dismissProgress();
            if (r4j.success) {
                // Dossier is set before the rows are refreshed, so the click handlers and the
                // adapter see it together with the new list.
                HealingListActivity.this.dossier = r4j.data.dossier;
                mListData.clear();
                mListData.addAll(r4j.data.healings);
                mAdapter.notifyDataSetChanged();//通知刷新
                //当前组在屏蔽列表中时,不能添加诊疗记录,隐藏添加诊疗记录按钮
                if ("0".equals(finishFlag)) {
                    llAdd.setVisibility(View.VISIBLE);
                    String screenTeamIds = r4j.data.screenTeamIds;
                    if (!TextUtils.isEmpty(screenTeamIds)) {
                        // The current team id must appear between commas. With screenTeamIds
                        // ",12,34,", team 34 finds ",34," and the button is hidden, while team 3
                        // finds no ",3," and the button stays visible.
                        if (screenTeamIds.contains("," + MyApplication.getInstance().getCurrentTeamId() + ",")) {
                            llAdd.setVisibility(View.GONE);
                        }
                    }
                } else {
                    llAdd.setVisibility(View.GONE);
                }
            } else {
                // On failure the previous rows and dossier are left as they were.
                showToast(r4j.msg);
            }
            super.onPostExecute(result);
        }
    }
}
