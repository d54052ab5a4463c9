/*
 * Gives typed access to the page_dossier_add_image layout, a FrameLayout root holding two
 * ImageViews with ids iv_del and iv_dossier_img. Either inflate overload ends in bind, which looks
 * the views up in that order and fails on the first one absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class PageDossierAddImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivDossierImg;

    private PageDossierAddImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
                                       @NonNull ImageView ivDossierImg) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivDossierImg = ivDossierImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageDossierAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageDossierAddImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params for that container;
        // attaching happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.page_dossier_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageDossierAddImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, which is then reported by name.
        int id;
        missingId:
        {
            id = R.id.iv_del;
            ImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            // Reached only once iv_del was found, so a layout missing both views is reported as
            // missing iv_del.
            id = R.id.iv_dossier_img;
            ImageView ivDossierImg = rootView.findViewById(id);
            if (ivDossierImg == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new PageDossierAddImageBinding((FrameLayout) rootView, ivDel, ivDossierImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
