/*
 * Gives typed access to the close image view and five text views of the dialog_cannot_receive_old
 * layout, whose root is a LinearLayout. A caller either uses inflate, which hands the new root to
 * bind, or calls bind on a tree it already has. bind looks up the six views in a fixed order and
 * throws on the first one it cannot find, so a returned instance holds no null field.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogCannotReceiveOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvTwoRight;

  /**
   * Private, so instances can be obtained only through bind or inflate.
   */
  private DialogCannotReceiveOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCall, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull TextView tvTwoRight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCall = tvCall;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvTwoRight = tvTwoRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCannotReceiveOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCannotReceiveOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_cannot_receive_old, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCannotReceiveOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, tv_call, tv_one, tv_three, tv_two, tv_two_right. A break leaves id
    // at the first absent view, so if only tv_three and tv_two are missing, the message names
    // tv_three.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_right;
      TextView tvTwoRight = rootView.findViewById(id);
      if (tvTwoRight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass; another root type throws
      // ClassCastException here.
      return new DialogCannotReceiveOldBinding((LinearLayout) rootView, ivClose, tvCall, tvOne,
          tvThree, tvTwo, tvTwoRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
