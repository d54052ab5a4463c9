package com.fenrivan.followup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads pictures from the server into image views (Glide): with a placeholder while loading, a
 * picture for a failed load and one for an empty address.
 */
public class DownloadUtil {

    public static void loadImage(ImageView imageView, String url, int placeholder, int error, int fallback) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholder)
                .error(error)
                .fallback(fallback)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        loadImage(imageView, url, placeholder, placeholder, placeholder);
    }

    /** With the given placeholder, or none when it is null. */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        request.into(imageView);
    }
}
