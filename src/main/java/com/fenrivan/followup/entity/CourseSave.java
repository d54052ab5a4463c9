/*
 * Serializable holder with public fields only and no logic, so callers set each value directly.
 * Every value is a String except formIds, a list of form ids.
 */
package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 保存（新增或修改）一条诊疗过程；修改时带 id、uuid、planId
 */
public class CourseSave implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized copies still be read after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    public String id;
    public String uuid;
    public String planId;
    public String healingId;
    public String typeId;
    public String name;
    public String happeningDate;
    public String content;
    public String zhuSu;
    public String symptoms;
    public String signs;
    public String disabled;
    public String createDate;
    public String createId;
    public List<String> formIds;
}
