/*
 * Reply carrying one treatment-course record. The envelope comes from BaseBeanMy, and data holds
 * the course: the ids that link it, its name and date, its text fields and the attachments listed
 * with it.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 查询一条诊疗过程（病程）记录
 */
public class FindCourse4Json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public FindCourse4Json(boolean success, String msg) {
        super(success, msg);
    }

    public CourseInfo data;

    public static class CourseInfo {
        public String id;
        public String uuid;
        public String planId;
        public String healingId;
        public String typeId;
        public String name;            //诊疗过程名称
        public String happeningDate;   //发生日期
        public String content;         //诊疗过程内容
        public String zhuSu;           //主诉
        public String symptoms;        //症状
        public String signs;           //体征
        public List<AttachmentList> attachmentList;
    }
}
