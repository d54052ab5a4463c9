/*
 * Binds the service_instructions_dialog layout: a LinearLayout root with one TextView, tvOk,
 * looked up once and kept in a final field. inflate creates the view tree and hands it to bind,
 * which checks for tvOk and then builds the binding or throws naming the missing id.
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
 * A view binding for the layout resource service_instructions_dialog.xml.
 */
@SuppressWarnings("unused")
public final class ServiceInstructionsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvOk;

    private ServiceInstructionsDialogBinding(
          @NonNull LinearLayout rootView,
          @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ServiceInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ServiceInstructionsDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's
        // layout_* attributes; attaching happens separately below, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.service_instructions_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static ServiceInstructionsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_ok;
            // findViewById searches rootView and its descendants and returns null when nothing has
            // this id, which sends control to the error path.
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type gives a
            // ClassCastException here.
            return new ServiceInstructionsDialogBinding((LinearLayout) rootView, tvOk);
        }
        // getResourceName gives the full name, e.g. "com.fenrivan.followup:id/tv_ok", and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
