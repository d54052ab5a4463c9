package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;

/**
 * A patient's health data kept with the dossier: blood pressure and heart rate readings
 * (bloodPressures: patientId, dossierId, highPressure, lowPressure, heartRate, measurDate
 * yyyy-MM-dd, measurTime HH:mm, writer "1" a doctor / "0" the patient, planId) and height and
 * weight (weights: patientId, height cm, weight kg, measurDate, writer, planId). A measurement
 * written down for a follow-up plan completes the plan. Blood sugar results come from the
 * hospital's bedside tests of a visit (glucoseResults: healingId, result mmol/L, measureDate,
 * measureTime, operator).
 */
final class DossierHealthOperations {

    private DossierHealthOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "saveCsmBloodPressureAndRate", DossierHealthOperations::saveBloodPressure);
        gateway.register(ns + "getCsmPressureAndRateByTime", DossierHealthOperations::bloodPressureTable);
        gateway.register(ns + "getCsmPressureRateLineChartData", DossierHealthOperations::bloodPressureChart);
        gateway.register(ns + "saveWeight", DossierHealthOperations::saveWeight);
        gateway.register(ns + "listCsmWeight", DossierHealthOperations::weights);
        gateway.register(ns + "listGly", DossierHealthOperations::bloodSugar);
        gateway.register(ns + "getHealthData", DossierHealthOperations::healthData);
    }

    /**
     * SaveBPAndHR: userId (the patient), doctorId (who writes it down), dossierId, planId
     * (optional), highPressure over lowPressure, heartRate, measurDate and measurTime (not in the
     * future). Keeps the reading as the doctor's.
     */
    static Object saveBloodPressure(Call call) {
        Store store = call.store();
        String patientId = call.required("userId");
        store.byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        String doctorId = call.required("doctorId");
        store.byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
        int high = whole(call, "highPressure");
        int low = whole(call, "lowPressure");
        int rate = whole(call, "heartRate");
        if (high < 40 || high > 300 || low < 20 || low > 200 || low >= high) {
            throw ApiError.badInput("血压数值不正确: " + high + "/" + low);
        }
        if (rate < 20 || rate > 250) {
            throw ApiError.badInput("心率数值不正确: " + rate);
        }
        String date = call.required("measurDate");
        String time = call.required("measurTime");
        try {
            if (LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(time)).isAfter(LocalDateTime.now().plusMinutes(1))) {
                throw ApiError.badInput("测量时间不能晚于当前时间");
            }
        } catch (DateTimeParseException e) {
            throw ApiError.badInput("测量时间格式不正确: " + date + " " + time);
        }
        JsonObject reading = new JsonObject();
        reading.addProperty("patientId", patientId);
        reading.addProperty("dossierId", call.param("dossierId"));
        reading.addProperty("planId", call.param("planId"));
        reading.addProperty("highPressure", high);
        reading.addProperty("lowPressure", low);
        reading.addProperty("heartRate", rate);
        reading.addProperty("measurDate", date);
        reading.addProperty("measurTime", time);
        reading.addProperty("writer", "1");
        reading.addProperty("doctorId", doctorId);
        completePlan(store, call.param("planId"), patientId, date);
        store.insert("bloodPressures", "BP", reading);
        return Operation.Reply.of("保存成功", null);
    }

    /**
     * SaveWeight: userId, doctorId, planId (optional), height (cm, 30-250), weight (kg, 2-300),
     * measurDate (not in the future). Keeps it as the doctor's.
     */
    static Object saveWeight(Call call) {
        Store store = call.store();
        String patientId = call.required("userId");
        store.byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        String doctorId = call.required("doctorId");
        store.byId("doctors", doctorId).orElseThrow(() -> ApiError.badInput("医生不存在: " + doctorId));
        double height = decimal(call, "height");
        double weight = decimal(call, "weight");
        if (height < 30 || height > 250) {
            throw ApiError.badInput("身高数值不正确: " + call.param("height"));
        }
        if (weight < 2 || weight > 300) {
            throw ApiError.badInput("体重数值不正确: " + call.param("weight"));
        }
        String date = call.required("measurDate");
        try {
            if (LocalDate.parse(date).isAfter(LocalDate.now())) {
                throw ApiError.badInput("测量日期不能晚于今天");
            }
        } catch (DateTimeParseException e) {
            throw ApiError.badInput("测量日期格式不正确: " + date);
        }
        JsonObject record = new JsonObject();
        record.addProperty("patientId", patientId);
        record.addProperty("planId", call.param("planId"));
        record.addProperty("height", call.param("height"));
        record.addProperty("weight", call.param("weight"));
        record.addProperty("measurDate", date);
        record.addProperty("writer", "1");
        record.addProperty("doctorId", doctorId);
        completePlan(store, call.param("planId"), patientId, date);
        store.insert("weights", "WT", record);
        return Operation.Reply.of("保存成功", null);
    }

    /**
     * userId, flag (W, M, Y, A), pageNo, pageSize, sortRule (asc/desc by date), hasUserWriterOrNot
     * ("1": only what doctors wrote down): WeightData (isNullOrNot "0" when there is none).
     */
    static Object weights(Call call) {
        String patientId = call.required("userId");
        call.store().byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        LocalDate[] range = range(call, "weights");
        boolean doctorsOnly = "1".equals(call.param("hasUserWriterOrNot"));
        List<JsonObject> records = call.store().where("weights", r -> patientId.equals(Store.text(r, "patientId"))
                && (!doctorsOnly || "1".equals(Store.text(r, "writer")))
                && !LocalDate.parse(Store.text(r, "measurDate")).isBefore(range[0])
                && !LocalDate.parse(Store.text(r, "measurDate")).isAfter(range[1]));
        Comparator<JsonObject> byDate = Comparator.comparing(r -> Store.text(r, "measurDate"));
        records.sort("asc".equals(call.param("sortRule")) ? byDate : byDate.reversed());
        int pageNo = Math.max(1, whole(call, "pageNo", 1));
        int pageSize = Math.max(1, whole(call, "pageSize", 10));
        JsonArray page = new JsonArray();
        for (JsonObject r : Store.page(records, pageNo, pageSize)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"height", "weight", "measurDate", "writer"}) {
                row.addProperty(field, Store.text(r, field));
            }
            row.addProperty("measurDate2", Store.text(r, "measurDate").substring(5));
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isNullOrNot", records.isEmpty() ? "0" : "1");
        data.addProperty("measurDateAll", range[0] + "~" + range[1]);
        data.addProperty("totals", records.size());
        data.add("record", page);
        return data;
    }

    /**
     * healingId, timeFlag (week, month, year up to today, or all), pageNo, pageSize, collation
     * (asc/desc by time): BSData, the visit's patient and its blood sugar results
     * (hasGlyOrNot "0" when there are none in the time).
     */
    static Object bloodSugar(Call call) {
        Store store = call.store();
        String healingId = call.required("healingId");
        JsonObject healing = store.byId("healings", healingId).orElseThrow(() -> ApiError.badInput("病历不存在: " + healingId));
        JsonObject patient = store.byId("patients", Store.text(healing, "patientId")).orElseGet(JsonObject::new);
        JsonObject dossier = store.byId("dossiers", Store.text(healing, "dossierId")).orElseGet(JsonObject::new);
        String flag = call.param("timeFlag") == null || call.param("timeFlag").isEmpty() ? "week" : call.param("timeFlag");
        LocalDate[] range;
        switch (flag) {
            case "week": range = range("W"); break;
            case "month": range = range("M"); break;
            case "year": range = range("Y"); break;
            case "all": range = null; break;
            default: throw ApiError.badInput("时间范围不正确: " + flag);
        }
        LocalDate[] within = range;
        List<JsonObject> results = store.where("glucoseResults", g -> healingId.equals(Store.text(g, "healingId"))
                && (within == null || (!LocalDate.parse(Store.text(g, "measureDate")).isBefore(within[0])
                && !LocalDate.parse(Store.text(g, "measureDate")).isAfter(within[1]))));
        Comparator<JsonObject> byTime = Comparator.comparing(g -> Store.text(g, "measureDate") + " " + Store.text(g, "measureTime"));
        results.sort("asc".equals(call.param("collation")) ? byTime : byTime.reversed());
        int pageNo = Math.max(1, whole(call, "pageNo", 1));
        int pageSize = Math.max(1, whole(call, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (JsonObject g : Store.page(results, pageNo, pageSize)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"result", "measureDate", "measureTime", "operator"}) {
                row.addProperty(field, Store.text(g, field));
            }
            row.addProperty("measureDateYR", Store.text(g, "measureDate").substring(5));
            list.add(row);
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", Store.text(patient, "name"));
        user.addProperty("gender", "2".equals(Store.text(patient, "sex")) ? "女" : "1".equals(Store.text(patient, "sex")) ? "男" : "");
        user.addProperty("age", PlansOperations.age(Store.text(patient, "birthday")));
        user.addProperty("bedNo", Store.text(dossier, "bedNo") == null ? "" : Store.text(dossier, "bedNo"));
        user.addProperty("inHosDate", Store.text(healing, "date"));
        JsonObject data = new JsonObject();
        data.add("userInfo", user);
        data.addProperty("hasGlyOrNot", results.isEmpty() ? "0" : "1");
        data.addProperty("timeLimit", within == null ? "" : within[0] + "~" + within[1]);
        data.addProperty("totals", results.size());
        data.add("glyList", list);
        return data;
    }

    /**
     * HealthData: userId, flag (7 blood pressure, 8 steps, 9 height and weight): the patient's
     * measurements of that kind, oldest first (HealthData4Json rows).
     */
    static Object healthData(Call call) {
        String patientId = call.required("userId");
        String flag = call.required("flag");
        String kind = "9".equals(flag) ? "weights" : "7".equals(flag) ? "bloodPressures" : "8".equals(flag) ? "steps" : null;
        if (kind == null) {
            throw ApiError.badInput("不支持的健康数据类型: " + flag);
        }
        List<JsonObject> records = call.store().where(kind, r -> patientId.equals(Store.text(r, "patientId")));
        records.sort(java.util.Comparator.comparing(r -> Store.text(r, "measurDate") + " " + Store.text(r, "measurTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject r : records) {
            JsonObject row = new JsonObject();
            row.addProperty("weight", Store.text(r, "weight"));
            row.addProperty("height", Store.text(r, "height"));
            row.addProperty("step", Store.text(r, "step"));
            row.addProperty("high_pressure", Store.text(r, "highPressure"));
            row.addProperty("low_pressure", Store.text(r, "lowPressure"));
            row.addProperty("measur_date", Store.text(r, "measurDate"));
            String time = Store.text(r, "measurTime") == null ? "00:00" : Store.text(r, "measurTime");
            row.addProperty("measur_hour", time);
            row.addProperty("create_time", Store.text(r, "measurDate") + " " + time + ":00");
            rows.add(row);
        }
        return rows;
    }

    /** Whether a topic of the visit follows this measure ("BP" blood pressure, "GLY" blood sugar). */
    static boolean follows(Store store, JsonObject healing, String measure) {
        JsonElement ids = healing.get("topicIds");
        if (ids == null || !ids.isJsonArray()) return false;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject topic = store.byId("topics", id.getAsString()).orElse(null);
            if (topic != null && topic.has("measures") && topic.getAsJsonArray("measures").contains(new com.google.gson.JsonPrimitive(measure))) {
                return true;
            }
        }
        return false;
    }

    /** The patient's plan the measurement was written down for becomes done on that day. */
    private static void completePlan(Store store, String planId, String patientId, String date) {
        if (planId == null || planId.isEmpty()) return;
        JsonObject plan = store.byId("plans", planId).orElseThrow(() -> ApiError.badInput("随访计划不存在: " + planId));
        if (!patientId.equals(Store.text(plan, "patientId"))) {
            throw ApiError.badInput("随访计划不属于该患者: " + planId);
        }
        plan.addProperty("flag", "1");
        plan.addProperty("execDate", date);
    }

    /**
     * userId, flag (W the last week, M month, Y year, up to today, A all), pageNo, pageSize,
     * hasUserWriterOrNot ("0": only what doctors wrote down): BPTableData, newest first, each
     * reading graded.
     */
    static Object bloodPressureTable(Call call) {
        LocalDate[] range = range(call, "bloodPressures");
        List<JsonObject> readings = readings(call, range);
        readings.sort(Comparator.comparing(DossierHealthOperations::when).reversed());
        int pageNo = Math.max(1, whole(call, "pageNo", 1));
        int pageSize = Math.max(1, whole(call, "pageSize", 10));
        JsonArray page = new JsonArray();
        for (JsonObject r : Store.page(readings, pageNo, pageSize)) {
            JsonObject row = row(r);
            row.addProperty("pressureInfo", pressureGrade(r.get("highPressure").getAsInt(), r.get("lowPressure").getAsInt()));
            row.addProperty("rateInfo", rateGrade(r.get("heartRate").getAsInt()));
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totals", readings.size());
        data.addProperty("measurDateAll", range[0] + "~" + range[1]);
        data.add("pageData", page);
        return data;
    }

    /** userId, flag, hasUserWriterOrNot: BPChartData, oldest first; isNullOrNot "0" when there is none. */
    static Object bloodPressureChart(Call call) {
        LocalDate[] range = range(call, "bloodPressures");
        List<JsonObject> readings = readings(call, range);
        readings.sort(Comparator.comparing(DossierHealthOperations::when));
        JsonArray record = new JsonArray();
        for (JsonObject r : readings) {
            JsonObject row = row(r);
            row.addProperty("measurDateTime", when(r));
            record.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isNullOrNot", readings.isEmpty() ? "0" : "1");
        data.addProperty("measurDateAll", range[0] + "~" + range[1]);
        data.add("record", record);
        return data;
    }

    private static List<JsonObject> readings(Call call, LocalDate[] range) {
        String patientId = call.required("userId");
        call.store().byId("patients", patientId).orElseThrow(() -> ApiError.badInput("患者不存在: " + patientId));
        boolean doctorsOnly = "0".equals(call.param("hasUserWriterOrNot"));
        return call.store().where("bloodPressures", r -> patientId.equals(Store.text(r, "patientId"))
                && (!doctorsOnly || "1".equals(Store.text(r, "writer")))
                && !LocalDate.parse(Store.text(r, "measurDate")).isBefore(range[0])
                && !LocalDate.parse(Store.text(r, "measurDate")).isAfter(range[1]));
    }

    private static JsonObject row(JsonObject r) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"highPressure", "lowPressure", "heartRate", "measurDate", "measurTime", "writer"}) {
            JsonElement value = r.get(field);
            row.addProperty(field, value == null || value.isJsonNull() ? "" : value.getAsString());
        }
        return row;
    }

    private static String when(JsonObject r) {
        return Store.text(r, "measurDate") + " " + Store.text(r, "measurTime");
    }

    /** flag's range of the patient's (userId) measurements of the kind: A (all) from the first one to today. */
    private static LocalDate[] range(Call call, String kind) {
        if (!"A".equals(call.param("flag"))) return range(call.param("flag"));
        LocalDate first = LocalDate.now();
        for (JsonObject r : call.store().where(kind, m -> call.required("userId").equals(Store.text(m, "patientId")))) {
            LocalDate day = LocalDate.parse(Store.text(r, "measurDate"));
            if (day.isBefore(first)) first = day;
        }
        return new LocalDate[]{first, LocalDate.now()};
    }

    private static LocalDate[] range(String flag) {
        LocalDate today = LocalDate.now();
        if (flag == null || flag.isEmpty() || "W".equals(flag)) {
            return new LocalDate[]{today.minusDays(6), today};
        }
        if ("M".equals(flag)) {
            return new LocalDate[]{today.minusMonths(1).plusDays(1), today};
        }
        if ("Y".equals(flag)) {
            return new LocalDate[]{today.minusYears(1).plusDays(1), today};
        }
        throw ApiError.badInput("时间范围不正确: " + flag);
    }

    /** The grade of hypertension (轻度 140/90, 中度 160/100, 重度 180/110), 低血压 under 90/60, else 正常. */
    static String pressureGrade(int high, int low) {
        if (high >= 180 || low >= 110) return "重度";
        if (high >= 160 || low >= 100) return "中度";
        if (high >= 140 || low >= 90) return "轻度";
        if (high < 90 || low < 60) return "低血压";
        return "正常";
    }

    /** 过速 over 100 a minute, 过缓 under 60, else 正常. */
    static String rateGrade(int rate) {
        return rate > 100 ? "过速" : rate < 60 ? "过缓" : "正常";
    }

    private static int whole(Call call, String name) {
        String value = call.required(name);
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name + " 须为数字: " + value);
        }
    }

    private static double decimal(Call call, String name) {
        String value = call.required(name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name + " 须为数字: " + value);
        }
    }

    private static int whole(Call call, String name, int fallback) {
        return call.param(name) == null || call.param(name).isEmpty() ? fallback : whole(call, name);
    }
}
