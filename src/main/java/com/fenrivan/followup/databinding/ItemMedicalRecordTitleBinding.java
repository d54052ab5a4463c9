/*
 * Binds the single TextView of the item_medical_record_title layout inside its RelativeLayout
 * root. inflate creates the layout and calls bind, and bind returns an instance only once
 * tv_hospital_name is found beneath the root.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemMedicalRecordTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHospitalName;

  private ItemMedicalRecordTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHospitalName) {
    this.rootView = rootView;
    this.tvHospitalName = tvHospitalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medical_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only way out of the block other than the return is a
    // missing tv_hospital_name, so the error always names that id.
    missingId: {
      id = R.id.tv_hospital_name;
      TextView tvHospitalName = (TextView) rootView.findViewById(id);
      if (tvHospitalName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new ItemMedicalRecordTitleBinding((RelativeLayout) rootView, tvHospitalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
