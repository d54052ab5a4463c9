package com.fenrivan.followup.entity;

/**
 * A choice of a list: the id the program works with and the name shown.
 */
public class KeyValue {
    public String id;
    public String name;

    public KeyValue(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
