package com.fenrivan.followup.entity;

/**
 * A picture of a disease course: where it is, the dossier it belongs to and when it was uploaded.
 */
public class ImageInfo {
    public String imageUrl;
    public String dossierName;
    public String uploadTime;
}
