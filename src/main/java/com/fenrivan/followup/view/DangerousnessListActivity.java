/*
 * Lists critical-value reminders for the logged-in doctor page by page, with load-more paging in a
 * RecyclerView. onCreate binds the views, builds the adapter, registers the load-more listener and
 * requests page 1; each load-more bumps pageNo and requests the next page. The response handler
 * replaces the list for page 1 and appends for later pages. When page 1 has nothing, it switches
 * to an empty view. Tapping a row opens the detail screen with that row's id.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

import rx.functions.Action1;

public class DangerousnessListActivity extends LoginDoctorFilterActivity {


    @BindView(R.id.rcy_dangerousness)
    RecyclerView rcyDangerousness;
    @BindView(R.id.ll_no_dangerousness)
    LinearLayout llDangerousness;
    /**
     * The 1-based page requested last; it is advanced before each load-more request and rolled
     * back if that request fails.
     */
    private int pageNo = 1;


    DangerousnessAdapter abnormalAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangerousness);
        // Must run after setContentView, since binding looks the fields up in the inflated layout,
        // and before setAdapter, which uses rcyDangerousness.
        ButterKnife.bind(this);
        setTittle();
        setAdapter();
        // Registered after setAdapter, which is where abnormalAdapter is first assigned.
        abnormalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo = pageNo + 1;
                getListAbnormalReminders(getCurrDoctorICare().doctor_id);
            }
        }, rcyDangerousness);
        getListAbnormalReminders(getCurrDoctorICare().doctor_id);
    }

    private void setTittle() {
        setTitle(getString(R.string.critical_reminder));
    }

    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyDangerousness.setLayoutManager(linearLayoutManager);
        abnormalAdapter = new DangerousnessAdapter(new ArrayList<DangerousnessEntity.DangerListBean>());
        abnormalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current list, so positions match what is on screen
                // after appends.
                String id = abnormalAdapter.getData().get(position).getId();
                Intent intent = new Intent(DangerousnessListActivity.this, DangerousnessDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        rcyDangerousness.setAdapter(abnormalAdapter);
    }

    private void getListAbnormalReminders(String doctorId) {
        Rx1Service.getInstance().getDangerousnessList(doctorId, pageNo)
                .subscribe(new Action1<DangerousnessEntity>() {
                    @Override
                    public void call(DangerousnessEntity dangerousnessEntity) {
                        // Only an empty first page shows the empty view; an empty later page falls
                        // through to the append branch.
                        if (pageNo == 1 && (dangerousnessEntity.getDangerList() == null || dangerousnessEntity.getDangerList().size() == 0)) {
                            llDangerousness.setVisibility(View.VISIBLE);
                            rcyDangerousness.setVisibility(View.GONE);
                        } else {
                            llDangerousness.setVisibility(View.GONE);
                            rcyDangerousness.setVisibility(View.VISIBLE);
                            if (pageNo == 1) {
                                // Page 1 replaces any earlier rows, so a fresh start does not keep
                                // stale entries.
                                abnormalAdapter.setNewData(dangerousnessEntity.getDangerList());

                            } else {
                                abnormalAdapter.addData(dangerousnessEntity.getDangerList());

                            }
                            // Example: with allPageNum 3, pages 1 and 2 call loadMoreComplete so
                            // scrolling can ask again, and page 3 calls loadMoreEnd(true) to stop
                            // further requests. An allPageNum of 0 ends paging right after page 1.
                            if (pageNo >= dangerousnessEntity.getAllPageNum()) {
                                abnormalAdapter.loadMoreEnd(true);
                            } else {
                                abnormalAdapter.loadMoreComplete();

                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure a log line is written. For a later page, pageNo is restored
                        // and the adapter is told the load-more failed so it can be retried.
                        LogUtils.d(getString(R.string.get_data_failed));
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                            abnormalAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 危急值列表
     */
    class DangerousnessAdapter extends BaseQuickAdapter<DangerousnessEntity.DangerListBean, BaseViewHolder> {
        private List<DangerousnessEntity.DangerListBean> data;

        public DangerousnessAdapter(List<DangerousnessEntity.DangerListBean> data) {
            super(R.layout.item_dangerousness, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, DangerousnessEntity.DangerListBean item) {
            helper.setText(R.id.tv_department, item.getDept_name());
            helper.setText(R.id.tv_bed_no, item.getBed_no());
            helper.setText(R.id.tv_person_name, item.getDossier_name());
            // Builds a line from the sender label, a colon, the reporting department, two spaces,
            // then the reporter.
            helper.setText(R.id.tv_send_person_department, getString(R.string.sender) + ":" + item.getReport_dept_name() + "  " + item.getReport_people());
            helper.setText(R.id.tv_send_time, item.getReport_time());
            // The undone marker shows only when status is exactly N; null, empty or any other
            // value hides it. Both branches are needed because rows are recycled.
            if (StringUtils.isNotEmpty(item.getStatus()) && item.getStatus().equals("N")) {
                helper.setVisible(R.id.tv_undone, true);
            } else {
                helper.setVisible(R.id.tv_undone, false);
            }
        }
    }


}
