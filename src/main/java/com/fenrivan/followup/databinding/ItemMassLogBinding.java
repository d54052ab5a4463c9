/*
 * Binds the item_mass_log layout: an ImageView, a nested LinearLayout and two text views under a
 * LinearLayout root. Both inflate overloads route into bind, so a freshly inflated tree and one
 * supplied by the caller go through the same checks. bind resolves the four children in order. It
 * returns a binding holding them with the root, or throws a NullPointerException naming the first
 * id it could not find.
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

public final class ItemMassLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvSendTime;

  private ItemMassLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llResult, @NonNull TextView tvMsgContent,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llResult = llResult;
    this.tvMsgContent = tvMsgContent;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens below so that the root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_mass_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassLogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_result;
      // The search covers the whole subtree, so ll_result may sit at any depth under the root, and
      // the first match in traversal order is taken.
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      return new ItemMassLogBinding((LinearLayout) rootView, ivType, llResult, tvMsgContent,
          tvSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
