/*
 * Wraps the inner_photo2 layout, giving typed access to its RelativeLayout root and the iv_photo
 * image. Both inflate overloads funnel into bind, so the check for iv_photo runs whether the tree
 * is freshly inflated or supplied by the caller.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class InnerPhoto2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivPhoto;

  private InnerPhoto2Binding(RelativeLayout rootView, ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The no-parent overload passes null and false, which yields a detached root with no parent
    // layout parameters. With a parent, those parameters apply, but the view is added only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.inner_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerPhoto2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new InnerPhoto2Binding((RelativeLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
