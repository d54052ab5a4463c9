/*
 * Saves a patient dossier to the server. savePatient turns the Patient into JSON with Gson, posts
 * it to a relative dossier-save path through RequestUtil, and parses the reply into a BaseBeanMy.
 * Callers reach it through the lazily built shared instance.
 */
package com.fenrivan.followup.service.dossier;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.Patient;
import com.fenrivan.followup.util.LogMe;
import com.fenrivan.followup.util.RequestUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 患者的业务逻辑
 */
public class PatientSevice {
    public static PatientSevice patientSevice;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized PatientSevice getInstance() {
        if (patientSevice == null) {
            patientSevice = new PatientSevice();
        }
        return patientSevice;
    }

    /**
     * 保存用户信息
     */
    public BaseBeanMy savePatient(Patient patient){
        BaseBeanMy baseBeanMy;
        Gson gson = new Gson();
        String URL = "csm/dhccApi/dossier/saveDossier";
        LogMe.d("URL", URL);
        String dataJson = gson.toJson(patient);
        LogMe.d("dataJson", dataJson);

        try {
            String json = RequestUtil.postJson(URL, dataJson);
            LogMe.d("json", json);
            Type type = new TypeToken<BaseBeanMy>() {
            }.getType();
            // Gson yields null for an empty body, so the check below still gives callers a message
            // instead of null.
            baseBeanMy = gson.fromJson(json, type);
            if (baseBeanMy == null) { // 没有正确的响应数据包 ,服务器异常
                baseBeanMy = new BaseBeanMy();
                baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {// 请求超时或网络异常
            // Any failure, including a parse error, ends here. The exception text is appended to
            // the server-error message, so savePatient never returns null.
            baseBeanMy = new BaseBeanMy();
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception)
                    + e.getMessage();
            e.printStackTrace();
        }
        return baseBeanMy;
    }
}
