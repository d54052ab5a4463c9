package com.fenrivan.followup.entity;

import cn.com.dorlatec.dossier.entity.ReplyModelHyperlinkListEntity;

import java.util.List;

/**
 * A mass message as the doctor sends it: the text with its links, and the receivers of each
 * channel: idStr1 the patients' ids by WeChat (msgType1 "1"), idStr2 their phones by text
 * message (msgType2 "2"), each list comma separated. teamId is the doctor's current team.
 */
public class AllMessageInfo {
    public String doctorId;
    public String teamId;
    public String msg;
    public List<ReplyModelHyperlinkListEntity> hyperlinkList;
    public String idStr1;
    public String msgType1;
    public String idStr2;
    public String msgType2;
}
