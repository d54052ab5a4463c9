package com.fenrivan.followup.entity;

/**
 * An optional item of a form the doctor can switch on or off: its id, the name shown and
 * whether it is on (boole 1) or off (0).
 */
public class KeyValueBoolean {
    public String id;
    public String name;
    public int boole;

    public KeyValueBoolean(String id, String name, int boole) {
        this.id = id;
        this.name = name;
        this.boole = boole;
    }
}
