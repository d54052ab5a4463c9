package com.fenrivan.followup.entity;

/**
 * A professional title a doctor can hold; isChecked marks the one chosen in the picker.
 */
public class Titles {
    public String id;
    public String name;
    public boolean isChecked;
}
