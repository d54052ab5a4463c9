/*
 * Holds the views of the activity_help layout: a RelativeLayout root, an included header bound as
 * DhccHeadWhiteBinding, a ProgressBar and a WebView. inflate builds the tree, and bind resolves
 * each view by id, throwing when one is missing.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DhccHeadWhiteBinding head;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull DhccHeadWhiteBinding head,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.head = head;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // addView needs a non-null parent here. Because attach is false during inflation, the parent
    // only contributes layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The header is wrapped before the remaining lookups, so a missing progressBar or webView is
      // reported only after DhccHeadWhiteBinding.bind has run.
      DhccHeadWhiteBinding binding_head = DhccHeadWhiteBinding.bind(head);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all three views are found. A root of another
      // type throws ClassCastException.
      return new ActivityHelpBinding((RelativeLayout) rootView, binding_head, progressBar, webView);
    }
    // id still names the lookup that failed, for example R.id.webView when only the WebView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
