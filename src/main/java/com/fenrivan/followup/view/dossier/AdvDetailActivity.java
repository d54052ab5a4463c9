/*
 * Shows a doctor-advice history table for the dcId passed in the intent. onCreate sets the title
 * from the intent and requests the list from CourseApi. On success, updateUI builds a
 * BaseQuickAdapter with a column header row and binds each AdvInfo field to a cell of
 * item_adv_detail.
 */
package com.fenrivan.followup.view.dossier;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.CourseApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.common.HorizontalScrollDecoration;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.ViewUtil;

import java.util.List;

public class AdvDetailActivity extends LoginDoctorFilterActivity {

    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_adv_detail);
        // Absent extras come back as null and are passed on to setTitle and to the request as they
        // are.
        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        setTitle(title);

        recyclerView = findViewById(R.id.recyclerView);
        CourseApi.getIns().listHisDoctorAdviceInfo(dcId)
                .subscribe(new ProgressSubscriber<List<AdvInfo>>(this) {
                    @Override
                    public void onSuccess(List<AdvInfo> list) {
                        // Only the success path is overridden here, so failures go to
                        // ProgressSubscriber's own handling.
                        updateUI(list);
                    }
                });
    }

    private void updateUI(List<AdvInfo> list) {

        recyclerView.addItemDecoration(new HorizontalScrollDecoration(this, 5, "adv"));

        BaseQuickAdapter<AdvInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<AdvInfo, BaseViewHolder>(R.layout.item_adv_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, AdvInfo item) {

                // Rows alternate between light blue and white. The header counts as adapter
                // position 0, so the first advice row is at position 1 and tinted, and the second
                // is white.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#EEF6FF"));
                } else {
                    helper.itemView.setBackgroundColor(Color.WHITE);
                }

                // Each text field goes straight into its cell, and a null value shows as empty
                // text.
                helper.setText(R.id.tv_start_date, item.startDate);
                helper.setText(R.id.tv_start_time, item.startTime);
                helper.setText(R.id.tv_adv_content, item.advContent);
                helper.setText(R.id.tv_start_doctor, item.startDoctor);
                helper.setText(R.id.tv_start_dept, item.startDept);

                TextView tvDept = helper.getView(R.id.tv_start_dept);
                TextView tvName = helper.getView(R.id.tv_adv_content);

                tvDept.setText(item.startDept);
                tvName.setText(item.advContent);

                ViewUtil.setGravityByLineCount(tvDept);
                ViewUtil.setGravityByLineCount(tvName);

                helper.setText(R.id.tv_stop_date, item.stopDate);
                helper.setText(R.id.tv_stop_time, item.stopTime);
                helper.setText(R.id.tv_stop_doctor, item.stopDoctor);
                helper.setText(R.id.tv_adv_type, item.advType);
                helper.setText(R.id.tv_adv_unit, item.advUnit);
            }
        };

        // The header is inflated with no parent and added before the adapter is set, so the column
        // titles scroll with the rows as item 0.
        View headerView = View.inflate(this, R.layout.item_adv_detail_header, null);
        quickAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(quickAdapter);
    }

}
