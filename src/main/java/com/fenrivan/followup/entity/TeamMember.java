package com.fenrivan.followup.entity;

/**
 * One member of the current team and the state of their messages: hasCsmMsgOrNot is "1" when
 * there are messages to open, hasNoRead is "1" while some are unread.
 */
public class TeamMember {
    public String doctorId;
    public String name;
    public String hasCsmMsgOrNot;
    public String hasNoRead;
}
