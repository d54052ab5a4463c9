/*
 * Stands in for the backend's outpatient-hours service as the visit-time screen (settings) calls
 * it: the outpatient service switch (getAppStatus, appSetting), the stop notice (getNotice,
 * saveNotice) and the weekly schedule of outpatient slots, three a day (queryingSchedule,
 * savingSchedule, updatingSchedule, deletingSchedule). Registered with AccountSettingOperations.
 * Switch and notice live in visitSettings (one record per doctor, id = doctorId), slots in
 * doctorSchedules.
 */
package com.fenrivan.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class VisitTimeOperations {

    private static final List<String> PERIODS = List.of("A", "B", "C");

    private VisitTimeOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getAppStatus", VisitTimeOperations::appStatus);
        gateway.register(ns + "appSetting", VisitTimeOperations::appSetting);
        gateway.register(ns + "getNotice", VisitTimeOperations::notice);
        gateway.register(ns + "saveNotice", VisitTimeOperations::saveNotice);
        gateway.register(ns + "queryingSchedule", VisitTimeOperations::schedule);
        gateway.register(ns + "savingSchedule", VisitTimeOperations::saveSchedule);
        gateway.register(ns + "updatingSchedule", VisitTimeOperations::updateSchedule);
        gateway.register(ns + "deletingSchedule", VisitTimeOperations::deleteSchedule);
    }

    /** doctorId: app_status "1" when the outpatient service is open, else "0". */
    static Object appStatus(Call call) {
        return Map.of("app_status", "1".equals(Store.text(settings(call), "appStatus")) ? "1" : "0");
    }

    /** doctorId and isOpen ("1" open, "0" closed). */
    static Object appSetting(Call call) {
        String isOpen = call.required("isOpen");
        if (!isOpen.equals("0") && !isOpen.equals("1")) {
            throw ApiError.badInput("参数错误: isOpen");
        }
        settings(call).addProperty("appStatus", isOpen);
        return Operation.Reply.of("设置成功", null);
    }

    /** doctorId: the stop notice (doctorId, notice, tabId; tabId names the notice). */
    static Object notice(Call call) {
        JsonObject settings = settings(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("doctorId", Store.text(settings, "id"));
        answer.addProperty("notice", Store.text(settings, "notice") == null ? "" : Store.text(settings, "notice"));
        answer.addProperty("tabId", Store.text(settings, "tabId") == null ? "" : Store.text(settings, "tabId"));
        return answer;
    }

    /** doctorId, tabId (of the loaded notice, or empty for a first notice) and notice. */
    static Object saveNotice(Call call) {
        JsonObject settings = settings(call);
        String tabId = call.param("tabId");
        String current = Store.text(settings, "tabId");
        if (current != null && !current.isEmpty() && !current.equals(tabId)) {
            throw ApiError.badInput("公告不存在: " + tabId);
        }
        if (current == null || current.isEmpty()) {
            settings.addProperty("tabId", "VN" + Store.text(settings, "id"));
        }
        String notice = call.param("notice");
        settings.addProperty("notice", notice == null ? "" : notice);
        return Operation.Reply.of("保存成功", null);
    }

    /** doctorId: the doctor's slots, by day and period. */
    static Object schedule(Call call) {
        String doctorId = doctor(call);
        return call.store().where("doctorSchedules", s -> doctorId.equals(Store.text(s, "doctorId"))).stream()
                .sorted(Comparator.comparing((JsonObject s) -> Store.text(s, "dayOfWeek"))
                        .thenComparing(s -> Store.text(s, "timePeriod")))
                .map(VisitTimeOperations::answer)
                .collect(Collectors.toList());
    }

    /** A new slot: doctorId, dayOfWeek (1-7), timePeriod (A, B, C), quota, resourceName, resourceAddr, remark. */
    static Object saveSchedule(Call call) {
        String doctorId = doctor(call);
        String day = day(call);
        String period = period(call);
        if (call.store().first("doctorSchedules", s -> doctorId.equals(Store.text(s, "doctorId"))
                && day.equals(Store.text(s, "dayOfWeek")) && period.equals(Store.text(s, "timePeriod"))).isPresent()) {
            throw ApiError.badInput("该时段已有出诊安排");
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("doctorId", doctorId);
        slot.addProperty("dayOfWeek", day);
        slot.addProperty("timePeriod", period);
        fill(call, slot);
        call.store().insert("doctorSchedules", "S", slot);
        return Operation.Reply.of("保存成功", null);
    }

    /** scheduleId of one of the doctor's slots, with the new quota, resourceName, resourceAddr, remark. */
    static Object updateSchedule(Call call) {
        JsonObject slot = slot(call);
        fill(call, slot);
        return Operation.Reply.of("保存成功", null);
    }

    /** scheduleId and doctorId. */
    static Object deleteSchedule(Call call) {
        JsonObject slot = slot(call);
        call.store().remove("doctorSchedules", s -> s == slot);
        return Operation.Reply.of("删除成功", null);
    }

    private static JsonObject settings(Call call) {
        String doctorId = doctor(call);
        return call.store().byId("visitSettings", doctorId).orElseGet(() -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("id", doctorId);
            settings.addProperty("appStatus", "0");
            return call.store().insert("visitSettings", "", settings);
        });
    }

    private static String doctor(Call call) {
        String doctorId = call.required("doctorId");
        call.store().byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("用户不存在: " + doctorId));
        return doctorId;
    }

    private static JsonObject slot(Call call) {
        String doctorId = doctor(call);
        String scheduleId = call.required("scheduleId");
        return call.store().byId("doctorSchedules", scheduleId)
                .filter(s -> doctorId.equals(Store.text(s, "doctorId")))
                .orElseThrow(() -> ApiError.badInput("出诊安排不存在: " + scheduleId));
    }

    private static String day(Call call) {
        String day = call.required("dayOfWeek");
        if (!day.matches("[1-7]")) {
            throw ApiError.badInput("参数错误: dayOfWeek");
        }
        return day;
    }

    private static String period(Call call) {
        String period = call.required("timePeriod");
        if (!PERIODS.contains(period)) {
            throw ApiError.badInput("参数错误: timePeriod");
        }
        return period;
    }

    private static void fill(Call call, JsonObject slot) {
        String quota = call.param("quota");
        int number;
        try {
            number = quota == null || quota.isEmpty() ? 0 : Integer.parseInt(quota);
        } catch (NumberFormatException e) {
            throw ApiError.badInput("参数错误: quota");
        }
        if (number < 0) {
            throw ApiError.badInput("参数错误: quota");
        }
        slot.addProperty("quota", number);
        for (String name : new String[]{"resourceName", "resourceAddr", "remark"}) {
            String value = call.param(name);
            slot.addProperty(name, value == null ? "" : value);
        }
    }

    /** A slot as DoctorSchedule reads it (scheduleId is the record's id). */
    private static JsonObject answer(JsonObject slot) {
        JsonObject answer = slot.deepCopy();
        answer.remove("id");
        answer.addProperty("scheduleId", Store.text(slot, "id"));
        return answer;
    }
}
