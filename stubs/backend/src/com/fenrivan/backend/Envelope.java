/*
 * Stands in for the backend's answer format, the one the app parses (ApiResponse, Login4Json,
 * SimpleEntity, Rx2DataInterceptor): {"success": true, "status": "200", "msg": ..., "data": ...}
 * and, on failure, {"success": false, "status": code, "msg": message}.
 */
package com.fenrivan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Envelope {

    static final String OK = "200";
    private static final Gson GSON = new Gson();

    private Envelope() {
    }

    static String success(Object result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("status", OK);
        Object data = result;
        String msg = "成功";
        if (result instanceof Operation.Reply) {
            msg = ((Operation.Reply) result).msg;
            data = ((Operation.Reply) result).data;
        }
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", GSON.toJsonTree(data));
        }
        return answer.toString();
    }

    static String failure(String status, String msg) {
        return failure(status, msg, null);
    }

    static String failure(String status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }
}
