package com.fenrivan.followup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from the server into an image view.
 */
public final class DownloadUtil {

    private DownloadUtil() {
    }

    /**
     * Shows placeholderRes while loading, errorRes when the load fails and fallbackRes when there
     * is no address.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes, int errorRes, int fallbackRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .fallback(fallbackRes)
                .dontAnimate()
                .into(imageView);
    }
}
