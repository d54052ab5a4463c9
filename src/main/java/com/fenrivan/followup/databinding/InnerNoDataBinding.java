/*
 * Holds the views of the inner_no_data layout: a LinearLayout root and the tv_msg text view. bind
 * needs only one lookup, for tv_msg, and throws a NullPointerException naming it if it is absent.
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

public final class InnerNoDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNodata;

  public final TextView tvMsg;

  private InnerNoDataBinding(LinearLayout rootView, LinearLayout llNodata, TextView tvMsg) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.tvMsg = tvMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inner_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llNodata is the root view itself, not a child, so it is taken by cast before any lookup
      // and is the same object getRoot() returns. Because no id has been assigned yet, a failed
      // cast here throws ClassCastException rather than reaching the missing-id message.
      LinearLayout llNodata = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new InnerNoDataBinding((LinearLayout) rootView, llNodata, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
