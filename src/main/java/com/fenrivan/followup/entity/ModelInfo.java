/*
 * Request to save a message template, or to change one when id is set. It carries the name, text,
 * doctor and links.
 */
package com.fenrivan.followup.entity;

import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;

import java.util.List;

/**
 * 保存或修改一个消息模板的请求；修改时带 id
 */
public class ModelInfo {
    public String id;
    public String modelName;
    public String modelContent;
    public String doctorId;
    public List<ReplyModelHyperlinkListEntity> replyModelHyperlinkList;
}
