/*
 * Stands in for the backend's doctor-settings service as the settings screen calls it: the reply
 * switch (findReplySetting, updateSetting), the default follow-up page switch
 * (saveOrUpdateCsmPageDefaultSettings, read back by getCsmPageDefaultSettings), showing full phone and ID card numbers (getDecryptStatus,
 * updateDecryptStatus, updateCardNoDecryptStatus; allowed only where the doctor's hospital has
 * decryptConfig) and the latest app version (findVersion, from the appVersions seed).
 */
package com.fenrivan.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;

final class AccountSettingOperations {

    private AccountSettingOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "findReplySetting", AccountSettingOperations::replySetting);
        gateway.register(ns + "updateSetting", AccountSettingOperations::updateReplySetting);
        gateway.register(ns + "saveOrUpdateCsmPageDefaultSettings", AccountSettingOperations::defaultPage);
        gateway.register(ns + "getCsmPageDefaultSettings", AccountSettingOperations::readDefaultPage);
        gateway.register(ns + "getDecryptStatus", AccountSettingOperations::decryptStatus);
        gateway.register(ns + "updateDecryptStatus", call -> updateDecrypt(call, "decryptPhone"));
        gateway.register(ns + "updateCardNoDecryptStatus", call -> updateDecrypt(call, "decryptIdCard"));
        gateway.register(ns + "findVersion", AccountSettingOperations::latestVersion);
        VisitTimeOperations.register(gateway);
    }

    /** doctorId: on_flag "1" when the doctor takes replies, else "0". */
    static Object replySetting(Call call) {
        JsonObject doctor = doctor(call);
        return Map.of("on_flag", "1".equals(Store.text(doctor, "replyOn")) ? "1" : "0");
    }

    /** doctorId and flag ("1" on, "0" off). */
    static Object updateReplySetting(Call call) {
        JsonObject doctor = doctor(call);
        doctor.addProperty("replyOn", zeroOrOne(call, "flag"));
        return Operation.Reply.of("设置成功", null);
    }

    /** doctorId and ifCsmPageDefaulted ("0": the follow-up page opens by default). */
    static Object defaultPage(Call call) {
        JsonObject doctor = doctor(call);
        doctor.addProperty("csmPageDefaulted", zeroOrOne(call, "ifCsmPageDefaulted"));
        return Operation.Reply.of("设置成功", null);
    }

    /** doctorId: the doctor's ifCsmPageDefaulted ("1", the follow-up page not opened by default, until set). */
    static Object readDefaultPage(Call call) {
        String kept = Store.text(doctor(call), "csmPageDefaulted");
        return kept == null ? "1" : kept;
    }

    /**
     * doctorId: hosStatus (the hospital allows it), docStatus (phone numbers shown in full) and
     * docStatus2 (ID card numbers shown in full).
     */
    static Object decryptStatus(Call call) {
        JsonObject doctor = doctor(call);
        return Map.of("hosStatus", hospitalAllows(call.store(), doctor),
                "docStatus", flag(doctor, "decryptPhone"),
                "docStatus2", flag(doctor, "decryptIdCard"));
    }

    /** doctorId and status ("0" shows the numbers in full, "1" hides them). */
    static Object updateDecrypt(Call call, String field) {
        JsonObject doctor = doctor(call);
        String status = zeroOrOne(call, "status");
        if ("0".equals(status) && !hospitalAllows(call.store(), doctor)) {
            throw ApiError.badInput("所在医院未开通该功能");
        }
        doctor.addProperty(field, "0".equals(status));
        return Operation.Reply.of("设置成功", null);
    }

    /** flag (the platform, "2" Android): the newest version released for it. */
    static Object latestVersion(Call call) {
        String platform = call.required("flag");
        JsonObject version = call.store().where("appVersions", v -> platform.equals(Store.text(v, "platform"))).stream()
                .max(Comparator.comparingLong(v -> v.get("releasedAt").getAsLong()))
                .orElseThrow(() -> ApiError.badInput("没有该平台的版本: " + platform));
        JsonObject answer = new JsonObject();
        for (String name : new String[]{"version", "version_desc", "force_up", "download_url"}) {
            answer.addProperty(name, Store.text(version, name));
        }
        return answer;
    }

    private static JsonObject doctor(Call call) {
        String doctorId = call.required("doctorId");
        return call.store().byId("doctors", doctorId)
                .orElseThrow(() -> ApiError.badInput("用户不存在: " + doctorId));
    }

    private static String zeroOrOne(Call call, String name) {
        String value = call.required(name);
        if (!value.equals("0") && !value.equals("1")) {
            throw ApiError.badInput("参数错误: " + name);
        }
        return value;
    }

    private static boolean flag(JsonObject record, String field) {
        return record.has(field) && record.get(field).getAsBoolean();
    }

    private static boolean hospitalAllows(Store store, JsonObject doctor) {
        return store.byId("hospitals", Store.text(doctor, "hospitalId")).map(h -> flag(h, "decryptConfig")).orElse(false);
    }
}
