/*
 * Stands in for the hospital information system (HIS) records the dossier screens show, kept in
 * hisRecords (one record a course-list entry of a visit, by flag: emr treatment info, lis lab,
 * ris imaging, exa* exam, pat pathology, sum check-up summary, surge surgery, med discharge
 * medicine, adv the admission's orders; "folder" an EMR document) and hisOrders (the admission's
 * medical orders). The detail screens ask for a record by its id (dcId); the orders are paged by a
 * cursor (conLoad). An EMR document is shown as a plain page under his/emr/{id}.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HisOperations implements HttpHandler {

    /** The course-list types of HIS records: flag prefix and the name the type column shows. */
    static final String[][] TYPES = {{"emr", "诊疗信息"}, {"lis", "检验"}, {"ris", "检查"}, {"exa", "穿刺"},
            {"pat", "病理"}, {"sum", "体检小结"}, {"surge", "手术"}, {"med", "用药"}, {"adv", "医嘱单"}};
    private static final int ORDER_PAGE = 10;

    private final Store store;

    HisOperations(Store store) {
        this.store = store;
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getEmrInfo", call -> detail(call, "emr"));
        gateway.register(ns + "getLisInfo", call -> detail(call, "lis"));
        gateway.register(ns + "getRisInfoPost", call -> detail(call, "ris"));
        gateway.register(ns + "getExaInfo", call -> detail(call, "exa"));
        gateway.register(ns + "getHisPatInfo", call -> detail(call, "pat"));
        gateway.register(ns + "getSumInfo", HisOperations::summary);
        gateway.register(ns + "listHisSurgeInfo", call -> items(call, "surge"));
        gateway.register(ns + "listHisMedicineInfo", call -> items(call, "med"));
        gateway.register(ns + "listHisDoctorAdviceInfo", HisOperations::adviceOfRecord);
        gateway.register(ns + "getDoctorOrder", HisOperations::orders);
        gateway.register(ns + "getEmr", call -> folders(call, false));
        gateway.register(ns + "getEmrImageType", call -> folders(call, true));
        gateway.register(ns + "getEmrImageInfo", HisOperations::folderPage);
        gateway.register(ns + "listDiseaseCourseNames2", HisOperations::courseNames);
    }

    /** A visit's HIS records of the course list (EMR documents left out), oldest first. */
    static List<JsonObject> recordsOf(Store store, String healingId) {
        List<JsonObject> records = store.where("hisRecords",
                r -> healingId.equals(Store.text(r, "healingId")) && !"folder".equals(Store.text(r, "flag")));
        records.sort(Comparator.comparing(r -> String.valueOf(Store.text(r, "date"))));
        return records;
    }

    static List<JsonObject> ordersOf(Store store, String healingId) {
        return store.where("hisOrders", o -> healingId.equals(Store.text(o, "healingId")));
    }

    /** The type a record's flag belongs to (exa1, exa2: exa), or null. */
    static String typeOf(String flag) {
        for (String[] type : TYPES) {
            if (flag != null && flag.startsWith(type[0])) return type[0];
        }
        return null;
    }

    /** A HIS record as the course list's row (DcListBean): its flag, name, date and the count of abnormal results. */
    static JsonObject courseItem(JsonObject record, String hospitalId) {
        JsonObject item = new JsonObject();
        item.addProperty("course_id", Store.text(record, "id"));
        item.addProperty("flag", Store.text(record, "flag"));
        item.addProperty("name", Store.text(record, "name"));
        item.addProperty("happening_date", Store.text(record, "date"));
        item.addProperty("admId", Store.text(record, "admId"));
        item.addProperty("hisFlag", "1");
        item.addProperty("hospitalId", hospitalId);
        int abnormal = 0;
        JsonObject detail = record.getAsJsonObject("detail");
        for (String[] list : new String[][]{{"items", "flagUpDown"}, {"itemDetailList", "exceptionTip"}}) {
            if (detail == null || !detail.has(list[0])) continue;
            for (JsonElement e : detail.getAsJsonArray(list[0])) {
                String flag = Store.text(e.getAsJsonObject(), list[1]);
                if (flag != null && !flag.isEmpty() && !"N".equals(flag)) abnormal++;
            }
        }
        item.addProperty("abnormarlNum", String.valueOf(abnormal));
        return item;
    }

    private static JsonObject record(Call call, String flag) {
        String dcId = call.required("dcId");
        JsonObject record = call.store().byId("hisRecords", dcId).orElseThrow(() -> ApiError.badInput("记录不存在: " + dcId));
        if (!Store.text(record, "flag").startsWith(flag)) throw ApiError.badInput("记录不是" + flag + ": " + dcId);
        return record;
    }

    /** dcId: the record's report (EmrInfo, LisInfo, RisInfo, ExaInfo, PatInfo as each names its fields). */
    static Object detail(Call call, String flag) {
        return record(call, flag).getAsJsonObject("detail");
    }

    /** dcId, healingId, hosId: the check-up summary (SumInfo) of that visit. */
    static Object summary(Call call) {
        JsonObject record = record(call, "sum");
        String healingId = call.param("healingId");
        if (healingId != null && !healingId.isEmpty() && !healingId.equals(Store.text(record, "healingId"))) {
            throw ApiError.badInput("记录不属于该病历: " + healingId);
        }
        return record.getAsJsonObject("detail");
    }

    /** dcId: the record's rows (SurgeInfo, MedInfo). */
    static Object items(Call call, String flag) {
        JsonArray items = record(call, flag).getAsJsonArray("items");
        return items == null ? new JsonArray() : items;
    }

    /** dcId: an orders record's admission orders, as AdvInfo rows (the department is the admission's). */
    static Object adviceOfRecord(Call call) {
        Store store = call.store();
        JsonObject record = record(call, "adv");
        String admId = Store.text(record, "admId");
        String dept = store.byId("hisAdmissions", admId)
                .flatMap(a -> store.byId("hisDepartments", Store.text(a, "departmentId")))
                .map(d -> Store.text(d, "name")).orElse("");
        JsonArray rows = new JsonArray();
        for (JsonObject order : store.where("hisOrders", o -> admId.equals(Store.text(o, "admId")) && "Y".equals(Store.text(o, "doc")))) {
            JsonObject adv = new JsonObject();
            adv.addProperty("advContent", Store.text(order, "itemDesc"));
            adv.addProperty("advType", "long".equals(Store.text(order, "priority")) ? "长期" : "临时");
            adv.addProperty("advUnit", (Store.text(order, "doseQty") + Store.text(order, "doseUom") + " " + Store.text(order, "frequency")).trim());
            adv.addProperty("startDate", Store.text(order, "ordStartDate"));
            adv.addProperty("startTime", Store.text(order, "ordStartTime"));
            adv.addProperty("startDoctor", Store.text(order, "orderDoctor"));
            adv.addProperty("startDept", dept);
            adv.addProperty("stopDate", Store.text(order, "stopOrderDate"));
            adv.addProperty("stopTime", Store.text(order, "stopOrderTime"));
            adv.addProperty("stopDoctor", Store.text(order, "stopOrderDoctor"));
            rows.add(adv);
        }
        return rows;
    }

    /**
     * OrderReqParams (admId, else healingId; isDoc Y doctor's / N nurse's; tmpFlag long: orderState
     * V in use, D stopped; tmp: ordered between startDate and endDate; conLoad the cursor): a page
     * of the orders (MedicalOrderChildNode), each with orderDate, the last with the next cursor.
     */
    static Object orders(Call call) {
        String admId = call.param("admId");
        String healingId = call.param("healingId");
        if ((admId == null || admId.isEmpty()) && (healingId == null || healingId.isEmpty())) {
            throw ApiError.badInput("缺少参数: admId");
        }
        boolean byAdm = admId != null && !admId.isEmpty();
        String isDoc = "N".equals(call.param("isDoc")) ? "N" : "Y";
        String tmpFlag = "tmp".equals(call.param("tmpFlag")) ? "tmp" : "long";
        boolean stopped = "D".equals(call.param("orderState"));
        String start = call.param("startDate") == null ? "" : call.param("startDate");
        String end = call.param("endDate") == null ? "" : call.param("endDate");
        List<JsonObject> orders = call.store().where("hisOrders", o -> (byAdm ? admId.equals(Store.text(o, "admId"))
                : healingId.equals(Store.text(o, "healingId"))) && isDoc.equals(Store.text(o, "doc"))
                && tmpFlag.equals(Store.text(o, "priority")));
        orders.removeIf(o -> "long".equals(tmpFlag) ? stopped == Store.text(o, "stopOrderDate").isEmpty()
                : (!start.isEmpty() && Store.text(o, "ordStartDate").compareTo(start) < 0)
                || (!end.isEmpty() && Store.text(o, "ordStartDate").compareTo(end) > 0));
        orders.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "ordStartDate") + Store.text(o, "ordStartTime")).reversed());
        int from;
        try {
            from = call.param("conLoad") == null || call.param("conLoad").isEmpty() ? 0 : Integer.parseInt(call.param("conLoad"));
        } catch (NumberFormatException e) {
            throw ApiError.badInput("conLoad 不是数字: " + call.param("conLoad"));
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(orders.size(), from + ORDER_PAGE); i++) {
            JsonObject order = orders.get(i).deepCopy();
            order.addProperty("ordIndex", String.valueOf(i + 1));
            order.addProperty("orderStatus", Store.text(order, "stopOrderDate").isEmpty() ? "在用" : "已停");
            order.addProperty("priority", "long".equals(tmpFlag) ? "长期" : "临时");
            order.addProperty("orderDate", Store.text(order, "ordStartDate"));
            order.addProperty("conLoad", i == from + ORDER_PAGE - 1 && i + 1 < orders.size() ? String.valueOf(i + 1) : "");
            page.add(order);
        }
        return page;
    }

    /**
     * healingId, admId: the visit's EMR documents (EmrByType); for the new EMR (getEmrImageType)
     * only those with an instance id.
     */
    static Object folders(Call call, boolean structured) {
        String healingId = call.required("healingId");
        JsonArray types = new JsonArray();
        for (JsonObject folder : call.store().where("hisRecords", r -> healingId.equals(Store.text(r, "healingId"))
                && "folder".equals(Store.text(r, "flag")) && (!structured || r.has("instanceId")))) {
            JsonObject type = new JsonObject();
            type.addProperty("id", Store.text(folder, "id"));
            type.addProperty("desc", Store.text(folder, "name"));
            type.addProperty("hisFlag", "his");
            type.addProperty("flag", "emr");
            type.addProperty("instanceId", Store.text(folder, "instanceId"));
            type.addProperty("admId", Store.text(folder, "admId"));
            JsonArray paths = new JsonArray();
            paths.add(pageUrl(folder));
            type.add("pathList", paths);
            types.add(type);
        }
        return types;
    }

    /** instanceId: where the new EMR's document is shown (emrBrowserUrl). */
    static Object folderPage(Call call) {
        String instanceId = call.required("instanceId");
        JsonObject folder = call.store().first("hisRecords", r -> instanceId.equals(Store.text(r, "instanceId")))
                .orElseThrow(() -> ApiError.badInput("病历不存在: " + instanceId));
        JsonObject page = new JsonObject();
        page.addProperty("emrBrowserUrl", pageUrl(folder));
        JsonArray pages = new JsonArray();
        pages.add(page);
        return pages;
    }

    private static String pageUrl(JsonObject folder) {
        return System.getProperty(BackendServer.SERVER_PROPERTY, "http://localhost:18080/") + "his/emr/" + Store.text(folder, "id");
    }

    /**
     * The names of the doctor's course records, for a new one (FrequentlyTitleList): hospitalization
     * the names in visits with an admission, outpatient those of the others.
     */
    static Object courseNames(Call call) {
        Store store = call.store();
        String doctorId = call.doctor().map(d -> Store.text(d, "id")).orElseThrow(() -> ApiError.badInput("未登录"));
        Set<String> inHospital = new LinkedHashSet<>();
        Set<String> outpatient = new LinkedHashSet<>();
        for (JsonObject course : store.where("courses", c -> doctorId.equals(Store.text(c, "doctorId")))) {
            String healingId = Store.text(course, "healingId");
            boolean admitted = store.first("hisAdmissions", a -> healingId != null && healingId.equals(Store.text(a, "healingId"))).isPresent();
            (admitted ? inHospital : outpatient).add(Store.text(course, "name"));
        }
        JsonObject data = new JsonObject();
        data.add("hospitalization", toArray(inHospital));
        data.add("outpatient", toArray(outpatient));
        return data;
    }

    private static JsonArray toArray(Set<String> names) {
        JsonArray array = new JsonArray();
        names.stream().filter(n -> n != null && !n.isEmpty()).forEach(array::add);
        return array;
    }

    /** his/emr/{id}: an EMR document as a plain page. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject folder;
        synchronized (store) {
            folder = store.byId("hisRecords", id).filter(r -> "folder".equals(Store.text(r, "flag"))).orElse(null);
        }
        String html = folder == null ? "<p>病历不存在</p>"
                : "<h3>" + escape(Store.text(folder, "name")) + "</h3><p>" + escape(Store.text(folder, "date")) + "</p><p>" + escape(Store.text(folder, "text")) + "</p>";
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(folder == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
