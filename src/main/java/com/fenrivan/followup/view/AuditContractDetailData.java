/*
 * Holds the detail reply for one signing request. AuditContractDetailActivity fills its screen
 * from these fields and treats status "0" as awaiting review. topicList holds the topic entries
 * the user signed into, and their topic_name values are shown joined by newlines.
 */
package com.fenrivan.followup.view;

import java.io.Serializable;
import java.util.List;

public class AuditContractDetailData {
    public String team_id;
    public String serviceYear;
    public String address;
    public String telephone;
    public String identity_card_value;
    public String docName;
    public String birth_date;
    public String dep_name;
    public String gender_code;
    public String age;
    public String user_id;
    public String wechatAvatarUrl;
    public String userAvatarUrl;
    public String birthDate;
    public List<Group> topicList;
    public String name;
    public String status;
    public String id;
    public String gender;

    public class Group implements Serializable {
        public String topic_id;
        public String topic_name;
        public String disable;
        public String id;
        public String user_sign_id;
    }
}
