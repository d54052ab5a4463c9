package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A picture offered for picking: its address and whether it is picked.
 */
public class BaseImg implements Serializable {

    private static final long serialVersionUID = 1L;

    public String imgUrl;
    public boolean ischeck;
}
