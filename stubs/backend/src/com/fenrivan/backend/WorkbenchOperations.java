/*
 * Stands in for the backend's workbench services: which functions a doctor's workbench shows in a
 * team (getDocStagingStatus for the settings screen, getDocStagingInfo for the workbench, which with
 * flag "1" first saves the settings sent: code -> "1" shown / "0" hidden), and the unread counts of
 * the message entries (getNumForNotRead, keyed by the entries' codes), and the doctor's to-dos counted
 * for the main screen's workbench tab (getTODONum: the team's follow-up plans not done whose day has
 * come, as a list of {num_all, type "cs"}) and those plans as forms to fill (getFormInBlank) or per patient (getPendingPlans), and the critical values reported on the doctor's patients
 * (getDossierDangerList, newest first; getDossierDangerInfo gives one and marks it read), and from the
 * hospital's information system the wards of the doctor's hospital (getDepartForHis) and the doctor's
 * patients discharged in a date range (getLeaveHosList, hisAdmissions). The functions are the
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
        gateway.register(ns + "getDepartForHis", WorkbenchOperations::hisDepartments);
        gateway.register(ns + "getLeaveHosList", WorkbenchOperations::dischargedPatients);
        gateway.register(ns + "getFormInBlank", WorkbenchOperations::formsToFill);
        gateway.register(ns + "getPendingPlans", WorkbenchOperations::pendingPlans);
    }

    /** The to-dos per patient as the older to-do service asks for them (REST, the doctor in the path). */
    static void register(RestApi rest) {
        rest.register("GET", "jklApi/rest/csmPlan/getPendingPlans/{docId}", WorkbenchOperations::pendingPlans);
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

    /**
     * doctorId: unread counts by entry code (system reminders, abnormal readings, consultation notices,
     * surgeries not yet opened, contracts waiting for the doctor's audit).
     */
    static Object notReadNums(Call call) {
        String doctorId = doctor(call);
        JsonObject out = new JsonObject();
        out.addProperty("warning", call.store().where("systemReminders",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        out.addProperty("exceptionStatus", call.store().where("abnormalReminders",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        out.addProperty("consultation", call.store().where("consultationNotices",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !r.get("read").getAsBoolean()).size());
        out.addProperty("surgicalStatus", call.store().where("surgeries",
                s -> doctorId.equals(Store.text(s, "doctorId")) && !"1".equals(Store.text(s, "read"))).size());
        out.addProperty("contractStatus", call.store().where("signs",
                s -> doctorId.equals(Store.text(s, "doctorId")) && "0".equals(Store.text(s, "status"))).size());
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
     * doctorId, teamId, pageNo, pageSize: the forms to fill (表单填写), the plans getTODONum counts
     * (not done, their day come), earliest first, as FormInBlank's PlanInfo rows name them.
     */
    static Object formsToFill(Call call) {
        String doctorId = doctor(call);
        String teamId = team(call);
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 20);
        String today = java.time.LocalDate.now().toString();
        java.util.List<JsonObject> due = call.store().where("plans", p -> "0".equals(Store.text(p, "flag"))
                && ("0".equals(teamId) ? doctorId.equals(Store.text(p, "doctorId")) : teamId.equals(Store.text(p, "teamId")))
                && Store.text(p, "planExecDate") != null && Store.text(p, "planExecDate").compareTo(today) <= 0);
        due.sort(java.util.Comparator.comparing((JsonObject p) -> Store.text(p, "planExecDate")));
        JsonArray page = new JsonArray();
        due.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(p -> {
            JsonObject patient = call.store().byId("patients", Store.text(p, "patientId")).orElse(new JsonObject());
            JsonObject form = call.store().byId("forms", Store.text(p, "formId")).orElse(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("plan_id", Store.text(p, "id"));
            o.addProperty("userId", Store.text(p, "patientId"));
            o.addProperty("user_id", Store.text(p, "patientId"));
            o.addProperty("dossier_id", Store.text(p, "dossierId"));
            o.addProperty("form_id", Store.text(p, "formId"));
            o.addProperty("title", Store.text(form, "title"));
            // as the dossier's plan rows: what the plan asks for, and the form's page (FormPages)
            o.addProperty("type_flag", Store.text(form, "typeFlag"));
            o.addProperty("link", FormPages.link(Store.text(p, "formId")));
            o.addProperty("plan_exec_date", Store.text(p, "planExecDate"));
            o.addProperty("writer", Store.text(p, "writer"));
            o.addProperty("userName", Store.text(patient, "name"));
            o.addProperty("gender_code", Store.text(patient, "sex"));
            o.addProperty("age", age(patient));
            page.add(o);
        });
        JsonObject out = new JsonObject();
        out.add("pageData", page);
        out.addProperty("totals", due.size());
        return out;
    }

    /**
     * docId, teamId: the same plans as getFormInBlank, one row per patient (patients in the order of
     * their earliest plan), as TodoList4Json's TodoListData names them.
     */
    static Object pendingPlans(Call call) {
        String doctorId = call.required("docId");
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        String teamId = team(call);
        String today = java.time.LocalDate.now().toString();
        java.util.List<JsonObject> due = call.store().where("plans", p -> "0".equals(Store.text(p, "flag"))
                && ("0".equals(teamId) ? doctorId.equals(Store.text(p, "doctorId")) : teamId.equals(Store.text(p, "teamId")))
                && Store.text(p, "planExecDate") != null && Store.text(p, "planExecDate").compareTo(today) <= 0);
        due.sort(java.util.Comparator.comparing((JsonObject p) -> Store.text(p, "planExecDate")));
        Map<String, JsonObject> byPatient = new java.util.LinkedHashMap<>();
        for (JsonObject p : due) {
            JsonObject row = byPatient.computeIfAbsent(Store.text(p, "patientId"), id -> {
                JsonObject patient = call.store().byId("patients", id).orElse(new JsonObject());
                JsonObject o = new JsonObject();
                o.addProperty("userId", id);
                o.addProperty("name", Store.text(patient, "name"));
                o.addProperty("gender", Store.text(patient, "sex"));
                o.addProperty("age", age(patient));
                o.add("plans", new JsonArray());
                return o;
            });
            JsonObject form = call.store().byId("forms", Store.text(p, "formId")).orElse(new JsonObject());
            JsonObject plan = new JsonObject();
            plan.addProperty("plan_id", Store.text(p, "id"));
            plan.addProperty("title", Store.text(form, "title"));
            plan.addProperty("type_flag", Store.text(form, "typeFlag"));
            row.getAsJsonArray("plans").add(plan);
        }
        JsonArray out = new JsonArray();
        byPatient.values().forEach(out::add);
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
        // The same page as DangerousnessEntity names it.
        out.addProperty("allPageNum", (all.size() + pageSize - 1) / pageSize);
        out.add("dangerList", page);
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

    /** doctorId: the wards of the doctor's hospital ({departmentId, departmentName, groupId}). */
    static Object hisDepartments(Call call) {
        String hospitalId = Store.text(call.store().byId("doctors", doctor(call)).get(), "hospitalId");
        JsonArray out = new JsonArray();
        for (JsonObject d : call.store().where("hisDepartments", d -> hospitalId.equals(Store.text(d, "hospitalId")))) {
            JsonObject o = new JsonObject();
            o.addProperty("departmentId", Store.text(d, "id"));
            o.addProperty("departmentName", Store.text(d, "name"));
            o.addProperty("groupId", Store.text(d, "groupId"));
            out.add(o);
        }
        return out;
    }

    private static final int DISCHARGED_PAGE = 20;

    /**
     * doctorId, departmentId ("" all wards), startDate, endDate (yyyy-MM-dd, both days counted),
     * conLoad (where the page starts, "" the first): the doctor's patients discharged in the range,
     * latest first, as OutHosPatient names them; patNum counts them all, each row's conLoad is where
     * the next page starts ("" on the last).
     */
    static Object dischargedPatients(Call call) {
        String doctorId = doctor(call);
        String department = call.param("departmentId") == null ? "" : call.param("departmentId");
        String start = call.required("startDate");
        String end = call.required("endDate");
        if (start.compareTo(end) > 0) {
            throw ApiError.badInput("开始日期不能晚于结束日期");
        }
        int from;
        try {
            from = call.param("conLoad") == null || call.param("conLoad").isEmpty() ? 0 : Integer.parseInt(call.param("conLoad"));
        } catch (NumberFormatException e) {
            throw ApiError.badInput("conLoad 格式错误");
        }
        java.util.List<JsonObject> all = call.store().where("hisAdmissions", a -> doctorId.equals(Store.text(a, "doctorId"))
                && (department.isEmpty() || department.equals(Store.text(a, "departmentId")))
                && Store.text(a, "outDate") != null && !Store.text(a, "outDate").isEmpty()
                && Store.text(a, "outDate").compareTo(start) >= 0 && Store.text(a, "outDate").compareTo(end) <= 0);
        all.sort(java.util.Comparator.comparing((JsonObject a) -> Store.text(a, "outDate")).reversed());
        String next = from + DISCHARGED_PAGE < all.size() ? String.valueOf(from + DISCHARGED_PAGE) : "";
        JsonArray rows = new JsonArray();
        all.stream().skip(from).limit(DISCHARGED_PAGE).forEach(a -> {
            JsonObject patient = call.store().byId("patients", Store.text(a, "patientId")).orElse(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("admId", Store.text(a, "id"));
            o.addProperty("patName", Store.text(patient, "name"));
            o.addProperty("patSex", sex(patient));
            o.addProperty("patAge", age(patient));
            o.addProperty("wardDesc", call.store().byId("hisDepartments", Store.text(a, "departmentId"))
                    .map(d -> Store.text(d, "name")).orElse(""));
            o.addProperty("bedCode", Store.text(a, "bedCode"));
            o.addProperty("patMedNo", Store.text(a, "medNo"));
            o.addProperty("patRegNo", Store.text(a, "regNo"));
            o.addProperty("inDate", Store.text(a, "inDate"));
            o.addProperty("outDate", Store.text(a, "outDate"));
            o.addProperty("isMainDoc", Store.text(a, "isMainDoc"));
            o.addProperty("admType", Store.text(a, "admType"));
            o.addProperty("dossier_id", Store.text(a, "dossierId"));
            o.addProperty("recently_healing_id", Store.text(a, "healingId"));
            o.addProperty("conLoad", next);
            rows.add(o);
        });
        JsonObject out = new JsonObject();
        out.addProperty("patNum", String.valueOf(all.size()));
        out.add("leaveHosList", rows);
        return out;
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
