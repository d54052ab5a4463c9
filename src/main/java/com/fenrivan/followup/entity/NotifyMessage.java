package com.fenrivan.followup.entity;

public class NotifyMessage {

    public String id;
    public String dossierId;
    public String type;
    public String writer;
    public String flag;//短信模板
    public String messageType;//推送消息类型，用于分辨重复登陆
    public String userId;
    /**
     * sendTime is a long, unlike the string planExecDate, and reads 0 when absent. The other
     * fields are strings.
     */
    public long sendTime;
    public String status;//消息状态0系统消息，1一般消息
    public String link;//remind_type校验标识    飞配的：计划，表单，出院宣教等  或者key-value的url
    public String title;//订阅号消息title
    public String codeId;//从APP信息进入
    public String orderNo;
    public String from_user_name;
    public String from_user_id;
    public String roomId;
    public String planExecDate;//计划开始时间
    public String sound;//aps -->sound  iOS多发的一个自定义语音
    public String dossierName;//聊天那边需要用  后期进入计划页面显示用户名字


}
