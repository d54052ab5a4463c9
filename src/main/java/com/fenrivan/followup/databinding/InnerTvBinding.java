/*
 * Binds the inner_tv layout, a LinearLayout root with two text views, tv_abnormarl_num and
 * tv_form. inflate creates the tree and optionally attaches it. bind finds tv_abnormarl_num and
 * then tv_form, throwing a NullPointerException with the resource name of whichever is missing
 * first.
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

public final class InnerTvBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAbnormarlNum;

  public final TextView tvForm;

  /**
   * Private constructor; bind is its only caller and passes views already checked to be non-null.
   */
  private InnerTvBinding(LinearLayout rootView, TextView tvAbnormarlNum, TextView tvForm) {
    this.rootView = rootView;
    this.tvAbnormarlNum = tvAbnormarlNum;
    this.tvForm = tvForm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the explicit addView below so that bind receives the inflated root
    // itself. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.inner_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_abnormarl_num;
      TextView tvAbnormarlNum = rootView.findViewById(id);
      if (tvAbnormarlNum == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      return new InnerTvBinding((LinearLayout) rootView, tvAbnormarlNum, tvForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
