/*
 * Doctor profile record: hospital, department, sub-department and title are each held as an id
 * plus a display name, and registration attachments are listed as id, URL and content type.
 */
package cn.com.dorlatec.me.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the nested RegAttachments must be too for the list to serialize.
 */
public class DoctorInfoNew  implements Serializable {
    public String departmentId;
    public String departmentName;
    public String departmentTel;
    public String doctorAvatarUrl;
    public String hospitalId;
    public String hospitalName;
    public String idCardNo;
    public String name;
    public String personalProfile;
    public String phone;
    public String subDepartmentId;
    public String subDepartmentName;
    public String titleId;
    public String titleName;
    public String workNo;
    public String skilledIn;
    public List<RegAttachments> regAttachments;

    public static class RegAttachments implements Serializable{
        public String regAttachmentId;
        public String regAttachmentUrl;
        public String regContentType;
    }
}
