/*
 * Lets the user pick medical records from a searchable grouped list and hands the choice back to
 * the calling screen. onCreate binds the views, and initData wires the search box, the keyboard
 * listener, the confirm button and the adapter callback. loadMedicalRecords then fetches all
 * records with an empty keyword. Each response is re-marked against checkedMedicalRecordList (the
 * ids picked so far), turned into headers with children and shown expanded, so a selection carries
 * across searches. On confirm, the checked dossiers present in the adapter are converted to
 * CaseInfo objects, stored in DataCache, and the screen finishes with RESULT_OK.
 */
package com.fenrivan.followup.view.expert;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.JklApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.common.DataCache;
import com.fenrivan.followup.entity.CaseInfo;
import com.fenrivan.followup.entity.MedicalRecord;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.KeyboardUtils;
import com.fenrivan.followup.util.NoDoubleClickListener;
import com.fenrivan.followup.view.Callback;
import com.fenrivan.followup.widget.SearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordListActivity extends LoginDoctorFilterActivity {
    /**
     * These views are assigned in onCreate and are null before it runs.
     */
    SearchView searchView;
    TextView tvOk;
    TextView tvChecked;
    RelativeLayout rlChecked;
    RecyclerView recyclerView;

    /**
     * Holds dossier ids in the order they were checked. It is created in initData and survives new
     * searches, so it must exist before any checkbox or search result is handled.
     */
    private List<String> checkedMedicalRecordList;
    private MedicalRecordExpandableAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the keyboard opens, the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(R.layout.activity_expert_list);

        searchView = findViewById(R.id.searchView);
        tvOk = findViewById(R.id.tv_ok);
        tvChecked = findViewById(R.id.tv_checked);
        rlChecked = findViewById(R.id.rl_checked);
        recyclerView = findViewById(R.id.recyclerView);

        setTitle(getString(R.string.choose_medical_record));

        initData();
        // An empty keyword loads the full, unfiltered list for the first display.
        loadMedicalRecords("");
    }

    private void initData() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of zero or less means the keyboard has closed, so focus is taken off
                // the search field.
                if (height <= 0) {
                    searchView.clearEtFocus();
                }
            }
        });
        searchView.setHint(getString(R.string.hint_search_dossier));
        searchView.setOnTvSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMedicalRecords(searchView.getKeyword());
            }
        });
        checkedMedicalRecordList = new ArrayList<>();
        tvOk.setOnClickListener(getClickListener());
        rlChecked.setVisibility(View.VISIBLE);

        // The adapter starts with no data; setAdapterData fills it when the first response
        // arrives.
        mAdapter = new MedicalRecordExpandableAdapter(null);
        mAdapter.setOnItemCheckedChangeListener(new Callback<MedicalRecord.PageData.Dossier>() {
            @Override
            public void onCallback(MedicalRecord.PageData.Dossier dossier) {
                onMedicalRecordCheckedChanged(dossier);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 病历checked改变
     */
    private void onMedicalRecordCheckedChanged(MedicalRecord.PageData.Dossier dossier) {
        // Checking appends the id. Unchecking removes its first occurrence; because the id is a
        // String, this is List.remove(Object), not removal by index.
        if (dossier.isChecked) {
            checkedMedicalRecordList.add(dossier.dossier_id);
        } else {
            checkedMedicalRecordList.remove(dossier.dossier_id);
        }
        updateCheckedView();
    }

    /**
     * 更新已选择布局
     */
    private void updateCheckedView() {
        // Until the first checkbox change, the label and the confirm button keep the state set in
        // the layout.
        if (checkedMedicalRecordList.size() == 0) {
            tvChecked.setText(null);
            tvOk.setText(R.string.determine);
            tvOk.setEnabled(false);
        } else {
            tvOk.setEnabled(true);
            // With 3 ids checked, the label becomes the selected text, then "3", then the
            // record-count text, and the button text follows the same pattern.
            tvChecked.setText(
                    getString(R.string.expert_selected) + checkedMedicalRecordList.size() + getString(R.string.expert_selected_record_num));
            tvOk.setText(getString(R.string.expert_add_group_member_confirm) + checkedMedicalRecordList.size() + getString(R.string.expert_add_group_member_confirm_end));
        }
    }

    /**
     * 确定点击，返回之前的页面
     */
    private View.OnClickListener getClickListener() {
        return new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MobclickAgent.onEvent(MedicalRecordListActivity.this,"expert_chat_dossier_confirm");
                List<CaseInfo> caseInfoList = new ArrayList<>();
                CaseInfo caseInfo;
                // Only type-1 entries currently in the adapter's data are considered. Ids checked
                // under an earlier search whose dossiers are not in these rows produce no
                // CaseInfo.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MultiItemEntity entity = mAdapter.getData().get(i);
                    if (entity.getItemType() != 1) {
                        continue;
                    }
                    MedicalRecord.PageData.Dossier dossier = (MedicalRecord.PageData.Dossier) entity;
                    for (String dossierId : checkedMedicalRecordList) {
                        if (dossier.dossier_id.equals(dossierId)) {
                            caseInfo = new CaseInfo();
                            caseInfo.url = dossier.dossierUrl;
                            caseInfo.name = dossier.name;
                            caseInfo.age = dossier.age;
                            caseInfo.dossierId = dossier.dossier_id;
                            caseInfo.healingId = dossier.recently_healing_id;
                            caseInfo.finishFlag = dossier.finish_csm_flag;
                            String gender = "";
                            // This uses the same gender codes as the adapter but the plain
                            // male/female strings. Any other code stores an empty gender.
                            if ("1".equals(dossier.gender_code)) {
                                gender = getString(R.string.male);
                            } else if ("2".equals(dossier.gender_code)) {
                                gender = getString(R.string.female);
                            }
                            caseInfo.gender = gender;
                            caseInfoList.add(caseInfo);
                        }
                    }
                }
                // The list is handed over through DataCache, so the result is set without an
                // Intent and the caller must read it from the cache.
                DataCache.getInstance().setCaseInfoList(caseInfoList);
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
    }

    /**
     * 加载全部病历数据
     */
    private void loadMedicalRecords(String key) {
        // Every successful response replaces the whole adapter content.
        JklApi.getIns().listGroupDossier(key).subscribe(new ProgressSubscriber<MedicalRecord>(this) {
            @Override
            public void onSuccess(MedicalRecord medicalRecord) {
                setAdapterData(medicalRecord);
            }
        });

    }

    /**
     * 设置适配器数据，以及选中的标签
     */
    private void setAdapterData(MedicalRecord medicalRecord) {
        // Checked states are restored on the new objects before they reach the adapter, so the
        // first bind already shows the right checkboxes.
        associateCheckedExpertsWithSearchedExperts(medicalRecord.pageData);
        ArrayList<MultiItemEntity> realData = generateData(medicalRecord.pageData);
        mAdapter.setNewData(realData);
        // Expands the groups so the dossiers show without tapping each header.
        for (int i = 0;i < realData.size();i++) {
            mAdapter.expand(i);
        }
    }

    /**
     * 将已选中的病历和当前查找到的记录关联起来
     */
    private void associateCheckedExpertsWithSearchedExperts(List<MedicalRecord.PageData> pageDataList) {
        // This only ever sets isChecked to true. A dossier whose id is not in the list keeps
        // whatever isChecked value the response gave it.
        for (MedicalRecord.PageData pageData : pageDataList) {
            for (MedicalRecord.PageData.Dossier dossier : pageData.dossierList) {
                for (String dossierId : checkedMedicalRecordList) {
                    if (dossierId.equals(dossier.dossier_id)) {
                        dossier.isChecked = true;
                    }
                }
            }
        }
    }

    /**
     * 生成真正展示的数据
     */
    private ArrayList<MultiItemEntity> generateData(List<MedicalRecord.PageData> pageData) {
        // Each header receives its dossiers as sub-items, and only headers go into the returned
        // list. For example, groups of 3 and 2 dossiers give 2 entries here, which become 7 rows
        // once both are expanded.
        ArrayList<MultiItemEntity> realDossier = new ArrayList<>();
        for (int i = 0; i < pageData.size(); i++) {
            List<MedicalRecord.PageData.Dossier> dossiers = pageData.get(i).dossierList;
            for (int j = 0; j < dossiers.size(); j++) {
                MedicalRecord.PageData.Dossier dossier = dossiers.get(j);
                pageData.get(i).addSubItem(dossier);
            }
            realDossier.add(pageData.get(i));
        }
        return realDossier;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the listener does not outlive the activity.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }
}
