/*
 * One message a doctor leaves for a patient, either text or voice, with its sender, receiver and
 * uuid.
 */
package com.fenrivan.followup.entity;

/**
 * 医生给患者的一条留言（文字或语音）
 */
public class MessageInfo {
    public String doctorId;
    public String userId;
    public String replyContent;
    public String replyType;     //D 医生
    public String disabled;
    public String createId;
    public String timeLength;    //语音时长
    public String uuid;
}
