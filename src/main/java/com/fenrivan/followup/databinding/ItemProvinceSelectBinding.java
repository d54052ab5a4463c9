/*
 * Wraps the item_province_select layout, whose LinearLayout root is exposed twice, as the root and
 * as llProvinceSelect, next to one TextView child. Both inflate overloads finish in bind, which
 * checks for tv_province and throws a NullPointerException naming that id when it is absent.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemProvinceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProvinceSelect;

  @NonNull
  public final TextView tvProvince;

  private ItemProvinceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProvinceSelect, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.llProvinceSelect = llProvinceSelect;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_province_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayout comes before any lookup, so a root of another type fails
   * with ClassCastException before tv_province is searched for.
   */
  @NonNull
  public static ItemProvinceSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llProvinceSelect = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // rootView and llProvinceSelect are the same object, so a change made through either one
      // affects the same view.
      return new ItemProvinceSelectBinding((LinearLayout) rootView, llProvinceSelect, tvProvince);
    }
    // Reached only through the break, with id still holding R.id.tv_province. It is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
