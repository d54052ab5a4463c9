/*
 * Binds seven named children of the healing_list layout to final fields: two linear layouts, a
 * LoadMoreListView, three text views and an image view. inflate creates the tree and calls bind,
 * which resolves each ID in turn. bind returns a binding only when all seven are found and
 * otherwise throws with the first missing ID.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.LoadMoreListView;

public final class HealingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llBasicInfo;

  /**
   * LoadMoreListView is the app's own list class; the typed lookup in bind requires the view with
   * ID lv_data to be that class or a subclass.
   */
  @NonNull
  public final LoadMoreListView lvData;

  @NonNull
  public final TextView tvButtonAdd;

  @NonNull
  public final TextView tvDiagTime;

  /**
   * This field is an ImageView, matching the view found under R.id.tv_gender, so callers set an
   * image on it rather than text.
   */
  @NonNull
  public final ImageView tvGender;

  @NonNull
  public final TextView tvPatientName;

  private HealingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llBasicInfo, @NonNull LoadMoreListView lvData,
      @NonNull TextView tvButtonAdd, @NonNull TextView tvDiagTime, @NonNull ImageView tvGender,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llBasicInfo = llBasicInfo;
    this.lvData = lvData;
    this.tvButtonAdd = tvButtonAdd;
    this.tvDiagTime = tvDiagTime;
    this.tvGender = tvGender;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent without adding it. Adding is left to the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.healing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealingListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = rootView.findViewById(id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.lv_data;
      LoadMoreListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_button_add;
      TextView tvButtonAdd = rootView.findViewById(id);
      if (tvButtonAdd == null) {
        break missingId;
      }

      id = R.id.tv_diag_time;
      TextView tvDiagTime = rootView.findViewById(id);
      if (tvDiagTime == null) {
        break missingId;
      }

      // The ID tv_gender is also looked up as a TextView in HeaderBloodSugarBinding. Here the
      // lookup is typed as ImageView, so in healing_list the view must be an ImageView or
      // ClassCastException follows.
      id = R.id.tv_gender;
      ImageView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view exception below.
      return new HealingListBinding((LinearLayout) rootView, llAdd, llBasicInfo, lvData,
          tvButtonAdd, tvDiagTime, tvGender, tvPatientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
