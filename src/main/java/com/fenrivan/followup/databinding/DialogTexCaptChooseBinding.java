/*
 * Wraps the dialog_tex_capt_choose layout in a typed holder of its LinearLayout root and two
 * LinearLayout children. Both inflate overloads end in bind, which looks each child up by id and
 * builds the holder only when both are found.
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

/**
 * Binding for dialog_tex_capt_choose: the two choices of a new medical record, by text or by capture.
 */
public final class DialogTexCaptChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final LinearLayout llText;

  private DialogTexCaptChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCapture, @NonNull LinearLayout llText) {
    this.rootView = rootView;
    this.llCapture = llCapture;
    this.llText = llText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTexCaptChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTexCaptChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached hands bind the layout's own root, and the view is added to parent by hand
    // afterwards; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_tex_capt_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTexCaptChooseBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out to the shared error path, where id still holds the failed lookup,
    // so the message names that view.
    missingId: {
      id = R.id.ll_capture;
      LinearLayout llCapture = rootView.findViewById(id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a LinearLayout.
      return new DialogTexCaptChooseBinding((LinearLayout) rootView, llCapture, llText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
