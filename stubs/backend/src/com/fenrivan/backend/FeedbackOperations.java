/*
 * Stands in for the backend's help and feedback service as the help and feedback screens call it:
 * the help page (GET mhealthApi/cueandhelp/list.html, the "helpTopics" seed, with the link to
 * feedback that the help screen opens), a doctor's feedback and the service staff's replies
 * (saveOrUpdateFeedBackOrReply), read back as one conversation (getFeedbackReply, which marks the
 * staff's replies read) and the question whether the staff answered since (checkIsNewReply). Kept
 * in "feedbacks": one record a conversation of a doctor (userId, the unified user id), its replies
 * in order. Also the access token the feedback screen opens its chat socket with (token).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class FeedbackOperations {

    private FeedbackOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "saveOrUpdateFeedBackOrReply", FeedbackOperations::save);
        gateway.register(ns + "getFeedbackReply", call -> conversation(call, call.required("userId"), true));
        gateway.register(ns + "checkIsNewReply", call -> conversation(call, call.required("xmppId"), false));
        gateway.register(ns + "token", FeedbackOperations::token);
    }

    /** user_id (a doctor's id) and user_type ("D"): a new access token (Token4Json's data). */
    static Object token(Call call) {
        String userId = call.required("user_id");
        if (!"D".equals(call.param("user_type")) || call.store().byId("doctors", userId).isEmpty()) {
            throw ApiError.badInput("用户不存在: " + userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
        return data;
    }

    /**
     * userId (unified user id), content and/or imgUuid, feedBackId (the open conversation; empty
     * starts one), replyFrom ("D" the doctor, "C" the service staff): keeps the reply and answers
     * the conversation's id.
     */
    static Object save(Call call) {
        JsonObject doctor = doctor(call.store(), call.required("userId"));
        String content = call.param("content");
        String image = call.param("imgUuid");
        if (blank(content) && blank(image)) {
            throw ApiError.badInput("反馈内容不能为空");
        }
        String from = call.required("replyFrom");
        if (!from.equals("D") && !from.equals("C")) {
            throw ApiError.badInput("参数错误: replyFrom");
        }
        String id = call.param("feedBackId");
        JsonObject feedback;
        if (blank(id)) {
            if (from.equals("C")) {
                throw ApiError.badInput("没有可回复的反馈");
            }
            feedback = new JsonObject();
            feedback.addProperty("userId", Store.text(doctor, "unifiedUserId"));
            feedback.add("replies", new JsonArray());
            call.store().insert("feedbacks", "FB", feedback);
        } else {
            feedback = call.store().first("feedbacks", f -> id.equals(Store.text(f, "id"))
                    && Store.text(doctor, "unifiedUserId").equals(Store.text(f, "userId")))
                    .orElseThrow(() -> ApiError.badInput("反馈不存在: " + id));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", Store.text(feedback, "id") + "-" + (feedback.getAsJsonArray("replies").size() + 1));
        reply.addProperty("content", blank(content) ? "" : content);
        reply.addProperty("imgUuid", blank(image) ? "" : image);
        reply.addProperty("reply_from", from);
        reply.addProperty("name", from.equals("D") ? Store.text(doctor, "name") : "客服");
        reply.addProperty("reply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        reply.addProperty("at", System.currentTimeMillis());
        feedback.getAsJsonArray("replies").add(reply);
        // A staff reply is new to the doctor until the doctor reads the conversation.
        feedback.addProperty("status", from.equals("C") ? "1" : "0");
        return Operation.Reply.of("提交成功", Store.text(feedback, "id"));
    }

    /**
     * The doctor's latest conversation as Feedback: replyList its replies, newest first, and
     * lastFeedback (id, last content and time, status "1" while a staff reply is unread).
     */
    static Object conversation(Call call, String userId, boolean read) {
        doctor(call.store(), userId);
        List<JsonObject> mine = call.store().where("feedbacks", f -> userId.equals(Store.text(f, "userId")));
        JsonObject answer = new JsonObject();
        JsonArray replies = new JsonArray();
        JsonArray last = new JsonArray();
        if (!mine.isEmpty()) {
            JsonObject feedback = mine.get(mine.size() - 1);
            JsonArray kept = feedback.getAsJsonArray("replies");
            for (int i = kept.size() - 1; i >= 0; i--) {
                replies.add(kept.get(i));
            }
            JsonObject newest = kept.get(kept.size() - 1).getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.addProperty("id", Store.text(feedback, "id"));
            summary.addProperty("content", Store.text(newest, "content"));
            summary.addProperty("reply_time", newest.get("at").getAsLong());
            summary.addProperty("status", Store.text(feedback, "status"));
            last.add(summary);
            if (read) {
                feedback.addProperty("status", "0");
            }
        }
        answer.add("replyList", replies);
        answer.add("lastFeedback", last);
        return answer;
    }

    /** GET mhealthApi/cueandhelp/list.html?userId=(doctor id): the help topics and the way to feedback. */
    static HttpHandler helpPage(Store store) {
        return exchange -> {
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>帮助与反馈</title></head><body>");
            synchronized (store) {
                for (JsonObject topic : store.all("helpTopics")) {
                    page.append("<h4>").append(Store.text(topic, "title")).append("</h4><p>")
                            .append(Store.text(topic, "content")).append("</p>");
                }
            }
            page.append("<p><a href=\"toFeedback\">意见反馈</a></p></body></html>");
            byte[] bytes = page.toString().getBytes(StandardCharsets.UTF_8);
            boolean found = exchange.getRequestURI().getPath().endsWith("/list.html");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
            if (found) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        };
    }

    private static JsonObject doctor(Store store, String unifiedUserId) {
        return store.findBy("doctors", "unifiedUserId", unifiedUserId)
                .orElseThrow(() -> ApiError.badInput("用户不存在: " + unifiedUserId));
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
