/*
 * Stands in for the backend's message services as the main screen's lists call them: the system
 * reminders (getPropellingMovement, cancelPropellingMovement marks them read), the patients'
 * abnormal readings (listAbnormalReminders; listCsmMsgInDep those of a team member in a team;
 * updatingCsmMsgStatus marks one read,
 * setAbnormalReminderCsmMsgRead those of one patient, as his reply list opens) and the team's
 * members with the state of their messages (getDepartmentMemberInfo), and the doctor's chats with
 * other doctors and groups (findDoctorMsgList; clearDoctorMsg marks one chat read), and the
 * consultation notices sent to the doctor (getConsultationNotice; getConsultationNoticeDetail marks
 * the notice read); and what the main screen asks about the doctor on opening: his role
 * (findDoctorRoleId) and whether his hospital sends SMS (isHaveSMS).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class MainOperations {

    private MainOperations() {
    }

    /** doctorId: the doctor's role ("4" reviews prescriptions; none: ""). */
    static Object doctorRole(Call call) {
        JsonObject doctor = call.store().byId("doctors", call.required("doctorId"))
                .orElseThrow(() -> ApiError.badInput("用户不存在"));
        String roleId = Store.text(doctor, "roleId");
        return java.util.Map.of("roleId", roleId == null ? "" : roleId);
    }

    /** hosId: "1" when the hospital sends SMS to patients (mass messages may go by SMS). */
    static Object hospitalSendsSms(Call call) {
        JsonObject hospital = call.store().byId("hospitals", call.required("hosId"))
                .orElseThrow(() -> ApiError.badInput("医院不存在"));
        return java.util.Map.of("isHaveSMS", "1".equals(Store.text(hospital, "sms")) ? "1" : "0");
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getPropellingMovement", MainOperations::systemReminders);
        gateway.register(ns + "findDoctorRoleId", MainOperations::doctorRole);
        gateway.register(ns + "isHaveSMS", MainOperations::hospitalSendsSms);
        gateway.register(ns + "cancelPropellingMovement", MainOperations::readSystemReminders);
        gateway.register(ns + "listAbnormalReminders", MainOperations::abnormalReminders);
        gateway.register(ns + "updatingCsmMsgStatus", MainOperations::setAbnormalStatus);
        gateway.register(ns + "listCsmMsgInDep", MainOperations::teamMemberReminders);
        gateway.register(ns + "setAbnormalReminderCsmMsgRead", MainOperations::readPatientsAbnormal);
        gateway.register(ns + "getDepartmentMemberInfo", MainOperations::teamMembers);
        gateway.register(ns + "findDoctorMsgList", MainOperations::doctorChats);
        gateway.register(ns + "clearDoctorMsg", MainOperations::readDoctorChat);
        gateway.register(ns + "getConsultationNotice", MainOperations::consultationNotices);
        gateway.register(ns + "getConsultationNoticeDetail", MainOperations::consultationNotice);
    }

    /** doctorId: the doctor's system reminders, newest first; readNum "N" while unread, "Y" once read. */
    static Object systemReminders(Call call) {
        String doctorId = doctor(call, "doctorId");
        JsonArray out = new JsonArray();
        newestFirst(call.store().where("systemReminders", r -> doctorId.equals(Store.text(r, "doctorId"))), "msgTime")
                .forEach(r -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", Store.text(r, "title"));
                    o.addProperty("msg", Store.text(r, "msg"));
                    o.addProperty("msgTime", Store.text(r, "msgTime"));
                    o.addProperty("readNum", r.get("read").getAsBoolean() ? "Y" : "N");
                    out.add(o);
                });
        return out;
    }

    /** doctorId: every system reminder of the doctor becomes read. */
    static Object readSystemReminders(Call call) {
        String doctorId = doctor(call, "doctorId");
        call.store().where("systemReminders", r -> doctorId.equals(Store.text(r, "doctorId")))
                .forEach(r -> r.addProperty("read", true));
        return Operation.Reply.of("操作成功", "");
    }

    /** docId, pageNo, pageSize: one page of the abnormal readings of the doctor's patients. */
    static Object abnormalReminders(Call call) {
        String doctorId = doctor(call, "docId");
        return readingsPage(call, call.store().where("abnormalReminders",
                r -> doctorId.equals(Store.text(r, "doctorId"))), call.positive("pageSize", 10));
    }

    /**
     * doctorId (a team member), teamId, pageNo, flag (the page size): one page of that member's
     * abnormal readings of patients with a dossier in the team.
     */
    static Object teamMemberReminders(Call call) {
        String doctorId = doctor(call, "doctorId");
        String teamId = call.required("teamId");
        return readingsPage(call, call.store().where("abnormalReminders",
                r -> doctorId.equals(Store.text(r, "doctorId")) && !call.store().where("dossiers",
                        d -> teamId.equals(Store.text(d, "teamId"))
                                && Store.text(r, "patientId").equals(Store.text(d, "patientId"))).isEmpty()),
                call.positive("flag", 10));
    }

    /**
     * Page pageNo of the abnormal readings, newest first, as both lists read a row (AbnormalEntity:
     * msgId, userName, docId; MsgInfo: id, name), with the totals.
     */
    private static JsonObject readingsPage(Call call, List<JsonObject> readings, int pageSize) {
        List<JsonObject> all = newestFirst(readings, "time");
        JsonArray page = new JsonArray();
        for (JsonObject r : Store.page(all, call.positive("pageNo", 1), pageSize)) {
            JsonObject o = new JsonObject();
            String patientId = Store.text(r, "patientId");
            String name = call.store().byId("patients", patientId).map(p -> Store.text(p, "name")).orElse("");
            o.addProperty("userId", patientId);
            o.addProperty("userName", name);
            o.addProperty("name", name);
            o.addProperty("msgTime", Store.text(r, "time"));
            o.addProperty("msgContent", Store.text(r, "content"));
            o.addProperty("status", r.get("read").getAsBoolean() ? "Y" : "N");
            o.addProperty("docId", Store.text(r, "doctorId"));
            o.addProperty("msgId", Store.text(r, "id"));
            o.addProperty("id", Store.text(r, "id"));
            page.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totals", all.size());
        out.add("pageData", page);
        return out;
    }

    /** csmMsgId, status ("Y" read, "N" unread). */
    static Object setAbnormalStatus(Call call) {
        String id = call.required("csmMsgId");
        String status = call.required("status");
        if (!"Y".equals(status) && !"N".equals(status)) {
            throw ApiError.badInput("状态不正确: " + status);
        }
        JsonObject reminder = call.store().byId("abnormalReminders", id)
                .orElseThrow(() -> ApiError.badInput("消息不存在: " + id));
        reminder.addProperty("read", "Y".equals(status));
        return Operation.Reply.of("操作成功", "");
    }

    /** docId, userId: the doctor has read the abnormal readings of that patient. */
    static Object readPatientsAbnormal(Call call) {
        String doctorId = doctor(call, "docId");
        String patientId = call.required("userId");
        call.store().byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        call.store().where("abnormalReminders", r -> doctorId.equals(Store.text(r, "doctorId"))
                && patientId.equals(Store.text(r, "patientId"))).forEach(r -> r.addProperty("read", true));
        return Operation.Reply.of("操作成功", "");
    }

    /**
     * teamId, doctorId: the team's other members; hasCsmMsgOrNot "1" when a member has written to
     * the doctor in this team, hasNoRead "1" while some of it is unread.
     */
    static Object teamMembers(Call call) {
        String teamId = call.required("teamId");
        String doctorId = doctor(call, "doctorId");
        JsonObject team = call.store().byId("teams", teamId)
                .orElseThrow(() -> ApiError.badInput("团队不存在: " + teamId));
        JsonArray out = new JsonArray();
        team.getAsJsonArray("members").forEach(m -> {
            String memberId = Store.text(m.getAsJsonObject(), "doctorId");
            if (doctorId.equals(memberId)) {
                return;
            }
            List<JsonObject> messages = call.store().where("teamMessages", t -> teamId.equals(Store.text(t, "teamId"))
                    && memberId.equals(Store.text(t, "fromDoctorId")) && doctorId.equals(Store.text(t, "toDoctorId")));
            JsonObject member = call.store().byId("doctors", memberId).orElse(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("doctorId", memberId);
            o.addProperty("name", Store.text(member, "name"));
            o.addProperty("doctorHeadUrl", Store.text(member, "photoUrl"));
            o.addProperty("hasCsmMsgOrNot", messages.isEmpty() ? "0" : "1");
            o.addProperty("hasNoRead", messages.stream().anyMatch(t -> !t.get("read").getAsBoolean()) ? "1" : "0");
            out.add(o);
        });
        return out;
    }

    /**
     * doctorId: one row per chat, newest first: each doctor the doctor has written with ("U") and
     * each group the doctor is in ("G"), with the last message and the count the doctor has not read.
     */
    static Object doctorChats(Call call) {
        String doctorId = doctor(call, "doctorId");
        Store store = call.store();
        List<JsonObject> rows = new java.util.ArrayList<>();
        java.util.Set<String> partners = new java.util.LinkedHashSet<>();
        store.where("chatMessages", m -> "U".equals(Store.text(m, "category"))).forEach(m -> {
            if (doctorId.equals(Store.text(m, "fromId"))) {
                partners.add(Store.text(m, "toId"));
            } else if (doctorId.equals(Store.text(m, "toId"))) {
                partners.add(Store.text(m, "fromId"));
            }
        });
        for (String partner : partners) {
            List<JsonObject> chat = newestFirst(store.where("chatMessages", m -> "U".equals(Store.text(m, "category"))
                    && (doctorId.equals(Store.text(m, "fromId")) && partner.equals(Store.text(m, "toId"))
                    || partner.equals(Store.text(m, "fromId")) && doctorId.equals(Store.text(m, "toId")))), "time");
            JsonObject other = store.byId("doctors", partner).orElse(new JsonObject());
            JsonObject row = chatRow(store, doctorId, chat, "U");
            row.addProperty("doctor_id", partner);
            row.addProperty("name", Store.text(other, "name"));
            row.addProperty("hos_name", hospitalName(store, other));
            row.addProperty("doctor_head_url", text(other, "photoUrl"));
            rows.add(row);
        }
        store.where("chatGroups", g -> g.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(doctorId)))
                .forEach(group -> {
                    String groupId = Store.text(group, "id");
                    List<JsonObject> chat = newestFirst(store.where("chatMessages", m -> "G".equals(Store.text(m, "category"))
                            && groupId.equals(Store.text(m, "toId"))), "time");
                    if (chat.isEmpty()) {
                        return;
                    }
                    JsonObject sender = store.byId("doctors", Store.text(chat.get(0), "fromId")).orElse(new JsonObject());
                    JsonObject row = chatRow(store, doctorId, chat, "G");
                    row.addProperty("doctor_id", Store.text(sender, "id"));
                    row.addProperty("name", Store.text(sender, "name"));
                    row.addProperty("hos_name", hospitalName(store, sender));
                    row.addProperty("doctor_head_url", text(sender, "photoUrl"));
                    row.addProperty("groupName", Store.text(group, "name"));
                    row.addProperty("groupId", groupId);
                    row.addProperty("groupCount", String.valueOf(group.getAsJsonArray("members").size()));
                    JsonArray heads = new JsonArray();
                    group.getAsJsonArray("members").forEach(id -> heads.add(store.byId("doctors", id.getAsString())
                            .map(d -> text(d, "photoUrl")).orElse("")));
                    row.add("groupHeadList", heads);
                    rows.add(row);
                });
        JsonArray out = new JsonArray();
        newestFirst(rows, "send_time").forEach(out::add);
        return out;
    }

    /** doctorId, targetId (the other doctor or the group), type ("U" or "G"): the chat becomes read. */
    static Object readDoctorChat(Call call) {
        String doctorId = doctor(call, "doctorId");
        String targetId = call.required("targetId");
        String type = call.required("type");
        if (!"U".equals(type) && !"G".equals(type)) {
            throw ApiError.badInput("消息类型不正确: " + type);
        }
        call.store().where("chatMessages", m -> type.equals(Store.text(m, "category"))
                && targetId.equals(Store.text(m, "G".equals(type) ? "toId" : "fromId"))
                && ("G".equals(type) || doctorId.equals(Store.text(m, "toId")))
                && !doctorId.equals(Store.text(m, "fromId")))
                .forEach(m -> {
                    JsonArray readBy = m.getAsJsonArray("readBy");
                    if (!readBy.contains(new com.google.gson.JsonPrimitive(doctorId))) {
                        readBy.add(doctorId);
                    }
                });
        return Operation.Reply.of("操作成功", "");
    }

    /** doctorId, pageNo, pageSize: one page of the consultation notices sent to the doctor, newest first. */
    static Object consultationNotices(Call call) {
        String doctorId = doctor(call, "doctorId");
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 20);
        List<JsonObject> all = newestFirst(call.store().where("consultationNotices",
                n -> doctorId.equals(Store.text(n, "doctorId"))), "sendTime");
        JsonArray page = new JsonArray();
        all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                .forEach(n -> page.add(noticeFields(call.store(), n)));
        JsonObject out = new JsonObject();
        out.addProperty("totals", all.size());
        out.add("pageData", page);
        return out;
    }

    /** id: one notice, which is read from now on. */
    static Object consultationNotice(Call call) {
        String id = call.required("id");
        JsonObject notice = call.store().byId("consultationNotices", id)
                .orElseThrow(() -> ApiError.badInput("会诊通知不存在: " + id));
        notice.addProperty("read", true);
        return noticeFields(call.store(), notice);
    }

    private static JsonObject noticeFields(Store store, JsonObject n) {
        JsonObject patient = store.byId("patients", Store.text(n, "patientId")).orElse(new JsonObject());
        JsonObject main = store.byId("doctors", Store.text(n, "doctorId")).orElse(new JsonObject());
        JsonObject sender = store.byId("doctors", Store.text(n, "sender")).orElse(new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(n, "id"));
        o.addProperty("regNo", Store.text(n, "regNo"));
        o.addProperty("status", n.get("read").getAsBoolean() ? "Y" : "N");
        o.addProperty("sendTime", Store.text(n, "sendTime"));
        o.addProperty("patientName", Store.text(patient, "name"));
        o.addProperty("gender", Store.text(patient, "sex"));
        o.addProperty("age", Store.text(n, "age"));
        o.addProperty("depart", Store.text(n, "depart"));
        o.addProperty("diagnosis", Store.text(n, "diagnosis"));
        o.addProperty("content", Store.text(n, "content"));
        o.addProperty("mainDoc", Store.text(main, "name"));
        o.addProperty("mainPhone", Store.text(main, "phone"));
        o.addProperty("sender", Store.text(sender, "name"));
        return o;
    }

    /** The fields of a chat row taken from its messages (newest first). */
    private static JsonObject chatRow(Store store, String doctorId, List<JsonObject> chat, String category) {
        JsonObject last = chat.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("send_time", Store.text(last, "time"));
        row.addProperty("msg_type", Store.text(last, "type"));
        row.addProperty("msg_category", category);
        row.addProperty("content", text(last, "content"));
        row.addProperty("from_id", Store.text(last, "fromId"));
        row.addProperty("additional_info", text(last, "additionalInfo"));
        row.addProperty("groupCount", "");
        row.addProperty("groupName", "");
        row.addProperty("groupId", "");
        row.add("groupHeadList", new JsonArray());
        row.addProperty("notReadNum", chat.stream().filter(m -> !doctorId.equals(Store.text(m, "fromId"))
                && !m.getAsJsonArray("readBy").contains(new com.google.gson.JsonPrimitive(doctorId))).count());
        JsonObject self = store.byId("doctors", doctorId).orElse(new JsonObject());
        row.addProperty("isSelfHasVideoAuthority", "1".equals(Store.text(self, "videoAuthority")) ? 1 : 0);
        return row;
    }

    private static String hospitalName(Store store, JsonObject doctor) {
        return store.byId("hospitals", Store.text(doctor, "hospitalId")).map(h -> Store.text(h, "name")).orElse("");
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    /** A doctor id parameter that names a stored doctor. */
    private static String doctor(Call call, String name) {
        String id = call.required(name);
        if (call.store().byId("doctors", id).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + id);
        }
        return id;
    }


    private static List<JsonObject> newestFirst(List<JsonObject> records, String timeField) {
        records.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.text(r, timeField))).reversed());
        return records;
    }
}
