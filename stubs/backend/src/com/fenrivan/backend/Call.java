/*
 * Stands in for the backend's view of one call: the operation's name (gateway api-method, or the
 * REST path), its parameters, the caller's token, and the store it works on.
 */
package com.fenrivan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Optional;

public final class Call {

    private final String operation;
    private final JsonObject params;
    private final JsonElement body;
    private final Map<String, String> pathVariables;
    private final String token;
    private final Store store;

    Call(String operation, JsonObject params, JsonElement body, Map<String, String> pathVariables,
         String token, Store store) {
        this.operation = operation;
        this.params = params;
        this.body = body;
        this.pathVariables = pathVariables;
        this.token = token;
        this.store = store;
    }

    public String operation() {
        return operation;
    }

    public Store store() {
        return store;
    }

    /**
     * All parameters as one object. For a gateway call these are the BizContent's parts (body,
     * urlParams, query and any other object-valued part) merged; for a REST call the query and
     * the JSON body.
     */
    public JsonObject params() {
        return params;
    }

    /** The request body as sent (a gateway call's BizContent "body" part, or a REST call's body); may be null. */
    public JsonElement body() {
        return body;
    }

    /** A parameter (path variables first) as text, or null. */
    public String param(String name) {
        String value = pathVariables.get(name);
        return value != null ? value : Store.text(params, name);
    }

    /** A parameter that must be present and not blank. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.badInput("缺少参数: " + name);
        }
        return value.trim();
    }

    /** A whole-number parameter of at least 1 (such as pageNo or pageSize); fallback when it is absent. */
    public int positive(String name, int fallback) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int n = (int) Double.parseDouble(value);
            if (n < 1) {
                throw ApiError.badInput(name + " 须大于 0");
            }
            return n;
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name + " 不是数字: " + value);
        }
    }

    /** The logged-in doctor named by the api-token header (unified user id or doctor id), if any. */
    public Optional<JsonObject> doctor() {
        if (token == null || token.isEmpty()) {
            return Optional.empty();
        }
        Optional<JsonObject> byUnified = store.findBy("doctors", "unifiedUserId", token);
        return byUnified.isPresent() ? byUnified : store.byId("doctors", token);
    }
}
