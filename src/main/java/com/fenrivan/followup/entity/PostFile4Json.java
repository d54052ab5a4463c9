package com.fenrivan.followup.entity;

import java.util.List;

/**
 * Reply of the multipart upload (mhealthApi/rest/attachment/upload): the stored files.
 */
public class PostFile4Json extends BaseBeanMy {
    public List<File4Json.FileInfo> data;
}
