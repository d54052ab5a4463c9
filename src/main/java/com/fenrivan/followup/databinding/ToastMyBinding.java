/*
 * Binds toast_my, a LinearLayout root holding a single TextView, tvToast. Inflate and bind follow
 * the same sequence as the other bindings: inflate the tree, optionally add it to a parent, then
 * resolve tvToast and either build the binding or throw.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource toast_my.xml.
 */
@SuppressWarnings("unused")
public final class ToastMyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvToast;

    private ToastMyBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView tvToast
    ) {
        this.rootView = rootView;
        this.tvToast = tvToast;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a tree attached to nothing; the root has no layout params from a container until it
     * is added to one.
     */
    public static ToastMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastMyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static ToastMyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_toast;
            TextView tvToast = rootView.findViewById(id);
            if (tvToast == null) {
                break missingId;
            }

            return new ToastMyBinding((LinearLayout) rootView, tvToast);
        }
        // getResourceName runs only on the failure path, so a successful bind never touches
        // Resources; the NullPointerException carries the resolved name rather than the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
