/*
 * Holds typed references to the views of the item_plans_add layout: a LinearLayout root with an
 * EditText, an ImageView and a TextView inside it. Both inflate overloads end in bind, and a
 * caller can also pass an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order and throws a NullPointerException that names the first id it cannot find. The
 * private constructor runs only after all three lookups succeed, so no field of a returned binding
 * is null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemPlansAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFucha;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final TextView tvPlanName;

  private ItemPlansAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etFucha,
      @NonNull ImageView imDelete, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.etFucha = etFucha;
    this.imDelete = imDelete;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached nowhere and its layout_ attributes get no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.item_plans_add, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves the failing id behind. For example, if
    // et_fucha is found but im_delete is not, the message names im_delete and tv_plan_name is
    // never searched for.
    missingId: {
      id = R.id.et_fucha;
      EditText etFucha = rootView.findViewById(id);
      if (etFucha == null) {
        break missingId;
      }

      id = R.id.im_delete;
      ImageView imDelete = rootView.findViewById(id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup, so a root of another type throws
      // ClassCastException at this point.
      return new ItemPlansAddBinding((LinearLayout) rootView, etFucha, imDelete, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
