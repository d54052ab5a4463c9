/*
 * Binds the item_pager_image layout: a ProgressBar and a ScaleImageView inside a FrameLayout root.
 * inflate creates the layout and hands its root to bind, which finds loading and then
 * scaleImageView_image and constructs the object only if both are present.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.ScaleImageView;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScaleImageView scaleImageViewImage;

  private ItemPagerImageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull ScaleImageView scaleImageViewImage) {
    this.rootView = rootView;
    this.loading = loading;
    this.scaleImageViewImage = scaleImageViewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without parent layout params
    // and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scaleImageView_image;
      // The cast requires the view with this id to be a ScaleImageView or subclass; another type
      // throws ClassCastException.
      ScaleImageView scaleImageViewImage = (ScaleImageView) rootView.findViewById(id);
      if (scaleImageViewImage == null) {
        break missingId;
      }

      return new ItemPagerImageBinding((FrameLayout) rootView, loading, scaleImageViewImage);
    }
    // If loading is absent the message names loading, since the image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
