package com.fenrivan.followup.common;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.entity.CaseInfo;

import java.util.List;

/**
 * Process-wide state handed between screens: whether a chat, video or audio call is going on,
 * the expert list a screen hands to the expert list screen, and the case records picked for an
 * expert chat.
 */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    private boolean chatting;
    private boolean videoChatting;
    private boolean audioChatting;
    private List<MultiItemEntity> expertList;
    private List<CaseInfo> caseInfoList;

    private DataCache() {
    }

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public boolean isChatting() {
        return chatting;
    }

    public void setChatting(boolean chatting) {
        this.chatting = chatting;
    }

    public boolean isVideoChatting() {
        return videoChatting;
    }

    public void setVideoChatting(boolean videoChatting) {
        this.videoChatting = videoChatting;
    }

    public boolean isAudioChatting() {
        return audioChatting;
    }

    /** Spelled as its callers write it. */
    public void setAudeoChatting(boolean audioChatting) {
        this.audioChatting = audioChatting;
    }

    public List<MultiItemEntity> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<MultiItemEntity> expertList) {
        this.expertList = expertList;
    }

    public List<CaseInfo> getCaseInfoList() {
        return caseInfoList;
    }

    public void setCaseInfoList(List<CaseInfo> caseInfoList) {
        this.caseInfoList = caseInfoList;
    }
}
