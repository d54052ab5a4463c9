package com.fenrivan.followup.view;

import com.fenrivan.followup.entity.BaseBeanMy;

/**
 * 待办列表: the answer of jkl-yw.ywapp.getPendingPlans.
 */
public class TodoList4Json extends BaseBeanMy {

    public TodoList4Json(boolean success, String msg) {
        super(success, msg);
    }
}
