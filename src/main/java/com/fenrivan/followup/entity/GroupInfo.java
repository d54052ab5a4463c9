package com.fenrivan.followup.entity;

/**
 * A member of a doctors' group: id, name and avatar.
 */
public class GroupInfo {
    public String doctor_id;
    public String name;
    public String doctor_head_url;
}
