package com.fenrivan.followup.entity;

public class OrderReply {

    public String orderNo;    //"HZ00355649"
    public String userId;     //"docotr1"
    public String msgType;    //"1"
    public String replyFrom;  //"docotr1" 0-user   1-doctor
    public String replyContent;  //"默认回复22"
    public String attachmentUrl; //图片路径"/fileStyle/75a60a66ca6ac2a20133205e66a00012"
    public String name; //姓名
    public String replyDate; //"2017-01-10 22:39:21"
    /**
     * speechTime is a String here, whereas Consult holds it as an int.
     */
    public String speechTime;//语音长度

}
