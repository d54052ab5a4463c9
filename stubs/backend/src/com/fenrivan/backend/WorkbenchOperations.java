/*
 * Stands in for the backend's workbench services: which functions a doctor's workbench shows in a
 * team (getDocStagingStatus for the settings screen, getDocStagingInfo for the workbench, which with
 * flag "1" first saves the settings sent: code -> "1" shown / "0" hidden), and the unread counts of
 * the message entries (getNumForNotRead, keyed by the entries' codes), and the doctor's to-dos counted
 * for the main screen's workbench tab (getTODONum: the team's follow-up plans not done whose day has
 * come, as a list of {num_all, type "cs"}), and the critical values reported on the doctor's patients
 * (getDossierDangerList, newest first; getDossierDangerInfo gives one and marks it read). The functions are the
 * catalogue in workbenchFunctions (grouped msgList, hosList, dailyList, queryList); a function a doctor
 * has not set in a team is shown.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class WorkbenchOperations {

    private static final String[] SETTABLE = {"hosList", "dailyList", "queryList"};

    private WorkbenchOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getDocStagingStatus", WorkbenchOperations::settings);
        gateway.register(ns + "getDocStagingInfo", WorkbenchOperations::functions);
        gateway.register(ns + "getNumForNotRead", WorkbenchOperations::notReadNums);
        gateway.register(ns + "getTODONum", WorkbenchOperations::todoNums);
        gateway.register(ns + "getDossierDangerList", WorkbenchOperations::criticalValues);
        gateway.register(ns + "getDossierDangerInfo", WorkbenchOperations::criticalValue);
    }

    /** doctorId, teamId: every settable function, grouped, with its status ("1" shown, "0" hidden). */
    static Object settings(Call call) {
        String doctorId = doctor(call);
        String teamId = team(call);
        JsonObject out = new JsonObject();
        for (String group : SETTABLE) {
            out.add(group, entries(call, doctorId, teamId, group, false));
        }
        return out;
    }

    /**
     * doctorId, teamId: the functions shown, grouped (the message entries too). With flag "1" the
     * other parameters named by a function's code are first saved as its status.
     */
    static Object functions(Call call) {
        String doctorId = doctor(call);
        String teamId = team(call);
        if ("1".equals(call.param("flag"))) {
            for (Map.Entry<String, ?> p : call.params().entrySet()) {
                String code = p.getKey();
                boolean known = call.store().first("workbenchFunctions", f -> code.equals(Store.text(f, "code"))).isPresent();
                if (!known) {
                    continue;
                }
                String status = call.param(code);
                if (!"0".equals(status) && !"1".equals(status)) {
                    throw ApiError.badInput(code + " 须为 0 或 1");
                }
                call.store().remove("workbenchSettings", s -> doctorId.equals(Store.text(s, "doctorId"))
                        && teamId.equals(Store.text(s, "teamId")) && code.equals(Store.text(s, "code")));
                JsonObject setting = new JsonObject();
                setting.addProperty("doctorId", doctorId);
                setting.addProperty("teamId", teamId);
                setting.addProperty("code", code);
                setting.addProperty("status", status);
                call.store().insert("workbenchSettings", "WS", setting);
            }
        }
        JsonObject out = new JsonObject();
        out.add("msgList", entries(call, doctorId, teamId, "msgList", true));
        for (String group : SETTABLE) {
            out.add(group, entries(call, doctorId, teamId, group, true));
        }
        return out;
    }

    /** doctorId: unread counts by entry code (system reminders, abnormal readings, consultation notices). */
    static Object notReadNums(Call call) {
        String doctorId = doctor(call);
        JsonObject out = new JsonObject();
        out.addProperty("warning", call.store().where("systemReminders",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        out.addProperty("exceptionStatus", call.store().where("abnormalReminders",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        out.addProperty("consultation", call.store().where("consultationNotices",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        return out;
    }

    /**
     * doctorId, teamId ("0": the doctor's own plans): the follow-up plans not yet done whose day is
     * today or past, as the to-do count of type "cs".
     */
    static Object todoNums(Call call) {
        String doctorId = doctor(call);
        String teamId = team(call);
        String today = java.time.LocalDate.now().toString();
        int due = call.store().where("plans", p -> "0".equals(Store.text(p, "flag"))
                && ("0".equals(teamId) ? doctorId.equals(Store.text(p, "doctorId")) : teamId.equals(Store.text(p, "teamId")))
                && Store.text(p, "planExecDate") != null && Store.text(p, "planExecDate").compareTo(today) <= 0).size();
        JsonArray out = new JsonArray();
        JsonObject cs = new JsonObject();
        cs.addProperty("num_all", due);
        cs.addProperty("type", "cs");
        out.add(cs);
        return out;
    }

    /**
     * doctorId, pageNo, pageSize: one page of the critical values of the doctor's patients, newest
     * report first, as CriticalReminderItem names them (status "N" unread, "Y" read).
     */
    static Object criticalValues(Call call) {
        String doctorId = doctor(call);
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);
        java.util.List<JsonObject> all = call.store().where("criticalValues", v -> doctorId.equals(Store.text(v, "doctorId")));
        all.sort(java.util.Comparator.comparing((JsonObject v) -> Store.text(v, "reportTime")).reversed());
        JsonArray page = new JsonArray();
        all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(v -> {
            JsonObject patient = call.store().byId("patients", Store.text(v, "patientId")).orElse(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(v, "id"));
            o.addProperty("doctor_id", doctorId);
            o.addProperty("doctor_name", call.store().byId("doctors", doctorId).map(d -> Store.text(d, "name")).orElse(""));
            o.addProperty("dossier_name", Store.text(patient, "name"));
            o.addProperty("sex", sex(patient));
            o.addProperty("age", age(patient));
            o.addProperty("telephone", Store.text(patient, "phone"));
            o.addProperty("reg_no", Store.text(v, "regNo"));
            o.addProperty("inp_no", Store.text(v, "inpNo"));
            o.addProperty("dept_name", Store.text(v, "deptName"));
            o.addProperty("sub_dept_name", Store.text(v, "subDeptName"));
            o.addProperty("bed_no", Store.text(v, "bedNo"));
            o.addProperty("project", Store.text(v, "project"));
            o.addProperty("result_content", Store.text(v, "resultContent"));
            o.addProperty("report_dept_name", Store.text(v, "reportDeptName"));
            o.addProperty("report_people", Store.text(v, "reportPeople"));
            o.addProperty("report_time", Store.text(v, "reportTime"));
            o.addProperty("status", v.get("read").getAsBoolean() ? "Y" : "N");
            page.add(o);
        });
        JsonObject out = new JsonObject();
        out.addProperty("totals", all.size());
        out.add("pageData", page);
        return out;
    }

    /** id: one critical value (as DangerousnessDetailEntity names it, status as it was); it is then read. */
    static Object criticalValue(Call call) {
        String id = call.required("id");
        JsonObject v = call.store().byId("criticalValues", id)
                .orElseThrow(() -> ApiError.badInput("危急值不存在: " + id));
        JsonObject patient = call.store().byId("patients", Store.text(v, "patientId")).orElse(new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("regNo", Store.text(v, "regNo"));
        o.addProperty("dossierName", Store.text(patient, "name"));
        o.addProperty("sex", sex(patient));
        o.addProperty("age", age(patient));
        o.addProperty("subDeptName", Store.text(v, "subDeptName"));
        o.addProperty("doctorName", call.store().byId("doctors", Store.text(v, "doctorId")).map(d -> Store.text(d, "name")).orElse(""));
        o.addProperty("telephone", Store.text(patient, "phone"));
        o.addProperty("project", Store.text(v, "project"));
        o.addProperty("resultContent", Store.text(v, "resultContent"));
        o.addProperty("status", v.get("read").getAsBoolean() ? "Y" : "N");
        v.addProperty("read", true);
        return o;
    }

    private static String sex(JsonObject patient) {
        String sex = Store.text(patient, "sex");
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /** Whole years since the patient's birthday. */
    private static String age(JsonObject patient) {
        String birthday = Store.text(patient, "birthday");
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears());
    }

    private static JsonArray entries(Call call, String doctorId, String teamId, String group, boolean shownOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject f : call.store().where("workbenchFunctions", f -> group.equals(Store.text(f, "group")))) {
            String code = Store.text(f, "code");
            String status = call.store().first("workbenchSettings", s -> doctorId.equals(Store.text(s, "doctorId"))
                            && teamId.equals(Store.text(s, "teamId")) && code.equals(Store.text(s, "code")))
                    .map(s -> Store.text(s, "status")).orElse("1");
            if (shownOnly && !"1".equals(status)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("name", Store.text(f, "name"));
            o.addProperty("status", status);
            o.addProperty("notReadNum", 0);
            list.add(o);
        }
        return list;
    }

    private static String doctor(Call call) {
        String id = call.required("doctorId");
        if (call.store().byId("doctors", id).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + id);
        }
        return id;
    }

    /** The team; "" or "0" is the doctor on their own. */
    private static String team(Call call) {
        String teamId = call.param("teamId");
        return teamId == null || teamId.isEmpty() ? "0" : teamId;
    }
}
