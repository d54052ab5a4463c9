/*
 * Wraps empty_search_nurse, a layout whose LinearLayout root is the only bound view. bind checks
 * the root for null and casts it, then passes it as both rootView and itemView. Either field can
 * therefore be used to show or hide the whole layout, since both refer to the one object.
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

public final class EmptySearchNurseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  private EmptySearchNurseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchNurseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchNurseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, addView runs below and
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.empty_search_nurse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchNurseBinding bind(@NonNull View rootView) {
    // This binding has no child lookups that could surface a null root, so the null root is
    // rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemView is the root itself; if the root is some other view type, this cast throws
    // ClassCastException.
    LinearLayout itemView = (LinearLayout) rootView;

    return new EmptySearchNurseBinding((LinearLayout) rootView, itemView);
  }
}
