/*
 * Stands in for the backend's doctor registration as the register screen calls it: whether a phone
 * may register (isRegister: no doctor has it, or the doctor's registration is void), the check of
 * the SMS code sent to it (validit), the new doctor's data kept for the audit
 * (docRegisterAndSubmitReview), and for a doctor whose audit failed or whose registration is void
 * the data read back (docCompleteInfo) and sent again (docSubmitReview). A registered doctor waits
 * for the audit (auditStatus "1"), as the login then says.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Optional;

final class RegisterOperations {

    private RegisterOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "isRegister", call -> String.valueOf(mayRegister(existing(call, "phone"))));
        gateway.register(ns + "validit", RegisterOperations::checkCode);
        gateway.register(ns + "docRegisterAndSubmitReview", RegisterOperations::registerDoctor);
        gateway.register(ns + "docCompleteInfo", RegisterOperations::registerInfo);
        gateway.register(ns + "docSubmitReview", RegisterOperations::submitAgain);
    }

    private static Optional<JsonObject> existing(Call call, String name) {
        return call.store().findBy("doctors", "phone", AccountOperations.phone(call, name));
    }

    /** A phone no doctor has, or whose registration is void (-1), may register. */
    private static boolean mayRegister(Optional<JsonObject> doctor) {
        return doctor.map(d -> ApiError.REREGISTER.equals(Store.text(d, "auditStatus"))).orElse(true);
    }

    /** phone and code: the code sent to the phone (used up). */
    static Object checkCode(Call call) {
        String phone = AccountOperations.phone(call, "phone");
        AccountOperations.useCode(call.store(), phone, call.required("code"));
        return Operation.Reply.of("验证成功", "true");
    }

    /** CompleteRegisterParams with the password: a new doctor (or a void one's record) waiting for the audit. */
    static Object registerDoctor(Call call) {
        Optional<JsonObject> found = existing(call, "telephone");
        if (!mayRegister(found)) {
            throw ApiError.badInput("该手机号已注册");
        }
        String password = call.required("password");
        AccountOperations.checkPasswordLength(password);
        JsonObject doctor = found.orElseGet(JsonObject::new);
        keep(call, doctor);
        doctor.addProperty("phone", call.required("telephone"));
        doctor.addProperty("password", password);
        if (found.isEmpty()) {
            call.store().insert("doctors", "D3000000", doctor);
            doctor.addProperty("unifiedUserId", "U" + Store.text(doctor, "id").substring(1));
        }
        return Operation.Reply.of("提交成功", null);
    }

    /** telephone: a doctor's registration data as RegisterInfo, for one whose audit failed or whose registration is void. */
    static Object registerInfo(Call call) {
        JsonObject d = existing(call, "telephone").orElseThrow(() -> ApiError.badInput("该手机号尚未注册"));
        JsonObject info = new JsonObject();
        info.addProperty("telephone", Store.text(d, "phone"));
        info.addProperty("user_id", Store.text(d, "unifiedUserId"));
        info.addProperty("hospital_id", Store.text(d, "hospitalId"));
        info.addProperty("hos_name", call.store().byId("hospitals", Store.text(d, "hospitalId")).map(h -> Store.text(h, "name")).orElse(""));
        info.addProperty("depart_desc", Store.text(d, "department"));
        info.addProperty("desc_sub", Store.text(d, "subDepartment"));
        info.addProperty("department_id", Store.text(d, "departmentId"));
        info.addProperty("department_sub_id", Store.text(d, "subDepartmentId"));
        info.addProperty("name", Store.text(d, "name"));
        info.addProperty("title_id", Store.text(d, "titleId"));
        info.addProperty("title_name", Store.text(d, "title"));
        info.addProperty("administrator", Store.text(d, "administrator"));
        info.addProperty("tag_name", call.store().byId("administrators", Store.text(d, "administrator")).map(a -> Store.text(a, "name")).orElse(""));
        info.addProperty("work_no", Store.text(d, "workNo"));
        info.addProperty("id_card", Store.text(d, "idCard"));
        info.addProperty("fileUuid_reg", Store.text(d, "certificateFileUuid"));
        info.addProperty("id_card_uuid", Store.text(d, "idCardFileUuid"));
        info.add("regAttachments", new JsonArray());
        info.add("idCardAttachments", new JsonArray());
        return info;
    }

    /** CompleteRegisterParams with unifiedUserId: the data sent again, to be audited again. */
    static Object submitAgain(Call call) {
        String unifiedUserId = call.required("unifiedUserId");
        JsonObject doctor = call.store().findBy("doctors", "unifiedUserId", unifiedUserId)
                .filter(d -> !"0".equals(Store.text(d, "auditStatus")))
                .orElseThrow(() -> ApiError.badInput("没有待完善的注册: " + unifiedUserId));
        keep(call, doctor);
        return Operation.Reply.of("提交成功", null);
    }

    /** Checks and keeps the registration's data on the doctor; the doctor then waits for the audit. */
    private static void keep(Call call, JsonObject doctor) {
        String name = call.required("name");
        String hospitalId = call.required("hospitalId");
        if (call.store().byId("hospitals", hospitalId).isEmpty()) {
            throw ApiError.badInput("医院不存在: " + hospitalId);
        }
        String departmentId = call.required("departmentId");
        String sub = DirectoryOperations.subDepartmentName(call.store(), departmentId, call.required("departmentSubId"));
        if (sub == null) {
            throw ApiError.badInput("请选择科室");
        }
        String titleId = call.required("titleId");
        JsonObject title = call.store().byId("titles", titleId).orElseThrow(() -> ApiError.badInput("职称不存在: " + titleId));
        String idCard = call.required("idCard");
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw ApiError.badInput("身份证号格式不正确");
        }
        doctor.addProperty("name", name);
        doctor.addProperty("hospitalId", hospitalId);
        doctor.addProperty("departmentId", departmentId);
        doctor.addProperty("department", Store.text(call.store().byId("departments", departmentId).get(), "desc"));
        doctor.addProperty("subDepartmentId", call.param("departmentSubId"));
        doctor.addProperty("subDepartment", sub);
        doctor.addProperty("titleId", titleId);
        doctor.addProperty("title", Store.text(title, "name"));
        doctor.addProperty("idCard", idCard);
        for (String[] names : new String[][]{{"administrator", "administrator"}, {"workNo", "workNo"},
                {"fileUuidReg", "certificateFileUuid"}, {"idCardUuid", "idCardFileUuid"}}) {
            String value = call.param(names[0]);
            doctor.addProperty(names[1], value == null ? "" : value);
        }
        doctor.addProperty("defaultTeamId", "");
        doctor.addProperty("auditStatus", ApiError.AUDITING);
        doctor.remove("auditReason");
    }
}
