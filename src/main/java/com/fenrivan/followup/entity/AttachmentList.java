package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * 附件：文件 id、地址、类型（"I" 图片，其余为其它附件），上传医生，医生附件记录 id
 */
public class AttachmentList implements Serializable {
    private static final long serialVersionUID = 1L;

    public String attachmentId;
    public String attachmentUrl;
    public String attachmentType;
    public String doctorName;
    public String docAttachId;
}
