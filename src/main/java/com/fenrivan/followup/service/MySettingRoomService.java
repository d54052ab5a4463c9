/*
 * Singleton client for a doctor's service settings. Each method formats a relative URL from its
 * arguments, fetches it with RequestUtil.getRequest(url, true) and maps the JSON with Gson. None
 * of the methods returns null: a null parse or any exception becomes a fallback result whose msg
 * describes the failure, with the exception message appended when there was one.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MyPrivadeServiceNewRes4Json;
import com.fenrivan.followup.util.LogMe;
import com.fenrivan.followup.util.RequestUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MySettingRoomService {
	private MySettingRoomService(){}
	private static MySettingRoomService service;
	/**
	 * Lazily creates the single instance; synchronized so that concurrent first calls still build
	 * only one.
	 */
	public static synchronized MySettingRoomService getInstance(){
		if(service==null)
			service=new MySettingRoomService();
		return service;
	}

    public MyPrivadeServiceNewRes4Json getMyPrivadeServiceNew(String doctorId,String type){
		MyPrivadeServiceNewRes4Json res=null;
		// For example, doctorId "12" and type "3" give
		// mhealth/dhccApi/doctorService/doctorSupply/12?typeId=3.
		String url=String.format("mhealth/dhccApi/doctorService/doctorSupply/%s?typeId=%s",doctorId,type);
		LogMe.d("URL",url);
		try {
			String json=RequestUtil.getRequest(url,true);
			LogMe.d("json",json);
            res=new Gson().fromJson(json,new TypeToken<MyPrivadeServiceNewRes4Json>(){}.getType());
			// Gson returns null for empty input, so a blank reply gets a fixed failure message
			// with success false.
			if(res==null){
                res=new MyPrivadeServiceNewRes4Json();
				res.success=false;
				res.msg="请求服务器异常";
			}
		} catch (Exception e) {
            res=new MyPrivadeServiceNewRes4Json();
			res.success=false;
			res.msg= StringUtils.getString(R.string.request_server_exception)+e.getMessage();
			e.printStackTrace();
		}
		return res;
	}

	public BaseBeanMy deletePhoneService(String userId,String doctorService, int typeId,int isCsm){
		BaseBeanMy res=null;
		// isCsm is formatted with %d and typeId with %s. userId "u1", doctorService "s2", typeId 3
		// and isCsm 1 give .../deletePhoneService/u1/s2/3/1.
		String url=String.format("mhealth/dhccApi/doctorService/deletePhoneService/%s/%s/%s/%d",userId,doctorService,typeId,isCsm);
		try {
			String json=RequestUtil.getRequest(url,true);
			LogMe.d("json",json);
			res=new Gson().fromJson(json,new TypeToken<BaseBeanMy>(){}.getType());
			// Only msg is set on this fallback; every other field of BaseBeanMy keeps its default.
			if(res==null){
				res=new BaseBeanMy();
				res.msg=StringUtils.getString(R.string.request_server_exception);
			}
		} catch (Exception e) {
			res=new BaseBeanMy();
			res.msg=StringUtils.getString(R.string.request_server_exception)+e.getMessage();
			e.printStackTrace();
		}
		return res;
	}
	public BaseBeanMy saveOrUpdateService(String doctorId, String serviceId, String serviceFee, String serviceCount, String serviceContent, int typeId, String ardStatus){
		BaseBeanMy res=null;
		// Every argument is placed into the query text exactly as given: serviceFee becomes cost,
		// serviceCount becomes limitValue, serviceContent becomes serviceDesc, and ardStatus
		// becomes isCsm.
		String url=String.format("mhealth/dhccApi/doctorService/saveOrUpdateService?doctorId=%s&serviceId=%s&cost=%s&limitValue=%s&serviceDesc=%s&typeId=%d&isCsm=" +
				"%s",doctorId,serviceId,serviceFee,serviceCount,serviceContent, typeId,ardStatus);
		try {
			String json=RequestUtil.getRequest(url,true);
			LogMe.d("json",json);
			res=new Gson().fromJson(json,new TypeToken<BaseBeanMy>(){}.getType());
			if(res==null){
				res=new BaseBeanMy();
				res.msg=StringUtils.getString(R.string.request_server_exception);
			}
		} catch (Exception e) {
			res=new BaseBeanMy();
			res.msg=StringUtils.getString(R.string.request_server_exception)+e.getMessage();
			e.printStackTrace();
		}
		return res;
	}
	public BaseBeanMy updateService(String userId, String serviceLimitId,int status){
		BaseBeanMy res=null;
		// status is formatted with %d as the last path segment.
		String url=String.format("mhealth/dhccApi/doctorService/updateServiceStatus/%s/%s/%d",userId,serviceLimitId,status);
		try {
			String json=RequestUtil.getRequest(url,true);
			LogMe.d("json",json);
			res=new Gson().fromJson(json,new TypeToken<BaseBeanMy>(){}.getType());
			if(res==null){
				res=new BaseBeanMy();
				res.msg=StringUtils.getString(R.string.request_server_exception);
			}
		} catch (Exception e) {
			res=new BaseBeanMy();
			res.msg=StringUtils.getString(R.string.request_server_exception)+e.getMessage();
			e.printStackTrace();
		}
		return res;
	}
}
