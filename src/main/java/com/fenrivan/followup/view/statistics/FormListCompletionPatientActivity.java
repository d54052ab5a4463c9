/*
 * Shows one patient's done or undone forms, loading pages of 10 through listPlansPatient. The mode
 * comes from the FormCompletionPatient in the params extra, where planType 2 means done. onCreate
 * reads the params and mode before initView sets the title and initData builds the adapter, so the
 * mode is fixed when the adapter is created. pageNo is shared between the load-more callback,
 * which advances it, and the failure path, which steps it back.
 */
package com.fenrivan.followup.view.statistics;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.databinding.ActivityFormListPatientBinding;
import com.fenrivan.followup.entity.statistics.FormCompletionPatient;
import com.fenrivan.followup.entity.statistics.PlansPatientResult;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

import java.util.List;

/**
 * 表单完成情况统计-完成/未完成表单统计按患者
 */
public class FormListCompletionPatientActivity extends LoginDoctorFilterActivity {

    /**
     * The filter sent with every request; without it loadData does nothing and the list stays
     * empty.
     */
    private FormCompletionPatient params;
    private FormListCompletionPatientAdapter mAdapter;
    private boolean isDone = false;
    private ActivityFormListPatientBinding binding;
    /**
     * One-based page number; the first request, made from initData, uses 1.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormListPatientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        params = (FormCompletionPatient) getIntent().getSerializableExtra("params");
        if (params != null && "2".equals(params.planType)) {
            isDone = true;
        }
        initView();
        initData();
    }

    private void initView() {
        if (isDone) {
            setTitle(getString(R.string.statistics_done_form));
        } else {
            setTitle(getString(R.string.statistics_undone_form));
        }
    }

    private void initData() {
        // Pull-to-refresh is turned off, so pages are only appended through load-more.
        binding.swipeLayout.setEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FormListCompletionPatientAdapter(isDone);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new FormLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request; onFailed undoes this so a retry asks for the same
                // page.
                pageNo++;
                loadData();
            }
        }, binding.recyclerView);

        loadData();
    }

    private void loadData() {
        if (params == null) return;
        // teamId is overwritten with the current team before each request, whatever the extra
        // carried.
        params.teamId = getMyApplication().getCurrentTeamId();
        Rx1Service.getInstance().listPlansPatient(pageNo, 10, params)
                .subscribe(new ProgressSubscriber<PlansPatientResult>(mContext) {
                    @Override
                    public void onSuccess(PlansPatientResult result) {
                        if (result != null && result.getPageData() != null) {
                            List<PlansPatientResult.PageDataItem> items = result.getPageData();
                            // 填充顶部基本信息
                            if (!items.isEmpty()) {
                                binding.tvName.setText(items.get(0).getUserName());
                                if(!items.get(0).isPhonePrefixSf()){
                                    binding.tvPhone.setText(items.get(0).getUserPhone());
                                }
                            }
                            mAdapter.addData(items);
                            for (PlansPatientResult.PageDataItem item : items) {
                                if (item.getPlans() != null) {
                                    item.getPlans().size();
                                }
                            }
                            // A page shorter than the page size of 10 ends loading, so 7 items
                            // stops here. Exactly 10 allows another request, which may then come
                            // back empty and end it.
                            if (items.size() < 10) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // pageNo never drops below 1, so a failed first load retries page 1.
                        if (pageNo > 1) pageNo--;
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
