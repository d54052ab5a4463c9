package com.fenrivan.followup.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads a network image into an ImageView through the app's image loader.
 */
public class DownloadUtil {

    /** Shows {@code loading} while the image loads, {@code empty} for no address, {@code fail} when it fails. */
    public static void loadImage(ImageView view, String url, int loading, int empty, int fail) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loading)
                .showImageForEmptyUri(empty)
                .showImageOnFail(fail)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader(view).displayImage(url, view, options);
    }

    /** The same picture while loading, for no address and on failure. */
    public static void loadImage(ImageView view, String url, int placeholder) {
        loadImage(view, url, placeholder, placeholder, placeholder);
    }

    /** The image as it comes, telling the listener (may be null) how loading goes. */
    public static void loadImage(ImageView view, String url, ImageLoadingListener listener) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader(view).displayImage(url, view, options, listener);
    }

    private static ImageLoader loader(ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        return loader;
    }
}
