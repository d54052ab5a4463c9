package com.fenrivan.followup.entity;

/**
 * Posted on the event bus when the app comes to the front (true) or goes to the back (false).
 */
public class AppFrontBackStatus {
    public boolean isFrontStatus;

    public AppFrontBackStatus(boolean isFrontStatus) {
        this.isFrontStatus = isFrontStatus;
    }
}
