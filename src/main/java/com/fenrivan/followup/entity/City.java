package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A city of the hospital picker.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String cityDesc;
}
