/*
 * Plain serializable holder of a doctor's profile fields, with a nested serializable type that
 * keeps each uploaded qualification attachment's URL, id and content type.
 */
package cn.com.dorlatec.me.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorInfo implements Serializable {
    public String doctorAvatarUrl;//头像URL
    public String name;//姓名
    public String workNo;//工号
    public String phone;//电话
    public String skilledIn;//擅长
    public String idCardNo;//身份证号码
    public String departmentName;//科室
    public String departmentId;//科室id
    public String hospitalId;//医院id
    public String hospitalName;//医院name
    public String subDepartmentId;//院区id
    public String subDepartmentName;//院区name
    public String departmentTel;//科室电话
    public List<RegAttachments> regAttachments;//上传的资质图片
    public String titleId;//职称Id
    public String titleName;//职称
    public String personalProfile;//简介
    /**
     * Must stay Serializable: Java serialization of a DoctorInfo also writes every element of
     * regAttachments, and it fails on any element that is not serializable.
     */
    public static class RegAttachments implements Serializable{
        public String regAttachmentUrl;
        public String regAttachmentId;
        public String regContentType;
    }
}
