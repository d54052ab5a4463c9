/*
 * Stands in for the backend's online prescription service as the prescription screens call it:
 * the diagnoses of an order's prescription (getDiagnosis, saveDiagnosis, the diagnosis dictionary
 * getDiagnoseDict), the medicines (getMedicine, getStockById, getDrugRate, saveMedicine,
 * getMedicineList, getMedicineListByReply), signing and status (getUniqueId,
 * updatePrescriptionStatus) and the prescription itself (getPrescription); the order's medical record
 * (getAdvOrderHealingInfo, saveAdvOrderHealingInfo, kept in "orderRecords") and the doctor's signature
 * for it (getDocSignature); the doctor's multi-site practice record (getRecordInfo, saveRecord, the
 * ID number for signing synchronizationDocInfo, the stamp saveSignPic; its files, deleteAttachment, are
 * the "attachments" uploaded with the record's upload groups as businessId). Orders come from the
 * prescribeOrders seed; a prescription (collection "prescriptions", id = replyId) is made by the
 * first saveDiagnosis of an order and is the order's until it is signed.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

final class PrescribeOperations {

    /** Prescription states: being written, checked, refused, voided, signed (waiting for the check), expired. */
    static final String DRAFT = "0";
    static final String SIGNED = "4";

    private static final int MAX_DAYS = 365;
    private static final int MAX_BOXES = 365;

    private PrescribeOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getDiagnosis", PrescribeOperations::diagnoses);
        gateway.register(ns + "saveDiagnosis", PrescribeOperations::saveDiagnoses);
        gateway.register(ns + "getDiagnoseDict", PrescribeOperations::diagnosisDictionary);
        gateway.register(ns + "getMedicine", PrescribeOperations::searchMedicine);
        gateway.register(ns + "getStockById", PrescribeOperations::stock);
        gateway.register(ns + "getDrugRate", call -> call.store().all("drugRates"));
        gateway.register(ns + "saveMedicine", PrescribeOperations::saveMedicines);
        gateway.register(ns + "getMedicineList", PrescribeOperations::medicinesOfOrder);
        gateway.register(ns + "getMedicineListByReply", PrescribeOperations::medicinesOfReply);
        gateway.register(ns + "getUniqueId", PrescribeOperations::uniqueId);
        gateway.register(ns + "updatePrescriptionStatus", PrescribeOperations::updateStatus);
        gateway.register(ns + "getPrescription", PrescribeOperations::prescription);
        gateway.register(ns + "getAdvOrderHealingInfo", PrescribeOperations::orderRecord);
        gateway.register(ns + "saveAdvOrderHealingInfo", PrescribeOperations::saveOrderRecord);
        gateway.register(ns + "getDocSignature", PrescribeOperations::doctorSignature);
        gateway.register(ns + "getRecordInfo", PrescribeOperations::practiceRecord);
        gateway.register(ns + "saveRecord", PrescribeOperations::savePracticeRecord);
        gateway.register(ns + "deleteAttachment", PrescribeOperations::deleteRecordFile);
        // as AskExpertService spells it (a registration photo or a chat report's picture deleted)
        gateway.register(ns + "deleteAttachmment", PrescribeOperations::deleteRecordFile);
        gateway.register(ns + "synchronizationDocInfo", PrescribeOperations::keepIdCard);
        gateway.register(ns + "saveSignPic", PrescribeOperations::saveSignPicture);
    }

    /** orderNo: the diagnoses of the order's newest prescription ({id, order_no, diagnostic, add_date, reply_id}), [] when none. */
    static Object diagnoses(Call call) {
        JsonObject order = order(call);
        JsonArray list = new JsonArray();
        newest(call.store(), Store.text(order, "id")).ifPresent(rx -> rx.getAsJsonArray("diagnoses").forEach(list::add));
        return list;
    }

    /**
     * orderNo, doctorId, doctorName, diagnosisList (texts, the first one required): the order's
     * prescription being written gets these diagnoses (a new one is made when there is none);
     * answers its replyId.
     */
    static Object saveDiagnoses(Call call) {
        JsonObject order = order(call);
        String doctorId = ownDoctor(call, order);
        JsonElement sent = call.params().get("diagnosisList");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0
                || blank(sent.getAsJsonArray().get(0))) {
            throw ApiError.badInput("请填写诊断");
        }
        String orderNo = Store.text(order, "id");
        JsonObject rx = newest(call.store(), orderNo)
                .filter(p -> DRAFT.equals(Store.text(p, "status")))
                .orElseGet(() -> newPrescription(call, order, doctorId));
        JsonArray diagnoses = new JsonArray();
        for (JsonElement d : sent.getAsJsonArray()) {
            if (blank(d)) {
                continue;
            }
            JsonObject diagnosis = new JsonObject();
            diagnosis.addProperty("id", Store.text(rx, "id") + "-" + (diagnoses.size() + 1));
            diagnosis.addProperty("order_no", orderNo);
            diagnosis.addProperty("diagnostic", d.getAsString().trim());
            diagnosis.addProperty("add_date", now());
            diagnosis.addProperty("reply_id", Store.text(rx, "id"));
            diagnoses.add(diagnosis);
        }
        rx.add("diagnoses", diagnoses);
        return Map.of("replyId", Store.text(rx, "id"));
    }

    /** keyWord (name or code; blank: all), pageNo, pageSize: DiagnosisData {totals, pageData: [{id, disease}]}. */
    static Object diagnosisDictionary(Call call) {
        String keyword = call.param("keyWord") == null ? "" : call.param("keyWord").trim();
        List<JsonObject> found = call.store().where("diagnosisDict", d -> keyword.isEmpty()
                || Store.text(d, "disease").contains(keyword) || Store.text(d, "id").startsWith(keyword.toUpperCase(Locale.ROOT)));
        int pageNo = positive(call, "pageNo", 1);
        int pageSize = positive(call, "pageSize", 30);
        JsonArray page = new JsonArray();
        found.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(page::add);
        JsonObject data = new JsonObject();
        data.addProperty("totals", found.size());
        data.add("pageData", page);
        return data;
    }

    /** keyWord (required), orderNo: the medicines whose name holds the keyword, as Medicine. */
    static Object searchMedicine(Call call) {
        String keyword = call.required("keyWord");
        return call.store().where("medicines", m -> Store.text(m, "name").contains(keyword));
    }

    /** id: {stock}. */
    static Object stock(Call call) {
        JsonObject medicine = medicine(call.store(), call.required("id"));
        return Map.of("stock", medicine.get("stock").getAsInt());
    }

    /**
     * orderNo, doctorId, replyId, flag, medicineList (PrescribeMedicine: medicine_id,
     * single_dose, dose_unit, total_days, dosage_medicine, rate_id, ...): the prescription's
     * medicines, each known, in stock for the boxes asked, for at most 365 days (flag "1": saved
     * once signed, which signs it); answers its replyId.
     */
    static Object saveMedicines(Call call) {
        JsonObject order = order(call);
        ownDoctor(call, order);
        JsonObject rx = reply(call, call.required("replyId"));
        if (!Store.text(order, "id").equals(Store.text(rx, "orderNo"))) {
            throw ApiError.badInput("处方不属于该订单");
        }
        if (!DRAFT.equals(Store.text(rx, "status"))) {
            throw ApiError.badInput("处方已签名，不能修改");
        }
        JsonElement sent = call.params().get("medicineList");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请添加药品");
        }
        JsonArray medicines = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String id = either(m, "medicineId", "medicine_id");
            JsonObject known = medicine(call.store(), id);
            int days = number(either(m, "totalDays", "total_days"), "用药天数");
            int boxes = number(either(m, "dosageMedicine", "dosage_medicine"), "药品数量");
            if (days < 1 || days > MAX_DAYS) {
                throw ApiError.badInput("用药天数应为1-" + MAX_DAYS + "天");
            }
            if (boxes < 1 || boxes > MAX_BOXES) {
                throw ApiError.badInput("药品数量应为1-" + MAX_BOXES);
            }
            if (boxes > known.get("stock").getAsInt()) {
                throw ApiError.badInput(Store.text(known, "name") + "库存不足");
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("orderNo", Store.text(rx, "orderNo"));
            saved.addProperty("medicineId", id);
            saved.addProperty("medicineName", Store.text(known, "name"));
            saved.addProperty("specs", Store.text(known, "specs"));
            saved.addProperty("singleDose", orEmpty(either(m, "singleDose", "single_dose")));
            saved.addProperty("doseUnit", orEmpty(either(m, "doseUnit", "dose_unit")));
            saved.addProperty("totalDays", String.valueOf(days));
            saved.addProperty("rateId", orEmpty(either(m, "rateId", "rate_id")));
            saved.addProperty("medicationFrequency", orEmpty(either(m, "medicationFrequency", "medication_frequency")));
            saved.addProperty("dosageMedicine", String.valueOf(boxes));
            saved.addProperty("replyId", Store.text(rx, "id"));
            saved.addProperty("extraDesc", orEmpty(either(m, "extraDesc", "extra_desc")));
            saved.addProperty("deliveryRoute", orEmpty(either(m, "deliveryRoute", "delivery_route")));
            saved.addProperty("status", DRAFT);
            medicines.add(saved);
        }
        rx.add("medicines", medicines);
        if ("1".equals(call.param("flag"))) {
            rx.addProperty("status", SIGNED);
        }
        return Map.of("replyId", Store.text(rx, "id"));
    }

    /** orderNo: the medicines of the order's prescription being written, [] when none. */
    static Object medicinesOfOrder(Call call) {
        JsonObject order = order(call);
        JsonArray list = new JsonArray();
        newest(call.store(), Store.text(order, "id")).filter(rx -> DRAFT.equals(Store.text(rx, "status")))
                .ifPresent(rx -> rx.getAsJsonArray("medicines").forEach(list::add));
        return list;
    }

    /** replyId: the prescription's medicines. */
    static Object medicinesOfReply(Call call) {
        return reply(call, call.required("replyId")).getAsJsonArray("medicines");
    }

    /** replyId, doctorId: the id of the content the doctor signs ({uniqueId}), before (flag "1") or after its medicines are saved. */
    static Object uniqueId(Call call) {
        JsonObject rx = reply(call, call.required("replyId"));
        ownPrescription(call, rx);
        return Map.of("uniqueId", "SIGN-" + Store.text(rx, "id"));
    }

    /** replyId, status, remark, doctorId: the prescription's new state (signing sets "4"). */
    static Object updateStatus(Call call) {
        JsonObject rx = reply(call, call.required("replyId"));
        ownPrescription(call, rx);
        String status = call.required("status");
        if (!status.matches("[0-5]")) {
            throw ApiError.badInput("处方状态不正确: " + status);
        }
        if (SIGNED.equals(status) && rx.getAsJsonArray("medicines").size() == 0) {
            throw ApiError.badInput("请添加药品");
        }
        rx.addProperty("status", status);
        rx.addProperty("remark", orEmpty(call.param("remark")));
        return Operation.Reply.of("操作成功", null);
    }

    /** replyId (orderNo, doctorId): the prescription as PrescribeDetail. */
    static Object prescription(Call call) {
        JsonObject rx = reply(call, call.required("replyId"));
        String doctorId = call.param("doctorId");
        if (doctorId != null && !doctorId.isEmpty() && !doctorId.equals(Store.text(rx, "doctorId"))) {
            throw ApiError.badInput("不是您开具的处方");
        }
        JsonObject order = call.store().byId("prescribeOrders", Store.text(rx, "orderNo")).orElseThrow();
        // The patient as stored now (the order keeps only who it is for).
        JsonObject patient = call.store().byId("patients", Store.text(order, "patientId")).orElseGet(JsonObject::new);
        JsonObject detail = new JsonObject();
        detail.addProperty("doctorName", Store.text(rx, "doctorName"));
        detail.addProperty("userGender", "1".equals(Store.text(patient, "sex")) ? "男" : "2".equals(Store.text(patient, "sex")) ? "女" : "");
        detail.addProperty("remark", orEmpty(Store.text(rx, "remark")));
        detail.addProperty("checkerName", Store.text(rx, "checkerName"));
        detail.addProperty("userName", Store.text(patient, "name"));
        detail.addProperty("prescribeStatus", Store.text(rx, "status"));
        detail.addProperty("buyStatus", rx.has("buyStatus") && rx.get("buyStatus").getAsBoolean());
        detail.addProperty("userAge", PlansOperations.age(orEmpty(Store.text(patient, "birthday"))) + "岁");
        JsonArray diagnoses = new JsonArray();
        rx.getAsJsonArray("diagnoses").forEach(d -> {
            JsonObject one = new JsonObject();
            one.addProperty("diagnostic", Store.text(d.getAsJsonObject(), "diagnostic"));
            diagnoses.add(one);
        });
        detail.add("diagnosisList", diagnoses);
        detail.add("medList", rx.getAsJsonArray("medicines"));
        detail.addProperty("pdfUrl", "");
        detail.addProperty("roleId", "");
        detail.addProperty("depart", Store.text(order, "depart"));
        detail.addProperty("prescriptionDate", Store.text(rx, "createDate"));
        detail.addProperty("rxCode", Store.text(rx, "rxCode"));
        return detail;
    }

    private static JsonObject newPrescription(Call call, JsonObject order, String doctorId) {
        JsonObject rx = new JsonObject();
        rx.addProperty("orderNo", Store.text(order, "id"));
        rx.addProperty("doctorId", doctorId);
        String doctorName = call.param("doctorName");
        if (doctorName == null || doctorName.isEmpty()) {
            doctorName = call.store().byId("doctors", doctorId).map(d -> Store.text(d, "name")).orElse("");
        }
        rx.addProperty("doctorName", doctorName);
        rx.addProperty("status", DRAFT);
        rx.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        rx.addProperty("seq", call.store().all("prescriptions").size() + 1);
        rx.add("diagnoses", new JsonArray());
        rx.add("medicines", new JsonArray());
        call.store().insert("prescriptions", "R", rx);
        rx.addProperty("rxCode", "CF" + Store.text(rx, "id"));
        return rx;
    }

    /** The order named by orderNo. */
    /** The parts of an order's medical record the doctor writes (kept in "orderRecords", id = orderNo). */
    private static final String[] RECORD_FIELDS = {"chiefComplaint", "previousMedicalHistory", "allergicHistory",
            "familyMedicalHistory", "livingHabits", "maritalStatus", "symptomName", "doctorAdvice",
            "doctorSignature", "signatureFlag"};

    /**
     * orderNo: the order's medical record as EMR names it: the patient, what the doctor wrote
     * (archivingStatus "1" once saved), and each of the order's prescriptions with its diagnoses
     * and medicines.
     */
    static Object orderRecord(Call call) {
        JsonObject order = order(call);
        String orderNo = Store.text(order, "id");
        JsonObject patient = call.store().byId("patients", Store.text(order, "patientId")).orElseGet(JsonObject::new);
        Optional<JsonObject> saved = call.store().byId("orderRecords", orderNo);
        JsonObject emr = new JsonObject();
        emr.addProperty("orderNo", orderNo);
        emr.addProperty("name", Store.text(order, "userName"));
        emr.addProperty("gender", Store.text(order, "userGender"));
        emr.addProperty("age", Store.text(order, "userAge"));
        emr.addProperty("idCardNo", orEmpty(Store.text(patient, "idCard")));
        emr.addProperty("healingDate", Store.text(order, "createDate"));
        emr.addProperty("departName", Store.text(order, "depart"));
        emr.addProperty("archivingStatus", saved.isPresent() ? "1" : "0");
        for (String field : RECORD_FIELDS) {
            emr.addProperty(field, saved.map(r -> orEmpty(Store.text(r, field))).orElse(""));
        }
        JsonArray prescriptions = new JsonArray();
        call.store().where("prescriptions", rx -> orderNo.equals(Store.text(rx, "orderNo"))).stream()
                .sorted(Comparator.comparingInt(rx -> rx.get("seq").getAsInt())).forEach(rx -> {
                    JsonArray meds = new JsonArray();
                    for (JsonElement e : rx.getAsJsonArray("medicines")) {
                        JsonObject m = e.getAsJsonObject();
                        JsonObject med = new JsonObject();
                        med.addProperty("id", Store.text(m, "id"));
                        med.addProperty("medicine_name", Store.text(m, "medicineName"));
                        med.addProperty("specs", Store.text(m, "specs"));
                        med.addProperty("single_dose", Store.text(m, "singleDose"));
                        med.addProperty("dose_unit", Store.text(m, "doseUnit"));
                        med.addProperty("medication_frequency", Store.text(m, "medicationFrequency"));
                        med.addProperty("delivery_route", Store.text(m, "deliveryRoute"));
                        med.addProperty("dosage_medicine", Store.text(m, "dosageMedicine"));
                        med.addProperty("extra_desc", Store.text(m, "extraDesc"));
                        med.addProperty("add_date", Store.text(rx, "createDate"));
                        med.addProperty("status", Store.text(rx, "status"));
                        meds.add(med);
                    }
                    JsonObject p = new JsonObject();
                    p.add("diagnosisList", rx.getAsJsonArray("diagnoses"));
                    p.add("medList", meds);
                    prescriptions.add(p);
                });
        emr.add("prescriptionList", prescriptions);
        return emr;
    }

    /** The record as EMR names it (orderNo, each written part and the signature required): kept for the order. */
    static Object saveOrderRecord(Call call) {
        JsonObject order = order(call);
        ownDoctor(call, order);
        JsonObject record = new JsonObject();
        record.addProperty("id", Store.text(order, "id"));
        for (String field : RECORD_FIELDS) {
            String value = call.param(field);
            if ((value == null || value.trim().isEmpty()) && !"signatureFlag".equals(field)) {
                throw ApiError.badInput("病历内容不完整: " + field);
            }
            record.addProperty(field, orEmpty(value));
        }
        call.store().remove("orderRecords", r -> Store.text(order, "id").equals(Store.text(r, "id")));
        call.store().insert("orderRecords", "R", record);
        return Operation.Reply.of("保存成功", null);
    }

    /** doctorId: the doctor's signature, the name on record as text (flag "false": not an image). */
    static Object doctorSignature(Call call) {
        String doctorId = call.required("doctorId");
        JsonObject doctor = call.store().byId("doctors", doctorId)
                .orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
        return Map.of("docSignature", orEmpty(Store.text(doctor, "name")), "flag", "false");
    }

    /** The document kinds of a practice record: the upload group's name part and the list's name. */
    private static final String[][] RECORD_KINDS = {{"card", "card_imgs"}, {"prac", "prac_imgs"}, {"doc", "doc_imgs"},
            {"title", "title_imgs"}, {"doc_photo", "doc_photo_imgs"}, {"sign", "digital_sign_imgs"}};

    /**
     * doctorId: the doctor's multi-site practice record as RecordInfo names it: ID number, end date,
     * and per document kind its upload group (uuid) and the files kept in it (the "attachments" the
     * upload keeps with the group as businessId).
     */
    static Object practiceRecord(Call call) {
        String doctorId = recordDoctor(call);
        JsonObject kept = call.store().byId("practiceRecords", doctorId).orElseGet(JsonObject::new);
        JsonObject record = new JsonObject();
        record.addProperty("id_card", orEmpty(Store.text(kept, "id_card")));
        record.addProperty("end_date", orEmpty(Store.text(kept, "end_date")));
        for (String[] kind : RECORD_KINDS) {
            String uuid = "BA-" + doctorId + "-" + kind[0];
            if (!"sign".equals(kind[0])) record.addProperty(kind[0] + "_uuid", uuid);
            JsonArray files = new JsonArray();
            for (JsonObject f : call.store().where("attachments", a -> uuid.equals(Store.text(a, "businessId")))) {
                JsonObject file = new JsonObject();
                file.addProperty("id", Store.text(f, "id"));
                file.addProperty("upload_attachment_url", Store.text(f, "fileUrl"));
                files.add(file);
            }
            record.add(kind[1], files);
        }
        return record;
    }

    /**
     * doctorId, id_card, end_date and the five upload groups (each holding a file) and a signature:
     * keeps the record, to be checked (status "1").
     */
    static Object savePracticeRecord(Call call) {
        String doctorId = recordDoctor(call);
        String idCard = call.required("id_card");
        if (!idCard.matches("\\d{15}|\\d{17}[\\dX]")) {
            throw ApiError.badInput("身份证号格式不正确");
        }
        String endDate = call.required("end_date");
        for (String[] kind : RECORD_KINDS) {
            String uuid = "sign".equals(kind[0]) ? "BA-" + doctorId + "-sign" : call.required(kind[0] + "_uuid");
            if (call.store().first("attachments", a -> uuid.equals(Store.text(a, "businessId"))).isEmpty()) {
                throw ApiError.badInput("sign".equals(kind[0]) ? "请先设置电子签名" : "请上传" + kind[1]);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", doctorId);
        record.addProperty("id_card", idCard);
        record.addProperty("end_date", endDate);
        record.addProperty("status", "1");
        call.store().remove("practiceRecords", r -> doctorId.equals(Store.text(r, "id")));
        call.store().insert("practiceRecords", "PR", record);
        return Operation.Reply.of("提交成功", null);
    }

    /** attId: removes one kept file (of a practice record, a registration, a report). */
    static Object deleteRecordFile(Call call) {
        String id = call.required("attId");
        if (!call.store().remove("attachments", a -> id.equals(Store.text(a, "id")))) {
            throw ApiError.badInput("附件不存在: " + id);
        }
        return Operation.Reply.of("删除成功", null);
    }

    /** doctorId, cardNo: the ID number the signing certificate is issued for, kept on the record. */
    static Object keepIdCard(Call call) {
        String doctorId = recordDoctor(call);
        String cardNo = call.required("cardNo");
        JsonObject record = call.store().byId("practiceRecords", doctorId)
                .orElseGet(() -> call.store().insert("practiceRecords", "PR", idOnly(doctorId)));
        record.addProperty("id_card", cardNo);
        return Operation.Reply.of("同步成功", null);
    }

    /** doctorId, signStr (the stamp as Base64): the record's signature, replacing an earlier one. */
    static Object saveSignPicture(Call call) {
        String doctorId = recordDoctor(call);
        String sign = call.required("signStr");
        String uuid = "BA-" + doctorId + "-sign";
        call.store().remove("attachments", a -> uuid.equals(Store.text(a, "businessId")));
        JsonObject file = new JsonObject();
        file.addProperty("businessType", "BA");
        file.addProperty("businessId", uuid);
        file.addProperty("fileUrl", "data:image/png;base64," + sign);
        call.store().insert("attachments", "AT", file);
        return Operation.Reply.of("保存成功", null);
    }

    private static JsonObject idOnly(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private static String recordDoctor(Call call) {
        String doctorId = call.required("doctorId");
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        return doctorId;
    }

    private static JsonObject order(Call call) {
        String orderNo = call.required("orderNo");
        return call.store().byId("prescribeOrders", orderNo)
                .orElseThrow(() -> ApiError.badInput("订单不存在: " + orderNo));
    }

    /** The doctorId sent (or the logged-in doctor), who must be the order's doctor. */
    private static String ownDoctor(Call call, JsonObject order) {
        String doctorId = call.param("doctorId");
        if (doctorId == null || doctorId.isEmpty()) {
            doctorId = call.doctor().map(d -> Store.text(d, "id")).orElse("");
        }
        if (!doctorId.equals(Store.text(order, "doctorId"))) {
            throw ApiError.badInput("不是您的订单");
        }
        return doctorId;
    }

    private static void ownPrescription(Call call, JsonObject rx) {
        String doctorId = call.param("doctorId");
        if (doctorId != null && !doctorId.isEmpty() && !doctorId.equals(Store.text(rx, "doctorId"))) {
            throw ApiError.badInput("不是您开具的处方");
        }
    }

    private static JsonObject reply(Call call, String replyId) {
        return call.store().byId("prescriptions", replyId)
                .orElseThrow(() -> ApiError.badInput("处方不存在: " + replyId));
    }

    /** The order's newest prescription. */
    private static Optional<JsonObject> newest(Store store, String orderNo) {
        return store.where("prescriptions", rx -> orderNo.equals(Store.text(rx, "orderNo"))).stream()
                .max(Comparator.comparingInt(rx -> rx.get("seq").getAsInt()));
    }

    private static JsonObject medicine(Store store, String id) {
        return store.byId("medicines", id).orElseThrow(() -> ApiError.badInput("药品不存在: " + id));
    }

    private static String either(JsonObject o, String name, String other) {
        String value = Store.text(o, name);
        return value != null ? value : Store.text(o, other);
    }

    private static int number(String text, String what) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badInput("请填写" + what);
        }
    }

    private static int positive(Call call, String name, int otherwise) {
        try {
            int value = Integer.parseInt(call.param(name));
            return value > 0 ? value : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean blank(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
