/*
 * Renders a two-level completion list in which header rows (type 0) show a topic name and form
 * rows (type 1) show plan, finished and unfinished counts plus a completion rate for the doctor or
 * nurse held in baseParams. setBaseParams must be called before any form row is bound, because
 * convert reads the displayed name from it and toFormList copies its filter fields. Tapping an
 * underlined finished or unfinished count calls toFormList. It builds a new FormCompletionDoctor
 * from baseParams plus that row's form ID and plan IDs, then starts FormListCompletionActivity
 * with it.
 */
package com.fenrivan.followup.view.statistics;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.statistics.CompletionRateResult;
import com.fenrivan.followup.entity.statistics.FormCompletionDoctor;
import com.fenrivan.followup.entity.statistics.FormNumCompletion;
import com.fenrivan.followup.util.LogUtils;

import java.util.List;

/**
 * 医生/护士-随访表-完成情况
 *
 */
public class DoctorNurseCompletionResultAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Filter for the current doctor or nurse: it supplies the name shown on every form row and the
     * doc, team, hospital, department and follow-up staff fields copied into the next screen's
     * query.
     */
    private FormCompletionDoctor baseParams;

    public DoctorNurseCompletionResultAdapter(List<MultiItemEntity> list) {
        super(list);
        // The type numbers 0 and 1 must match the item types the entities report: 0 binds the
        // topic header layout and 1 binds a form row.
        addItemType(0, R.layout.item_completion_rate_top);
        addItemType(1, R.layout.item_doctor_nurse_completion_result);
    }

    public void setBaseParams(FormCompletionDoctor baseParams) {
        this.baseParams = baseParams;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        switch (helper.getItemViewType()) {
            case 0:
                CompletionRateResult.AllTopicStatisticsResultsBean parent =
                        (CompletionRateResult.AllTopicStatisticsResultsBean) multiItemEntity;
                helper.setText(R.id.tv_title, parent.getTopicName());
                break;
            case 1:
                // 子节点逻辑
                CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean
                        statisticsResultsUnderATopicBean =
                        (CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean)
                                multiItemEntity;
                // Reads baseParams without a null check, so setBaseParams has to run before form
                // rows are bound.
                helper.setText(R.id.tv_name, baseParams.doctorNurseName);
                helper.setText(R.id.tv_title, statisticsResultsUnderATopicBean.getFormTitle());
                helper.setText(R.id.tv_plan_count, statisticsResultsUnderATopicBean.getAllPlansNum());
                helper.setText(R.id.tv_finish_count,
                        Html.fromHtml("<u>" + statisticsResultsUnderATopicBean.getFinishedPlansNum() + "</u>"));
                helper.setText(R.id.tv_unfinish_count,
                        Html.fromHtml("<u>" + statisticsResultsUnderATopicBean.getUnFinishedPlansNum() + "</u>"));
                helper.setText(R.id.tv_finish_rate, statisticsResultsUnderATopicBean.getCompletionRate());
                // Views are recycled, so both branches are needed: the last row of a topic hides
                // its divider and every other row shows it again.
                if (statisticsResultsUnderATopicBean.isLast()) {
                    helper.setGone(R.id.iv_divide, false);
                } else {
                    helper.setVisible(R.id.iv_divide, true);
                }
                // 待填写表单数量
                helper.getView(R.id.tv_unfinish_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1" means unfinished and "2" means finished, the same codes toFormList
                        // checks.
                        toFormList("1", statisticsResultsUnderATopicBean);
                    }
                });
                // 已填写表单数量
                helper.getView(R.id.tv_finish_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toFormList("2", statisticsResultsUnderATopicBean);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 表单列表页
     *
     */
    private void toFormList(String planType,
                            CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean bean) {
        // The whole navigation runs inside a try; any exception is only logged and no screen
        // opens.
        try {
            if (baseParams == null) {
                return;
            }
            if ("1".equals(planType)) {
                // 1表示未完成
                if (bean.getUnFinishedPlansNum().equals("0")) {
                    return;
                }
            } else if ("2".equals(planType)) {
                // 2表示已完成
                if (bean.getFinishedPlansNum().equals("0")) {
                    return;
                }
            }
            // A fresh object is built so that setting planType, formId and planIds never changes
            // the shared baseParams used by other rows.
            FormCompletionDoctor params = new FormCompletionDoctor();
            params.docId = baseParams.docId;
            params.teamId = baseParams.teamId;
            params.hospitalId = baseParams.hospitalId;
            params.formId = bean.getFormId();
            params.department = baseParams.department;
            // 随访医生
            params.admDoctors = baseParams.admDoctors;
            // 随访护士
            params.admNurses = baseParams.admNurses;
            // 是否填写
            params.planType = planType;
            // Any planType other than "1" takes the finished plan IDs.
            if (planType.equals("1")) {
                params.planIds = bean.getUnFinishedPlanIds();
            } else {
                params.planIds = bean.getFinishedPlanIds();
            }
            Intent intent = new Intent(mContext, FormListCompletionActivity.class);
            intent.putExtra("doctorParams", params);
            intent.putExtra("fromDoctor", true);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
    }

    /**
     * 表单列表页
     *
     */
    private void toFormList1(String flag,
                             CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean bean) {
        // Uses flag "1" for finished and "0" for unfinished, unlike toFormList. planIds is set
        // before the count check. A count below 1 returns without navigating, and a non-numeric
        // count throws NumberFormatException, which the catch below logs.
        try {
            FormNumCompletion params = new FormNumCompletion();
            params.flag = flag;
            // 1表示已完成
            if (flag.equals("1")) {
                params.planIds = bean.getFinishedPlanIds();
                if (Integer.parseInt(bean.getFinishedPlansNum()) < 1) {
                    return;
                }
            }
            // 0表示未完成
            else if (flag.equals("0")) {
                params.planIds = bean.getUnFinishedPlanIds();
                if (Integer.parseInt(bean.getUnFinishedPlansNum()) < 1) {
                    return;
                }
            }
            // Both counts are copied whichever flag was chosen.
            params.doneNum = bean.getFinishedPlansNum();
            params.undoneNum = bean.getUnFinishedPlansNum();
            Intent intent = new Intent(mContext, FormListCompletionActivity.class);
            intent.putExtra("params", params);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
    }
}
