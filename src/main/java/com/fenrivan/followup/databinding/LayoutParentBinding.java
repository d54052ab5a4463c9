/*
 * Binds a parent row made of three text views inside a RelativeLayout root. Callers inflate the
 * layout or pass an existing view to bind. bind finds the children by id in order and either
 * returns the holder or throws a NullPointerException naming the first id that was absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class LayoutParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although named line, this is looked up and typed as a TextView, so the layout must declare a
   * TextView with that id.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView parentTextview;

  @NonNull
  public final TextView tvStatus;

  private LayoutParentBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull TextView parentTextview, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.parentTextview = parentTextview;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and the addView below does so only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is looked up first, then parent_textview and tv_status, so a missing line is reported
      // even if the others are absent too.
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.parent_textview;
      TextView parentTextview = rootView.findViewById(id);
      if (parentTextview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All three were found, and the root view must be a RelativeLayout for the cast.
      return new LayoutParentBinding((RelativeLayout) rootView, line, parentTextview, tvStatus);
    }
    // Example: a layout lacking parent_textview leaves id at that value, and the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
