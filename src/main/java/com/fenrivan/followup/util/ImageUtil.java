package com.fenrivan.followup.util;

import android.content.Context;
import android.net.Uri;

/**
 * 图片（媒体）文件的路径
 */
public class ImageUtil {

    /** The file a picked media Uri stands for: {@link FileUtils#getImageAbsolutePath}. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return FileUtils.getImageAbsolutePath(context, uri);
    }
}
