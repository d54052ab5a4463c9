package com.fenrivan.followup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The body of updateHealingTopicRel: the topics (by id) a follow-up plan of the given team is to
 * carry.
 */
public class HealingAndTopics implements Serializable {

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
