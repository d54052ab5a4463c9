/*
 * Stands in for the backend's follow-up service as the topic, healing-record and mass-message
 * screens call it: a doctor's topics (listTopics, saveTopic, delTopic; with a page of their dossiers:
 * listTopicDossiers), the topics a healing
 * record is grouped under (updateHealingTopicRel), the patients a mass message can go to, by topic
 * (listMassMessagingDossiers), a dossier's healing records (getHealingList, deleteHealing) and a
 * healing record's follow-up plans (getHealingPlans, modifyPlanDate, deletePlan), one healing record
 * (getHealingDetail, saveOrUpdateHealing), the forms its topics offer (getFormsByHealingId) and its
 * course (treatment) records with the forms they link (findCourseForm, getDCInfo, saveCourse); the
 * address of the code patients scan to join a doctor's team (getQrCodeUrl).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers the follow-up screens' gateway calls: register binds each handler below to a name
 * prefixed "jkl-yw.ywapp.", and each handler reads its parameters from the Call, finds or changes
 * JSON records in the call's Store, and returns JSON data or a Reply carrying a message, throwing
 * ApiError.badInput for missing records, unknown ids or badly formed dates. Topics and healing
 * records are linked only through each healing record's topicIds array, so deleteTopic strips the
 * removed id from every healing record, and team "0" stands for a doctor's own topics, picked out
 * by owner. The forms a healing record offers come from its topics, so groupHealing or saveHealing
 * must set those topics before saveCourse will accept a form link. A plan with flag "1" counts as
 * done: modifyPlanDate and deletePlan refuse it, and deleteHealing refuses a record that still has
 * a plan with flag "0".
 */
final class PlansHealingOperations {

    private PlansHealingOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "listTopics", PlansHealingOperations::listTopics);
        gateway.register(ns + "listTopicDossiers", PlansHealingOperations::topicDossiers);
        gateway.register(ns + "saveTopic", PlansHealingOperations::saveTopic);
        gateway.register(ns + "delTopic", PlansHealingOperations::deleteTopic);
        gateway.register(ns + "updateHealingTopicRel", PlansHealingOperations::groupHealing);
        gateway.register(ns + "listMassMessagingDossiers", PlansHealingOperations::massMessageDossiers);
        gateway.register(ns + "getHealingList", PlansHealingOperations::healingList);
        gateway.register(ns + "deleteHealing", PlansHealingOperations::deleteHealing);
        gateway.register(ns + "getHealingPlans", PlansHealingOperations::healingPlans);
        gateway.register(ns + "modifyPlanDate", PlansHealingOperations::modifyPlanDate);
        gateway.register(ns + "deletePlan", PlansHealingOperations::deletePlan);
        gateway.register(ns + "getFormsByHealingId", PlansHealingOperations::healingForms);
        gateway.register(ns + "getHealingDetail", PlansHealingOperations::healingDetail);
        gateway.register(ns + "saveOrUpdateHealing", PlansHealingOperations::saveHealing);
        gateway.register(ns + "findCourseForm", PlansHealingOperations::courseForms);
        gateway.register(ns + "getDCInfo", PlansHealingOperations::course);
        gateway.register(ns + "saveCourse", PlansHealingOperations::saveCourse);
        gateway.register(ns + "deleteCourse", PlansHealingOperations::deleteCourse);
        gateway.register(ns + "getQrCodeUrl", PlansHealingOperations::joinCode);
    }

    // ---- topics ----

    /**
     * docId, teamId ("0": the doctor's own topics) and healingId ("0": none): the topics as
     * Topic4Json1.TopicInfo (and CsmTopic: topic_des, csm_num, valid_time), with the number of healing records in each (real_num) and whether
     * the given healing record is in it (isRelated "1").
     */
    static Object listTopics(Call call) {
        Store store = call.store();
        String doctorId = call.required("docId");
        doctor(store, doctorId);
        String teamId = call.required("teamId");
        String healingId = call.param("healingId");
        JsonObject healing = healingId == null || "0".equals(healingId) ? null
                : store.byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
        JsonArray answer = new JsonArray();
        for (JsonObject topic : topicsOf(store, doctorId, teamId)) {
            String id = Store.text(topic, "id");
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", Store.text(topic, "name"));
            item.addProperty("topic_name", Store.text(topic, "name"));
            item.addProperty("topic_des", Store.text(topic, "description"));
            item.addProperty("csm_num", Store.text(topic, "csmNum"));
            item.addProperty("valid_time", Store.text(topic, "validTime"));
            item.addProperty("real_num", String.valueOf(store.where("healings", h -> topicIds(h).contains(id)).size()));
            item.addProperty("isRelated", healing != null && topicIds(healing).contains(id) ? "1" : "0");
            item.addProperty("isCheck", "0");
            answer.add(item);
        }
        return answer;
    }

    /**
     * doctorId, teamId, topicId ("" all), keyWord, pageNo, pageSize (TopicAndUserListActivity): the
     * dossier list's page as pageModel, with the team's topics (id, topic_name) as topics.
     */
    static Object topicDossiers(Call call) {
        String teamId = PlansOperations.memberTeam(call);
        JsonArray topics = new JsonArray();
        for (JsonObject topic : topicsOf(call.store(), call.required("doctorId"), teamId)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.text(topic, "id"));
            item.addProperty("topic_name", Store.text(topic, "name"));
            topics.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("pageModel", (JsonObject) DossierOperations.listDossiers(call));
        data.add("topics", topics);
        return data;
    }

    /**
     * SaveTopic: topicName (needed), createUser, owner, teamId ("0": the owner's own topic), and
     * the topic's id when an existing topic is changed; the name must be new among the team's (or
     * the owner's) topics.
     */
    static Object saveTopic(Call call) {
        Store store = call.store();
        String name = call.required("topicName");
        String owner = call.param("owner") != null ? call.param("owner") : call.required("createUser");
        doctor(store, owner);
        String teamId = call.param("teamId");
        if (teamId == null || teamId.isEmpty()) {
            teamId = "0";
        }
        if (!"0".equals(teamId)) {
            PlansOperations.team(store, teamId);
        }
        String id = call.param("id");
        JsonObject topic = id == null || id.isEmpty() ? null : PlansOperations.topic(store, id);
        for (JsonObject other : topicsOf(store, owner, teamId)) {
            if (name.equals(Store.text(other, "name")) && other != topic) {
                throw ApiError.badInput("专题名称已存在");
            }
        }
        if (topic == null) {
            topic = new JsonObject();
            topic.addProperty("teamId", teamId);
            topic.addProperty("owner", owner);
            store.insert("topics", "TP", topic);
        }
        topic.addProperty("name", name);
        copy(call, topic, "topicDes", "description");
        copy(call, topic, "csmNum", "csmNum");
        copy(call, topic, "validTime", "validTime");
        copy(call, topic, "isShare", "isShare");
        return Operation.Reply.of("保存成功", null);
    }

    /** topicId: removes the topic; one with forms or follow-up plans stays. */
    static Object deleteTopic(Call call) {
        Store store = call.store();
        String topicId = call.required("topicId");
        PlansOperations.topic(store, topicId);
        if (!store.where("plans", p -> topicId.equals(Store.text(p, "topicId"))).isEmpty()
                || !store.where("forms", f -> topicId.equals(Store.text(f, "topicId"))).isEmpty()) {
            throw ApiError.badInput("该专题下已有表单或随访计划，不能删除");
        }
        store.remove("topics", t -> topicId.equals(Store.text(t, "id")));
        for (JsonObject healing : store.all("healings")) {
            JsonArray kept = new JsonArray();
            topicIds(healing).stream().filter(t -> !t.equals(topicId)).forEach(kept::add);
            healing.add("topicIds", kept);
        }
        return Operation.Reply.of("删除成功", null);
    }

    /** HealingAndTopics: healingId, teamId, topicIds: the healing record's topics become these. */
    static Object groupHealing(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        JsonArray topics = new JsonArray();
        JsonElement ids = call.params().get("topicIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                String topicId = e.getAsString();
                PlansOperations.topic(store, topicId);
                if (!topics.contains(e)) {
                    topics.add(topicId);
                }
            }
        }
        healing.add("topicIds", topics);
        return Operation.Reply.of("保存成功", null);
    }

    // ---- mass messages ----

    /**
     * doctorId, teamId: for each of the team's topics the patients whose healing records are in
     * it (PatientListOfMassMessage4Json: topic_id, topic_name, dossierList of name, user_id,
     * telephone, phone, dossier_id); topics without patients are left out.
     */
    static Object massMessageDossiers(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        JsonArray answer = new JsonArray();
        for (JsonObject topic : store.where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            String topicId = Store.text(topic, "id");
            JsonArray dossiers = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject healing : store.where("healings", h -> teamId.equals(Store.text(h, "teamId"))
                    && topicIds(h).contains(topicId))) {
                String dossierId = Store.text(healing, "dossierId");
                if (seen.contains(dossierId)) {
                    continue;
                }
                seen.add(dossierId);
                JsonObject patient = store.byId("patients", Store.text(healing, "patientId")).orElseGet(JsonObject::new);
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.text(patient, "name"));
                row.addProperty("user_id", Store.text(patient, "id"));
                row.addProperty("telephone", Store.text(patient, "phone"));
                row.addProperty("phone", Store.text(patient, "phone"));
                row.addProperty("dossier_id", dossierId);
                dossiers.add(row);
            }
            if (dossiers.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("topic_id", topicId);
                group.addProperty("topic_name", Store.text(topic, "name"));
                group.add("dossierList", dossiers);
                answer.add(group);
            }
        }
        return answer;
    }

    // ---- healing records ----

    /** dossierId: the dossier's patient and its healing records, newest first (HealingListNew4Json). */
    static Object healingList(Call call) {
        Store store = call.store();
        String dossierId = call.required("dossierId");
        JsonObject dossier = store.byId("dossiers", dossierId)
                .orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElseGet(JsonObject::new);
        JsonObject d = new JsonObject();
        d.addProperty("id", dossierId);
        d.addProperty("user_id", Store.text(patient, "id"));
        d.addProperty("name", Store.text(patient, "name"));
        d.addProperty("gender", Store.text(patient, "sex"));
        d.addProperty("birth_date", Store.text(patient, "birthday"));
        d.addProperty("telephone", Store.text(patient, "phone"));
        d.addProperty("address", Store.text(patient, "address"));
        d.addProperty("card_no", Store.text(patient, "idCard"));
        d.addProperty("doctor_id", Store.text(dossier, "doctorId"));
        d.addProperty("team_id", Store.text(dossier, "teamId"));
        JsonArray healings = new JsonArray();
        store.where("healings", h -> dossierId.equals(Store.text(h, "dossierId"))).stream()
                .sorted(Comparator.comparing((JsonObject h) -> Store.text(h, "date")).reversed())
                .forEach(h -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(h, "id"));
                    row.addProperty("healing_category", Store.text(h, "category"));
                    row.addProperty("healing_date", Store.text(h, "date"));
                    row.addProperty("healing_name", Store.text(h, "name"));
                    row.addProperty("diagnose", Store.text(h, "diagnose"));
                    row.addProperty("department", Store.text(h, "department"));
                    row.addProperty("hos_name", store.byId("hospitals", Store.text(h, "hospitalId"))
                            .map(x -> Store.text(x, "name")).orElse(""));
                    JsonArray topics = new JsonArray();
                    for (String topicId : topicIds(h)) {
                        store.byId("topics", topicId).ifPresent(t -> topics.add(Store.text(t, "name")));
                    }
                    row.add("topics", topics);
                    healings.add(row);
                });
        JsonObject answer = new JsonObject();
        answer.add("dossier", d);
        answer.add("healings", healings);
        answer.addProperty("screenTeamIds", Store.text(dossier, "teamId"));
        return answer;
    }

    /** healId: removes the healing record; one with a follow-up plan not yet done stays. */
    static Object deleteHealing(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healId"));
        String id = Store.text(healing, "id");
        if (plansOf(store, healing).stream().anyMatch(p -> "0".equals(Store.text(p, "flag")))) {
            throw ApiError.badInput("该病历还有未完成的随访计划，不能删除");
        }
        store.remove("healings", h -> id.equals(Store.text(h, "id")));
        return Operation.Reply.of("删除成功", null);
    }

    /** courseId: the course record removed (CourseListExpandableAdapter's long press). */
    static Object deleteCourse(Call call) {
        String courseId = call.required("courseId");
        if (!call.store().remove("courses", c -> courseId.equals(Store.text(c, "id")))) {
            throw ApiError.badInput("病程不存在: " + courseId);
        }
        return Operation.Reply.of("删除成功", null);
    }

    // ---- follow-up plans of a healing record ----

    /**
     * healingId (flag "1": all plans): the record's follow-up plans grouped by topic, earliest
     * first (HealPlan4Json: planList of kind_name with its plan rows).
     */
    static Object healingPlans(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        JsonObject patient = store.byId("patients", Store.text(healing, "patientId")).orElseGet(JsonObject::new);
        String teamId = call.param("teamId");
        JsonArray groups = new JsonArray();
        List<String> kinds = new ArrayList<>();
        List<JsonObject> plans = plansOf(store, healing);
        plans.sort(Comparator.comparing(p -> Store.text(p, "planExecDate")));
        for (JsonObject plan : plans) {
            String topicId = Store.text(plan, "topicId");
            String kind = store.byId("topics", topicId).map(t -> Store.text(t, "name")).orElse("随访计划");
            JsonObject group;
            int at = kinds.indexOf(kind);
            if (at < 0) {
                kinds.add(kind);
                group = new JsonObject();
                group.addProperty("kind_name", kind);
                group.add("plan", new JsonArray());
                groups.add(group);
            } else {
                group = groups.get(at).getAsJsonObject();
            }
            JsonObject form = store.byId("forms", Store.text(plan, "formId")).orElseGet(JsonObject::new);
            JsonObject row = new JsonObject();
            row.addProperty("plan_id", Store.text(plan, "id"));
            row.addProperty("user_id", Store.text(patient, "id"));
            row.addProperty("userId", Store.text(patient, "id"));
            row.addProperty("userName", Store.text(patient, "name"));
            row.addProperty("dossier_id", Store.text(healing, "dossierId"));
            row.addProperty("form_id", Store.text(plan, "formId"));
            row.addProperty("title", Store.text(form, "title"));
            // What the plan asks for (the form's typeFlag: 7 blood pressure, 8 health data,
            // 9 height and weight, 10 blood sugar; none: a form to fill in).
            row.addProperty("type_flag", Store.text(form, "typeFlag"));
            // The form's page (FormPages), after "csm" in PlanInfoWebViewActivity's address.
            row.addProperty("link", FormPages.link(Store.text(plan, "formId")));
            row.addProperty("plan_exec_date", Store.text(plan, "planExecDate"));
            row.addProperty("exec_date", Store.text(plan, "execDate"));
            boolean done = "1".equals(Store.text(plan, "flag"));
            row.addProperty("status", done ? "1" : "0");
            row.addProperty("status_desc", done ? "已完成" : "未完成");
            row.addProperty("writer", Store.text(plan, "writer"));
            row.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
            row.addProperty("gender_code", Store.text(patient, "sex"));
            // A plan shows its status once done or due; one still ahead shows its date instead.
            row.addProperty("showStatus",
                    String.valueOf(done || Store.text(plan, "planExecDate").compareTo(LocalDate.now().toString()) <= 0));
            row.addProperty("notBelongsCurrentTeamFlag",
                    teamId == null || teamId.isEmpty() || teamId.equals(Store.text(plan, "teamId")) ? "0" : "1");
            group.getAsJsonArray("plan").add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("planList", groups);
        // Whether the asking doctor made any of the record's plans.
        String asker = call.doctor().map(d -> Store.text(d, "id")).orElse(call.param("doctorId"));
        answer.addProperty("hasUserWriterOrNot",
                plans.stream().anyMatch(p -> asker != null && asker.equals(Store.text(p, "doctorId"))) ? "1" : "0");
        // The blood pressure entry ("0" shown) is offered for a record in a topic that follows
        // blood pressure (its measures hold "BP"); the caution mark when its last reading is high.
        boolean followsPressure = topicIds(healing).stream().anyMatch(t -> store.byId("topics", t)
                .map(topic -> topic.has("measures") && topic.getAsJsonArray("measures").contains(new JsonPrimitive("BP")))
                .orElse(false));
        answer.addProperty("showBPBOrNot", followsPressure ? "0" : "1");
        String patientId = Store.text(healing, "patientId");
        boolean high = store.where("bloodPressures", r -> patientId.equals(Store.text(r, "patientId"))).stream()
                .max(Comparator.comparing((JsonObject r) -> Store.text(r, "measurDate") + " " + Store.text(r, "measurTime")))
                .map(r -> !"正常".equals(DossierHealthOperations.pressureGrade(r.get("highPressure").getAsInt(), r.get("lowPressure").getAsInt())))
                .orElse(false);
        answer.addProperty("showCautionOrNot", followsPressure && high ? "0" : "1");
        return answer;
    }

    /** planId, planExeDate (yyyy-MM-dd): moves a plan not yet done to the date. */
    static Object modifyPlanDate(Call call) {
        JsonObject plan = openPlan(call.store(), call.required("planId"));
        String date = call.required("planExeDate");
        try {
            LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (DateTimeParseException e) {
            throw ApiError.badInput("随访日期格式不正确: " + date);
        }
        plan.addProperty("planExecDate", date.length() > 10 ? date.substring(0, 10) : date);
        return Operation.Reply.of("修改成功", null);
    }

    /** planId: removes a plan not yet done. */
    static Object deletePlan(Call call) {
        JsonObject plan = openPlan(call.store(), call.required("planId"));
        String id = Store.text(plan, "id");
        call.store().remove("plans", p -> id.equals(Store.text(p, "id")));
        return Operation.Reply.of("删除成功", null);
    }

    /**
     * healingId: the forms of the record's topics (GetForms4Json.GetForm: formId, title, flage
     * "D" recheck, "E" prenatal, "O" other, content_text the topic's name).
     */
    static Object healingForms(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        JsonArray answer = new JsonArray();
        for (String topicId : topicIds(healing)) {
            String topicName = store.byId("topics", topicId).map(t -> Store.text(t, "name")).orElse("");
            for (JsonObject form : store.where("forms", f -> topicId.equals(Store.text(f, "topicId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("formId", Store.text(form, "id"));
                row.addProperty("title", Store.text(form, "title"));
                String kind = Store.text(form, "kind");
                row.addProperty("flage", kind == null ? "O" : kind);
                row.addProperty("content_text", topicName);
                answer.add(row);
            }
        }
        return answer;
    }

    /** healingId: one healing record as HealDetial4Json.HealingData. */
    static Object healingDetail(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        JsonObject d = new JsonObject();
        d.addProperty("healingId", Store.text(healing, "id"));
        d.addProperty("dossierId", Store.text(healing, "dossierId"));
        d.addProperty("teamId", Store.text(healing, "teamId"));
        d.addProperty("healingName", Store.text(healing, "name"));
        d.addProperty("diagnose", Store.text(healing, "diagnose"));
        d.addProperty("department", Store.text(healing, "department"));
        d.addProperty("treatDate", Store.text(healing, "date"));
        d.addProperty("dossierType", Store.text(healing, "category"));
        d.addProperty("hosId", Store.text(healing, "hospitalId"));
        d.addProperty("hosName", store.byId("hospitals", Store.text(healing, "hospitalId"))
                .map(x -> Store.text(x, "name")).orElse(Store.text(healing, "hospital")));
        for (String field : new String[]{"regNo", "inHosNo", "bedNo", "inHosDate", "leaveDate", "surgeDate",
                "healingDoctor", "chargeNurse", "remark", "companyName", "healingOtherInfo", "baseDisease"}) {
            d.addProperty(field, Store.text(healing, field));
        }
        JsonArray names = new JsonArray();
        for (String topicId : topicIds(healing)) {
            store.byId("topics", topicId).ifPresent(t -> names.add(Store.text(t, "name")));
        }
        d.add("topicNameList", names);
        d.addProperty("topicName", String.join(",", names.asList().stream().map(JsonElement::getAsString).toArray(String[]::new)));
        return d;
    }

    /**
     * SaveHealingInfo: a new healing record of a dossier (dossierId, treatDate yyyy-MM-dd, the
     * topics it joins), or, with id, changes to one; healingName is needed.
     */
    static Object saveHealing(Call call) {
        Store store = call.store();
        String id = call.param("id");
        JsonObject healing;
        if (id == null || id.isEmpty()) {
            String dossierId = call.required("dossierId");
            JsonObject dossier = store.byId("dossiers", dossierId)
                    .orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
            healing = new JsonObject();
            healing.addProperty("dossierId", dossierId);
            healing.addProperty("patientId", Store.text(dossier, "patientId"));
            healing.addProperty("doctorId", call.param("createId"));
            healing.addProperty("hospitalId", Store.text(dossier, "hospitalId"));
            healing.add("topicIds", new JsonArray());
        } else {
            healing = healing(store, id);
        }
        // No treatment project typed: the record is named by its diagnosis.
        String name = call.param("healingName") == null || call.param("healingName").trim().isEmpty()
                ? call.param("diagnose") : call.param("healingName");
        if (name == null || name.trim().isEmpty()) {
            name = call.required("healingName");
        }
        String date = call.param("treatDate");
        if (date != null && !date.isEmpty()) {
            try {
                LocalDate.parse(date);
            } catch (DateTimeParseException e) {
                throw ApiError.badInput("就诊日期格式不正确: " + date);
            }
            healing.addProperty("date", date);
        } else if (Store.text(healing, "date") == null) {
            healing.addProperty("date", LocalDate.now().toString());
        }
        String teamId = call.param("teamId");
        if (teamId != null && !teamId.isEmpty()) {
            PlansOperations.team(store, teamId);
            healing.addProperty("teamId", teamId);
        }
        JsonElement ids = call.params().get("topicIds");
        if (ids != null && ids.isJsonArray() && ids.getAsJsonArray().size() > 0) {
            JsonArray topics = new JsonArray();
            for (JsonElement e : ids.getAsJsonArray()) {
                PlansOperations.topic(store, e.getAsString());
                topics.add(e.getAsString());
            }
            healing.add("topicIds", topics);
        }
        healing.addProperty("name", name);
        copy(call, healing, "diagnose", "diagnose");
        copy(call, healing, "department", "department");
        copy(call, healing, "dossierType", "category");
        for (String field : new String[]{"regNo", "inHosNo", "bedNo", "inHosDate", "leaveDate", "surgeDate",
                "healingDoctor", "chargeNurse", "remark", "healingOtherInfo", "baseDisease", "hospital", "lastMenstDate"}) {
            copy(call, healing, field, field);
        }
        if (id == null || id.isEmpty()) {
            store.insert("healings", "HL", healing);
        }
        return Operation.Reply.of("保存成功", Store.text(healing, "id"));
    }

    // ---- course (treatment) records of a healing record ----

    /**
     * healingId, courseId (optional): the forms of the record's topics a course can link
     * (FindCourseForm4Json: id, title, isCheck "1" when the course links it).
     */
    static Object courseForms(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        String courseId = call.param("courseId");
        List<String> linked = new ArrayList<>();
        if (courseId != null && !courseId.isEmpty()) {
            store.byId("courses", courseId).ifPresent(c -> strings(c, "formIds", linked));
        }
        JsonArray answer = new JsonArray();
        for (String topicId : topicIds(healing)) {
            for (JsonObject form : store.where("forms", f -> topicId.equals(Store.text(f, "topicId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(form, "id"));
                row.addProperty("title", Store.text(form, "title"));
                row.addProperty("isCheck", linked.contains(Store.text(form, "id")) ? "1" : "0");
                answer.add(row);
            }
        }
        return answer;
    }

    /** dcId: one course record (FindCourse4Json.CourseInfo). */
    static Object course(Call call) {
        String id = call.required("dcId");
        JsonObject course = call.store().byId("courses", id)
                .orElseThrow(() -> ApiError.badInput("诊疗记录不存在: " + id));
        JsonObject answer = course.deepCopy();
        if (!answer.has("attachmentList")) {
            answer.add("attachmentList", new JsonArray());
        }
        return answer;
    }

    /**
     * CourseSave: a new course record of a healing record, or with id changes to one;
     * happeningDate (yyyy-MM-dd) is needed, the linked forms (formIds) must be the record's.
     */
    static Object saveCourse(Call call) {
        Store store = call.store();
        JsonObject healing = healing(store, call.required("healingId"));
        String date = call.required("happeningDate");
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw ApiError.badInput("日期格式不正确: " + date);
        }
        List<String> formIds = new ArrayList<>();
        strings(call.params(), "formIds", formIds);
        List<String> offered = new ArrayList<>();
        for (String topicId : topicIds(healing)) {
            store.where("forms", f -> topicId.equals(Store.text(f, "topicId"))).forEach(f -> offered.add(Store.text(f, "id")));
        }
        for (String formId : formIds) {
            if (!offered.contains(formId)) {
                throw ApiError.badInput("表单不属于该病历的专题: " + formId);
            }
        }
        String id = call.param("id");
        JsonObject course = id == null || id.isEmpty() ? new JsonObject()
                : store.byId("courses", id).orElseThrow(() -> ApiError.badInput("诊疗记录不存在: " + id));
        course.addProperty("healingId", Store.text(healing, "id"));
        course.addProperty("happeningDate", date);
        for (String field : new String[]{"uuid", "planId", "typeId", "name", "content", "zhuSu", "symptoms", "signs", "createId", "createDate"}) {
            copy(call, course, field, field);
        }
        JsonArray forms = new JsonArray();
        formIds.forEach(forms::add);
        course.add("formIds", forms);
        if (id == null || id.isEmpty()) {
            store.insert("courses", "DC", course);
        }
        return Operation.Reply.of("保存成功", Store.text(course, "id"));
    }

    private static void strings(JsonObject in, String field, List<String> into) {
        JsonElement e = in.get(field);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> into.add(x.getAsString()));
        }
    }

    // ---- joining a team ----

    /**
     * doctorId, teamId: the address of the code a patient scans to join the doctor's team
     * (QrCodeUrl), with the doctor's name, hospital, department and title; the doctor must be in the team.
     */
    static Object joinCode(Call call) {
        Store store = call.store();
        String teamId = PlansOperations.memberTeam(call);
        JsonObject doctor = doctor(store, call.required("doctorId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("QrCodeUrl", "https://followup.invalid/join?doctorId=" + Store.text(doctor, "id") + "&teamId=" + teamId);
        answer.addProperty("name", Store.text(doctor, "name"));
        answer.addProperty("hos_name", store.byId("hospitals", Store.text(doctor, "hospitalId"))
                .map(h -> Store.text(h, "name")).orElse(""));
        answer.addProperty("department", Store.text(doctor, "department"));
        answer.addProperty("title_name", Store.text(doctor, "title"));
        return answer;
    }

    // ---- helpers ----

    private static JsonObject doctor(Store store, String doctorId) {
        return store.byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
    }

    private static JsonObject healing(Store store, String healingId) {
        return store.byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
    }

    private static JsonObject openPlan(Store store, String planId) {
        JsonObject plan = store.byId("plans", planId).orElseThrow(() -> ApiError.badInput("随访计划不存在: " + planId));
        if ("1".equals(Store.text(plan, "flag"))) {
            throw ApiError.badInput("随访计划已完成，不能修改");
        }
        return plan;
    }

    /** A team's topics, or with team "0" the doctor's own. */
    private static List<JsonObject> topicsOf(Store store, String doctorId, String teamId) {
        if ("0".equals(teamId)) {
            return store.where("topics", t -> "0".equals(Store.text(t, "teamId")) && doctorId.equals(Store.text(t, "owner")));
        }
        PlansOperations.team(store, teamId);
        return store.where("topics", t -> teamId.equals(Store.text(t, "teamId")));
    }

    /** The healing record's plans: those written for it, or for its dossier. */
    private static List<JsonObject> plansOf(Store store, JsonObject healing) {
        String id = Store.text(healing, "id");
        String dossierId = Store.text(healing, "dossierId");
        return store.where("plans", p -> id.equals(Store.text(p, "dossierId")) || dossierId.equals(Store.text(p, "dossierId")));
    }

    private static List<String> topicIds(JsonObject healing) {
        List<String> ids = new ArrayList<>();
        JsonElement e = healing.get("topicIds");
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
        }
        return ids;
    }

    private static void copy(Call call, JsonObject into, String param, String field) {
        String value = call.param(param);
        if (value != null) {
            into.addProperty(field, value);
        }
    }
}
