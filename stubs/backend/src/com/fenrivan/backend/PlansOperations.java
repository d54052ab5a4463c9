/*
 * Stands in for the backend's follow-up service as the plan, form, topic, mass-message and
 * contract screens call it: the team's topics (topicList) and their forms (formListNew), the
 * follow-up plans of a form, done or not (listPlans), writing plans for a patient
 * (addPlansForApp), the mass message (sendAllMsg) and its log (getMsgLog), and the contracts
 * patients sign with a doctor: the list by state (getDoctorSignList), one contract
 * (getDoctorCheckSignDetail) and its approval or refusal (checkUserSignInfo).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class PlansOperations {

    static final String SIGN_PENDING = "0";
    static final String SIGN_APPROVED = "1";
    static final String SIGN_REFUSED = "2";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PlansOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "topicList", PlansOperations::topicList);
        gateway.register("jkl-yw.ywapp.getXuanJiaoList", PlansOperations::educationList);
        gateway.register(ns + "formListNew", PlansOperations::formList);
        gateway.register(ns + "listPlans", PlansOperations::listPlans);
        gateway.register(ns + "addPlansForApp", PlansOperations::addPlans);
        gateway.register(ns + "sendAllMsg", PlansOperations::sendAllMessage);
        gateway.register(ns + "getMsgLog", PlansOperations::messageLog);
        gateway.register(ns + "getDoctorSignList", PlansOperations::signList);
        gateway.register(ns + "getDoctorCheckSignDetail", PlansOperations::signDetail);
        gateway.register(ns + "checkUserSignInfo", PlansOperations::checkSign);
        PlansHealingOperations.register(gateway);
    }

    // ---- topics and forms ----

    /** doctorId and teamId: the team's topics as BottomTopic (topicId, topicName). */
    static Object topicList(Call call) {
        String teamId = memberTeam(call);
        JsonArray answer = new JsonArray();
        for (JsonObject topic : call.store().where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            JsonObject item = new JsonObject();
            item.addProperty("topicId", Store.text(topic, "id"));
            item.addProperty("topicName", Store.text(topic, "name"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * topicId (as the statistics' topic picker sends it: "0000" every topic of the team, else ids
     * joined by commas), doctorId and teamId: the topics' forms as BottomForm (formId, formName).
     */
    static Object formList(Call call) {
        String teamId = memberTeam(call);
        String topicIds = call.required("topicId");
        List<JsonObject> topics = StatisticsOperations.ALL.equals(topicIds)
                ? call.store().where("topics", t -> teamId.equals(Store.text(t, "teamId")))
                : Arrays.stream(topicIds.split(",")).map(id -> topic(call.store(), id.trim())).collect(Collectors.toList());
        JsonArray answer = new JsonArray();
        for (JsonObject topic : topics) {
            if (!teamId.equals(Store.text(topic, "teamId"))) {
                throw ApiError.badInput("该主题不属于当前团队");
            }
            for (JsonObject form : forms(call.store(), Store.text(topic, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("formId", Store.text(form, "id"));
                item.addProperty("formName", Store.text(form, "title"));
                answer.add(item);
            }
        }
        return answer;
    }

    // ---- follow-up plans ----

    /**
     * FormNumCompletion: teamId, flag ("1" done, "0" not done, absent both), formId (optional),
     * pageNo, pageSize. Answers TheFormCompletion: one row per patient with the plans that match.
     */
    static Object listPlans(Call call) {
        Store store = call.store();
        String teamId = call.required("teamId");
        team(store, teamId);
        String flag = call.param("flag");
        if (flag != null && !flag.isEmpty() && !"0".equals(flag) && !"1".equals(flag)) {
            throw ApiError.badInput("flag 只能是 0 或 1");
        }
        String formId = call.param("formId");
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);

        Map<String, List<JsonObject>> byPatient = new LinkedHashMap<>();
        store.where("plans", p -> teamId.equals(Store.text(p, "teamId"))
                        && (flag == null || flag.isEmpty() || flag.equals(Store.text(p, "flag")))
                        && (formId == null || formId.isEmpty() || formId.equals(Store.text(p, "formId"))))
                .stream()
                .sorted(Comparator.comparing(p -> Store.text(p, "planExecDate")))
                .forEach(p -> byPatient.computeIfAbsent(Store.text(p, "patientId"), k -> new ArrayList<>()).add(p));

        List<String> patients = new ArrayList<>(byPatient.keySet());
        JsonArray rows = new JsonArray();
        for (String patientId : Store.page(patients, pageNo, pageSize)) {
            JsonObject patient = store.byId("patients", patientId).orElseGet(JsonObject::new);
            List<JsonObject> plans = byPatient.get(patientId);
            JsonObject row = new JsonObject();
            row.addProperty("userId", patientId);
            row.addProperty("userName", Store.text(patient, "name"));
            row.addProperty("userTel", Store.text(patient, "phone"));
            row.addProperty("phone", Store.text(patient, "phone"));
            row.addProperty("dossierId", Store.text(plans.get(0), "dossierId"));
            row.addProperty("topicId", Store.text(plans.get(0), "topicId"));
            row.addProperty("topicName", Store.text(topic(store, Store.text(plans.get(0), "topicId")), "name"));
            row.addProperty("formNum", String.valueOf(plans.size()));
            JsonArray planRows = new JsonArray();
            for (JsonObject plan : plans) {
                planRows.add(planRow(store, plan, patient));
            }
            row.add("plans", planRows);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", pageSize);
        answer.addProperty("totals", patients.size());
        answer.add("pageData", rows);
        return answer;
    }

    /**
     * A list of AddPlanMul (teamId, userId, planExeDate yyyy-MM-dd or a window "start,end", formId,
     * healingId the healing record (or the dossier),
     * doctorId, remindContent): each becomes a plan not yet done. All are checked before any is kept.
     */
    static Object addPlans(Call call) {
        Store store = call.store();
        JsonElement body = call.body();
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请选择随访计划");
        }
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String patientId = need(in, "userId");
            String formId = need(in, "formId");
            String date = need(in, "planExeDate");
            JsonObject patient = store.byId("patients", patientId)
                    .orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
            JsonObject form = store.byId("forms", formId)
                    .orElseThrow(() -> ApiError.badInput("表单不存在: " + formId));
            // One day, or a window "start,end" (the add-plan screen) within which it is due.
            String[] window = date.split(",", -1);
            try {
                if (window.length > 2 || LocalDate.parse(window[0]).isAfter(LocalDate.parse(window[window.length - 1]))) {
                    throw ApiError.badInput("随访日期范围不正确: " + date);
                }
            } catch (DateTimeParseException ex) {
                throw ApiError.badInput("随访日期格式不正确: " + date);
            }
            // healingId names the healing record (the add-plan screen) or, from older callers, the dossier.
            String healingId = Store.text(in, "healingId");
            JsonObject healing = healingId == null ? null : store.byId("healings", healingId).orElse(null);
            String dossierId = healing != null ? Store.text(healing, "dossierId") : healingId;
            if (dossierId == null || dossierId.isEmpty()) {
                dossierId = store.first("dossiers", d -> patientId.equals(Store.text(d, "patientId")))
                        .map(d -> Store.text(d, "id")).orElse(null);
            }
            String teamId = Store.text(in, "teamId");
            JsonObject plan = new JsonObject();
            plan.addProperty("patientId", patientId);
            plan.addProperty("dossierId", dossierId);
            plan.addProperty("teamId", teamId == null || teamId.isEmpty() ? Store.text(patient, "teamId") : teamId);
            plan.addProperty("doctorId", Store.text(in, "doctorId"));
            plan.addProperty("topicId", Store.text(form, "topicId"));
            plan.addProperty("formId", formId);
            plan.addProperty("planExecDate", window[0]);
            if (window.length == 2) {
                plan.addProperty("planExecEnd", window[1]);
            }
            if (healing != null) {
                plan.addProperty("healingId", healingId);
            }
            plan.addProperty("flag", "0");
            plan.addProperty("remindContent", Store.text(in, "remindContent"));
            plans.add(plan);
        }
        plans.forEach(p -> store.insert("plans", "PL", p));
        return Operation.Reply.of("保存成功", null);
    }

    // ---- mass messages ----

    /**
     * AllMessageInfo: doctorId, teamId, msg, idStr1 (patient ids, comma separated) with msgType1
     * "1" for WeChat, idStr2 (phones) with msgType2 "2" for text message. A WeChat message reaches
     * only a patient bound to WeChat; a text message only an 11-digit phone; a text message that no phone can take is refused. The log keeps each
     * receiver's result.
     */
    static Object sendAllMessage(Call call) {
        Store store = call.store();
        String doctorId = call.required("doctorId");
        store.byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
        String msg = call.required("msg");
        boolean weChat = "1".equals(call.param("msgType1"));
        boolean sms = "2".equals(call.param("msgType2"));
        if (!weChat && !sms) {
            throw ApiError.badInput("请选择发送方式");
        }
        JsonArray receivers = new JsonArray();
        if (weChat) {
            for (String patientId : split(call.param("idStr1"))) {
                boolean bound = store.first("wechatBindings", b -> patientId.equals(Store.text(b, "patientId"))).isPresent();
                receivers.add(receiver(patientId, null, "1", bound));
            }
        }
        if (sms) {
            for (String phone : split(call.param("idStr2"))) {
                String patientId = store.findBy("patients", "phone", phone).map(p -> Store.text(p, "id")).orElse(null);
                receivers.add(receiver(patientId, phone, "2", phone.matches("1\\d{10}")));
            }
        }
        if (receivers.size() == 0) {
            throw ApiError.badInput("请选择收件人");
        }
        if (!weChat && receivers.asList().stream().noneMatch(r -> "成功".equals(Store.text(r.getAsJsonObject(), "msgResult")))) {
            throw ApiError.badInput("手机号格式不正确: " + call.param("idStr2"));
        }
        JsonObject log = new JsonObject();
        log.addProperty("doctorId", doctorId);
        log.addProperty("teamId", call.param("teamId"));
        log.addProperty("msgType", weChat && sms ? "2" : weChat ? "1" : "0");
        log.addProperty("msgTime", LocalDateTime.now().format(TIME));
        log.addProperty("msgContent", msg);
        log.add("receivers", receivers);
        store.insert("msgLogs", "ML", log);
        return Operation.Reply.of("发送成功", log);
    }

    /**
     * MsgLog: doctorId, msgKind ("0" text message, "1" WeChat, "2" both), sendState ("0" success,
     * "1" failed, "2" both), msgTimeStart/msgTimeEnd (yyyy-MM-dd, optional), receiverName,
     * receiverTelephone, pageNo, pageSize. Answers MsgLogStatus.
     */
    static Object messageLog(Call call) {
        Store store = call.store();
        String doctorId = call.required("doctorId");
        String kind = oneOf(call, "msgKind", "2");
        String state = oneOf(call, "sendState", "2");
        String start = call.param("msgTimeStart");
        String end = call.param("msgTimeEnd");
        if (start != null && !start.isEmpty() && end != null && !end.isEmpty() && start.compareTo(end) > 0) {
            throw ApiError.badInput("开始时间不能晚于结束时间");
        }
        String name = call.param("receiverName");
        String phone = call.param("receiverTelephone");
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);

        int success = 0;
        int failed = 0;
        List<JsonObject> entries = new ArrayList<>();
        List<JsonObject> logs = store.where("msgLogs", l -> doctorId.equals(Store.text(l, "doctorId")));
        logs.sort(Comparator.comparing((JsonObject l) -> Store.text(l, "msgTime")).reversed());
        for (JsonObject log : logs) {
            String day = Store.text(log, "msgTime").substring(0, 10);
            if (start != null && !start.isEmpty() && day.compareTo(start) < 0
                    || end != null && !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : log.getAsJsonArray("receivers")) {
                JsonObject r = e.getAsJsonObject();
                String channel = Store.text(r, "channel") == null ? "1" : Store.text(r, "channel");
                if (!"2".equals(kind) && !kind.equals("1".equals(channel) ? "1" : "0")) {
                    continue;
                }
                boolean ok = "成功".equals(Store.text(r, "msgResult"));
                if ("0".equals(state) && !ok || "1".equals(state) && ok) {
                    continue;
                }
                JsonObject patient = store.byId("patients", Store.text(r, "patientId")).orElseGet(JsonObject::new);
                String receiverName = Store.text(patient, "name");
                String telephone = Store.text(r, "telephone") != null ? Store.text(r, "telephone") : Store.text(patient, "phone");
                if (name != null && !name.isEmpty() && (receiverName == null || !receiverName.contains(name))
                        || phone != null && !phone.isEmpty() && (telephone == null || !telephone.contains(phone))) {
                    continue;
                }
                if (ok) {
                    success++;
                } else {
                    failed++;
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", receiverName);
                item.addProperty("telephone", telephone);
                item.addProperty("msgResult", Store.text(r, "msgResult"));
                list.add(item);
            }
            if (list.size() > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("msgType", Store.text(log, "msgType"));
                entry.addProperty("msgTime", Store.text(log, "msgTime"));
                entry.addProperty("msgContent", Store.text(log, "msgContent"));
                entry.add("list", list);
                entries.add(entry);
            }
        }
        JsonArray pageData = new JsonArray();
        Store.page(entries, pageNo, pageSize).forEach(pageData::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("sucNo", success);
        answer.addProperty("failNo", failed);
        answer.addProperty("totals", entries.size());
        answer.add("pageData", pageData);
        return answer;
    }

    // ---- contracts ----

    /** doctorId, pageNo, pageSize, status ("0" waiting, "1" approved, "2" refused): AuditContractData. */
    static Object signList(Call call) {
        Store store = call.store();
        String doctorId = call.required("doctorId");
        store.byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
        String status = call.required("status");
        if (!SIGN_PENDING.equals(status) && !SIGN_APPROVED.equals(status) && !SIGN_REFUSED.equals(status)) {
            throw ApiError.badInput("签约状态不正确: " + status);
        }
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 10);
        List<JsonObject> signs = store.where("signs", s -> doctorId.equals(Store.text(s, "doctorId"))
                && status.equals(Store.text(s, "status")));
        JsonArray pageData = new JsonArray();
        for (JsonObject sign : Store.page(signs, pageNo, pageSize)) {
            pageData.add(signPerson(store, sign));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totals", signs.size());
        answer.addProperty("pageNo", pageNo);
        answer.addProperty("pageSize", pageSize);
        answer.add("pageData", pageData);
        return answer;
    }

    /** signRelId: AuditContractDetailData. */
    static Object signDetail(Call call) {
        Store store = call.store();
        JsonObject sign = sign(store, call.required("signRelId"));
        JsonObject patient = store.byId("patients", Store.text(sign, "patientId")).orElseGet(JsonObject::new);
        JsonObject doctor = store.byId("doctors", Store.text(sign, "doctorId")).orElseGet(JsonObject::new);
        JsonObject answer = signPerson(store, sign);
        answer.addProperty("user_id", Store.text(patient, "id"));
        answer.addProperty("telephone", Store.text(patient, "phone"));
        answer.addProperty("address", Store.text(patient, "address"));
        answer.addProperty("identity_card_value", Store.text(patient, "idCard"));
        answer.addProperty("team_id", Store.text(sign, "teamId"));
        answer.addProperty("serviceYear", Store.text(sign, "serviceYear"));
        answer.addProperty("docName", Store.text(doctor, "name"));
        answer.addProperty("dep_name", Store.text(doctor, "department"));
        JsonArray topics = new JsonArray();
        for (JsonElement e : sign.getAsJsonArray("topicIds")) {
            JsonObject topic = topic(store, e.getAsString());
            JsonObject group = new JsonObject();
            group.addProperty("id", Store.text(sign, "id") + "-" + Store.text(topic, "id"));
            group.addProperty("user_sign_id", Store.text(sign, "id"));
            group.addProperty("topic_id", Store.text(topic, "id"));
            group.addProperty("topic_name", Store.text(topic, "name"));
            group.addProperty("disable", "0");
            topics.add(group);
        }
        answer.add("topicList", topics);
        return answer;
    }

    /**
     * SignInfo: signRelId, flag ("1" approve, "2" refuse) and remark (the reason, needed to
     * refuse). Only a waiting contract is audited. Answers SignInfoData: the doctor's next waiting
     * contract, or "" when none is left.
     */
    static Object checkSign(Call call) {
        Store store = call.store();
        JsonObject sign = sign(store, call.required("signRelId"));
        String flag = call.required("flag");
        if (!SIGN_APPROVED.equals(flag) && !SIGN_REFUSED.equals(flag)) {
            throw ApiError.badInput("审核结果不正确: " + flag);
        }
        String remark = call.param("remark");
        if (SIGN_REFUSED.equals(flag) && (remark == null || remark.isEmpty())) {
            throw ApiError.badInput("请填写拒绝理由");
        }
        if (!SIGN_PENDING.equals(Store.text(sign, "status"))) {
            throw ApiError.badInput("该签约已审核");
        }
        sign.addProperty("status", flag);
        sign.addProperty("remark", remark == null ? "" : remark);
        String doctorId = Store.text(sign, "doctorId");
        String next = store.first("signs", s -> doctorId.equals(Store.text(s, "doctorId"))
                        && SIGN_PENDING.equals(Store.text(s, "status")))
                .map(s -> Store.text(s, "id")).orElse("");
        JsonObject answer = new JsonObject();
        answer.addProperty("nextSignRelId", next);
        return Operation.Reply.of(SIGN_APPROVED.equals(flag) ? "审核通过" : "已拒绝", answer);
    }

    // ---- helpers ----

    private static JsonObject signPerson(Store store, JsonObject sign) {
        JsonObject patient = store.byId("patients", Store.text(sign, "patientId")).orElseGet(JsonObject::new);
        JsonObject person = new JsonObject();
        person.addProperty("id", Store.text(sign, "id"));
        person.addProperty("status", Store.text(sign, "status"));
        person.addProperty("name", Store.text(patient, "name"));
        String sex = Store.text(patient, "sex");
        person.addProperty("gender_code", sex);
        person.addProperty("gender", "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未知");
        String birthday = Store.text(patient, "birthday");
        person.addProperty("birth_date", birthday);
        person.addProperty("birthDate", birthday);
        person.addProperty("age", age(birthday));
        return person;
    }

    private static JsonObject planRow(Store store, JsonObject plan, JsonObject patient) {
        JsonObject form = store.byId("forms", Store.text(plan, "formId")).orElseGet(JsonObject::new);
        JsonObject doctor = store.byId("doctors", Store.text(plan, "doctorId")).orElseGet(JsonObject::new);
        JsonObject row = new JsonObject();
        row.addProperty("planId", Store.text(plan, "id"));
        row.addProperty("flag", Store.text(plan, "flag"));
        row.addProperty("formId", Store.text(plan, "formId"));
        row.addProperty("formTitle", Store.text(form, "title"));
        row.addProperty("planExecDate", Store.text(plan, "planExecDate"));
        row.addProperty("execDate", Store.text(plan, "execDate"));
        row.addProperty("writer", Store.text(plan, "writer"));
        row.addProperty("healingDoctor", Store.text(doctor, "name"));
        row.addProperty("userId", Store.text(patient, "id"));
        row.addProperty("userName", Store.text(patient, "name"));
        row.addProperty("userTel", Store.text(patient, "phone"));
        row.addProperty("dossierId", Store.text(plan, "dossierId"));
        row.addProperty("topicId", Store.text(plan, "topicId"));
        row.addProperty("topicName", Store.text(topic(store, Store.text(plan, "topicId")), "name"));
        return row;
    }

    private static JsonObject receiver(String patientId, String phone, String channel, boolean delivered) {
        JsonObject r = new JsonObject();
        r.addProperty("patientId", patientId);
        r.addProperty("telephone", phone);
        r.addProperty("channel", channel);
        r.addProperty("msgResult", delivered ? "成功" : "失败");
        return r;
    }

    /** The team the call names (teamId), which the doctor (doctorId) must belong to. */
    /** doctorId, teamId (the doctor in it): the team's education articles (XuanJiao: id, title). */
    static Object educationList(Call call) {
        String teamId = memberTeam(call);
        JsonArray list = new JsonArray();
        for (JsonObject form : call.store().where("forms", f -> "edu".equals(Store.text(f, "kind")) && teamId.equals(Store.text(f, "teamId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(form, "id"));
            row.addProperty("title", Store.text(form, "title"));
            list.add(row);
        }
        return list;
    }

    static String memberTeam(Call call) {
        String doctorId = call.required("doctorId");
        String teamId = call.required("teamId");
        if (!isMember(team(call.store(), teamId), doctorId)) {
            throw ApiError.badInput("医生不在该团队中");
        }
        return teamId;
    }

    /** Whether the doctor is one of the team's members. */
    static boolean isMember(JsonObject team, String doctorId) {
        for (JsonElement m : team.getAsJsonArray("members")) {
            if (Store.text(m.getAsJsonObject(), "doctorId").equals(doctorId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject team(Store store, String teamId) {
        return store.byId("teams", teamId).orElseThrow(() -> ApiError.badInput("团队不存在: " + teamId));
    }

    static JsonObject topic(Store store, String topicId) {
        return store.byId("topics", topicId).orElseThrow(() -> ApiError.badInput("主题不存在: " + topicId));
    }

    private static JsonObject sign(Store store, String signRelId) {
        return store.byId("signs", signRelId).orElseThrow(() -> ApiError.badInput("签约记录不存在: " + signRelId));
    }

    private static List<JsonObject> forms(Store store, String topicId) {
        return store.where("forms", f -> topicId.equals(Store.text(f, "topicId")));
    }

    private static String need(JsonObject in, String field) {
        String value = Store.text(in, field);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.badInput("缺少参数: " + field);
        }
        return value.trim();
    }

    private static String oneOf(Call call, String name, String fallback) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        if (!"0".equals(value) && !"1".equals(value) && !"2".equals(value)) {
            throw ApiError.badInput(name + " 只能是 0、1 或 2");
        }
        return value;
    }


    private static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty()) {
                    parts.add(s.trim());
                }
            }
        }
        return parts;
    }

    static String age(String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
