/*
 * Binds the fourteen views of a dossier_list_item row under a RelativeLayout root: four
 * ImageViews, four LinearLayouts and six TextViews. Instances come only from bind, reached
 * directly or through either inflate method. Each view is looked up once at bind time, so a caller
 * that reuses the binding for a row reaches every view through the fields without searching the
 * tree again. Any view the layout lacks makes bind throw instead of returning a partial binding.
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

public final class DossierListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDossierGender;

  @NonNull
  public final ImageView ivEmphase;

  @NonNull
  public final ImageView ivToSf;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDossier;

  @NonNull
  public final LinearLayout llRuzu;

  @NonNull
  public final LinearLayout llZhenduan;

  @NonNull
  public final TextView tvBedNo;

  @NonNull
  public final TextView tvDossierAge;

  @NonNull
  public final TextView tvDossierHealingname;

  @NonNull
  public final TextView tvDossierName;

  @NonNull
  public final TextView tvDossierRecentlyDiagnose;

  @NonNull
  public final TextView tvRuzu;

  /**
   * Although the name starts with tv, this field is an ImageView, and its lookup in bind uses the
   * same type; callers must treat it as an image view.
   */
  @NonNull
  public final ImageView tvTag;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check.
   */
  private DossierListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDossierGender, @NonNull ImageView ivEmphase, @NonNull ImageView ivToSf,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDossier, @NonNull LinearLayout llRuzu,
      @NonNull LinearLayout llZhenduan, @NonNull TextView tvBedNo, @NonNull TextView tvDossierAge,
      @NonNull TextView tvDossierHealingname, @NonNull TextView tvDossierName,
      @NonNull TextView tvDossierRecentlyDiagnose, @NonNull TextView tvRuzu,
      @NonNull ImageView tvTag) {
    this.rootView = rootView;
    this.ivDossierGender = ivDossierGender;
    this.ivEmphase = ivEmphase;
    this.ivToSf = ivToSf;
    this.llBottom = llBottom;
    this.llDossier = llDossier;
    this.llRuzu = llRuzu;
    this.llZhenduan = llZhenduan;
    this.tvBedNo = tvBedNo;
    this.tvDossierAge = tvDossierAge;
    this.tvDossierHealingname = tvDossierHealingname;
    this.tvDossierName = tvDossierName;
    this.tvDossierRecentlyDiagnose = tvDossierRecentlyDiagnose;
    this.tvRuzu = tvRuzu;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DossierListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout parameters for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DossierListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dossier_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DossierListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The fourteen lookups follow the field order, and that order decides which id is reported
      // when several are absent. For example, if both iv_emphase and tv_tag are missing, only
      // iv_emphase is named, because the block is left at its check and tv_tag is never looked up.
      id = R.id.iv_dossier_gender;
      ImageView ivDossierGender = rootView.findViewById(id);
      if (ivDossierGender == null) {
        break missingId;
      }

      id = R.id.iv_emphase;
      ImageView ivEmphase = rootView.findViewById(id);
      if (ivEmphase == null) {
        break missingId;
      }

      // This resource id is ivToSf, not snake_case like its neighbours, so R.id here must match
      // that exact spelling in the layout.
      id = R.id.ivToSf;
      ImageView ivToSf = rootView.findViewById(id);
      if (ivToSf == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dossier;
      LinearLayout llDossier = rootView.findViewById(id);
      if (llDossier == null) {
        break missingId;
      }

      id = R.id.ll_ruzu;
      LinearLayout llRuzu = rootView.findViewById(id);
      if (llRuzu == null) {
        break missingId;
      }

      id = R.id.ll_zhenduan;
      LinearLayout llZhenduan = rootView.findViewById(id);
      if (llZhenduan == null) {
        break missingId;
      }

      id = R.id.tv_bed_no;
      TextView tvBedNo = rootView.findViewById(id);
      if (tvBedNo == null) {
        break missingId;
      }

      id = R.id.tv_dossier_age;
      TextView tvDossierAge = rootView.findViewById(id);
      if (tvDossierAge == null) {
        break missingId;
      }

      id = R.id.tv_dossier_healingname;
      TextView tvDossierHealingname = rootView.findViewById(id);
      if (tvDossierHealingname == null) {
        break missingId;
      }

      id = R.id.tv_dossier_name;
      TextView tvDossierName = rootView.findViewById(id);
      if (tvDossierName == null) {
        break missingId;
      }

      id = R.id.tv_dossier_recently_diagnose;
      TextView tvDossierRecentlyDiagnose = rootView.findViewById(id);
      if (tvDossierRecentlyDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_ruzu;
      TextView tvRuzu = rootView.findViewById(id);
      if (tvRuzu == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // findViewById's result is assigned to ImageView. If the layout gives tv_tag another view
      // class, this line throws ClassCastException rather than the missing-view error.
      ImageView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the cast requires the layout root to be a
      // RelativeLayout.
      return new DossierListItemBinding((RelativeLayout) rootView, ivDossierGender, ivEmphase,
          ivToSf, llBottom, llDossier, llRuzu, llZhenduan, tvBedNo, tvDossierAge,
          tvDossierHealingname, tvDossierName, tvDossierRecentlyDiagnose, tvRuzu, tvTag);
    }
    // The message carries the full resource name of the first missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
