package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A province of the hospital picker.
 */
public class Province implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String provinceDesc;
}
