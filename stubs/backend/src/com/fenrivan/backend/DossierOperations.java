/*
 * Stands in for the backend's dossier services as the dossier screens call them: the doctor's SMS
 * templates (replyModelList, saveModel, updatingModel, deleteModel). A text message to patients
 * (sendAllMsg) is PlansOperations' mass message.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DossierOperations {

    private DossierOperations() {
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "replyModelList", DossierOperations::templateList);
        gateway.register(ns + "saveModel", DossierOperations::saveTemplate);
        gateway.register(ns + "updatingModel", DossierOperations::updateTemplate);
        gateway.register(ns + "deleteModel", DossierOperations::deleteTemplate);
    }

    /** doctorId: the doctor's templates, newest first, as TemplateData ({replyList: [...]}). */
    static Object templateList(Call call) {
        String doctorId = doctor(call, "doctorId");
        List<JsonObject> mine = new ArrayList<>(call.store().where("smsTemplates",
                t -> doctorId.equals(Store.text(t, "doctor_id"))));
        mine.sort(Comparator.comparing((JsonObject t) -> String.valueOf(Store.text(t, "create_time"))).reversed());
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("replyList", list);
        return data;
    }

    /** TemplateParams without id: a new template; its name must be new among the doctor's. */
    static Object saveTemplate(Call call) {
        String doctorId = doctor(call, "doctorId");
        String name = call.required("modelName");
        String content = call.required("modelContent");
        if (call.store().first("smsTemplates", t -> doctorId.equals(Store.text(t, "doctor_id"))
                && name.equals(Store.text(t, "model_name"))).isPresent()) {
            throw ApiError.badInput("模板名称已存在");
        }
        JsonObject template = new JsonObject();
        template.addProperty("doctor_id", doctorId);
        template.addProperty("model_name", name);
        template.addProperty("model_content", content);
        template.addProperty("create_time", now());
        call.store().insert("smsTemplates", "TPL", template);
        template.add("csmReplyModelHyperlinkList", links(call, Store.text(template, "id")));
        return Operation.Reply.of("保存成功", template);
    }

    /** TemplateParams with id: the doctor's own template gets the new name, text and links. */
    static Object updateTemplate(Call call) {
        String id = call.required("id");
        String doctorId = doctor(call, "doctorId");
        String content = call.required("modelContent");
        JsonObject template = call.store().byId("smsTemplates", id)
                .filter(t -> doctorId.equals(Store.text(t, "doctor_id")))
                .orElseThrow(() -> ApiError.badInput("模板不存在"));
        String name = call.param("modelName");
        if (name != null && !name.trim().isEmpty()) {
            template.addProperty("model_name", name.trim());
        }
        template.addProperty("model_content", content);
        template.add("csmReplyModelHyperlinkList", links(call, id));
        return Operation.Reply.of("修改成功", template);
    }

    /** id: the template is removed. */
    static Object deleteTemplate(Call call) {
        String id = call.required("id");
        JsonObject template = call.store().byId("smsTemplates", id)
                .orElseThrow(() -> ApiError.badInput("模板不存在"));
        call.store().remove("smsTemplates", t -> t == template);
        return Operation.Reply.of("删除成功", template);
    }

    private static String doctor(Call call, String name) {
        String doctorId = call.required(name);
        if (call.store().byId("doctors", doctorId).isEmpty()) {
            throw ApiError.badInput("医生不存在: " + doctorId);
        }
        return doctorId;
    }

    /** The links sent in replyModelHyperlinkList, stored as the template's csmReplyModelHyperlinkList. */
    private static JsonArray links(Call call, String templateId) {
        JsonArray stored = new JsonArray();
        JsonElement sent = call.params().get("replyModelHyperlinkList");
        if (sent == null || !sent.isJsonArray()) {
            return stored;
        }
        int n = 0;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject link = new JsonObject();
            link.addProperty("id", templateId + "-L" + (++n));
            link.addProperty("csmReplyModelId", templateId);
            link.addProperty("startIndex", Store.text(in, "startIndex"));
            link.addProperty("endIndex", Store.text(in, "endIndex"));
            link.addProperty("hyperlinkUrl", Store.text(in, "hyperlinkUrl"));
            link.addProperty("hyperlinkName", Store.text(in, "hyperlinkName"));
            stored.add(link);
        }
        return stored;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
