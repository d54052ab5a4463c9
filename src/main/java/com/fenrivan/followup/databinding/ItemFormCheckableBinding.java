/*
 * Inflates or wraps the item_form_checkable layout and holds typed references to its root
 * LinearLayout and to the CheckBox under cb_form. Both inflate overloads end in bind. bind does
 * the single lookup and then either builds the holder or throws, so every instance carries
 * non-null views that are fixed when it is created.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

public final class ItemFormCheckableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbForm;

  /**
   * Private, so instances come only from bind, and only after the CheckBox lookup has succeeded.
   */
  private ItemFormCheckableBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbForm) {
    this.rootView = rootView;
    this.cbForm = cbForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. The add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckableBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_form;
      CheckBox cbForm = rootView.findViewById(id);
      if (cbForm == null) {
        break missingId;
      }

      return new ItemFormCheckableBinding((LinearLayout) rootView, cbForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
