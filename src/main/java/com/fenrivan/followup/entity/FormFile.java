package com.fenrivan.followup.entity;

/**
 * One file of a multipart upload: its name, its bytes, the form field it goes under and its
 * content type (null means application/octet-stream).
 */
public class FormFile {
    public String fileName;
    public byte[] data;
    public String parameterName;
    public String contentType;

    public FormFile(String fileName, byte[] data, String parameterName, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.parameterName = parameterName;
        this.contentType = contentType == null ? "application/octet-stream" : contentType;
    }
}
