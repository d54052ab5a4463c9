/*
 * Holds direct references to the views of the dialog_end_csm layout: five check boxes, a date
 * picker, a remark field and seven text views under a LinearLayout root. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing view tree to bind. Both
 * paths end in bind, which looks up every view by ID and builds the object through the private
 * constructor. The references are final, so a binding describes one view tree for its whole life.
 * bind throws a NullPointerException instead of returning a partly filled object.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;

/**
 * rootView stays private and is exposed only through getRoot, while the child views are public
 * final fields that callers read directly.
 */
public final class DialogEndCsmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCured;

  @NonNull
  public final CheckBox cbDeath;

  @NonNull
  public final CheckBox cbLose;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbQuit;

  @NonNull
  public final DatePicker dpDeathTime;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCured;

  @NonNull
  public final TextView tvDead;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogEndCsmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCured,
      @NonNull CheckBox cbDeath, @NonNull CheckBox cbLose, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbQuit, @NonNull DatePicker dpDeathTime, @NonNull EditText etRemark,
      @NonNull TextView tvCancel, @NonNull TextView tvCured, @NonNull TextView tvDead,
      @NonNull TextView tvOk, @NonNull TextView tvOther, @NonNull TextView tvQuit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCured = cbCured;
    this.cbDeath = cbDeath;
    this.cbLose = cbLose;
    this.cbOther = cbOther;
    this.cbQuit = cbQuit;
    this.dpDeathTime = dpDeathTime;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvCured = tvCured;
    this.tvDead = tvDead;
    this.tvOk = tvOk;
    this.tvOther = tvOther;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static DialogEndCsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndCsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; parent is still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.dialog_end_csm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // attaching happens before bind, so the view is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndCsmBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID that failed; for example, if cb_lose is absent, id is R.id.cb_lose when the block is
    // left, after cb_cured and cb_death were found.
    missingId: {
      id = R.id.cb_cured;
      CheckBox cbCured = rootView.findViewById(id);
      if (cbCured == null) {
        break missingId;
      }

      id = R.id.cb_death;
      CheckBox cbDeath = rootView.findViewById(id);
      if (cbDeath == null) {
        break missingId;
      }

      id = R.id.cb_lose;
      CheckBox cbLose = rootView.findViewById(id);
      if (cbLose == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = rootView.findViewById(id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_quit;
      CheckBox cbQuit = rootView.findViewById(id);
      if (cbQuit == null) {
        break missingId;
      }

      id = R.id.dp_death_time;
      DatePicker dpDeathTime = rootView.findViewById(id);
      if (dpDeathTime == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cured;
      TextView tvCured = rootView.findViewById(id);
      if (tvCured == null) {
        break missingId;
      }

      id = R.id.tv_dead;
      TextView tvDead = rootView.findViewById(id);
      if (tvDead == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogEndCsmBinding((LinearLayout) rootView, cbCured, cbDeath, cbLose, cbOther,
          cbQuit, dpDeathTime, etRemark, tvCancel, tvCured, tvDead, tvOk, tvOther, tvQuit, tvTitle);
    }
    // getResourceName returns the full package:type/entry name of the failing ID, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
