/*
 * Gives typed access to the title bar views of the dhcc_head layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes the root to bind, which finds four child
 * views by id and throws a NullPointerException naming the first one it cannot find. headLayout is
 * not looked up by id, so headLayout and getRoot return the same object.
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

public final class DhccHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final ImageView tvLeftImage;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightImage;

  private DhccHeadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headLayout,
      @NonNull TextView tvCenterTitle, @NonNull ImageView tvLeftImage,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRightImage) {
    this.rootView = rootView;
    this.headLayout = headLayout;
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
  public static DhccHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DhccHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dhcc_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DhccHeadBinding bind(@NonNull View rootView) {
    // The root view itself is the head layout.
    RelativeLayout headLayout = (RelativeLayout) rootView;
    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-id check, and the later cast in the constructor call
    // cannot fail.
    int id;
    // Lookups run in field order starting with tv_centerTitle; the first absent view breaks out of
    // the block with its id still in id.
    missingId: {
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

      // rootView is passed twice, once as the root and once as headLayout, both already cast to
      // RelativeLayout.
      return new DhccHeadBinding((RelativeLayout) rootView, headLayout, tvCenterTitle, tvLeftImage,
          tvLeftTitle, tvRightImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
