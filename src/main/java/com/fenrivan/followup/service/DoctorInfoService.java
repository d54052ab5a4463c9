/*
 * Sends patient, template and doctor requests through a lazily created singleton. Each method
 * builds its parameter maps, makes one RequestUtil.request call with a named API method, and
 * parses the JSON with Gson. A null parse or any exception becomes a result object with success
 * false and the server-exception message, so every method returns non-null. The save methods pass
 * the entity itself as the first BizContent argument. The lookups pass maps in the second and
 * third slots instead.
 */
package com.fenrivan.followup.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.OrCodeUrlInfo4Json;
import com.fenrivan.followup.entity.PatientBasicInfo4Json;
import com.fenrivan.followup.entity.PatientBasicTemplate4Json;
import com.fenrivan.followup.entity.PatientSubInfo;
import com.fenrivan.followup.entity.SavePatientInfo;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DoctorInfoService {
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static DoctorInfoService MaintainDoctorInfoService = null;

	public static synchronized DoctorInfoService getInstance(){
		if (MaintainDoctorInfoService == null) {
			MaintainDoctorInfoService = new DoctorInfoService();
		}
		return MaintainDoctorInfoService;
	}

	/**
	 * 获取病人template（入组随访资料模板）
	 * @return
	 */
	public PatientBasicTemplate4Json getDossierResource(String doctorId,String dossierId,String healingId,String hisFlag,String admId) {
		PatientBasicTemplate4Json template = null;

		try {
			// doctorId goes in the second BizContent slot. The four record ids go in the third,
			// and null values are stored as they come.
			Map<String, String> params = new HashMap<>();
			params.put("doctorId", doctorId);

			HashMap<String,String> queryParams = new HashMap<>();
			queryParams.put("dossierId",dossierId);
			queryParams.put("healingId",healingId);
			queryParams.put("hisFlag",hisFlag);
			queryParams.put("admId",admId);

			String json = RequestUtil.request("jkl-yw.ywapp.getRuzuInfoConfiguration", new BizContent(null, params, queryParams, BizContentKt.buildHeaders()));

			Gson gson = new Gson();
			template = gson.fromJson(json, new TypeToken<PatientBasicTemplate4Json>() {
            }.getType());

            // Gson yields null for an empty reply, which is treated like a failed request.
            if (template == null) {
            	template = new PatientBasicTemplate4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
		} catch (Exception e) {
			template = new PatientBasicTemplate4Json(false, StringUtils.getString(R.string.request_server_exception));
			template.msg = StringUtils.getString(R.string.request_server_exception);
			e.printStackTrace();
		}

		return template;
	}

	/**
	 * 获取病人信息（病历资料为病历详情）
	 * 
	 * @return
	 */
	public PatientBasicInfo4Json getDossierAndExpand(String dossierId,String doctorId,String hisFlag,String admId) {
		// dossierId is always sent. The other three keys are added only when non-empty, so blank
		// values are left out of the request. Unlike getDossierResource, this map goes in the
		// first BizContent slot.
		Map<String, String> params = new HashMap<>();
		params.put("dossierId", dossierId);
		if (!TextUtils.isEmpty(doctorId)) {
			params.put("doctorId",doctorId);
		}
		if (!TextUtils.isEmpty(hisFlag)) {
			params.put("hisFlag",hisFlag);
		}
		if (!TextUtils.isEmpty(admId)) {
			params.put("admId",admId);
		}

		PatientBasicInfo4Json patientaBasicInfo = null;
		try {
			String json = RequestUtil.request("jkl-yw.ywapp.getDossierAndExpand", new BizContent(params, null ,null,BizContentKt.buildHeaders()));
			Gson gson = new Gson();
			patientaBasicInfo = gson.fromJson(json, new TypeToken<PatientBasicInfo4Json>() {
			}.getType());
			// An empty reply parses to null and is replaced with a failed result.
			if (patientaBasicInfo == null) {
				patientaBasicInfo = new PatientBasicInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
			}
		} catch (Exception e) {
			patientaBasicInfo = new PatientBasicInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
			patientaBasicInfo.msg = StringUtils.getString(R.string.request_server_exception);
			e.printStackTrace();
		}

		return patientaBasicInfo;
	}

	/**
	 * 保存、编辑病人basicResultColValues：id、结果集等信息
	 * @return
	 */
	public BaseBeanMy saveExpandRel(final PatientSubInfo info) {
		Gson gson = new Gson();
		String json = gson.toJson(info);
		BaseBeanMy subInfo = null;

		try {
			 // The PatientSubInfo object itself is the request body. The reply is parsed as a
			 // plain BaseBeanMy.
			 json = RequestUtil.request("jkl-yw.ywapp.saveExpandRel", new BizContent(info, null ,null,BizContentKt.buildHeaders()));
			gson = new Gson();
			subInfo = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
			}.getType());
			// An empty reply gets a save-template failure message, the same text used for
			// exceptions below.
			if (subInfo == null) {
				subInfo = new BaseBeanMy();
				subInfo.msg = "保存病人模版失败!";
			}
		} catch (Exception e) {
			e.printStackTrace();
			subInfo = new BaseBeanMy();
			subInfo.msg = "保存病人模版失败!";
		}
		return subInfo;
	}

	/**
	 * 保存、编辑病人SavePatientInfo：id、结果集等信息
	 * @return
	 */
	public BaseBeanMy saveDossierAndExpand(SavePatientInfo info ) {
		Gson gson = new Gson();
		String json = gson.toJson(info);
		// Logs the serialized patient info before sending it.
		LogUtils.i(json);
		BaseBeanMy subInfo = null;

		try {
			json = RequestUtil.request("jkl-yw.ywapp.saveDossierAndExpand", new BizContent(info, null ,null,BizContentKt.buildHeaders()));
			gson = new Gson();
			subInfo = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
			}.getType());
			// An empty reply becomes a BaseBeanMy with the save-patient failure message.
			if (subInfo == null) {
				subInfo = new BaseBeanMy();
				subInfo.msg = "保存病人信息失败!";
			}
		} catch (Exception e) {
			e.printStackTrace();
			subInfo = new BaseBeanMy();
			subInfo.msg = "保存病人信息失败!";
		}
		return subInfo;
	}

	/**
	 * 获取医生（团队）的患者入组二维码地址
	 *
	 * @return OrCodeUrlInfo4Json
	 */
	public OrCodeUrlInfo4Json getOrCodeUrl(String doctorId, String teamId) {
		// doctorId travels in the second BizContent slot and teamId in the third, query slot.
		Map<String, String> urlParams = new HashMap<>();
		urlParams.put("doctorId", doctorId);
		Map<String, String> query = new HashMap<>();
		query.put("teamId", teamId);
		OrCodeUrlInfo4Json result;
		try {
			String json = RequestUtil.request("jkl-yw.ywapp.getQrCodeUrl", new BizContent(null, urlParams, query, BizContentKt.buildHeaders()));
			result = new Gson().fromJson(json, new TypeToken<OrCodeUrlInfo4Json>() {
			}.getType());
			// An empty reply gives a failed OrCodeUrlInfo4Json rather than null.
			if (result == null) {
				result = new OrCodeUrlInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
			}
		} catch (Exception e) {
			result = new OrCodeUrlInfo4Json(false, StringUtils.getString(R.string.request_server_exception));
			e.printStackTrace();
		}
		return result;
	}
}
