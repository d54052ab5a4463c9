/*
 * Sends case-record requests: saving with photos, deleting, listing by caller-supplied criteria,
 * paging through topic records, ending a follow-up archive or changing its end reason, and
 * fetching health data. Each method wraps its input in a BizContent with
 * BizContentKt.buildHeaders, calls RequestUtil.request with an operation name, and parses the
 * reply with Gson. Every method returns a non-null object: the first four replace a null parse or
 * an exception with a failure object carrying a resource message, while finishCsm, updateEndCsm
 * and getHealthData build an empty default in a finally block that also returns.
 * saveDossier4photo, dossierList and finishCsm log the raw reply first.
 */
package com.fenrivan.followup.service.dossier;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.AddDossierNew;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.DossierAndHealingAndCourse;
import com.fenrivan.followup.entity.DossierList4Json;
import com.fenrivan.followup.entity.EndCsm;
import com.fenrivan.followup.entity.HealthData;
import com.fenrivan.followup.entity.HealthData4Json;
import com.fenrivan.followup.entity.dossier.DossierUserList4Json;
import com.fenrivan.followup.entity.dossier.EndCsmResult;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DossierService {

    /**
     * Public and non-final, so code outside getInstance can read or replace the shared instance.
     */
    public static DossierService dossierService = null;

    public DossierService() {
    }

    public static synchronized DossierService getInstance() {
        if (null == dossierService) {
            dossierService = new DossierService();
        }
        return dossierService;
    }

    /**
     * 保存病历,拍照
     *
     * @param dossierAndHealingAndCourse
     */
    public AddDossierNew saveDossier4photo(DossierAndHealingAndCourse dossierAndHealingAndCourse) {
        AddDossierNew addDossierNew;
        Gson gson = new Gson();
        try {
            // The whole request object is passed as the first BizContent argument, and the raw
            // reply is logged before parsing, so a reply that fails to parse still appears in the
            // log.
            String result = RequestUtil.request("jkl-yw.ywapp.savingDossier", new BizContent(dossierAndHealingAndCourse, null, null, BizContentKt.buildHeaders()));
            LogUtils.i(result);
            addDossierNew = gson.fromJson(result, new TypeToken<AddDossierNew>() {
            }.getType());
            if (null == addDossierNew) {
                addDossierNew = new AddDossierNew();
                addDossierNew.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {
            addDossierNew = new AddDossierNew();
            // Appending e.getMessage() adds the text "null" when the exception carries no message.
            addDossierNew.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }
        return addDossierNew;
    }

    /**
     * 删除病历
     *
     * @param dossierId 病历ID
     * @param doctorId  医生Id
     * @param teamId   团队Id (没有传null)
     * @return BaseBeanMy
     */
    public BaseBeanMy deleteDossier(String dossierId, String doctorId, String teamId) {
        BaseBeanMy baseBeanMy;
        Gson gson = new Gson();
        HashMap serviceParams = new HashMap();
        // The dossier id travels in the second BizContent argument, and the doctor and team ids in
        // the third.
        serviceParams.put("dossierId", dossierId);

        HashMap bodyParams = new HashMap();
        bodyParams.put("doctorId", doctorId);
        // teamId may be null when there is no team; the map still holds the teamId key, with a
        // null value.
        bodyParams.put("teamId", teamId);
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.deleteDossier", new BizContent(null, serviceParams, bodyParams, BizContentKt.buildHeaders()));
            baseBeanMy = gson.fromJson(result, new TypeToken<BaseBeanMy>() {
            }.getType());
            // Checked inside the try: a null parse gets the bare resource message, while the catch
            // appends the exception text.
            if (null == baseBeanMy) {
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
     * 查询病历
     *
     * @param uploadDossierParam 查询条件
     * @return DossierList4Json
     */
    public DossierList4Json dossierList(Map<String, Object> uploadDossierParam) {
        DossierList4Json dossierList4Json;
        try {
            // The caller's map is passed unchanged as the first BizContent argument, so the caller
            // decides every query key.
            BizContent bizContent = new BizContent(uploadDossierParam, null, null, BizContentKt.buildHeaders());
            String result = RequestUtil.request("jkl-yw.ywapp.listDossiers", bizContent);
            LogUtils.i(result);
            dossierList4Json = new Gson().fromJson(result, new TypeToken<DossierList4Json>() {
            }.getType());
            if (dossierList4Json == null) {
                // The failure message is passed to the constructor and then written to msg again,
                // so both hold the same text.
                dossierList4Json = new DossierList4Json(false, StringUtils.getString(R.string.request_server_exception));
                dossierList4Json.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {
            dossierList4Json = new DossierList4Json(false, StringUtils.getString(R.string.request_server_exception));
            dossierList4Json.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
            e.printStackTrace();
        }
        return dossierList4Json;
    }

    /**
     * 专题病历列表
     *
     * @param doctorId 医生Id
     * @param teamId   团队Id
     * @param topicId  专题Id（全部传""）
     * @param keyWord  搜索内容
     * @return DossierUserList4Json
     */
    public DossierUserList4Json queryUserList(String doctorId, String teamId, String topicId, String keyWord, int pageNo, int pageSize) {
        HashMap serviceParams = new HashMap();
        serviceParams.put("doctorId", doctorId);
        serviceParams.put("teamId", teamId);
        serviceParams.put("topicId", topicId);
        serviceParams.put("keyWord", keyWord);
        // pageNo and pageSize enter the raw map as boxed Integer values, while the other entries
        // are strings.
        serviceParams.put("pageNo", pageNo);
        serviceParams.put("pageSize", pageSize);
        DossierUserList4Json dossierUserList4Json;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.listTopicDossiers", new BizContent(null, serviceParams, null, BizContentKt.buildHeaders()));
            dossierUserList4Json = new Gson().fromJson(result, new TypeToken<DossierUserList4Json>() {
            }.getType());
            if (dossierUserList4Json == null) {
                dossierUserList4Json = new DossierUserList4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            dossierUserList4Json = new DossierUserList4Json(false, StringUtils.getString(R.string.request_server_exception) + e.getMessage());
            e.printStackTrace();
        }
        return dossierUserList4Json;
    }

    /**
     * 结束档案
     *
     * @param endCsm
     * @return EndCsmResult
     */
    public EndCsmResult finishCsm(EndCsm endCsm) {
        EndCsmResult result = null;
        try {
            BizContent bizContent = new BizContent(endCsm, null, null, BizContentKt.buildHeaders());
            String json = RequestUtil.request("jkl-yw.ywapp.endCsm", bizContent);
            LogUtils.i(json);
            result = new Gson().fromJson(json, new TypeToken<EndCsmResult>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, the method returns from here on every path:
            // after a normal parse, after a null parse and after the catch has run.
            if (null == result)
                result = new EndCsmResult();
            return result;
        }
    }

    /**
     * 修改结束档案原因
     *
     * @param endCsm
     * @return EndCsmResult
     */
    public EndCsmResult updateEndCsm(EndCsm endCsm) {
        // Same flow as finishCsm against jkl-yw.ywapp.updateEndCsmReason, but without logging the
        // raw reply.
        EndCsmResult result = null;
        try {
            BizContent bizContent = new BizContent(endCsm, null, null, BizContentKt.buildHeaders());
            String json = RequestUtil.request("jkl-yw.ywapp.updateEndCsmReason", bizContent);
            result = new Gson().fromJson(json, new TypeToken<EndCsmResult>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A default EndCsmResult replaces the result when the parse gave null or the request
            // threw; which fields it sets depends on its no-argument constructor.
            if (null == result) result = new EndCsmResult();
            return result;
        }
    }

    /**
     * 获取健康数据
     *
     * @param healthData
     * @return HealthData4Json
     */
    public HealthData4Json getHealthData(HealthData healthData) {
        HealthData4Json healthData4Json = null;
        try {
            // The HealthData argument is passed whole as the first BizContent argument.
            BizContent bizContent = new BizContent(healthData, null, null, BizContentKt.buildHeaders());
            String json = RequestUtil.request("jkl-yw.ywapp.getHealthData", bizContent);
            healthData4Json = new Gson().fromJson(json, new TypeToken<HealthData4Json>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Same finally-and-return pattern as finishCsm: a null result becomes an empty
            // HealthData4Json, and this method adds no failure message to it.
            if (null == healthData4Json) {
                healthData4Json = new HealthData4Json();
            }
            return healthData4Json;
        }
    }
}
