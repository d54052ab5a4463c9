/*
 * Binds the item_mass_log_status layout, a LinearLayout root with three text views. inflate turns
 * the layout resource into views and calls bind. bind finds each text view by id and builds the
 * binding only when all three exist; otherwise it throws a NullPointerException naming the absent
 * id.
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

public final class ItemMassLogStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStatus;

  private ItemMassLogStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPatientName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvPatientName = tvPatientName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassLogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassLogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so a caller passing true must also
    // pass a non-null parent. Either way, the returned binding's root is the new item.
    View root = inflater.inflate(R.layout.item_mass_log_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassLogStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run tv_patient_name, tv_phone_number, then tv_status. If tv_phone_number is missing,
    // tv_status is never looked up and the error names tv_phone_number.
    missingId: {
      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after all
      // children were found.
      return new ItemMassLogStatusBinding((LinearLayout) rootView, tvPatientName, tvPhoneNumber,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
