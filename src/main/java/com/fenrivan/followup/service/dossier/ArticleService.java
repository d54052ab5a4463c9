/*
 * Singleton that fetches one topic list for a user and topic type, passing lastTopicId as the
 * third path segment, and maps the JSON reply to Topic4Json1.
 */
package com.fenrivan.followup.service.dossier;

import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.util.LogMe;
import com.fenrivan.followup.util.RequestUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ArticleService {
    public ArticleService(){}
    /**
     * The field and the constructor are both public, so other code can create instances or replace
     * this one; getInstance only fills the field while it is null.
     */
    public static ArticleService as;
    public static synchronized ArticleService getInstance(){
        if(as == null){
            as = new ArticleService();
        }
        return as;
    }
    public Topic4Json1 queryTopicList(String userId,String topicType,String lastTopicId){
        Topic4Json1 res=null;
        String url=String.format("jklApi/rest/csmTopic/listTopics/%s/%s/%s", userId, topicType, lastTopicId);
        LogMe.d("URL",url);
        try {
            String json= RequestUtil.getRequest(url,false);
            LogMe.d("json",json);
            res=new Gson().fromJson(json,new TypeToken<Topic4Json1>(){}.getType());
            // A null parse or any exception gives Topic4Json1(false, message), so callers never
            // receive null.
            if(res==null){
                res=new Topic4Json1(false,"请求服务器异常");
            }
        } catch (Exception e) {
            res=new Topic4Json1(false,"请求服务器异常"+e.getMessage());
            e.printStackTrace();
        }
        return res;
    }
}
