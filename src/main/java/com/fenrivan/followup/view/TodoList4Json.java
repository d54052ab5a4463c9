package com.fenrivan.followup.view;

import com.fenrivan.followup.entity.BaseBeanMy;

import java.io.Serializable;
import java.util.List;

/**
 * 待办列表: the answer of jkl-yw.ywapp.getPendingPlans.
 */
public class TodoList4Json extends BaseBeanMy {

    /** One row per patient with plans to do. */
    public List<TodoListData> data;

    public TodoList4Json(boolean success, String msg) {
        super(success, msg);
    }

    /** A patient and the plans to do for them; passed on to the form screen, so serializable. */
    public static class TodoListData implements Serializable {
        public String userId;
        public String name;
        public String gender;
        public String age;
        public List<TodoPlan> plans;
    }

    public static class TodoPlan implements Serializable {
        public String plan_id;
        public String title;
        public String link;
        public String type_flag;
    }
}
