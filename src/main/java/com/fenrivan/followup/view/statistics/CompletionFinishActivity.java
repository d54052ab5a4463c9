/*
 * Shows a paged, vertical list of entries fetched for the current doctor, each row showing a name,
 * message content and time, with a no-data panel when a response carries no items. onCreate binds
 * the views, builds the adapter, registers a load-more listener and then requests page 1. Each
 * later scroll to the end raises pageNo and requests the next page for the same doctor id. A
 * response replaces the rows on page 1 and appends on later pages, and the adapter's row count
 * against the reported total decides whether load-more stops. Tapping a row opens
 * ReplyListActivity with that row's user and doctor ids.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.view.AbnormalEntity;
import com.fenrivan.followup.view.ReplyListActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CompletionFinishActivity extends LoginDoctorFilterActivity {


    CompletionFinishAdapter abnormalAdapter;

    /**
     * Page number sent with each request: 1 for the first load, raised by one before each
     * load-more and lowered back when that request fails.
     */
    private int pageNo = 1;

    /**
     * Rows read by the item click listener by tapped position, so its order has to match the rows
     * the adapter shows.
     */
    private List<AbnormalEntity.PageDataBean> list;

    @BindView(R.id.rcy_completion_finish)
    RecyclerView rcyCompletionFinish;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion_finish);
        ButterKnife.bind(this);
        setTittle();
        setAdapter();
        // Each load-more raises pageNo before requesting, so after the initial page 1 the next
        // request sends page 2, then 3, and so on.
        abnormalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getListAbnormalReminders(getCurrDoctorICare().doctor_id);
            }
        }, rcyCompletionFinish);
        // Initial request with pageNo still 1, which the response handler treats as a replacement
        // rather than an append.
        getListAbnormalReminders(getCurrDoctorICare().doctor_id);
    }

    private void setTittle() {
        setTitle(getString(R.string.statistics_done_form_number));
    }

    /**
     * Must run before the load-more listener is set in onCreate, because it is what creates
     * abnormalAdapter.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//竖向
        rcyCompletionFinish.setLayoutManager(layoutManager);

        list = new ArrayList<>();

        abnormalAdapter = new CompletionFinishAdapter(list);
        abnormalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CompletionFinishActivity.this, ReplyListActivity.class);
                // Both extras are read from the entry at the tapped position in list.
                intent.putExtra("userId", list.get(position).getUserId());
                intent.putExtra("doctorId", list.get(position).getDocId());
                startActivity(intent);
            }
        });

        rcyCompletionFinish.setAdapter(abnormalAdapter);

    }

    /**
     * Fills each item_abnormal row with the entry's user name, message content and message time.
     */
    class CompletionFinishAdapter extends BaseQuickAdapter<AbnormalEntity.PageDataBean, BaseViewHolder> {

        private List<AbnormalEntity.PageDataBean> data;

        public CompletionFinishAdapter(List<AbnormalEntity.PageDataBean> data) {
            super(R.layout.item_abnormal, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, AbnormalEntity.PageDataBean item) {
            helper.setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_content, item.getMsgContent())
                    .setText(R.id.tv_time, item.getMsgTime());
        }
    }


    /**
     * The id passed in is the current doctor's id. The request uses the shared pageNo, so the
     * value at call time decides which page is fetched.
     */
    private void getListAbnormalReminders(String userId) {
        Rx1Service.getInstance().listAbnormalReminders(userId, pageNo).subscribe(new Action1<AbnormalEntity>() {
            @Override
            public void call(AbnormalEntity entity) {
                // A null or empty page shows the no-data panel and hides the list, whatever the
                // page number.
                if (entity.getPageData() != null && entity.getPageData().size() != 0) {
                    llNoData.setVisibility(View.GONE);
                    rcyCompletionFinish.setVisibility(View.VISIBLE);
                    // Page 1 replaces what is shown. Any later page is appended to both list and
                    // the adapter.
                    if (pageNo == 1) {
                        list = new ArrayList<>(entity.getPageData());
                        abnormalAdapter.setNewData(entity.getPageData());
                    } else {
                        list.addAll(entity.getPageData());
                        abnormalAdapter.addData(entity.getPageData());
                    }
                    // Load-more stops once the adapter holds at least the reported total. For
                    // example, 20 rows against a total of 20 ends it, while 10 of 20 resets the
                    // loader so the next scroll asks for another page.
                    if (abnormalAdapter.getData().size() >= entity.getTotals()) {
                        abnormalAdapter.loadMoreEnd(true);
                    } else {
                        abnormalAdapter.loadMoreComplete();
                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    rcyCompletionFinish.setVisibility(View.GONE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure is logged. A failed load-more restores pageNo and marks load-more as failed.
                LogUtils.d("failed");
                // A failure on page 1 leaves pageNo at 1 and the views as they were.
                if (pageNo > 1) {
                    pageNo--;
                    abnormalAdapter.loadMoreFail();
                }
            }
        });

    }

}
