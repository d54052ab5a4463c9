/*
 * Wraps the ruzu_dialog_item layout, whose LinearLayout root holds one CheckedTextView, so callers
 * reach that child through a field instead of repeated lookups. Both inflate overloads end in
 * bind. bind resolves the child once and either builds the binding or throws, so no binding exists
 * with a missing view.
 */
package com.fenrivan.followup.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding for the layout resource ruzu_dialog_item.xml.
 */
@SuppressWarnings("unused")
public final class RuzuDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckedTextView ctxTopic;

    private RuzuDialogItemBinding(
          @NonNull LinearLayout rootView,
          @NonNull CheckedTextView ctxTopic
    ) {
        this.rootView = rootView;
        this.ctxTopic = ctxTopic;
    }

	@Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root's layout_* attributes are not turned into layout params; use the
     * three-argument overload when the container is known.
     */
    public static RuzuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RuzuDialogItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ruzu_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    public static RuzuDialogItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared error path,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.ctx_topic;
            CheckedTextView ctxTopic = rootView.findViewById(id);
            if (ctxTopic == null) {
                break missingId;
            }

            return new RuzuDialogItemBinding((LinearLayout) rootView, ctxTopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
