/*
 * Backend stand-in: the doctor's picture-text and phone consultation orders as the patient-message
 * screens list them (findDocMsgTypes, findDocMsgList, cancelDocMsgStatus, cancelAllDocMsgStatus) and as
 * the office list shows them (getOrders), from "consultOrders" and their conversation in "orderReplies".
 * A patient's reply is unread until the doctor marks it read ("readByDoctor").
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class ConsultOrderListOperations {

    private ConsultOrderListOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "findDocMsgTypes", ConsultOrderListOperations::types);
        gateway.register(ns + "findDocMsgList", ConsultOrderListOperations::list);
        gateway.register(ns + "cancelDocMsgStatus", ConsultOrderListOperations::readOne);
        gateway.register(ns + "cancelAllDocMsgStatus", ConsultOrderListOperations::readAll);
        gateway.register(ns + "getOrders", ConsultOrderListOperations::office);
    }

    /** questionType as the screens send it, and the order type it names. */
    private static String orderType(String questionType) {
        if ("2".equals(questionType)) return "tuwen";
        if ("3".equals(questionType)) return "phone";
        throw ApiError.badInput("questionType不正确: " + questionType);
    }

    /** doctorId: one row a kind of order (typeName, type "0", questionType, noReadNum). */
    static Object types(Call call) {
        String doctorId = doctor(call);
        JsonArray types = new JsonArray();
        String[][] kinds = {{"2", "图文咨询"}, {"3", "电话咨询"}};
        for (String[] kind : kinds) {
            JsonObject t = new JsonObject();
            t.addProperty("typeName", kind[1]);
            t.addProperty("type", "0");
            t.addProperty("questionType", kind[0]);
            t.addProperty("noReadNum", orders(call.store(), doctorId, orderType(kind[0])).stream()
                    .mapToInt(o -> unread(call.store(), o).size()).sum());
            types.add(t);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", 1);
        out.addProperty("pageSize", types.size());
        out.addProperty("totals", types.size());
        out.add("types", types);
        return out;
    }

    /** doctorId, type "0", questionType, pageNo, pageSize: the orders of that kind, newest first. */
    static Object list(Call call) {
        String doctorId = doctor(call);
        if (!"0".equals(call.required("type"))) {
            throw ApiError.badInput("type不正确: " + call.param("type"));
        }
        List<JsonObject> all = orders(call.store(), doctorId, orderType(call.required("questionType")));
        JsonArray rows = new JsonArray();
        for (JsonObject o : Store.page(all, call.positive("pageNo", 1), call.positive("pageSize", 20))) {
            JsonObject patient = call.store().byId("patients", Store.text(o, "userId")).orElse(new JsonObject());
            JsonObject last = last(call.store(), o);
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(o, "id"));
            row.addProperty("order_no", Store.text(o, "orderNo"));
            row.addProperty("status", Store.text(o, "status"));
            row.addProperty("name", text(patient, "name"));
            row.addProperty("userId", Store.text(o, "userId"));
            row.addProperty("doctorId", doctorId);
            row.addProperty("gender", text(patient, "sex"));
            row.addProperty("age", age(text(patient, "birthday")));
            row.addProperty("replyDate", last == null ? text(o, "createTime") : text(last, "replyDate"));
            row.addProperty("replyContent", last == null ? text(o, "question") : text(last, "replyContent"));
            row.addProperty("phoneTime", text(o, "callTime"));
            row.addProperty("notReadNum", unread(call.store(), o).size());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", call.positive("pageNo", 1));
        out.addProperty("pageSize", call.positive("pageSize", 20));
        out.addProperty("totals", all.size());
        out.add("pageData", rows);
        return out;
    }

    /** orderNo: the patient's replies to it are read. */
    static Object readOne(Call call) {
        String orderNo = call.required("orderNo");
        JsonObject order = call.store().findBy("consultOrders", "orderNo", orderNo)
                .orElseThrow(() -> ApiError.badInput("订单不存在: " + orderNo));
        unread(call.store(), order).forEach(r -> r.addProperty("readByDoctor", true));
        return Operation.Reply.of("操作成功", null);
    }

    /** doctorId: every patient reply to his picture-text orders is read. */
    static Object readAll(Call call) {
        String doctorId = doctor(call);
        orders(call.store(), doctorId, "tuwen")
                .forEach(o -> unread(call.store(), o).forEach(r -> r.addProperty("readByDoctor", true)));
        return Operation.Reply.of("操作成功", null);
    }

    /** doctorId: his open picture-text ("4") and phone ("2") orders as OfficeOrder, newest first. */
    static Object office(Call call) {
        String doctorId = doctor(call);
        JsonArray out = new JsonArray();
        call.store().where("consultOrders", o -> doctorId.equals(Store.text(o, "doctorId"))
                        && ("tuwen".equals(Store.text(o, "type")) || "phone".equals(Store.text(o, "type")))
                        && "1".equals(Store.text(o, "status")))
                .stream().sorted(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed())
                .forEach(o -> {
                    JsonObject patient = call.store().byId("patients", Store.text(o, "userId")).orElse(new JsonObject());
                    JsonObject last = last(call.store(), o);
                    JsonObject row = new JsonObject();
                    row.addProperty("orderNo", Store.text(o, "orderNo"));
                    row.addProperty("typeCode", "phone".equals(Store.text(o, "type")) ? "2" : "4");
                    row.addProperty("userName", text(patient, "name"));
                    row.addProperty("gender", "1".equals(text(patient, "sex")) ? "男" : "2".equals(text(patient, "sex")) ? "女" : "");
                    row.addProperty("age", age(text(patient, "birthday")));
                    row.addProperty("question", text(o, "question"));
                    row.addProperty("questionTime", text(o, "createTime"));
                    row.addProperty("lastReplyTime", last == null ? text(o, "createTime") : text(last, "replyDate"));
                    row.addProperty("replyStatus", last != null && "U".equals(Store.text(last, "replyFrom")) ? "1" : "0");
                    row.addProperty("phoneTime", text(o, "callTime"));
                    out.add(row);
                });
        return out;
    }

    private static List<JsonObject> orders(Store store, String doctorId, String type) {
        List<JsonObject> list = store.where("consultOrders", o -> doctorId.equals(Store.text(o, "doctorId"))
                && type.equals(Store.text(o, "type")) && !"5".equals(Store.text(o, "status")));
        list.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
        return list;
    }

    private static List<JsonObject> replies(Store store, JsonObject order) {
        List<JsonObject> list = store.where("orderReplies", r -> Store.text(order, "orderNo").equals(Store.text(r, "orderNo")));
        list.sort(Comparator.comparing(r -> text(r, "replyDate")));
        return list;
    }

    private static JsonObject last(Store store, JsonObject order) {
        List<JsonObject> list = replies(store, order);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static List<JsonObject> unread(Store store, JsonObject order) {
        List<JsonObject> list = replies(store, order);
        list.removeIf(r -> !"U".equals(Store.text(r, "replyFrom")) || r.has("readByDoctor"));
        return list;
    }

    private static String doctor(Call call) {
        String id = call.required("doctorId");
        if (call.store().byId("doctors", id).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + id);
        }
        return id;
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static String age(String birthday) {
        if (birthday.isEmpty()) {
            return "";
        }
        return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears());
    }
}
