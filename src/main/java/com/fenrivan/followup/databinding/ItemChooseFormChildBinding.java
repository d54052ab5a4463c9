/*
 * Binds the item_choose_form_child layout, a LinearLayout root holding a check box and a text
 * view, and exposes both as non-null public fields. inflate creates the view and delegates to
 * bind. bind checks cb_form first and then tv_form, and throws an exception naming the first ID it
 * cannot find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * A view binding class for the layout 'item_choose_form_child.xml'.
 */
public final class ItemChooseFormChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ID cb_form; the view there must be a CheckBox or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbForm;

  @NonNull
  public final TextView tvForm;

  private ItemChooseFormChildBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbForm,
      @NonNull TextView tvForm) {
    this.rootView = rootView;
    this.cbForm = cbForm;
    this.tvForm = tvForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFormChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFormChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root instead of parent; attaching happens on the
    // next lines only when asked.
    View root = inflater.inflate(R.layout.item_choose_form_child, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFormChildBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cb_form;
      CheckBox cbForm = rootView.findViewById(id);
      if (cbForm == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ItemChooseFormChildBinding((LinearLayout) rootView, cbForm, tvForm);
    }
    // Example: if cb_form is present but tv_form is not, id ends as R.id.tv_form, and the
    // exception names tv_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
