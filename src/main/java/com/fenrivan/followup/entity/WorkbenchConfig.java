package com.fenrivan.followup.entity;

/**
 * code identifies the workbench function. status and notReadNum control its corner badge.
 */
public class WorkbenchConfig {
    /**
     * 工作台功能编码
     */
    public String code;

    public String status;//是否右上角需求显示，要将右上角图标隐藏          1和0：       1隐藏，0显示

    public int notReadNum;//显示的数量，当“0”时，不显示该数字

    public String name;
}
