/*
 * Backend stand-in: the rooms of video and voice calls (expert calls, video consultations and video
 * follow-ups) as CallApi asks for them: createRoom, getLoginInfo, enterRoom, quitRoom, heartbeat,
 * isRoomExist, openMCU, pushToWx, appInitiateVideo and the jkl.webrtc.* follow-up rooms. A room is kept
 * in "callRooms" ({id, roomID, creator, orderNo, members, mcu, lastBeat}) while someone is in it; the
 * last one to quit closes it. The user signature the TRTC stand-in gets is a plain digest of the
 * application id and the user id.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class CallOperations {

    /** The call service's application id, as the app's call screens hand it to TRTC. */
    static final int SDK_APP_ID = 1400000001;

    private CallOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "createRoom", CallOperations::createRoom);
        gateway.register(ns + "getLoginInfo", CallOperations::loginInfo);
        gateway.register(ns + "enterRoom", CallOperations::enterRoom);
        gateway.register(ns + "quitRoom", CallOperations::quitRoom);
        gateway.register(ns + "heartbeat", CallOperations::heartbeat);
        gateway.register(ns + "isRoomExist", CallOperations::roomExists);
        gateway.register(ns + "openMCU", CallOperations::openMcu);
        gateway.register(ns + "pushToWx", CallOperations::pushToWx);
        gateway.register(ns + "appInitiateVideo", CallOperations::initiateVideo);
        gateway.register(ns + "setCsmVideoLabel", CallOperations::videoLabel);
        gateway.register(ns + "listVideoCsmUserList", CallOperations::videoFollowUps);
        gateway.register("jkl.webrtc.createRoomForSF", CallOperations::createRoom);
        gateway.register("jkl.webrtc.enterRoom", CallOperations::enterRoom);
        gateway.register("jkl.webrtc.quitRoom", CallOperations::quitRoom);
        gateway.register("jkl.webrtc.heartbeat", CallOperations::heartbeat);
    }

    /** userID (a doctor), roomID or orderNo (optional): a new room with the doctor in it (CallConfig). */
    static Object createRoom(Call call) {
        String userId = doctor(call, "userID");
        String orderNo = call.param("orderNo") != null ? call.param("orderNo") : call.param("roomID");
        JsonObject room = new JsonObject();
        room.addProperty("creator", userId);
        room.addProperty("orderNo", orderNo == null ? "" : orderNo);
        JsonArray members = new JsonArray();
        members.add(userId);
        room.add("members", members);
        room.addProperty("lastBeat", now());
        call.store().insert("callRooms", "RM", room);
        room.addProperty("roomID", String.valueOf(100000 + Long.parseLong(Store.text(room, "id").substring(2))));
        return config(userId, Store.text(room, "roomID"));
    }

    /** userID: the signature for entering a room (CallConfig without a room). */
    static Object loginInfo(Call call) {
        return config(doctor(call, "userID"), null);
    }

    /** userID, roomID: the doctor joins the room. */
    static Object enterRoom(Call call) {
        String userId = doctor(call, "userID");
        JsonObject room = room(call);
        JsonPrimitive member = new JsonPrimitive(userId);
        if (!room.getAsJsonArray("members").contains(member)) {
            room.getAsJsonArray("members").add(member);
        }
        room.addProperty("lastBeat", now());
        return Operation.Reply.of("进入房间成功", null);
    }

    /** userID, roomID: the doctor leaves; the room closes when nobody is left. */
    static Object quitRoom(Call call) {
        String userId = doctor(call, "userID");
        JsonObject room = room(call);
        if (!room.getAsJsonArray("members").remove(new JsonPrimitive(userId))) {
            throw ApiError.badInput("不在房间中");
        }
        if (room.getAsJsonArray("members").size() == 0) {
            call.store().remove("callRooms", r -> r == room);
        }
        return Operation.Reply.of("退出房间成功", null);
    }

    /** userID, roomID: a member says he is still in the room. */
    static Object heartbeat(Call call) {
        String userId = doctor(call, "userID");
        JsonObject room = room(call);
        if (!room.getAsJsonArray("members").contains(new JsonPrimitive(userId))) {
            throw ApiError.badInput("不在房间中");
        }
        room.addProperty("lastBeat", now());
        return Operation.Reply.of("ok", null);
    }

    /** roomID: whether the room is open. */
    static Object roomExists(Call call) {
        String roomId = call.required("roomID");
        return call.store().findBy("callRooms", "roomID", roomId).isPresent();
    }

    /** roomID: mixing is turned on for the room. */
    static Object openMcu(Call call) {
        room(call).addProperty("mcu", true);
        return Operation.Reply.of("ok", null);
    }

    /** orderNo, doctorId, userId: the patient of the doctor's order is told (kept in "callInvites"). */
    static Object pushToWx(Call call) {
        String doctorId = doctor(call, "doctorId");
        String orderNo = call.required("orderNo");
        JsonObject order = call.store().findBy("consultOrders", "orderNo", orderNo)
                .orElseThrow(() -> ApiError.badInput("订单不存在: " + orderNo));
        if (!doctorId.equals(Store.text(order, "doctorId"))) {
            throw ApiError.badInput("您不是该订单的医生");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("orderNo", orderNo);
        invite.addProperty("doctorId", doctorId);
        invite.addProperty("userId", call.required("userId"));
        invite.addProperty("time", now());
        call.store().insert("callInvites", "CI", invite);
        return Operation.Reply.of("推送成功", null);
    }

    /**
     * userId (the patient), doctorId, teamId, dossierId: a video follow-up call with the patient of the
     * dossier starts; it is kept in "videoFollowUps" (the done list of 视频随访管理).
     */
    static Object initiateVideo(Call call) {
        String doctorId = doctor(call, "doctorId");
        String dossierId = call.required("dossierId");
        JsonObject dossier = call.store().byId("dossiers", dossierId)
                .orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
        if (!call.required("userId").equals(Store.text(dossier, "patientId"))) {
            throw ApiError.badInput("患者与档案不符");
        }
        JsonObject record = new JsonObject();
        record.addProperty("dossierId", dossierId);
        record.addProperty("doctorId", doctorId);
        record.addProperty("teamId", call.required("teamId"));
        record.addProperty("status", "1");
        String[] at = now().split(" ");
        record.addProperty("videoDate", at[0]);
        record.addProperty("videoTime", at[1]);
        call.store().insert("videoFollowUps", "VF", record);
        return Operation.Reply.of("发起成功", null);
    }

    /** dossierId, type ("0" video follow-up on, "1" off): kept on the dossier ("videoFollowUp"). */
    static Object videoLabel(Call call) {
        String dossierId = call.required("dossierId");
        JsonObject dossier = call.store().byId("dossiers", dossierId)
                .orElseThrow(() -> ApiError.badInput("档案不存在: " + dossierId));
        String type = call.required("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw ApiError.badInput("type只能为0或1");
        }
        dossier.addProperty("videoFollowUp", "0".equals(type) ? "1" : "0");
        return Operation.Reply.of("设置成功", null);
    }

    /**
     * doctorId, teamId, type ("0" the team's dossiers with video follow-up on, "1" the follow-up calls
     * made), pageNo, pageSize: a page of VideoSF rows.
     */
    static Object videoFollowUps(Call call) {
        doctor(call, "doctorId");
        String teamId = call.required("teamId");
        String type = call.required("type");
        Store store = call.store();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if ("0".equals(type)) {
            store.where("dossiers", d -> teamId.equals(Store.text(d, "teamId")) && "1".equals(Store.text(d, "videoFollowUp")))
                    .forEach(d -> rows.add(videoRow(store, d, null)));
        } else if ("1".equals(type)) {
            store.where("videoFollowUps", v -> teamId.equals(Store.text(v, "teamId")))
                    .forEach(v -> store.byId("dossiers", Store.text(v, "dossierId")).ifPresent(d -> rows.add(videoRow(store, d, v))));
        } else {
            throw ApiError.badInput("type只能为0或1");
        }
        JsonArray page = new JsonArray();
        Store.page(rows, call.positive("pageNo", 1), call.positive("pageSize", 20)).forEach(page::add);
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", call.positive("pageNo", 1));
        out.addProperty("pageSize", call.positive("pageSize", 20));
        out.addProperty("totals", rows.size());
        out.add("pageData", page);
        return out;
    }

    private static JsonObject videoRow(Store store, JsonObject dossier, JsonObject record) {
        JsonObject patient = store.byId("patients", Store.text(dossier, "patientId")).orElse(new JsonObject());
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.text(patient, "id"));
        row.addProperty("userAvatarUrl", "");
        row.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        row.addProperty("gender", Store.text(patient, "sex"));
        row.addProperty("birth_date", Store.text(patient, "birthday"));
        row.addProperty("name", Store.text(patient, "name"));
        row.addProperty("dossierId", Store.text(dossier, "id"));
        JsonArray topics = new JsonArray();
        if (Store.text(dossier, "diagnosis") != null) topics.add(Store.text(dossier, "diagnosis"));
        row.add("topics", topics);
        row.addProperty("status", record == null ? "" : Store.text(record, "status"));
        row.addProperty("videoDate", record == null ? "" : Store.text(record, "videoDate"));
        row.addProperty("videoTime", record == null ? "" : Store.text(record, "videoTime"));
        return row;
    }

    private static JsonObject config(String userId, String roomId) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("userID", userId);
        out.addProperty("userSig", signature(userId));
        out.addProperty("sdkAppID", SDK_APP_ID);
        if (roomId != null) {
            out.addProperty("roomID", roomId);
        }
        return out;
    }

    private static String signature(String userId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((SDK_APP_ID + ":" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject room(Call call) {
        String roomId = call.required("roomID");
        return call.store().findBy("callRooms", "roomID", roomId)
                .orElseThrow(() -> ApiError.badInput("房间不存在: " + roomId));
    }

    private static String doctor(Call call, String name) {
        String id = call.required(name);
        if (call.store().byId("doctors", id).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + id);
        }
        return id;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
