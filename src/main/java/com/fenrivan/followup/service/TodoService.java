/*
 * Fetches a doctor's pending plans for the to-do list, through a lazily created singleton. The
 * user id goes in the body and the team id in the separate params map. The JSON reply is parsed
 * with Gson, and a null parse or any exception becomes a failed result with one fixed message.
 */
package com.fenrivan.followup.service;

import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.followup.view.TodoList4Json;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class TodoService {

    private static TodoService todoService;

    public static synchronized TodoService getInstance() {
        if (todoService == null) {
            todoService = new TodoService();
        }
        return todoService;
    }

    /**
     * 获取待办列表
     */
    public TodoList4Json getTodoURL(String userId, String teamId) {
        TodoList4Json todoListJson;

        Map<String, String> bodyMap = new HashMap<>();
        // The argument is sent under the key docId, not userId; the key string, not the Java
        // parameter name, is what goes into the request.
        bodyMap.put("docId", userId);
        String response;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("teamId", teamId);
        try {
            response = RequestUtil.request("jkl-yw.ywapp.getPendingPlans", new BizContent(null, bodyMap, paramsMap, BizContentKt.buildHeaders()));
            // A null or empty response gives null from Gson and is replaced by the failed result
            // below.
            todoListJson = new Gson().fromJson(response, new TypeToken<TodoList4Json>() {
            }.getType());
            if (todoListJson == null) {
                todoListJson = new TodoList4Json(false, "系统开小差了:) 请稍后尝试");
            }
        } catch (Exception e) {
            todoListJson = new TodoList4Json(false, "系统开小差了:) 请稍后尝试");
            e.printStackTrace();
        }
        return todoListJson;
    }
}
