/*
 * Stands in for the backend's doctor-services operations as the services screens call them: the
 * picture-and-text consultation service (getTuWenServiceInfo, openTuWenService,
 * updateTuWenServiceActiveFlag, updateTuWenServiceCost) and the doctor's bank cards for income
 * (listBanks, getDoctorAccount, updateAccount, deleteAccount), and the doctor's income (balance,
 * incomeDetail). Services are kept in the "services" collection, one record per doctor and type;
 * cards in "bankAccounts", banks in "banks"; the doctor's share of each paid order (negative for a
 * refund) in "bills", settled "Y" once paid out to the doctor. The "me" tab's calls
 * (queryingDoctorInfo, getDoctorConfigure, getServiceManagerConfigurableBtnVisibleInfo,
 * findTeamList) read the doctor, the doctor's teams and the rows the platform shows the doctor
 * ("doctorConfigs": none when the doctor has no record). Phone consultation offers (doctorSupply,
 * updateServiceStatus, saveOrUpdateService, deletePhoneService) are "services" of type "dianhua",
 * one record an offer (call length in minutes, price, description, follow-up patients only).
 * The video consultation service (getVideoServicePrice, openOrCloseService, saveOrUpdateVideoPrice)
 * is a "services" record of type "video"; its schedule (getVideoDoctorRecordInfo, set for chosen
 * days by saveOrUpdateDoctorRecord, one slot removed by deleteVideoDoctorRecordInfo) is kept in
 * "videoSlots", one record a time slot of a day. The doctor's profile as the profile screens edit
 * it (maintainDocInfo, the titles to pick from: titles) is kept on the doctor's record and read
 * back by queryingDoctorInfo. The code patients scan to consult the doctor online (getDocQRCode)
 * is offered while one of the doctor's consultation services is switched on.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

final class ServicesOperations {

    static final String TUWEN = "tuwen";
    /** The clinic (prescription renewal) service; switched and priced like the picture-and-text one. */
    static final String KAIYAO = "kaiyao";
    /** The highest price a doctor may ask for a service, in yuan. */
    static final BigDecimal MAX_PRICE = new BigDecimal("5000");

    private ServicesOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "getTuWenServiceInfo", ServicesOperations::photoTextInfo);
        gateway.register(ns + "openTuWenService", ServicesOperations::openPhotoText);
        gateway.register(ns + "getKaiYaoServiceInfo", call -> serviceInfo(call, KAIYAO));
        gateway.register(ns + "openKaiYaoService", call -> openService(call, KAIYAO, "开药服务已开通"));
        gateway.register(ns + "updateTuWenServiceActiveFlag", ServicesOperations::photoTextActiveFlag);
        gateway.register(ns + "updateTuWenServiceCost", ServicesOperations::photoTextCost);
        gateway.register(ns + "listBanks", ServicesOperations::banks);
        gateway.register(ns + "getDoctorAccount", ServicesOperations::bankCards);
        gateway.register(ns + "updateAccount", ServicesOperations::saveBankCard);
        gateway.register(ns + "deleteAccount", ServicesOperations::deleteBankCard);
        gateway.register(ns + "balance", ServicesOperations::unsettledBalance);
        gateway.register(ns + "incomeDetail", ServicesOperations::incomeDetail);
        gateway.register(ns + "doctorSupply", ServicesOperations::doctorSupply);
        gateway.register(ns + "updateServiceStatus", ServicesOperations::phoneServiceStatus);
        gateway.register(ns + "saveOrUpdateService", ServicesOperations::savePhoneService);
        gateway.register(ns + "deletePhoneService", ServicesOperations::deletePhoneService);
        gateway.register(ns + "getVideoServicePrice", ServicesOperations::videoService);
        gateway.register(ns + "openOrCloseService", ServicesOperations::openOrCloseVideo);
        gateway.register(ns + "saveOrUpdateVideoPrice", ServicesOperations::videoPrice);
        gateway.register(ns + "getVideoDoctorRecordInfo", ServicesOperations::videoSchedule);
        gateway.register(ns + "saveOrUpdateDoctorRecord", ServicesOperations::saveVideoSchedule);
        gateway.register(ns + "deleteVideoDoctorRecordInfo", ServicesOperations::deleteVideoSlot);
        gateway.register(ns + "queryingDoctorInfo", ServicesOperations::doctorInfo);
        gateway.register(ns + "maintainDocInfo", ServicesOperations::keepProfile);
        gateway.register(ns + "titles", call -> call.store().all("titles"));
        gateway.register(ns + "getDocQRCode", ServicesOperations::consultCode);
        gateway.register(ns + "getDoctorConfigure", ServicesOperations::doctorConfigure);
        gateway.register(ns + "getServiceManagerConfigurableBtnVisibleInfo", ServicesOperations::serviceButtons);
        gateway.register(ns + "findTeamList", ServicesOperations::teamList);
    }

    /** doctorId: the service's id, price and on/off flag; all empty when it was never opened. */
    static Object photoTextInfo(Call call) {
        return serviceInfo(call, TUWEN);
    }

    static Object serviceInfo(Call call, String type) {
        String doctorId = doctorId(call);
        JsonObject service = service(call.store(), doctorId, type);
        Map<String, String> info = new HashMap<>();
        info.put("serviceId", service == null ? "" : Store.text(service, "id"));
        info.put("serviceCost", service == null ? "" : Store.text(service, "serviceCost"));
        info.put("activeFlag", service == null ? "0" : Store.text(service, "activeFlag"));
        return info;
    }

    /** doctorId and serviceCost: opens the service (switched on) at that price. */
    static Object openPhotoText(Call call) {
        return openService(call, TUWEN, "图文咨询服务已开通");
    }

    static Object openService(Call call, String type, String alreadyOpen) {
        String doctorId = doctorId(call);
        String cost = price(call);
        if (service(call.store(), doctorId, type) != null) {
            throw ApiError.badInput(alreadyOpen);
        }
        JsonObject service = new JsonObject();
        service.addProperty("doctorId", doctorId);
        service.addProperty("type", type);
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
        return price(call.required("serviceCost"));
    }

    /** A price in yuan: at most two decimals, above 0 and at most MAX_PRICE. */
    static String price(String text) {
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

    /** The phone offers as the older settings screen calls them, under mhealth/dhccApi/doctorService/. */
    static void register(RestApi rest) {
        rest.register("GET", "mhealth/dhccApi/doctorService/doctorSupply/{doctorId}", ServicesOperations::doctorSupply);
        rest.register("GET", "mhealth/dhccApi/doctorService/updateServiceStatus/{doctorId}/{typeId}/{status}",
                ServicesOperations::phoneServiceStatus);
        rest.register("GET", "mhealth/dhccApi/doctorService/saveOrUpdateService", ServicesOperations::savePhoneService);
        rest.register("GET", "mhealth/dhccApi/doctorService/deletePhoneService/{doctorId}/{serviceId}/{typeId}/{isCsm}",
                ServicesOperations::deletePhoneService);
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

    /** doctorId: the doctor's share of the orders not yet settled, as Balance (sumAmountBalance). */
    static Object unsettledBalance(Call call) {
        String doctorId = doctorId(call);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject bill : call.store().where("bills", b -> doctorId.equals(Store.text(b, "doctorId"))
                && !"Y".equals(Store.text(b, "settled")))) {
            sum = sum.add(bill.get("doctorShareAmount").getAsBigDecimal());
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("sumAmountBalance", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return balance;
    }

    /**
     * doctorId and date (yyyyMM): the month's income as BalanceDetail: results (monthIncome, the
     * sum of the month's shares; monthIncomeRecord, its number of orders; minDate, the month
     * (yyyyMM) of the doctor's first order) and incomeList, one entry a day, newest first, with its
     * orders.
     */
    static Object incomeDetail(Call call) {
        String doctorId = doctorId(call);
        String month = call.required("date");
        if (!month.matches("\\d{4}(0[1-9]|1[0-2])")) {
            throw ApiError.badInput("日期格式应为yyyyMM: " + month);
        }
        String prefix = month.substring(0, 4) + "-" + month.substring(4, 6);
        java.util.List<JsonObject> bills = call.store().where("bills", b -> doctorId.equals(Store.text(b, "doctorId")));
        String minDate = "";
        for (JsonObject bill : bills) {
            String m = Store.text(bill, "payDate").substring(0, 7).replace("-", "");
            if (minDate.isEmpty() || m.compareTo(minDate) < 0) minDate = m;
        }
        java.util.TreeMap<String, JsonArray> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        BigDecimal monthIncome = BigDecimal.ZERO;
        int records = 0;
        for (JsonObject bill : bills) {
            String payDate = Store.text(bill, "payDate");
            if (!payDate.startsWith(prefix)) continue;
            JsonObject order = new JsonObject();
            for (String[] names : BILL_ORDER) {
                order.add(names[1], bill.get(names[0]));
            }
            order.addProperty("pay_flag", "Y".equals(Store.text(bill, "settled")) ? "1" : "0");
            order.addProperty("hourMinute", payDate.substring(11, 16));
            days.computeIfAbsent(payDate.substring(0, 10), d -> new JsonArray()).add(order);
            monthIncome = monthIncome.add(bill.get("doctorShareAmount").getAsBigDecimal());
            records++;
        }
        JsonArray incomeList = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            BigDecimal dayIncome = BigDecimal.ZERO;
            for (com.google.gson.JsonElement order : day.getValue()) {
                dayIncome = dayIncome.add(order.getAsJsonObject().get("doctor_share_amount").getAsBigDecimal());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", day.getKey());
            entry.addProperty("dayIncomeNum", dayIncome.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            entry.add("orders", day.getValue());
            incomeList.add(entry);
        }
        JsonObject results = new JsonObject();
        results.addProperty("monthIncome", monthIncome.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        results.addProperty("monthIncomeRecord", String.valueOf(records));
        results.addProperty("minDate", minDate);
        JsonObject detail = new JsonObject();
        detail.add("results", results);
        detail.add("incomeList", incomeList);
        return detail;
    }

    /** A bill's fields as kept and as BalanceDetail's orders name them. */
    private static final String[][] BILL_ORDER = {
            {"id", "id"}, {"id", "bill_id"}, {"orderNo", "order_no"}, {"name", "name"}, {"age", "age"},
            {"typeCode", "type_code"}, {"typeDesc", "type_desc"}, {"totalAmount", "total_amount"},
            {"doctorShareAmount", "doctor_share_amount"}, {"payDate", "pay_date"}};

    /** doctorId: the doctor's profile as DoctorInfoNew names its fields. */
    static Object doctorInfo(Call call) {
        String doctorId = doctorId(call);
        JsonObject doctor = call.store().byId("doctors", doctorId).get();
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(doctor, "name"));
        info.addProperty("phone", Store.text(doctor, "phone"));
        info.addProperty("hospitalId", Store.text(doctor, "hospitalId"));
        info.addProperty("hospitalName", call.store().byId("hospitals", Store.text(doctor, "hospitalId"))
                .map(h -> Store.text(h, "name")).orElse(""));
        info.addProperty("departmentName", Store.text(doctor, "department"));
        info.addProperty("titleName", Store.text(doctor, "title"));
        info.addProperty("doctorAvatarUrl", Store.text(doctor, "photoUrl"));
        for (String[] names : PROFILE) {
            if (doctor.has(names[1])) {
                info.addProperty(names[2], Store.text(doctor, names[1]));
            }
        }
        if (doctor.has("subDepartment")) {
            info.addProperty("subDepartmentName", Store.text(doctor, "subDepartment"));
        }
        return info;
    }

    /** The profile's fields: as the app sends them (Doctor), as kept, as read back (DoctorInfoNew). */
    private static final String[][] PROFILE = {
            {"name", "name", "name"}, {"idCard", "idCard", "idCardNo"}, {"workNo", "workNo", "workNo"},
            {"simpleDesc", "profile", "personalProfile"}, {"goodDisease", "skilledIn", "skilledIn"},
            {"departmentTel", "departmentTel", "departmentTel"}, {"hospitalId", "hospitalId", "hospitalId"},
            {"departmentId", "departmentId", "departmentId"}, {"departmentSubId", "subDepartmentId", "subDepartmentId"},
            {"titleId", "titleId", "titleId"}};

    /**
     * Doctor (doctorId, name, idCard, workNo, email, simpleDesc, goodDisease, hospitalId,
     * departmentId, departmentSubId, departmentTel, titleId, file uuids): keeps the doctor's
     * profile; a name and, with a hospital, its department, sub-department and title are needed.
     */
    static Object keepProfile(Call call) {
        JsonObject doctor = call.store().byId("doctors", doctorId(call)).get();
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.badInput("姓名不能为空");
        }
        String hospitalId = call.param("hospitalId");
        if (hospitalId != null && !hospitalId.isEmpty()) {
            if (call.store().byId("hospitals", hospitalId).isEmpty()) {
                throw ApiError.badInput("医院不存在: " + hospitalId);
            }
            for (String needed : new String[]{"departmentId", "departmentSubId", "titleId"}) {
                String value = call.param(needed);
                if (value == null || value.isEmpty()) {
                    throw ApiError.badInput("请选择科室和职称");
                }
            }
        }
        String titleId = call.param("titleId");
        JsonObject title = titleId == null || titleId.isEmpty() ? null : call.store().byId("titles", titleId)
                .orElseThrow(() -> ApiError.badInput("职称不存在: " + titleId));
        for (String[] names : PROFILE) {
            String value = call.param(names[0]);
            if (value != null) {
                doctor.addProperty(names[1], value.trim());
            }
        }
        if (title != null) {
            doctor.addProperty("title", Store.text(title, "name"));
        }
        String departmentId = call.param("departmentId");
        String subName = departmentId == null || call.param("departmentSubId") == null ? null
                : DirectoryOperations.subDepartmentName(call.store(), departmentId, call.param("departmentSubId"));
        if (subName != null) {
            doctor.addProperty("department", Store.text(call.store().byId("departments", departmentId).get(), "desc"));
            doctor.addProperty("subDepartment", subName);
        }
        return Operation.Reply.of("保存成功", new JsonObject());
    }

    private static JsonObject config(Call call, String doctorId) {
        return call.store().first("doctorConfigs", c -> doctorId.equals(Store.text(c, "doctorId")))
                .orElseGet(JsonObject::new);
    }

    private static String flag(JsonObject config, String name, String absent) {
        String value = Store.text(config, name);
        return value == null || value.isEmpty() ? absent : value;
    }

    /**
     * doctorId: which rows the "me" tab shows: billStatus and servicesManagementStatus ("true"
     * shows), showVideo ("0" shows); none of them without a record.
     */
    static Object doctorConfigure(Call call) {
        JsonObject config = config(call, doctorId(call));
        Map<String, String> answer = new HashMap<>();
        answer.put("billStatus", flag(config, "billStatus", "false"));
        answer.put("servicesManagementStatus", flag(config, "servicesManagementStatus", "false"));
        answer.put("showVideo", flag(config, "showVideo", "1"));
        return answer;
    }

    /**
     * doctorId: which service rows the service screen shows (show*BtnOrNot "1"/"0") and the state
     * of each service: tuwenService and dianhuaService "1" open, "0" not; videoService "0" not
     * open, "1" open.
     */
    static Object serviceButtons(Call call) {
        String doctorId = doctorId(call);
        JsonObject config = config(call, doctorId);
        Map<String, String> answer = new HashMap<>();
        for (String name : new String[]{"showTuwenBtnOrNot", "showDianhuaBtnOrNot", "showVideoBtnOrNot", "showInternetHosBtnOrNot"}) {
            answer.put(name, flag(config, name, "0"));
        }
        answer.put("tuwenService", active(call.store(), doctorId, TUWEN));
        answer.put("dianhuaService", active(call.store(), doctorId, "dianhua"));
        answer.put("videoService", active(call.store(), doctorId, "video"));
        return answer;
    }

    private static String active(Store store, String doctorId, String type) {
        JsonObject service = service(store, doctorId, type);
        return service != null && "1".equals(Store.text(service, "activeFlag")) ? "1" : "0";
    }

    /** doctorId: the teams the doctor has joined, as TeamInfo4Json.TeamInfoData. */
    static Object teamList(Call call) {
        String doctorId = doctorId(call);
        JsonArray teams = new JsonArray();
        for (JsonObject team : call.store().all("teams")) {
            for (com.google.gson.JsonElement m : team.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (!doctorId.equals(Store.text(member, "doctorId")) || !"1".equals(Store.text(member, "agreed"))) {
                    continue;
                }
                JsonObject data = new JsonObject();
                data.addProperty("id", Store.text(member, "id"));
                data.addProperty("online_dep_id", Store.text(team, "id"));
                data.addProperty("dep_name", Store.text(team, "name"));
                String type = Store.text(team, "type");
                data.addProperty("dep_type", type == null || type.isEmpty() ? "0" : type);
                data.addProperty("doctor_id", doctorId);
                data.addProperty("member_level", Store.text(member, "level"));
                data.addProperty("agreed", Store.text(member, "agreed"));
                data.addProperty("add_date", Store.text(member, "addDate"));
                data.addProperty("reply_date", Store.text(member, "replyDate"));
                // Only the team's first-level members may delete dossiers, their treatments and plans.
                String allowed = "1".equals(Store.text(member, "level")) ? "0" : "1";
                data.addProperty("delDos", allowed);
                data.addProperty("delHel", allowed);
                data.addProperty("delPlan", allowed);
                teams.add(data);
            }
        }
        return teams;
    }

    static final String DIANHUA = "dianhua";
    /** The lowest price of a phone consultation, in yuan. */
    static final BigDecimal MIN_PHONE_PRICE = new BigDecimal("30");

    private static java.util.List<JsonObject> phoneOffers(Store store, String doctorId) {
        return store.where("services", s -> doctorId.equals(Store.text(s, "doctorId"))
                && DIANHUA.equals(Store.text(s, "type")));
    }

    /**
     * doctorId: the doctor's services as TelephoneService: phoneService the phone offers,
     * photoService and videoService the picture-and-text and video services, each with the
     * patients it served (service_persons) and its open orders (waiting_num); appStatus "1" while
     * one of them is switched on.
     */
    static Object doctorSupply(Call call) {
        String doctorId = doctorId(call);
        JsonArray phones = supplies(call.store(), doctorId, phoneOffers(call.store(), doctorId), "2", "phone");
        JsonArray photos = supplies(call.store(), doctorId, listOf(service(call.store(), doctorId, TUWEN)), "1", TUWEN);
        JsonArray videos = supplies(call.store(), doctorId, listOf(service(call.store(), doctorId, VIDEO)), "3", VIDEO);
        boolean on = false;
        for (JsonArray list : new JsonArray[]{phones, photos, videos}) {
            for (com.google.gson.JsonElement s : list) on |= "1".equals(Store.text(s.getAsJsonObject(), "active_flag"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("appStatus", on ? "1" : "0");
        answer.add("phoneService", phones);
        answer.add("photoService", photos);
        answer.add("videoService", videos);
        answer.add("stopInfo", new JsonArray());
        return answer;
    }

    private static java.util.List<JsonObject> listOf(JsonObject service) {
        return service == null ? java.util.List.of() : java.util.List.of(service);
    }

    /** The services as the app names their fields; orderType is the consultOrders type they serve. */
    private static JsonArray supplies(Store store, String doctorId, java.util.List<JsonObject> services, String advType, String orderType) {
        java.util.List<JsonObject> orders = store.where("consultOrders", o -> doctorId.equals(Store.text(o, "doctorId"))
                && orderType.equals(Store.text(o, "type")));
        long persons = orders.stream().map(o -> Store.text(o, "userId")).distinct().count();
        long waiting = orders.stream().filter(o -> "1".equals(Store.text(o, "status"))).count();
        JsonArray out = new JsonArray();
        for (JsonObject service : services) {
            JsonObject p = new JsonObject();
            // the app reads a phone offer's id as text, the other services' ids as numbers (the id's digits)
            p.addProperty("id", advType.equals("2") ? Store.text(service, "id") : Store.text(service, "id").replaceAll("\\D", ""));
            p.addProperty("doctor_id", doctorId);
            p.addProperty("adv_type_id", advType);
            p.addProperty("active_flag", "1".equals(Store.text(service, "activeFlag")) ? "1" : "0");
            p.addProperty("is_csm", "1".equals(Store.text(service, "isCsm")) ? "1" : "0");
            p.addProperty("service_cost", Store.text(service, "serviceCost"));
            p.addProperty("service_desc", Store.text(service, "serviceDesc"));
            p.addProperty("service_limit_value", Store.text(service, "limitValue"));
            p.addProperty("service_persons", String.valueOf(persons));
            p.addProperty("waiting_num", String.valueOf(waiting));
            out.add(p);
        }
        return out;
    }

    /**
     * doctorId and status ("1" open, "2" close): switches all the doctor's phone offers on or off.
     * Opening without any offer creates the starting one (15 minutes at the lowest price), which
     * the doctor edits: the screen counts the service off while it lists no offer.
     */
    static Object phoneServiceStatus(Call call) {
        String doctorId = doctorId(call);
        String status = call.required("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw ApiError.badInput("status只能为1或2");
        }
        java.util.List<JsonObject> offers = phoneOffers(call.store(), doctorId);
        if ("1".equals(status) && offers.isEmpty()) {
            JsonObject offer = new JsonObject();
            offer.addProperty("doctorId", doctorId);
            offer.addProperty("type", DIANHUA);
            offer.addProperty("limitValue", "15");
            offer.addProperty("serviceCost", MIN_PHONE_PRICE.setScale(2).toPlainString());
            call.store().insert("services", "S", offer);
            offers = phoneOffers(call.store(), doctorId);
        }
        for (JsonObject offer : offers) offer.addProperty("activeFlag", "1".equals(status) ? "1" : "0");
        return Operation.Reply.of("1".equals(status) ? "电话咨询已开启" : "电话咨询已关闭", null);
    }

    /**
     * doctorId, serviceId (empty for a new offer), cost (at least MIN_PHONE_PRICE), limitValue
     * (minutes, above 0), serviceDesc, isCsm ("1" follow-up patients only): keeps the offer; a
     * new one is switched like the doctor's others (on when it is the first).
     */
    static Object savePhoneService(Call call) {
        String doctorId = doctorId(call);
        BigDecimal cost;
        BigDecimal minutes;
        try {
            cost = new BigDecimal(call.required("cost"));
            minutes = new BigDecimal(call.required("limitValue"));
        } catch (NumberFormatException e) {
            throw ApiError.badInput("通话时长或费用格式不正确");
        }
        if (cost.compareTo(MIN_PHONE_PRICE) < 0 || cost.compareTo(MAX_PRICE) > 0) {
            throw ApiError.badInput("费用须在" + MIN_PHONE_PRICE + "-" + MAX_PRICE + "元之间");
        }
        if (minutes.signum() <= 0) {
            throw ApiError.badInput("通话时长须大于0");
        }
        java.util.List<JsonObject> offers = phoneOffers(call.store(), doctorId);
        String serviceId = call.param("serviceId");
        JsonObject offer;
        if (serviceId == null || serviceId.isEmpty()) {
            offer = new JsonObject();
            offer.addProperty("doctorId", doctorId);
            offer.addProperty("type", DIANHUA);
            offer.addProperty("activeFlag", offers.isEmpty() ? "1" : Store.text(offers.get(0), "activeFlag"));
            call.store().insert("services", "S", offer);
        } else {
            offer = offers.stream().filter(o -> serviceId.equals(Store.text(o, "id"))).findFirst()
                    .orElseThrow(() -> ApiError.badInput("服务不存在: " + serviceId));
        }
        offer.addProperty("serviceCost", cost.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        offer.addProperty("limitValue", minutes.stripTrailingZeros().toPlainString());
        String desc = call.param("serviceDesc");
        offer.addProperty("serviceDesc", desc == null ? "" : desc);
        offer.addProperty("isCsm", "1".equals(call.param("isCsm")) ? "1" : "0");
        return Operation.Reply.of("保存成功", null);
    }

    /** doctorId and serviceId: removes one of the doctor's phone offers. */
    static Object deletePhoneService(Call call) {
        String doctorId = doctorId(call);
        String serviceId = call.required("serviceId");
        boolean removed = call.store().remove("services", s -> serviceId.equals(Store.text(s, "id"))
                && doctorId.equals(Store.text(s, "doctorId")) && DIANHUA.equals(Store.text(s, "type")));
        if (!removed) {
            throw ApiError.badInput("服务不存在: " + serviceId);
        }
        return Operation.Reply.of("删除成功", null);
    }

    static final String VIDEO = "video";

    /** doctorId: the video service as a map (id, service_cost, active_flag); empty when never opened. */
    static Object videoService(Call call) {
        JsonObject service = service(call.store(), doctorId(call), VIDEO);
        Map<String, String> answer = new HashMap<>();
        if (service != null) {
            answer.put("id", Store.text(service, "id"));
            answer.put("service_cost", Store.text(service, "serviceCost"));
            answer.put("active_flag", Store.text(service, "activeFlag"));
        }
        return answer;
    }

    /**
     * doctorId, activeFlag ("1" on, "0" off) and serviceCost: switches the video service; the
     * first switching on opens it at that price.
     */
    static Object openOrCloseVideo(Call call) {
        String doctorId = doctorId(call);
        String flag = call.required("activeFlag");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw ApiError.badInput("activeFlag只能为0或1");
        }
        JsonObject service = service(call.store(), doctorId, VIDEO);
        if (service == null) {
            if (!"1".equals(flag)) {
                throw ApiError.badInput("视频问诊服务未开通");
            }
            service = new JsonObject();
            service.addProperty("doctorId", doctorId);
            service.addProperty("type", VIDEO);
            service.addProperty("serviceCost", price(call));
            call.store().insert("services", "S", service);
        }
        service.addProperty("activeFlag", flag);
        return Operation.Reply.of("1".equals(flag) ? "服务已开启" : "服务已关闭", null);
    }

    /** doctorId and price: the video service's new price. */
    static Object videoPrice(Call call) {
        String doctorId = doctorId(call);
        JsonObject service = service(call.store(), doctorId, VIDEO);
        if (service == null) {
            throw ApiError.badInput("视频问诊服务未开通");
        }
        service.addProperty("serviceCost", price(call.required("price")));
        return Operation.Reply.of("修改成功", null);
    }

    /**
     * doctorId: the video schedule as VideoDoctorRecordInfo: ishaveDoctorRecord ("1" when there is
     * a slot), serviceDateList (yyyy-MM-dd, in order) and serviceDateTimeMap (each day's slots as
     * TimeSlot).
     */
    static Object videoSchedule(Call call) {
        String doctorId = doctorId(call);
        java.util.TreeMap<String, JsonArray> days = new java.util.TreeMap<>();
        for (JsonObject slot : call.store().where("videoSlots", v -> doctorId.equals(Store.text(v, "doctor_id")))) {
            days.computeIfAbsent(Store.text(slot, "service_date"), d -> new JsonArray()).add(slot.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ishaveDoctorRecord", days.isEmpty() ? "0" : "1");
        JsonArray dates = new JsonArray();
        JsonObject map = new JsonObject();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            dates.add(day.getKey());
            map.add(day.getKey(), day.getValue());
        }
        answer.add("serviceDateList", dates);
        answer.add("serviceDateTimeMap", map);
        return answer;
    }

    /** The parts of a day a schedule is sent in, with the time_type kept for each. */
    private static final String[][] DAY_PARTS = {{"shangwuList", "1"}, {"xiawuList", "2"}, {"wanshangList", "3"}};

    /**
     * doctorId, serviceId (the doctor's video service), serviceDateList (yyyy-MM-dd, none past),
     * shangwuList / xiawuList / wanshangList ([{startTime, endTime, places}], one slot at least in
     * all): each of the days gets these slots in place of those it had.
     */
    static Object saveVideoSchedule(Call call) {
        Store store = call.store();
        String doctorId = doctorId(call);
        String serviceId = call.required("serviceId");
        JsonObject service = service(store, doctorId, VIDEO);
        if (service == null || !serviceId.equals(Store.text(service, "id"))) {
            throw ApiError.badInput("请先开通视频问诊服务");
        }
        java.util.List<String> days = new java.util.ArrayList<>();
        com.google.gson.JsonElement sentDays = call.params().get("serviceDateList");
        if (sentDays == null || !sentDays.isJsonArray() || sentDays.getAsJsonArray().size() == 0) {
            throw ApiError.badInput("请选择日期");
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        for (com.google.gson.JsonElement e : sentDays.getAsJsonArray()) {
            try {
                if (java.time.LocalDate.parse(e.getAsString()).isBefore(today)) {
                    throw ApiError.badInput("不能为过去的日期排班: " + e.getAsString());
                }
            } catch (java.time.format.DateTimeParseException bad) {
                throw ApiError.badInput("日期格式不正确: " + e.getAsString());
            }
            days.add(e.getAsString());
        }
        JsonArray slots = new JsonArray();
        for (String[] part : DAY_PARTS) {
            com.google.gson.JsonElement list = call.params().get(part[0]);
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                int places;
                try {
                    places = Integer.parseInt(Store.text(sent, "places"));
                } catch (NumberFormatException bad) {
                    throw ApiError.badInput("请填写号源数");
                }
                if (places < 1) {
                    throw ApiError.badInput("号源数至少为1");
                }
                JsonObject slot = new JsonObject();
                slot.addProperty("start_time", Store.text(sent, "startTime"));
                slot.addProperty("end_time", Store.text(sent, "endTime"));
                slot.addProperty("places", places);
                slot.addProperty("time_type", part[1]);
                slots.add(slot);
            }
        }
        if (slots.size() == 0) {
            throw ApiError.badInput("请选择排班时段");
        }
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        for (String day : days) {
            store.remove("videoSlots", v -> doctorId.equals(Store.text(v, "doctor_id")) && day.equals(Store.text(v, "service_date")));
            for (com.google.gson.JsonElement e : slots) {
                JsonObject slot = e.getAsJsonObject().deepCopy();
                slot.addProperty("doctor_id", doctorId);
                slot.addProperty("service_id", serviceId);
                slot.addProperty("service_date", day);
                slot.addProperty("add_time", now);
                slot.addProperty("disabled", "0");
                // the slot's total (总号源, as the schedule list reads it); places is what is left of it
                slot.addProperty("limit_unit", slot.get("places").getAsInt());
                slot.addProperty("limit_value", 0);
                store.insert("videoSlots", "VS", slot);
            }
        }
        return Operation.Reply.of("排班成功", new HashMap<String, String>());
    }

    /** id: removes that time slot of the logged-in doctor's schedule. */
    static Object deleteVideoSlot(Call call) {
        String id = call.required("id");
        JsonObject slot = call.store().byId("videoSlots", id)
                .orElseThrow(() -> ApiError.badInput("排班不存在: " + id));
        call.doctor().ifPresent(d -> {
            if (!Store.text(d, "id").equals(Store.text(slot, "doctor_id"))) {
                throw ApiError.badInput("不是您的排班");
            }
        });
        call.store().remove("videoSlots", v -> id.equals(Store.text(v, "id")));
        return Operation.Reply.of("删除成功", new HashMap<String, String>());
    }

    /**
     * doctorId, hosId (the internet hospital): {docQRCode}, the address of the code patients scan
     * to consult the doctor there; "" while none of the doctor's services is switched on.
     */
    static Object consultCode(Call call) {
        String doctorId = doctorId(call);
        String hosId = call.required("hosId");
        boolean open = call.store().first("services", s -> doctorId.equals(Store.text(s, "doctorId"))
                && "1".equals(Store.text(s, "activeFlag"))).isPresent();
        Map<String, String> answer = new HashMap<>();
        answer.put("docQRCode", open ? "https://followup.invalid/consult?doctorId=" + doctorId + "&hosId=" + hosId : "");
        return answer;
    }
}
