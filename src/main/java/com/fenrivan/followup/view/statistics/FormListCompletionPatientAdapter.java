/*
 * Binds one topic row per item of a patient's plan list, each holding one child line per plan with
 * the form name, category text and a date. convert takes the topic title from the first plan and
 * rebuilds the child lines through addForm. addForm sizes the columns by mode, wires a click to
 * PlanInfoWebViewActivity for clickable types and formats the date with a shared formatter. The
 * isDone flag fixed in the constructor selects both the column weights and whether exec_date or
 * plan_exec_date is shown.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.local.BaseQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.statistics.PlansPatientResult;
import com.fenrivan.followup.view.PlanInfoWebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 表单完成情况统计-完成/未完成表单列表适配器（按患者）
 */
public class FormListCompletionPatientAdapter extends BaseQuickAdapter<PlansPatientResult.PageDataItem, BaseViewHolder> {
    private boolean isDone;
    /**
     * Minute-precision pattern in the device locale; timestamps are read as milliseconds since the
     * epoch, as Date(long) expects.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public FormListCompletionPatientAdapter(boolean isDone) {
        super(R.layout.item_form_list_patient);
        this.isDone = isDone;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlansPatientResult.PageDataItem item) {
        TextView tvTopicName = helper.getView(R.id.tv_topic_name);
        LinearLayout llGroup = helper.getView(R.id.ll_group);
        // 专题名称
        List<PlansPatientResult.PlanItem> plans = item.getPlans();
        // A null or empty plan list gives an empty topic name instead of calling get(0).
        String topicName = (plans != null && !item.getPlans().isEmpty()) ? item.getPlans().get(0).getTopic_name() : "";
        tvTopicName.setText(topicName);
        // 填充表单列表
        llGroup.removeAllViews();
        if (item.getPlans() != null) {
            for (int i = 0; i < item.getPlans().size(); i++) {
                addForm(llGroup, item.getPlans().get(i));
            }
        }
    }

    private void addForm(LinearLayout llParent, PlansPatientResult.PlanItem form) {
        LayoutInflater inflater = LayoutInflater.from(llParent.getContext());
        View childView = inflater.inflate(R.layout.item_form_child_patient, llParent, false);

        TextView tvFormName = childView.findViewById(R.id.tv_form_name);
        TextView tvFormType = childView.findViewById(R.id.tv_form_type);
        TextView tvTime = childView.findViewById(R.id.tv_time);
        changeTextViewWeight(tvFormName, tvFormType, tvTime);
        tvFormName.setText(form.getForm_name());
        
        // 点击颜色处理
        String typeFlag = form.getType_flag();
        // The six listed typeFlag values get a fixed text color and no click. All others open
        // PlanInfoWebViewActivity with the form's name, plan id, link, writer and type flag.
        if ("7".equals(typeFlag) || "8".equals(typeFlag) || "9".equals(typeFlag)
                || "10".equals(typeFlag) || "3".equals(typeFlag) || "5".equals(typeFlag)) {
            tvFormName.setTextColor(Color.parseColor("#4A4A4A"));
        } else {
            tvFormName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PlanInfoWebViewActivity.class);
                    intent.putExtra("title", form.getForm_name());
                    intent.putExtra("planId", form.getPlan_id());
                    intent.putExtra("link", form.getLink());
                    intent.putExtra("writer", form.getWriter());
                    intent.putExtra("type_flag", form.getType_flag());
                    v.getContext().startActivity(intent);
                }
            });
        }
        // 表单类别映射: A-随访表单, B-病程表单, C-宣教表单, D-复查表单, E-产检表单
        tvFormType.setText(getFormTypeText(form.getFlag()));
        if (isDone) {
            tvTime.setText(formatDate(form.getExec_date()));
        } else {
            tvTime.setText(formatDate(form.getPlan_exec_date()));
        }
        llParent.addView(childView);
    }

    /**
     * Zero or negative timestamps give an empty string instead of a date at or before the epoch.
     */
    private String formatDate(long timestamp) {
        if (timestamp <= 0) return "";
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * Codes A to E map to their category names. Any other code is shown as it is, and null becomes
     * an empty string.
     */
    private String getFormTypeText(String flag) {
        if ("A".equals(flag)) return "随访表单";
        if ("B".equals(flag)) return "病程表单";
        if ("C".equals(flag)) return "宣教表单";
        if ("D".equals(flag)) return "复查表单";
        if ("E".equals(flag)) return "产检表单";
        return flag == null ? "" : flag;
    }

    /**
     * Same weights as the list adapter: 0.35/0.25/0.40 when done and 0.50/0.20/0.30 otherwise,
     * each set summing to 1 across zero-width columns. Each view gets its own params object.
     */
    private void changeTextViewWeight(TextView tvFormName, TextView tvFormType, TextView tvTime) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.35f : 0.50f;
        tvFormName.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.25f : 0.20f;
        tvFormType.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = isDone ? 0.40f : 0.30f;
        tvTime.setLayoutParams(params);
        if (isDone) {
            tvTime.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
