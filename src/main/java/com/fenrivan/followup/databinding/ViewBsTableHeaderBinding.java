/*
 * Binds view_bs_table_header, whose LinearLayout root exposes no child views with ids, so the
 * binding wraps only the root. bind does a null check and a cast and nothing else.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

import java.util.Objects;

/**
 * A view binding for the layout resource view_bs_table_header.xml.
 */
@SuppressWarnings("unused")
public final class ViewBsTableHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewBsTableHeaderBinding(
          @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewBsTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBsTableHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly;
        // parent is also passed to the inflater so the root's layout_* attributes become layout
        // params.
        View root = inflater.inflate(R.layout.view_bs_table_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBsTableHeaderBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewBsTableHeaderBinding((LinearLayout) rootView);
    }
}
