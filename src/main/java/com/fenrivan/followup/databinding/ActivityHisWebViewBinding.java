/*
 * Gives typed access to the web page screen's progress bar and web view. inflate builds the layout
 * and hands its root to bind. bind looks up both views by id, throws if either is absent, and
 * wraps them with the root in an immutable holder.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityHisWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar proLoading;

  @NonNull
  public final WebView webShow;

  private ActivityHisWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar proLoading, @NonNull WebView webShow) {
    this.rootView = rootView;
    this.proLoading = proLoading;
    this.webShow = webShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind gets the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_his_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the first view not
    // found. Reaching the return means both views exist.
    missingId: {
      id = R.id.pro_loading;
      ProgressBar proLoading = rootView.findViewById(id);
      if (proLoading == null) {
        break missingId;
      }

      id = R.id.web_show;
      WebView webShow = rootView.findViewById(id);
      if (webShow == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityHisWebViewBinding((LinearLayout) rootView, proLoading, webShow);
    }
    // For example, if web_show is absent, id holds R.id.web_show and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
