/*
 * Defines string ids for click-tracking events across the app, grouped by screen: main tabs,
 * workbench buttons, search filters, visit records, follow-up, mass messaging, settings,
 * statistics, the expert module and the in- and out-of-hospital record entries. Fields of an
 * interface are implicitly public static final, so each name is a compile-time constant that
 * callers use directly. The string value, not the constant name, identifies the event, so renaming
 * a constant changes nothing in recorded data, while editing a value starts a new event.
 */
package com.fenrivan.followup.entity;

/**
 * 友盟事件埋点id
 */
public interface UMengEvent {
    /**
     * 主页页卡点击
     */
    String TAB_WORKBENCH = "tab_workbench";
    /**
     * Like TAB_WORKBENCH, these values are the constant names in lower case.
     */
    String TAB_MINE = "tab_mine";
    String TAB_EXPERT = "tab_expert";
    /**
     * 按钮点击次数(工作台)
     */
    String WORKBENCH_IN_HOS = "workbench_in_hos";
    /**
     * Every workbench value here is its constant name in lower case, so a new workbench button id
     * can follow the same pattern.
     */
    String WORKBENCH_OUT_HOS = "workbench_out_hos";
    String WORKBENCH_FORM_COMPLETION_RATE = "workbench_form_completion_rate";
    String WORKBENCH_JOIN_STATISTICS = "workbench_join_statistics";
    String WORKBENCH_LEAVE_MSG = "workbench_leave_msg";
    String WORKBENCH_COMPLETED_FORM = "workbench_completed_form";
    String WORKBENCH_UNCOMPLETED_FORM = "workbench_uncompleted_form";
    String WORKBENCH_REVIEW_REMIND = "workbench_review_remind";
    String WORKBENCH_FORM_FILL = "workbench_form_fill";
    String WORKBENCH_ABNORMAL = "workbench_abnormal";
    String WORKBENCH_CRITICAL = "workbench_critical";
    String WORKBENCH_SYSTEM_REMINDER = "workbench_system_reminder";
    String WORKBENCH_TEAM_MSG = "workbench_team_msg";
    String WORKBENCH_DOCTOR_MSG = "workbench_doctor_msg";
    String WORKBENCH_CONSULTATION_NOTICE = "workbench_consultation_notice";
    String WORKBENCH_PRESCRIPTION_AUDIT = "workbench_prescription_audit";
    String WORKBENCH_CONTRACT_AUDIT = "workbench_contract_audit";
    String WORKBENCH_PRESCRIPTION = "workbench_prescription";
    String WORKBENCH_FORM_AUDIT = "workbench_form_audit";
    String WORKBENCH_SURGICAL_ARRANGEMENT = "workbench_surgical_arrangement";
    String WORKBENCH_OUTPATIENT = "workbench_outpatient";
    String WORKBENCH_PHONE = "workbench_phone";
    String WORKBENCH_VIDEO = "workbench_video";
    String WORKBENCH_TEXT_GRAPHIC = "workbench_text_graphic";
    /**
     * This id is for the workbench's mass-log button; MASS_LOG further down is a separate id for
     * clicks on entries inside that log.
     */
    String WORKBENCH_MASS_LOG = "workbench_mass_log";

    /**
     * log_query_listener 日志查询，查询按钮点击
     */
    String LOG_QUERY = "log_query";

    /**
     * main_serarch_listener    综合查询点击
     * main_search_item_listener 综合查询项目点击
     */
    String MAIN_SERARCH = "main_search";

    /**
     * The constant names and the values differ in spelling in this group, so match recorded events
     * against the values; the item ids below extend main_search_item with the filter that was
     * clicked.
     */
    String MAIN_SERARCH_ITEM = "main_search_item";
    String MAIN_SERARCH_ITEM_COURSE_DATE = "main_search_item_coures_date";// 进组日期
    String MAIN_SERARCH_ITEM_IN_HOSPITAL_DATE = "main_search_item_in_hospital_date";// 入院日期
    String MAIN_SERARCH_ITEM_IN_GROUP_DATE = "main_search_item_in_group_date";// 进组日期
    String MAIN_SERARCH_ITEM_SEX = "main_search_item_sex";//性别
    String MAIN_SERARCH_ITEM_OUT_BED = "main_search_item_out_bed";//床号
    String MAIN_SERARCH_ITEM_OUT_HOSPITAL_DATE = "main_search_item_out_hospital_date";//出院日期
    String MAIN_SERARCH_ITEM_OUT_DOCTOR = "main_search_item_out_doctor";//医生查询
    String MAIN_SERARCH_ITEM_DONE_DATE = "main_search_item_done_date";//行动日期
    String MAIN_SERARCH_ITEM_ALL = "main_search_item_all";//全选

    /**
     * course_home_listener 就诊记录点击
     *  course_add_item_listener 增加就诊（在就诊记录界面）
     *      弹出框的两模块
     *
     *  course_visiting_for_head_listener点击就诊支持，包含弹出框两布局及 数字点击
     */

    String COURSE_VISITING = "course_visiting";// 一共2个功能
    /**
     * The ids from here down to COURSE_ADD_SAVE share the course_add_ prefix, so they sort and
     * filter together.
     */
    String COURSE_ADD_TAKE_PHOTO = "course_add_take_photo";// 拍照
    String COURSE_ADD_NATIVE_PHOTO = "course_add_native_photo";// 本地图片
    String COURSE_ADD_COMMON_TITLE = "course_add_common_title";// 常用主题
    String COURSE_ADD_RECORD = "course_add_record";// 就诊记录
    String COURSE_ADD_SAVE = "course_add_save";// 保存

    String COURSE_USER_INFOR = "course_user_infor";// 点击患者头像

    String COURSE_EDIT = "course_edit";// 点击“病程记录”右侧的编辑按钮

    /**
     * follow_up_main_fragment_listener 随访
     */
    String FOLLOWUP = "followup";

    /**
     * follow_up_all_plan_home_listener 所有计划
     */
    String FOLLOW_UP_ALL_PLANS = "follow_up_all_plans";

    /**
     * follow_up_form_last_listener 随访表单
     */
    String FOLLOW_UP_FORM = "follow_up_form";

    /**
     * follow_up_form_last_listener 用户信息点击
     */
    String FOLLOW_UP_USER_INFOR = "follow_up_user_infor";

    /**
     * Shares the follow_up_ prefix of the follow-up ids above.
     */
    String FOLLOW_UP_VISITING = "follow_up_visiting";


    /**
     * 系统消息点击(主界面)
     */
    String MSG = "msg";

    /**
     * main_pateint_listener 主页的3种用户列表的点击
     */
    String MAIN_PATIENT_FLLOWUP = "main_pateint_follow_up";
    String MAIN_PATIENT_VISITING_RECORD = "main_pateint_visiting_record";
    String MAIN_PATIENT_TYPE = "main_pateint_type";

    /**
     * 查询类型： 全部随访患者 主题住院患者 主题门诊患者 退出随访患者
     */
    String MAIN_PATIENT_TYPE_ALL = "main_pateint_type_0";
    /**
     * The patient-type values end in the filter index, following the order of the comment above: 0
     * for all, 1 for in-hospital, 2 for outpatient; the quit option instead ends in the word quit
     * and uses the main_patient_ spelling.
     */
    String MAIN_PATIENT_TYPE_IN = "main_pateint_type_1";
    String MAIN_PATIENT_TYPE_OUT = "main_pateint_type_2";//左侧筛选项中：门诊选项
    String MAIN_PATIENT_TYPE_QUIT = "main_patient_type_quit";

    /**
     * follow_up_main_group_item_listener 主题口袋
     */
    String MAIN_FOLLOW_UP_GROUP_ITEM = "main_follow_up_group_item";

    /**
     * 群发日志中每条被点击的数据
     */
    String MASS_LOG = "mass_log";

    /**
     * 点击随访计划弹出框的 会诊子项
     */
    String CONSULTING_ROOM = "consulting_room";

    /**
     * message_send_home_listener 群发消息编辑
     *      常用模版，插入链接，个性化插入，发送按钮分别添加数据统计
     */
    String MAIN_SEND_MESSAGE_CONFIRM = "main_send_message_confirm";//选中群发患者后，进入群发消息编辑页面
    /**
     * Names here spell CONGTENT but the values spell content; match stored events by value.
     */
    String MAIN_SEND_MESSAGE_CONGTENT_COMMON_TEMPLATE = "main_send_message_content_common_template";//点击编辑患者信息页面，点击常用模板按钮的次数
    String MAIN_SEND_MESSAGE_CONGTENT_INSERT_LINK = "main_send_message_content_insert_link";//点击编辑患者信息页面，点击插入链接按钮的次数
    String MAIN_SEND_MESSAGE_CONGTENT_INSERT_TEMPLATE = "main_send_message_content_insert_template";//点击编辑患者信息页面，点击插入模板按钮的次数
    String MAIN_SEND_MESSAGE_CONGTENT_SEND = "main_send_message_content_send";//点击编辑患者信息页面，点击发送的次数

    /**
     * 扫描二维码按钮点击分析
     *      扫一扫
     */
    String QR_CODE = "qr_code";

    /**
     * 设置页面埋点分析
     */
    String SETTING = "setting";

    /**
     * 分享
     */
    String SHARE = "share";

    /**
     * 帮助页面埋点分析
     *    //意见反馈 问题指南
     */
    String HELP = "help";
    String HELP_FEEDBACK = "help_feedback";

    /**
     * 更多页面埋点分析
     *      代办提醒
     *      危险提醒
     *      预约或复查提醒
     *      历史诊疗
     *      检验检查
     *      手术安排
     */
    String MORE = "more";
    String ORDER = "order";
    String TODO = "todo";
    String ABNORMAL = "more_reminder";
    String DANGEROUSNESS = "more_dangerousness";
    String REVIEW_REMIND = "review_remind";
    String MORE_CHECK = "more_check";
    String MORE_SURGICAL_ARRANGEMENT = "more_surgical_arrangement";

    /**
     * 团队消息集合的点击事件
     *  team_msg_listener
     */
    String TEAM_MSG = "team_msg";
    /**
     * SEND_MSG's value has no team_ prefix, so by value it does not group with team_msg.
     */
    String SEND_MSG = "send_msg";

    /**
     * 统计点击
     */
    String STATISTICS = "statistics";
    /**
     * Statistics values all begin with statistics; the group ids cover the grouping choice and the
     * chart type.
     */
    String STATISTICS_QUERY = "statistics_query";//查询统计
    String STATISTICS_FINISHED = "statistics_finished"; //已完成的查询
    String STATISTICS_UNFINISHED = "statistics_unfinished"; //未完成的查询
    String STATISTICS_MASS = "statistics_mass"; //群发的查询
    String STATISTICS_GROUP_SEARCH = "statistics_group_search"; //分组查询
    String STATISTICS_GROUP_TEAM = "statistics_group_team"; //团队分组
    String STATISTICS_GROUP_TOPIC = "statistics_group_topic"; //主题分组
    String STATISTICS_GROUP_CUSTOM = "statistics_group_custom"; //自定义分组
    String STATISTICS_GROUP_PIE_CHART = "statistics_group_pie_chart"; //饼状图
    String STATISTICS_GROUP_BAR_CHART = "statistics_group_bar_chart"; //柱状图

    /**
     * The week, month and year ranges also use the statistics_group_ prefix, though they sit apart
     * from the chart ids.
     */
    String STATISTICS_GROUP_WEEK = "statistics_group_week";//周查询
    String STATISTICS_GROUP_MONTH = "statistics_group_month";//月查询
    String STATISTICS_GROUP_YEAR = "statistics_group_year";//年查询

    /**
     * 设置页面的退出按钮点击分析
     */
    String BALANCE = "balance";

    /**
     * 设置页面的版本号的点击次数分析
     */
    String YIKE = "yike";

    /**
     * 分析血糖的点击次数
     *      bloodSugar_addBloodSugar_listener
     */
    String BLOOD_SUGAR = "blood_sugar";

    /**
     * 血压的点击次数
     */
    String ADD_BLOOD_PRESSURE = "add_blood_pressure";

    /**
     * 个人中心中查看知识按钮点击次数
     */
    String SMS = "sms";

    /**
     * 单病种版统计项目
     *      档案、计划、诊疗方案、院外病程记录、问诊台、专家
     */
    String ADD_DOSSIER = "add_dossier";
    /**
     * These single-disease ids use short values such as add_content and dossier, with no module
     * prefix.
     */
    String ADD_CONTENT = "add_content";
    String ADD_COURSE = "add_course";
    String DOSSIER = "dossier";
    String DOSSIER_VIEW_EMR = "dossier_view_emr";
    String ADD_PLAN = "add_plan";
    String DRUG_SUGGESTION_HISTORY = "drug_suggestion_history";
    String DRUG_SUGGESTION_HISTORY_QUOTE = "drug_suggestion_history_quote";
    String DRUG_SUGGESTION_EDIT = "drug_suggestion_edit";
    String DRUG_SUGGESTION_EDIT_FINISH = "drug_suggestion_edit_finish";
    String COURSE_OF_DISEASE = "course_of_disease";
    /**
     * The values say photo where the names say PHONE; the text pair below follows the same done
     * and done_save pattern.
     */
    String MEDICAL_RECORD_PHONE_DONE = "medical_record_photo_done";
    String MEDICAL_RECORD_PHONE_DONE_SAVE = "medical_record_photo_done_save";
    String MEDICAL_RECORD_TEXT_DONE = "medical_record_text_done";
    String MEDICAL_RECORD_TEXT_DONE_SAVE = "medical_record_text_done_save";
    String LEAVE_MSG = "leave_msg";

    /**
     * Expert ids are split mostly by screen: expert_detail_ for the detail page, expert_chat_ for
     * the chat, and expert_home_ and expert_add_ for the home and add pages.
     */
    String EXPERT_DETAIL_VOICE_CALL = "expert_detail_voice_call";//expert_detail_voice_call
    String EXPERT_DETAIL_VIDEO_CALL = "expert_detail_video_call";//expert_detail_video_call
    String EXPERT_DETAIL_MSG = "expert_detail_msg";//expert_detail_msg


    String EXPERT_CHAT_DOSSIER = "expert_chat_dossier";
    String EXPERT_CHAT_VOICE_CALL = "expert_chat_voice_call";
    String EXPERT_CHAT_VIDEO_CALL = "expert_chat_video_call";

    String EXPERT_CHAT_DRUG_SUGGESTION = "expert_chat_drug_suggestion";
    String EXPERT_CHAT_DRUG_SUGGESTION_SEND = "expert_chat_drug_suggestion_send";

    /**
     * EXPERT_HELP_CONFIRM has its own expert_help_ prefix, apart from the chat confirmation below.
     */
    String EXPERT_HELP_CONFIRM = "expert_help_confirm";

    String EXPERT_CHAT_DOSSIER_CONFIRM = "expert_chat_dossier_confirm";

    String EXPERT_HOME_ADD = "expert_home_add";
    /**
     * EXPERT_REQUIRE_ASSISTANCE and EXPERT_SEARCH record under expert_home_, matching
     * EXPERT_HOME_ADD rather than their own names.
     */
    String EXPERT_REQUIRE_ASSISTANCE = "expert_home_help";
    String EXPERT_SEARCH = "expert_home_search";
    String EXPERT_ADD_ADD = "expert_add_add";
    String EXPERT_ADD_SEARCH = "expert_add_search";

    /**
     * The two dc_ ids track the healing-list switch and selection; HEALING_LIST_ITEM has no dc_
     * prefix.
     */
    String DC_HEALING_LIST_SWITCH = "dc_healing_list_switch";//dc_healing_list_switch
    String DC_HEALING_LIST_SELECT = "dc_healing_list_select";//dc_healing_list_select
    String HEALING_LIST_ITEM = "healing_list_item";//healing_list_item

    //评估项目列表项目 被点击了
    String DS_COMPLETIONRATESEARCH = "ds_completionRateSearch";

    /**
     * 院内、院外的诊疗、检验、检查、医嘱、体征等入口
     */
    String DC_HIS_EMR ="dc_his_emr";
    String DC_HIS_LIS ="dc_his_lis";
    String DC_HIS_RIS ="dc_his_ris";
    String DC_HIS_ADV ="dc_his_adv";
    String DC_HIS_PAT ="dc_his_pat";//就诊信息
    String DC_HIS_MED = "dc_his_med";//病历摘要
    String DC_HIS_TEMPERATURE = "dc_his_temperature";//体征


    /**
     * These three extend the dc_his_adv value with _long, _temp and _other suffixes.
     */
    String DC_HIS_ADV_LONG ="dc_his_adv_long";
    String DC_HIS_ADV_TEMP = "dc_his_adv_temp";
    String DC_HIS_ADV_OTHER = "dc_his_adv_other";
}
