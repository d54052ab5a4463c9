/*
 * Stands in for the backend's doctor-account service as the login screens call it: password
 * login (loginNew), SMS codes (sendSmsCode, sendASmsVerificationCodeToTheDocForLogin, sendsms;
 * no SMS is sent, the code is kept and printed), code login (loginByCode), the forgotten-password
 * reset (resetLoginPwdByVerificationCodePost) and the push registration (register); and as the
 * account screens call it: the password change (updatePwd) and the phone change (changeDocPhone);
 * and the main screen's question whether the password is old or was never changed
 * (getIsToMotifyPass, checkIsChangePwd); and the doctor's login state as log out reports it
 * (changeLoginStatus).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Optional;

final class AccountOperations {

    /** How long a sent code stays good (the app counts the same five minutes down). */
    static final long SMS_CODE_VALID_MS = 5 * 60 * 1000L;
    static final String WRONG_CREDENTIALS = "用户名或密码输入错误，请重新输入！";

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "loginNew", AccountOperations::passwordLogin);
        gateway.register(ns + "loginByCode", AccountOperations::codeLogin);
        gateway.register(ns + "sendSmsCode", AccountOperations::sendLoginCode);
        gateway.register(ns + "sendASmsVerificationCodeToTheDocForLogin", AccountOperations::sendLoginCode);
        gateway.register(ns + "sendsms", AccountOperations::sendCode);
        gateway.register(ns + "resetLoginPwdByVerificationCodePost", AccountOperations::resetPassword);
        gateway.register(ns + "register", AccountOperations::registerPush);
        gateway.register(ns + "updatePwd", AccountOperations::changePassword);
        gateway.register(ns + "changeDocPhone", AccountOperations::changePhone);
        gateway.register(ns + "getIsToMotifyPass", AccountOperations::passwordIsOld);
        gateway.register(ns + "checkIsChangePwd", AccountOperations::passwordWasChanged);
        gateway.register(ns + "changeLoginStatus", AccountOperations::loginStatus);
    }

    /** doctorId and status ("1" logged in, "0" logged out): kept on the doctor as loginStatus. */
    static Object loginStatus(Call call) {
        String doctorId = call.required("doctorId");
        String status = call.required("status");
        if (!status.equals("0") && !status.equals("1")) {
            throw ApiError.badInput("参数错误: status");
        }
        JsonObject doctor = call.store().byId("doctors", doctorId)
                .orElseThrow(() -> ApiError.badInput("用户不存在: " + doctorId));
        doctor.addProperty("loginStatus", status);
        return Operation.Reply.of("修改成功", null);
    }

    /** How long a password may go unchanged before the main screen asks for a new one. */
    static final long PASSWORD_MAX_AGE_MS = 90L * 24 * 60 * 60 * 1000;

    /** username (the phone): "true" when the doctor last changed his password over 90 days ago. */
    static Object passwordIsOld(Call call) {
        JsonObject doctor = call.store().findBy("doctors", "phone", call.required("username"))
                .orElseThrow(() -> new ApiError(ApiError.AUTH_FAILED, "该手机号尚未注册"));
        boolean old = doctor.has("passwordChangedAt")
                && System.currentTimeMillis() - doctor.get("passwordChangedAt").getAsLong() > PASSWORD_MAX_AGE_MS;
        return String.valueOf(old);
    }

    /** phone: whether the doctor has changed the password he was given (the app asks him to, if not). */
    static Object passwordWasChanged(Call call) {
        JsonObject doctor = call.store().findBy("doctors", "phone", call.required("phone"))
                .orElseThrow(() -> new ApiError(ApiError.AUTH_FAILED, "该手机号尚未注册"));
        return doctor.has("passwordChangedAt");
    }

    /** username (the phone) and password; answers the Login. */
    static Object passwordLogin(Call call) {
        String phone = call.required("username");
        String password = call.required("password");
        JsonObject doctor = call.store().findBy("doctors", "phone", phone)
                .filter(d -> password.equals(Store.text(d, "password")))
                .orElseThrow(() -> new ApiError(ApiError.AUTH_FAILED, WRONG_CREDENTIALS));
        return login(call.store(), doctor);
    }

    /** username (the phone) and code, a code sent to that phone for login. */
    static Object codeLogin(Call call) {
        String phone = call.required("username");
        String code = call.required("code");
        JsonObject doctor = call.store().findBy("doctors", "phone", phone)
                .orElseThrow(() -> new ApiError(ApiError.AUTH_FAILED, "该手机号尚未注册"));
        useCode(call.store(), phone, code);
        return login(call.store(), doctor);
    }

    /** A login code goes only to a registered doctor's phone. */
    static Object sendLoginCode(Call call) {
        String phone = phone(call, "phone");
        if (call.store().findBy("doctors", "phone", phone).isEmpty()) {
            throw new ApiError(ApiError.AUTH_FAILED, "该手机号尚未注册");
        }
        return Operation.Reply.of("验证码已发送", keepCode(call.store(), phone, call.operation()));
    }

    /** A code for any phone (password reset, registration, a new phone number). */
    static Object sendCode(Call call) {
        String phone = phone(call, "phone");
        return Operation.Reply.of("验证码已发送", keepCode(call.store(), phone, call.operation()));
    }

    /** telephone, verificationCode and newPwd: the doctor's password becomes newPwd. */
    static Object resetPassword(Call call) {
        String phone = call.required("telephone");
        String code = call.required("verificationCode");
        String newPassword = call.required("newPwd");
        JsonObject doctor = call.store().findBy("doctors", "phone", phone)
                .orElseThrow(() -> ApiError.badInput("该手机号尚未注册"));
        checkPasswordLength(newPassword);
        useCode(call.store(), phone, code);
        doctor.addProperty("password", newPassword);
        doctor.addProperty("passwordChangedAt", System.currentTimeMillis());
        return Operation.Reply.of("密码重置成功", null);
    }

    /** userId (the doctor id), oldPassword and newPassword: the old one must be the stored one. */
    static Object changePassword(Call call) {
        String doctorId = call.required("userId");
        String oldPassword = call.required("oldPassword");
        String newPassword = call.required("newPassword");
        JsonObject doctor = call.store().byId("doctors", doctorId)
                .orElseThrow(() -> ApiError.badInput("用户不存在: " + doctorId));
        if (!oldPassword.equals(Store.text(doctor, "password"))) {
            throw ApiError.badInput("原密码错误");
        }
        checkPasswordLength(newPassword);
        doctor.addProperty("password", newPassword);
        doctor.addProperty("passwordChangedAt", System.currentTimeMillis());
        return Operation.Reply.of("密码修改成功", null);
    }

    /**
     * doctorId, newTelephone and code, a code sent to the new number. A number another doctor
     * already uses is not taken: the answer's msgFlag "2" tells the app to send the doctor to the
     * service line; otherwise the doctor's phone (the login name) becomes the new number, msgFlag "1".
     */
    static Object changePhone(Call call) {
        String doctorId = call.required("doctorId");
        String newPhone = phone(call, "newTelephone");
        String code = call.required("code");
        JsonObject doctor = call.store().byId("doctors", doctorId)
                .orElseThrow(() -> ApiError.badInput("用户不存在: " + doctorId));
        useCode(call.store(), newPhone, code);
        JsonObject answer = new JsonObject();
        boolean taken = call.store().findBy("doctors", "phone", newPhone)
                .filter(other -> !doctorId.equals(Store.text(other, "id"))).isPresent();
        if (taken) {
            answer.addProperty("msgFlag", "2");
            return Operation.Reply.of("该手机号已被其他账号使用", answer);
        }
        doctor.addProperty("phone", newPhone);
        answer.addProperty("msgFlag", "1");
        return Operation.Reply.of("手机号修改成功", answer);
    }

    static void checkPasswordLength(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw ApiError.badInput("密码长度须为6-20位");
        }
    }

    /** userId ("s" + doctor id) and type with the device's token and useTag. */
    static Object registerPush(Call call) {
        String userId = call.required("userId");
        String type = call.required("type");
        String token = call.required("token");
        String doctorId = userId.startsWith("s") ? userId.substring(1) : userId;
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("用户不存在: " + userId);
        }
        Store store = call.store();
        store.remove("pushDevices", d -> userId.equals(Store.text(d, "userId")) && type.equals(Store.text(d, "type")));
        JsonObject device = new JsonObject();
        device.addProperty("userId", userId);
        device.addProperty("type", type);
        device.addProperty("token", token);
        device.addProperty("useTag", call.param("useTag"));
        store.insert("pushDevices", "PD", device);
        return Operation.Reply.of("注册成功", null);
    }

    /** The code last sent to the phone and still good, if any (for tests and the start command). */
    static Optional<String> sentCode(Store store, String phone) {
        return store.first("smsCodes", c -> phone.equals(Store.text(c, "phone"))
                        && System.currentTimeMillis() - c.get("sentAt").getAsLong() < SMS_CODE_VALID_MS)
                .map(c -> Store.text(c, "code"));
    }

    static String phone(Call call, String name) {
        String phone = call.required(name);
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.badInput("手机号格式不正确");
        }
        return phone;
    }

    private static Object keepCode(Store store, String phone, String operation) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.remove("smsCodes", c -> phone.equals(Store.text(c, "phone")));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("sentAt", System.currentTimeMillis());
        sms.addProperty("operation", operation);
        store.insert("smsCodes", "SMS", sms);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks a code sent to the phone; a good code is used up. */
    static void useCode(Store store, String phone, String code) {
        if (!sentCode(store, phone).map(code::equals).orElse(false)) {
            throw ApiError.badInput("验证码错误或已过期");
        }
        store.remove("smsCodes", c -> phone.equals(Store.text(c, "phone")));
    }

    /**
     * The Login the app reads (com.fenrivan.followup.entity.user.Login / DoctorInfo), or the
     * doctor's audit state as the app's own codes: 1 auditing, 2 not approved (msg is the
     * reason), -1 must register again.
     */
    static Object login(Store store, JsonObject doctor) {
        String audit = Optional.ofNullable(Store.text(doctor, "auditStatus")).orElse("0");
        switch (audit) {
            case "0":
                break;
            case ApiError.AUDITING:
                throw new ApiError(ApiError.AUDITING, "您的资料正在审核中，请耐心等待");
            case ApiError.AUDIT_FAILED:
                throw new ApiError(ApiError.AUDIT_FAILED, Optional.ofNullable(Store.text(doctor, "auditReason")).orElse(""));
            default:
                throw new ApiError(ApiError.REREGISTER, "您的注册信息已失效，请重新注册");
        }
        JsonObject login = new JsonObject();
        login.addProperty("returnFlag", doctor.has("restricted") && doctor.get("restricted").getAsBoolean()
                ? "youCanNotDoThis" : "");
        login.addProperty("userName", Store.text(doctor, "phone"));
        login.addProperty("unifiedUserId", Store.text(doctor, "unifiedUserId"));
        login.addProperty("userType", "1");
        login.addProperty("flag", "1");
        login.add("doctor", doctorInfo(store, doctor));
        return login;
    }

    /** The doctor as DoctorInfo names its fields, with the teams the doctor belongs to. */
    static JsonObject doctorInfo(Store store, JsonObject doctor) {
        String doctorId = Store.text(doctor, "id");
        Optional<JsonObject> hospital = store.byId("hospitals", Store.text(doctor, "hospitalId"));
        JsonObject info = new JsonObject();
        info.addProperty("doctor_id", doctorId);
        info.addProperty("unified_user_id", Store.text(doctor, "unifiedUserId"));
        info.addProperty("name", Store.text(doctor, "name"));
        info.addProperty("hospital_id", Store.text(doctor, "hospitalId"));
        info.addProperty("hos_name", hospital.map(h -> Store.text(h, "name")).orElse(""));
        info.addProperty("hospital_desc", hospital.map(h -> Store.text(h, "desc")).orElse(""));
        info.addProperty("department_name", Store.text(doctor, "department"));
        info.addProperty("photo_url", Store.text(doctor, "photoUrl"));
        info.addProperty("default_dep_id", Store.text(doctor, "defaultTeamId"));
        info.addProperty("fileUuid", Store.text(doctor, "photoFileUuid"));
        info.addProperty("fileUuid_reg", Store.text(doctor, "certificateFileUuid"));
        info.addProperty("phone", Store.text(doctor, "phone"));
        info.addProperty("work_no", Store.text(doctor, "workNo"));
        JsonArray teams = new JsonArray();
        for (JsonObject team : store.all("teams")) {
            if (!team.has("members")) continue;
            for (var m : team.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (!doctorId.equals(Store.text(member, "doctorId"))) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", Store.text(member, "id"));
                t.addProperty("online_dep_id", Store.text(team, "id"));
                t.addProperty("dep_name", Store.text(team, "name"));
                t.addProperty("doctor_id", doctorId);
                t.addProperty("add_date", Store.text(member, "addDate"));
                t.addProperty("reply_date", Store.text(member, "replyDate"));
                t.addProperty("agreed", Store.text(member, "agreed"));
                t.addProperty("member_level", Store.text(member, "level"));
                teams.add(t);
            }
        }
        info.add("teams", teams);
        return info;
    }
}
