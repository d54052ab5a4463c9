package com.fenrivan.followup.entity;

/**
 * Reply of findCourseForm (the form of a follow-up plan's course).
 */
public class FindCourseForm4Json extends BaseBeanMy {

    public FindCourseForm4Json() {
    }

    public FindCourseForm4Json(boolean success, String msg) {
        super(success, msg);
    }
}
