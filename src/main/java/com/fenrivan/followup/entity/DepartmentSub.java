package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The second-level departments under a first-level one.
 */
public class DepartmentSub extends BaseBeanMy {
    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String desc;
    }
}
