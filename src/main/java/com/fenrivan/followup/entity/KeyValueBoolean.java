package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * 一个可勾选的信息项：字段 id、显示名称、取值，boole 1 为勾选、0 为未勾选
 */
public class KeyValueBoolean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String value;
    public int boole;

    public KeyValueBoolean(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /** A template field: its setting code becomes the ticked state (1 ticked, 0 not). */
    public KeyValueBoolean(String id, String name, int boole) {
        this.id = id;
        this.name = name;
        this.boole = boole;
    }
}
