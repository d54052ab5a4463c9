package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A choice offered to the user: the value kept or sent ({@code id}) and the text shown ({@code name}).
 */
public class KeyValue implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;

    public KeyValue(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The shown text, so a list adapter displays the name. */
    @Override
    public String toString() {
        return name;
    }
}
