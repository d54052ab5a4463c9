package com.fenrivan.followup.entity;

import java.util.List;

/**
 * Reply of a file upload: the stored files.
 */
public class File4Json extends BaseBeanMy {

    public List<FileInfo> data;

    /**
     * A stored file: its attachment id, where it can be fetched and its content type.
     */
    public static class FileInfo {
        public String id;
        public String fileUrl;
        public String contentType;
        /** The address the file is kept under for records that point at it. */
        public String uploadAttachmentUrl;
        /** The record the file was uploaded for (the businessId sent with the upload). */
        public String businessId;
    }
}
