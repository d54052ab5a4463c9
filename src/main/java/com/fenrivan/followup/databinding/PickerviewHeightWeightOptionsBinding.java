/*
 * Wraps the pickerview_height_weight_options layout in typed fields: two buttons, three WheelView
 * columns, their container and two value text views. Both inflate overloads inflate the layout and
 * defer to bind. bind checks that each required view exists before constructing the binding. If
 * one is absent, bind reports its resource name in a NullPointerException, so the caller never
 * receives a partial binding.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.fenrivan.followup.R;

public final class PickerviewHeightWeightOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private; bind is the only path in, and it passes views already checked for null.
   */
  private PickerviewHeightWeightOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvHeightValue,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvHeightValue = tvHeightValue;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewHeightWeightOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewHeightWeightOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for binding. The
    // parent, if non-null, lets the inflater apply the root's layout params.
    View root = inflater.inflate(R.layout.pickerview_height_weight_options, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewHeightWeightOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order: btnCancel, btnSubmit, options1, options2, options3, optionspicker,
    // tv_height_value, tv_weight_value. The first null ends the block with id still set to that
    // view's ID. For example, with tv_height_value missing, the message names it even if
    // tv_weight_value is missing too.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = (WheelView) rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = (WheelView) rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = (WheelView) rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = (LinearLayout) rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = (TextView) rootView.findViewById(id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = (TextView) rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root has another type fails with
      // ClassCastException.
      return new PickerviewHeightWeightOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          options1, options2, options3, optionspicker, tvHeightValue, tvWeightValue);
    }
    // getResourceName maps the integer ID back to its full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
