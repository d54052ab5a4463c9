package com.fenrivan.followup.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads pictures from URLs into image views with the app's image loader (set up in InitManager).
 */
public class DownloadUtil {

    /**
     * loadingRes shows while loading, emptyRes for an empty URL, failRes when the download fails
     * (0 = none).
     */
    public static void loadImage(ImageView imageView, String url, int loadingRes, int emptyRes, int failRes) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(emptyRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loadImage(imageView, url, options);
    }

    /** One picture for loading, empty URL and failure. */
    public static void loadImage(ImageView imageView, String url, int defaultRes) {
        loadImage(imageView, url, defaultRes, defaultRes, defaultRes);
    }

    /** options null: the loader's default options. */
    public static void loadImage(ImageView imageView, String url, DisplayImageOptions options) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        if (options == null) {
            loader.displayImage(url, imageView);
        } else {
            loader.displayImage(url, imageView, options);
        }
    }
}
