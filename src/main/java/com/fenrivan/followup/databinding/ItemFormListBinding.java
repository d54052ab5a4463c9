/*
 * Inflates or wraps the item_form_list layout and holds its root LinearLayout together with eight
 * child views: a CheckBox, an ImageView, a nested LinearLayout, a RelativeLayout and four
 * TextViews. Both inflate overloads delegate to bind once the root is built and, on request,
 * attached. bind resolves the eight ids in declaration order, and the first one absent aborts the
 * binding with a NullPointerException that carries its resource name. Every stored reference is
 * final and non-null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemFormListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivPhoneEye;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout rlCb;

  @NonNull
  public final TextView tvBedNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, and reached only from bind after all eight lookups have returned views.
   */
  private ItemFormListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivPhoneEye, @NonNull LinearLayout llGroup, @NonNull RelativeLayout rlCb,
      @NonNull TextView tvBedNo, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivPhoneEye = ivPhoneEye;
    this.llGroup = llGroup;
    this.rlCb = rlCb;
    this.tvBedNo = tvBedNo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root correct layout params. Calling with
   * attachToParent true and no parent fails at addView.
   */
  @NonNull
  public static ItemFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // The checks run checkBox, iv_phone_eye, ll_group, rl_cb, tv_bed_no, tv_name, tv_num,
    // tv_phone. If rl_cb and tv_phone are both absent, only rl_cb is reported, and lookups after a
    // miss never run.
    missingId: {
      id = R.id.checkBox;
      // The id resource here is literally named checkBox, not snake case, so the message for this
      // view names id/checkBox.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_phone_eye;
      ImageView ivPhoneEye = rootView.findViewById(id);
      if (ivPhoneEye == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rl_cb;
      // The RelativeLayout type comes from the assignment. A view of another class under rl_cb
      // raises ClassCastException rather than the missing-id error.
      RelativeLayout rlCb = rootView.findViewById(id);
      if (rlCb == null) {
        break missingId;
      }

      id = R.id.tv_bed_no;
      TextView tvBedNo = rootView.findViewById(id);
      if (tvBedNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after every lookup has succeeded.
      return new ItemFormListBinding((LinearLayout) rootView, checkBox, ivPhoneEye, llGroup, rlCb,
          tvBedNo, tvName, tvNum, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
