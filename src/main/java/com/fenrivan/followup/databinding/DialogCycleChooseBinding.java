/*
 * Binds the cycle-choosing dialog: a LinearLayout root holding four TextViews, createTopic,
 * etChooseTime, tvCancel and tvOk. inflate delegates to bind. bind checks each id in turn and
 * throws with the first missing id's name, so a returned binding has every field set.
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

public final class DialogCycleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTopic;

  /**
   * Declared as a TextView, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView etChooseTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogCycleChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView createTopic,
      @NonNull TextView etChooseTime, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.createTopic = createTopic;
    this.etChooseTime = etChooseTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent. Passing false leaves the root detached
    // for the caller to place.
    View root = inflater.inflate(R.layout.dialog_cycle_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCycleChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in the order create_topic, et_choose_time, tv_cancel, tv_ok. id always
    // holds the one just tried, which is what the throw reports.
    missingId: {
      id = R.id.create_topic;
      TextView createTopic = rootView.findViewById(id);
      if (createTopic == null) {
        break missingId;
      }

      id = R.id.et_choose_time;
      TextView etChooseTime = rootView.findViewById(id);
      if (etChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextView arguments would
      // still compile but would bind the wrong views to the fields.
      return new DialogCycleChooseBinding((LinearLayout) rootView, createTopic, etChooseTime,
          tvCancel, tvOk);
    }
    // Only reachable by a break from the block above, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
