/*
 * Wraps the account operations a doctor app needs: phone and SMS code checks, password reset and
 * change, version lookup, hospital and title lists, push registration and login SMS. Each method
 * fills a parameter map, passes it with headers into a BizContent, calls RequestUtil.request with
 * an operation name, and parses the returned JSON string with Gson into its response type.
 * Failures are not thrown: a null parse or an exception inside the try becomes a response object
 * carrying a failure message, or false for validateCode. Instance methods go through getInstance;
 * findVersion is static and needs no instance.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.AppUtils;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.CheckPhoneRes4Json;
import com.fenrivan.followup.entity.DoctorJobTitle;
import com.fenrivan.followup.entity.DoctorTitle;
import com.fenrivan.followup.entity.Hospital4json;
import com.fenrivan.followup.entity.PhoneValidate;
import com.fenrivan.followup.entity.SimpleBean;
import com.fenrivan.followup.entity.Version;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class UserService {
    /**
     * Holds the one shared instance. The field has the same name as the class, so in an expression
     * a bare UserService means this field, while new UserService() still names the type.
     */
    private static UserService UserService = null;

    private UserService() {
    }

    /**
     * Lazily creates the instance on first call, synchronized on the class so two threads calling
     * at once cannot each build one; with the private constructor this is the only way to get an
     * instance.
     */
    public static synchronized UserService getInstance() {
        if (null == UserService) {
            UserService = new UserService();
        }
        return UserService;
    }

    /**
     * 手机号 验证
     *
     * @param telephone 手机号
     * @return PhoneValidate
     */
    public PhoneValidate phoneValidate(String telephone) {
        PhoneValidate phoneValidate = null;
        HashMap serviceParams=new HashMap();
        serviceParams.put("telephone",telephone);
        try {
            // The map goes in the second BizContent constructor argument here, whereas findPass
            // and sendLoginSms use the first and listHospitals the third, so a map's position is
            // part of what each method sends.
            String result=RequestUtil.request("jkl-yw.ywapp.sendASmsVerificationCodeToTheDoc", new BizContent(null,serviceParams,null, BizContentKt.buildHeaders()));
            phoneValidate=new Gson().fromJson(result,new TypeToken<PhoneValidate>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Covers both a null parse and an exception, since the catch leaves phoneValidate null;
        // success and msg are set by hand because the fallback comes from the no-argument
        // constructor.
        if (phoneValidate==null){
            phoneValidate = new PhoneValidate();
            phoneValidate.setSuccess(false);
            phoneValidate.setMsg("请求失败");
        }
        return phoneValidate;
    }

    /**
     * 找回密码
     *
     * @param telephone
     * @param newPassword
     * @param verificationCode
     */
    public SimpleBean findPass(String telephone, String newPassword, String verificationCode) {

        SimpleBean simpleBean=null;
        HashMap serviceParams=new HashMap();
        serviceParams.put("telephone",telephone);
        serviceParams.put("verificationCode",verificationCode);
        serviceParams.put("newPwd",newPassword);
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.resetLoginPwdByVerificationCodePost", new BizContent(serviceParams,null,null, BizContentKt.buildHeaders()));
            simpleBean=new Gson().fromJson(result,new TypeToken<SimpleBean>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (simpleBean==null){
            simpleBean=new SimpleBean();
            simpleBean.setSuccess(false);
            simpleBean.setMsg("请求失败");
        }
        return simpleBean;
    }

    /**
     * 查询版本信息
     * @return Version
     */
    public static Version findVersion() {
        Version version=null;
        HashMap serviceParams=new HashMap();
        serviceParams.put("flag", "2");
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.findVersion", new BizContent(null,serviceParams,null, BizContentKt.buildHeaders()));
            version = new Gson().fromJson(result, new TypeToken<Version>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(null == version) {
                version = new Version();
                version.setSuccess(false);
                version.setMsg("请求服务器异常");
            }
        }
        return version;
    }
    /**
     * 获取所有医院名称
     * @param cityName 城市名称
     * @param condition 查询条件(为空"")查询所有
     * @return Hospital4json
     */
    public Hospital4json listHospitals(String cityName,String condition) {
        Hospital4json hospital4json=null;
        // Null arguments become empty strings before entering the map, so the request always
        // carries both the cityName and hospitalName keys.
        condition = null==condition?"":condition;
        cityName = null==cityName?"":cityName;
        HashMap serviceParams=new HashMap();
        serviceParams.put("cityName", cityName);
        serviceParams.put("hospitalName", condition);
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.hospital", new BizContent(null,null,serviceParams, BizContentKt.buildHeaders()));
            hospital4json = new Gson().fromJson(result, new TypeToken<Hospital4json>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (hospital4json == null) {
            hospital4json = new Hospital4json(false, "请求失败");
        }
        return hospital4json;
    }

    /**
     * 获取所有医生职称(主任医师,副主任医师)
     * @return DoctorTitle
     */
    public DoctorTitle getDoctorTitle(){
        DoctorTitle doctorTitle = null;
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.listDoctorTitle", new BizContent(null,null,null, BizContentKt.buildHeaders()));
            doctorTitle = new Gson().fromJson(result, new TypeToken<DoctorTitle>(){}.getType());
        }catch (Exception e){
            // On an exception the catch already builds the fallback, so the finally check only
            // fires when the parse itself returned null; both paths set only msg and leave other
            // fields at the type's defaults.
            doctorTitle=new DoctorTitle();
            doctorTitle.msg = "请求服务器异常";
            e.printStackTrace();
        }finally {
            if(doctorTitle == null) {
                doctorTitle = new DoctorTitle();
                doctorTitle.msg = "请求服务器异常";
            }
        }
        return doctorTitle;
    }

    /**
     * 获取职称(职务)
     * @return DoctorJobTitle
     */
    public DoctorJobTitle getDoctorJobTitle(){
        // Same pattern as getDoctorTitle: catch and finally together guarantee a non-null
        // DoctorJobTitle, with only msg set on failure.
        DoctorJobTitle doctorJobTitle = null;
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.listAdministrator", new BizContent(null,null,null, BizContentKt.buildHeaders()));
            doctorJobTitle = new Gson().fromJson(result, new TypeToken<DoctorJobTitle>(){}.getType());
        }catch (Exception e){
            doctorJobTitle=new DoctorJobTitle();
            doctorJobTitle.msg = "请求服务器异常";
            e.printStackTrace();
        }finally {
            if(doctorJobTitle == null) {
                doctorJobTitle = new DoctorJobTitle();
                doctorJobTitle.msg = "请求服务器异常";
            }
        }
        return doctorJobTitle;
    }

    /**
     * 注册极光推送
     * @param doctorId 医生Id
     * @param jpushRegiId 极光注册Id
     * @return BaseBeanMy
     */
    public BaseBeanMy registerJpush(String doctorId,String jpushRegiId) {
        BaseBeanMy baseBeanMy = null;
        HashMap serviceParams=new HashMap();
        // The doctor id is sent with an "s" prefix: doctorId "1024" becomes "s1024", and a null
        // doctorId becomes "snull" through string concatenation.
        serviceParams.put("userId","s"+doctorId);
        serviceParams.put("type","1");

        HashMap bodyParams=new HashMap();
        bodyParams.put("token",jpushRegiId);
        bodyParams.put("useTag","1");

        // Uses the same literal header set as TokenService instead of BizContentKt.buildHeaders,
        // with the version name read from the installed app through AppUtils.
        HashMap headers=new HashMap();
        headers.put("source", "csmAppAndroid");
        headers.put("appVersion", AppUtils.getAppVersionName());
        headers.put("lan", "cn");
        headers.put("mhealthkey", "1");
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.register", new BizContent(null,serviceParams,bodyParams,headers));
            baseBeanMy=new Gson().fromJson(result, new TypeToken<BaseBeanMy>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (null == baseBeanMy){
            baseBeanMy=new BaseBeanMy(false,"请求失败");
        }
        return baseBeanMy;
    }

    /**
     * 获取登录短信验证码
     * @param uName
     * @param pwd
     * @return SimpleBean
     */
    public SimpleBean sendLoginSms(String uName,String pwd) {
        // Username and password go in the first BizContent argument, as in findPass, and a null
        // parse or an exception yields a SimpleBean with success false.
        SimpleBean simpleBean = null;
        HashMap serviceParams=new HashMap();
        serviceParams.put("username",uName);
        serviceParams.put("password",pwd);
        try {
            String result=RequestUtil.request("jkl-yw.ywapp.sendASmsVerificationCodeToTheDocForLogin", new BizContent(serviceParams,null,null, BizContentKt.buildHeaders()));
            simpleBean=new Gson().fromJson(result,new TypeToken<SimpleBean>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (simpleBean == null) {
            simpleBean = new SimpleBean();
            simpleBean.setSuccess(false);
            simpleBean.setMsg("请求失败");
        }
        return simpleBean;
    }

    /**
     * 校验手机号是否可注册
     */
    public CheckPhoneRes4Json checkPhoneIsExist(String phone) {
        // Two maps are sent: the phone in the second BizContent argument and a fixed userType of
        // "1" in the third.
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("phone", phone);
        HashMap<String, String> query = new HashMap<>();
        query.put("userType", "1");
        CheckPhoneRes4Json res = null;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.isRegister", new BizContent(null, urlParams, query, BizContentKt.buildHeaders()));
            // Parses with the plain class rather than a TypeToken, which gives the same result for
            // a non-generic type.
            res = new Gson().fromJson(result, CheckPhoneRes4Json.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null from the parse or from a caught exception maps to a failure object, so callers can
        // always read its result.
        return res == null ? new CheckPhoneRes4Json(false, "请求失败") : res;
    }

    /**
     * 发送注册短信验证码
     */
    public SimpleBean sendCms(String phone) {
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("phone", phone);
        SimpleBean simpleBean = null;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.sendsms", new BizContent(null, urlParams, null, BizContentKt.buildHeaders()));
            simpleBean = new Gson().fromJson(result, SimpleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (simpleBean == null) {
            simpleBean = new SimpleBean();
            simpleBean.setSuccess(false);
            simpleBean.setMsg("请求失败");
        }
        return simpleBean;
    }

    /**
     * 校验短信验证码
     *
     * @param valueUrl "/手机号/验证码"
     */
    public boolean validateCode(String valueUrl) {
        // Expects a leading slash: "/123/456" splits into "", "123" and "456", giving phone "123"
        // and code "456". Without the slash, "123/456" yields phone "456" and an empty code; a
        // null valueUrl throws NullPointerException here, outside the try.
        String[] parts = valueUrl.split("/");
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("phone", parts.length > 1 ? parts[1] : "");
        urlParams.put("code", parts.length > 2 ? parts[2] : "");
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.validit", new BizContent(null, urlParams, null, BizContentKt.buildHeaders()));
            SimpleBean simpleBean = new Gson().fromJson(result, SimpleBean.class);
            // Returns the success flag directly; a null parse and any exception both give false,
            // so the caller cannot tell a rejected code from a failed request.
            return simpleBean != null && simpleBean.success;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改用户密码
     */
    public BaseBeanMy updateUserPsw(String userId, String oldPassword, String newPassword) {
        // Old and new passwords go in the same map as the user id, in the second BizContent
        // argument.
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("userId", userId);
        urlParams.put("oldPassword", oldPassword);
        urlParams.put("newPassword", newPassword);
        BaseBeanMy res = null;
        try {
            String result = RequestUtil.request("jkl-yw.ywapp.updatePwd", new BizContent(null, urlParams, null, BizContentKt.buildHeaders()));
            res = new Gson().fromJson(result, BaseBeanMy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res == null ? new BaseBeanMy(false, "请求失败") : res;
    }
}
