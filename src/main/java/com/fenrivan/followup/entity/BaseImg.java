package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * 一张图片：地址与是否选中
 */
public class BaseImg implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imgUrl;
    public boolean ischeck;
}
