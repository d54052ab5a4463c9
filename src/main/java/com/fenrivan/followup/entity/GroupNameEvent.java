package com.fenrivan.followup.entity;

/**
 * Posted on the bus when a team chat's group name was changed.
 */
public class GroupNameEvent {
    private final String groupName;

    public GroupNameEvent(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
