package com.fenrivan.followup.entity;

/**
 * Reply of getDCInfo (one disease-course record).
 */
public class FindCourse4Json extends BaseBeanMy {

    public FindCourse4Json() {
    }

    public FindCourse4Json(boolean success, String msg) {
        super(success, msg);
    }
}
