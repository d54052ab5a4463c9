/*
 * Stands in for the backend's follow-up form pages under csm/ that PlanInfoWebViewActivity loads
 * (a plan's link, e.g. "/form/fill.htm?formId=F02", after "csm", with dto.params.planId,
 * doctorId, teamId): a plain HTML page built from the form's stored questions. A plan not done
 * shows the questions as fields; what is posted back is kept on the plan (answers), which is then
 * done (flag "1", execDate, writer "1": the doctor). A done plan shows its answers. The hidden
 * field "status" holds "4" once done (the screen reads it). csm/wear/getPrescriptionByDossierId/{id}
 * shows the dossier's health-education material (the education articles sent to its patient), and
 * csm/csmForm/csmFormCtrl?params[formId]= an education article.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class FormPages implements HttpHandler {

    private final Store store;

    FormPages(Store store) {
        this.store = store;
    }

    /** A form's page, as a plan row's link gives it (after "csm" in the screen's address). */
    static String link(String formId) {
        return "/form/fill.htm?formId=" + formId;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        int status = 200;
        String html;
        synchronized (store) {
            try {
                if (path.startsWith("/csm/wear/getPrescriptionByDossierId/")) {
                    html = education(path.substring(path.lastIndexOf('/') + 1));
                } else if (params.containsKey("params[formId]")) {
                    html = article(params.get("params[formId]"));
                } else {
                    html = form(params, "POST".equals(exchange.getRequestMethod()));
                }
            } catch (ApiError e) {
                status = 400;
                html = page("", "<p>" + escape(e.getMessage()) + "</p>", "");
            }
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The plan's form: its questions to fill in, or once done its answers. */
    private String form(Map<String, String> params, boolean submitted) {
        String planId = params.get("dto.params.planId");
        if (planId == null || planId.isEmpty()) {
            throw ApiError.badInput("缺少参数: planId");
        }
        JsonObject plan = store.byId("plans", planId).orElseThrow(() -> ApiError.badInput("随访计划不存在: " + planId));
        JsonObject form = store.byId("forms", Store.text(plan, "formId")).orElseGet(JsonObject::new);
        JsonArray questions = form.has("questions") ? form.getAsJsonArray("questions") : new JsonArray();
        boolean done = "1".equals(Store.text(plan, "flag"));
        String notice = "";
        if (submitted && !done) {
            JsonObject answers = new JsonObject();
            for (JsonElement q : questions) {
                String id = Store.text(q.getAsJsonObject(), "id");
                String value = params.getOrDefault(id, "").trim();
                if (value.isEmpty()) {
                    notice = "<p class=\"error\">请填写：" + escape(Store.text(q.getAsJsonObject(), "text")) + "</p>";
                    answers = null;
                    break;
                }
                answers.addProperty(id, value);
            }
            if (answers != null) {
                plan.add("answers", answers);
                plan.addProperty("flag", "1");
                plan.addProperty("execDate", LocalDate.now().toString());
                plan.addProperty("writer", "1");
                done = true;
            }
        }
        StringBuilder body = new StringBuilder("<h3>" + escape(Store.text(form, "title")) + "</h3>" + notice);
        JsonObject answers = plan.has("answers") ? plan.getAsJsonObject("answers") : new JsonObject();
        if (done) {
            body.append("<p>已完成 ").append(escape(String.valueOf(Store.text(plan, "execDate")))).append("</p>");
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                body.append("<p>").append(escape(Store.text(question, "text"))).append("：")
                        .append(escape(String.valueOf(Store.text(answers, Store.text(question, "id"))))).append("</p>");
            }
        } else {
            body.append("<form method=\"post\">");
            for (JsonElement q : questions) {
                JsonObject question = q.getAsJsonObject();
                String id = escape(Store.text(question, "id"));
                body.append("<p><label for=\"").append(id).append("\">").append(escape(Store.text(question, "text")))
                        .append("</label><br><input id=\"").append(id).append("\" name=\"").append(id).append("\"></p>");
            }
            body.append("<button type=\"submit\">提交</button></form>");
        }
        return page(Store.text(form, "title"), body.toString(), done ? "4" : "0");
    }

    /** An education article (XuanJiaoDialog's link): its title and text. */
    private String article(String formId) {
        JsonObject form = store.byId("forms", formId).filter(f -> "edu".equals(Store.text(f, "kind")))
                .orElseThrow(() -> ApiError.badInput("宣教不存在: " + formId));
        return page(Store.text(form, "title"), "<h3>" + escape(Store.text(form, "title")) + "</h3><p>"
                + escape(Store.text(form, "content")) + "</p>", "");
    }

    /** The dossier's health-education prescription: the education items its patient was sent. */
    private String education(String dossierId) {
        JsonObject dossier = store.byId("dossiers", dossierId).orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
        StringBuilder body = new StringBuilder("<h3>健康教育处方</h3>");
        int n = 0;
        // The articles are the doctor's replies to the patient that link an education form.
        for (JsonObject sent : store.where("patientReplies", r -> Store.text(dossier, "patientId").equals(Store.text(r, "userId"))
                && String.valueOf(Store.text(r, "content")).contains("params[formId]="))) {
            String content = Store.text(sent, "content");
            String formId = content.substring(content.indexOf("params[formId]=") + 15).split("[\"&]")[0];
            String title = store.byId("forms", formId).map(f -> Store.text(f, "title")).orElse(formId);
            body.append("<p>").append(escape(title)).append("（").append(escape(Store.text(sent, "date"))).append("）</p>");
            n++;
        }
        if (n == 0) {
            body.append("<p>暂无数据</p>");
        }
        return page("健康教育处方", body.toString(), "");
    }

    private static String page(String title, String body, String status) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(String.valueOf(title)) + "</title></head><body>"
                + body + "<input type=\"hidden\" id=\"status\" value=\"" + status + "\"></body></html>";
    }

    /** The query's (or a form body's) fields, decoded. */
    static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
