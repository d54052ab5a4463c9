/*
 * Holds the root LinearLayout and seven child views of activity_emr_detail, each found once by id.
 * The inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind looks up each view and either builds the holder or throws, naming the first id it
 * could not find.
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
 * Binding for activity_emr_detail: the views its screen reads, by id.
 */
public final class ActivityEmrDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRegisterType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTreatType;

  @NonNull
  public final TextView tvTreatments;

  private ActivityEmrDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svContent, @NonNull TextView tvChangeType, @NonNull TextView tvDate, @NonNull TextView tvRegisterType, @NonNull TextView tvResult, @NonNull TextView tvTreatType, @NonNull TextView tvTreatments) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.tvChangeType = tvChangeType;
    this.tvDate = tvDate;
    this.tvRegisterType = tvRegisterType;
    this.tvResult = tvResult;
    this.tvTreatType = tvTreatType;
    this.tvTreatments = tvTreatments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the layout's own
    // top view rather than the parent, which bind needs. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmrDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails and breaks out of the block, id still
      // holds the one that was missing.
      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = rootView.findViewById(id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_register_type;
      TextView tvRegisterType = rootView.findViewById(id);
      if (tvRegisterType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_treat_type;
      TextView tvTreatType = rootView.findViewById(id);
      if (tvTreatType == null) {
        break missingId;
      }

      id = R.id.tv_treatments;
      TextView tvTreatments = rootView.findViewById(id);
      if (tvTreatments == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type would throw
      // ClassCastException.
      return new ActivityEmrDetailBinding((LinearLayout) rootView, svContent, tvChangeType, tvDate, tvRegisterType, tvResult, tvTreatType, tvTreatments);
    }
    // getResourceName turns the int into its resource name for the exception message, for example
    // a name ending in id/tv_date if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
