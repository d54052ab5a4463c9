/*
 * Request body that names a follow-up dossier, its team and the topics chosen for it. It is filled
 * through the setters and read back through the getters.
 */
package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 随访档案加入的主题（入组）：档案、团队与所选主题 id
 */
public class HealingAndTopics implements Serializable {
    private static final long serialVersionUID = 1L;

    private String healingId;
    private String teamId;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * here too.
     */
    private List<String> topicIds;

    public String getHealingId() {
        return healingId;
    }

    public void setHealingId(String healingId) {
        this.healingId = healingId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }
}
