/*
 * Holds typed references to the views of the activity_dossier_detail layout and offers static
 * factories that build such a holder, either by inflating that layout or by wrapping a view that
 * already shows it. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands this layout's
 * resource id to ViewDataBinding. A concrete subclass such as ActivityDossierDetailBindingImpl
 * finds the views and passes them to the protected constructor, so this class only stores them and
 * sets no text, listeners or data itself.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.library.widget.TitleBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.suke.widget.SwitchButton;

/**
 * Abstract so that callers work with the view fields while the subclass decides how the views are
 * located; every field is public and final, so it is set once during construction and can be read
 * directly by callers.
 */
public abstract class ActivityDossierDetailBinding extends ViewDataBinding {
  /**
   * Plain FrameLayout slot; like every field here it is a final reference that cannot change after
   * construction, so code that changes what is shown must change this view's children rather than
   * the field.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivStatusDanger;

  @NonNull
  public final ImageView ivStatusOperation;

  @NonNull
  public final ImageView ivStatusSerious;

  @NonNull
  public final ImageView ivToSf;

  @NonNull
  public final LinearLayout llHealingTop;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llVideoSf;

  @NonNull
  public final RelativeLayout mBaseInfoView;

  @NonNull
  public final View mDashedView;

  @NonNull
  public final RelativeLayout mHealingRecordView;

  @NonNull
  public final RelativeLayout mHealingView;

  @NonNull
  public final ImageView mIvAddCourse;

  @NonNull
  public final ImageView mIvAddPlan;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final ImageView mIvBloodPressure;

  @NonNull
  public final ImageView mIvBloodSugar;

  @NonNull
  public final ImageView mIvEmphase;

  @NonNull
  public final ImageView mIvException;

  @NonNull
  public final ImageView mIvStartVideoSf;

  @NonNull
  public final LinearLayout mLlHealingRecord;

  @NonNull
  public final LinearLayout mLlViewEmr;

  @NonNull
  public final LinearLayout mLlWeekDay;

  /**
   * Typed as the library's NestFullListView, so the view at this id must be exactly that class or
   * the subclass's cast fails with ClassCastException.
   */
  @NonNull
  public final NestFullListView mLvHealingRecord;

  @NonNull
  public final LinearLayout mMsgView;

  @NonNull
  public final LinearLayout mPrescriptionView;

  @NonNull
  public final RelativeLayout mRlWeek;

  @NonNull
  public final LinearLayout mSmsView;

  @NonNull
  public final SegmentTabLayout mTabLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvAddHealing;

  @NonNull
  public final TextView mTvBedNo;

  @NonNull
  public final TextView mTvCourseAge;

  @NonNull
  public final TextView mTvCourseName;

  @NonNull
  public final TextView mTvDepartment;

  @NonNull
  public final TextView mTvDiagnose;

  @NonNull
  public final TextView mTvExpandHealingRecord;

  @NonNull
  public final TextView mTvHealingDate;

  @NonNull
  public final TextView mTvHealingName;

  @NonNull
  public final TextView mTvLastMenstDate;

  @NonNull
  public final TextView mTvViewAllPlans;

  @NonNull
  public final TextView mTvWeekDay;

  @NonNull
  public final RelativeLayout rlHealingInfo;

  @NonNull
  public final SwitchButton sbVideoSf;

  @NonNull
  public final TextView tvVideoSf;

  @NonNull
  public final View viewBottomLine;

  /**
   * Takes the views positionally, in the same order as the fields are declared, and the subclass
   * must pass them in exactly this order; because many neighbours share a type, such as the long
   * run of ImageView parameters, swapping two arguments still compiles and silently binds the
   * wrong view.
   */
  protected ActivityDossierDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView ivArrowRight, ImageView ivLeftLogo,
      ImageView ivStatusDanger, ImageView ivStatusOperation, ImageView ivStatusSerious,
      ImageView ivToSf, LinearLayout llHealingTop, LinearLayout llInfo, LinearLayout llStatus,
      LinearLayout llVideoSf, RelativeLayout mBaseInfoView, View mDashedView,
      RelativeLayout mHealingRecordView, RelativeLayout mHealingView, ImageView mIvAddCourse,
      ImageView mIvAddPlan, ImageView mIvAvatar, ImageView mIvBloodPressure,
      ImageView mIvBloodSugar, ImageView mIvEmphase, ImageView mIvException,
      ImageView mIvStartVideoSf, LinearLayout mLlHealingRecord, LinearLayout mLlViewEmr,
      LinearLayout mLlWeekDay, NestFullListView mLvHealingRecord, LinearLayout mMsgView,
      LinearLayout mPrescriptionView, RelativeLayout mRlWeek, LinearLayout mSmsView,
      SegmentTabLayout mTabLayout, TitleBar mTitleBar, TextView mTvAddHealing, TextView mTvBedNo,
      TextView mTvCourseAge, TextView mTvCourseName, TextView mTvDepartment, TextView mTvDiagnose,
      TextView mTvExpandHealingRecord, TextView mTvHealingDate, TextView mTvHealingName,
      TextView mTvLastMenstDate, TextView mTvViewAllPlans, TextView mTvWeekDay,
      RelativeLayout rlHealingInfo, SwitchButton sbVideoSf, TextView tvVideoSf, View viewBottomLine) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // ActivityDossierDetailBindingImpl passes 0, which matches its onFieldChange always returning
    // false.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivArrowRight = ivArrowRight;
    this.ivLeftLogo = ivLeftLogo;
    this.ivStatusDanger = ivStatusDanger;
    this.ivStatusOperation = ivStatusOperation;
    this.ivStatusSerious = ivStatusSerious;
    this.ivToSf = ivToSf;
    this.llHealingTop = llHealingTop;
    this.llInfo = llInfo;
    this.llStatus = llStatus;
    this.llVideoSf = llVideoSf;
    this.mBaseInfoView = mBaseInfoView;
    this.mDashedView = mDashedView;
    this.mHealingRecordView = mHealingRecordView;
    this.mHealingView = mHealingView;
    this.mIvAddCourse = mIvAddCourse;
    this.mIvAddPlan = mIvAddPlan;
    this.mIvAvatar = mIvAvatar;
    this.mIvBloodPressure = mIvBloodPressure;
    this.mIvBloodSugar = mIvBloodSugar;
    this.mIvEmphase = mIvEmphase;
    this.mIvException = mIvException;
    this.mIvStartVideoSf = mIvStartVideoSf;
    this.mLlHealingRecord = mLlHealingRecord;
    this.mLlViewEmr = mLlViewEmr;
    this.mLlWeekDay = mLlWeekDay;
    this.mLvHealingRecord = mLvHealingRecord;
    this.mMsgView = mMsgView;
    this.mPrescriptionView = mPrescriptionView;
    this.mRlWeek = mRlWeek;
    this.mSmsView = mSmsView;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.mTvAddHealing = mTvAddHealing;
    this.mTvBedNo = mTvBedNo;
    this.mTvCourseAge = mTvCourseAge;
    this.mTvCourseName = mTvCourseName;
    this.mTvDepartment = mTvDepartment;
    this.mTvDiagnose = mTvDiagnose;
    this.mTvExpandHealingRecord = mTvExpandHealingRecord;
    this.mTvHealingDate = mTvHealingDate;
    this.mTvHealingName = mTvHealingName;
    this.mTvLastMenstDate = mTvLastMenstDate;
    this.mTvViewAllPlans = mTvViewAllPlans;
    this.mTvWeekDay = mTvWeekDay;
    this.rlHealingInfo = rlHealingInfo;
    this.sbVideoSf = sbVideoSf;
    this.tvVideoSf = tvVideoSf;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * Inflates the layout under an optional parent with LayoutInflater semantics: with root non-null
   * and attachToRoot true the new view is added to root, and with attachToRoot false root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDossierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app installed one
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDossierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and creation of the concrete binding to ViewDataBinding using this
    // layout's resource id; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityDossierDetailBinding>inflateInternal(inflater, R.layout.activity_dossier_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDossierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDossierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent layout
    // parameters, so the caller must attach the returned root itself, for example through
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityDossierDetailBinding>inflateInternal(inflater, R.layout.activity_dossier_detail, null, false, component);
  }

  public static ActivityDossierDetailBinding bind(@NonNull View view) {
    // Wraps a view that already shows activity_dossier_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDossierDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for R.layout.activity_dossier_detail yields this binding type,
    // so the view passed must be the root of that layout.
    return (ActivityDossierDetailBinding)bind(component, view, R.layout.activity_dossier_detail);
  }
}
