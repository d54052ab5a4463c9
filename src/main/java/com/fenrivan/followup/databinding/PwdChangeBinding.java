/*
 * Holds typed references to the pwd_change layout under a ConstraintLayout root: three EditText
 * fields, a button, a row container, a PasswordStatusView and a text view. inflate creates the
 * layout and passes its root to bind. bind resolves all seven children in a fixed order and
 * returns a binding only when none is missing. The first absent ID is reported by resource name in
 * a NullPointerException.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import cn.com.dorlatec.me.widget.PasswordStatusView;

public final class PwdChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final EditText etPwdNewNext;

  @NonNull
  public final LinearLayout lineName;

  @NonNull
  public final PasswordStatusView mPasswordStatusView;

  @NonNull
  public final TextView tvToast;

  /**
   * Private; instances exist only through bind, so every field is non-null.
   */
  private PwdChangeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnModify,
      @NonNull EditText etPwd, @NonNull EditText etPwdNew, @NonNull EditText etPwdNewNext,
      @NonNull LinearLayout lineName, @NonNull PasswordStatusView mPasswordStatusView,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.etPwd = etPwd;
    this.etPwdNew = etPwdNew;
    this.etPwdNewNext = etPwdNewNext;
    this.lineName = lineName;
    this.mPasswordStatusView = mPasswordStatusView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.pwd_change, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_modify, et_pwd, et_pwd_new, et_pwd_new_next, line_name,
    // mPasswordStatusView, tv_toast. Because id is set before each search, the break leaves it on
    // the first ID whose view is absent.
    missingId: {
      id = R.id.btn_modify;
      Button btnModify = (Button) rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      EditText etPwdNew = (EditText) rootView.findViewById(id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_new_next;
      EditText etPwdNewNext = (EditText) rootView.findViewById(id);
      if (etPwdNewNext == null) {
        break missingId;
      }

      id = R.id.line_name;
      LinearLayout lineName = (LinearLayout) rootView.findViewById(id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.mPasswordStatusView;
      // The view with this ID must be a PasswordStatusView or a subclass, or the cast throws
      // ClassCastException.
      PasswordStatusView mPasswordStatusView = (PasswordStatusView) rootView.findViewById(id);
      if (mPasswordStatusView == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = (TextView) rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding cannot wrap a layout with a
      // different root type.
      return new PwdChangeBinding((ConstraintLayout) rootView, btnModify, etPwd, etPwdNew,
          etPwdNewNext, lineName, mPasswordStatusView, tvToast);
    }
    // Only a break reaches here; getResourceName converts the saved ID into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
