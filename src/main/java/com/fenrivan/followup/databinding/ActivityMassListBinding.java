/*
 * Gives typed access to the bulk list screen: a "check all" checkbox with its container and label,
 * a RecyclerView, and three title texts. inflate creates the tree detached, attaches it only on
 * request, and passes the root to bind. bind resolves seven ids in a fixed order and stops at the
 * first one not found, throwing with that id's resource name. When all seven are found, it builds
 * an immutable holder whose root is returned by getRoot.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityMassListBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightImage;

  /**
   * Reached only from bind after all seven lookups succeed, so each public field is non-null.
   */
  private ActivityMassListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull LinearLayout llCheckAll, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvCheckAll, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightImage) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCheckAll = tvCheckAll;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightImage = tvRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_mass_list, parent, false);
    // Adds the view by hand; a true flag with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id holding the first
    // missing view.
    missingId: {
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      // The order here decides which id is reported when several views are missing, for example
      // cb_check_all before recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_centerTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_leftTitle;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // tv_rightImage is checked last, so it is only reported when all six earlier views were
      // found.
      id = R.id.tv_rightImage;
      TextView tvRightImage = rootView.findViewById(id);
      if (tvRightImage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the layout must have that as its top-level element.
      return new ActivityMassListBinding((LinearLayout) rootView, cbCheckAll, llCheckAll,
          recyclerView, tvCenterTitle, tvCheckAll, tvLeftTitle, tvRightImage);
    }
    // Resolves the failed id to its resource name for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a layout error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
