/*
 * Wraps a layout with a LinearLayout root and exposes seven child views: a ScrollView, a WebView
 * and five TextViews. Inflation always goes through bind, which finds each id in turn and builds
 * the holder only when all seven exist. Otherwise it throws an exception that names the missing
 * id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * Plain view binding for activity_sum_detail (an exam summary and its signatures).
 */
public final class ActivitySumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView tvSummaryDoctor;

  @NonNull
  public final TextView tvSummaryDate;

  @NonNull
  public final TextView tvAuditDoctor;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvQueryPdf;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ActivitySumDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svContent,
      @NonNull WebView webView, @NonNull TextView tvSummaryDoctor, @NonNull TextView tvSummaryDate,
      @NonNull TextView tvAuditDoctor, @NonNull TextView tvAuditDate, @NonNull TextView tvQueryPdf) {
    this.rootView = rootView;
    this.svContent = svContent;
    this.webView = webView;
    this.tvSummaryDoctor = tvSummaryDoctor;
    this.tvSummaryDate = tvSummaryDate;
    this.tvAuditDoctor = tvAuditDoctor;
    this.tvAuditDate = tvAuditDate;
    this.tvQueryPdf = tvQueryPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent, and bind requires that root.
    View root = inflater.inflate(R.layout.activity_sum_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the view that
    // was not found. For example, a layout without tv_audit_doctor fails after four lookups
    // succeed, and the message names tv_audit_doctor.
    missingId: {
      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here; no settings or content are applied to it.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_summary_doctor;
      TextView tvSummaryDoctor = rootView.findViewById(id);
      if (tvSummaryDoctor == null) {
        break missingId;
      }

      id = R.id.tv_summary_date;
      TextView tvSummaryDate = rootView.findViewById(id);
      if (tvSummaryDate == null) {
        break missingId;
      }

      id = R.id.tv_audit_doctor;
      TextView tvAuditDoctor = rootView.findViewById(id);
      if (tvAuditDoctor == null) {
        break missingId;
      }

      id = R.id.tv_audit_date;
      TextView tvAuditDate = rootView.findViewById(id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tv_query_pdf;
      TextView tvQueryPdf = rootView.findViewById(id);
      if (tvQueryPdf == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySumDetailBinding((LinearLayout) rootView, svContent, webView,
          tvSummaryDoctor, tvSummaryDate, tvAuditDoctor, tvAuditDate, tvQueryPdf);
    }
    // getResourceName renders the id as package:type/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
