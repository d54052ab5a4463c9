/*
 * Wraps the item_search_diagnose layout, whose root is a lone TextView with no children to look
 * up. bind makes no id lookups: it casts the root and uses that one view for both the root and
 * tvDiagnoseName.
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

public final class ItemSearchDiagnoseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; both point at the layout's root TextView.
   */
  @NonNull
  public final TextView tvDiagnoseName;

  private ItemSearchDiagnoseBinding(@NonNull TextView rootView,
      @NonNull TextView tvDiagnoseName) {
    this.rootView = rootView;
    this.tvDiagnoseName = tvDiagnoseName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_search_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDiagnoseBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with null fields could be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView view = (TextView) rootView;

    return new ItemSearchDiagnoseBinding((TextView) rootView, view);
  }
}
