/*
 * Response model for a dossier's course history: data holds the dossier summary, its images and a
 * list of dated groups, each holding course entries with attachments, plans and prescription
 * items. DcListBean is the entry type a multi-type list shows, and it always reports item type 1.
 * The attachment, plan and prescription classes are Serializable, so single items can be passed on
 * by Java serialization.
 */
package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 随访-随访记录与我的粉丝-随访记录调用此实体
 */
public class CourseList4Json extends BaseBeanMy {

    /**
     * Passes success and msg to BaseBeanMy; this constructor does not set data, so it stays null
     * unless assigned later.
     */
    public CourseList4Json(boolean success, String msg) {
        super(success, msg);
    }

    public DataBean data;

    public static class DataBean {
        public DossierBean dossier;
        public List<HealingImg> healingImg;
        public List<DcBean> dc;
        public String showGlyBtnOrNot;

        public static class DossierBean {
            public String user_id;
            public String name;
            public String id;
            public String healingCategory;
            public String healing_name;
            public String weeksAndDays;
            public String healing_date;
            public String bed_no;
            public String department;
            public String team_id;
            public String age;
            public String diagnose;
            public String birth_date;
            public String gender;
            public String leave_date;
            public String lastMenstDate;
            public String emphase; //是否重点关注
            public String telephone;
        }

        public static class HealingImg {
            public String attachment_url;
            public String addDate;
        }

        /**
         * One dated group of course entries: dcDate labels the group and dcList holds its entries.
         */
        public static class DcBean {
            public List<DcListBean> dcList;
            public String dcDate;
            /**
             * Defaults to false when the JSON lacks it, since a Java boolean field cannot be null.
             */
            public boolean isHisCourse;

            public static class DcListBean implements MultiItemEntity {
                /**
                 * Start as empty lists, so code can iterate them when the JSON has no such key, as
                 * long as the object is built through the default constructor.
                 */
                public List<AttList> attList = new ArrayList<>();
                public List<PlanList> planList = new ArrayList<>();
                public String course_id;
                public String form_id;
                public String type_id;
                public String name;
                public String content;
                public String zhuSu;
                public String signs;
                public String abnormarlNum;
                public String finishCsmFlag;
                public String finishCsmRemark;
                public String happening_date;
                public String common_type_id;
                public String url;
                public String deadDate;
                public String provider;
                public String hospitalId;
                public String level;
                public String flag;
                public String symptoms;
                public String create_flag; //是否毕业项目表单
                public String hisFlag;//默认值为 空 表示没有his同步的病程  若为1，则存在his同步病程，且his中有病历相关表单记录
                public String admId;
                public String risElectrocardiogramAddress; // 心电图报告文件路径
                public String risVideoMaterialAddress; // 冠脉造影视频路径

                public String generatedFrom;//该病程是否由门诊开始的，是否是第一条病程

                public boolean isHisCourse; // 是否查看HIS病程详情
                /**
                 * Unlike attList and planList it has no initial value, so it is null unless the
                 * JSON provides it.
                 */
                public List<MedList> medList; // 处方清单

                /**
                 * Always 1, so every entry uses the same row type in a multi-type adapter.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }

                public static class AttList implements Serializable {
                    /**
                     * Fixes the id of the serialized form, so compatible field changes do not by
                     * themselves make stored or passed instances unreadable.
                     */
                    private static final long serialVersionUID = 1L;

                    public String dcName;
                    public String content_type;
                    public String upload_attachment_url;
                    public String addDate;
                    public String id;

                }

                /**
                 * A plan tied to the course entry by course_id; it is Serializable without a
                 * serialVersionUID, so the JVM computes one from the class shape and any change to
                 * that shape changes it.
                 */
                public static class PlanList implements Serializable {
                    public String title;
                    public String course_id;
                    public String link;
                    public String type_flag;
                    public String writer;
                    public String id;
                    public String status;
                    public String form_id;
                }

                // 调用HIS生成的处方病程
                public static class MedList implements Serializable {
                    private static final long serialVersionUID = 1L;

                    public String hisMedicineId; // 药品his编号
                    public String medicineName; // 药品名称
                    public String medicineDosage; // 药品规格
                    public String medicineFreq; // 每次数量
                    public String medicineInst; // 执行频率
                    public String medicinePhdur; // 用药天数
                    public String courseId;
                }
            }
        }
    }

}
