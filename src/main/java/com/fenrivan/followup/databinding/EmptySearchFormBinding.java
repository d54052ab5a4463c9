/*
 * Wraps empty_search_form, a layout bound only through its LinearLayout root. The inflate methods
 * and bind produce a binding whose rootView and itemView fields hold the identical object, because
 * bind assigns the one root view to both after checking it for null.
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

public final class EmptySearchFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  private EmptySearchFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters; addView attaches afterwards, so
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.empty_search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchFormBinding bind(@NonNull View rootView) {
    // No findViewById call is made, so this check is the only guard that turns a null root into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout itemView = (LinearLayout) rootView;

    return new EmptySearchFormBinding((LinearLayout) rootView, itemView);
  }
}
