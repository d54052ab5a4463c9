/*
 * Binds the thirteen views of findpass_activity under a LinearLayout root. These include three
 * ClearEditText fields, a PasswordStatusView and a TitleBar, whose classes come from other
 * packages. Instances come only from bind, reached directly or through either inflate method. bind
 * resolves every id once in a fixed order, and throws with the name of the first absent id rather
 * than returning a partial binding.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.widget.ClearEditText;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import com.fenrivan.library.widget.TitleBar;

public final class FindpassActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidateNext;

  @NonNull
  public final Button btnValidateRevcode;

  @NonNull
  public final ClearEditText etValidatePass;

  @NonNull
  public final ClearEditText etValidatePassConfirm;

  @NonNull
  public final ClearEditText etValidateRephone;

  /**
   * This is a plain EditText while the other three input fields are ClearEditText; the lookup for
   * its id uses the same type, so field and lookup must change together.
   */
  @NonNull
  public final EditText etValidateVcode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PasswordStatusView mPasswordStatusView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RelativeLayout rlCannotReceive;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCannotReceive;

  @NonNull
  public final TextView tvClick;

  /**
   * Private, so each argument has passed its null check in bind before being stored.
   */
  private FindpassActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnValidateNext,
      @NonNull Button btnValidateRevcode, @NonNull ClearEditText etValidatePass,
      @NonNull ClearEditText etValidatePassConfirm, @NonNull ClearEditText etValidateRephone,
      @NonNull EditText etValidateVcode, @NonNull LinearLayout llContent,
      @NonNull PasswordStatusView mPasswordStatusView, @NonNull TitleBar mTitleBar,
      @NonNull RelativeLayout rlCannotReceive, @NonNull ScrollView scrollView,
      @NonNull TextView tvCannotReceive, @NonNull TextView tvClick) {
    this.rootView = rootView;
    this.btnValidateNext = btnValidateNext;
    this.btnValidateRevcode = btnValidateRevcode;
    this.etValidatePass = etValidatePass;
    this.etValidatePassConfirm = etValidatePassConfirm;
    this.etValidateRephone = etValidateRephone;
    this.etValidateVcode = etValidateVcode;
    this.llContent = llContent;
    this.mPasswordStatusView = mPasswordStatusView;
    this.mTitleBar = mTitleBar;
    this.rlCannotReceive = rlCannotReceive;
    this.scrollView = scrollView;
    this.tvCannotReceive = tvCannotReceive;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindpassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the inflated root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindpassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so that the returned root stays
    // the inflated view; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.findpass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindpassActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are missing, the earliest in this
      // order is the one reported.
      id = R.id.btn_validate_next;
      Button btnValidateNext = rootView.findViewById(id);
      if (btnValidateNext == null) {
        break missingId;
      }

      id = R.id.btn_validate_revcode;
      Button btnValidateRevcode = rootView.findViewById(id);
      if (btnValidateRevcode == null) {
        break missingId;
      }

      id = R.id.et_validate_pass;
      // findViewById's result is assigned to ClearEditText here and in the next two lookups. A
      // layout that uses another class for these ids throws ClassCastException rather than the
      // missing-view error.
      ClearEditText etValidatePass = rootView.findViewById(id);
      if (etValidatePass == null) {
        break missingId;
      }

      id = R.id.et_validate_pass_confirm;
      ClearEditText etValidatePassConfirm = rootView.findViewById(id);
      if (etValidatePassConfirm == null) {
        break missingId;
      }

      id = R.id.et_validate_rephone;
      ClearEditText etValidateRephone = rootView.findViewById(id);
      if (etValidateRephone == null) {
        break missingId;
      }

      id = R.id.et_validate_vcode;
      EditText etValidateVcode = rootView.findViewById(id);
      if (etValidateVcode == null) {
        break missingId;
      }

      // The ids llContent, mPasswordStatusView, mTitleBar and scrollView are camelCase in
      // resources, unlike the snake_case ids elsewhere, and these R references must keep that
      // exact spelling.
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mPasswordStatusView;
      PasswordStatusView mPasswordStatusView = rootView.findViewById(id);
      if (mPasswordStatusView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_cannot_receive;
      RelativeLayout rlCannotReceive = rootView.findViewById(id);
      if (rlCannotReceive == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cannot_receive;
      TextView tvCannotReceive = rootView.findViewById(id);
      if (tvCannotReceive == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast requires the layout root to be a
      // LinearLayout.
      return new FindpassActivityBinding((LinearLayout) rootView, btnValidateNext,
          btnValidateRevcode, etValidatePass, etValidatePassConfirm, etValidateRephone,
          etValidateVcode, llContent, mPasswordStatusView, mTitleBar, rlCannotReceive, scrollView,
          tvCannotReceive, tvClick);
    }
    // If tv_click is the only absent view, all twelve earlier lookups succeed, id holds
    // R.id.tv_click at the break, and the message ends in id/tv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
