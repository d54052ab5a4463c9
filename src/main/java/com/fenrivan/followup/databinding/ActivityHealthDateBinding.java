/*
 * Holds the views of the activity_health_date layout through view binding, without data binding.
 * inflate creates the tree, and bind looks up each required view by id, returning a binding only
 * when all of them are present.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityHealthDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityHealthDate;

  @NonNull
  public final TextView tvLastRecord;

  @NonNull
  public final WebView webView;

  private ActivityHealthDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHealthDate, @NonNull TextView tvLastRecord,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityHealthDate = activityHealthDate;
    this.tvLastRecord = tvLastRecord;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters. The view is added
    // afterwards only when attachToParent is set, which requires a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the activityHealthDate view, so rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout activityHealthDate = (LinearLayout) rootView;

      id = R.id.tv_last_record;
      TextView tvLastRecord = rootView.findViewById(id);
      if (tvLastRecord == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHealthDateBinding((LinearLayout) rootView, activityHealthDate,
          tvLastRecord, webView);
    }
    // Reached only through break, with id holding the first lookup that came back null. Its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
