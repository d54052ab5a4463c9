/*
 * Request to create a topic, or to change one when id is set. Its fields mirror CsmTopic in camel
 * case, with updateTime added.
 */
package com.fenrivan.followup.entity.dossier;

import java.io.Serializable;

/**
 * 新建或修改专题（主题）的请求；修改时带 id
 */
public class SaveTopic implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String attId;
    public String createUser;
    public String owner;
    public String teamId;
    public String topicName;
    public String topicDes;
    public String csmNum;
    public String validTime;
    public String isShare;
    public String disable;
    public String updateTime;
}
