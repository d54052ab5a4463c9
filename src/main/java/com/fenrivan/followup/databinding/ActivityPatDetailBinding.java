/*
 * Holds the root LinearLayout of activity_pat_detail and eleven child views, a ScrollView and ten
 * TextViews, each found once by id. inflate inflates the layout unattached, adds the root to the
 * parent if asked, and calls bind. bind looks the views up in a fixed order and either returns the
 * filled holder or throws with the name of the first missing id. The fields are final and public,
 * so callers read the views directly after construction.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrivan.followup.R;

/**
 * Binding for activity_pat_detail: the views its screen reads, by id.
 */
public final class ActivityPatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCliDiagnose;

  @NonNull
  public final TextView tvHisId;

  /**
   * Value and label views come in pairs, such as tvImmun and tvImmunLabel, and each one is a
   * separate required id.
   */
  @NonNull
  public final TextView tvImmun;

  @NonNull
  public final TextView tvImmunLabel;

  @NonNull
  public final TextView tvMicroSee;

  @NonNull
  public final TextView tvMicroSeeLabel;

  @NonNull
  public final TextView tvPatDiagnose;

  @NonNull
  public final TextView tvPatDiagnoseLabel;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvSpecName;

  private ActivityPatDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svContent, @NonNull TextView tvCliDiagnose, @NonNull TextView tvHisId, @NonNull TextView tvImmun, @NonNull TextView tvImmunLabel, @NonNull TextView tvMicroSee, @NonNull TextView tvMicroSeeLabel, @NonNull TextView tvPatDiagnose, @NonNull TextView tvPatDiagnoseLabel, @NonNull TextView tvReportDate, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tvCliDiagnose = tvCliDiagnose;
    this.tvHisId = tvHisId;
    this.tvImmun = tvImmun;
    this.tvImmunLabel = tvImmunLabel;
    this.tvMicroSee = tvMicroSee;
    this.tvMicroSeeLabel = tvMicroSeeLabel;
    this.tvPatDiagnose = tvPatDiagnose;
    this.tvPatDiagnoseLabel = tvPatDiagnoseLabel;
    this.tvReportDate = tvReportDate;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root rather than the parent.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first means a break leaves it naming the view just looked for. Of the eleven
      // lookups, only the first failure is reported.
      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_cli_diagnose;
      TextView tvCliDiagnose = rootView.findViewById(id);
      if (tvCliDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_his_id;
      TextView tvHisId = rootView.findViewById(id);
      if (tvHisId == null) {
        break missingId;
      }

      id = R.id.tv_immun;
      TextView tvImmun = rootView.findViewById(id);
      if (tvImmun == null) {
        break missingId;
      }

      // The label views are required like the rest, so a layout without tv_immun_label fails here
      // even if tv_immun was found.
      id = R.id.tv_immun_label;
      TextView tvImmunLabel = rootView.findViewById(id);
      if (tvImmunLabel == null) {
        break missingId;
      }

      id = R.id.tv_micro_see;
      TextView tvMicroSee = rootView.findViewById(id);
      if (tvMicroSee == null) {
        break missingId;
      }

      id = R.id.tv_micro_see_label;
      TextView tvMicroSeeLabel = rootView.findViewById(id);
      if (tvMicroSeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pat_diagnose;
      TextView tvPatDiagnose = rootView.findViewById(id);
      if (tvPatDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_pat_diagnose_label;
      TextView tvPatDiagnoseLabel = rootView.findViewById(id);
      if (tvPatDiagnoseLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = rootView.findViewById(id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = rootView.findViewById(id);
      if (tvSpecName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException if the top view has another type.
      return new ActivityPatDetailBinding((LinearLayout) rootView, svContent, tvCliDiagnose, tvHisId, tvImmun, tvImmunLabel, tvMicroSee, tvMicroSeeLabel, tvPatDiagnose, tvPatDiagnoseLabel, tvReportDate, tvSpecName);
    }
    // The message names the missing view by its resource name, and a NullPointerException is
    // thrown instead of returning a binding with gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
