/*
 * Request body for sending a chat message, naming sender, receiver, message type, content and
 * extra info.
 */
package com.fenrivan.followup.entity;

public class ChatMessageReq {
    public String toId;
    public String fromId;
    public String msgType;
    public String status;
    public String additionalInfo;
    public String content;
    public String duration;
    public String doctorHeadUrl;
    public String targetName;
    public String msgCategory;//0-接收方确认已读 1-阅读中心的消息，不做处理
}
