/*
 * Binds each patient-completion row into the item layout and makes its finished and unfinished
 * counts open a form list for that dossier. Filter criteria must be supplied through setBaseParams
 * before any tap can navigate. A tap copies those criteria into a fresh FormCompletionPatient and
 * adds the row's dossier id and a plan type: "2" for the finished count (num1) and "1" for the
 * unfinished count (num0). The row whose dossier name is "总计" is drawn without underlines, and
 * taps on it are ignored.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.statistics.FormCompletionPatient;
import com.fenrivan.followup.entity.statistics.PatientCompletionRateResult;
import com.fenrivan.followup.util.LogUtils;

public class PatientCompletionRateResultAdapter extends BaseQuickAdapter<PatientCompletionRateResult.PatientData, BaseViewHolder> {
    /**
     * Shared filter criteria copied into every navigation request; while it is null, toFormList
     * returns without doing anything.
     */
    private FormCompletionPatient baseParams;

    public PatientCompletionRateResultAdapter() {
        super(R.layout.item_patient_completion_rate);
    }

    public void setBaseParams(FormCompletionPatient params) {
        this.baseParams = params;
    }

    /**
     * Navigation stops silently when there are no criteria, when the row is the "总计" row, or when
     * the count that was tapped is below 1. For example, planType "2" with num1 = 0 does nothing.
     * Any exception is logged and swallowed, so a tap never crashes the list.
     */
    private void toFormList(String planType, PatientCompletionRateResult.PatientData item) {
        try {
            if (this.baseParams == null) {
                return;
            }
            if (item.getDossierName().equals("总计")) {
                return;
            }
            if("2".equals(planType) && item.getNum1() < 1){
                return;
            }
            if("1".equals(planType) && item.getNum0() < 1){
                return;
            }
            // A new object is built so baseParams stays unchanged across taps; only the nine
            // filter fields are copied, then dossierId and planType are set for this row.
            FormCompletionPatient result = new FormCompletionPatient();
            result.docId = this.baseParams.docId;
            result.teamId = this.baseParams.teamId;
            result.hospitalId = this.baseParams.hospitalId;
            result.startHealingDate = this.baseParams.startHealingDate;
            result.endHealingDate = this.baseParams.endHealingDate;
            result.startDateOut = this.baseParams.startDateOut;
            result.endDateOut = this.baseParams.endDateOut;
            result.surgeDateStart = this.baseParams.surgeDateStart;
            result.surgeDateEnd = this.baseParams.surgeDateEnd;
            result.dossierId = item.getDossierId();
            result.planType = planType;

            Intent intent = new Intent(mContext, FormListCompletionPatientActivity.class);
            // The receiving activity reads the criteria under the key "params".
            intent.putExtra("params", result);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientCompletionRateResult.PatientData item) {
        helper.setText(R.id.tv_name, item.getDossierName());
        helper.setText(R.id.tv_reg_no, item.getRegNo());
        helper.setText(R.id.tv_plan_count, "" + item.getNums());
        // The underline marks the two counts as tappable on ordinary rows; the "总计" row shows
        // plain numbers because taps on it are ignored.
        if(!item.getDossierName().equals("总计")){
            helper.setText(R.id.tv_finish_count, Html.fromHtml("<u>" + item.getNum1() + "</u>"));
            helper.setText(R.id.tv_unfinish_count, Html.fromHtml("<u>" + item.getNum0() + "</u>"));
        }else {
            helper.setText(R.id.tv_finish_count, "" + item.getNum1());
            helper.setText(R.id.tv_unfinish_count,  "" + item.getNum0());
        }
        helper.setText(R.id.tv_finish_rate, item.getRation());
        // The last row (position equal to size - 1) takes the setGone branch for its divider, and
        // every other row sets it visible. Both branches are needed because a recycled holder
        // keeps the divider state of the row it showed before.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.iv_divide, false);
        } else {
            helper.setVisible(R.id.iv_divide, true);
        }
        // Listeners are reattached on every bind so a recycled view acts on the current item
        // rather than an earlier one.
        helper.getView(R.id.tv_unfinish_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFormList("1", item);
            }
        });
        helper.getView(R.id.tv_finish_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFormList("2", item);
            }
        });
    }
}
