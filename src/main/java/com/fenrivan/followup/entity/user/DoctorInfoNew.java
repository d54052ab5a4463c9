/*
 * Carries a doctor's registration profile as serializable public fields: identity, hospital and
 * department placement, title, contact and profile text, plus the registration attachments.
 */
package com.fenrivan.followup.entity.user;

import java.io.Serializable;
import java.util.List;

public class DoctorInfoNew implements Serializable {

    public String name;
    public String phone;
    public String idCardNo;//身份证号
    public String workNo;//工号
    public String hospitalId;
    public String hospitalName;
    public String departmentId;
    public String departmentName;
    public String subDepartmentId;
    public String subDepartmentName;
    public String titleId;
    public String titleName;
    public String departmentTel;//科室电话
    public String personalProfile;//个人简介
    public String skilledIn;//擅长
    public String doctorAvatarUrl;//头像
    public List<RegAttachments> regAttachments;

    /**
     * Serializable like the outer class so a profile and its attachment list serialize together;
     * each entry pairs an attachment id with its content type and URL.
     */
    public class RegAttachments implements Serializable{
        public String regAttachmentId;
        public String regContentType;
        public String regAttachmentUrl;
    }
}
