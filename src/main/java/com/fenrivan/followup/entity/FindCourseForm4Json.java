/*
 * Reply listing the forms a treatment course can be linked to. Each entry carries the form's id
 * and title, and isCheck tells whether the form is already linked.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 诊疗过程可关联的表单，isCheck "1" 为已关联
 */
public class FindCourseForm4Json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public FindCourseForm4Json(boolean success, String msg) {
        super(success, msg);
    }

    public List<FindCourseForm> data;

    public static class FindCourseForm {
        public String id;
        public String title;
        public String isCheck;
    }
}
