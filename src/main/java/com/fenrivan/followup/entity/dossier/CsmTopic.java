/*
 * A follow-up topic as the server returns it: name, description, follow-up count, validity,
 * sharing flag, disable flag, team and owner. SaveTopic sends the same fields in camel case.
 */
package com.fenrivan.followup.entity.dossier;

import java.io.Serializable;

/**
 * 专题（主题）：名称、说明、随访次数、有效期、是否共享，所属团队与医生
 */
public class CsmTopic implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String att_id;
    public String create_user;
    public String owner;
    public String team_id;
    public String topic_name;
    public String topic_des;
    public String csm_num;
    public String valid_time;
    public String is_share;
    public String disable;
}
