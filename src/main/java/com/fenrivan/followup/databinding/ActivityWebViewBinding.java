/*
 * Binds the activity_web_view layout: a LinearLayout root holding a ProgressBar, a TextView and a
 * WebView. The inflate overloads inflate the layout without attaching it, optionally add the root
 * to the parent, and pass it to bind. bind resolves pro_loading, tv_water_mark and web_show in
 * that order. A missing view stops the lookups and raises a NullPointerException naming that
 * view's resource. Otherwise the root and the three views are stored in final fields.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar proLoading;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final WebView webShow;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar proLoading, @NonNull TextView tvWaterMark, @NonNull WebView webShow) {
    this.rootView = rootView;
    this.proLoading = proLoading;
    this.tvWaterMark = tvWaterMark;
    this.webShow = webShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens separately so that bind
    // still receives that root.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just attempted. For example, if tv_water_mark is
    // missing, web_show is never searched and the message names tv_water_mark.
    missingId: {
      id = R.id.pro_loading;
      ProgressBar proLoading = rootView.findViewById(id);
      if (proLoading == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = rootView.findViewById(id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.web_show;
      WebView webShow = rootView.findViewById(id);
      if (webShow == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new ActivityWebViewBinding((LinearLayout) rootView, proLoading, tvWaterMark,
          webShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
