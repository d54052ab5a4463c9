/*
 * Gives typed access to the eleven views of the dialog_modify_medicine layout: one button, four
 * edit texts, one image view and five text views under a LinearLayout root. inflate builds the
 * tree detached, adds it to the parent only on request, and calls bind. bind resolves every id in
 * a fixed order. It either returns a binding with all eleven fields set or throws a
 * NullPointerException naming the first absent id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogModifyMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText etExtra;

  @NonNull
  public final EditText etMedCount;

  @NonNull
  public final EditText etMedDays;

  @NonNull
  public final EditText etUsage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMedName;

  @NonNull
  public final TextView tvMedSpec;

  @NonNull
  public final TextView tvUsageUnit;

  @NonNull
  public final TextView tvWay;

  private DialogModifyMedicineBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull EditText etExtra, @NonNull EditText etMedCount, @NonNull EditText etMedDays,
      @NonNull EditText etUsage, @NonNull ImageView ivClose, @NonNull TextView tvFrequency,
      @NonNull TextView tvMedName, @NonNull TextView tvMedSpec, @NonNull TextView tvUsageUnit,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etExtra = etExtra;
    this.etMedCount = etMedCount;
    this.etMedDays = etMedDays;
    this.etUsage = etUsage;
    this.ivClose = ivClose;
    this.tvFrequency = tvFrequency;
    this.tvMedName = tvMedName;
    this.tvMedSpec = tvMedSpec;
    this.tvUsageUnit = tvUsageUnit;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // parameters for the root, while the add itself is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_modify_medicine, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyMedicineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null ends the block, so views after it are
      // never searched.
      id = R.id.btnGo;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.etExtra;
      EditText etExtra = rootView.findViewById(id);
      if (etExtra == null) {
        break missingId;
      }

      id = R.id.etMedCount;
      EditText etMedCount = rootView.findViewById(id);
      if (etMedCount == null) {
        break missingId;
      }

      id = R.id.etMedDays;
      EditText etMedDays = rootView.findViewById(id);
      if (etMedDays == null) {
        break missingId;
      }

      id = R.id.etUsage;
      EditText etUsage = rootView.findViewById(id);
      if (etUsage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = rootView.findViewById(id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvMedName;
      TextView tvMedName = rootView.findViewById(id);
      if (tvMedName == null) {
        break missingId;
      }

      id = R.id.tvMedSpec;
      TextView tvMedSpec = rootView.findViewById(id);
      if (tvMedSpec == null) {
        break missingId;
      }

      id = R.id.tvUsageUnit;
      TextView tvUsageUnit = rootView.findViewById(id);
      if (tvUsageUnit == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = rootView.findViewById(id);
      if (tvWay == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields. The cast requires the
      // layout root to be a LinearLayout.
      return new DialogModifyMedicineBinding((LinearLayout) rootView, btnGo, etExtra, etMedCount,
          etMedDays, etUsage, ivClose, tvFrequency, tvMedName, tvMedSpec, tvUsageUnit, tvWay);
    }
    // With eleven lookups, if only tvWay is absent, ten succeed and the message names tvWay. If
    // etMedCount and tvWay are both absent, it names etMedCount because that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
