/*
 * Lists the contract signings waiting for the current doctor's review, ten per page, with a status
 * filter of "0". onResume reloads page 1. Scrolling to the end fetches the next page through
 * mPageNo, and tapping a row opens AuditContractDetailActivity with that row's id. The list is
 * shared with the adapter, so each change is followed by notifyDataSetChanged.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.base.BaseActivity;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约审核列表
 */
public class AuditContractActivity extends BaseActivity{

    LoadMoreListView lvData;
    MyApplication mApp;
    AuditContractAdapter mAdapter;
    public List<AuditContractData.AuditContract> mListData = new ArrayList<>();
    /**
     * The next page to request. Example: onResume loads page 1, the reply clears the list, appends
     * its rows and sets this to 2. The next load-more then requests page 2 and sets it to 3.
     */
    public int mPageNo = 1;
    public String mStatus = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_contract);

        mApp = getMyApplication();
        setTitle(getString(R.string.contract_review));

        lvData=findViewById(R.id.lv_data);

        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(AuditContractActivity.this,AuditContractDetailActivity.class);
                // The row's id is passed as the "signRelId" extra, which the detail screen reads.
                intent.putExtra("signRelId", mListData.get(position).id);
                startActivity(intent);
            }
        });

        mAdapter = new AuditContractAdapter(this, mListData);
        lvData.setAdapter(mAdapter);

        // A load-more request passes the current mPageNo, so it fetches the page after the last
        // one appended.
        lvData.setOnLoadMoreListener(() -> getDoctorSignList(mApp.getCurrDoctorICare().doctor_id, mPageNo, 10, mStatus));
    }

    private void getDoctorSignList(String doctor_id, int pageNo, int pageSize, String status) {
        Rx1Service.getInstance().getDoctorSignList(doctor_id,pageNo,pageSize,status).subscribe(new ProgressSubscriber<AuditContractData>(this) {
            @Override
            public void onSuccess(AuditContractData data) {
                DialogUtil.dismissProgress();
                // A page-1 reply replaces the list instead of appending to it, so reloading on
                // resume does not duplicate rows.
                if (data != null && data.pageNo == 1){
                    mListData.clear();
                    mPageNo = 1;
                }
                if (data!=null){
                    if (data.pageData!=null){
                        mListData.addAll(data.pageData);
                        // Passes the server's total count and the number of rows now loaded to the
                        // list view, which uses them to finish the load-more.
                        lvData.onLoadMoreComplete(data.totals, mListData.size());
                        lvData.setEmptyView(findViewById(R.id.ll_no_contract));
                        mAdapter.notifyDataSetChanged();
                        mPageNo++;
                    }
                }else {
                    mListData.clear();
                    mAdapter.notifyDataSetChanged();
                    lvData.setEmptyView(AuditContractActivity.this.findViewById(R.id.ll_no_contract));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, for example after an item was approved
        // or refused in the detail screen.
        getDoctorSignList(mApp.getCurrDoctorICare().doctor_id, 1,10, mStatus);
    }
}
