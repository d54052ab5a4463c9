/*
 * Two-level list of completion statistics: type 0 rows show a topic name, and type 1 rows show one
 * form under a topic. A form row has its plan counts and completion rate. Its underlined finished
 * and unfinished counts open FormListCompletionActivity for the matching plan ids. The divider is
 * set gone on the last form row in a topic and visible on the rest.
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
import com.fenrivan.followup.entity.statistics.FormNumCompletion;
import com.fenrivan.followup.util.LogUtils;

import java.util.List;

public class CompletionRateResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CompletionRateResultAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts each item by these view types, so every type 0 item must be a topic bean
        // and every type 1 item a form bean.
        addItemType(0, R.layout.item_completion_rate_top);//1级
        addItemType(1, R.layout.item_completion_rate_bottom);//2级
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CompletionRateResult.AllTopicStatisticsResultsBean topBean = (CompletionRateResult.AllTopicStatisticsResultsBean) item;
                helper.setText(R.id.tv_title, topBean.getTopicName());
                break;
            case 1:
                CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean bean = (CompletionRateResult
                        .AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean) item;
                helper.setText(R.id.tv_title, bean.getFormTitle());
                helper.setText(R.id.tv_plan_count, bean.getAllPlansNum());
                // Underlining marks the finished and unfinished counts as tappable.
                helper.setText(R.id.tv_finish_count, Html.fromHtml("<u>" +bean.getFinishedPlansNum() + "</u>"));//已完成计划数，点击进入列表
                helper.setText(R.id.tv_unfinish_count, Html.fromHtml("<u>" +  bean.getUnFinishedPlansNum() + "</u>"));//未完成计划数，点击进入列表
                helper.setText(R.id.tv_finish_rate, bean.getCompletionRate());
                // Both branches set the divider because rows are recycled and would otherwise keep
                // the previous row's state.
                if (bean.isLast()){
                    helper.setGone(R.id.iv_divide, false);
                } else {
                    helper.setVisible(R.id.iv_divide, true);
                }
                // Listeners are replaced on every bind so they capture this row's bean, not the
                // one the recycled view showed before.
                helper.getView(R.id.tv_unfinish_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toFormList("0", bean);
                    }
                });
                helper.getView(R.id.tv_finish_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toFormList("1", bean);
                    }
                });
                break;

        }
    }

    /**
     * Flag "1" sends the finished plan ids and "0" the unfinished ones, as set by the click
     * handlers above. Nothing opens when the chosen count is below 1.
     */
    private void toFormList(String flag, CompletionRateResult.AllTopicStatisticsResultsBean.StatisticsResultsUnderATopicBean formidInfoBean) {
        try {
            FormNumCompletion formNumCompletion = new FormNumCompletion();
            formNumCompletion.flag = flag;
            if (flag.equals("1")) {
                //已完成
                formNumCompletion.planIds = formidInfoBean.getFinishedPlanIds();
                // A count that is not numeric throws here. The catch below logs it, and no screen
                // opens.
                int lNum = Integer.parseInt(formidInfoBean.getFinishedPlansNum());
                if (lNum < 1)
                    return;
            } else if (flag.equals("0")) {
                //未完成
                formNumCompletion.planIds = formidInfoBean.getUnFinishedPlanIds();
                int lNum = Integer.parseInt(formidInfoBean.getUnFinishedPlansNum());
                if (lNum < 1)
                    return;
            }
            // Both counts travel with the request whichever list was chosen.
            formNumCompletion.doneNum = formidInfoBean.getFinishedPlansNum();
            formNumCompletion.undoneNum = formidInfoBean.getUnFinishedPlansNum();
            Intent intent = new Intent(mContext, FormListCompletionActivity.class);
            // putExtra accepts this object only because FormNumCompletion is Serializable or
            // Parcelable.
            intent.putExtra("params", formNumCompletion);
            mContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
    }
}
