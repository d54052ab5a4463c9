/*
 * Binds the department list selection screen, whose LinearLayout root holds two ListViews under
 * the same ids as the department list layout. inflate builds the tree from
 * activity_department_list_select and passes it to bind. bind resolves lv_list1, then lv_list2,
 * and builds the binding only when both exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityDepartmentListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvList1;

  @NonNull
  public final ListView lvList2;

  private ActivityDepartmentListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvList1, @NonNull ListView lvList2) {
    this.rootView = rootView;
    this.lvList1 = lvList1;
    this.lvList2 = lvList2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unsized by any container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is this layout's own root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_department_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentListSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both lists are missing, id is still R.id.lv_list1 at the break, so only that id appears
      // in the message.
      id = R.id.lv_list1;
      ListView lvList1 = rootView.findViewById(id);
      if (lvList1 == null) {
        break missingId;
      }

      id = R.id.lv_list2;
      ListView lvList2 = rootView.findViewById(id);
      if (lvList2 == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityDepartmentListSelectBinding((LinearLayout) rootView, lvList1, lvList2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
