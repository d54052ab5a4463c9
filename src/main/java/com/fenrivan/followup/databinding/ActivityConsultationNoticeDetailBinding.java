/*
 * Binds the consultation notice detail screen: a LinearLayout root with a TitleBar, a
 * NestedScrollView, four TextViews named as buttons, six LinearLayout sections and ten further
 * TextViews. inflate builds the tree from the layout and always finishes in bind. bind resolves
 * all twenty-two views by id, one after another. It constructs the binding only if every lookup
 * succeeds, and otherwise throws naming the first id it could not find.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;

public final class ActivityConsultationNoticeDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInvalid;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView btnReopen;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llExaminerName;

  @NonNull
  public final LinearLayout llInvalid;

  @NonNull
  public final LinearLayout llPrescribe;

  @NonNull
  public final LinearLayout llRefuseReason;

  @NonNull
  public final LinearLayout llReopen;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final TextView tvMainDiagnosis;

  @NonNull
  public final TextView tvMainDoctor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked each of the twenty-two
   * views for null. The constructor itself checks nothing and only stores what it is given.
   */
  private ActivityConsultationNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInvalid, @NonNull TextView btnPass, @NonNull TextView btnRefuse,
      @NonNull TextView btnReopen, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llExaminerName, @NonNull LinearLayout llInvalid,
      @NonNull LinearLayout llPrescribe, @NonNull LinearLayout llRefuseReason,
      @NonNull LinearLayout llReopen, @NonNull TitleBar mTitleBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAge,
      @NonNull TextView tvGender, @NonNull TextView tvLicenseNumber,
      @NonNull TextView tvMainDiagnosis, @NonNull TextView tvMainDoctor, @NonNull TextView tvName,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvSender, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnInvalid = btnInvalid;
    this.btnPass = btnPass;
    this.btnRefuse = btnRefuse;
    this.btnReopen = btnReopen;
    this.llCheck = llCheck;
    this.llExaminerName = llExaminerName;
    this.llInvalid = llInvalid;
    this.llPrescribe = llPrescribe;
    this.llRefuseReason = llRefuseReason;
    this.llReopen = llReopen;
    this.mTitleBar = mTitleBar;
    this.nestedScrollView = nestedScrollView;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvMainDiagnosis = tvMainDiagnosis;
    this.tvMainDoctor = tvMainDoctor;
    this.tvName = tvName;
    this.tvRefuseReason = tvRefuseReason;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container or
    // set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately keeps the returned root
    // equal to this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_consultation_notice_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so the flag must only be set together
      // with a container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so these ids may sit at any depth, for
   * example inside the scroll view. A lookup returns the first match found, so an id used twice
   * binds only one of those views.
   */
  @NonNull
  public static ActivityConsultationNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if tvName and tvTip are both absent, the lookups from btnInvalid through
    // tvMainDoctor succeed. id then becomes R.id.tvName and the break fires there, so the
    // exception names tvName and tvTip is never looked up.
    missingId: {
      id = R.id.btnInvalid;
      TextView btnInvalid = rootView.findViewById(id);
      if (btnInvalid == null) {
        break missingId;
      }

      id = R.id.btnPass;
      TextView btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      TextView btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btnReopen;
      TextView btnReopen = rootView.findViewById(id);
      if (btnReopen == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llExaminerName;
      LinearLayout llExaminerName = rootView.findViewById(id);
      if (llExaminerName == null) {
        break missingId;
      }

      id = R.id.llInvalid;
      LinearLayout llInvalid = rootView.findViewById(id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.llPrescribe;
      LinearLayout llPrescribe = rootView.findViewById(id);
      if (llPrescribe == null) {
        break missingId;
      }

      id = R.id.llRefuseReason;
      LinearLayout llRefuseReason = rootView.findViewById(id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.llReopen;
      LinearLayout llReopen = rootView.findViewById(id);
      if (llReopen == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLicenseNumber;
      TextView tvLicenseNumber = rootView.findViewById(id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tvMainDiagnosis;
      TextView tvMainDiagnosis = rootView.findViewById(id);
      if (tvMainDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvMainDoctor;
      TextView tvMainDoctor = rootView.findViewById(id);
      if (tvMainDoctor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRefuseReason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new ActivityConsultationNoticeDetailBinding((LinearLayout) rootView, btnInvalid,
          btnPass, btnRefuse, btnReopen, llCheck, llExaminerName, llInvalid, llPrescribe,
          llRefuseReason, llReopen, mTitleBar, nestedScrollView, tvAge, tvGender, tvLicenseNumber,
          tvMainDiagnosis, tvMainDoctor, tvName, tvRefuseReason, tvSender, tvTime, tvTip);
    }
    // getResourceName turns the integer id into its full package:type/entry form, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so callers never receive a partly filled binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
