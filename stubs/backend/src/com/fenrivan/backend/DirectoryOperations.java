/*
 * Stands in for the backend's directories that the profile and registration pickers read: the
 * provinces ("provinces": id, provinceDesc), their cities ("cities": id, provinceId, cityDesc), the
 * hospitals of a city ("hospitals": provinceId, cityId, city, name), the first-level departments and
 * their second-level ones ("departments": id, desc, subs), the doctors' titles ("titles") and the
 * administrative posts a doctor can hold ("administrators": id, name).
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DirectoryOperations {

    private DirectoryOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "province", call -> call.store().all("provinces"));
        gateway.register(ns + "city", DirectoryOperations::cities);
        gateway.register(ns + "hospital", DirectoryOperations::hospitals);
        gateway.register(ns + "department", DirectoryOperations::departments);
        gateway.register(ns + "departmentSub", DirectoryOperations::subDepartments);
        gateway.register(ns + "listDoctorTitle", call -> call.store().all("titles"));
        gateway.register(ns + "listAdministrator", DirectoryOperations::administrators);
    }

    /** The administrative posts (行政职务) as DoctorJobTitle.JobTitle (tagId, tagName). */
    static Object administrators(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject a : call.store().all("administrators")) {
            JsonObject post = new JsonObject();
            post.addProperty("tagId", Store.text(a, "id"));
            post.addProperty("tagName", Store.text(a, "name"));
            out.add(post);
        }
        return out;
    }

    /** provinceId: the province's cities. */
    static Object cities(Call call) {
        String provinceId = call.required("provinceId");
        if (call.store().byId("provinces", provinceId).isEmpty()) {
            throw ApiError.badInput("省份不存在: " + provinceId);
        }
        return call.store().where("cities", c -> provinceId.equals(Store.text(c, "provinceId")));
    }

    /**
     * provinceId and cityId (the profile's picker: an empty city searches the province) or cityName
     * (registration: empty for all), and hospitalName (part of the name, empty for all): the
     * hospitals as Hospital (id, hosName).
     */
    static Object hospitals(Call call) {
        String provinceId = call.param("provinceId");
        String cityId = call.param("cityId");
        String cityName = call.param("cityName");
        String name = call.param("hospitalName");
        JsonArray out = new JsonArray();
        for (JsonObject h : call.store().all("hospitals")) {
            if (!blank(provinceId) && !provinceId.equals(Store.text(h, "provinceId"))
                    || !blank(cityId) && !cityId.equals(Store.text(h, "cityId"))
                    || !blank(cityName) && !cityName.equals(Store.text(h, "city"))
                    || !blank(name) && !Store.text(h, "name").contains(name.trim())) {
                continue;
            }
            JsonObject hospital = new JsonObject();
            hospital.addProperty("id", Store.text(h, "id"));
            hospital.addProperty("hosName", Store.text(h, "name"));
            out.add(hospital);
        }
        return out;
    }

    /** The first-level departments (id, desc). */
    static Object departments(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject d : call.store().all("departments")) {
            JsonObject department = new JsonObject();
            department.addProperty("id", Store.text(d, "id"));
            department.addProperty("desc", Store.text(d, "desc"));
            out.add(department);
        }
        return out;
    }

    /** departId: the first-level department's second-level ones (id, desc). */
    static Object subDepartments(Call call) {
        String departId = call.required("departId");
        JsonObject department = call.store().byId("departments", departId)
                .orElseThrow(() -> ApiError.badInput("科室不存在: " + departId));
        JsonArray out = new JsonArray();
        for (JsonElement sub : department.getAsJsonArray("subs")) {
            out.add(sub.deepCopy());
        }
        return out;
    }

    /** The second-level department's name, or null when departId has no such one. */
    static String subDepartmentName(Store store, String departId, String subId) {
        JsonObject department = store.byId("departments", departId).orElse(null);
        if (department == null) {
            return null;
        }
        for (JsonElement sub : department.getAsJsonArray("subs")) {
            if (subId.equals(Store.text(sub.getAsJsonObject(), "id"))) {
                return Store.text(sub.getAsJsonObject(), "desc");
            }
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
