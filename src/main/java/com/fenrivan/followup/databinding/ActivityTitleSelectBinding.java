/*
 * Binds the activity_title_select layout, whose root is a LinearLayout holding a single list.
 * inflate creates the tree and passes it to bind, which finds that list by id and either returns a
 * complete binding or throws.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityTitleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDoctorTitle;

  private ActivityTitleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDoctorTitle) {
    this.rootView = rootView;
    this.rvDoctorTitle = rvDoctorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root. The root is added to parent
    // afterwards if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_doctor_title;
      RecyclerView rvDoctorTitle = rootView.findViewById(id);
      if (rvDoctorTitle == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityTitleSelectBinding((LinearLayout) rootView, rvDoctorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
