/*
 * Binds view_deletable_image by inflating it into a required parent and binding against that
 * parent, so getRoot returns the container, not a view from the layout. bind then finds ivDelete
 * and ivImage in that order and throws naming whichever is missing first.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

import java.util.Objects;

/**
 * A view binding for the layout resource view_deletable_image.xml.
 */
@SuppressWarnings("unused")
public final class ViewDeletableImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivImage;

    private ViewDeletableImageBinding(
          @NonNull View rootView,
          @NonNull ImageView ivDelete,
          @NonNull ImageView ivImage
    ) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

	@Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public static ViewDeletableImageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, this overload attaches the inflated views to it; there is no
        // detached form, so each call adds another set of the layout's views to parent.
        inflater.inflate(R.layout.view_deletable_image, parent);
        return bind(parent);
    }

    @SuppressLint("ResourceType")
    public static ViewDeletableImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // rootView is kept uncast, matching the View type of the field.
            return new ViewDeletableImageBinding(rootView, ivDelete, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
