/*
 * Stands in for the backend's REST services under jklApi/rest/ and mhealth/dhccApi/, as the app's
 * library interceptors (com.fenrivan.library.network.AESInterceptor, api.HttpInterceptor) call
 * them: with the header mhealthkey "4" the part of the URL after "rest/" or "dhccApi/" (query
 * included) and a JSON body are AES-encrypted (hex) with the app's fixed key, and the answer is
 * encrypted the same way; with any other mhealthkey everything is in clear. Routes are
 * "METHOD path" patterns with {name} variables, e.g. "GET jklApi/rest/doc/balance/{doctorId}".
 */
package com.fenrivan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RestApi implements HttpHandler {

    /** The key the app's com.fenrivan.library.network.AES uses for these services. */
    static final String KEY = "PLACEHOLDER_KEY_";

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    RestApi(Store store) {
        this.store = store;
    }

    /** Serves e.g. register("GET", "jklApi/rest/doc/balance/{doctorId}", op). */
    public synchronized void register(String method, String pattern, Operation operation) {
        routes.add(new Route(method.toUpperCase(), pattern.split("/"), operation));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            boolean encrypted = "4".equals(exchange.getRequestHeaders().getFirst("mhealthkey"));
            String answer = answer(exchange, encrypted);
            Gateway.send(exchange, 200, encrypted ? Crypto.encrypt(answer, KEY) : answer);
        } finally {
            exchange.close();
        }
    }

    private String answer(HttpExchange exchange, boolean encrypted) {
        try {
            String raw = exchange.getRequestURI().getRawPath().substring(1);
            String query = exchange.getRequestURI().getRawQuery();
            String prefix = raw.startsWith("mhealth/dhccApi/") ? "mhealth/dhccApi/" : "jklApi/rest/";
            String address = raw.substring(prefix.length()) + (query == null ? "" : "?" + query);
            if (encrypted) {
                address = Crypto.decrypt(address, KEY);
                if (address == null) {
                    throw ApiError.badInput("请求地址无法解密");
                }
            }
            String path = prefix + address;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (encrypted && !body.isEmpty()) {
                body = Crypto.decrypt(body, KEY);
                if (body == null) {
                    throw ApiError.badInput("请求报文无法解密");
                }
            }
            return dispatch(exchange.getRequestMethod().toUpperCase(), path, body);
        } catch (ApiError e) {
            return Envelope.failure(e.status(), e.getMessage());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return Envelope.failure(ApiError.SERVER_ERROR, "服务器内部错误");
        }
    }

    private String dispatch(String method, String path, String body) {
        int q = path.indexOf('?');
        String[] segments = (q < 0 ? path : path.substring(0, q)).split("/");
        JsonObject params = new JsonObject();
        if (q >= 0) {
            for (String pair : path.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        JsonElement json = null;
        if (body != null && !body.trim().isEmpty()) {
            try {
                json = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw ApiError.badInput("报文格式错误");
            }
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        }
        List<Route> candidates;
        synchronized (this) {
            candidates = new ArrayList<>(routes);
        }
        for (Route route : candidates) {
            Map<String, String> variables = route.match(method, segments);
            if (variables != null) {
                synchronized (store) {
                    Call call = new Call(String.join("/", route.pattern), params, json, variables, null, store);
                    return Envelope.success(route.operation.handle(call));
                }
            }
        }
        throw new ApiError(ApiError.NO_SUCH_OPERATION, "不支持的接口: " + method + " " + path);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Operation operation;

        Route(String method, String[] pattern, Operation operation) {
            this.method = method;
            this.pattern = pattern;
            this.operation = operation;
        }

        Map<String, String> match(String requestMethod, String[] segments) {
            if (!method.equals(requestMethod) || segments.length != pattern.length) {
                return null;
            }
            Map<String, String> variables = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    variables.put(pattern[i].substring(1, pattern[i].length() - 1), decode(segments[i]));
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return variables;
        }
    }
}
