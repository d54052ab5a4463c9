/*
 * Wraps the view_load_end layout, whose root is a FrameLayout with no child views bound, so
 * getRoot is the only access the binding gives.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ViewLoadEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoadEndBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_load_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadEndBinding bind(@NonNull View rootView) {
    // The check runs at run time because @NonNull is not enforced; a root that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadEndBinding((FrameLayout) rootView);
  }
}
