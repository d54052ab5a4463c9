package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * A reply a doctor sends to a patient (sendReply): text, or a file's url with its type; a voice
 * reply carries its length in seconds.
 */
public class MessageInfo implements Serializable {

    public String doctorId;
    public String userId;
    public String replyContent;
    /** Who replies: "D" for the doctor. */
    public String replyType;
    public String disabled;
    public String createId;
    public String uuid;
    public String timeLength;
}
