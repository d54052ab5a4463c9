/*
 * Requests a token for one user from the jkl-yw.ywapp.token operation and returns it as a
 * Token4Json, with getInstance lazily creating one shared instance under the class lock. The call
 * sends the user id with user_type "D" plus a header map built here rather than by
 * BizContentKt.buildHeaders.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.AppUtils;
import com.fenrivan.followup.entity.Token4Json;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class TokenService {
    private static TokenService tokenservice = null;

    public TokenService() {
    }

    public static synchronized TokenService getInstance() {
        if (null == tokenservice) {
            tokenservice = new TokenService();
        }
        return tokenservice;
    }

    /**
     * @param userId 用户ID
     */
    public Token4Json getTokenNew(String userId) {
        HashMap serviceParams=new HashMap();
        serviceParams.put("user_id",userId);
        serviceParams.put("user_type","D");

        HashMap headers=new HashMap();
        headers.put("source", "csmAppAndroid");
        headers.put("appVersion", AppUtils.getAppVersionName());
        headers.put("lan", "cn");
        headers.put("mhealthkey", "1");
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.token", new BizContent(null,null,serviceParams,headers));
            Token4Json token4Json = new Gson().fromJson(result, new TypeToken<Token4Json>() {
            }.getType());
            // Gson returns null for a null or empty response; that case and any exception both
            // fall through to the failure object below, so this method never returns null.
            if (token4Json != null) {
                return token4Json;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return new Token4Json(false,"请求数据异常");
    }

}
