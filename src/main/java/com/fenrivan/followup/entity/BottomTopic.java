package com.fenrivan.followup.entity;

/**
 * A follow-up topic offered in the statistics filters.
 */
public class BottomTopic extends BaseBottomEntity {
    public String topicId;
    public String topicName;
}
