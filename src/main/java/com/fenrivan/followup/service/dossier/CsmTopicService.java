/*
 * Calls the remote topic operations used for case-record management: listing topics for a doctor
 * or team, saving a topic and deleting one. Each method sends its arguments through
 * RequestUtil.request, parses the JSON reply with Gson, and replaces a null parse or an exception
 * with a failure object, appending the exception message in the latter case. queryTopicList and
 * findByDocId call the same jkl-yw.ywapp.listTopics operation but parse the reply into different
 * response types.
 */
package com.fenrivan.followup.service.dossier;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.entity.dossier.CsmTopic4Json;
import com.fenrivan.followup.entity.dossier.SaveTopic;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class CsmTopicService {
    /**
     * Public and non-final, so any code can read or replace the instance that getInstance hands
     * out.
     */
    public static CsmTopicService csmTopicService = null;

    public CsmTopicService() {
    }

    public static synchronized CsmTopicService getInstance() {
        if (null == csmTopicService) {
            csmTopicService = new CsmTopicService();
        }
        return csmTopicService;
    }

    /**
     * 病历管理-查询患者主题
     *
     * @param docId     医生id
     * @param teamId    团队Id
     * @param healingId 随访档案id
     * @return Topic4Json1
     */
    public Topic4Json1 queryTopicList(String docId, String teamId, String healingId) {
        HashMap serviceParams = new HashMap();
        serviceParams.put("docId", docId);
        serviceParams.put("teamId", teamId);
        serviceParams.put("healingId", healingId);
        BizContent bizContent = new BizContent(null, serviceParams, null, BizContentKt.buildHeaders());
        Topic4Json1 topic4Json1;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.listTopics", bizContent);
            topic4Json1 = new Gson().fromJson(result, new TypeToken<Topic4Json1>() {
            }.getType());
            // Checked inside the try so a null parse gets the plain message, while the catch adds
            // the exception text.
            if (topic4Json1 == null) {
                topic4Json1 = new Topic4Json1(false, "请求服务器异常");
            }
        } catch (Exception e) {
            // Concatenating e.getMessage() appends the text "null" when the exception carries no
            // message.
            topic4Json1 = new Topic4Json1(false, "请求服务器异常" + e.getMessage());
            e.printStackTrace();
        }
        return topic4Json1;
    }

    /**
     * 保存主题
     *
     * @param saveTopic
     * @return BaseBeanMy
     */
    public BaseBeanMy saveTopic(SaveTopic saveTopic) {
        BaseBeanMy baseBeanMy;
        Gson gson = new Gson();
        try {
            // The SaveTopic object itself goes in the first BizContent argument rather than a map.
            String result = RequestUtil.request("jkl-yw.ywapp.saveTopic", new BizContent(saveTopic, null, null, BizContentKt.buildHeaders()));
            baseBeanMy = gson.fromJson(result, new TypeToken<BaseBeanMy>() {
            }.getType());
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy();
                // The fallback text comes from the app's string resources through StringUtils,
                // unlike queryTopicList, which uses an inline literal.
                baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy();
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }
        return baseBeanMy;
    }

    /**
     * 删除主题
     * @param topicId 主题Id
     * @return BaseBeanMy
     */
    public BaseBeanMy delTopic(String topicId) {
        // Logs the raw topic id under the tag "msg" before the request is built.
        Log.d("msg", topicId);
        Gson gson = new Gson();
        BaseBeanMy baseBeanMy;
        try {
            HashMap serviceParams = new HashMap();
            serviceParams.put("topicId", topicId);
            String result = RequestUtil.request("jkl-yw.ywapp.delTopic", new BizContent(null, serviceParams, null, BizContentKt.buildHeaders()));
            baseBeanMy = gson.fromJson(result, new TypeToken<BaseBeanMy>() {
            }.getType());
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy();
                baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy();
            baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }
        return baseBeanMy;
    }

    /**
     * 医生（团队）的专题列表
     *
     * @param docId  医生id
     * @param teamId 团队Id
     * @return CsmTopic4Json
     */
    public CsmTopic4Json findByDocId(String docId, String teamId) {
        HashMap serviceParams = new HashMap();
        serviceParams.put("docId", docId);
        serviceParams.put("teamId", teamId);
        // healingId is fixed to "0" here, where queryTopicList takes it from its caller; the reply
        // is parsed as CsmTopic4Json.
        serviceParams.put("healingId", "0");
        CsmTopic4Json csmTopic4Json;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.listTopics", new BizContent(null, serviceParams, null, BizContentKt.buildHeaders()));
            csmTopic4Json = new Gson().fromJson(result, new TypeToken<CsmTopic4Json>() {
            }.getType());
            // Same null and exception handling as queryTopicList, with the same literal messages.
            if (csmTopic4Json == null) {
                csmTopic4Json = new CsmTopic4Json(false, "请求服务器异常");
            }
        } catch (Exception e) {
            csmTopic4Json = new CsmTopic4Json(false, "请求服务器异常" + e.getMessage());
            e.printStackTrace();
        }
        return csmTopic4Json;
    }
}
