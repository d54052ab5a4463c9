/*
 * Wraps the empty_search_doctor layout, whose root is a LinearLayout and whose binding has no
 * child lookups. bind rejects a null root, casts it, and stores the same object in both rootView
 * and itemView, so the two fields always refer to the same view.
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

public final class EmptySearchDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemView;

  private EmptySearchDoctorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchDoctorBinding bind(@NonNull View rootView) {
    // With no child lookups, no findViewById call exists that would fail first, so this explicit
    // check is what rejects a null root despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the item view itself; any other root type throws ClassCastException here.
    LinearLayout itemView = (LinearLayout) rootView;

    return new EmptySearchDoctorBinding((LinearLayout) rootView, itemView);
  }
}
