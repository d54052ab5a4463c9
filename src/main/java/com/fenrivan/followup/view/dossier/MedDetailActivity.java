/*
 * Loads the medicine orders for one record id (dcId) and lists them in a RecyclerView, using the
 * screen title passed in the intent. When CourseApi.listHisMedicineInfo succeeds, updateUI
 * attaches the item decorations and a BaseQuickAdapter. That adapter renders each MedInfo as a
 * two-line text.
 */
package com.fenrivan.followup.view.dossier;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.api.CourseApi;
import com.fenrivan.followup.base.LoginDoctorFilterActivity;
import com.fenrivan.followup.common.DividerItemDecoration;
import com.fenrivan.followup.common.FirstItemDecoration;
import com.fenrivan.followup.rxnetwork.http.ProgressSubscriber;
import com.fenrivan.followup.util.DensityUtils;

import java.util.List;

public class MedDetailActivity extends LoginDoctorFilterActivity {
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_list);
        String title = getIntent().getStringExtra("title");
        String dcId = getIntent().getStringExtra("dcId");
        setTitle(title);
        recyclerView = findViewById(R.id.recyclerView);
        CourseApi.getIns().listHisMedicineInfo(dcId)
                .subscribe(new ProgressSubscriber<List<MedInfo>>(mContext) {
                    @Override
                    public void onSuccess(List<MedInfo> medInfos) {
                        updateUI(medInfos);
                    }
                });
    }

    /**
     * This runs once for each successful response. Calling it again would add another pair of
     * decorations on top of the existing ones.
     */
    private void updateUI(List<MedInfo> medInfos) {
        recyclerView.addItemDecoration(new DividerItemDecoration());
        // The first item gets an 8 dp offset, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new FirstItemDecoration(DensityUtils.dp2px(mContext, 8)));
        recyclerView.setAdapter(new BaseQuickAdapter<MedInfo, BaseViewHolder>(R.layout.item_medicine_info, medInfos) {
            @Override
            protected void convert(BaseViewHolder holder, MedInfo item) {
                // The first line is the name, a full-width space, then the amount directly
                // followed by the unit, so amount "2" and unit "box" read "2box". The second line
                // is the mode label followed by dosage, frequency and instructions, separated by
                // full-width spaces.
                holder.setText(R.id.textView, item.medicineName + "　" + item.medicineMount + item.medicineUnit
                        + "\n" + MedDetailActivity.this.getString(R.string.mode_medicine) + item.medicineDosage + "　" + item.medicineFreq + "　" + item.medicineInst);
            }
        });
    }

}
