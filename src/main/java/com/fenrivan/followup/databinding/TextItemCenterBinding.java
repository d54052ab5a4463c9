/*
 * Binds text_item_center, whose root is itself a TextView, so the binding holds nothing beyond
 * that root. bind does no child lookups; it only rejects a null view and casts it, and inflate
 * reaches it by the same path as the other bindings.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

import java.util.Objects;

/**
 * A view binding for the layout resource text_item_center.xml.
 */
@SuppressWarnings("unused")
public final class TextItemCenterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextItemCenterBinding(
          @NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }

	@Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    public static TextItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextItemCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextItemCenterBinding bind(@NonNull View rootView) {
        // No ids are looked up, so the missing-view exception used elsewhere cannot occur; a null
        // argument fails here with the message rootView, and a non-TextView fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new TextItemCenterBinding((TextView) rootView);
    }
}
