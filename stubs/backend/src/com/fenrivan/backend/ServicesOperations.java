/*
 * Stands in for the backend's doctor-services operations as the services screens call them: the
 * picture-and-text consultation service (getTuWenServiceInfo, openTuWenService,
 * updateTuWenServiceActiveFlag, updateTuWenServiceCost) and the doctor's bank cards for income
 * (listBanks, getDoctorAccount, updateAccount, deleteAccount). Services are kept in the "services"
 * collection, one record per doctor and type; cards in "bankAccounts", banks in "banks".
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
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
        gateway.register(ns + "listBanks", ServicesOperations::banks);
        gateway.register(ns + "getDoctorAccount", ServicesOperations::bankCards);
        gateway.register(ns + "updateAccount", ServicesOperations::saveBankCard);
        gateway.register(ns + "deleteAccount", ServicesOperations::deleteBankCard);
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

    /** The banks a card can be opened at (BankData.Bank). */
    static Object banks(Call call) {
        JsonArray banks = new JsonArray();
        for (JsonObject bank : call.store().all("banks")) {
            if (!"Y".equals(Store.text(bank, "disabled"))) banks.add(bank.deepCopy());
        }
        return banks;
    }

    /** doctorId: the doctor's cards as BankData, the default card first. */
    static Object bankCards(Call call) {
        String doctorId = doctorId(call);
        JsonArray cards = new JsonArray();
        for (String flag : new String[]{"Y", "N"}) {
            for (JsonObject card : call.store().where("bankAccounts", c -> doctorId.equals(Store.text(c, "doctorId"))
                    && flag.equals(Store.text(c, "defaultFlag")))) {
                JsonObject data = card.deepCopy();
                data.remove("bankCode");
                data.add("bank", bank(call.store(), Store.text(card, "bankCode")).deepCopy());
                cards.add(data);
            }
        }
        return cards;
    }

    /**
     * doctorId and the card (id empty for a new one, bankCardNo, accountName, accountSubName, bank
     * (its code), idCard, defaultFlag Y/N). A doctor's first card is the default; a card set as
     * default takes the flag from the others.
     */
    static Object saveBankCard(Call call) {
        Store store = call.store();
        String doctorId = doctorId(call);
        String id = call.param("id");
        String cardNo = call.required("bankCardNo");
        if (!luhn(cardNo)) {
            throw ApiError.badInput("银行卡号校验失败");
        }
        String accountName = call.required("accountName");
        String subName = call.required("accountSubName");
        String idCard = call.required("idCard").toUpperCase();
        if (!idCard.matches("\\d{15}|\\d{17}[\\dX]")) {
            throw ApiError.badInput("身份证号格式不正确");
        }
        String bankCode = call.required("bank");
        bank(store, bankCode);
        String defaultFlag = "Y".equals(call.param("defaultFlag")) ? "Y" : "N";
        java.util.List<JsonObject> cards = store.where("bankAccounts", c -> doctorId.equals(Store.text(c, "doctorId")));
        JsonObject card;
        if (id == null || id.isEmpty()) {
            if (cards.stream().anyMatch(c -> cardNo.equals(Store.text(c, "bankCardNo")))) {
                throw ApiError.badInput("该银行卡已绑定");
            }
            card = new JsonObject();
            card.addProperty("doctorId", doctorId);
            store.insert("bankAccounts", "BA", card);
            if (cards.isEmpty()) defaultFlag = "Y";
        } else {
            card = cards.stream().filter(c -> id.equals(Store.text(c, "id"))).findFirst()
                    .orElseThrow(() -> ApiError.badInput("银行卡不存在: " + id));
            if ("Y".equals(Store.text(card, "defaultFlag"))) defaultFlag = "Y";
        }
        if ("Y".equals(defaultFlag)) {
            for (JsonObject other : cards) other.addProperty("defaultFlag", "N");
        }
        card.addProperty("bankCardNo", cardNo);
        card.addProperty("accountName", accountName);
        card.addProperty("accountSubName", subName);
        card.addProperty("bankCode", bankCode);
        card.addProperty("idCard", idCard);
        card.addProperty("defaultFlag", defaultFlag);
        return Operation.Reply.of("保存成功", null);
    }

    /** doctorId and bankId: removes the doctor's card; when it was the default, the next card becomes it. */
    static Object deleteBankCard(Call call) {
        Store store = call.store();
        String doctorId = doctorId(call);
        String bankId = call.required("bankId");
        JsonObject card = store.first("bankAccounts", c -> bankId.equals(Store.text(c, "id"))
                && doctorId.equals(Store.text(c, "doctorId")))
                .orElseThrow(() -> ApiError.badInput("银行卡不存在: " + bankId));
        store.remove("bankAccounts", c -> c == card);
        if ("Y".equals(Store.text(card, "defaultFlag"))) {
            store.first("bankAccounts", c -> doctorId.equals(Store.text(c, "doctorId")))
                    .ifPresent(c -> c.addProperty("defaultFlag", "Y"));
        }
        return Operation.Reply.of("删除成功", null);
    }

    private static JsonObject bank(Store store, String bankCode) {
        return store.findBy("banks", "bankCode", bankCode)
                .orElseThrow(() -> ApiError.badInput("开户银行不存在: " + bankCode));
    }

    /** 15 to 19 digits whose last one is the Luhn check digit. */
    static boolean luhn(String cardNo) {
        if (!cardNo.matches("\\d{15,19}")) return false;
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
