package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * An uploaded attachment (picture, video, audio) as the server lists it: its id, where it is and
 * its content type; on a disease course also the doctor's attachment id and the doctor's name.
 */
public class AttachmentList implements Serializable {
    private static final long serialVersionUID = 1L;

    public String attachmentId;
    public String attachmentUrl;
    public String attachmentType;
    public String docAttachId;
    public String doctorName;
}
