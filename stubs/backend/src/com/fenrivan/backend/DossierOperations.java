/*
 * Stands in for the backend's dossier services as the dossier screens call them: the team's dossier
 * list with its search conditions (listDossiers, getDossierType, findTopicList), a new patient with
 * a visit (savingDossier), ending a follow-up and changing its reason (endCsm, updateEndCsmReason),
 * the surgeries arranged for the doctor (getSurgicalList, the workbench's list; getSurgicalDetail,
 * updateSurgicalStatus: the push's surgery screen), and the doctor's SMS templates (replyModelList, saveModel, updatingModel, deleteModel). A text
 * message to patients (sendAllMsg) is PlansOperations' mass message.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Locale;

final class DossierOperations {

    private DossierOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "replyModelList", DossierOperations::templateList);
        gateway.register(ns + "saveModel", DossierOperations::saveTemplate);
        gateway.register(ns + "updatingModel", DossierOperations::updateTemplate);
        gateway.register(ns + "deleteModel", DossierOperations::deleteTemplate);
        gateway.register(ns + "listDossiers", DossierOperations::listDossiers);
        gateway.register(ns + "getDossierType", DossierOperations::dossierType);
        gateway.register(ns + "findTopicList", DossierOperations::topicConditions);
        gateway.register(ns + "saveDoctorStatus", DossierOperations::saveConditions);
        gateway.register(ns + "savingDossier", DossierOperations::saveDossier);
        gateway.register(ns + "getRuzuInfoConfiguration", DossierOperations::enrolForm);
        gateway.register(ns + "getPatientInfo", DossierOperations::patientInfo);
        gateway.register(ns + "addFocus", call -> focus(call, "1"));
        gateway.register(ns + "cancelFocus", call -> focus(call, "0"));
        gateway.register(ns + "saveExpandRel", DossierOperations::saveExpandChoice);
        DossierHealthOperations.register(gateway);
        gateway.register(ns + "getDossierAndExpand", DossierOperations::dossierAndExpand);
        gateway.register(ns + "showPhoneAlert", DossierOperations::phoneAlert);
        gateway.register(ns + "saveDossierAndExpand", DossierOperations::saveDossierAndExpand);
        gateway.register(ns + "getPrescriptionFlag", DossierOperations::prescriptionFlag);
        gateway.register(ns + "getEmrStatus", DossierOperations::emrStatus);
        gateway.register(ns + "getDiseaseCourseTypes", DossierOperations::courseTypes);
        gateway.register(ns + "getDiseaseCourses", DossierOperations::diseaseCourses);
        gateway.register(ns + "deleteDossier", DossierOperations::deleteDossier);
        gateway.register(ns + "endCsm", DossierOperations::endFollowUp);
        gateway.register(ns + "updateEndCsmReason", DossierOperations::changeEndReason);
        gateway.register(ns + "getSurgicalList", DossierOperations::surgeryList);
        gateway.register(ns + "getSurgicalDetail", DossierOperations::surgeryDetail);
        gateway.register(ns + "updateSurgicalStatus", DossierOperations::surgeryRead);
    }

    /** The end reasons of a follow-up (EndCsmDialog): cured, died, quit, other, lost. */
    private static final List<String> END_REASONS = List.of("1", "2", "3", "4", "5");
    private static final List<String> END_REASON_NAMES = List.of("治愈", "死亡", "退出", "其他", "失访");

    /** Status of savingDossier for a patient who already has a dossier in the team (AddDossierActivity). */
    static final String ALREADY_ENROLLED = "9527";

    // ---- the dossier list (first tab) ----

    /**
     * doctorId, teamId (the doctor must be in it), pageNo, pageSize, topicId ("1" all topics),
     * queryFlag "1" with searchFlag and keyWord (all: name, phone, diagnosis or 住院号; bedNo; supervisor,
     * chargeNurse: name, phone or the charge doctor, nurse; gender "1"/"2"; a *Date flag: "start,end" on
     * the dates it names, datesOf), inHosFlag ("2" or none: all;
     * "0" the doctor's patients in hospital, in the ward depart ("" any); "1" the doctor's outpatients,
     * waitingFlag "N" to be seen, "Y" seen, the visit date then being the HIS visit's): DossierList4Json's
     * data, the team's dossiers newest visit first; conLoad is "" on the last page.
     */
    static Object listDossiers(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 20);
        String topicId = call.param("topicId");
        String flag = call.param("searchFlag");
        String keyWord = call.param("keyWord") == null ? "" : call.param("keyWord").trim();
        boolean simple = !"0".equals(call.param("queryFlag"));
        if (simple && flag != null && flag.contains("Date") && !keyWord.isEmpty()) {
            checkRange(keyWord);
        }
        JsonObject filter = simple ? null : filterOf(call);
        String inHos = call.param("inHosFlag") == null || call.param("inHosFlag").isEmpty() ? "2" : call.param("inHosFlag");
        if (!List.of("0", "1", "2").contains(inHos)) {
            throw ApiError.badInput("inHosFlag 须为 0、1 或 2");
        }
        String waiting = call.param("waitingFlag");
        if ("1".equals(inHos) && !"N".equals(waiting) && !"Y".equals(waiting)) {
            throw ApiError.badInput("waitingFlag 须为 N 或 Y");
        }
        String depart = call.param("depart") == null ? "" : call.param("depart");
        String userType = call.param("userType") == null || call.param("userType").isEmpty() ? "0" : call.param("userType");
        int[] typeSums = new int[4];
        // All topics ("1"): those the doctor chose in the topic dialog, if any.
        List<String> shown = shownTopics(store, call.required("doctorId"), teamId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dossier : store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")))) {
            JsonObject row = dossierRow(store, dossier);
            if (topicId != null && !topicId.isEmpty() && !"1".equals(topicId)
                    && !healingTopics(store, dossier).contains(topicId)) {
                continue;
            }
            if ((topicId == null || topicId.isEmpty() || "1".equals(topicId)) && shown != null
                    && healingTopics(store, dossier).stream().noneMatch(shown::contains)) {
                continue;
            }
            if (!"2".equals(inHos)) {
                JsonObject visit = hisVisit(store, call.required("doctorId"), dossier, inHos, depart, waiting);
                if (visit == null) {
                    continue;
                }
                row.addProperty("patMedNo", Store.text(visit, "medNo"));
                row.addProperty("patientNo", Store.text(visit, "regNo"));
                row.addProperty("wardDesc", store.byId("hisDepartments", Store.text(visit, "departmentId"))
                        .map(d -> Store.text(d, "name")).orElse(""));
                row.addProperty("recently_bed_no", Store.text(visit, "bedCode"));
                row.addProperty("recently_healing_date", visitDay(visit));
            }
            if (simple && !keyWord.isEmpty() && !matches(store, row, dossier, flag, keyWord)) {
                continue;
            }
            if (!simple && !matchesFilter(store, row, dossier, filter)) {
                continue;
            }
            String type = patientType(store, dossier);
            typeSums[0]++;
            if (!"0".equals(type)) typeSums[Integer.parseInt(type)]++;
            if (!"0".equals(userType) && !userType.equals(type)) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, "recently_healing_date"))).reversed());
        JsonArray pageData = new JsonArray();
        Store.page(rows, pageNo, pageSize).forEach(pageData::add);
        JsonObject data = new JsonObject();
        data.add("pageData", pageData);
        data.addProperty("pageNo", pageNo);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totals", rows.size());
        data.addProperty("showUserTypeOrNot", showUserTypes(store, teamId));
        JsonObject sums = new JsonObject();
        sums.addProperty("sum", typeSums[0]);
        sums.addProperty("inHosSum", typeSums[1]);
        sums.addProperty("outHosSum", typeSums[2]);
        sums.addProperty("quitHosSum", typeSums[3]);
        data.add("userTypeData", sums);
        data.addProperty("patNum", String.valueOf(rows.size()));
        // The paging cursor the workbench's patient lists read: "" when this is the last page.
        data.addProperty("conLoad", pageNo * pageSize < rows.size() ? String.valueOf(pageNo + 1) : "");
        return data;
    }

    /** doctorId, teamId: whether the list is split by patient type ("1" when the team's patients have hospital visits). */
    static Object dossierType(Call call) {
        String teamId = PlansOperations.memberTeam(call);
        JsonObject data = new JsonObject();
        data.addProperty("showUserTypeOrNot", showUserTypes(call.store(), teamId));
        return data;
    }

    /** "1" when a dossier of the team has a hospital (HIS) visit, so its patients can be told by type. */
    private static String showUserTypes(Store store, String teamId) {
        return store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId"))).stream()
                .anyMatch(d -> !admissions(store, d).isEmpty()) ? "1" : "0";
    }

    /**
     * A dossier's patient type by its hospital visits: "1" in hospital (an admission not yet left),
     * "2" left hospital (admitted before), "3" seen as an outpatient only; "0" with no hospital visit.
     */
    private static String patientType(Store store, JsonObject dossier) {
        List<JsonObject> visits = admissions(store, dossier);
        if (visits.stream().anyMatch(DossierOperations::inHospital)) {
            return "1";
        }
        return visits.stream().anyMatch(a -> "I".equals(Store.text(a, "admType"))) ? "2" : visits.isEmpty() ? "0" : "3";
    }

    /** The dossier's hospital (HIS) visits. */
    private static List<JsonObject> admissions(Store store, JsonObject dossier) {
        return store.where("hisAdmissions", a -> String.valueOf(Store.text(dossier, "id")).equals(Store.text(a, "dossierId")));
    }

    /** Whether the visit is a stay in hospital not yet ended (admType "I", no outDate). */
    private static boolean inHospital(JsonObject admission) {
        return "I".equals(Store.text(admission, "admType"))
                && java.util.Objects.toString(Store.text(admission, "outDate"), "").isEmpty();
    }

    /**
     * doctorId, teamId (the doctor in it), topicList (ids of the team's topics), docList, csmList:
     * the conditions the doctor keeps for the team's patients list (the topic dialog). The list
     * then shows the dossiers in these topics; no topic chosen: all.
     */
    static Object saveConditions(Call call) {
        Store store = call.store();
        String doctorId = call.required("doctorId");
        String teamId = PlansOperations.memberTeam(call);
        JsonArray topics = new JsonArray();
        JsonElement chosen = call.params().get("topicList");
        if (chosen != null && chosen.isJsonArray()) {
            for (JsonElement id : chosen.getAsJsonArray()) {
                JsonObject topic = PlansOperations.topic(store, id.getAsString());
                if (!teamId.equals(Store.text(topic, "teamId"))) {
                    throw ApiError.badInput("主题不属于该团队: " + id.getAsString());
                }
                topics.add(id.getAsString());
            }
        }
        store.remove("doctorConditions", c -> doctorId.equals(Store.text(c, "doctorId")) && teamId.equals(Store.text(c, "teamId")));
        JsonObject conditions = new JsonObject();
        conditions.addProperty("doctorId", doctorId);
        conditions.addProperty("teamId", teamId);
        conditions.add("topicIds", topics);
        for (String list : new String[]{"docList", "csmList"}) {
            JsonElement e = call.params().get(list);
            conditions.add(list, e != null && e.isJsonArray() ? e.deepCopy() : new JsonArray());
        }
        store.insert("doctorConditions", "DC", conditions);
        return Operation.Reply.of("保存成功", null);
    }

    /** The topics the doctor chose for the team's list, or null when all are shown. */
    private static List<String> shownTopics(Store store, String doctorId, String teamId) {
        JsonObject saved = store.first("doctorConditions", c -> doctorId.equals(Store.text(c, "doctorId"))
                && teamId.equals(Store.text(c, "teamId"))).orElse(null);
        if (saved == null || saved.getAsJsonArray("topicIds").size() == 0) return null;
        List<String> ids = new ArrayList<>();
        saved.getAsJsonArray("topicIds").forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    /** doctorId, teamId: the team's topics with how many dossiers each holds (DossierCondition). */
    static Object topicConditions(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        List<String> shownTopics = shownTopics(store, call.required("doctorId"), teamId);
        List<JsonObject> dossiers = store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")));
        JsonArray topics = new JsonArray();
        for (JsonObject topic : store.where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            String id = Store.text(topic, "id");
            JsonObject condition = new JsonObject();
            condition.addProperty("id", id);
            condition.addProperty("name", Store.text(topic, "name"));
            condition.addProperty("real_num", String.valueOf(dossiers.stream()
                    .filter(d -> healingTopics(store, d).contains(id)).count()));
            condition.addProperty("isCheck", shownTopics == null || shownTopics.contains(id) ? "1" : "0");
            topics.add(condition);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allNum", String.valueOf(dossiers.size()));
        // 新建专题 is offered to the team's first-level members, who alone may delete its dossiers.
        String doctorId = call.required("doctorId");
        data.addProperty("showAddButtonOrNot", PlansOperations.team(store, teamId).getAsJsonArray("members").asList().stream()
                .anyMatch(m -> doctorId.equals(Store.text(m.getAsJsonObject(), "doctorId"))
                        && "1".equals(Store.text(m.getAsJsonObject(), "level"))) ? "1" : "0");
        data.add("topicList", topics);
        return data;
    }

    // ---- a new patient ----

    /**
     * DossierAndHealingAndCourse: name and an 11-digit telephone needed, a valid-looking cardNo if
     * any, gender "1"/"2", teamId (doctorId in it), topicId (comma-separated topics of the team),
     * diagnose, treatDate. Keeps the patient, the dossier and the visit; a patient of the team with
     * the same phone or ID card is refused with status 9527 and his dossier.
     */
    /**
     * doctorId, teamId (the doctor must be in it): the team's form for a new dossier
     * (PatientBasicTemplate4Json.PatientBasic): the topics a new patient joins by default
     * (topicIds, topicNames, comma separated) and, per field, 0 not asked, 1 needed, 2 optional.
     * A team without a form of its own asks only the basics and joins no topic. Asked with
     * dossierId or healingId (and no teamId): the form of that dossier's team.
     */
    static Object enrolForm(Call call) {
        Store store = call.store();
        String dossierId = call.param("dossierId");
        String healingId = call.param("healingId");
        if ((dossierId == null || dossierId.isEmpty()) && healingId != null && !healingId.isEmpty()) {
            dossierId = Store.text(store.byId("healings", healingId)
                    .orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId)), "dossierId");
        }
        String teamId = (call.param("teamId") == null || call.param("teamId").isEmpty()) && dossierId != null && !dossierId.isEmpty()
                ? Store.text(dossierOf(store, dossierId), "teamId") : PlansOperations.memberTeam(call);
        JsonObject form = store.first("enrolForms", f -> teamId.equals(Store.text(f, "teamId"))).orElseGet(JsonObject::new);
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (form.has("defaultTopicIds")) {
            for (JsonElement id : form.getAsJsonArray("defaultTopicIds")) {
                store.byId("topics", id.getAsString()).ifPresent(t -> {
                    ids.add(Store.text(t, "id"));
                    names.add(Store.text(t, "name"));
                });
            }
        }
        JsonObject data = form.has("fields") ? form.getAsJsonObject("fields").deepCopy() : new JsonObject();
        String doctorId = call.param("doctorId");
        store.first("expandChoices", c -> Store.text(c, "doctorId").equals(doctorId)).ifPresent(choice -> {
            // The particulars the doctor chose are shown (1), the others not (0).
            List<String> chosen = new ArrayList<>();
            choice.getAsJsonArray("expandIds").forEach(e -> chosen.add(e.getAsString()));
            for (String field : EXPAND_FIELDS) {
                data.addProperty(field, chosen.contains(field) ? 1 : 0);
            }
        });
        data.addProperty("topicIds", String.join(",", ids));
        data.addProperty("topicNames", String.join(",", names));
        data.addProperty("isTopicModifiable", form.has("isTopicModifiable") ? Store.text(form, "isTopicModifiable") : "1");
        data.addProperty("BRAIN_PAW_SCREEN_TEAM", false);
        return data;
    }

    /** The patient particulars a doctor can choose to show (PatientInfoActivity's list). */
    private static final String[] EXPAND_FIELDS = {"birth_date", "card_no", "gender", "work", "marryed", "email", "qq",
            "country", "native_place", "address", "nation", "contact", "contact_rel", "contact_tel", "daily_hospital",
            "daily_doctor", "degree", "last_menst_date"};

    /** SaveExpandRel: doctorId and expandIds, the particulars he shows from now on. */
    static Object saveExpandChoice(Call call) {
        String doctorId = call.required("doctorId");
        JsonElement ids = call.params().get("expandIds");
        JsonObject choice = new JsonObject();
        choice.addProperty("doctorId", doctorId);
        choice.add("expandIds", ids != null && ids.isJsonArray() ? ids : new JsonArray());
        call.store().remove("expandChoices", c -> doctorId.equals(Store.text(c, "doctorId")));
        call.store().insert("expandChoices", "EX", choice);
        return Operation.Reply.of("保存成功", null);
    }

    /** AddFocus / cancelFocus: doctorId and dossierId; a focused dossier is marked (emphase) in the lists. */
    static Object focus(Call call, String focus) {
        dossierOf(call.store(), call.required("dossierId")).addProperty("focus", focus);
        return Operation.Reply.of("1".equals(focus) ? "关注成功" : "已取消关注", null);
    }

    static Object saveDossier(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        String doctorId = call.required("doctorId");
        String name = call.required("name").trim();
        String phone = call.required("telephone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.badInput("手机号格式不正确");
        }
        String cardNo = call.param("cardNo") == null ? "" : call.param("cardNo").trim();
        if (!cardNo.isEmpty() && !cardNo.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            throw ApiError.badInput("身份证号格式不正确");
        }
        List<String> topicIds = new ArrayList<>();
        String topics = call.param("topicId");
        if (topics != null) {
            for (String t : topics.split(",")) {
                if (!t.trim().isEmpty()) {
                    JsonObject topic = PlansOperations.topic(store, t.trim());
                    if (!teamId.equals(Store.text(topic, "teamId"))) {
                        throw ApiError.badInput("主题不属于该团队: " + t.trim());
                    }
                    topicIds.add(t.trim());
                }
            }
        }
        for (JsonObject patient : store.where("patients", p -> teamId.equals(Store.text(p, "teamId"))
                && (phone.equals(Store.text(p, "phone")) || (!cardNo.isEmpty() && cardNo.equalsIgnoreCase(Store.text(p, "idCard")))))) {
            JsonObject dossier = store.first("dossiers", d -> Store.text(patient, "id").equals(Store.text(d, "patientId"))
                    && teamId.equals(Store.text(d, "teamId"))).orElse(null);
            if (dossier != null) {
                JsonObject existing = new JsonObject();
                existing.addProperty("dossierId", Store.text(dossier, "id"));
                existing.addProperty("healingId", latestHealingId(store, dossier));
                existing.addProperty("finishCsmFlag", finishFlag(dossier));
                throw new ApiError(ALREADY_ENROLLED, "该患者已建档：" + Store.text(patient, "name"), existing);
            }
        }
        String visitDate = call.param("treatDate");
        if (visitDate == null || visitDate.trim().isEmpty()) {
            visitDate = LocalDate.now().toString();
        }
        JsonObject patient = new JsonObject();
        patient.addProperty("name", name);
        patient.addProperty("sex", "2".equals(call.param("gender")) ? "2" : "1");
        patient.addProperty("birthday", call.param("birthDate") == null ? "" : call.param("birthDate"));
        patient.addProperty("phone", phone);
        patient.addProperty("idCard", cardNo);
        patient.addProperty("address", call.param("address") == null ? "" : call.param("address"));
        patient.addProperty("teamId", teamId);
        patient.addProperty("doctorId", doctorId);
        patient.addProperty("createDate", LocalDate.now().toString());
        store.insert("patients", "P3000000", patient);
        String diagnosis = call.param("diagnose") == null ? "" : call.param("diagnose");
        JsonObject dossier = new JsonObject();
        dossier.addProperty("patientId", Store.text(patient, "id"));
        dossier.addProperty("teamId", teamId);
        dossier.addProperty("doctorId", doctorId);
        dossier.addProperty("visitDate", visitDate);
        dossier.addProperty("diagnosis", diagnosis);
        dossier.addProperty("focus", "0");
        store.insert("dossiers", "DS", dossier);
        JsonObject healing = new JsonObject();
        healing.addProperty("dossierId", Store.text(dossier, "id"));
        healing.addProperty("patientId", Store.text(patient, "id"));
        healing.addProperty("teamId", teamId);
        healing.addProperty("doctorId", doctorId);
        healing.addProperty("category", "0");
        healing.addProperty("date", visitDate);
        healing.addProperty("name", diagnosis);
        healing.addProperty("diagnose", diagnosis);
        JsonArray healingTopics = new JsonArray();
        topicIds.forEach(healingTopics::add);
        healing.add("topicIds", healingTopics);
        store.insert("healings", "HL", healing);
        JsonObject data = new JsonObject();
        data.addProperty("dossierId", Store.text(dossier, "id"));
        data.addProperty("healingId", Store.text(healing, "id"));
        data.addProperty("finishCsmFlag", "0");
        return Operation.Reply.of("保存成功", data);
    }

    /** dossierId, doctorId, teamId (the doctor in it): the team's dossier removed with its records, courses and plans. */
    static Object deleteDossier(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        JsonObject dossier = dossierOf(store, call.required("dossierId"));
        if (!teamId.equals(Store.text(dossier, "teamId"))) {
            throw ApiError.badInput("档案不属于该团队");
        }
        String id = Store.text(dossier, "id");
        List<String> healings = new ArrayList<>();
        store.where("healings", h -> id.equals(Store.text(h, "dossierId"))).forEach(h -> healings.add(Store.text(h, "id")));
        store.remove("courses", c -> healings.contains(Store.text(c, "healingId")));
        store.remove("plans", p -> id.equals(Store.text(p, "dossierId")));
        store.remove("healings", h -> healings.contains(Store.text(h, "id")));
        store.remove("dossiers", d -> id.equals(Store.text(d, "id")));
        return Operation.Reply.of("删除成功", null);
    }

    // ---- ending a follow-up ----

    /** EndCsm: dossierId (or id), finishCsmFlag (1-5), deadDate needed when the patient died (2). */
    static Object endFollowUp(Call call) {
        JsonObject dossier = endedDossier(call, false);
        keepEnd(call, dossier);
        // The end shows in the latest visit's courses as a record of its own (generatedFrom "1"),
        // whose edit entry reopens the end dialog with the reason (CourseListExpandableAdapter).
        JsonObject course = new JsonObject();
        course.addProperty("healingId", latestHealingId(call.store(), dossier));
        course.addProperty("happeningDate", LocalDate.now().toString());
        course.addProperty("name", "结束随访");
        course.addProperty("generatedFrom", "1");
        course.add("formIds", new JsonArray());
        call.store().insert("courses", "DC", course);
        return Operation.Reply.of("结束随访成功", null);
    }

    /** EndCsm of a dossier whose follow-up has ended: its reason, remark and date change. */
    static Object changeEndReason(Call call) {
        JsonObject dossier = endedDossier(call, true);
        keepEnd(call, dossier);
        return Operation.Reply.of("修改成功", null);
    }

    private static JsonObject endedDossier(Call call, boolean mustBeEnded) {
        String id = call.param("dossierId") != null && !call.param("dossierId").isEmpty()
                ? call.param("dossierId") : call.required("id");
        JsonObject dossier = call.store().byId("dossiers", id)
                .orElseThrow(() -> ApiError.badInput("档案不存在: " + id));
        boolean ended = !"0".equals(finishFlag(dossier));
        if (ended && !mustBeEnded) {
            throw ApiError.badInput("该档案已结束随访");
        }
        if (!ended && mustBeEnded) {
            throw ApiError.badInput("该档案尚未结束随访");
        }
        return dossier;
    }

    private static void keepEnd(Call call, JsonObject dossier) {
        String flag = call.param("finishCsmFlag");
        if (flag == null || !END_REASONS.contains(flag)) {
            throw ApiError.badInput("请选择结束原因");
        }
        String deadDate = call.param("deadDate");
        if ("2".equals(flag)) {
            if (deadDate == null || deadDate.isEmpty()) {
                throw ApiError.badInput("请选择死亡日期");
            }
            try {
                // EndCsmDialog sends the year and month only ("2024-5"), the day being hidden.
                boolean yearMonth = deadDate.split("-").length == 2;
                if (yearMonth ? java.time.YearMonth.parse(deadDate, java.time.format.DateTimeFormatter.ofPattern("yyyy-M"))
                        .isAfter(java.time.YearMonth.now()) : LocalDate.parse(deadDate).isAfter(LocalDate.now())) {
                    throw ApiError.badInput("死亡日期不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                throw ApiError.badInput("日期格式错误: " + deadDate);
            }
        }
        dossier.addProperty("finishCsmFlag", flag);
        dossier.addProperty("finishCsmRemark", call.param("finishCsmRemark") == null ? "" : call.param("finishCsmRemark"));
        dossier.addProperty("deadDate", "2".equals(flag) ? deadDate : "");
    }

    // ---- surgeries ----

    /**
     * inHosFlag "0": the doctor's stay behind the dossier not yet ended (admType "I", no outDate), in
     * the ward depart ("" any); "1": the doctor's outpatient visit (admType "O") of today or later
     * (waitingFlag "N", to be seen) or of today or earlier ("Y", seen). null: none.
     */
    private static JsonObject hisVisit(Store store, String doctorId, JsonObject dossier, String inHos, String depart, String waiting) {
        String today = LocalDate.now().toString();
        return store.first("hisAdmissions", a -> doctorId.equals(Store.text(a, "doctorId"))
                && String.valueOf(Store.text(dossier, "id")).equals(Store.text(a, "dossierId"))
                && ("0".equals(inHos)
                        ? inHospital(a) && (depart.isEmpty() || depart.equals(Store.text(a, "departmentId")))
                        : "O".equals(Store.text(a, "admType")) && ("N".equals(waiting)
                                ? String.valueOf(visitDay(a)).compareTo(today) >= 0
                                : String.valueOf(visitDay(a)).compareTo(today) <= 0))).orElse(null);
    }

    /** A visit's day: its inDate, or, for a visit the seed dates from today (inDays), today plus inDays. */
    private static String visitDay(JsonObject visit) {
        String inDays = Store.text(visit, "inDays");
        return inDays == null ? Store.text(visit, "inDate") : LocalDate.now().plusDays(Long.parseLong(inDays)).toString();
    }

    /**
     * doctorId, pageNo, pageSize: the surgeries arranged for the doctor, latest first, as
     * Surgical.SurgicalPage names them, status "N" while the doctor has not opened one, else "Y".
     */
    static Object surgeryList(Call call) {
        Store store = call.store();
        String doctorId = call.required("doctorId");
        if (store.byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        List<JsonObject> all = store.where("surgeries", s -> doctorId.equals(Store.text(s, "doctorId")));
        all.sort(Comparator.comparing((JsonObject s) -> String.valueOf(Store.text(s, "scheduledTime"))).reversed());
        JsonArray pageData = new JsonArray();
        for (JsonObject surgery : Store.page(all, call.positive("pageNo", 1), call.positive("pageSize", 20))) {
            JsonObject patient = store.byId("patients", Store.text(surgery, "patientId")).orElseGet(JsonObject::new);
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(surgery, "id"));
            row.addProperty("title", Store.text(surgery, "title"));
            row.addProperty("scheduledTime", Store.text(surgery, "scheduledTime"));
            row.addProperty("descSub", Store.text(surgery, "descSub"));
            row.addProperty("name", Store.text(patient, "name"));
            row.addProperty("gender", "2".equals(Store.text(patient, "sex")) ? "女" : "男");
            row.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
            row.addProperty("status", "1".equals(Store.text(surgery, "read")) ? "Y" : "N");
            pageData.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totals", all.size());
        data.add("pageData", pageData);
        return data;
    }

    /** sugId: the surgery with its patient, as the surgery page's init() reads it. */
    static Object surgeryDetail(Call call) {
        Store store = call.store();
        JsonObject surgery = surgery(call);
        JsonObject patient = store.byId("patients", Store.text(surgery, "patientId")).orElseGet(JsonObject::new);
        JsonObject detail = surgery.deepCopy();
        detail.addProperty("name", Store.text(patient, "name"));
        detail.addProperty("gender", "2".equals(Store.text(patient, "sex")) ? "女" : "男");
        detail.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        return detail;
    }

    /** sugId: the doctor has seen the surgery's notice. */
    static Object surgeryRead(Call call) {
        surgery(call).addProperty("read", "1");
        return Operation.Reply.of("更新成功", "1");
    }

    private static JsonObject surgery(Call call) {
        String id = call.required("sugId");
        return call.store().byId("surgeries", id).orElseThrow(() -> ApiError.badInput("手术不存在: " + id));
    }

    // ---- helpers of the dossier list ----

    /** A dossier as DossierList4Json.DossierInfo names its fields; its bed is the dossier's or that of the current hospital stay. */
    private static JsonObject dossierRow(Store store, JsonObject dossier) {
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        JsonObject row = new JsonObject();
        row.addProperty("dossier_id", Store.text(dossier, "id"));
        row.addProperty("user_id", Store.text(patient, "id"));
        row.addProperty("name", Store.text(patient, "name"));
        row.addProperty("gender_code", Store.text(patient, "sex"));
        row.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        row.addProperty("telephone", Store.text(patient, "phone"));
        row.addProperty("card_no", Store.text(patient, "idCard"));
        row.addProperty("recently_healing_id", latestHealingId(store, dossier));
        row.addProperty("recently_diagnose", Store.text(dossier, "diagnosis"));
        row.addProperty("recently_healing_date", Store.text(dossier, "visitDate"));
        row.addProperty("recently_healing_name", Store.text(dossier, "department"));
        row.addProperty("recently_bed_no", Store.text(dossier, "bedNo") != null ? Store.text(dossier, "bedNo")
                : admissions(store, dossier).stream().filter(DossierOperations::inHospital)
                        .map(a -> Store.text(a, "bedCode")).findFirst().orElse(""));
        row.addProperty("emphase", "1".equals(Store.text(dossier, "focus")) ? "1" : "0");
        row.addProperty("finish_csm_flag", finishFlag(dossier));
        JsonArray topicNames = new JsonArray();
        for (String topicId : healingTopics(store, dossier)) {
            store.byId("topics", topicId).ifPresent(t -> topicNames.add(Store.text(t, "name")));
        }
        row.add("topics", topicNames);
        return row;
    }

    private static boolean matches(Store store, JsonObject row, JsonObject dossier, String flag, String keyWord) {
        if (flag == null || "all".equals(flag)) {
            return contains(row, "name", keyWord) || contains(row, "telephone", keyWord)
                    || contains(row, "recently_diagnose", keyWord) || contains(row, "patMedNo", keyWord);
        }
        switch (flag) {
            case "bedNo":
                return contains(row, "recently_bed_no", keyWord);
            case "supervisor":
            case "chargeNurse":
                return contains(row, "name", keyWord) || contains(row, "telephone", keyWord)
                        || java.util.Objects.toString(carer(store, dossier, flag), "").contains(keyWord);
            case "gender":
                return keyWord.equals(Store.text(row, "gender_code"));
            default:
                if (flag.contains("Date")) {
                    String[] range = keyWord.split(",");
                    return datesOf(store, row, dossier, flag).stream()
                            .anyMatch(date -> date.compareTo(range[0]) >= 0 && date.compareTo(range[1]) <= 0);
                }
                return true;
        }
    }

    /**
     * The advanced query's filter (queryFlag "0"): queryParamsMap, DossierFilterParams as the
     * filter dialog leaves it (name, bedNo, gender "1"/"2", supervisor, chargeNurse and the date
     * ranges as "start,end"). A backwards range is refused.
     */
    private static JsonObject filterOf(Call call) {
        JsonElement filter = call.params().get("queryParamsMap");
        if (filter == null || !filter.isJsonObject()) {
            throw ApiError.badInput("缺少查询条件");
        }
        for (Map.Entry<String, JsonElement> e : filter.getAsJsonObject().entrySet()) {
            if (e.getKey().endsWith("Date") && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                checkRange(e.getValue().getAsString());
            }
        }
        return filter.getAsJsonObject();
    }

    /** Every condition the filter sets must hold; the date ranges apply to the dates they name (datesOf). */
    private static boolean matchesFilter(Store store, JsonObject row, JsonObject dossier, JsonObject filter) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String value = e.getValue().getAsString().trim();
            String key = e.getKey();
            if (value.isEmpty() || key.endsWith("Start") || key.endsWith("End") || "genderDesc".equals(key)) continue;
            boolean holds;
            switch (key) {
                case "name":
                    holds = contains(row, "name", value);
                    break;
                case "bedNo":
                    holds = contains(row, "recently_bed_no", value);
                    break;
                case "gender":
                    holds = value.equals(Store.text(row, "gender_code"));
                    break;
                case "supervisor":
                case "chargeNurse":
                    holds = value.equals(carer(store, dossier, key));
                    break;
                default:
                    holds = !key.endsWith("Date") || matches(store, row, dossier, key, value);
            }
            if (!holds) return false;
        }
        return true;
    }

    /** The dossier's 主管医生 (supervisor: its charge doctor, as the statistics name him) or 责任护士 (chargeNurse). */
    private static String carer(Store store, JsonObject dossier, String flag) {
        return "supervisor".equals(flag) ? StatisticsOperations.chargeDoctor(store, dossier) : StatisticsOperations.chargeNurse(store, dossier);
    }

    /**
     * The days a date condition names: its stays' admissions (inHosDate) or discharges (outHosDate), its
     * surgeries (surgeDate), the day it joined the follow-up (inCsmDate); else the visit's.
     */
    private static List<String> datesOf(Store store, JsonObject row, JsonObject dossier, String flag) {
        List<String> dates = new ArrayList<>();
        switch (flag) {
            case "inHosDate":
            case "outHosDate":
                String field = "inHosDate".equals(flag) ? "inDate" : "outDate";
                admissions(store, dossier).forEach(a -> dates.add(String.valueOf(Store.text(a, field))));
                break;
            case "surgeDate":
                store.where("surgeries", s -> Store.text(dossier, "id").equals(Store.text(s, "dossierId")))
                        .forEach(s -> dates.add(Store.text(s, "scheduledTime").substring(0, 10)));
                break;
            case "inCsmDate":
                dates.add(String.valueOf(StatisticsOperations.joinDate(dossier)));
                break;
            default:
                dates.add(String.valueOf(Store.text(row, "recently_healing_date")));
        }
        return dates;
    }

    private static boolean contains(JsonObject row, String field, String keyWord) {
        String value = Store.text(row, field);
        return value != null && value.contains(keyWord);
    }

    private static void checkRange(String keyWord) {
        String[] range = keyWord.split(",");
        try {
            if (range.length != 2 || LocalDate.parse(range[0]).isAfter(LocalDate.parse(range[1]))) {
                throw ApiError.badInput("开始日期不能晚于结束日期");
            }
        } catch (DateTimeParseException e) {
            throw ApiError.badInput("日期格式错误: " + keyWord);
        }
    }

    private static List<String> healingTopics(Store store, JsonObject dossier) {
        List<String> ids = new ArrayList<>();
        String dossierId = Store.text(dossier, "id");
        for (JsonObject healing : store.where("healings", h -> dossierId.equals(Store.text(h, "dossierId")))) {
            JsonElement topics = healing.get("topicIds");
            if (topics != null && topics.isJsonArray()) {
                topics.getAsJsonArray().forEach(t -> {
                    if (!ids.contains(t.getAsString())) {
                        ids.add(t.getAsString());
                    }
                });
            }
        }
        return ids;
    }

    private static String latestHealingId(Store store, JsonObject dossier) {
        String dossierId = Store.text(dossier, "id");
        return store.where("healings", h -> dossierId.equals(Store.text(h, "dossierId"))).stream()
                .max(Comparator.comparing((JsonObject h) -> String.valueOf(Store.text(h, "date"))))
                .map(h -> Store.text(h, "id")).orElse("");
    }

    private static String finishFlag(JsonObject dossier) {
        String flag = Store.text(dossier, "finishCsmFlag");
        return flag == null || flag.isEmpty() ? "0" : flag;
    }


    /** doctorId: the doctor's templates, newest first, as TemplateData ({replyList: [...]}). */
    static Object templateList(Call call) {
        String doctorId = doctor(call, "doctorId");
        List<JsonObject> mine = new ArrayList<>(call.store().where("smsTemplates",
                t -> doctorId.equals(Store.text(t, "doctor_id"))));
        mine.sort(Comparator.comparing((JsonObject t) -> String.valueOf(Store.text(t, "create_time"))).reversed());
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("replyList", list);
        return data;
    }

    /** TemplateParams without id: a new template; its name must be new among the doctor's. */
    static Object saveTemplate(Call call) {
        String doctorId = doctor(call, "doctorId");
        String name = call.required("modelName");
        String content = call.required("modelContent");
        if (call.store().first("smsTemplates", t -> doctorId.equals(Store.text(t, "doctor_id"))
                && name.equals(Store.text(t, "model_name"))).isPresent()) {
            throw ApiError.badInput("模板名称已存在");
        }
        JsonObject template = new JsonObject();
        template.addProperty("doctor_id", doctorId);
        template.addProperty("model_name", name);
        template.addProperty("model_content", content);
        template.addProperty("create_time", now());
        call.store().insert("smsTemplates", "TPL", template);
        template.add("csmReplyModelHyperlinkList", links(call, Store.text(template, "id")));
        return Operation.Reply.of("保存成功", template);
    }

    /** TemplateParams with id: the doctor's own template gets the new name, text and links. */
    static Object updateTemplate(Call call) {
        String id = call.required("id");
        String doctorId = doctor(call, "doctorId");
        String content = call.required("modelContent");
        JsonObject template = call.store().byId("smsTemplates", id)
                .filter(t -> doctorId.equals(Store.text(t, "doctor_id")))
                .orElseThrow(() -> ApiError.badInput("模板不存在"));
        String name = call.param("modelName");
        if (name != null && !name.trim().isEmpty()) {
            template.addProperty("model_name", name.trim());
        }
        template.addProperty("model_content", content);
        template.add("csmReplyModelHyperlinkList", links(call, id));
        return Operation.Reply.of("修改成功", template);
    }

    /** id: the template is removed. */
    static Object deleteTemplate(Call call) {
        String id = call.required("id");
        JsonObject template = call.store().byId("smsTemplates", id)
                .orElseThrow(() -> ApiError.badInput("模板不存在"));
        call.store().remove("smsTemplates", t -> t == template);
        return Operation.Reply.of("删除成功", template);
    }

    private static String doctor(Call call, String name) {
        String doctorId = call.required(name);
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        return doctorId;
    }

    /** The links sent in replyModelHyperlinkList, stored as the template's csmReplyModelHyperlinkList. */
    private static JsonArray links(Call call, String templateId) {
        JsonArray stored = new JsonArray();
        JsonElement sent = call.params().get("replyModelHyperlinkList");
        if (sent == null || !sent.isJsonArray()) {
            return stored;
        }
        int n = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject link = new JsonObject();
            link.addProperty("id", templateId + "-L" + (++n));
            link.addProperty("csmReplyModelId", templateId);
            link.addProperty("startIndex", Store.text(in, "startIndex"));
            link.addProperty("endIndex", Store.text(in, "endIndex"));
            link.addProperty("hyperlinkUrl", Store.text(in, "hyperlinkUrl"));
            link.addProperty("hyperlinkName", Store.text(in, "hyperlinkName"));
            stored.add(link);
        }
        return stored;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- a patient's dossier (DossierDetailActivity) ----

    /** The kinds of course records (typeId) the disease course can show on their own. */
    private static final String[][] COURSE_TYPES = {{"1", "门诊就诊"}, {"2", "复查"}, {"3", "住院"}};

    private static JsonObject dossierOf(Store store, String dossierId) {
        return store.byId("dossiers", dossierId).orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
    }

    /** A healing record of the dossier. */
    private static JsonObject healingOf(Store store, JsonObject dossier, String healingId) {
        JsonObject healing = store.byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
        if (!Store.text(dossier, "id").equals(Store.text(healing, "dossierId"))) {
            throw ApiError.badInput("病历不属于该档案: " + healingId);
        }
        return healing;
    }

    /**
     * dossierId, healingId, doctorId (hisFlag, admId): the head of the dossier screen
     * (PatientInfo): the patient and the chosen healing record.
     */
    static Object patientInfo(Call call) {
        Store store = call.store();
        JsonObject dossier = dossierOf(store, call.required("dossierId"));
        JsonObject healing = healingOf(store, dossier, call.required("healingId"));
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", Store.text(patient, "id"));
        info.addProperty("name", Store.text(patient, "name"));
        info.addProperty("gender", Store.text(patient, "sex"));
        info.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        info.addProperty("phone", Store.text(patient, "phone"));
        info.addProperty("telephone", Store.text(patient, "phone"));
        info.addProperty("emphase", "1".equals(Store.text(dossier, "focus")) ? "1" : "0");
        info.addProperty("bed_no", Store.text(dossier, "bedNo") == null ? "" : Store.text(dossier, "bedNo"));
        info.addProperty("leave_date", Store.text(dossier, "leaveDate") == null ? "" : Store.text(dossier, "leaveDate"));
        info.addProperty("diagnose", Store.text(healing, "diagnose"));
        info.addProperty("healing_date", Store.text(healing, "date"));
        info.addProperty("healing_name", Store.text(healing, "name"));
        info.addProperty("department", Store.text(healing, "department"));
        info.addProperty("healingCategory", Store.text(healing, "category"));
        String lastMenst = Store.text(healing, "lastMenstDate") == null ? "" : Store.text(healing, "lastMenstDate");
        info.addProperty("lastMenstDate", lastMenst);
        String weeks = "";
        try {
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(lastMenst), LocalDate.now());
            weeks = days < 0 ? "" : (days / 7) + "周" + (days % 7) + "天";
        } catch (DateTimeParseException noDate) {
            // no last menstrual date: no weeks
        }
        info.addProperty("weeksAndDays", weeks);
        // Messages reach a patient with a phone or a WeChat binding.
        String patientId = Store.text(patient, "id");
        info.addProperty("showMsgFlag", Store.text(patient, "phone") != null && !Store.text(patient, "phone").isEmpty()
                || store.first("wechatBindings", w -> String.valueOf(patientId).equals(Store.text(w, "patientId"))).isPresent());
        info.addProperty("videoLabel", "1".equals(Store.text(dossier, "videoFollowUp")) ? "0" : "1");
        // The video follow-up switch ("0" shows it) is for a doctor who may make video calls.
        info.addProperty("showLabelSet", store.byId("doctors", call.param("doctorId"))
                .filter(d -> "1".equals(Store.text(d, "videoAuthority"))).isPresent() ? "0" : "1");
        return info;
    }

    /**
     * dossierId (doctorId, hisFlag, admId): the patient's record as the dossier keeps it
     * (PatientBasicInfo4Json.PatientBasicData).
     */
    static Object dossierAndExpand(Call call) {
        Store store = call.store();
        JsonObject dossier = dossierOf(store, call.required("dossierId"));
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(dossier, "id"));
        data.addProperty("dossier_id", Store.text(dossier, "id"));
        data.addProperty("user_id", Store.text(patient, "id"));
        data.addProperty("name", Store.text(patient, "name"));
        data.addProperty("gender", Store.text(patient, "sex"));
        data.addProperty("birth_date", Store.text(patient, "birthday"));
        data.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        data.addProperty("phone", Store.text(patient, "phone"));
        // The screen shows the numbers hidden (userPhone, userCard) and a hidden one sent back unchanged is kept.
        data.addProperty("userPhone", hidden(Store.text(patient, "phone")));
        data.addProperty("userCard", hidden(Store.text(patient, "idCard")));
        data.addProperty("cardNo", Store.text(patient, "idCard"));
        data.addProperty("address", Store.text(patient, "address"));
        // The particulars saveDossierAndExpand keeps, on the patient and in his expand, under the names the screen reads.
        JsonObject expand = patient.has("expand") ? patient.getAsJsonObject("expand") : new JsonObject();
        for (String[] f : new String[][]{{"marryed", "marryed"}, {"work", "work"}, {"email", "email"}, {"qq", "qq"},
                {"contact_tel", "contactTel"}}) {
            data.addProperty(f[0], Store.text(patient, f[1]));
        }
        for (String[] f : new String[][]{{"country", "country"}, {"native_place", "nativePlace"}, {"nation", "nation"},
                {"degree", "degree"}, {"contact", "contact"}, {"contact_rel", "contactRel"}, {"daily_hospital", "dailyHospital"},
                {"daily_doctor", "dailyDoctor"}, {"dossier_other_info", "dossierOtherInfo"}}) {
            data.addProperty(f[0], Store.text(expand, f[1]));
        }
        data.addProperty("doctor_id", Store.text(dossier, "doctorId"));
        data.addProperty("team_id", Store.text(dossier, "teamId"));
        data.addProperty("create_id", Store.text(dossier, "doctorId"));
        data.addProperty("emphase", "1".equals(Store.text(dossier, "focus")) ? "1" : "0");
        // A doctor of the dossier's team may mark it for focus.
        boolean member = PlansOperations.isMember(PlansOperations.team(store, Store.text(dossier, "teamId")), call.param("doctorId"));
        data.addProperty("showEmphaseOrNot", member ? "1" : "0");
        data.addProperty("isPhonePrefixSf", false);
        return data;
    }

    /** A phone or ID card number as the app shows it hidden: its first 3 and last 4 characters ("139****0101"). */
    private static String hidden(String number) {
        return number == null || number.length() < 8 ? number
                : number.substring(0, 3) + "*".repeat(number.length() - 7) + number.substring(number.length() - 4);
    }

    /**
     * teamId, telephone, name (PatientInfoActivity, a changed phone): flag "2" when no patient of
     * the team has the phone, "1" when the patient of that name has it already, "3" (with
     * userName) when another patient has it.
     */
    static Object phoneAlert(Call call) {
        String teamId = call.required("teamId");
        String phone = call.required("telephone").trim();
        String name = call.param("name") == null ? "" : call.param("name").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.badInput("手机号格式不正确");
        }
        JsonObject owner = call.store().first("patients", p -> teamId.equals(Store.text(p, "teamId"))
                && phone.equals(Store.text(p, "phone"))).orElse(null);
        JsonObject data = new JsonObject();
        if (owner == null) {
            data.addProperty("flag", "2");
        } else if (name.equals(Store.text(owner, "name"))) {
            data.addProperty("flag", "1");
            data.addProperty("msg", "该手机号已存在");
        } else {
            data.addProperty("flag", "3");
            data.addProperty("userName", Store.text(owner, "name"));
            data.addProperty("msg", "该手机号已被患者" + Store.text(owner, "name") + "使用，确定修改吗？");
        }
        return data;
    }

    /** SavePatientInfo: id (the dossier), name, telephone, cardNo, gender, birthDate, address, ...: the patient's record changed. */
    static Object saveDossierAndExpand(Call call) {
        JsonObject dossier = dossierOf(call.store(), call.required("id"));
        JsonObject patient = call.store().byId("patients", Store.text(dossier, "patientId"))
                .orElseThrow(() -> ApiError.badInput("患者不存在"));
        String name = call.required("name").trim();
        String phone = call.param("telephone") == null ? "" : call.param("telephone").trim();
        if (!phone.contains("*") && !phone.matches("1\\d{10}")) {
            throw ApiError.badInput("手机号格式不正确");
        }
        String cardNo = call.param("cardNo") == null ? "" : call.param("cardNo").trim();
        if (!cardNo.isEmpty() && !cardNo.contains("*") && !cardNo.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            throw ApiError.badInput("身份证号格式不正确");
        }
        patient.addProperty("name", name);
        if (!phone.contains("*")) patient.addProperty("phone", phone);
        if (!cardNo.contains("*")) patient.addProperty("idCard", cardNo);
        if (call.param("gender") != null) patient.addProperty("sex", call.param("gender"));
        for (String[] f : new String[][]{{"birthDate", "birthday"}, {"address", "address"}, {"marryed", "marryed"},
                {"work", "work"}, {"email", "email"}, {"qq", "qq"}, {"contactTel", "contactTel"}}) {
            if (call.param(f[0]) != null) patient.addProperty(f[1], call.param(f[0]));
        }
        JsonElement expand = call.params().get("dossierExpand");
        if (expand != null && expand.isJsonObject()) patient.add("expand", expand);
        return Operation.Reply.of("保存成功", null);
    }

    /**
     * dossierId: whether the dossier offers a health-education prescription
     * (getPrescriptionFlag "0" yes): only while its follow-up has not ended.
     */
    static Object prescriptionFlag(Call call) {
        JsonObject dossier = dossierOf(call.store(), call.required("dossierId"));
        JsonObject data = new JsonObject();
        data.addProperty("getPrescriptionFlag", "0".equals(finishFlag(dossier)) ? "0" : "1");
        return data;
    }

    /** healingId: whether the record has an electronic medical record (isShowEmr "true"/"false"). */
    static Object emrStatus(Call call) {
        String healingId = call.required("healingId");
        JsonObject healing = call.store().byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
        JsonObject data = new JsonObject();
        // The hospital's EMR documents of the visit: "newTrue" when they are the new (structured) EMR.
        List<JsonObject> folders = call.store().where("hisRecords", r -> healingId.equals(Store.text(r, "healingId")) && "folder".equals(Store.text(r, "flag")));
        data.addProperty("isShowEmr", folders.stream().anyMatch(f -> f.has("instanceId")) ? "newTrue"
                : healing.has("emr") || !folders.isEmpty() ? "true" : "false");
        return data;
    }

    private static List<JsonObject> coursesOf(Store store, String healingId) {
        List<JsonObject> courses = store.where("courses", c -> healingId.equals(Store.text(c, "healingId")));
        courses.sort(Comparator.comparing((JsonObject c) -> String.valueOf(Store.text(c, "happeningDate"))).reversed());
        return courses;
    }

    /**
     * healingId: the kinds of course the record holds (DCTypes): "all" first, then each kind of
     * its course records, each kind of its hospital (HIS) records, and its medical orders (advHisFlag true)
     * when the hospital has any for it.
     */
    static Object courseTypes(Call call) {
        Store store = call.store();
        String healingId = call.required("healingId");
        store.byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
        List<JsonObject> courses = coursesOf(store, healingId);
        JsonArray types = new JsonArray();
        types.add(courseType("全部", "all"));
        for (String[] type : COURSE_TYPES) {
            if (courses.stream().anyMatch(c -> type[0].equals(Store.text(c, "typeId")))) {
                types.add(courseType(type[1], type[0]));
            }
        }
        List<JsonObject> his = HisOperations.recordsOf(store, healingId);
        for (String[] type : HisOperations.TYPES) {
            if (his.stream().anyMatch(r -> type[0].equals(HisOperations.typeOf(Store.text(r, "flag"))))) {
                types.add(courseType(type[1], type[0]));
            }
        }
        if (!HisOperations.ordersOf(store, healingId).isEmpty()) {
            JsonObject orders = courseType("医嘱", "hisOrder");
            orders.addProperty("advHisFlag", true);
            types.add(orders);
        }
        return types;
    }

    private static JsonObject courseType(String name, String flag) {
        JsonObject type = new JsonObject();
        type.addProperty("typeName", name);
        type.addProperty("typeFlag", flag);
        type.addProperty("advHisFlag", false);
        return type;
    }

    /**
     * dossierId, healingId, typeFlag ("all" or a kind): the record's course records of that kind
     * by day, newest first (DiseaseCourse: dc, each day's dcList), with the patient (dossier).
     */
    static Object diseaseCourses(Call call) {
        Store store = call.store();
        JsonObject dossier = dossierOf(store, call.required("dossierId"));
        JsonObject healing = healingOf(store, dossier, call.required("healingId"));
        String typeFlag = call.param("typeFlag") == null || call.param("typeFlag").isEmpty() ? "all" : call.param("typeFlag");
        // Days newest first; a day's hospital (HIS) records are a group of their own (isHisCourse).
        Map<String, JsonArray> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : HisOperations.recordsOf(store, Store.text(healing, "id"))) {
            if (!"all".equals(typeFlag) && !typeFlag.equals(HisOperations.typeOf(Store.text(record, "flag")))) continue;
            days.computeIfAbsent(Store.text(record, "date") + "|his", d -> new JsonArray())
                    .add(HisOperations.courseItem(record, Store.text(healing, "hospitalId")));
        }
        for (JsonObject course : coursesOf(store, Store.text(healing, "id"))) {
            if (!"all".equals(typeFlag) && !typeFlag.equals(Store.text(course, "typeId"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("course_id", Store.text(course, "id"));
            item.addProperty("type_id", Store.text(course, "typeId"));
            item.addProperty("name", Store.text(course, "name"));
            item.addProperty("content", Store.text(course, "content"));
            item.addProperty("zhuSu", Store.text(course, "zhuSu"));
            item.addProperty("signs", Store.text(course, "signs"));
            item.addProperty("happening_date", Store.text(course, "happeningDate"));
            item.addProperty("hospitalId", Store.text(healing, "hospitalId"));
            item.add("attList", FileOperations.linkedTo(store, Store.text(course, "uuid")));
            item.add("planList", new JsonArray());
            if ("1".equals(Store.text(course, "generatedFrom"))) {
                // The end of the follow-up: the dossier's reason (1 治愈 2 死亡 3 退出 4 其他 5 失访), date and remark.
                String flag = finishFlag(dossier);
                item.addProperty("generatedFrom", "1");
                item.addProperty("finishCsmFlag", flag);
                item.addProperty("finishCsmRemark", Store.text(dossier, "finishCsmRemark"));
                item.addProperty("deadDate", Store.text(dossier, "deadDate"));
                String reason = END_REASONS.contains(flag) ? END_REASON_NAMES.get(END_REASONS.indexOf(flag)) : "";
                String remark = java.util.Objects.toString(Store.text(dossier, "finishCsmRemark"), "");
                item.addProperty("content", "结束原因：" + reason + ("2".equals(flag) ? "（" + Store.text(dossier, "deadDate") + "）" : "")
                        + (remark.isEmpty() ? "" : "，" + remark));
            }
            days.computeIfAbsent(java.util.Objects.toString(Store.text(course, "happeningDate"), ""), d -> new JsonArray()).add(item);
        }
        JsonArray dc = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("dcDate", day.replace("|his", ""));
            bean.addProperty("isHisCourse", day.endsWith("|his"));
            bean.add("dcList", list);
            dc.add(bean);
        });
        JsonObject data = new JsonObject();
        data.add("dc", dc);
        // The blood sugar entry ("1" shown) for a visit in a topic that follows blood sugar.
        data.addProperty("showGlyBtnOrNot", DossierHealthOperations.follows(store, healing, "GLY") ? "1" : "0");
        data.add("healingImg", new JsonArray());
        data.add("longAdvList", new JsonArray());
        data.add("tempAdvList", new JsonArray());
        data.add("otherAdvList", new JsonArray());
        data.add("medList", new JsonArray());
        // The patient and the healing record shown above the courses (CourseList4Json.DossierBean).
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        JsonObject head = new JsonObject();
        head.addProperty("id", Store.text(dossier, "id"));
        head.addProperty("user_id", Store.text(patient, "id"));
        head.addProperty("name", Store.text(patient, "name"));
        head.addProperty("gender", Store.text(patient, "sex"));
        head.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        head.addProperty("telephone", Store.text(patient, "phone"));
        head.addProperty("emphase", Store.text(dossier, "focus"));
        head.addProperty("team_id", Store.text(dossier, "teamId"));
        head.addProperty("healingCategory", Store.text(healing, "category"));
        head.addProperty("healing_name", Store.text(healing, "name"));
        head.addProperty("healing_date", Store.text(healing, "date"));
        head.addProperty("diagnose", Store.text(healing, "diagnose"));
        head.addProperty("department", Store.text(healing, "department"));
        data.add("dossier", head);
        return data;
    }
}
