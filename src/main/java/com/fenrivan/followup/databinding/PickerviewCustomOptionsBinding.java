/*
 * Holds typed references to the views of the pickerview_custom_options layout so callers do not
 * repeat lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and builds an instance only when all ten are
 * found. Every field is final and set once in the private constructor, so a binding stays tied to
 * the one view tree it was built from.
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

public final class PickerviewCustomOptionsBinding implements ViewBinding {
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
  public final TextView tvDbpValue;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvSbpValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found and cast.
   */
  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull TextView tvDbpValue, @NonNull TextView tvHrValue, @NonNull TextView tvSbpValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvDbpValue = tvDbpValue;
    this.tvHrValue = tvHrValue;
    this.tvSbpValue = tvSbpValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attachment is done separately. Inflating with attachToRoot set would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id on the first view not found. For example, if btnCancel is found but btnSubmit is
    // not, id holds R.id.btnSubmit at the break.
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

      id = R.id.tv_dbp_value;
      TextView tvDbpValue = (TextView) rootView.findViewById(id);
      if (tvDbpValue == null) {
        break missingId;
      }

      id = R.id.tv_hr_value;
      TextView tvHrValue = (TextView) rootView.findViewById(id);
      if (tvHrValue == null) {
        break missingId;
      }

      id = R.id.tv_sbp_value;
      TextView tvSbpValue = (TextView) rootView.findViewById(id);
      if (tvSbpValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, and each lookup is cast to its field type, so a
      // view of another type throws ClassCastException instead of reaching the message below.
      return new PickerviewCustomOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          options1, options2, options3, optionspicker, tvDbpValue, tvHrValue, tvSbpValue, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
