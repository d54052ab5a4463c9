/*
 * Stands in for the backend's blood-sugar observation pages under mhealthApi/apphtm/cgm/ that
 * BloodSugarMonitorActivity loads: sugarObserve.html (one plan's observation: the readings of the
 * plan's day) and sugarObserveList.html (all the patient's readings), each a plain page whose
 * initData(userId, planId, doctorId, writer[, date]) -- the screen calls it once the page has
 * loaded -- asks cgm/readings for the readings and lists them (time, value, unit).
 * cgm/readings?userId=&planId= answers them as JSON, oldest first, from the stored bedside
 * results of the patient's visits (glucoseResults by healingId); with planId (the patient's plan)
 * only those measured on the plan's day (planExecDate).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SugarObservePages implements HttpHandler {

    private static final String SCRIPT = "<script>function initData(userId, planId) {"
            + " var q = 'readings?userId=' + encodeURIComponent(userId)"
            + " + (LIST ? '' : '&planId=' + encodeURIComponent(planId));"
            + " fetch(q).then(function (r) { return r.json(); }).then(function (a) {"
            + " var rows = document.getElementById('rows'); rows.innerHTML = '';"
            + " a.data.forEach(function (g) { var tr = document.createElement('tr');"
            + " [g.time, g.value, g.unit].forEach(function (t) { var td = document.createElement('td'); td.textContent = t; tr.appendChild(td); });"
            + " rows.appendChild(tr); });"
            + " document.getElementById('none').textContent = a.data.length ? '' : '暂无数据'; }); }</script>";

    private final Store store;

    SugarObservePages(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        String type = "text/html";
        String body;
        if ("sugarObserve.html".equals(name) || "sugarObserveList.html".equals(name)) {
            boolean list = name.startsWith("sugarObserveList");
            body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>血糖监测</title>"
                    + SCRIPT.replace("LIST", String.valueOf(list)) + "</head><body><h3>" + (list ? "全部血糖记录" : "本次血糖观察")
                    + "</h3><table><thead><tr><th>时间</th><th>血糖值</th><th>单位</th></tr></thead><tbody id=\"rows\"></tbody></table>"
                    + "<p id=\"none\"></p></body></html>";
        } else if ("readings".equals(name)) {
            type = "application/json";
            JsonObject answer = new JsonObject();
            try {
                synchronized (store) {
                    answer.add("data", readings(FormPages.parse(exchange.getRequestURI().getRawQuery())));
                }
                answer.addProperty("success", true);
            } catch (ApiError e) {
                status = 400;
                answer.addProperty("success", false);
                answer.addProperty("msg", e.getMessage());
            }
            body = answer.toString();
        } else {
            status = 404;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The patient's readings (of the plan's day when a plan is named), oldest first. */
    private JsonArray readings(Map<String, String> params) {
        String patientId = params.getOrDefault("userId", "");
        store.byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        String planId = params.getOrDefault("planId", "");
        String day = null;
        if (!planId.isEmpty()) {
            JsonObject plan = store.byId("plans", planId).filter(p -> patientId.equals(Store.text(p, "patientId")))
                    .orElseThrow(() -> ApiError.badInput("随访计划不存在: " + planId));
            day = Store.text(plan, "planExecDate");
        }
        String onDay = day;
        List<JsonObject> results = store.where("glucoseResults", g -> (onDay == null || onDay.equals(Store.text(g, "measureDate")))
                && store.byId("healings", Store.text(g, "healingId")).map(h -> patientId.equals(Store.text(h, "patientId"))).orElse(false));
        results.sort(Comparator.comparing(g -> Store.text(g, "measureDate") + " " + Store.text(g, "measureTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject g : results) {
            JsonObject row = new JsonObject();
            row.addProperty("time", Store.text(g, "measureDate") + " " + Store.text(g, "measureTime"));
            row.addProperty("value", Store.text(g, "result"));
            row.addProperty("unit", "mmol/L");
            rows.add(row);
        }
        return rows;
    }
}
