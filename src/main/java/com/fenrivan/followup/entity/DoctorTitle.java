package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The answer of listDoctorTitle: every professional title a doctor can hold (主任医师, 副主任医师, ...).
 */
public class DoctorTitle extends BaseBeanMy {

    public List<Title> data;

    public static class Title {
        public String id;
        public String name;
    }
}
