/*
 * Stands in for the backend's consultation operations as the expert and team-chat screens call
 * them: the doctor's experts (listGroupDoctor, searchDoctors, findDoctors, addOrDeleteFriend), team
 * chats (addDoctorGroup, findGroupMemberList, findNoGroupMembers, addOrDeleteGroupMember,
 * modifyDoctorGroup) and chat messages between doctors (sendMessage, findChatDetail, buildDoconnect,
 * findAuthority), and the patients' consultation orders as the video/picture/phone consultation screens
 * call them (getVideoOrderList, returnAdvOrder, listReplies, sendAdvReply, getAdvUserInfo,
 * updateAdvOrderStatus, getPhoneOrderDetail). Experts are kept in "friends" ({doctorId, friendId}),
 * groups in "chatGroups", messages in "chatMessages" (category "U" doctor to doctor, "G" to a group),
 * orders in "consultOrders" (status 1 open, 3 finished, 5 returned, 7 ended by the doctor) and their
 * conversation in "orderReplies"; and the messages between a doctor and a patient of his (replyList,
 * sendReply) in "patientReplies" (replyType "D" the doctor, "U" the patient).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class ConsultOperations {

    /** The longest group name the app lets a doctor give. */
    static final int MAX_GROUP_NAME = 20;

    private ConsultOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "listGroupDoctor", ConsultOperations::experts);
        gateway.register(ns + "searchDoctors", ConsultOperations::searchExperts);
        gateway.register(ns + "findDoctors", ConsultOperations::findDoctors);
        gateway.register(ns + "addOrDeleteFriend", ConsultOperations::addOrDeleteFriend);
        gateway.register(ns + "addDoctorGroup", ConsultOperations::createGroup);
        gateway.register(ns + "findGroupMemberList", ConsultOperations::groupMembers);
        gateway.register(ns + "findNoGroupMembers", ConsultOperations::expertsNotInGroup);
        gateway.register(ns + "addOrDeleteGroupMember", ConsultOperations::addOrDeleteGroupMember);
        gateway.register(ns + "modifyDoctorGroup", ConsultOperations::renameGroup);
        gateway.register(ns + "sendMessage", ConsultOperations::sendMessage);
        gateway.register(ns + "findChatDetail", ConsultOperations::chatDetail);
        gateway.register(ns + "buildDoconnect", ConsultOperations::connect);
        gateway.register(ns + "findAuthority", ConsultOperations::authority);
        gateway.register(ns + "getVideoOrderList", ConsultOperations::videoOrders);
        gateway.register(ns + "returnAdvOrder", ConsultOperations::returnOrder);
        gateway.register(ns + "listReplies", ConsultOperations::orderReplies);
        gateway.register(ns + "sendAdvReply", ConsultOperations::sendOrderReply);
        gateway.register(ns + "getAdvUserInfo", ConsultOperations::orderUser);
        gateway.register(ns + "updateAdvOrderStatus", ConsultOperations::orderStatus);
        gateway.register(ns + "getPhoneOrderDetail", ConsultOperations::phoneOrder);
        gateway.register(ns + "replyList", ConsultOperations::patientReplies);
        gateway.register(ns + "listGroupDossier", ConsultOperations::teamRecords);
        gateway.register(ns + "sendReply", ConsultOperations::sendPatientReply);
        gateway.register(ns + "savePrescriptionNew", ConsultOperations::saveMedAdvice);
        gateway.register(ns + "getPrescriptionNew", ConsultOperations::medAdvice);
        gateway.register(ns + "getPrescriptionList", ConsultOperations::medAdvices);
    }

    static final int OPEN = 1;
    static final int FINISHED = 3;
    static final int RETURNED = 5;
    static final int ENDED = 7;

    // ---- consultation orders ----

    /** doctorId, orderType ("nofinished" or "finished"): the doctor's video orders (VideoOrder). */
    static Object videoOrders(Call call) {
        String doctorId = doctor(call, "doctorId");
        String orderType = call.required("orderType");
        boolean open;
        if ("nofinished".equals(orderType)) {
            open = true;
        } else if ("finished".equals(orderType)) {
            open = false;
        } else {
            throw ApiError.badInput("orderType不正确: " + orderType);
        }
        Store store = call.store();
        JsonArray out = new JsonArray();
        store.where("consultOrders", o -> "video".equals(Store.text(o, "type")) && doctorId.equals(Store.text(o, "doctorId"))
                && (status(o) == OPEN) == open && status(o) != RETURNED)
                .forEach(o -> {
                    JsonObject patient = store.byId("patients", Store.text(o, "userId")).orElse(new JsonObject());
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(o, "id"));
                    row.addProperty("order_no", Store.text(o, "orderNo"));
                    row.addProperty("status", status(o));
                    row.addProperty("user_id", Store.text(o, "userId"));
                    row.addProperty("unified_user_id", text(o, "unifiedUserId"));
                    row.addProperty("user_name", text(patient, "name"));
                    row.addProperty("gender_code", text(patient, "sex"));
                    row.addProperty("age", age(text(patient, "birthday")));
                    row.addProperty("upload_attachment_url", "");
                    row.addProperty("wechat_profile_photo_url", "");
                    row.addProperty("video_pre_time", text(o, "videoPreTime"));
                    row.addProperty("video_finish_time", text(o, "videoFinishTime"));
                    out.add(row);
                });
        return out;
    }

    /** orderNo, userId, text (the reason): an open order goes back to the patient. */
    static Object returnOrder(Call call) {
        JsonObject order = order(call);
        if (!call.required("userId").equals(Store.text(order, "userId"))) {
            throw ApiError.badInput("订单与患者不符");
        }
        if (status(order) != OPEN) {
            throw ApiError.badInput("订单已结束，不能退单");
        }
        String reason = call.required("text");
        order.addProperty("status", RETURNED);
        order.addProperty("returnReason", reason);
        return Operation.Reply.of("退单成功", new JsonObject());
    }

    /** orderNo, doctorId: the order's conversation, oldest first (Consult). */
    static Object orderReplies(Call call) {
        JsonObject order = order(call);
        Store store = call.store();
        JsonObject patient = store.byId("patients", Store.text(order, "userId")).orElse(new JsonObject());
        JsonObject doctor = store.byId("doctors", Store.text(order, "doctorId")).orElse(new JsonObject());
        List<JsonObject> replies = store.where("orderReplies", r -> Store.text(order, "orderNo").equals(Store.text(r, "orderNo")));
        replies.sort(Comparator.comparing(r -> text(r, "replyDate")));
        JsonArray out = new JsonArray();
        for (JsonObject r : replies) {
            boolean fromDoctor = "D".equals(Store.text(r, "replyFrom"));
            JsonObject o = new JsonObject();
            o.addProperty("replyId", Store.text(r, "id"));
            o.addProperty("replyContent", text(r, "replyContent"));
            o.addProperty("replyTime", text(r, "replyDate"));
            o.addProperty("msgType", text(r, "msgType"));
            o.addProperty("attachmentUrl", text(r, "attachmentUrl"));
            // The screens tell the sides by "U" (the patient) and "D" (the doctor), as the app sends them.
            o.addProperty("replyFrom", fromDoctor ? "D" : "U");
            o.addProperty("name", fromDoctor ? text(doctor, "name") : text(patient, "name"));
            o.addProperty("avatarUrl", fromDoctor ? text(doctor, "photoUrl") : "");
            o.addProperty("speechTime", Integer.parseInt(text(r, "speechTime").isEmpty() ? "0" : text(r, "speechTime")));
            o.addProperty("userName", text(patient, "name"));
            // Shown as it is next to the age: the gender's name.
            o.addProperty("gender", "1".equals(text(patient, "sex")) ? "男" : "2".equals(text(patient, "sex")) ? "女" : "");
            o.addProperty("age", age(text(patient, "birthday")));
            out.add(o);
        }
        return out;
    }

    /** OrderReply (orderNo, userId the doctor, msgType, replyContent, attachmentUrl, replyDate, speechTime). */
    static Object sendOrderReply(Call call) {
        JsonObject order = order(call);
        String doctorId = call.required("userId");
        if (!doctorId.equals(Store.text(order, "doctorId"))) {
            throw ApiError.badInput("您不是该订单的医生");
        }
        // A returned order takes no more answers; only the status line (msgType "2") the app posts
        // when it sends the order back.
        if (status(order) == RETURNED && !"2".equals(call.param("msgType"))) {
            throw ApiError.badInput("订单已退单");
        }
        String content = call.param("replyContent");
        String attachment = call.param("attachmentUrl");
        if (trimmed(content).isEmpty() && trimmed(attachment).isEmpty()) {
            throw ApiError.badInput("回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("orderNo", Store.text(order, "orderNo"));
        reply.addProperty("replyFrom", "D");
        reply.addProperty("msgType", text(call.params(), "msgType"));
        reply.addProperty("replyContent", content == null ? "" : content);
        reply.addProperty("attachmentUrl", attachment == null ? "" : attachment);
        String date = call.param("replyDate");
        reply.addProperty("replyDate", date == null || date.isEmpty() ? now() : date);
        reply.addProperty("speechTime", text(call.params(), "speechTime"));
        call.store().insert("orderReplies", "R", reply);
        return Operation.Reply.of("发送成功", null);
    }

    /** orderNo: the order's patient ({"userId", "unifiedUserId"}). */
    static Object orderUser(Call call) {
        JsonObject order = order(call);
        JsonObject out = new JsonObject();
        out.addProperty("userId", Store.text(order, "userId"));
        out.addProperty("unifiedUserId", text(order, "unifiedUserId"));
        return out;
    }

    /** orderNo, flag ("7" the doctor ends the consultation; a video order keeps the time it ended). */
    static Object orderStatus(Call call) {
        JsonObject order = order(call);
        String flag = call.required("flag");
        if (!String.valueOf(ENDED).equals(flag)) {
            throw ApiError.badInput("flag不正确: " + flag);
        }
        if (status(order) != OPEN) {
            throw ApiError.badInput("订单已结束");
        }
        order.addProperty("status", ENDED);
        if ("video".equals(Store.text(order, "type"))) {
            order.addProperty("videoFinishTime", now().substring(0, 16));
        }
        return Operation.Reply.of("操作成功", null);
    }

    /** orderNo: a phone consultation order (OrderDetail). */
    static Object phoneOrder(Call call) {
        JsonObject order = order(call);
        if (!"phone".equals(Store.text(order, "type"))) {
            throw ApiError.badInput("不是电话咨询订单");
        }
        JsonObject patient = call.store().byId("patients", Store.text(order, "userId")).orElse(new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("name", text(patient, "name"));
        out.addProperty("gender", text(patient, "sex"));
        out.addProperty("age", age(text(patient, "birthday")));
        out.addProperty("service_cost", text(order, "cost"));
        out.addProperty("question", text(order, "question"));
        String[] states = {"", "待通话", "", "已完成", "", "已退单", "", "已结束"};
        int status = status(order);
        out.addProperty("status_desc", status >= 0 && status < states.length ? states[status] : "");
        out.addProperty("call_time", text(order, "callTime"));
        out.addProperty("add_date", text(order, "createTime"));
        JsonArray attachments = new JsonArray();
        JsonArray urls = order.getAsJsonArray("attachments");
        if (urls != null) {
            for (JsonElement url : urls) {
                JsonObject a = new JsonObject();
                a.addProperty("attachmentURL", url.getAsString());
                a.addProperty("attachmentName", url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1));
                attachments.add(a);
            }
        }
        out.add("attachmentList", attachments);
        return out;
    }

    private static JsonObject order(Call call) {
        String orderNo = call.required("orderNo");
        return call.store().findBy("consultOrders", "orderNo", orderNo)
                .orElseThrow(() -> ApiError.badInput("订单不存在: " + orderNo));
    }

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    /** Whole years from a yyyy-MM-dd birthday to today ("" when unknown). */
    private static String age(String birthday) {
        if (birthday.isEmpty()) {
            return "";
        }
        java.time.LocalDate born = java.time.LocalDate.parse(birthday);
        return String.valueOf(java.time.Period.between(born, java.time.LocalDate.now()).getYears());
    }

    // ---- messages between a doctor and a patient ----

    /**
     * doctorId, userId (a patient of the doctor): the patient and the messages between them, oldest
     * first (ReplyList4Json.DataEntity, rows as ReplyInfo names its fields); healingId is the
     * patient's latest healing record with the doctor.
     */
    static Object patientReplies(Call call) {
        String doctorId = doctor(call, "doctorId");
        JsonObject patient = doctorsPatient(call, doctorId);
        String userId = Store.text(patient, "id");
        Store store = call.store();
        List<JsonObject> messages = store.where("patientReplies", r -> doctorId.equals(Store.text(r, "doctorId"))
                && userId.equals(Store.text(r, "userId")));
        messages.sort(Comparator.comparing(r -> text(r, "date")));
        JsonObject doctor = store.byId("doctors", doctorId).get();
        JsonArray rows = new JsonArray();
        for (JsonObject m : messages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(m, "id"));
            o.addProperty("reply_type", Store.text(m, "replyType"));
            o.addProperty("doctor_id", doctorId);
            o.addProperty("user_id", userId);
            o.addProperty("create_id", text(m, "createId"));
            o.addProperty("reply_content", text(m, "content"));
            o.addProperty("content_type", text(m, "contentType"));
            o.addProperty("upload_attachment_url", text(m, "attachmentUrl"));
            o.addProperty("time_length", text(m, "timeLength"));
            o.addProperty("reply_date", text(m, "date"));
            o.addProperty("creat_date", text(m, "date"));
            o.addProperty("userName", text(patient, "name"));
            o.addProperty("gender", text(patient, "sex"));
            o.addProperty("doctorAvatarUrl", "D".equals(Store.text(m, "replyType")) ? text(doctor, "photoUrl") : "");
            o.addProperty("disabled", "0");
            rows.add(o);
        }
        String healingId = store.where("healings", h -> doctorId.equals(Store.text(h, "doctorId"))
                        && userId.equals(Store.text(h, "patientId"))).stream()
                .max(Comparator.comparing(h -> text(h, "date"))).map(h -> Store.text(h, "id")).orElse("");
        JsonObject out = new JsonObject();
        out.addProperty("userName", text(patient, "name"));
        out.addProperty("userProfilePhotoUrl", text(patient, "photoUrl"));
        out.addProperty("healingId", healingId);
        out.add("replyList", rows);
        return out;
    }

    /**
     * MessageInfo (doctorId, userId, replyContent, replyType "D", createId the doctor writing,
     * timeLength, uuid of an uploaded file): keeps the doctor's message to the patient. A message
     * needs text or a file.
     */
    static Object sendPatientReply(Call call) {
        String doctorId = doctor(call, "doctorId");
        JsonObject patient = doctorsPatient(call, doctorId);
        String createId = doctor(call, "createId");
        String content = trimmed(call.param("replyContent"));
        String uuid = trimmed(call.param("uuid"));
        if (content.isEmpty() && uuid.isEmpty()) {
            throw ApiError.badInput("回复内容不能为空");
        }
        JsonObject message = new JsonObject();
        message.addProperty("doctorId", doctorId);
        message.addProperty("userId", Store.text(patient, "id"));
        message.addProperty("replyType", "D");
        message.addProperty("createId", createId);
        message.addProperty("content", content);
        message.addProperty("contentType", "");
        message.addProperty("attachmentUrl", "");
        message.addProperty("uuid", uuid);
        message.addProperty("timeLength", text(call.params(), "timeLength"));
        message.addProperty("date", now());
        call.store().insert("patientReplies", "PR", message);
        return Operation.Reply.of("发送成功", null);
    }

    /**
     * doctorId, teamId (the doctor's team), keyWord (name, phone or diagnosis): the team's dossiers
     * by the topics their healing records are in (MedicalRecord), for sending a case into a chat.
     */
    static Object teamRecords(Call call) {
        String doctorId = doctor(call, "doctorId");
        String teamId = call.required("teamId");
        Store store = call.store();
        JsonObject team = store.byId("teams", teamId).orElseThrow(() -> ApiError.badInput("团队不存在: " + teamId));
        if (!PlansOperations.isMember(team, doctorId)) {
            throw ApiError.badInput("您不是该团队成员");
        }
        String keyWord = trimmed(call.param("keyWord"));
        JsonArray pageData = new JsonArray();
        for (JsonObject topic : store.where("topics", t -> teamId.equals(Store.text(t, "teamId")))) {
            String topicId = Store.text(topic, "id");
            JsonArray dossiers = new JsonArray();
            for (JsonObject d : store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")))) {
                List<JsonObject> healings = store.where("healings", h -> Store.text(d, "id").equals(Store.text(h, "dossierId")));
                if (healings.stream().noneMatch(h -> h.has("topicIds") && h.getAsJsonArray("topicIds").contains(new JsonPrimitive(topicId)))) {
                    continue;
                }
                JsonObject patient = store.byId("patients", Store.text(d, "patientId")).orElse(new JsonObject());
                if (!keyWord.isEmpty() && !text(patient, "name").contains(keyWord) && !text(patient, "phone").contains(keyWord)
                        && !text(d, "diagnosis").contains(keyWord)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("dossier_id", Store.text(d, "id"));
                o.addProperty("user_id", Store.text(patient, "id"));
                o.addProperty("recently_healing_id", healings.stream().max(Comparator.comparing(h -> text(h, "date")))
                        .map(h -> Store.text(h, "id")).orElse(""));
                o.addProperty("name", text(patient, "name"));
                o.addProperty("gender_code", text(patient, "sex"));
                o.addProperty("birth_date", text(patient, "birthday"));
                o.addProperty("age", age(text(patient, "birthday")));
                o.addProperty("telephone", text(patient, "phone"));
                o.addProperty("finish_csm_flag", text(d, "finish_csm_flag").isEmpty() ? "0" : "1");
                o.addProperty("dossierUrl", "");
                o.addProperty("createDate", java.time.LocalDate.parse(text(d, "visitDate"))
                        .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                dossiers.add(o);
            }
            if (dossiers.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("topic_name", text(topic, "name"));
                group.add("dossierList", dossiers);
                pageData.add(group);
            }
        }
        JsonObject out = new JsonObject();
        out.add("pageData", pageData);
        return out;
    }

    /** The userId parameter's patient, who must have a dossier with the doctor or in a team of his. */
    private static JsonObject doctorsPatient(Call call, String doctorId) {
        String userId = call.required("userId");
        JsonObject patient = call.store().byId("patients", userId)
                .orElseThrow(() -> ApiError.badInput("患者不存在: " + userId));
        boolean his = !call.store().where("dossiers", d -> userId.equals(Store.text(d, "patientId"))
                && (doctorId.equals(Store.text(d, "doctorId")) || call.store().byId("teams", Store.text(d, "teamId"))
                        .map(t -> PlansOperations.isMember(t, doctorId)).orElse(false))).isEmpty();
        if (!his) {
            throw ApiError.badInput("不是您的患者");
        }
        return patient;
    }

    // ---- experts ----

    /** doctorId: the doctor's experts grouped by hospital (GroupDoctorAndExpert). */
    static Object experts(Call call) {
        String doctorId = doctor(call, "doctorId");
        return grouped(call.store(), friendsOf(call.store(), doctorId));
    }

    /** doctorId, keyWord: the doctor's experts whose name, hospital or department holds the word. */
    static Object searchExperts(Call call) {
        String doctorId = doctor(call, "doctorId");
        String keyWord = trimmed(call.param("keyWord"));
        Store store = call.store();
        List<JsonObject> found = friendsOf(store, doctorId).stream()
                .filter(d -> matches(store, d, keyWord)).collect(Collectors.toList());
        return grouped(store, found);
    }

    /**
     * doctorId, keyWord, pageNo, pageSize: doctors the doctor may add as experts (all approved
     * doctors but the doctor), those already added marked isAdded (ExpertToAdd).
     */
    static Object findDoctors(Call call) {
        String doctorId = doctor(call, "doctorId");
        String keyWord = trimmed(call.param("keyWord"));
        int pageNo = call.positive("pageNo", 1);
        int pageSize = call.positive("pageSize", 20);
        Store store = call.store();
        List<String> friends = friendIds(store, doctorId);
        List<JsonObject> all = store.where("doctors", d -> !doctorId.equals(Store.text(d, "id"))
                && "0".equals(Store.text(d, "auditStatus")) && matches(store, d, keyWord));
        JsonArray page = new JsonArray();
        all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(d -> {
            JsonObject expert = expert(store, d);
            expert.addProperty("isAdded", friends.contains(Store.text(d, "id")));
            page.add(expert);
        });
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("doctorList", page);
        return out;
    }

    /** doctorId, friendId, type ("1" add, "0" delete). */
    static Object addOrDeleteFriend(Call call) {
        String doctorId = doctor(call, "doctorId");
        String friendId = doctor(call, "friendId");
        String type = call.required("type");
        Store store = call.store();
        boolean known = friendIds(store, doctorId).contains(friendId);
        if ("1".equals(type)) {
            if (doctorId.equals(friendId)) {
                throw ApiError.badInput("不能添加自己为专家");
            }
            if (known) {
                throw ApiError.badInput("该专家已添加");
            }
            JsonObject friend = new JsonObject();
            friend.addProperty("doctorId", doctorId);
            friend.addProperty("friendId", friendId);
            store.all("friends").add(friend);
            return Operation.Reply.of("添加成功", null);
        }
        if ("0".equals(type)) {
            if (!known) {
                throw ApiError.badInput("该专家不在您的专家列表中");
            }
            store.remove("friends", f -> doctorId.equals(Store.text(f, "doctorId"))
                    && friendId.equals(Store.text(f, "friendId")));
            return Operation.Reply.of("删除成功", null);
        }
        throw ApiError.badInput("type只能为0或1");
    }

    // ---- team chats ----

    /** CreateGroup (doctorId, groupName, members [{doctorId}]): the new group's id. */
    static Object createGroup(Call call) {
        String doctorId = doctor(call, "doctorId");
        String name = groupName(call.required("groupName"));
        JsonElement members = call.params().get("members");
        if (members == null || !members.isJsonArray() || members.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请选择群成员");
        }
        JsonArray ids = new JsonArray();
        ids.add(doctorId);
        for (JsonElement m : members.getAsJsonArray()) {
            String id = Store.text(m.getAsJsonObject(), "doctorId");
            if (id == null || call.store().byId("doctors", id).isEmpty()) {
                throw ApiError.badInput("医生不存在: " + id);
            }
            if (!ids.contains(new JsonPrimitive(id))) {
                ids.add(id);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("ownerId", doctorId);
        group.add("members", ids);
        call.store().insert("chatGroups", "G", group);
        return Operation.Reply.of("创建成功", Store.text(group, "id"));
    }

    /**
     * groupId, doctorId (a member): the members (GroupInfo), with is_creater "1" on every entry when
     * the asking doctor created the group and isFriend whether the member is one of his experts.
     */
    static Object groupMembers(Call call) {
        JsonObject group = memberGroup(call);
        String doctorId = call.required("doctorId");
        String creator = doctorId.equals(Store.text(group, "ownerId")) ? "1" : "0";
        List<String> friends = friendIds(call.store(), doctorId);
        JsonArray out = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("members")) {
            call.store().byId("doctors", id.getAsString()).ifPresent(d -> {
                JsonObject o = new JsonObject();
                o.addProperty("doctor_id", Store.text(d, "id"));
                o.addProperty("name", Store.text(d, "name"));
                o.addProperty("doctor_head_url", text(d, "photoUrl"));
                o.addProperty("title_name", text(d, "title"));
                o.addProperty("daily_name", text(d, "department"));
                o.addProperty("good_disease", text(d, "goodAt"));
                o.addProperty("is_creater", creator);
                boolean self = doctorId.equals(Store.text(d, "id"));
                o.addProperty("isFriend", self || friends.contains(Store.text(d, "id")) ? "1" : "0");
                out.add(o);
            });
        }
        return out;
    }

    /** groupId, doctorId, keyWord: the doctor's experts not yet in the group, by hospital (Friend). */
    static Object expertsNotInGroup(Call call) {
        JsonObject group = memberGroup(call);
        String keyWord = trimmed(call.param("keyWord"));
        Store store = call.store();
        JsonArray members = group.getAsJsonArray("members");
        List<JsonObject> left = friendsOf(store, call.required("doctorId")).stream()
                .filter(d -> !members.contains(new JsonPrimitive(Store.text(d, "id"))) && matches(store, d, keyWord))
                .collect(Collectors.toList());
        return grouped(store, left).getAsJsonArray("friendList");
    }

    /** groupId, doctorId (the member; to add, one or more ids joined by commas), type ("1" add, "0" remove). */
    static Object addOrDeleteGroupMember(Call call) {
        JsonObject group = group(call);
        String type = call.required("type");
        JsonArray members = group.getAsJsonArray("members");
        if ("1".equals(type)) {
            List<JsonPrimitive> added = new ArrayList<>();
            for (String id : call.required("doctorId").split(",")) {
                JsonPrimitive one = new JsonPrimitive(id.trim());
                if (call.store().byId("doctors", id.trim()).isEmpty()) {
                    throw ApiError.badInput("医生不存在: " + id.trim());
                }
                if (members.contains(one) || added.contains(one)) {
                    throw ApiError.badInput("该医生已在群中");
                }
                added.add(one);
            }
            added.forEach(members::add);
            return Operation.Reply.of("添加成功", null);
        }
        JsonPrimitive member = new JsonPrimitive(doctor(call, "doctorId"));
        if ("0".equals(type)) {
            if (!members.contains(member)) {
                throw ApiError.badInput("该医生不在群中");
            }
            members.remove(member);
            return Operation.Reply.of("删除成功", null);
        }
        throw ApiError.badInput("type只能为0或1");
    }

    /** groupId, doctorId (a member), groupName. */
    static Object renameGroup(Call call) {
        JsonObject group = memberGroup(call);
        group.addProperty("name", groupName(call.required("groupName")));
        return Operation.Reply.of("修改成功", null);
    }

    // ---- messages ----

    /**
     * ChatMessageReq (fromId, toId, msgType, content, additionalInfo, duration, msgCategory "U" or
     * "G"): kept as sent now; the answer is the message id.
     */
    static Object sendMessage(Call call) {
        String fromId = doctor(call, "fromId");
        String toId = call.required("toId");
        String category = call.param("msgCategory");
        boolean toGroup = call.store().byId("chatGroups", toId).isPresent();
        if (toGroup) {
            JsonObject group = call.store().byId("chatGroups", toId).get();
            if (!group.getAsJsonArray("members").contains(new JsonPrimitive(fromId))) {
                throw ApiError.badInput("您不是该群成员");
            }
        } else if (call.store().byId("doctors", toId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + toId);
        }
        String type = call.required("msgType");
        String content = call.param("content");
        String additional = call.param("additionalInfo");
        if ("T".equals(type) && trimmed(content).isEmpty()) {
            throw ApiError.badInput("消息内容不能为空");
        }
        JsonObject message = new JsonObject();
        message.addProperty("category", toGroup ? "G" : "U");
        message.addProperty("fromId", fromId);
        message.addProperty("toId", toId);
        message.addProperty("type", type);
        message.addProperty("content", content == null ? "" : content);
        message.addProperty("additionalInfo", additional == null ? "" : additional);
        message.addProperty("duration", text(call.params(), "duration"));
        message.addProperty("readCategory", category == null ? "" : category);
        message.addProperty("time", now());
        JsonArray readBy = new JsonArray();
        readBy.add(fromId);
        message.add("readBy", readBy);
        call.store().insert("chatMessages", "CM", message);
        return Operation.Reply.of("发送成功", Store.text(message, "id"));
    }

    /** doctorId, targetId (a doctor or group), type ("U" or "G"): the chat, oldest first (ChatMessage). */
    static Object chatDetail(Call call) {
        String doctorId = doctor(call, "doctorId");
        String targetId = call.required("targetId");
        String type = chatType(call);
        Store store = call.store();
        if ("G".equals(type)) {
            JsonObject group = store.byId("chatGroups", targetId)
                    .orElseThrow(() -> ApiError.badInput("群不存在: " + targetId));
            if (!group.getAsJsonArray("members").contains(new JsonPrimitive(doctorId))) {
                throw ApiError.badInput("您不是该群成员");
            }
        }
        List<JsonObject> chat = store.where("chatMessages", m -> type.equals(Store.text(m, "category"))
                && ("G".equals(type) ? targetId.equals(Store.text(m, "toId"))
                : doctorId.equals(Store.text(m, "fromId")) && targetId.equals(Store.text(m, "toId"))
                || targetId.equals(Store.text(m, "fromId")) && doctorId.equals(Store.text(m, "toId"))));
        chat.sort(Comparator.comparing(m -> text(m, "time")));
        JsonArray out = new JsonArray();
        for (JsonObject m : chat) {
            JsonObject sender = store.byId("doctors", Store.text(m, "fromId")).orElse(new JsonObject());
            JsonObject o = new JsonObject();
            o.addProperty("name", text(sender, "name"));
            o.addProperty("from_id", Store.text(m, "fromId"));
            o.addProperty("msg_type", Store.text(m, "type"));
            o.addProperty("send_time", Store.text(m, "time"));
            o.addProperty("content", text(m, "content"));
            o.addProperty("additional_info", text(m, "additionalInfo"));
            o.addProperty("duration", text(m, "duration"));
            o.addProperty("status", "2");
            o.addProperty("doctor_head_url", text(sender, "photoUrl"));
            o.addProperty("hos_name", hospitalName(store, sender));
            o.addProperty("title_name", text(sender, "title"));
            out.add(o);
            JsonArray readBy = m.getAsJsonArray("readBy");
            if (readBy != null && !readBy.contains(new JsonPrimitive(doctorId))) {
                readBy.add(doctorId);
            }
        }
        return out;
    }

    /**
     * doctorId, targetId, type ("1" the doctor opens the chat, "0" leaves it), category ("U" or
     * "G"): keeps who has the chat open (the target must exist).
     */
    static Object connect(Call call) {
        String doctorId = doctor(call, "doctorId");
        String targetId = call.required("targetId");
        String type = call.required("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw ApiError.badInput("type只能为0或1");
        }
        String category = call.required("category");
        if (!"U".equals(category) && !"G".equals(category)) {
            throw ApiError.badInput("消息类型不正确: " + category);
        }
        boolean exists = "G".equals(category) ? call.store().byId("chatGroups", targetId).isPresent()
                : call.store().byId("doctors", targetId).isPresent();
        if (!exists) {
            throw ApiError.badInput("G".equals(category) ? "群不存在: " + targetId : "医生不存在: " + targetId);
        }
        call.store().remove("chatConnections", c -> doctorId.equals(Store.text(c, "doctorId"))
                && targetId.equals(Store.text(c, "targetId")));
        if ("1".equals(type)) {
            JsonObject connection = new JsonObject();
            connection.addProperty("doctorId", doctorId);
            connection.addProperty("targetId", targetId);
            call.store().all("chatConnections").add(connection);
        }
        return Operation.Reply.of("操作成功", null);
    }

    /**
     * doctorId, targetId, type: whether each side lets the other call by video (VideoAuthority):
     * fromFlag the target lets the doctor, toFlag the doctor lets the target (doctor's
     * "videoAuthority" "1").
     */
    static Object authority(Call call) {
        String doctorId = doctor(call, "doctorId");
        String targetId = call.required("targetId");
        String type = chatType(call);
        Store store = call.store();
        JsonObject self = store.byId("doctors", doctorId).get();
        JsonObject out = new JsonObject();
        out.addProperty("toFlag", "1".equals(Store.text(self, "videoAuthority")) ? 1 : 0);
        if ("G".equals(type)) {
            JsonObject group = store.byId("chatGroups", targetId)
                    .orElseThrow(() -> ApiError.badInput("群不存在: " + targetId));
            if (!group.getAsJsonArray("members").contains(new JsonPrimitive(doctorId))) {
                throw ApiError.badInput("您不是该群成员");
            }
            List<String> without = new ArrayList<>();
            int allowed = 0;
            for (JsonElement m : group.getAsJsonArray("members")) {
                JsonObject member = store.byId("doctors", m.getAsString()).orElse(null);
                if (member == null || doctorId.equals(m.getAsString())) continue;
                if ("1".equals(Store.text(member, "videoAuthority"))) allowed++;
                else without.add(text(member, "name"));
            }
            out.addProperty("fromFlag", allowed > 0 ? 1 : 0);
            out.addProperty("noAuthorities", String.join("、", without));
        } else {
            JsonObject other = store.byId("doctors", targetId)
                    .orElseThrow(() -> ApiError.badInput("医生不存在: " + targetId));
            boolean allowed = "1".equals(Store.text(other, "videoAuthority"));
            out.addProperty("fromFlag", allowed ? 1 : 0);
            out.addProperty("noAuthorities", allowed ? "" : text(other, "name"));
        }
        return out;
    }

    // ---- medication advice sent into an expert chat ("medAdvices") ----

    /** docId, medicineList (PrescribeMedicine, each a stored medicine with its days): {prescriptionId}. */
    static Object saveMedAdvice(Call call) {
        String docId = doctor(call, "docId");
        JsonElement list = call.params().get("medicineList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请添加药品");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject med = e.getAsJsonObject();
            if (call.store().byId("medicines", Store.text(med, "medicineId")).isEmpty()) {
                throw ApiError.badInput("药品不存在: " + Store.text(med, "medicineId"));
            }
            if (trimmed(Store.text(med, "totalDays")).isEmpty()) {
                throw ApiError.badInput("请填写用药天数: " + Store.text(med, "medicineName"));
            }
        }
        JsonObject advice = new JsonObject();
        advice.addProperty("docId", docId);
        advice.add("medicineList", list.deepCopy());
        advice.addProperty("sendTime", now());
        call.store().insert("medAdvices", "RX", advice);
        JsonObject out = new JsonObject();
        out.addProperty("prescriptionId", Store.text(advice, "id"));
        return out;
    }

    /** prescriptionId: its medicines. */
    static Object medAdvice(Call call) {
        String id = call.required("prescriptionId");
        return call.store().byId("medAdvices", id)
                .orElseThrow(() -> ApiError.badInput("用药建议不存在: " + id)).get("medicineList");
    }

    /** doctorId: the doctor's medication advice, newest first (prescriptionId, medicineList, sendTime). */
    static Object medAdvices(Call call) {
        String doctorId = doctor(call, "doctorId");
        JsonArray out = new JsonArray();
        List<JsonObject> mine = call.store().where("medAdvices", a -> doctorId.equals(Store.text(a, "docId")));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("prescriptionId", Store.text(mine.get(i), "id"));
            row.add("medicineList", mine.get(i).get("medicineList"));
            row.addProperty("sendTime", Store.text(mine.get(i), "sendTime"));
            out.add(row);
        }
        return out;
    }

    // ---- helpers ----

    private static List<String> friendIds(Store store, String doctorId) {
        return store.where("friends", f -> doctorId.equals(Store.text(f, "doctorId")))
                .stream().map(f -> Store.text(f, "friendId")).collect(Collectors.toList());
    }

    private static List<JsonObject> friendsOf(Store store, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : friendIds(store, doctorId)) {
            store.byId("doctors", id).ifPresent(out::add);
        }
        return out;
    }

    /** {"friendList": [{"hos_name", "expertList": [...]}]}, hospitals in the order first met. */
    private static JsonObject grouped(Store store, List<JsonObject> doctors) {
        Map<String, JsonArray> byHospital = new LinkedHashMap<>();
        for (JsonObject d : doctors) {
            byHospital.computeIfAbsent(hospitalName(store, d), k -> new JsonArray()).add(expert(store, d));
        }
        JsonArray friends = new JsonArray();
        byHospital.forEach((hospital, experts) -> {
            JsonObject friend = new JsonObject();
            friend.addProperty("hos_name", hospital);
            friend.add("expertList", experts);
            friends.add(friend);
        });
        JsonObject out = new JsonObject();
        out.add("friendList", friends);
        return out;
    }

    /** A doctor as GroupDoctorAndExpert.Friend.Expert names its fields. */
    private static JsonObject expert(Store store, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("doctor_id", Store.text(d, "id"));
        o.addProperty("unified_user_id", text(d, "unifiedUserId"));
        o.addProperty("name", text(d, "name"));
        o.addProperty("daily_name", text(d, "department"));
        o.addProperty("hos_name", hospitalName(store, d));
        o.addProperty("hospital_id", text(d, "hospitalId"));
        o.addProperty("title_name", text(d, "title"));
        o.addProperty("doctor_head_url", text(d, "photoUrl"));
        o.addProperty("good_disease", text(d, "goodAt"));
        o.addProperty("simple_desc", text(d, "intro"));
        o.addProperty("triage_online", "1".equals(Store.text(d, "online")) ? "1" : "0");
        return o;
    }

    private static boolean matches(Store store, JsonObject d, String keyWord) {
        return keyWord.isEmpty() || text(d, "name").contains(keyWord) || text(d, "department").contains(keyWord)
                || hospitalName(store, d).contains(keyWord);
    }

    private static JsonObject group(Call call) {
        String groupId = call.required("groupId");
        return call.store().byId("chatGroups", groupId)
                .orElseThrow(() -> ApiError.badInput("群不存在: " + groupId));
    }

    /** The groupId parameter's group, of which the doctorId parameter's doctor is a member. */
    private static JsonObject memberGroup(Call call) {
        JsonObject group = group(call);
        String doctorId = doctor(call, "doctorId");
        if (!group.getAsJsonArray("members").contains(new JsonPrimitive(doctorId))) {
            throw ApiError.badInput("您不是该群成员");
        }
        return group;
    }

    private static String groupName(String name) {
        String trimmed = name.trim();
        if (trimmed.length() > MAX_GROUP_NAME) {
            throw ApiError.badInput("群名称不能超过" + MAX_GROUP_NAME + "个字");
        }
        return trimmed;
    }

    private static String chatType(Call call) {
        String type = call.required("type");
        if (!"U".equals(type) && !"G".equals(type)) {
            throw ApiError.badInput("消息类型不正确: " + type);
        }
        return type;
    }

    private static String hospitalName(Store store, JsonObject doctor) {
        return store.byId("hospitals", Store.text(doctor, "hospitalId")).map(h -> text(h, "name")).orElse("");
    }

    private static String text(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String doctor(Call call, String name) {
        String id = call.required(name);
        if (call.store().byId("doctors", id).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + id);
        }
        return id;
    }

}
