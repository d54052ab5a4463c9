package com.fenrivan.followup.entity;

import java.util.List;

/**
 * Enrolling a visit (healing) in the team's follow-up topics.
 */
public class HealingAndTopics {
    private String healingId;
    private String teamId;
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
