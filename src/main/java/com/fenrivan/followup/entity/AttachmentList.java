package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * An uploaded file attached to a record (a certificate, an ID card photo, ...): its id, address
 * and content type.
 */
public class AttachmentList implements Serializable {

    private static final long serialVersionUID = 1L;

    public String attachmentId;
    public String attachmentUrl;
    public String attachmentType;
    // who uploaded it, and the doctor's attachment record the upload was saved as
    public String doctorName;
    public String docAttachId;
}
