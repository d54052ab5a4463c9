/*
 * Stands in for the backend's doctor-services operations as the services screens call them: the
 * picture-and-text consultation service (getTuWenServiceInfo, openTuWenService,
 * updateTuWenServiceActiveFlag, updateTuWenServiceCost). Services are kept in the "services"
 * collection, one record per doctor and type.
 */
package com.fenrivan.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

final class ServicesOperations {

    static final String TUWEN = "tuwen";
    /** The highest price a doctor may ask for a service, in yuan. */
    static final BigDecimal MAX_PRICE = new BigDecimal("5000");

    private ServicesOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getTuWenServiceInfo", ServicesOperations::photoTextInfo);
        gateway.register(ns + "openTuWenService", ServicesOperations::openPhotoText);
        gateway.register(ns + "updateTuWenServiceActiveFlag", ServicesOperations::photoTextActiveFlag);
        gateway.register(ns + "updateTuWenServiceCost", ServicesOperations::photoTextCost);
    }

    /** doctorId: the service's id, price and on/off flag; all empty when it was never opened. */
    static Object photoTextInfo(Call call) {
        String doctorId = doctorId(call);
        JsonObject service = service(call.store(), doctorId, TUWEN);
        Map<String, String> info = new HashMap<>();
        info.put("serviceId", service == null ? "" : Store.text(service, "id"));
        info.put("serviceCost", service == null ? "" : Store.text(service, "serviceCost"));
        info.put("activeFlag", service == null ? "0" : Store.text(service, "activeFlag"));
        return info;
    }

    /** doctorId and serviceCost: opens the service (switched on) at that price. */
    static Object openPhotoText(Call call) {
        String doctorId = doctorId(call);
        String cost = price(call);
        if (service(call.store(), doctorId, TUWEN) != null) {
            throw ApiError.badInput("图文咨询服务已开通");
        }
        JsonObject service = new JsonObject();
        service.addProperty("doctorId", doctorId);
        service.addProperty("type", TUWEN);
        service.addProperty("serviceCost", cost);
        service.addProperty("activeFlag", "1");
        call.store().insert("services", "S", service);
        return Operation.Reply.of("开通成功", null);
    }

    /** serviceId and activeFlag ("1" on, "0" off). */
    static Object photoTextActiveFlag(Call call) {
        JsonObject service = serviceById(call);
        String flag = call.required("activeFlag");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw ApiError.badInput("activeFlag只能为0或1");
        }
        service.addProperty("activeFlag", flag);
        return Operation.Reply.of("1".equals(flag) ? "服务已开启" : "服务已关闭", null);
    }

    /** serviceId and serviceCost: the new price. */
    static Object photoTextCost(Call call) {
        JsonObject service = serviceById(call);
        service.addProperty("serviceCost", price(call));
        return Operation.Reply.of("修改成功", null);
    }

    /** The serviceCost parameter: a number of yuan with at most two decimals, above 0 and at most MAX_PRICE. */
    static String price(Call call) {
        String text = call.required("serviceCost");
        BigDecimal price;
        try {
            price = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw ApiError.badInput("费用格式不正确");
        }
        if (price.scale() > 2) {
            throw ApiError.badInput("费用最多保留两位小数");
        }
        if (price.signum() <= 0 || price.compareTo(MAX_PRICE) > 0) {
            throw ApiError.badInput("费用须在0.01-" + MAX_PRICE + "元之间");
        }
        return price.setScale(2).toPlainString();
    }

    private static String doctorId(Call call) {
        String doctorId = call.required("doctorId");
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        return doctorId;
    }

    private static JsonObject service(Store store, String doctorId, String type) {
        return store.first("services", s -> doctorId.equals(Store.text(s, "doctorId"))
                && type.equals(Store.text(s, "type"))).orElse(null);
    }

    private static JsonObject serviceById(Call call) {
        String serviceId = call.required("serviceId");
        return call.store().byId("services", serviceId)
                .orElseThrow(() -> ApiError.badInput("服务不存在: " + serviceId));
    }
}
