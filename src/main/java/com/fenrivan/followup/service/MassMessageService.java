/*
 * Fetches the patients a doctor can reach with a mass message, through a lazily created singleton.
 * The doctor and team ids go in the request body and the JSON reply is parsed with Gson. A null
 * parse or any exception becomes a failed result with a fixed message, so the method does not
 * throw on request failures.
 */
package com.fenrivan.followup.service;

import com.fenrivan.followup.entity.PatientListOfMassMessage4Json;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 群发消息
 */
public class MassMessageService {

    /**
     * Holds the shared instance; it is created on the first getInstance call.
     */
    private static MassMessageService massMessageService;

    /**
     * Synchronized so that concurrent first calls share one instance rather than each creating its
     * own.
     */
    public static synchronized MassMessageService getInstance() {
        if (massMessageService == null) {
            massMessageService = new MassMessageService();
        }
        return massMessageService;
    }

    /**
     * 获取患者列表
     */
    public PatientListOfMassMessage4Json getPatientListURL(String doctorId, String teamId) {
        PatientListOfMassMessage4Json patientListOfMassMessageJson;

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        // Both ids are sent in the body; the params slot of BizContent stays null.
        bodyMap.put("teamId", teamId);
        String response;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.listMassMessagingDossiers", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            patientListOfMassMessageJson = new Gson().fromJson(response, new TypeToken<PatientListOfMassMessage4Json>() {
            }.getType());
            if (patientListOfMassMessageJson == null) {
                patientListOfMassMessageJson = new PatientListOfMassMessage4Json(false, "请求服务器异常");
            }
        } catch (Exception e) {
            // The exception's own message is appended to the fixed text, so the caller can show
            // the cause. A null parse gets the fixed text alone.
            patientListOfMassMessageJson = new PatientListOfMassMessage4Json(false, "请求服务器异常" + e.getMessage());
            e.printStackTrace();
        }
        return patientListOfMassMessageJson;
    }
}
