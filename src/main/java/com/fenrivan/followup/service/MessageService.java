/*
 * Groups the doctor-side messaging calls: deleting and sending messages, mass sends,
 * automatic-reply lists, message status, free-message and default-page settings, and reply
 * templates. Every call wraps its data in a BizContent with headers from
 * BizContentKt.buildHeaders, sends it through RequestUtil.request under a fixed method name, and
 * parses the JSON with Gson. Request and parse failures come back inside the returned object
 * rather than being thrown. The fallback text, and whether the raw response or the parsed object
 * is checked for null, differ from method to method. The two settings calls share messageSetting,
 * and doctorSendAllMessage fills in the current team from MyApplication before sending.
 */
package com.fenrivan.followup.service;

import com.blankj.utilcode.util.StringUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.entity.AllMessageInfo;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.MessageInfo;
import com.fenrivan.followup.entity.MessageModel;
import com.fenrivan.followup.entity.MessageSettingRes4Json;
import com.fenrivan.followup.entity.ModelInfo;
import com.fenrivan.followup.entity.ReplyList4Json;
import com.fenrivan.followup.entity.SaveModelResult;
import com.fenrivan.followup.util.LogUtils;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MessageService {

    /**
     * Holds the lazily created shared instance. getInstance fills it on the first call under the
     * class lock.
     */
    public static MessageService messageService;

    public static synchronized MessageService getInstance() {
        if (messageService == null) {
            messageService = new MessageService();
        }
        return messageService;
    }

    /**
     * 删除消息
     */
    public BaseBeanMy delMessage(String msgId) {
        BaseBeanMy baseBeanMy;

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("msgId", msgId);
        String response;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.deleteMsg", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            Gson gson = new Gson();
            // The reply is parsed by class rather than by TypeToken; both yield a BaseBeanMy. A
            // null or empty response gives null from Gson and is replaced below.
            baseBeanMy = gson.fromJson(response, BaseBeanMy.class);
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy(false, "请求失败");
            }
        } catch (Exception e) {
            // An exception gets a different message from the null-parse case, so the text shown to
            // the user distinguishes a failed call from an empty reply.
            baseBeanMy = new BaseBeanMy();
            baseBeanMy.success = false;
            baseBeanMy.msg = "网络开小差了，请稍候再试";
        }
        return baseBeanMy;
    }

    /**
     * 发送消息
     */
    public BaseBeanMy sendMessage(MessageInfo messageInfo) {
        BaseBeanMy sendResult;
        String json;
        Gson gson = new Gson();
        try {
            // The MessageInfo entity is the payload itself.
            json = RequestUtil.request("jkl-yw.ywapp.sendReply", new BizContent(messageInfo, null, null, BizContentKt.buildHeaders()));
            // Here the raw response string is checked for null before parsing, rather than
            // checking the parsed object as delMessage does.
            if (json == null) {
                sendResult = new BaseBeanMy(false, "服务器异常");
            } else {
                sendResult = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
                }.getType());
            }
        } catch (Exception e) {
            sendResult = new BaseBeanMy(false, "请求服务器异常");
            e.printStackTrace();
        }
        return sendResult;
    }

    /**
     * 医生发送群发消息
     */
    public BaseBeanMy doctorSendAllMessage(AllMessageInfo messageInfo) {
        BaseBeanMy baseBean;
        String json;
        Gson gson = new Gson();
        // The caller's AllMessageInfo is changed in place: its teamId is overwritten with the
        // app's current team before sending, and the caller still sees that value afterwards.
        messageInfo.teamId = MyApplication.getInstance().getCurrentTeamId();
        try {
            json = RequestUtil.request("jkl-yw.ywapp.sendAllMsg", new BizContent(messageInfo, null, null, BizContentKt.buildHeaders()));
            if (json == null) {
                baseBean = new BaseBeanMy(false, "请求服务器异常");
            } else {
                baseBean = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
                }.getType());
            }
        } catch (Exception e) {
            baseBean = new BaseBeanMy(false, "请求服务器异常");
            e.printStackTrace();
        }
        return baseBean;
    }

    /**
     * 查询自动消息列表
     */
    public ReplyList4Json queryReplyList(String doctorId, String userId) {
        ReplyList4Json replyJson;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        // doctorId and userId are sent together, so the reply list is scoped to that pair.
        bodyMap.put("userId", userId);
        String response;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.replyList", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            replyJson = new Gson().fromJson(response, new TypeToken<ReplyList4Json>() {
            }.getType());
            if (replyJson == null) {
                replyJson = new ReplyList4Json(false, StringUtils.getString(R.string.request_server_exception));
            }
        } catch (Exception e) {
            replyJson = new ReplyList4Json(false, StringUtils.getString(R.string.request_server_exception));
            e.printStackTrace();
        }
        return replyJson;
    }

    /**
     * 更新消息状态
     **/
    public BaseBeanMy updateMsgStatus(String csmMsgId, String status) {
        BaseBeanMy baseBeanMy;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("csmMsgId", csmMsgId);
        bodyMap.put("status", status);
        String response = "";
        try {
            response = RequestUtil.request("jkl-yw.ywapp.updatingCsmMsgStatus", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            Gson gson = new Gson();
            // This uses the same parse and null handling as delMessage, including the same two
            // fallback messages.
            baseBeanMy = gson.fromJson(response, BaseBeanMy.class);
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy();
                baseBeanMy.success = false;
                baseBeanMy.msg = "请求失败";
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy();
            baseBeanMy.success = false;
            baseBeanMy.msg = "网络开小差了，请稍候再试";
        }
        return baseBeanMy;
    }

    /**
     * 查询免费消息设置
     */
    public MessageSettingRes4Json GetMessageSetting(String doctorId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        // Both settings operations differ only in method name and body, so they share
        // messageSetting for sending, parsing and fallback.
        return messageSetting("jkl-yw.ywapp.findReplySetting", bodyMap);
    }

    /**
     * 修改免费消息设置
     *
     * @param flag "1" 开 "0" 关
     */
    public MessageSettingRes4Json GetMessageSetting(String flag, String doctorId) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("flag", flag);
        bodyMap.put("doctorId", doctorId);
        // This overload shares its name with the query above; adding flag switches it to the
        // update operation. For example, flag 1 with doctorId d1 sends {flag=1, doctorId=d1} to
        // updateSetting.
        return messageSetting("jkl-yw.ywapp.updateSetting", bodyMap);
    }

    /**
     * Sends bodyMap under the given method name and parses the reply into MessageSettingRes4Json.
     * A null parse gives a failed result with one fixed message, and any exception gives a
     * different one. Nothing is logged.
     */
    private MessageSettingRes4Json messageSetting(String method, Map<String, String> bodyMap) {
        MessageSettingRes4Json result;
        try {
            String response = RequestUtil.request(method, new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            result = new Gson().fromJson(response, MessageSettingRes4Json.class);
            if (result == null) {
                result = new MessageSettingRes4Json(false, "请求失败");
            }
        } catch (Exception e) {
            result = new MessageSettingRes4Json(false, "网络开小差了，请稍候再试");
        }
        return result;
    }

    /**
     * 设置默认开启随访页: doctorId, ifCsmPageDefaulted ("0" 开启)
     */
    public BaseBeanMy setDefaultSf(Map<String, String> map) {
        BaseBeanMy baseBeanMy;
        try {
            // The caller's map is sent as the entity payload in BizContent's first slot, not as
            // the body map, so the caller decides which keys are sent.
            String response = RequestUtil.request("jkl-yw.ywapp.saveOrUpdateCsmPageDefaultSettings", new BizContent(map, null, null, BizContentKt.buildHeaders()));
            baseBeanMy = new Gson().fromJson(response, BaseBeanMy.class);
            if (baseBeanMy == null) {
                baseBeanMy = new BaseBeanMy(false, "请求失败");
            }
        } catch (Exception e) {
            baseBeanMy = new BaseBeanMy(false, "网络开小差了，请稍候再试");
        }
        return baseBeanMy;
    }

    /**
     * 获取消息提醒默认配置
     *
     * @param doctorId 医生ID
     */
    public Map<String, String> getCsmPageDefaultSettings(String doctorId) {
        // Starts as an empty map so the catch block has a map to put the failure flag into.
        Map<String, String> result = new HashMap<>();
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        String response;
        Gson gson = new Gson();
        try {
            response = RequestUtil.request("jkl-yw.ywapp.getCsmPageDefaultSettings", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            // On success, the parsed map replaces the initial empty one entirely.
            result = gson.fromJson(response, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the caller gets the initial map with only success set to the string
            // false. Callers must therefore compare a string, not a boolean.
            result.put("success", "false");
        }
        return result;
    }

    /**
     * 保存模板
     *
     * @return resultJson
     */
    public SaveModelResult saveModel(ModelInfo saveJsonParams) {
        SaveModelResult resultJson;

        String json;
        Gson gson = new Gson();
        try {
            json = RequestUtil.request("jkl-yw.ywapp.saveModel", new BizContent(saveJsonParams, null, null, BizContentKt.buildHeaders()));
            // A null raw response becomes a failed SaveModelResult built field by field; otherwise
            // the JSON is parsed directly.
            if (json == null) {
                resultJson = new SaveModelResult();
                resultJson.msg = "服务器异常";
                resultJson.success = false;
            } else {
                resultJson = gson.fromJson(json, new TypeToken<SaveModelResult>() {
                }.getType());
            }
        } catch (Exception e) {
            resultJson = new SaveModelResult();
            resultJson.msg = "服务器异常";
            resultJson.success = false;
            e.printStackTrace();
        }
        return resultJson;
    }

    /**
     * 更新模板
     *
     * @return resultJson
     */
    public SaveModelResult updateModel(ModelInfo saveJsonParams) {
        SaveModelResult resultJson;
        String json;
        Gson gson = new Gson();
        try {
            // This follows the same flow as saveModel; only the method name differs.
            json = RequestUtil.request("jkl-yw.ywapp.updatingModel", new BizContent(saveJsonParams, null, null, BizContentKt.buildHeaders()));
            if (json == null) {
                resultJson = new SaveModelResult();
                resultJson.msg = "服务器异常";
                resultJson.success = false;
            } else {
                resultJson = gson.fromJson(json, new TypeToken<SaveModelResult>() {
                }.getType());
            }
        } catch (Exception e) {
            resultJson = new SaveModelResult();
            resultJson.msg = "服务器异常";
            resultJson.success = false;
            e.printStackTrace();
        }
        return resultJson;
    }

    /**
     * 删除模板
     *
     * @param id id
     * @return resultJson
     */
    public BaseBeanMy deleteModel(String id) {
        Gson gson = new Gson();
        String json;
        BaseBeanMy resultJson;

        Map<String, String> bodyMap = new HashMap<>();
        // The template is identified by the single body key id.
        bodyMap.put("id", id);
        try {
            json = RequestUtil.request("jkl-yw.ywapp.deleteModel", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            if (json == null) {
                resultJson = new BaseBeanMy();
                resultJson.msg = "服务器异常";
                resultJson.success = false;
            } else {
                // The raw response is logged before parsing.
                LogUtils.i("json" + json);
                resultJson = gson.fromJson(json, new TypeToken<BaseBeanMy>() {
                }.getType());
            }
        } catch (Exception e) {
            resultJson = new BaseBeanMy();
            resultJson.msg = "服务器异常";
            resultJson.success = false;
            e.printStackTrace();
        }
        return resultJson;
    }

    /**
     * 查询回复模板列表
     */
    public MessageModel GetModelList(String doctorId) {
        MessageModel modelJson;
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("doctorId", doctorId);
        String response;
        try {
            response = RequestUtil.request("jkl-yw.ywapp.replyModelList", new BizContent(null, bodyMap, null, BizContentKt.buildHeaders()));
            modelJson = new Gson().fromJson(response, new TypeToken<MessageModel>() {
            }.getType());
            if (modelJson == null) {
                // MessageModel is built with its no-argument constructor, and success and msg are
                // then set explicitly.
                modelJson = new MessageModel();
                modelJson.success = false;
                modelJson.msg = StringUtils.getString(R.string.request_server_exception);
            }
        } catch (Exception e) {
            modelJson = new MessageModel();
            modelJson.success = false;
            modelJson.msg = StringUtils.getString(R.string.request_server_exception);
            e.printStackTrace();
        }
        return modelJson;
    }
}
