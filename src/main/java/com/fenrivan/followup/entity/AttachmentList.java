package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * One uploaded attachment (a photo, a recording, a document) as the server lists it for a
 * doctor's registration, a dossier or a course: its file id, address and content type.
 */
public class AttachmentList implements Serializable {
    public String attachmentId;
    public String attachmentUrl;
    public String attachmentType;
}
