/*
 * Response for a case's plans, shaped for an expandable two-level list. Each PlanList is a level-0
 * group row of item type 0, and each PlanInfo is a child row of item type 1. The data block also
 * carries string flags for the writer role and for which buttons show.
 */
package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.util.List;

/**
 * 随访详情-关于我的计划请求的实体
 */
public class HealPlan4Json extends BaseBeanMy {
    /**
     * Sets only success and msg on the base; data is left null.
     */
    public HealPlan4Json(boolean success, String msg) {
        super(success, msg);
    }

    private static final long serialVersionUID = 1L;

    public PlanData data;

    public class PlanData {
        public List<PlanList> planList;
        /**
         * These are string flags, not booleans, so callers compare them against the server's text
         * values.
         */
        public String hasUserWriterOrNot;//是否是计划制订者
        public String showBPBOrNot;//是否显示制订新计划按钮
        public String showCautionOrNot;//是否显示应注意信息
    }

    //分组设置，实现一级列表的展开和折叠
    public class PlanList extends AbstractExpandableItem<PlanInfo> implements MultiItemEntity {

        public String kind_name; //计划类型名称
        public List<PlanInfo> plan;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Every field is a string, age and the flags included, so checks on them are string
     * comparisons.
     */
    public class PlanInfo implements MultiItemEntity {
        public String plan_id;
        public String user_id;
        public String dossier_id;
        public String status;
        public String status_desc; //执行结果
        public String type_flag;
        public String writer; //制订者
        public String title;
        public String user_type;
        public String form_id;
        public String link;
        public String exec_date;
        public String plan_exec_date; //当前只取这个值   年月日时分秒
        public String age; //年龄
        public String gender_code; //性别 0男 1女
        public String flag; //制定计划的模块类型 0:问题表单新建 1:模板新建 2:医生调用 3:复诊预约 4模板新建发布 5出院宣教 6出院准备
        public String userId;
        public String isTask;
        public String userName;
        public String isPass;
        public String showStatus; //是否显示 0：不显示，1：显示
        public String notBelongsCurrentTeamFlag;//userwriterflag 的标识高于 notbelongscurrentteamflag；
        // 0：当前医疗团队成员为制订者，1：当前医疗团队成员不为制订者且用室制订者为组外成员
        @Override
        public int getItemType() {
            // Child rows use type 1, set apart from the group's type 0.
            return 1;
        }
    }

}
