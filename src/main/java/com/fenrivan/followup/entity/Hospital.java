package com.fenrivan.followup.entity;

/**
 * A hospital of the hospital picker.
 */
public class Hospital {
    public String id;
    public String hosName;

    @Override
    public String toString() {
        return hosName;
    }
}
