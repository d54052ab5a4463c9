package com.fenrivan.followup.common;

/**
 * A problem with what the user entered (for example a date range), whose message is meant to be
 * shown to the user as it is.
 */
public class FollowUpException extends RuntimeException {
    public FollowUpException(String message) {
        super(message);
    }
}
