/*
 * Binds the item_dossier_in_hos layout to a set of final, typed view fields. Both inflate paths
 * create the tree and defer to bind. bind resolves twelve children by id under a RelativeLayout
 * root and builds the instance only when all are found. Beyond the fields that
 * ItemDossierOutHosBinding also holds, it carries three extra status ImageViews. A layout variant
 * lacking any of these three fails in bind rather than leaving those fields null.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemDossierInHosBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDossierGender;

  /**
   * This and the next two image fields exist only in this binding, so code shared with the
   * out-of-hospital and outpatient bindings cannot touch them.
   */
  @NonNull
  public final ImageView ivStatusDanger;

  @NonNull
  public final ImageView ivStatusOperation;

  @NonNull
  public final ImageView ivStatusSerious;

  /**
   * A container inside the root; findViewById searches the root and all its descendants, so nested
   * views like this one resolve as well.
   */
  @NonNull
  public final LinearLayout llDossier;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAdm;

  @NonNull
  public final TextView tvBedNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDossierAge;

  @NonNull
  public final TextView tvDossierName;

  @NonNull
  public final TextView tvWard;

  private ItemDossierInHosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDossierGender, @NonNull ImageView ivStatusDanger,
      @NonNull ImageView ivStatusOperation, @NonNull ImageView ivStatusSerious,
      @NonNull LinearLayout llDossier, @NonNull RelativeLayout rlBottom, @NonNull TextView tvAdm,
      @NonNull TextView tvBedNo, @NonNull TextView tvDate, @NonNull TextView tvDossierAge,
      @NonNull TextView tvDossierName, @NonNull TextView tvWard) {
    this.rootView = rootView;
    this.ivDossierGender = ivDossierGender;
    this.ivStatusDanger = ivStatusDanger;
    this.ivStatusOperation = ivStatusOperation;
    this.ivStatusSerious = ivStatusSerious;
    this.llDossier = llDossier;
    this.rlBottom = rlBottom;
    this.tvAdm = tvAdm;
    this.tvBedNo = tvBedNo;
    this.tvDate = tvDate;
    this.tvDossierAge = tvDossierAge;
    this.tvDossierName = tvDossierName;
    this.tvWard = tvWard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDossierInHosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored by the inflater, which matters
    // when the result is later placed in a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDossierInHosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // root. A null parent combined with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_dossier_in_hos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDossierInHosBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_dossier_gender;
      ImageView ivDossierGender = rootView.findViewById(id);
      if (ivDossierGender == null) {
        break missingId;
      }

      id = R.id.iv_status_danger;
      ImageView ivStatusDanger = rootView.findViewById(id);
      if (ivStatusDanger == null) {
        break missingId;
      }

      id = R.id.iv_status_operation;
      ImageView ivStatusOperation = rootView.findViewById(id);
      if (ivStatusOperation == null) {
        break missingId;
      }

      // Lookups follow field order, so if several ids are absent only the first missing one here
      // is reported.
      id = R.id.iv_status_serious;
      ImageView ivStatusSerious = rootView.findViewById(id);
      if (ivStatusSerious == null) {
        break missingId;
      }

      id = R.id.ll_dossier;
      LinearLayout llDossier = rootView.findViewById(id);
      if (llDossier == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_adm;
      TextView tvAdm = rootView.findViewById(id);
      if (tvAdm == null) {
        break missingId;
      }

      id = R.id.tv_bed_no;
      TextView tvBedNo = rootView.findViewById(id);
      if (tvBedNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dossier_age;
      TextView tvDossierAge = rootView.findViewById(id);
      if (tvDossierAge == null) {
        break missingId;
      }

      id = R.id.tv_dossier_name;
      TextView tvDossierName = rootView.findViewById(id);
      if (tvDossierName == null) {
        break missingId;
      }

      id = R.id.tv_ward;
      TextView tvWard = rootView.findViewById(id);
      if (tvWard == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout or a ClassCastException is thrown; reached
      // only once all twelve lookups returned non-null.
      return new ItemDossierInHosBinding((RelativeLayout) rootView, ivDossierGender, ivStatusDanger,
          ivStatusOperation, ivStatusSerious, llDossier, rlBottom, tvAdm, tvBedNo, tvDate,
          tvDossierAge, tvDossierName, tvWard);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_ward yields a
    // message ending in id/tv_ward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
