/*
 * Binds the guide layout: a relative-layout root holding a linear layout, a ScrollLayout, a start
 * button and two skip text views. inflate builds the view tree and passes it to bind, which looks
 * up each child by ID. bind returns an instance only when all five children are present.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.ScrollLayout;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * The field type is the app's own ScrollLayout, so the view with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollLayout ssCrollLayout;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView tvSkip1;

  @NonNull
  public final TextView tvSkip2;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull ScrollLayout ssCrollLayout, @NonNull Button startBtn, @NonNull TextView tvSkip1,
      @NonNull TextView tvSkip2) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.ssCrollLayout = ssCrollLayout;
    this.startBtn = startBtn;
    this.tvSkip1 = tvSkip1;
    this.tvSkip2 = tvSkip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation; the root is added
    // to it in the next step.
    View root = inflater.inflate(R.layout.guide, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ss_crollLayout;
      ScrollLayout ssCrollLayout = rootView.findViewById(id);
      if (ssCrollLayout == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.tv_skip1;
      TextView tvSkip1 = rootView.findViewById(id);
      if (tvSkip1 == null) {
        break missingId;
      }

      id = R.id.tv_skip2;
      TextView tvSkip2 = rootView.findViewById(id);
      if (tvSkip2 == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new GuideBinding((RelativeLayout) rootView, llLayout, ssCrollLayout, startBtn,
          tvSkip1, tvSkip2);
    }
    // getResourceName turns the numeric ID of the failed lookup into its full resource name, e.g.
    // com.fenrivan.followup:id/tv_skip1, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
