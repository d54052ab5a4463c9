/*
 * Inflates activity_blood_sugar_monitor and binds its single required view, ll_root, alongside the
 * root; bind throws if the layout lacks that id.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenrivan.followup.R;

/**
 * Binding for activity_blood_sugar_monitor: the views its screen reads, by id.
 */
public final class ActivityBloodSugarMonitorBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityBloodSugarMonitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the root is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_sugar_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the view it is called on before its children, so if the root element
      // itself carries ll_root, llRoot and rootView are the same object.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      return new ActivityBloodSugarMonitorBinding((LinearLayout) rootView, llRoot);
    }
    // Only reached when ll_root is absent; the message names it by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
