/*
 * Binds a two-level plan list: header rows (view type 0, HealPlan4Json.PlanList) show a category
 * name, and child rows (type 1, HealPlan4Json.PlanInfo) show one plan with its status text,
 * colors, writer icon and an optional exception marker. convert dispatches on the view type. For
 * child rows it first calls setDividerAndMargin, which looks up the owning header to decide the
 * divider and the list-wide bottom spacing. showCautionOrNot is set from outside and read on each
 * child bind, so a change only affects rows bound afterwards. Tapping a child starts a screen
 * picked by type_flag and passes plan fields as intent extras.
 */
package com.fenrivan.followup.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.local.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.local.BaseViewHolder;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.util.DensityUtils;
import com.fenrivan.followup.view.blood_pressure.AddBloodPressureActivity;
import com.fenrivan.followup.view.dossier.DossierDetailActivity;
import com.fenrivan.followup.view.weight.AddWeightActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PlanListExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Read only when binding child rows: the value "0" together with type_flag "7" shows the
     * exception marker, and any other value, null included, hides it.
     */
    private String showCautionOrNot;

    public void setShowCautionOrNot(String showCautionOrNot) {
        this.showCautionOrNot = showCautionOrNot;
    }

    public PlanListExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        // Items must report type 0 or 1 to get one of these two layouts; convert handles only
        // these two cases.
        addItemType(0, R.layout.layout_parent);
        addItemType(1, R.layout.item_all_plan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                HealPlan4Json.PlanList planList = (HealPlan4Json.PlanList) item;
                helper.setText(R.id.parent_textview, planList.kind_name);
                // Header rows never show the status view; passing false hides it, just as true
                // shows the exception marker further down.
                helper.setGone(R.id.tv_status,false);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                // The margin is set in both branches because view holders are recycled, so a
                // header moved away from position 0 must not keep a zero margin. Example: a header
                // at adapter position 3 gets dp2px(8), and the one at position 0 gets none.
                if(helper.getAdapterPosition() != 0) {
                    layoutParams.topMargin = DensityUtils.dp2px(mContext, 8);
                } else { // 第一个不要设置 marginTop
                    layoutParams.topMargin = 0;
                }
                helper.itemView.setLayoutParams(layoutParams);
                break;




            case 1:
                final HealPlan4Json.PlanInfo info = (HealPlan4Json.PlanInfo) item;

                // Runs before the texts are set; it only touches the divider and the bottom
                // margin, so the order relative to the text steps does not matter.
                setDividerAndMargin(helper,item); // 设置最后一个计划分割线为 0 margin 高度 100

                helper.setText(R.id.tv_patient_content, info.title);
                // This is the default status text; when showStatus is "false" and the plan is not
                // flagged "C", it is replaced below by the execution date.
                helper.setText(R.id.tv_patient_complete, info.status_desc);

                //根据状态设置字体颜色
                if("1".equals(info.status)) {
                    helper.setTextColor(R.id.tv_patient_complete, Color.parseColor("#EA5E71"));
                    helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#3573BB"));
                } else if("2".equals(info.status)) {
                    helper.setTextColor(R.id.tv_patient_complete, Color.parseColor("#4A4A4A"));
                    helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#4A4A4A"));
                } else if("3".equals(info.status)) {
                    helper.setTextColor(R.id.tv_patient_complete, Color.parseColor("#4A4A4A"));
                    helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#4A4A4A"));
                } else if("4".equals(info.status)) {
                    helper.setTextColor(R.id.tv_patient_complete, Color.parseColor("#4A4A4A"));
                    helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#4A4A4A"));
                } else {
                    helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#4A4A4A"));
                }

                //不显示状态时：已完成显示状态文字，未完成显示执行日期
                if("false".equals(info.showStatus)) {
                    if("C".equals(info.flag)) { //已完成
                        helper.setText(R.id.tv_patient_complete, info.status_desc);
                    } else {    //未完成
                        helper.setTextColor(R.id.tv_patient_content, Color.parseColor("#3573BB"));
                        helper.setTextColor(R.id.tv_patient_complete, Color.parseColor("#9B9B9B"));
                        helper.setText(R.id.tv_patient_complete, info.plan_exec_date);
                    }
                }
                // The flag icon is visible only when showStatus is "true"; the writer check below
                // still sets its image in every case.
                helper.setGone(R.id.iv_flag,"true".equals(info.showStatus));
                //flag icon
                if("1".equals(info.writer)) {
                    helper.setImageResource(R.id.iv_flag, R.drawable.ic_flag_doctor);
                } else if ("0".equals(info.writer)) {
                    helper.setImageResource(R.id.iv_flag, R.drawable.ic_flag_patient);
                }

                // showCautionOrNot 为 0 且 type_flag 为 7 时显示异常标识
                if("0".equals(showCautionOrNot) && "7".equals(info.type_flag)) {
                    helper.setGone(R.id.iv_exception,true);
                } else {
                    helper.setGone(R.id.iv_exception,false);
                }

                // A new listener is set on every bind and captures this row's info, so a recycled
                // view opens the plan it currently shows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if("7".equals(info.type_flag))
                        {
                            // This branch requires mContext to be a DossierDetailActivity: the
                            // casts used for the patient name and dossier id throw
                            // ClassCastException for any other context.
                            Intent intentBloodPressure = new Intent(mContext, AddBloodPressureActivity.class);
                            intentBloodPressure.putExtra("userId", info.userId);
                            intentBloodPressure.putExtra("planId", info.plan_id);
                            intentBloodPressure.putExtra("hasUserWriterOrNot", info.writer);
                            intentBloodPressure.putExtra("planExecDate", info.plan_exec_date);

                            intentBloodPressure.putExtra("name", ((DossierDetailActivity) mContext).getMPatientName());
                            intentBloodPressure.putExtra("dossierId", ((DossierDetailActivity) mContext).mDossierId);
                            mContext.startActivity(intentBloodPressure);
                        } else if("8".equals(info.type_flag)) {
                            Intent intentHealthData = new Intent(mContext, HealthDateActivity.class);
                            // The health data screen is given an empty userId instead of
                            // info.userId.
                            intentHealthData.putExtra("userId", "");
                            intentHealthData.putExtra("planId", info.plan_id);
                            intentHealthData.putExtra("typeFlag", info.type_flag);
                            intentHealthData.putExtra("planExecDate", info.plan_exec_date);
                            mContext.startActivity(intentHealthData);
                        } else if("9".equals(info.type_flag)) {
                            // The weight screen gets the patient name from the activity but no
                            // dossierId, unlike the blood pressure screen.
                            Intent intentWeight = new Intent(mContext, AddWeightActivity.class);
                            intentWeight.putExtra("userId", info.userId);
                            intentWeight.putExtra("planId", info.plan_id);
                            intentWeight.putExtra("typeFlag", info.type_flag);
                            intentWeight.putExtra("hasUserWriterOrNot", info.writer);
                            intentWeight.putExtra("planExecDate", info.plan_exec_date);

                            intentWeight.putExtra("name", ((DossierDetailActivity) mContext).getMPatientName());
                            mContext.startActivity(intentWeight);
                        } else if("10".equals(info.type_flag)) {
                            Intent intentBloodSugar = new Intent(mContext, BloodSugarMonitorActivity.class);
                            intentBloodSugar.putExtra("title",info.title);
                            intentBloodSugar.putExtra("userId", info.userId);
                            intentBloodSugar.putExtra("writer", info.writer);
                            intentBloodSugar.putExtra("planId", info.plan_id);
                            intentBloodSugar.putExtra("planExecDate", info.plan_exec_date);
                            mContext.startActivity(intentBloodSugar);
                        } else {
                            //点HTML5展现项唯一事件
                            MobclickAgent.onEvent(mContext, "follow_up_form");
                            Intent intent = new Intent(mContext, PlanInfoWebViewActivity.class);
                            intent.putExtra("writer", "");
                            intent.putExtra("link", info.link);
                            intent.putExtra("title", info.title);
                            intent.putExtra("planId", info.plan_id);
                            intent.putExtra("type_flag", info.type_flag);
                            intent.putExtra("isFromDossier", true);
                            // notBelongsCurrentTeamFlag is attached only for flag "A" or "C"; for
                            // any other flag the receiving screen gets no such extra.
                            if("A".equals(info.flag) || "C".equals(info.flag))
                                intent.putExtra("notBelongsCurrentTeamFlag",info.notBelongsCurrentTeamFlag);
                            intent.putExtra("flag", info.flag);
                            mContext.startActivity(intent);
                        }
                    }
                });
                break;
        }

    }

    /**
     * 设置 item 分割线
     */
    private void setDividerAndMargin(BaseViewHolder helper, MultiItemEntity item) {
        // Finds the header that owns this child in the flat data list; the cast below relies on
        // that index holding a PlanList.
        int parentPosition = getParentPosition(item);

        HealPlan4Json.PlanList plan = (HealPlan4Json.PlanList) getData().get(parentPosition);
        int itemPosition = plan.getSubItemPosition((HealPlan4Json.PlanInfo) item); // 得到当前可展开的 item 的 position

        // 每类计划下的最后一条不显示 line 线
        if(itemPosition == plan.getSubItems().size() - 1) {
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.line,true);
        }

        // 设置列表最后一条计划有 100 高度的空白区域
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // getData() is the flat list of headers and shown children, so this matches only the final
        // row overall. Example: 2 headers with 2 children each give 6 entries; the row at layout
        // position 5 gets a 100dp bottom margin, and every other row gets 0.
        if(helper.getLayoutPosition() == getData().size() - 1) {
            lp.bottomMargin = (int) DensityUtils.dp2px(mContext, 100);
        } else {
            lp.bottomMargin = 0;
        }
        helper.itemView.setLayoutParams(lp);
    }
}
