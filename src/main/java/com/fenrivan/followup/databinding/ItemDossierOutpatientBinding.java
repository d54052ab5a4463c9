/*
 * Exposes the views of the item_dossier_outpatient layout as final, typed fields. Inflation goes
 * through either inflate overload and ends in bind. bind resolves nine children by id and
 * constructs the instance only if every one is present. The fields match ItemDossierOutHosBinding
 * one for one, so callers can fill both the same way while each binds its own layout resource.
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

public final class ItemDossierOutpatientBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a RelativeLayout, relying on the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDossierGender;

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

  private ItemDossierOutpatientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDossierGender, @NonNull LinearLayout llDossier,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAdm, @NonNull TextView tvBedNo,
      @NonNull TextView tvDate, @NonNull TextView tvDossierAge, @NonNull TextView tvDossierName,
      @NonNull TextView tvWard) {
    this.rootView = rootView;
    this.ivDossierGender = ivDossierGender;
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
  public static ItemDossierOutpatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater ignores the layout root's layout_ attributes, so the result
    // has no layout parameters from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDossierOutpatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters since attachToRoot is false; the view is attached
    // separately, and a null parent with attachToParent true throws a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.item_dossier_outpatient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDossierOutpatientBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_dossier_gender;
      ImageView ivDossierGender = rootView.findViewById(id);
      if (ivDossierGender == null) {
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

      // Ids are checked in field order, so when several are absent the message names only the
      // earliest one in this sequence.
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

      // A root of any type other than RelativeLayout makes this cast throw a ClassCastException;
      // all nine views were found before this point.
      return new ItemDossierOutpatientBinding((RelativeLayout) rootView, ivDossierGender, llDossier,
          rlBottom, tvAdm, tvBedNo, tvDate, tvDossierAge, tvDossierName, tvWard);
    }
    // getResourceName yields package:type/entry, so a missing tv_date produces a message ending in
    // id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
