/*
 * Wraps a layout whose root is itself a single TextView, so the same view serves as both the root
 * and textView. inflate builds the view tree and hands it to bind, which does no lookup and only
 * casts.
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

public final class DialogItemOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private DialogItemOptionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so the returned root
    // is the TextView and not the parent. If attachToParent is true, a null parent throws.
    View root = inflater.inflate(R.layout.dialog_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemOptionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // There is no search by id, so the root must itself be a TextView or the cast throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new DialogItemOptionBinding((TextView) rootView, textView);
  }
}
