/*
 * Binds view_diagnose, a ConstraintLayout root holding an EditText etValue, three ImageViews
 * (ivClear, ivDelete and ivStar) and a TextView tvSequence. Either inflate overload builds the
 * tree and passes its root to bind, which resolves the five ids in order. It builds the binding
 * only if all of them are found. getRoot returns the ConstraintLayout type, so callers can use its
 * API without casting.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource view_diagnose.xml.
 */
@SuppressWarnings("unused")
public final class ViewDiagnoseBinding implements ViewBinding {
    /**
     * Declared as ConstraintLayout because bind casts the view it receives to that class; a root
     * of another class fails the cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etValue;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivStar;
    @NonNull
    public final TextView tvSequence;

    private ViewDiagnoseBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull EditText etValue,
          @NonNull ImageView ivClear,
          @NonNull ImageView ivDelete,
          @NonNull ImageView ivStar,
          @NonNull TextView tvSequence
    ) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.ivStar = ivStar;
        this.tvSequence = tvSequence;
    }

	@Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with a null parent and no attachment; the returned root has no layout
     * params until it is added to a container.
     */
    public static ViewDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDiagnoseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_diagnose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static ViewDiagnoseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_value;
            EditText etValue = rootView.findViewById(id);
            if (etValue == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            // R.id.iv_delete is a different constant from the R.id.ivDelete used in
            // ViewDeletableImageBinding; both fields are named ivDelete, but each binding searches
            // only its own id.
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = rootView.findViewById(id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tv_sequence;
            TextView tvSequence = rootView.findViewById(id);
            if (tvSequence == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the argument order must match the
            // constructor, where three ImageView parameters sit side by side and a swap would
            // still compile.
            return new ViewDiagnoseBinding((ConstraintLayout) rootView, etValue, ivClear, ivDelete,
                    ivStar, tvSequence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
