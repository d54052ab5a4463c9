/*
 * Gives typed access to the views of the dhcc_head_white layout, whose root is a RelativeLayout.
 * inflate builds the layout from resources and passes the root to bind; bind may also be called on
 * a tree the caller already has. bind finds six views by id, headLayout among them like the rest,
 * and throws on the first one it cannot find, so a returned instance has every field set.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DhccHeadWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout rlContentView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final ImageView tvLeftImage;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightImage;

  /**
   * Private, so every instance comes through bind after all six lookups have returned non-null
   * views.
   */
  private DhccHeadWhiteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headLayout,
      @NonNull RelativeLayout rlContentView, @NonNull TextView tvCenterTitle,
      @NonNull ImageView tvLeftImage, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightImage) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.rlContentView = rlContentView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftImage = tvLeftImage;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightImage = tvRightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DhccHeadWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhccHeadWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.dhcc_head_white, parent, false);
    // Attaching is a separate step; with attachToParent true a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhccHeadWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The order is headLayout, rl_content_view, then the title and image views; a break leaves id
    // set to the first one not found, and any later ones are never checked.
    missingId: {
      id = R.id.headLayout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rl_content_view;
      RelativeLayout rlContentView = rootView.findViewById(id);
      if (rlContentView == null) {
        break missingId;
      }

      id = R.id.tv_centerTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_leftImage;
      ImageView tvLeftImage = rootView.findViewById(id);
      if (tvLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_leftTitle;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_rightImage;
      TextView tvRightImage = rootView.findViewById(id);
      if (tvRightImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed; a root of another
      // type throws ClassCastException here.
      return new DhccHeadWhiteBinding((RelativeLayout) rootView, headLayout, rlContentView,
          tvCenterTitle, tvLeftImage, tvLeftTitle, tvRightImage);
    }
    // The resource name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
