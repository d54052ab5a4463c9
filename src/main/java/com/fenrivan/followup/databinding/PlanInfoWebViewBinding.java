/*
 * Binds the plan_info_web_view layout, whose RelativeLayout root holds an image, a progress bar
 * and a WebView. inflate creates the layout and passes its root to bind. bind resolves the three
 * children by ID and throws a NullPointerException naming the first one it cannot find. The
 * resulting fields are final, so one binding always refers to a single inflated tree.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class PlanInfoWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddMr;

  @NonNull
  public final ProgressBar proLoading;

  @NonNull
  public final WebView webShow;

  private PlanInfoWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddMr,
      @NonNull ProgressBar proLoading, @NonNull WebView webShow) {
    this.rootView = rootView;
    this.ivAddMr = ivAddMr;
    this.proLoading = proLoading;
    this.webShow = webShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanInfoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanInfoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attachment, if requested, happens
    // on the next line.
    View root = inflater.inflate(R.layout.plan_info_web_view, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanInfoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_add_mr, pro_loading, web_show. id is set before each search, so a break leaves
    // it naming the first absent view.
    missingId: {
      id = R.id.iv_add_mr;
      ImageView ivAddMr = (ImageView) rootView.findViewById(id);
      if (ivAddMr == null) {
        break missingId;
      }

      id = R.id.pro_loading;
      ProgressBar proLoading = (ProgressBar) rootView.findViewById(id);
      if (proLoading == null) {
        break missingId;
      }

      id = R.id.web_show;
      WebView webShow = (WebView) rootView.findViewById(id);
      if (webShow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PlanInfoWebViewBinding((RelativeLayout) rootView, ivAddMr, proLoading, webShow);
    }
    // Reached only through a break; the message carries the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
