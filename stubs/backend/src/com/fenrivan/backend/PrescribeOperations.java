/*
 * Stands in for the backend's online prescription service as the prescription screens call it:
 * the diagnoses of an order's prescription (getDiagnosis, saveDiagnosis, the diagnosis dictionary
 * getDiagnoseDict), the medicines (getMedicine, getStockById, getDrugRate, saveMedicine,
 * getMedicineList, getMedicineListByReply), signing and status (getUniqueId,
 * updatePrescriptionStatus) and the prescription itself (getPrescription). Orders come from the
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
     * medicines, each known, in stock for the boxes asked, for at most 365 days; answers its replyId.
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

    /** replyId, doctorId: the id of the content the doctor signs ({uniqueId}); the prescription needs medicines. */
    static Object uniqueId(Call call) {
        JsonObject rx = reply(call, call.required("replyId"));
        ownPrescription(call, rx);
        if (rx.getAsJsonArray("medicines").size() == 0) {
            throw ApiError.badInput("请添加药品");
        }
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
