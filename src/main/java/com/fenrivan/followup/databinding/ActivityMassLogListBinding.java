/*
 * Binds the views of the activity_mass_log_list layout to typed fields. inflate loads the layout
 * and hands its root to bind. bind looks up each required child by ID and wraps the included
 * no-data section in its own LayoutNoDataBinding. A caller uses inflate or bind once, then reads
 * the public view fields and getRoot; the object keeps only these references. If any required view
 * is absent, bind throws instead of returning a partial binding.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ActivityMassLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNumFailed;

  @NonNull
  public final TextView tvNumSuccess;

  private ActivityMassLogListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding llNoData, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNumFailed, @NonNull TextView tvNumSuccess) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.tvNumFailed = tvNumFailed;
    this.tvNumSuccess = tvNumSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the view it expects; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_mass_log_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassLogListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed, which the
    // error path below turns into a name.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // The no-data section is an included layout, so it is exposed as its own binding rather than
      // as a plain View.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num_failed;
      TextView tvNumFailed = rootView.findViewById(id);
      if (tvNumFailed == null) {
        break missingId;
      }

      id = R.id.tv_num_success;
      TextView tvNumSuccess = rootView.findViewById(id);
      if (tvNumSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; calling bind on any other kind of
      // root throws ClassCastException.
      return new ActivityMassLogListBinding((LinearLayout) rootView, binding_llNoData, recyclerView,
          tvNumFailed, tvNumSuccess);
    }
    // Example: if tv_num_success is the missing view, id still holds R.id.tv_num_success, and the
    // message ends with the full resource name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
