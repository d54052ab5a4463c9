package com.fenrivan.followup.common;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;
import com.fenrivan.followup.entity.CaseInfo;

import java.util.List;

/**
 * Process-wide state handed between screens: the expert list (expert tab -> assistance list), the
 * medical records picked for a chat, and whether a voice or video call is going on.
 */
public class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    private List<MultiItemEntity> expertList;
    private List<CaseInfo> caseInfoList;
    private volatile boolean chatting;
    private volatile boolean videoChatting;
    private volatile boolean audioChatting;

    private DataCache() {
    }

    public static DataCache getInstance() {
        return INSTANCE;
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

    /** A call (voice or video) is open. */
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

    public void setAudioChatting(boolean audioChatting) {
        this.audioChatting = audioChatting;
    }
}
