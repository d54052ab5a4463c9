/*
 * Wraps empty_search_title, binding nothing but its LinearLayout root. bind null-checks and casts
 * that root and stores it twice, as rootView and as itemView. The two fields are therefore always
 * the same object, and getRoot returns the same view as itemView.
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

public final class EmptySearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  private EmptySearchTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout parameters; the manual
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchTitleBinding bind(@NonNull View rootView) {
    // With no findViewById calls to fail on a null root, this explicit throw is the only rejection
    // of one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when the layout root is a LinearLayout; otherwise ClassCastException
    // is thrown.
    LinearLayout itemView = (LinearLayout) rootView;

    return new EmptySearchTitleBinding((LinearLayout) rootView, itemView);
  }
}
