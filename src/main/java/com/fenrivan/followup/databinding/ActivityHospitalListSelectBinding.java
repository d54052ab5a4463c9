/*
 * Gives typed access to the hospital selection layout: a search field, a hint container and two
 * list views. inflate creates the view tree unattached, optionally adds it to a parent, then calls
 * bind. bind resolves the four ids in a fixed order and stops at the first one not found with an
 * exception naming it. Otherwise it stores the references in final fields alongside the root that
 * getRoot returns.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityHospitalListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchHos;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final ListView lvList1;

  @NonNull
  public final ListView lvList2;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private ActivityHospitalListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchHos, @NonNull LinearLayout llHint, @NonNull ListView lvList1,
      @NonNull ListView lvList2) {
    this.rootView = rootView;
    this.etSearchHos = etSearchHos;
    this.llHint = llHint;
    this.lvList1 = lvList1;
    this.lvList2 = lvList2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching is done below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hospital_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalListSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from et_search_hos to lv_list2. If both lists are missing, the error names only
    // lv_list1 because it is checked first.
    missingId: {
      id = R.id.et_search_hos;
      EditText etSearchHos = rootView.findViewById(id);
      if (etSearchHos == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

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

      // Casts the root to LinearLayout, so the layout's top-level element must be that type.
      return new ActivityHospitalListSelectBinding((LinearLayout) rootView, etSearchHos, llHint,
          lvList1, lvList2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException whose message carries the resource name
    // of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
