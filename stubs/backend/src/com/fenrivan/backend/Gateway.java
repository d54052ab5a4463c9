/*
 * Stands in for the internet platform's gateway (POST gateway/index). The app's interceptors send
 * the BizContent wrapped in an envelope (app_id, app_key, method, format, version, charset,
 * timestamp, biz_content, sign; WrapParamsInterceptor), AES-encrypted with the platform's key and
 * named by the api-app-id header (AESInterceptor). The gateway finds the app, decrypts, checks the
 * envelope and its sign, runs the operation the api-method header names and answers in the
 * envelope the app parses, encrypted with the same key.
 */
package com.fenrivan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class Gateway implements HttpHandler {

    /** The parts of a BizContent; a body that has none of them was sent as it is (a map or an entity). */
    private static final List<String> BIZ_CONTENT_PARTS = List.of("body", "urlParams", "query", "headers");

    /** How far the envelope's timestamp may be from the server's clock. */
    private static final long MAX_CLOCK_SKEW_MS = 10 * 60 * 1000L;

    private final Store store;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();

    Gateway(Store store) {
        this.store = store;
    }

    /** Serves an api-method (e.g. "jkl-yw.ywapp.loginNew"). */
    public void register(String method, Operation operation) {
        operations.put(method, operation);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 405, Envelope.failure(ApiError.BAD_INPUT, "仅支持 POST"));
                return;
            }
            String appId = exchange.getRequestHeaders().getFirst("api-app-id");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Optional<JsonObject> platform;
            synchronized (store) {
                platform = store.findBy("platforms", "appId", appId).map(JsonObject::deepCopy);
            }
            if (platform.isEmpty()) {
                // Without the app there is no key: the answer goes in clear.
                send(exchange, 200, Envelope.failure(ApiError.AUTH_FAILED, "未知的应用: " + appId));
                return;
            }
            String aesKey = Store.text(platform.get(), "aesKey");
            String answer = answer(exchange, platform.get(), body);
            send(exchange, 200, Crypto.encrypt(answer, aesKey));
        } finally {
            exchange.close();
        }
    }

    private String answer(HttpExchange exchange, JsonObject platform, String body) {
        String method = exchange.getRequestHeaders().getFirst("api-method");
        try {
            String clear = Crypto.decrypt(body, Store.text(platform, "aesKey"));
            if (clear == null) {
                throw ApiError.badInput("请求报文无法解密");
            }
            Map<String, String> envelope = readEnvelope(clear);
            check(platform, method, envelope);
            Operation operation = operations.get(method);
            if (operation == null) {
                throw new ApiError(ApiError.NO_SUCH_OPERATION, "不支持的接口: " + method);
            }
            JsonObject biz = parseObject(envelope.get("biz_content"), "biz_content");
            String token = exchange.getRequestHeaders().getFirst("api-token");
            synchronized (store) {
                boolean bizContent = BIZ_CONTENT_PARTS.stream().anyMatch(biz::has);
                Call call = bizContent
                        ? new Call(method, mergedParams(biz), biz.get("body"), Collections.emptyMap(), token, store)
                        : new Call(method, biz, biz, Collections.emptyMap(), token, store);
                return Envelope.success(operation.handle(call));
            }
        } catch (ApiError e) {
            return Envelope.failure(e.status(), e.getMessage(), e.data() == null ? null : new com.google.gson.Gson().toJsonTree(e.data()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Envelope.failure(ApiError.SERVER_ERROR, "服务器内部错误");
        }
    }

    private static Map<String, String> readEnvelope(String clear) {
        JsonObject json = parseObject(clear, "envelope");
        Map<String, String> envelope = new HashMap<>();
        json.entrySet().forEach(e -> envelope.put(e.getKey(),
                e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        return envelope;
    }

    private static void check(JsonObject platform, String method, Map<String, String> envelope) {
        if (!Store.text(platform, "appId").equals(envelope.get("app_id"))
                || !Store.text(platform, "appKey").equals(envelope.get("app_key"))) {
            throw new ApiError(ApiError.AUTH_FAILED, "应用标识不符");
        }
        String sign = envelope.get("sign");
        if (sign == null || !sign.equalsIgnoreCase(Crypto.sign(envelope, Store.text(platform, "signKey")))) {
            throw new ApiError(ApiError.BAD_SIGN, "签名错误");
        }
        if (method == null || !method.equals(envelope.get("method"))) {
            throw ApiError.badInput("接口名与报文不符");
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(envelope.getOrDefault("timestamp", ""));
        } catch (NumberFormatException e) {
            throw ApiError.badInput("时间戳格式错误");
        }
        if (Math.abs(System.currentTimeMillis() - timestamp) > MAX_CLOCK_SKEW_MS) {
            throw new ApiError(ApiError.BAD_SIGN, "请求已过期");
        }
    }

    /**
     * The BizContent's object-valued parts merged into one set of parameters: urlParams, then
     * query, then body and any other object-valued part, later ones winning; the "headers" part is
     * the client's description, not a parameter.
     */
    static JsonObject mergedParams(JsonObject biz) {
        JsonObject params = new JsonObject();
        for (String part : new String[]{"urlParams", "query"}) {
            addAll(params, biz.get(part));
        }
        biz.entrySet().forEach(e -> {
            if (!e.getKey().equals("urlParams") && !e.getKey().equals("query") && !e.getKey().equals("headers")) {
                addAll(params, e.getValue());
            }
        });
        return params;
    }

    private static void addAll(JsonObject into, JsonElement part) {
        if (part != null && part.isJsonObject()) {
            part.getAsJsonObject().entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        }
    }

    private static JsonObject parseObject(String text, String what) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw ApiError.badInput("报文格式错误: " + what);
    }

    static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                text.startsWith("{") ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
