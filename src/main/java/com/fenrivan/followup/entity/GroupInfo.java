package com.fenrivan.followup.entity;

/**
 * A member of a doctors' group: id, name and avatar, title, department and skills; is_creater "1"
 * on the entries of a group the asking doctor created; isFriend "1" when the member is one of the
 * asking doctor's experts, "0" when not.
 */
public class GroupInfo {
    public String doctor_id;
    public String name;
    public String doctor_head_url;
    public String title_name;
    public String daily_name;
    public String good_disease;
    public String is_creater;
    public String isFriend;
}
