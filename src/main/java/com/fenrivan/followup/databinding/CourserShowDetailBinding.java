/*
 * Holds typed references to the views of the courser_show_detail layout, so callers can reach them
 * without doing their own lookups. A caller either calls inflate, which builds the layout from
 * resources and hands the new root to bind, or calls bind directly on a view tree it already has.
 * bind looks up all fifteen child views by id and throws on the first one it cannot find, so a
 * returned instance never has a null field. The root must be a LinearLayout, because bind casts it
 * to one.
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

public final class CourserShowDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dashLine;

  @NonNull
  public final TextView discourseDiagnose;

  @NonNull
  public final TextView discourseProvider;

  @NonNull
  public final TextView discourseTitle;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llHis;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSigns;

  @NonNull
  public final LinearLayout llSymptoms;

  @NonNull
  public final LinearLayout llZhuSu;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSigns;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final TextView tvZhuSu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private CourserShowDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView dashLine,
      @NonNull TextView discourseDiagnose, @NonNull TextView discourseProvider,
      @NonNull TextView discourseTitle, @NonNull TextView line, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llHis, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llSigns,
      @NonNull LinearLayout llSymptoms, @NonNull LinearLayout llZhuSu, @NonNull TextView tvEdit,
      @NonNull TextView tvSigns, @NonNull TextView tvSymptoms, @NonNull TextView tvZhuSu) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.discourseDiagnose = discourseDiagnose;
    this.discourseProvider = discourseProvider;
    this.discourseTitle = discourseTitle;
    this.line = line;
    this.llForm = llForm;
    this.llHis = llHis;
    this.llPhoto = llPhoto;
    this.llSigns = llSigns;
    this.llSymptoms = llSymptoms;
    this.llZhuSu = llZhuSu;
    this.tvEdit = tvEdit;
    this.tvSigns = tvSigns;
    this.tvSymptoms = tvSymptoms;
    this.tvZhuSu = tvZhuSu;
  }

  /**
   * Returns the same root object that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourserShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_ attributes are not
    // turned into layout parameters until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourserShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters for the
    // root without adding it; the add is done separately below.
    View root = inflater.inflate(R.layout.courser_show_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static CourserShowDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id of the view that
    // was not found, which the error path reports.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path. Lookups run in field order, so if both llHis and tvEdit are missing, the message names
    // ll_his only.
    missingId: {
      id = R.id.dash_line;
      TextView dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.discourse_diagnose;
      TextView discourseDiagnose = rootView.findViewById(id);
      if (discourseDiagnose == null) {
        break missingId;
      }

      id = R.id.discourse_provider;
      TextView discourseProvider = rootView.findViewById(id);
      if (discourseProvider == null) {
        break missingId;
      }

      id = R.id.discourse_title;
      TextView discourseTitle = rootView.findViewById(id);
      if (discourseTitle == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = rootView.findViewById(id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_his;
      LinearLayout llHis = rootView.findViewById(id);
      if (llHis == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_signs;
      LinearLayout llSigns = rootView.findViewById(id);
      if (llSigns == null) {
        break missingId;
      }

      id = R.id.ll_symptoms;
      LinearLayout llSymptoms = rootView.findViewById(id);
      if (llSymptoms == null) {
        break missingId;
      }

      id = R.id.ll_zhu_su;
      LinearLayout llZhuSu = rootView.findViewById(id);
      if (llZhuSu == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_signs;
      TextView tvSigns = rootView.findViewById(id);
      if (tvSigns == null) {
        break missingId;
      }

      id = R.id.tv_symptoms;
      TextView tvSymptoms = rootView.findViewById(id);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_zhu_su;
      TextView tvZhuSu = rootView.findViewById(id);
      if (tvZhuSu == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException here if
      // the root is not a LinearLayout.
      return new CourserShowDetailBinding((LinearLayout) rootView, dashLine, discourseDiagnose,
          discourseProvider, discourseTitle, line, llForm, llHis, llPhoto, llSigns, llSymptoms,
          llZhuSu, tvEdit, tvSigns, tvSymptoms, tvZhuSu);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
