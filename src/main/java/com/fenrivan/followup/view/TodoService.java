package com.fenrivan.followup.view;

import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TodoService {

    private static TodoService todoService;

    public synchronized static TodoService getInstance() {
        if (todoService == null) {
            todoService = new TodoService();
        }
        return todoService;
    }

    public TodoList4Json getTodoURL(String doctorID, String teamId) {
        TodoList4Json response = null;
        String urlStr = String.format("jklApi/rest/csmPlan/getPendingPlans/%s?teamId=%s", doctorID, teamId);
        LogUtils.i(urlStr);
        try {
            String json = RequestUtil.getRequest(urlStr, false);
            LogUtils.i(json);
            response = new Gson().fromJson(json, new TypeToken<TodoList4Json>() {
            }.getType());
            // A null parse result or any exception gives a failure object with a retry message, so
            // this method never returns null.
            if (response == null) {
                response = new TodoList4Json(false, "系统开小差了:)" +
                        " 请稍后尝试");
            }
        } catch (Exception e) {
            response = new TodoList4Json(false, "系统开小差了:)" +
                    " 请稍后尝试");
            e.printStackTrace();
        }
        return response;
    }
}
