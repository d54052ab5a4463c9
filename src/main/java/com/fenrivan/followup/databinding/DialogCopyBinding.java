/*
 * Binds the copy popup layout, whose LinearLayout root doubles as the llCopy field, together with
 * a triangle image and a copy label. inflate builds the layout and calls bind. bind resolves the
 * two child ids in order and throws with the resource name of the first one missing.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvCopy;

  private DialogCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llCopy, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llCopy = llCopy;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, not the parent;
    // the optional attach follows.
    View root = inflater.inflate(R.layout.dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      // No lookup here: llCopy is the root view itself, so llCopy and getRoot() return the same
      // object and this step cannot fail.
      LinearLayout llCopy = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // Both casts of rootView require a LinearLayout root; any other root throws
      // ClassCastException instead of the missing-id exception.
      return new DialogCopyBinding((LinearLayout) rootView, ivTriangle, llCopy, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
