/*
 * Stands in for the backend's attachment services as the course screen (HealingModifyActivity)
 * and the add-dossier photos call them: a file sent to upload (gateway "upload": its path, as the
 * app's body names it; REST mhealthApi/rest/attachment/upload: a multipart form) is kept with its
 * business type and id (the course's uuid) and answered as File4Json.FileInfo rows; saveDocAttach
 * links a kept file to the doctor and the uuid (docAttachId), delDocAttach removes that link. The
 * course list shows the files linked to a course's uuid.
 */
package com.fenrivan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Records uploads as entries in the store's "attachments" table and keeps no file contents. Both
 * the gateway call and the multipart handler pass only a file name to keep. keep takes the content
 * type from the extension (I, A, V or D, refusing any other), inserts the record and builds
 * fileUrl from the new id. The multipart handler reads just the filename= values from the raw
 * body. saveDocAttach links an existing attachment to a doctor and uuid in "docAttachments", and
 * delDocAttach removes such a link. linkedTo joins one uuid's links back to their attachments and
 * skips links whose file is gone.
 */
final class FileOperations implements HttpHandler {

    private final Store store;

    FileOperations(Store store) {
        this.store = store;
    }

    static void register(Gateway gateway) {
        String ns = "jkl-yw.ywapp.";
        gateway.register(ns + "upload", FileOperations::upload);
        gateway.register(ns + "saveDocAttach", FileOperations::saveDocAttach);
        gateway.register(ns + "delDocAttach", FileOperations::delDocAttach);
    }

    /** file (the path), businessType, businessId: the file kept, as a one-row list. */
    static Object upload(Call call) {
        JsonArray rows = new JsonArray();
        rows.add(keep(call.store(), call.required("file"), call.required("businessType"), call.required("businessId")));
        return rows;
    }

    /** doctorId, doctorName, uuid, fileId (a kept file): the link's id (docAttachId). */
    static Object saveDocAttach(Call call) {
        String fileId = call.required("fileId");
        call.store().byId("attachments", fileId).orElseThrow(() -> ApiError.badInput("附件不存在: " + fileId));
        JsonObject link = new JsonObject();
        link.addProperty("doctorId", call.required("doctorId"));
        link.addProperty("doctorName", call.param("doctorName"));
        link.addProperty("uuid", call.required("uuid"));
        link.addProperty("fileId", fileId);
        call.store().insert("docAttachments", "DA", link);
        JsonObject data = new JsonObject();
        data.addProperty("docAttachId", Store.text(link, "id"));
        return data;
    }

    /** docAttachId: the link removed. */
    static Object delDocAttach(Call call) {
        String id = call.required("docAttachId");
        if (!call.store().remove("docAttachments", l -> id.equals(Store.text(l, "id")))) {
            throw ApiError.badInput("附件关联不存在: " + id);
        }
        return Operation.Reply.of("删除成功", null);
    }

    /** The files linked to a course's uuid, as the course list shows them (AttList rows). */
    static JsonArray linkedTo(Store store, String uuid) {
        JsonArray rows = new JsonArray();
        if (uuid == null || uuid.isEmpty()) {
            return rows;
        }
        for (JsonObject link : store.where("docAttachments", l -> uuid.equals(Store.text(l, "uuid")))) {
            store.byId("attachments", Store.text(link, "fileId")).ifPresent(file -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(link, "id"));
                row.addProperty("content_type", Store.text(file, "contentType"));
                row.addProperty("upload_attachment_url", Store.text(file, "fileUrl"));
                row.addProperty("addDate", Store.text(file, "addDate"));
                rows.add(row);
            });
        }
        return rows;
    }

    private static JsonObject keep(Store store, String name, String businessType, String businessId) {
        String file = name.substring(name.lastIndexOf('/') + 1);
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = ext.matches("jpe?g|png|gif|bmp|webp") ? "I" : ext.matches("amr|mp3|m4a|aac|wav") ? "A"
                : ext.matches("mp4|3gp|mov") ? "V" : ext.equals("pdf") ? "D" : null;
        if (file.isEmpty() || type == null) {
            throw ApiError.badInput("不支持的文件类型: " + file);
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("name", file);
        kept.addProperty("contentType", type);
        kept.addProperty("businessType", businessType);
        kept.addProperty("businessId", businessId);
        kept.addProperty("addDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store.insert("attachments", "AT", kept);
        kept.addProperty("fileUrl", "files/" + Store.text(kept, "id") + "/" + file);
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(kept, "id"));
        row.addProperty("fileUrl", Store.text(kept, "fileUrl"));
        row.addProperty("uploadAttachmentUrl", Store.text(kept, "fileUrl"));
        row.addProperty("contentType", type);
        row.addProperty("businessId", businessId);
        return row;
    }

    /** mhealthApi/rest/attachment/upload?businessType=&businessId=: each file part of the multipart form kept. */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        String businessType = null;
        String businessId = null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("businessType")) businessType = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            if (kv.length == 2 && kv[0].equals("businessId")) businessId = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject answer = new JsonObject();
        JsonArray rows = new JsonArray();
        synchronized (store) {
            try {
                if (businessType == null || businessType.isEmpty() || businessId == null || businessId.isEmpty()) {
                    throw ApiError.badInput("缺少参数: businessType, businessId");
                }
                int at = 0;
                while ((at = body.indexOf("filename=\"", at)) >= 0) {
                    int end = body.indexOf('"', at + 10);
                    String name = new String(body.substring(at + 10, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    rows.add(keep(store, name, businessType, businessId));
                    at = end;
                }
                if (rows.size() == 0) {
                    throw ApiError.badInput("没有上传文件");
                }
                answer.addProperty("success", true);
                answer.addProperty("status", "200");
                answer.addProperty("msg", "上传成功");
                answer.add("data", rows);
            } catch (ApiError e) {
                answer.addProperty("success", false);
                answer.addProperty("status", e.status());
                answer.addProperty("msg", e.getMessage());
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
