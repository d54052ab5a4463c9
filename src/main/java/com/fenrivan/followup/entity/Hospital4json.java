/*
 * Reply of the hospital search by city and name; data holds the matching hospitals.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 医院列表（按城市和名称查询）
 */
public class Hospital4json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public List<Hospital> data;

    public Hospital4json(boolean success, String msg) {
        super(success, msg);
    }
}
