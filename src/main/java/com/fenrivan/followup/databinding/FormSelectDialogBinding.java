/*
 * Binds the form_select_dialog layout, exposing its search field, check-all controls, list, state
 * container, title and the cancel and OK texts as typed fields. Callers inflate through either
 * inflate overload or pass an already inflated root to bind; both routes end in bind, which
 * resolves all nine children before any instance exists, so no child field of a returned binding
 * is null. The root must be a LinearLayout, since bind casts it after every lookup succeeds.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.MediumBoldTextView;
import com.drake.statelayout.StateLayout;

public final class FormSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView rlForm;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvCheckAll;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private FormSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAll,
      @NonNull EditText etSearch, @NonNull LinearLayout llCheckAll, @NonNull RecyclerView rlForm,
      @NonNull StateLayout state, @NonNull TextView tvCancel,
      @NonNull MediumBoldTextView tvCheckAll, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheckAll = cbCheckAll;
    this.etSearch = etSearch;
    this.llCheckAll = llCheckAll;
    this.rlForm = rlForm;
    this.state = state;
    this.tvCancel = tvCancel;
    this.tvCheckAll = tvCheckAll;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build matching layout parameters; attaching
    // is left to the explicit addView, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.form_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first absent ID breaks out with id still holding it, so
    // if both et_search and tv_ok were missing, only et_search would be reported.
    missingId: {
      id = R.id.cb_check_all;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_check_all;
      LinearLayout llCheckAll = rootView.findViewById(id);
      if (llCheckAll == null) {
        break missingId;
      }

      id = R.id.rl_form;
      RecyclerView rlForm = rootView.findViewById(id);
      if (rlForm == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      MediumBoldTextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FormSelectDialogBinding((LinearLayout) rootView, cbCheckAll, etSearch, llCheckAll,
          rlForm, state, tvCancel, tvCheckAll, tvOk, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
