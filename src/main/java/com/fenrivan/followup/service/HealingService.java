/*
 * Saves health-education topic links and follow-up plans, and loads plan details, through a lazily
 * created shared instance. The two save methods post their entity as the first BizContent argument
 * and parse a BaseBeanMy. An empty reply gets the server-exception message, and an exception gets
 * that message with the exception text appended. findHealingDetail sends the plan id and, for a
 * non-empty id, extra query values including the current doctor's id.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.HealDetial4Json;
import com.fenrivan.followup.entity.HealingAndTopics;
import com.fenrivan.followup.entity.SaveHealingInfo;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 随访计划
 *
 */
public class HealingService {
	/**
	 * Holds the instance that getInstance creates on its first call.
	 */
	public static HealingService as = null;

	public HealingService() {

	}

	/**
	 * Synchronized on the class so concurrent first calls create only one instance.
	 */
	public static synchronized HealingService getInstance() {
		if (as == null) {
			as = new HealingService();
		}
		return as;
	}

	/**
	 * 保存健康宣教
	 * 
	 * @return
	 */
	public BaseBeanMy ruZu(HealingAndTopics healingAndTopics) {
		Gson gson = new Gson();
		BaseBeanMy baseBeanMy = null;
		try {
			// The HealingAndTopics object itself is the request body.
			String json = RequestUtil.request("jkl-yw.ywapp.updateHealingTopicRel", new BizContent(healingAndTopics, null, null, BizContentKt.buildHeaders()));
			baseBeanMy = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
			}.getType());
			// Gson returns null for an empty reply, which is reported as a server exception.
			if (baseBeanMy == null) {
				baseBeanMy = new BaseBeanMy();
				baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception);
			}
		} catch (Exception e) {
			baseBeanMy = new BaseBeanMy();
			// The exception's message is appended, so the caller sees the server-exception text
			// followed by the cause.
			baseBeanMy.msg = StringUtils.getString(R.string.request_server_exception) + e.getMessage();
			e.printStackTrace();
		}
		return baseBeanMy;
	}

	/**
	 * 保存随访计划
	 */
	public BaseBeanMy saveHealingInfo(SaveHealingInfo saveHealingInfo) {
		Gson gson = new Gson();
		BaseBeanMy baseBeanMy = null;
		try {
			// Posts the plan object to the save-or-update endpoint. The reply handling matches
			// ruZu.
			String json = RequestUtil.request("jkl-yw.ywapp.saveOrUpdateHealing", new BizContent(saveHealingInfo, null, null, BizContentKt.buildHeaders()));
			baseBeanMy = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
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

	public HealDetial4Json findHealingDetail(String healingId, String hisFlag, String admId) {
		Map<String, String> params = new HashMap<>();
		params.put("healingId", healingId);

		HashMap<String, String> queryParams = null;
		// The extra params are built whenever an id is given. For an empty id, the third
		// BizContent argument is null and hisFlag, admId and doctorId are not sent.
		if (!StringUtils.isEmpty(healingId)) {
			queryParams = new HashMap<>();
			queryParams.put("hisFlag", hisFlag);
			queryParams.put("admId", admId);
			// Reads the logged-in doctor from MyApplication. This runs outside the try, so any
			// exception here reaches the caller instead of the fallback result.
			queryParams.put("doctorId", MyApplication.getInstance().getCurrDoctorICare().doctor_id);
		}

		HealDetial4Json healthPlanArgs = null;
		try {
			String json = RequestUtil.request("jkl-yw.ywapp.getHealingDetail", new BizContent(null, params, queryParams, BizContentKt.buildHeaders()));
			// Logs the raw reply before parsing.
			LogUtils.d(json);
			Gson gson = new Gson();
			healthPlanArgs = gson.fromJson(json, new TypeToken<HealDetial4Json>() {
			}.getType());
			// An empty reply parses to null and becomes a failed HealDetial4Json with the
			// server-exception message.
			if (healthPlanArgs == null) {
				healthPlanArgs = new HealDetial4Json(false, StringUtils.getString(R.string.request_server_exception));
			}
		} catch (Exception e) {
			healthPlanArgs = new HealDetial4Json(false, StringUtils.getString(R.string.request_server_exception));
			healthPlanArgs.msg = StringUtils.getString(R.string.request_server_exception);
			e.printStackTrace();
		}
		return healthPlanArgs;
	}
}
