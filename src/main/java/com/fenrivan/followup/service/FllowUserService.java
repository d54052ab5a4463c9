/*
 * Performs doctor login against the remote API through a lazily created singleton. userlogin
 * builds a credential map and sends it as the first BizContent argument. It maps each outcome to a
 * Login4Json: an empty reply, a socket timeout, an IllegalArgumentException and any other
 * exception each produce success false with their own message. A reply that parses is returned as
 * the server sent it.
 */
package com.fenrivan.followup.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.entity.user.Login4Json;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * 跟随访医生相关的接口
 *
 */
public class FllowUserService {
	private static FllowUserService fllowUserService = null;
	private FllowUserService() {
		
	}
	/**
	 * Synchronized on the class so concurrent first calls share one instance.
	 */
	public static synchronized FllowUserService getInstance(){
		if (fllowUserService == null) {
			fllowUserService = new FllowUserService();
		}
		return fllowUserService;
	}
	/**
	 *登录 医生登录
	 * @param username
	 * @param password
	 * @return 登录结果
	 */
	public Login4Json userlogin(String username, String password, String pswcode) {
		Login4Json userInfo = null;

		Map<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("password", password);
		// The extra code is sent only when non-empty, so a plain username and password login omits
		// the key.
		if (!TextUtils.isEmpty(pswcode)) {
			params.put("pswcode", pswcode);
		}

		try {
			String json = RequestUtil.request("jkl-yw.ywapp.loginNew", new BizContent(params, null ,null,BizContentKt.buildHeaders()));
			// An empty reply returns early with a connection-failure message instead of reaching
			// Gson, which would return null.
			if (TextUtils.isEmpty(json)) {
				userInfo = new Login4Json();
				userInfo.success = false;
				userInfo.msg = "连接服务器失败";
				return userInfo;
			}
			Gson gson = new Gson();
			userInfo = gson.fromJson(json, new TypeToken<Login4Json>() {
			}.getType());
		} catch (SocketTimeoutException e1) {
			// A timeout reports the server-exception message without printing a stack trace.
			userInfo = new Login4Json();
			userInfo.success = false;
			userInfo.msg = StringUtils.getString(R.string.request_server_exception);
		}catch (IllegalArgumentException e2){
			// Any IllegalArgumentException raised by the request or parsing is shown as a wrong
			// username or password. This catch sits before the general one so it takes precedence.
			userInfo = new Login4Json();
			userInfo.success = false;
			userInfo.msg = "用户名或密码输入错误，请重新输入！";
			e2.printStackTrace();
		} catch (Exception e) {
			userInfo = new Login4Json();
			userInfo.success = false;
			userInfo.msg = StringUtils.getString(R.string.request_server_exception);
			e.printStackTrace();
		}

		return userInfo;
	}

}
