/*
 * Shows medical records grouped under topic headers in a two-level expandable list. Type 0 rows
 * are MedicalRecord.PageData headers, and tapping one toggles its children open or closed. Type 1
 * rows are Dossier entries with a checkbox, and tapping the row opens DossierDetailActivity.
 * Checkbox taps are written back onto the Dossier and then reported through the callback set with
 * setOnItemCheckedChangeListener, which the host screen uses to track the selection.
 */
package com.fenrivan.followup.view.expert;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.MedicalRecord;
import com.fenrivan.followup.view.Callback;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;

import java.util.List;

/**
 * 按分组展开的病历列表
 */
public class MedicalRecordExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    /**
     * Null until setOnItemCheckedChangeListener is called. Checkbox taps still update the dossier
     * in that state; they are just not reported.
     */
    private Callback<MedicalRecord.PageData.Dossier> callback;

    public MedicalRecordExpandableAdapter(List<MultiItemEntity> dossierEntities) {
        super(dossierEntities);
        // These type codes must equal the getItemType() values of the entities: 0 for headers and
        // 1 for dossiers. The host activity also filters on 1 when it collects the checked
        // records.
        addItemType(0,R.layout.item_medical_record_title);
        addItemType(1,R.layout.item_medical_record);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Each cast below relies on the view type matching the entity class, so an entity that
        // reports the wrong type would fail the cast.
        switch (helper.getItemViewType()){
            case 0:
                final MedicalRecord.PageData pageData = (MedicalRecord.PageData) item;
                helper.setText(R.id.tv_hospital_name,pageData.topic_name);
                helper.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing other groups shifts header positions after this row was
                        // bound.
                        int position = helper.getAdapterPosition();
                        // The expanded state comes from the header entity, so the toggle follows
                        // the data rather than the view.
                        if (pageData.isExpanded()) {
                            collapse(position, false);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case 1:
                final MedicalRecord.PageData.Dossier dossier = (MedicalRecord.PageData.Dossier) item;
                helper.setText(R.id.tv_dossier_name,dossier.name);
                // Code "1" gives the male prefix and code "2" the female prefix. Any other code
                // leaves the prefix empty, so an unknown code with age 30 shows just "30".
                String gender = "";
                if ("1".equals(dossier.gender_code)){
                    gender = mContext.getString(R.string.expert_record_male_blank);
                }else if ("2".equals(dossier.gender_code)){
                    gender = mContext.getString(R.string.expert_record_female_blank);
                }
                helper.setText(R.id.tv_gender_age,gender + dossier.age);
                final CheckBox checkBox = helper.getView(R.id.checkBox);
                // The stored state is applied before the listener is attached. Because this is a
                // click listener and not a checked-change listener, this programmatic setChecked
                // never fires the callback on rebind.
                checkBox.setChecked(dossier.isChecked);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time onClick runs, the checkbox has already toggled, so this
                        // copies the new state into the model.
                        dossier.isChecked = checkBox.isChecked();
                        if (callback != null) {
                            callback.onCallback(dossier);
                        }
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转查看病历详情
                        Intent intent = new Intent(mContext,DossierDetailActivity.class);
                        // The extras are keyed by plain strings, so renaming a key here must be
                        // matched where DossierDetailActivity reads it.
                        intent.putExtra("dossierId",dossier.dossier_id);
                        intent.putExtra("healingId",dossier.recently_healing_id);
                        intent.putExtra("finishFlag",dossier.finish_csm_flag);
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 设置选中监听
     */
    public void setOnItemCheckedChangeListener(Callback<MedicalRecord.PageData.Dossier> callback) {
        this.callback = callback;
    }
}
