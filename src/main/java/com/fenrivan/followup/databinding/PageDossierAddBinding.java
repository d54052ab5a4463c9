/*
 * Declares one public final view reference for each of the 83 ids that PageDossierAddBindingImpl
 * maps from the page_dossier_add layout: 21 EditText inputs, 32 LinearLayout rows, 17 TextViews,
 * nine ImageViews, a HorizontalScrollView, a ScrollView, a plain View and the nested
 * DhccHeadWhiteBinding. The class is abstract, so instances come from that implementation, which
 * passes the views through the protected constructor. The static inflate and bind methods go
 * through the data binding library, using its default component or, in the deprecated overloads, a
 * caller-given one.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;

public abstract class PageDossierAddBinding extends ViewDataBinding {
  /**
   * Like every reference here, this is set once by the constructor and never reassigned;
   * etAddress, for example, is the view PageDossierAddBindingImpl finds at slot 31, the slot its
   * table gives R.id.et_address.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCareer;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactTel;

  @NonNull
  public final EditText etDiagnose;

  @NonNull
  public final EditText etDoctor;

  @NonNull
  public final EditText etDossierOtherInfo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEthnic;

  @NonNull
  public final EditText etHealingOtherInfo;

  @NonNull
  public final EditText etHospital;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNation;

  @NonNull
  public final EditText etOrigin;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etRegistrationNumber;

  @NonNull
  public final EditText etRelationship;

  @NonNull
  public final EditText etTelephone;

  @NonNull
  public final EditText etVisitCardNumber;

  @NonNull
  public final EditText etWristbandNumber;

  /**
   * Taken from slot 81; llDossierImg and photoCapture follow it at slots 82 and 83, the last
   * entries in the implementation's id table.
   */
  @NonNull
  public final HorizontalScrollView hsvDossierImg;

  /**
   * The eight ImageViews from here to ivScreen come from slots 30, 18, 10, 69, 25, 6, 13 and 15,
   * in field order; photoCapture further down is the ninth, from slot 83.
   */
  @NonNull
  public final ImageView ivAddressMust;

  @NonNull
  public final ImageView ivBirthMust;

  @NonNull
  public final ImageView ivCardRequired;

  @NonNull
  public final ImageView ivDiagnose;

  @NonNull
  public final ImageView ivEthnicMust;

  @NonNull
  public final ImageView ivGenderMust;

  @NonNull
  public final ImageView ivScanId;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Typed as a plain View, so the implementation's cast accepts any view class carrying R.id.line,
   * found at slot 2.
   */
  @NonNull
  public final View line;

  /**
   * The 32 LinearLayout rows start here; fields are ordered by name, not by place in the layout,
   * so llAddress comes from slot 29 while llBirthDate comes from slot 17.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llCareer;

  @NonNull
  public final LinearLayout llChildbirthDate;

  @NonNull
  public final LinearLayout llContactName;

  @NonNull
  public final LinearLayout llContactTel;

  @NonNull
  public final LinearLayout llDegree;

  @NonNull
  public final LinearLayout llDiagnose;

  @NonNull
  public final LinearLayout llDischargeDate;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final LinearLayout llDossierImg;

  @NonNull
  public final LinearLayout llDossierOtherInfo;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEthnic;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llHealingOtherInfo;

  @NonNull
  public final LinearLayout llHospital;

  @NonNull
  public final LinearLayout llIdentity;

  @NonNull
  public final LinearLayout llIdentityTip;

  @NonNull
  public final LinearLayout llInHosDate;

  @NonNull
  public final LinearLayout llLastMensesDate;

  @NonNull
  public final LinearLayout llMaritalStatus;

  @NonNull
  public final LinearLayout llNation;

  @NonNull
  public final LinearLayout llNationEthnic;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llRegistrationNumber;

  @NonNull
  public final LinearLayout llRelationship;

  @NonNull
  public final LinearLayout llSurgeryDate;

  @NonNull
  public final LinearLayout llVisitCardNumber;

  @NonNull
  public final LinearLayout llWristbandNumber;

  @NonNull
  public final ImageView photoCapture;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The only nullable field: the implementation builds it with DhccHeadWhiteBinding.bind only when
   * slot 1 holds a view and passes null otherwise, so callers must check it before use.
   */
  @Nullable
  public final DhccHeadWhiteBinding title;

  /**
   * The 17 TextViews close the list; tvBirthDate at slot 20 and tvBirthDateLabel at slot 19 are
   * separate views, the label coming first in the id table.
   */
  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthDateLabel;

  @NonNull
  public final TextView tvChildbirthDate;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDischargeDate;

  @NonNull
  public final TextView tvDossierOtherInfo;

  @NonNull
  public final TextView tvHealingOtherInfo;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvInHosDate;

  @NonNull
  public final TextView tvLastMensesDate;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView tvScreenMsg;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSurgeryDate;

  @NonNull
  public final TextView tvVisitDate;

  /**
   * Parameters arrive in the same order as the fields are declared, and PageDossierAddBindingImpl
   * passes its slots in exactly that order; adding, removing or reordering a view means changing
   * the field, this parameter list, the assignments and the implementation's argument list
   * together, or views land in the wrong fields or a cast fails.
   */
  protected PageDossierAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress, EditText etCareer, EditText etContactName, EditText etContactTel,
      EditText etDiagnose, EditText etDoctor, EditText etDossierOtherInfo, EditText etEmail,
      EditText etEthnic, EditText etHealingOtherInfo, EditText etHospital, EditText etIdentity,
      EditText etName, EditText etNation, EditText etOrigin, EditText etQq,
      EditText etRegistrationNumber, EditText etRelationship, EditText etTelephone,
      EditText etVisitCardNumber, EditText etWristbandNumber, HorizontalScrollView hsvDossierImg,
      ImageView ivAddressMust, ImageView ivBirthMust, ImageView ivCardRequired,
      ImageView ivDiagnose, ImageView ivEthnicMust, ImageView ivGenderMust, ImageView ivScanId,
      ImageView ivScreen, View line, LinearLayout llAddress, LinearLayout llBirthDate,
      LinearLayout llCareer, LinearLayout llChildbirthDate, LinearLayout llContactName,
      LinearLayout llContactTel, LinearLayout llDegree, LinearLayout llDiagnose,
      LinearLayout llDischargeDate, LinearLayout llDoctor, LinearLayout llDossierImg,
      LinearLayout llDossierOtherInfo, LinearLayout llEmail, LinearLayout llEthnic,
      LinearLayout llGender, LinearLayout llGroup, LinearLayout llHealingOtherInfo,
      LinearLayout llHospital, LinearLayout llIdentity, LinearLayout llIdentityTip,
      LinearLayout llInHosDate, LinearLayout llLastMensesDate, LinearLayout llMaritalStatus,
      LinearLayout llNation, LinearLayout llNationEthnic, LinearLayout llOrigin, LinearLayout llQq,
      LinearLayout llRegistrationNumber, LinearLayout llRelationship, LinearLayout llSurgeryDate,
      LinearLayout llVisitCardNumber, LinearLayout llWristbandNumber, ImageView photoCapture,
      ScrollView scrollView, DhccHeadWhiteBinding title, TextView tvBirthDate,
      TextView tvBirthDateLabel, TextView tvChildbirthDate, TextView tvDefaultTitle,
      TextView tvDegree, TextView tvDischargeDate, TextView tvDossierOtherInfo,
      TextView tvHealingOtherInfo, TextView tvIdentity, TextView tvInHosDate,
      TextView tvLastMensesDate, TextView tvMaritalStatus, TextView tvRegistrationNumber,
      TextView tvScreenMsg, TextView tvSex, TextView tvSurgeryDate, TextView tvVisitDate) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name into its field; none is checked for
    // null here.
    this.etAddress = etAddress;
    this.etCareer = etCareer;
    this.etContactName = etContactName;
    this.etContactTel = etContactTel;
    this.etDiagnose = etDiagnose;
    this.etDoctor = etDoctor;
    this.etDossierOtherInfo = etDossierOtherInfo;
    this.etEmail = etEmail;
    this.etEthnic = etEthnic;
    this.etHealingOtherInfo = etHealingOtherInfo;
    this.etHospital = etHospital;
    this.etIdentity = etIdentity;
    this.etName = etName;
    this.etNation = etNation;
    this.etOrigin = etOrigin;
    this.etQq = etQq;
    this.etRegistrationNumber = etRegistrationNumber;
    this.etRelationship = etRelationship;
    this.etTelephone = etTelephone;
    this.etVisitCardNumber = etVisitCardNumber;
    this.etWristbandNumber = etWristbandNumber;
    this.hsvDossierImg = hsvDossierImg;
    this.ivAddressMust = ivAddressMust;
    this.ivBirthMust = ivBirthMust;
    this.ivCardRequired = ivCardRequired;
    this.ivDiagnose = ivDiagnose;
    this.ivEthnicMust = ivEthnicMust;
    this.ivGenderMust = ivGenderMust;
    this.ivScanId = ivScanId;
    this.ivScreen = ivScreen;
    this.line = line;
    this.llAddress = llAddress;
    this.llBirthDate = llBirthDate;
    this.llCareer = llCareer;
    this.llChildbirthDate = llChildbirthDate;
    this.llContactName = llContactName;
    this.llContactTel = llContactTel;
    this.llDegree = llDegree;
    this.llDiagnose = llDiagnose;
    this.llDischargeDate = llDischargeDate;
    this.llDoctor = llDoctor;
    this.llDossierImg = llDossierImg;
    this.llDossierOtherInfo = llDossierOtherInfo;
    this.llEmail = llEmail;
    this.llEthnic = llEthnic;
    this.llGender = llGender;
    this.llGroup = llGroup;
    this.llHealingOtherInfo = llHealingOtherInfo;
    this.llHospital = llHospital;
    this.llIdentity = llIdentity;
    this.llIdentityTip = llIdentityTip;
    this.llInHosDate = llInHosDate;
    this.llLastMensesDate = llLastMensesDate;
    this.llMaritalStatus = llMaritalStatus;
    this.llNation = llNation;
    this.llNationEthnic = llNationEthnic;
    this.llOrigin = llOrigin;
    this.llQq = llQq;
    this.llRegistrationNumber = llRegistrationNumber;
    this.llRelationship = llRelationship;
    this.llSurgeryDate = llSurgeryDate;
    this.llVisitCardNumber = llVisitCardNumber;
    this.llWristbandNumber = llWristbandNumber;
    this.photoCapture = photoCapture;
    this.scrollView = scrollView;
    this.title = title;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthDateLabel = tvBirthDateLabel;
    this.tvChildbirthDate = tvChildbirthDate;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvDegree = tvDegree;
    this.tvDischargeDate = tvDischargeDate;
    this.tvDossierOtherInfo = tvDossierOtherInfo;
    this.tvHealingOtherInfo = tvHealingOtherInfo;
    this.tvIdentity = tvIdentity;
    this.tvInHosDate = tvInHosDate;
    this.tvLastMensesDate = tvLastMensesDate;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.tvScreenMsg = tvScreenMsg;
    this.tvSex = tvSex;
    this.tvSurgeryDate = tvSurgeryDate;
    this.tvVisitDate = tvVisitDate;
  }

  @NonNull
  public static PageDossierAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil, so
    // that setting applies to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageDossierAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates page_dossier_add into root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<PageDossierAddBinding>inflateInternal(inflater, R.layout.page_dossier_add, root, attachToRoot, component);
  }

  @NonNull
  public static PageDossierAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageDossierAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<PageDossierAddBinding>inflateInternal(inflater, R.layout.page_dossier_add, null, false, component);
  }

  public static PageDossierAddBinding bind(@NonNull View view) {
    // Binds a view already inflated from page_dossier_add instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageDossierAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for the page_dossier_add layout id and returns it as a
    // ViewDataBinding; the cast narrows it back to this type.
    return (PageDossierAddBinding)bind(component, view, R.layout.page_dossier_add);
  }
}
