/*
 * Binds the login_activity layout to eleven typed view fields plus its ConstraintLayout root.
 * inflate creates the tree and hands it to bind, which searches for each required id in turn and
 * constructs the object only when every one is found. The first missing id becomes a
 * NullPointerException naming that resource. Several fields use the widget classes ClearEditText
 * and VerifyButton, so the layout must declare those classes at the matching ids.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.ClearEditText;
import cn.com.dorlatec.me.widget.VerifyButton;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginButton;

  @NonNull
  public final ClearEditText etLoginName;

  @NonNull
  public final ClearEditText etLoginPass;

  @NonNull
  public final ClearEditText etRandomCode;

  @NonNull
  public final ImageView ivRandomCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * Typed as VerifyButton from an external widget package, and bound from a camel-case id unlike
   * the snake-case ids used for most other fields.
   */
  @NonNull
  public final VerifyButton mBtnVerifyCode;

  /**
   * A plain EditText, unlike the three ClearEditText inputs above.
   */
  @NonNull
  public final EditText mEtVerifyCode;

  @NonNull
  public final RelativeLayout rlCannotReceive;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvToast;

  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginButton,
      @NonNull ClearEditText etLoginName, @NonNull ClearEditText etLoginPass,
      @NonNull ClearEditText etRandomCode, @NonNull ImageView ivRandomCode,
      @NonNull LinearLayout llCode, @NonNull VerifyButton mBtnVerifyCode,
      @NonNull EditText mEtVerifyCode, @NonNull RelativeLayout rlCannotReceive,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.btnLoginButton = btnLoginButton;
    this.etLoginName = etLoginName;
    this.etLoginPass = etLoginPass;
    this.etRandomCode = etRandomCode;
    this.ivRandomCode = ivRandomCode;
    this.llCode = llCode;
    this.mBtnVerifyCode = mBtnVerifyCode;
    this.mEtVerifyCode = mEtVerifyCode;
    this.rlCannotReceive = rlCannotReceive;
    this.tvLoginRegister = tvLoginRegister;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root. It is added to
    // parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step overwrites id before searching, so after a break id names the exact view that was
    // not found. For example, if et_login_pass is absent, the two earlier lookups succeeded and id
    // is R.id.et_login_pass.
    missingId: {
      id = R.id.btn_login_button;
      // findViewById infers its type from the variable, so a view of another class at this id
      // throws ClassCastException here rather than reaching the null check.
      Button btnLoginButton = rootView.findViewById(id);
      if (btnLoginButton == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      ClearEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_pass;
      ClearEditText etLoginPass = rootView.findViewById(id);
      if (etLoginPass == null) {
        break missingId;
      }

      id = R.id.et_random_code;
      ClearEditText etRandomCode = rootView.findViewById(id);
      if (etRandomCode == null) {
        break missingId;
      }

      id = R.id.iv_random_code;
      ImageView ivRandomCode = rootView.findViewById(id);
      if (ivRandomCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      // The resource names here match the field names exactly, so R.id.mBtnVerifyCode and
      // R.id.mEtVerifyCode keep their camel-case form.
      id = R.id.mBtnVerifyCode;
      VerifyButton mBtnVerifyCode = rootView.findViewById(id);
      if (mBtnVerifyCode == null) {
        break missingId;
      }

      id = R.id.mEtVerifyCode;
      EditText mEtVerifyCode = rootView.findViewById(id);
      if (mEtVerifyCode == null) {
        break missingId;
      }

      id = R.id.rl_cannot_receive;
      RelativeLayout rlCannotReceive = rootView.findViewById(id);
      if (rlCannotReceive == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the root cast requires login_activity's
      // root element to be a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnLoginButton, etLoginName,
          etLoginPass, etRandomCode, ivRandomCode, llCode, mBtnVerifyCode, mEtVerifyCode,
          rlCannotReceive, tvLoginRegister, tvToast);
    }
    // getResourceName returns package:type/name, for example "com.fenrivan.followup:id/tv_toast".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so a caller handling a
    // missing view has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
