/*
 * Shows the paged search results for the MsgLog filter received from MassLogActivity. msgLog
 * serves as both the query and the page cursor: load-more raises its pageNo before each request,
 * and a failed request lowers it again. Each successful page is appended to the adapter and
 * refreshes the success and failure totals.
 */
package com.fenrivan.followup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.entity.MsgLog;
import com.fenrivan.followup.entity.MsgLogStatus;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

public class MassLogListActivity extends LoginDoctorFilterActivity {

    RecyclerView recyclerView;
    LinearLayout llNoData;
    TextView tvNumSuccess;
    TextView tvNumFailed;
    private MassLogAdapter mAdapter;
    private MsgLog msgLog;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_log_list);
        setTitle(getString(R.string.log));
        recyclerView = findViewById(R.id.recyclerView);
        llNoData = findViewById(R.id.ll_no_data);
        tvNumSuccess = findViewById(R.id.tv_num_success);
        tvNumFailed = findViewById(R.id.tv_num_failed);
        // The key must match the one MassLogActivity uses when it puts the filter.
        msgLog = (MsgLog) getIntent().getSerializableExtra("msgLog");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MassLogAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is stored as a string, so it is parsed, incremented and written back
                // before the request goes out.
                int pageNo = Integer.parseInt(msgLog.pageNo);
                msgLog.pageNo = ++pageNo + "";
                loadData();
            }
        }, recyclerView);
        // The first load uses whatever pageNo arrived in the intent, which is "1" from
        // MassLogActivity.
        loadData();
    }

    private void loadData(){
        Rx1Service.getInstance().getMsgLogStatus(msgLog).subscribe(new ProgressSubscriber<MsgLogStatus>(mContext){

            @Override
            public void onSuccess(MsgLogStatus t) {
                // Both counters are overwritten on every page with the totals the server returns.
                tvNumSuccess.setText(t.sucNo + "");
                tvNumFailed.setText(t.failNo + "");
                // A null or empty page shows the no-data view and adds nothing to the list.
                if (t.pageData==null || t.pageData.isEmpty()){
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.addData(t.pageData);
                    // With totals 25 and a page size of 10, pages 1 and 2 leave 20 rows, so more
                    // loading stays enabled. Page 3 brings the list to 25 and ends paging.
                    if (mAdapter.getData().size() >= t.totals) {
                        mAdapter.loadMoreEnd();
                    } else{
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Undoing the increment lets the next load-more retry the same page; for example,
                // a failure on page 3 leaves pageNo at 2. The check above 1 keeps a failed first
                // load at page 1.
                int pageNo = Integer.parseInt(msgLog.pageNo);
                if (pageNo > 1) msgLog.pageNo = --pageNo + "";
                mAdapter.loadMoreFail();
            }
        });
    }

}
