/*
 * Stands in for the backend's consultation operations as the expert and team-chat screens call
 * them: the doctor's experts (listGroupDoctor, searchDoctors, findDoctors, addOrDeleteFriend), team
 * chats (addDoctorGroup, findGroupMemberList, findNoGroupMembers, addOrDeleteGroupMember,
 * modifyDoctorGroup) and chat messages between doctors (sendMessage, findChatDetail, buildDoconnect,
 * findAuthority). Experts are kept in "friends" ({doctorId, friendId}), groups in "chatGroups",
 * messages in "chatMessages" (category "U" doctor to doctor, "G" to a group).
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
        int pageNo = number(call, "pageNo", 1);
        int pageSize = number(call, "pageSize", 20);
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

    /** groupId, doctorId (a member): the members (GroupInfo). */
    static Object groupMembers(Call call) {
        JsonObject group = memberGroup(call);
        JsonArray out = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("members")) {
            call.store().byId("doctors", id.getAsString()).ifPresent(d -> {
                JsonObject o = new JsonObject();
                o.addProperty("doctor_id", Store.text(d, "id"));
                o.addProperty("name", Store.text(d, "name"));
                o.addProperty("doctor_head_url", text(d, "photoUrl"));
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

    /** groupId, doctorId (the member), type ("1" add, "0" remove). */
    static Object addOrDeleteGroupMember(Call call) {
        JsonObject group = group(call);
        String doctorId = doctor(call, "doctorId");
        String type = call.required("type");
        JsonArray members = group.getAsJsonArray("members");
        JsonPrimitive member = new JsonPrimitive(doctorId);
        if ("1".equals(type)) {
            if (members.contains(member)) {
                throw ApiError.badInput("该医生已在群中");
            }
            members.add(member);
            return Operation.Reply.of("添加成功", null);
        }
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

    /** doctorId, targetId, type, category: opens the chat (the target must exist). */
    static Object connect(Call call) {
        doctor(call, "doctorId");
        String targetId = call.required("targetId");
        String type = chatType(call);
        boolean exists = "G".equals(type) ? call.store().byId("chatGroups", targetId).isPresent()
                : call.store().byId("doctors", targetId).isPresent();
        if (!exists) {
            throw ApiError.badInput("G".equals(type) ? "群不存在: " + targetId : "医生不存在: " + targetId);
        }
        return Operation.Reply.of("连接成功", null);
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
            out.addProperty("fromFlag", store.byId("chatGroups", targetId).isPresent() ? 1 : 0);
            out.addProperty("noAuthorities", "");
        } else {
            JsonObject other = store.byId("doctors", targetId)
                    .orElseThrow(() -> ApiError.badInput("医生不存在: " + targetId));
            boolean allowed = "1".equals(Store.text(other, "videoAuthority"));
            out.addProperty("fromFlag", allowed ? 1 : 0);
            out.addProperty("noAuthorities", allowed ? "" : text(other, "name"));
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

    private static int number(Call call, String name, int fallback) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(value.trim());
            if (n < 1) {
                throw ApiError.badInput(name + " 须为正整数");
            }
            return n;
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name + " 须为正整数");
        }
    }
}
