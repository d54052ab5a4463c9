/*
 * Fetches the surgery records for the dossier id from the intent and lists them in a table under
 * the title passed in. Each record fills one row; a header row is added above them, and rows
 * alternate between white and light blue. The adapter and decoration are attached only when the
 * request succeeds, so until then the list stays empty.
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

public class SurgeDetailActivity extends LoginDoctorFilterActivity {
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surge_detail);
        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        setTitle(title);
        recyclerView = findViewById(R.id.recyclerView);

        // The request's success callback hands the list straight to updateUI.
        CourseApi.getIns().listHisSurgeInfo(dcId)
                .subscribe(new ProgressSubscriber<List<SurgeInfo>>(this) {
                    @Override
                    public void onSuccess(List<SurgeInfo> list) {
                        updateUI(list);
                    }
                });
    }

    /**
     * Builds the decoration, the adapter and the header in one pass and attaches them once per
     * response.
     */
    private void updateUI( List<SurgeInfo> list) {
        HorizontalScrollDecoration horizontalScrollDecoration = new HorizontalScrollDecoration(this, 0, "surge");
        recyclerView.addItemDecoration(horizontalScrollDecoration);
        BaseQuickAdapter<SurgeInfo, BaseViewHolder> adapter = new BaseQuickAdapter<SurgeInfo, BaseViewHolder>(R.layout.item_surge_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, SurgeInfo item) {
                // Background alternates by adapter position: odd positions 1, 3, 5 get light blue
                // and even positions 0, 2, 4 stay white. It is set on every bind, because recycled
                // rows keep their previous background.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#EEF6FF"));
                } else {
                    helper.itemView.setBackgroundColor(Color.WHITE);
                }
                TextView tvSurgeCode = helper.getView(R.id.tv_surge_code);
                TextView tvSurgeName = helper.getView(R.id.tv_surge_name);
                tvSurgeCode.setText(item.surgeCode);
                tvSurgeName.setText(item.surgeName);
                ViewUtil.setGravityByLineCount(tvSurgeCode);
                ViewUtil.setGravityByLineCount(tvSurgeName);

                helper.setText(R.id.tv_surge_date, item.surgeDate);
                helper.setText(R.id.tv_surge_level, item.surgeLevel);
                helper.setText(R.id.tv_surge_doctor, item.surgeDoctor);
                helper.setText(R.id.tv_surge_doctor1, item.surgeDoctor1);
                helper.setText(R.id.tv_surge_doctor2, item.surgeDoctor2);
                helper.setText(R.id.tv_inc_healing_level, item.incHealingLevel);
                helper.setText(R.id.tv_anesth_type, item.anesthType);
                helper.setText(R.id.tv_anesth_doctor, item.anesthDoctor);
            }
        };
        // The header is inflated without a parent and registered before setAdapter, so it is part
        // of the adapter's positions from the first layout.
        View header = View.inflate(this, R.layout.item_surge_detail_header, null);
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);
    }

}
