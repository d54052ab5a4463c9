/*
 * Reply listing the patients a mass message can go to, grouped by topic. Each group carries the
 * topic's id and name and its patients.
 */
package com.fenrivan.followup.entity;

import java.util.List;

/**
 * 群发消息可选的患者：按主题分组
 */
public class PatientListOfMassMessage4Json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public PatientListOfMassMessage4Json(boolean success, String msg) {
        super(success, msg);
    }

    public List<PatientListData> data;

    public static class PatientListData {
        public String topic_id;
        public String topic_name;
        public List<PatientInfoOfMassMessage> dossierList;
    }
}
