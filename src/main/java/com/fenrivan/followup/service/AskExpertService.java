/*
 * Deletes a file attachment through the remote API, reached through a lazily created singleton.
 * delFileId sends the attachment id and parses the reply into a BaseBeanMy. An empty reply or any
 * exception yields a File4Json carrying a failure message, so callers always receive a non-null
 * result.
 */
package com.fenrivan.followup.service;

import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.File4Json;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 跟随访
 *
 */
public class AskExpertService {
	private static AskExpertService askExpertService = null;
	private AskExpertService() {
		
	}
	/**
	 * Synchronized on the class so concurrent first calls create only one instance.
	 */
	public static synchronized AskExpertService getInstance(){
		if (askExpertService == null) {
			askExpertService = new AskExpertService();
		}
		return askExpertService;
	}
	/**
	 * 删除文件附内容
	 * @param attId
	 * @return
	 */
	public BaseBeanMy delFileId(String attId) {
		BaseBeanMy baseBeanMy = null;
		try {
			Map<String, String> params = new HashMap<>();
			params.put("attId", attId);
			String json = RequestUtil.request("jkl-yw.ywapp.deleteAttachmment", new BizContent(null, params,null,BizContentKt.buildHeaders()));
			Gson gson = new Gson();
			baseBeanMy = gson.fromJson(json, new TypeToken<BaseBeanMy>() {}.getType());
			// Gson returns null for an empty reply string, so a blank response also gets the
			// failure object.
			if (baseBeanMy == null) {
				baseBeanMy = new File4Json();
				baseBeanMy.msg = "文件删除失败!";
			}
		} catch (Exception e) {
			e.printStackTrace();
			baseBeanMy = new File4Json();
			baseBeanMy.msg = "文件删除失败!";
		}
		return baseBeanMy;
	}
}
