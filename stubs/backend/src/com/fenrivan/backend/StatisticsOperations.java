/*
 * Stands in for the backend's statistics service as the statistics screen calls it, computing
 * every figure from the dossiers, plans, topics and forms it holds: how many dossiers joined each
 * topic (countDossierGroupByTopic) or department (countDossierGroupByDept) in a week, month, year
 * or date range, and day by day or month by month (countDossier); how many follow-up forms are
 * done and not done for a filter (count) and the patients behind those numbers
 * (queryingForm); the team's topics and forms offered in the completion filters
 * (completionTopics, listTopicByTeamId, listForms, listFormListByTopicId), the charge doctors
 * and nurses of the team's dossiers (getChargeInfo), the team's doctors and nurses to pick one
 * (getDoctorListByTeamId) and the completion rate of chosen forms
 * (getCompletionRateStatisticsResult, flag "0"), patient by patient (flag "1") and for one of the
 * team's doctors or nurses (flag "2"), with the plans behind a patient's figures
 * (getDetailDescByDossier) and behind a staff member's (getEndDetailForManual); the patients behind
 * a count, to message them all (queryingAllUsers, listPlansSelectAll) and the ids of all the team's
 * forms (listAllFormIds).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class StatisticsOperations {

    /** The id the app sends for "every topic" / "every form". */
    static final String ALL = "0000";

    private StatisticsOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "countDossierGroupByTopic", StatisticsOperations::countByTopic);
        gateway.register(ns + "countDossierGroupByDept", StatisticsOperations::countByDepartment);
        gateway.register(ns + "countDossier", StatisticsOperations::countDossier);
        gateway.register(ns + "count", StatisticsOperations::formNum);
        gateway.register(ns + "queryingForm", StatisticsOperations::queryingForm);
        gateway.register(ns + "completionTopics", StatisticsOperations::completionTopics);
        gateway.register(ns + "listTopicByTeamId", StatisticsOperations::completionTopics);
        gateway.register(ns + "listForms", StatisticsOperations::listForms);
        gateway.register(ns + "listFormListByTopicId", StatisticsOperations::listForms);
        gateway.register(ns + "getChargeInfo", StatisticsOperations::chargeInfo);
        gateway.register(ns + "getDoctorListByTeamId", StatisticsOperations::doctorsOfTeam);
        gateway.register(ns + "getCompletionRateStatisticsResult", StatisticsOperations::completionRate);
        gateway.register(ns + "queryingAllUsers", StatisticsOperations::allUsers);
        gateway.register(ns + "listPlansSelectAll", StatisticsOperations::usersOfPlans);
        gateway.register(ns + "listAllFormIds", StatisticsOperations::allFormIds);
        gateway.register(ns + "getDetailDescByDossier", StatisticsOperations::patientPlans);
        gateway.register(ns + "getEndDetailForManual", StatisticsOperations::staffPlans);
    }

    // ---- dossiers joining topics ----

    /** A closed range of days. */
    record Period(LocalDate from, LocalDate to) {
        boolean holds(LocalDate day) {
            return day != null && !day.isBefore(from) && !day.isAfter(to);
        }
    }

    /**
     * timeFlag "week" (time: weeks before this one, "0" this week, Monday to Sunday), "month"
     * (time yyyy-MM), "year" (time yyyy) or "customize" (time "yyyy-MM-dd,yyyy-MM-dd").
     */
    static Period period(Call call) {
        String flag = call.required("timeFlag");
        String time = call.required("time");
        try {
            switch (flag) {
                case "week": {
                    int before = Integer.parseInt(time);
                    if (before < 0) {
                        throw ApiError.badInput("周数不正确: " + time);
                    }
                    LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(before);
                    return new Period(monday, monday.plusDays(6));
                }
                case "month": {
                    YearMonth month = YearMonth.parse(time);
                    return new Period(month.atDay(1), month.atEndOfMonth());
                }
                case "year": {
                    int year = Integer.parseInt(time);
                    return new Period(LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31));
                }
                case "customize": {
                    String[] ends = time.split(",");
                    if (ends.length != 2) {
                        throw ApiError.badInput("请选择开始和结束日期");
                    }
                    LocalDate from = LocalDate.parse(ends[0].trim());
                    LocalDate to = LocalDate.parse(ends[1].trim());
                    if (from.isAfter(to)) {
                        throw ApiError.badInput("开始日期不能晚于结束日期");
                    }
                    return new Period(from, to);
                }
                default:
                    throw ApiError.badInput("timeFlag 不正确: " + flag);
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            throw ApiError.badInput("时间不正确: " + time);
        }
    }

    /** The day a dossier joined its team's follow-up: its joinDate, else its visit date. */
    static LocalDate joinDate(JsonObject dossier) {
        String date = Store.text(dossier, "joinDate");
        if (date == null || date.isEmpty()) {
            date = Store.text(dossier, "visitDate");
        }
        try {
            return date == null || date.isEmpty() ? null : LocalDate.parse(date.substring(0, 10));
        } catch (DateTimeParseException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /** The team's dossiers that joined within the period. */
    private static List<JsonObject> joinedDossiers(Store store, String teamId, Period period) {
        return store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")) && period.holds(joinDate(d)));
    }

    /** The topics a dossier follows: those of its plans and of its visits. */
    private static Set<String> topicsOf(Store store, String dossierId) {
        Set<String> topics = store.where("plans", p -> dossierId.equals(Store.text(p, "dossierId"))).stream()
                .map(p -> Store.text(p, "topicId")).collect(Collectors.toCollection(LinkedHashSet::new));
        // the topics its visits joined, as the dossier list shows them
        store.where("healings", h -> dossierId.equals(Store.text(h, "dossierId")) && h.has("topicIds"))
                .forEach(h -> h.getAsJsonArray("topicIds").forEach(t -> topics.add(t.getAsString())));
        return topics;
    }

    /**
     * doctorId, teamId, timeFlag, time: row 0 all the team's dossiers that joined in the period,
     * then one row per topic of the team (topicName, dossierNum, percentage of row 0).
     */
    static Object countByTopic(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        List<JsonObject> dossiers = joinedDossiers(store, teamId, period(call));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject topic : store.where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            counts.put(Store.text(topic, "name"), 0);
        }
        for (JsonObject dossier : dossiers) {
            for (String topicId : topicsOf(store, Store.text(dossier, "id"))) {
                store.byId("topics", topicId).ifPresent(t -> counts.merge(Store.text(t, "name"), 1, Integer::sum));
            }
        }
        return groupRows("topicName", dossiers.size(), counts);
    }

    /**
     * unionId (the team whose hospital is counted), timeFlag, time: row 0 all the hospital's
     * dossiers that joined in the period, then one row per department (deptName, dossierNum,
     * percentage).
     */
    static Object countByDepartment(Call call) {
        Store store = call.store();
        String unionId = call.param("unionId");
        if (unionId == null || unionId.isEmpty()) {
            unionId = call.required("teamId");
        }
        JsonObject team = PlansOperations.team(store, unionId);
        String hospitalId = Store.text(team, "hospitalId");
        Period period = period(call);
        List<JsonObject> dossiers = store.where("dossiers",
                d -> hospitalId.equals(Store.text(d, "hospitalId")) && period.holds(joinDate(d)));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject dossier : dossiers) {
            counts.merge(Store.text(dossier, "department"), 1, Integer::sum);
        }
        return groupRows("deptName", dossiers.size(), counts);
    }

    private static JsonArray groupRows(String nameField, int total, Map<String, Integer> counts) {
        JsonArray rows = new JsonArray();
        rows.add(groupRow(nameField, "全部", total, total));
        counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> rows.add(groupRow(nameField, e.getKey(), e.getValue(), total)));
        return rows;
    }

    private static JsonObject groupRow(String nameField, String name, int count, int total) {
        JsonObject row = new JsonObject();
        row.addProperty(nameField, name);
        row.addProperty("dossierNum", String.valueOf(count));
        row.addProperty("percentage", percent(count, total));
        return row;
    }

    static String percent(int part, int total) {
        if (total == 0) {
            return "0%";
        }
        return BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "%";
    }

    /**
     * doctorId, teamId, timeFlag (week, month or year), time: how many of the team's dossiers
     * joined on each day of the week or month, or in each month of the year.
     */
    static Object countDossier(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        String flag = call.required("timeFlag");
        if ("customize".equals(flag)) {
            throw ApiError.badInput("自定义时间段没有柱状图");
        }
        Period period = period(call);
        boolean byMonth = "year".equals(flag);
        int buckets = byMonth ? 12 : (int) (period.to().toEpochDay() - period.from().toEpochDay() + 1);
        int[] counts = new int[buckets];
        for (JsonObject dossier : joinedDossiers(store, teamId, period)) {
            LocalDate day = joinDate(dossier);
            counts[byMonth ? day.getMonthValue() - 1 : (int) (day.toEpochDay() - period.from().toEpochDay())]++;
        }
        JsonArray answer = new JsonArray();
        Arrays.stream(counts).forEach(answer::add);
        return answer;
    }

    // ---- follow-up forms done and not done ----

    /**
     * The plans a FormNum filter picks: the team's plans of the topics (topicId, "0000" or empty
     * all, else ids joined by commas) and forms (formId, the same), planned within
     * startDate..endDate, of dossiers that left hospital within leaveHospitalStartDate..EndDate
     * and were operated within surgeStartDate..EndDate (each range only when both ends are
     * given), whose charge doctor (chargeDocName) and charge nurse (chargeNurseName) are among the
     * names given (joined by commas; empty any). A done plan counts only when written by the
     * writer asked for ("1" a doctor, "0" the patient).
     */
    private static List<JsonObject> pickedPlans(Call call, boolean done) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        Set<String> topics = ids(call.param("topicId"));
        Set<String> forms = ids(call.param("formId"));
        Period planned = range(call, "startDate", "endDate", "填写");
        Period leave = range(call, "leaveHospitalStartDate", "leaveHospitalEndDate", "出院");
        Period surgery = range(call, "surgeStartDate", "surgeEndDate", "手术");
        Set<String> doctors = ids(call.param("chargeDocName"));
        Set<String> nurses = ids(call.param("chargeNurseName"));
        String writer = call.param("writer");
        return store.where("plans", p -> {
            if (!teamId.equals(Store.text(p, "teamId")) || done != "1".equals(Store.text(p, "flag"))) {
                return false;
            }
            if (topics != null && !topics.contains(Store.text(p, "topicId"))
                    || forms != null && !forms.contains(Store.text(p, "formId"))) {
                return false;
            }
            if (planned != null && !planned.holds(day(Store.text(p, "planExecDate")))) {
                return false;
            }
            JsonObject dossier = store.byId("dossiers", Store.text(p, "dossierId")).orElseGet(JsonObject::new);
            if (leave != null && !leave.holds(day(Store.text(dossier, "leaveDate")))
                    || surgery != null && !surgery.holds(day(Store.text(dossier, "surgeryDate")))) {
                return false;
            }
            if (doctors != null && !doctors.contains(chargeDoctor(store, dossier))
                    || nurses != null && !nurses.contains(chargeNurse(store, dossier))) {
                return false;
            }
            return !done || writer == null || writer.isEmpty() || writer.equals(writerType(store, p));
        });
    }

    /**
     * FormNum (teamId, doctorId, flag "0" done, "1" not done, "2" both, and the filter above):
     * the same FormNum with doneNum and undoneNum, so that it can ask for the lists behind them.
     */
    static Object formNum(Call call) {
        String flag = call.required("flag");
        if (!Arrays.asList("0", "1", "2").contains(flag)) {
            throw ApiError.badInput("请选择完成状态");
        }
        JsonObject answer = call.params().deepCopy();
        if (!"1".equals(flag)) {
            answer.addProperty("doneNum", String.valueOf(pickedPlans(call, true).size()));
        }
        if (!"0".equals(flag)) {
            answer.addProperty("undoneNum", String.valueOf(pickedPlans(call, false).size()));
        }
        return answer;
    }

    /**
     * FormNum with flag "0" (done) or "1" (not done), pageNo, pageSize: TheForm, one row per
     * patient with the picked plans grouped by topic.
     */
    static Object queryingForm(Call call) {
        Store store = call.store();
        String flag = call.required("flag");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw ApiError.badInput("flag 只能是 0 或 1");
        }
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);
        Map<String, List<JsonObject>> byDossier = new LinkedHashMap<>();
        pickedPlans(call, "0".equals(flag)).stream()
                .sorted(Comparator.comparing(p -> Store.text(p, "planExecDate")))
                .forEach(p -> byDossier.computeIfAbsent(Store.text(p, "dossierId"), k -> new ArrayList<>()).add(p));
        List<String> dossierIds = new ArrayList<>(byDossier.keySet());
        JsonArray rows = new JsonArray();
        for (String dossierId : Store.page(dossierIds, pageNo, pageSize)) {
            List<JsonObject> plans = byDossier.get(dossierId);
            JsonObject dossier = store.byId("dossiers", dossierId).orElseGet(JsonObject::new);
            JsonObject patient = store.byId("patients", Store.text(plans.get(0), "patientId")).orElseGet(JsonObject::new);
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(patient, "id"));
            row.addProperty("userName", Store.text(patient, "name"));
            row.addProperty("phone", Store.text(patient, "phone"));
            row.addProperty("userPhone", Store.text(patient, "phone"));
            row.addProperty("dossierId", dossierId);
            row.addProperty("bedNo", Store.text(dossier, "bedNo"));
            row.addProperty("leaveDate", Store.text(dossier, "leaveDate"));
            row.addProperty("chargeNurseName", chargeNurse(store, dossier));
            row.addProperty("formNum", String.valueOf(plans.size()));
            Map<String, JsonArray> byTopic = new LinkedHashMap<>();
            for (JsonObject plan : plans) {
                byTopic.computeIfAbsent(Store.text(plan, "topicId"), k -> new JsonArray()).add(formRow(store, plan));
            }
            JsonArray topics = new JsonArray();
            byTopic.forEach((topicId, formRows) -> {
                JsonObject topic = new JsonObject();
                topic.addProperty("topicId", topicId);
                topic.addProperty("topicName", store.byId("topics", topicId).map(t -> Store.text(t, "name")).orElse(""));
                topic.add("formList", formRows);
                topics.add(topic);
            });
            row.add("topicList", topics);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("totals", dossierIds.size());
        answer.add("pageData", rows);
        return answer;
    }

    /** FormNum with flag "0" (done) or "1" (not done): UserIdPhone of every patient picked. */
    static Object allUsers(Call call) {
        String flag = call.required("flag");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw ApiError.badInput("flag 只能是 0 或 1");
        }
        return users(call.store(), pickedPlans(call, "0".equals(flag)));
    }

    /** planIds (a list): UserIdPhone of the patients of those plans. */
    static Object usersOfPlans(Call call) {
        Store store = call.store();
        JsonElement planIds = call.params().get("planIds");
        if (planIds == null || !planIds.isJsonArray()) {
            throw ApiError.badInput("请选择随访计划");
        }
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement id : planIds.getAsJsonArray()) {
            plans.add(store.byId("plans", id.getAsString())
                    .orElseThrow(() -> ApiError.badInput("随访计划不存在: " + id.getAsString())));
        }
        return users(store, plans);
    }

    private static JsonObject users(Store store, List<JsonObject> plans) {
        JsonArray list = new JsonArray();
        JsonArray ids = new JsonArray();
        JsonArray phones = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject plan : plans) {
            String dossierId = Store.text(plan, "dossierId");
            if (!seen.add(dossierId)) {
                continue;
            }
            JsonObject patient = store.byId("patients", Store.text(plan, "patientId")).orElseGet(JsonObject::new);
            JsonObject user = new JsonObject();
            user.addProperty("dossierId", dossierId);
            user.addProperty("userId", Store.text(patient, "id"));
            user.addProperty("phone", Store.text(patient, "phone"));
            list.add(user);
            ids.add(Store.text(patient, "id"));
            phones.add(Store.text(patient, "phone"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totals", String.valueOf(list.size()));
        answer.add("userList", list);
        answer.add("userIds", ids);
        answer.add("userTels", phones);
        return answer;
    }

    private static JsonObject formRow(Store store, JsonObject plan) {
        JsonObject row = new JsonObject();
        row.addProperty("planId", Store.text(plan, "id"));
        row.addProperty("formId", Store.text(plan, "formId"));
        row.addProperty("formName", store.byId("forms", Store.text(plan, "formId")).map(f -> Store.text(f, "title")).orElse(""));
        row.addProperty("planExecDate", Store.text(plan, "planExecDate"));
        row.addProperty("execDate", Store.text(plan, "execDate"));
        row.addProperty("flag", Store.text(plan, "flag"));
        row.addProperty("writer", Store.text(plan, "writer"));
        row.addProperty("healingDoctorName", store.byId("doctors", Store.text(plan, "doctorId")).map(d -> Store.text(d, "name")).orElse(""));
        return row;
    }

    /**
     * "1" when a doctor wrote the plan's form (its writer "1", as a form filled in the app keeps it,
     * or a doctor's name), "0" when the patient did.
     */
    private static String writerType(Store store, JsonObject plan) {
        String writer = Store.text(plan, "writer");
        return "1".equals(writer) || writer != null && store.findBy("doctors", "name", writer).isPresent() ? "1" : "0";
    }

    static String chargeDoctor(Store store, JsonObject dossier) {
        String name = Store.text(dossier, "chargeDoctor");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        return store.byId("doctors", Store.text(dossier, "doctorId")).map(d -> Store.text(d, "name")).orElse(null);
    }

    /** The dossier's charge nurse (责任护士): the one its latest visit record (by visit date) that names a nurse names. */
    static String chargeNurse(Store store, JsonObject dossier) {
        String dossierId = Store.text(dossier, "id");
        return store.where("healings", h -> Objects.equals(dossierId, Store.text(h, "dossierId"))
                        && Store.text(h, "chargeNurse") != null && !Store.text(h, "chargeNurse").isEmpty()).stream()
                .reduce((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")) > 0 ? a : b)
                .map(h -> Store.text(h, "chargeNurse")).orElse(null);
    }

    /** null (no filter) for empty, "0000" or "全部"; else the comma-separated values. */
    private static Set<String> ids(String value) {
        if (value == null || value.trim().isEmpty() || ALL.equals(value) || "全部".equals(value)) {
            return null;
        }
        return Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private static Period range(Call call, String fromField, String toField, String what) {
        String from = call.param(fromField);
        String to = call.param(toField);
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return null;
        }
        LocalDate start = day(from);
        LocalDate end = day(to);
        if (start == null || end == null) {
            throw ApiError.badInput(what + "日期格式不正确");
        }
        if (start.isAfter(end)) {
            throw ApiError.badInput(what + "开始日期不能晚于结束日期");
        }
        return new Period(start, end);
    }


    private static LocalDate day(String text) {
        try {
            return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- completion rate ----

    /**
     * flag "0": formIds (a list), docId and teamId, fillOutStartDate..fillOutEndDate (planned
     * dates), leaveHospitalStartDate..EndDate, chargeDocName, chargeNurseName: CompletionRateResult,
     * the plans done and not done of those forms in all (sum) and form by form under each topic.
     */
    static Object completionRate(Call call) {
        Store store = call.store();
        String flag = call.required("flag");
        if ("1".equals(flag)) {
            return patientCompletion(call);
        }
        if ("2".equals(flag)) {
            return staffCompletion(call);
        }
        if (!"0".equals(flag)) {
            throw ApiError.badInput("不支持的统计方式: " + flag);
        }
        String teamId = call.required("teamId");
        PlansOperations.team(store, teamId);
        JsonElement formIds = call.params().get("formIds");
        if (formIds == null || !formIds.isJsonArray() || formIds.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请选择表单");
        }
        Set<String> forms = new LinkedHashSet<>();
        formIds.getAsJsonArray().forEach(e -> forms.add(e.getAsString()));
        Period planned = range(call, "fillOutStartDate", "fillOutEndDate", "填写");
        Period leave = range(call, "leaveHospitalStartDate", "leaveHospitalEndDate", "出院");
        Set<String> doctors = ids(call.param("chargeDocName"));
        Set<String> nurses = ids(call.param("chargeNurseName"));
        List<JsonObject> plans = store.where("plans", p -> {
            if (!teamId.equals(Store.text(p, "teamId")) || !forms.contains(Store.text(p, "formId"))) {
                return false;
            }
            if (planned != null && !planned.holds(day(Store.text(p, "planExecDate")))) {
                return false;
            }
            JsonObject dossier = store.byId("dossiers", Store.text(p, "dossierId")).orElseGet(JsonObject::new);
            return (leave == null || leave.holds(day(Store.text(dossier, "leaveDate"))))
                    && (doctors == null || doctors.contains(chargeDoctor(store, dossier)))
                    && (nurses == null || nurses.contains(chargeNurse(store, dossier)));
        });
        return rates(store, plans, forms);
    }

    /** CompletionRateResult of plans: in all (sum) and form by form (of forms) under each topic. */
    private static JsonObject rates(Store store, List<JsonObject> plans, Set<String> forms) {
        JsonObject answer = new JsonObject();
        answer.add("sum", rate(new JsonObject(), plans));
        JsonArray topics = new JsonArray();
        Map<String, Map<String, List<JsonObject>>> byTopic = new LinkedHashMap<>();
        for (String formId : forms) {
            store.byId("forms", formId).ifPresent(f -> byTopic.computeIfAbsent(Store.text(f, "topicId"), k -> new LinkedHashMap<>())
                    .put(formId, new ArrayList<>()));
        }
        for (JsonObject plan : plans) {
            Map<String, List<JsonObject>> topicForms = byTopic.get(Store.text(plan, "topicId"));
            if (topicForms != null && topicForms.containsKey(Store.text(plan, "formId"))) {
                topicForms.get(Store.text(plan, "formId")).add(plan);
            }
        }
        byTopic.forEach((topicId, formPlans) -> {
            JsonObject topic = new JsonObject();
            topic.addProperty("topicId", topicId);
            topic.addProperty("topicName", store.byId("topics", topicId).map(t -> Store.text(t, "name")).orElse(""));
            JsonArray rows = new JsonArray();
            formPlans.forEach((formId, list) -> {
                JsonObject row = rate(new JsonObject(), list);
                row.addProperty("formId", formId);
                row.addProperty("formTitle", store.byId("forms", formId).map(f -> Store.text(f, "title")).orElse(""));
                rows.add(row);
            });
            topic.add("statisticsResultsUnderATopic", rows);
            topics.add(topic);
        });
        answer.add("allTopicStatisticsResults", topics);
        return answer;
    }

    /**
     * flag "1": teamId, dossierName (part of a patient's name or a hospital number, "" any), at least
     * one of the ranges startHealingDate..endHealingDate (visit), startDateOut..endDateOut
     * (discharge), surgeDateStart..surgeDateEnd (surgery), department, admDoctors and admNurses
     * ('name' lists, "" any): PatientCompletionRateResult, the team's patients so found who have
     * plans, each with the plans done (num1) and not done (num0), and the totals.
     */
    private static Object patientCompletion(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        PlansOperations.team(store, teamId);
        Period visit = range(call, "startHealingDate", "endHealingDate", "就诊");
        Period out = range(call, "startDateOut", "endDateOut", "出院");
        Period surgery = range(call, "surgeDateStart", "surgeDateEnd", "手术");
        if (visit == null && out == null && surgery == null) {
            throw ApiError.badInput("请至少选择一个时间范围");
        }
        String name = call.param("dossierName") == null ? "" : call.param("dossierName").trim();
        String department = call.param("department") == null ? "" : call.param("department").trim();
        Set<String> doctors = ids(unquoted(call.param("admDoctors")));
        Set<String> nurses = ids(unquoted(call.param("admNurses")));
        JsonArray rows = new JsonArray();
        int all = 0;
        int done = 0;
        for (JsonObject dossier : store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")))) {
            String dossierId = Store.text(dossier, "id");
            JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
            List<JsonObject> stays = store.where("hisAdmissions", a -> dossierId.equals(Store.text(a, "dossierId")));
            boolean found = (name.isEmpty() || String.valueOf(Store.text(patient, "name")).contains(name)
                            || stays.stream().anyMatch(a -> name.equals(Store.text(a, "medNo"))))
                    && (visit == null || visit.holds(day(Store.text(dossier, "visitDate"))))
                    && (out == null || stays.stream().anyMatch(a -> out.holds(day(Store.text(a, "outDate")))))
                    && (surgery == null || store.where("surgeries", o -> dossierId.equals(Store.text(o, "dossierId"))).stream()
                            .anyMatch(o -> surgery.holds(day(Store.text(o, "scheduledTime")))))
                    && (department.isEmpty() || String.valueOf(Store.text(dossier, "department")).contains(department))
                    && (doctors == null || doctors.contains(chargeDoctor(store, dossier)))
                    && (nurses == null || nurses.contains(chargeNurse(store, dossier)));
            List<JsonObject> plans = store.where("plans", p -> dossierId.equals(Store.text(p, "dossierId")) && teamId.equals(Store.text(p, "teamId")));
            if (!found || plans.isEmpty()) {
                continue;
            }
            int finished = (int) plans.stream().filter(p -> "1".equals(Store.text(p, "flag"))).count();
            JsonObject row = new JsonObject();
            row.addProperty("dossierId", dossierId);
            row.addProperty("dossierName", Store.text(patient, "name"));
            row.addProperty("regNo", stays.isEmpty() ? "" : Store.text(stays.get(0), "medNo"));
            row.addProperty("telephone", Store.text(patient, "phone"));
            row.addProperty("gender_code", Store.text(patient, "sex"));
            row.addProperty("healing_doctor", chargeDoctor(store, dossier));
            row.addProperty("nums", plans.size());
            row.addProperty("num1", finished);
            row.addProperty("num0", plans.size() - finished);
            row.addProperty("ration", percent(finished, plans.size()));
            rows.add(row);
            all += plans.size();
            done += finished;
        }
        JsonObject total = new JsonObject();
        total.addProperty("numsTotal", all);
        total.addProperty("num1Total", done);
        total.addProperty("num0Total", all - done);
        total.addProperty("rationTotle", percent(done, all));
        JsonObject answer = new JsonObject();
        answer.addProperty("hospitalId", call.param("hospitalId"));
        answer.add("totleMap", total);
        answer.add("lstData", rows);
        return answer;
    }

    /**
     * flag "2": teamId, doctorId (one of its members), topicIdJson ('id' list) or topicId ("" all),
     * formId ("" all), department, admDoctors and admNurses: CompletionRateResult of the plans of
     * the team's patients that member follows up, form by form under each topic.
     */
    private static Object staffCompletion(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        JsonObject team = PlansOperations.team(store, teamId);
        String staff = call.required("doctorId");
        if (team.getAsJsonArray("members").asList().stream()
                .noneMatch(m -> staff.equals(Store.text(m.getAsJsonObject(), "doctorId")))) {
            throw ApiError.badInput("医护人员不在该团队中");
        }
        Set<String> topics = ids(unquoted(call.param("topicIdJson")));
        if (topics == null) {
            topics = ids(call.param("topicId"));
        }
        Set<String> topicSet = topics;
        Set<String> form = ids(call.param("formId"));
        String department = call.param("department") == null ? "" : call.param("department").trim();
        Set<String> doctors = ids(unquoted(call.param("admDoctors")));
        Set<String> nurses = ids(unquoted(call.param("admNurses")));
        List<JsonObject> plans = store.where("plans", p -> {
            if (!teamId.equals(Store.text(p, "teamId")) || !staff.equals(Store.text(p, "doctorId"))
                    || topicSet != null && !topicSet.contains(Store.text(p, "topicId"))
                    || form != null && !form.contains(Store.text(p, "formId"))) {
                return false;
            }
            JsonObject dossier = store.byId("dossiers", Store.text(p, "dossierId")).orElseGet(JsonObject::new);
            return (department.isEmpty() || String.valueOf(Store.text(dossier, "department")).contains(department))
                    && (doctors == null || doctors.contains(chargeDoctor(store, dossier)))
                    && (nurses == null || nurses.contains(chargeNurse(store, dossier)));
        });
        Set<String> forms = plans.stream().map(p -> Store.text(p, "formId")).collect(Collectors.toCollection(LinkedHashSet::new));
        return rates(store, plans, forms);
    }

    /** "'a','b'" (as the app quotes names and ids for a query) to "a,b". */
    private static String unquoted(String list) {
        return list == null ? null : list.replace("'", "");
    }

    /**
     * dossierId, teamId, planType ("2" done, "1" not done), pageNo, pageSize: PlansPatientResult,
     * that patient's plans in the team of that state, topic by topic.
     */
    static Object patientPlans(Call call) {
        Store store = call.store();
        String dossierId = call.required("dossierId");
        JsonObject dossier = store.byId("dossiers", dossierId).orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
        String teamId = call.required("teamId");
        String done = doneFlag(call.required("planType"));
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        Map<String, JsonArray> byTopic = new LinkedHashMap<>();
        store.where("plans", p -> dossierId.equals(Store.text(p, "dossierId")) && teamId.equals(Store.text(p, "teamId"))
                        && done.equals(Store.text(p, "flag"))).stream()
                .sorted(Comparator.comparing(p -> Store.text(p, "planExecDate")))
                .forEach(p -> byTopic.computeIfAbsent(Store.text(p, "topicId"), k -> new JsonArray()).add(planItem(store, p)));
        JsonArray pageData = new JsonArray();
        for (String topicId : Store.page(new ArrayList<>(byTopic.keySet()), call.positive("pageNo", 1), call.positive("pageSize", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("topicId", topicId);
            item.addProperty("userName", Store.text(patient, "name"));
            item.addProperty("phone", Store.text(patient, "phone"));
            item.addProperty("userPhone", Store.text(patient, "phone"));
            item.add("plans", byTopic.get(topicId));
            pageData.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("planType", call.param("planType"));
        data.addProperty("hospitalId", call.param("hospitalId"));
        JsonObject answer = new JsonObject();
        answer.add("pageData", pageData);
        answer.add("data", data);
        return answer;
    }

    /**
     * planIds (a list), planType ("2" done, "1" not done), pageNo, pageSize: TheFormCompletion, the
     * patients of those plans of that state, each with his plans.
     */
    static Object staffPlans(Call call) {
        Store store = call.store();
        String done = doneFlag(call.required("planType"));
        JsonElement planIds = call.params().get("planIds");
        if (planIds == null || !planIds.isJsonArray()) {
            throw ApiError.badInput("请选择随访计划");
        }
        Map<String, List<JsonObject>> byDossier = new LinkedHashMap<>();
        for (JsonElement id : planIds.getAsJsonArray()) {
            JsonObject plan = store.byId("plans", id.getAsString())
                    .orElseThrow(() -> ApiError.badInput("随访计划不存在: " + id.getAsString()));
            if (done.equals(Store.text(plan, "flag"))) {
                byDossier.computeIfAbsent(Store.text(plan, "dossierId"), k -> new ArrayList<>()).add(plan);
            }
        }
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);
        JsonArray rows = new JsonArray();
        for (String dossierId : Store.page(new ArrayList<>(byDossier.keySet()), pageNo, pageSize)) {
            List<JsonObject> plans = byDossier.get(dossierId);
            JsonObject first = plans.get(0);
            JsonObject patient = store.byId("patients", Store.text(first, "patientId")).orElseGet(JsonObject::new);
            JsonObject dossier = store.byId("dossiers", dossierId).orElseGet(JsonObject::new);
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(patient, "id"));
            row.addProperty("userName", Store.text(patient, "name"));
            row.addProperty("userTel", Store.text(patient, "phone"));
            row.addProperty("phone", Store.text(patient, "phone"));
            row.addProperty("userPhone", Store.text(patient, "phone"));
            row.addProperty("dossierId", dossierId);
            row.addProperty("bedNo", Store.text(dossier, "bedNo"));
            row.addProperty("leaveDate", Store.text(dossier, "leaveDate"));
            row.addProperty("topicId", Store.text(first, "topicId"));
            row.addProperty("topicName", store.byId("topics", Store.text(first, "topicId")).map(t -> Store.text(t, "name")).orElse(""));
            row.addProperty("formNum", String.valueOf(plans.size()));
            JsonArray items = new JsonArray();
            for (JsonObject plan : plans) {
                JsonObject item = new JsonObject();
                item.addProperty("planId", Store.text(plan, "id"));
                item.addProperty("formId", Store.text(plan, "formId"));
                item.addProperty("formTitle", store.byId("forms", Store.text(plan, "formId")).map(f -> Store.text(f, "title")).orElse(""));
                item.addProperty("flag", Store.text(plan, "flag"));
                item.addProperty("planExecDate", Store.text(plan, "planExecDate"));
                item.addProperty("execDate", Store.text(plan, "execDate"));
                item.addProperty("writer", Store.text(plan, "writer"));
                item.addProperty("typeFlag", writerType(store, plan));
                item.addProperty("healingDoctor", store.byId("doctors", Store.text(plan, "doctorId")).map(d -> Store.text(d, "name")).orElse(""));
                item.addProperty("userId", Store.text(patient, "id"));
                item.addProperty("userName", Store.text(patient, "name"));
                item.addProperty("userTel", Store.text(patient, "phone"));
                item.addProperty("dossierId", dossierId);
                item.addProperty("topicId", Store.text(plan, "topicId"));
                item.addProperty("topicName", store.byId("topics", Store.text(plan, "topicId")).map(t -> Store.text(t, "name")).orElse(""));
                items.add(item);
            }
            row.add("plans", items);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("totals", byDossier.size());
        answer.add("pageData", rows);
        return answer;
    }

    /** planType "2" (done) or "1" (not done) as a plan's flag. */
    private static String doneFlag(String planType) {
        if (!"1".equals(planType) && !"2".equals(planType)) {
            throw ApiError.badInput("planType 只能是 1 或 2");
        }
        return "2".equals(planType) ? "1" : "0";
    }

    /** A plan as PlansPatientResult.PlanItem names it (flag: the form's kind, "A" follow-up, "C" mission). */
    private static JsonObject planItem(Store store, JsonObject plan) {
        JsonObject form = store.byId("forms", Store.text(plan, "formId")).orElseGet(JsonObject::new);
        JsonObject item = new JsonObject();
        item.addProperty("plan_id", Store.text(plan, "id"));
        item.addProperty("dossier_id", Store.text(plan, "dossierId"));
        item.addProperty("user_id", Store.text(plan, "patientId"));
        item.addProperty("topic_id", Store.text(plan, "topicId"));
        item.addProperty("topic_name", store.byId("topics", Store.text(plan, "topicId")).map(t -> Store.text(t, "name")).orElse(""));
        item.addProperty("form_name", Store.text(form, "title"));
        item.addProperty("flag", isMission(form) ? "C" : "A");
        item.addProperty("writer", Store.text(plan, "writer"));
        item.addProperty("type_flag", writerType(store, plan));
        item.addProperty("plan_exec_date", millis(Store.text(plan, "planExecDate")));
        item.addProperty("exec_date", millis(Store.text(plan, "execDate")));
        return item;
    }

    /** A day as milliseconds since the epoch (its start, here); 0 for none. */
    private static long millis(String text) {
        LocalDate date = day(text);
        return date == null ? 0 : date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject rate(JsonObject into, List<JsonObject> plans) {
        JsonArray done = new JsonArray();
        JsonArray undone = new JsonArray();
        for (JsonObject plan : plans) {
            ("1".equals(Store.text(plan, "flag")) ? done : undone).add(Store.text(plan, "id"));
        }
        into.addProperty("allPlansNum", String.valueOf(plans.size()));
        into.addProperty("finishedPlansNum", String.valueOf(done.size()));
        into.addProperty("unFinishedPlansNum", String.valueOf(undone.size()));
        into.addProperty("completionRate", percent(done.size(), plans.size()));
        into.add("finishedPlanIds", done);
        into.add("unFinishedPlanIds", undone);
        return into;
    }

    // ---- completion filters ----

    /**
     * teamId (docId, the doctor, must be in it when given): the team's topics as CompletionTopic
     * (topicId, topicName, formType "1" follow-up forms only, "2" mission forms only, "0" both).
     */
    static Object completionTopics(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        JsonObject team = PlansOperations.team(store, teamId);
        String docId = call.param("docId");
        if (docId != null && !docId.isEmpty() && team.getAsJsonArray("members").asList().stream()
                .noneMatch(m -> docId.equals(Store.text(m.getAsJsonObject(), "doctorId")))) {
            throw ApiError.badInput("医生不在该团队中");
        }
        JsonArray answer = new JsonArray();
        for (JsonObject topic : store.where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            String topicId = Store.text(topic, "id");
            List<JsonObject> forms = store.where("forms", f -> topicId.equals(Store.text(f, "topicId")));
            boolean followUp = forms.stream().anyMatch(f -> !isMission(f));
            boolean mission = forms.stream().anyMatch(StatisticsOperations::isMission);
            JsonObject item = new JsonObject();
            item.addProperty("topicId", topicId);
            item.addProperty("topicName", Store.text(topic, "name"));
            item.addProperty("formType", followUp && mission ? "0" : mission ? "2" : "1");
            answer.add(item);
        }
        return answer;
    }

    /**
     * topicId (queryFormType "1" follow-up forms only, "2" mission forms only, else both):
     * CompletionForm (followUpForms, missionForms, each formId and title).
     */
    static Object listForms(Call call) {
        Store store = call.store();
        String topicId = call.required("topicId");
        PlansOperations.topic(store, topicId);
        String type = call.param("queryFormType");
        JsonArray followUp = new JsonArray();
        JsonArray mission = new JsonArray();
        for (JsonObject form : store.where("forms", f -> topicId.equals(Store.text(f, "topicId")))) {
            JsonObject item = new JsonObject();
            item.addProperty("formId", Store.text(form, "id"));
            item.addProperty("title", Store.text(form, "title"));
            (isMission(form) ? mission : followUp).add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("followUpForms", "2".equals(type) ? new JsonArray() : followUp);
        answer.add("missionForms", "1".equals(type) ? new JsonArray() : mission);
        return answer;
    }

    /**
     * docId, teamId (queryFormType "1" follow-up, "2" mission, else both): the ids of all the
     * forms of the team's topics.
     */
    static Object allFormIds(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        PlansOperations.team(store, teamId);
        String type = call.param("queryFormType");
        Set<String> topics = store.where("topics", t -> teamId.equals(Store.text(t, "teamId"))).stream()
                .map(t -> Store.text(t, "id")).collect(Collectors.toSet());
        JsonArray answer = new JsonArray();
        for (JsonObject form : store.where("forms", f -> topics.contains(Store.text(f, "topicId")))) {
            if ("1".equals(type) && isMission(form) || "2".equals(type) && !isMission(form)) {
                continue;
            }
            answer.add(Store.text(form, "id"));
        }
        return answer;
    }

    private static boolean isMission(JsonObject form) {
        return "2".equals(Store.text(form, "formType"));
    }

    /**
     * teamId: the charge doctors (chargeDocInfo) and charge nurses (chargeNurseInfo) of the
     * team's dossiers, each a map with chargeName.
     */
    static Object chargeInfo(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        PlansOperations.team(store, teamId);
        Set<String> doctors = new LinkedHashSet<>();
        Set<String> nurses = new LinkedHashSet<>();
        for (JsonObject dossier : store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")))) {
            String doctor = chargeDoctor(store, dossier);
            if (doctor != null && !doctor.isEmpty()) {
                doctors.add(doctor);
            }
            String nurse = chargeNurse(store, dossier);
            if (nurse != null && !nurse.isEmpty()) {
                nurses.add(nurse);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("chargeDocInfo", names(doctors));
        answer.add("chargeNurseInfo", names(nurses));
        return answer;
    }

    private static JsonArray names(Set<String> names) {
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("chargeName", name);
            list.add(item);
        }
        return list;
    }

    /** teamId: the team's members who joined it, as {list: [{doctor_id, dname}]} (DoctorNurseWrapper). */
    static Object doctorsOfTeam(Call call) {
        Store store = call.store();
        JsonObject team = PlansOperations.team(store, call.required("teamId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : team.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            if (!"1".equals(Store.text(member, "agreed"))) {
                continue;
            }
            store.byId("doctors", Store.text(member, "doctorId")).ifPresent(d -> {
                JsonObject item = new JsonObject();
                item.addProperty("doctor_id", Store.text(d, "id"));
                item.addProperty("dname", Store.text(d, "name"));
                list.add(item);
            });
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
