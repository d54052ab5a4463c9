/*
 * Binds the dialog_set_price_old layout: a LinearLayout root holding a price EditText and cancel
 * and ok TextViews. inflate builds the tree and passes it to bind. bind finds each view once by id
 * and throws a NullPointerException naming the first id it cannot locate.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class DialogSetPriceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSetPriceOldBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPriceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPriceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params, then adds the view when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_price_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPriceOldBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id holding the failing id. For example, if et_price is absent,
    // neither tv_cancel nor tv_ok is looked up, and the message names et_price.
    missingId: {
      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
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

      // Every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new DialogSetPriceOldBinding((LinearLayout) rootView, etPrice, tvCancel, tvOk);
    }
    // id still holds the value from the failing lookup, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
