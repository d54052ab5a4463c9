package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The first-level departments a doctor can belong to.
 */
public class Department extends BaseBeanMy {
    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String desc;
    }
}
