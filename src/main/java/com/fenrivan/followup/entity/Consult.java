/*
 * One reply in a consultation thread, holding text or attachment details plus the sender's display
 * data.
 */
package com.fenrivan.followup.entity;

public class Consult {

    public String replyContent;
    public String replyTime;
    public String msgType;
    public String attachmentUrl;//附件地址
    public String avatarUrl;//头像
    public String name;//医生的名字
    public String replyId;//id
    public String replyFrom; //U表示用户回复，D表示医生回复
    public String prescribeStatus;//判断医生是否处理处方标签显示
    public String isPrescribe;//判断这条消息是否产生处方

    /**
     * The only int field; every other value here, age included, is a string.
     */
    public int speechTime;//语音消息的长度
    public String attachmentType;
    public String userName;//patient name
    public String pdfUrl;
    public String age;
    public String gender;


}
