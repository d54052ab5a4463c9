/*
 * Static Glide helpers that load an image URL into an ImageView without animation, optionally
 * cropped to a circle, with resource IDs for the placeholder, error and null-URL fallback
 * drawables. Each method builds one Glide request from the view's context and adds the
 * transformation when one is given. It then sets the drawables and starts the load into the view.
 * loadCircleImage supplies the circle crop itself and tags some avatar URLs before delegating to
 * loadImage.
 */
package com.fenrivan.library.common

import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.CropCircleTransformation

class ImageLoader {

    companion object {

        /**
         * The placeholder shows while loading and the fallback when imageUrl is null, both from
         * defaultImageRes; errorImageRes shows only when the load fails.
         */
        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            imageUrl: String?,
            transformation: CropCircleTransformation? = null,
            defaultImageRes: Int = 0,
            errorImageRes: Int = 0
        ) {
            val request = Glide.with(imageView.context)
                .load(imageUrl)
                .dontAnimate()
            if (transformation != null) {
                request.bitmapTransform(transformation)
            }
            request
                .placeholder(defaultImageRes)
                .error(errorImageRes)
                .fallback(defaultImageRes)
                .into(imageView)
        }

        /**
         * Works like the five-argument form, except that defaultImageRes also covers the
         * failed-load case.
         */
        @JvmStatic
        fun loadImage(
            imageView: ImageView,
            imageUrl: String?,
            transformation: CropCircleTransformation? = null,
            defaultImageRes: Int = 0
        ) {
            val request = Glide.with(imageView.context)
                .load(imageUrl)
                .dontAnimate()
            if (transformation != null) {
                request.bitmapTransform(transformation)
            }
            request
                .placeholder(defaultImageRes)
                .error(defaultImageRes)
                .fallback(defaultImageRes)
                .into(imageView)
        }

        /**
         * The body is identical to the four-argument loadImage.
         */
        @JvmStatic
        fun loadHeaderImage(
            imageView: ImageView,
            imageUrl: String?,
            transformation: CropCircleTransformation? = null,
            defaultImageRes: Int = 0
        ) {
            val request = Glide.with(imageView.context)
                .load(imageUrl)
                .dontAnimate()
            if (transformation != null) {
                request.bitmapTransform(transformation)
            }
            request
                .placeholder(defaultImageRes)
                .error(defaultImageRes)
                .fallback(defaultImageRes)
                .into(imageView)
        }

        /**
         * Example: "…/doctor_avatar/7.jpg" with version code 12 becomes
         * "…/doctor_avatar/7.jpg?version=12"; other URLs and null pass through unchanged, and null
         * then shows the fallback drawable.
         */
        @JvmStatic
        fun loadCircleImage(
            imageView: ImageView, imageUrl: String?, defaultImageRes: Int = 0
        ) {
            // Avatar URLs get the app version appended so a new release refreshes the cached image
            loadImage(imageView,
                if (imageUrl?.contains("doctor_avatar") == true) "$imageUrl?version=${AppUtils.getAppVersionCode()}" else imageUrl,
                CropCircleTransformation(imageView.context), defaultImageRes
            )
        }
    }
}
