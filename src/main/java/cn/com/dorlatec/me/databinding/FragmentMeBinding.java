/*
 * Abstract base of the generated binding for the fragment_me layout: it keeps final references to
 * eleven of the layout's views and a bindable MeViewModel, and leaves storing and applying that
 * view model to the subclass through setVm.
 */
package cn.com.dorlatec.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.MeViewModel;
import cn.com.dorlatec.me.widget.MineItemView;

/**
 * Holds the id-carrying views of R.layout.fragment_me that FragmentMeBindingImpl binds to a
 * MeViewModel.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout llDoctorInfo;

  @NonNull
  public final MineItemView mivBill;

  @NonNull
  public final MineItemView mivHelp;

  @NonNull
  public final MineItemView mivService;

  @NonNull
  public final MineItemView mivSetting;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvTeam;

  /**
   * Set only through the subclass's setVm; this class has no getter for it.
   */
  @Bindable
  protected MeViewModel mVm;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivDoctorAvatar, ImageView ivQrCode, RelativeLayout llDoctorInfo,
      MineItemView mivBill, MineItemView mivHelp, MineItemView mivService, MineItemView mivSetting,
      RelativeLayout rlTopic, TextView tvDoctorName, TextView tvTeam) {
    // The superclass keeps the root view and sizes its table of field observers from
    // _localFieldCount, the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivQrCode = ivQrCode;
    this.llDoctorInfo = llDoctorInfo;
    this.mivBill = mivBill;
    this.mivHelp = mivHelp;
    this.mivService = mivService;
    this.mivSetting = mivSetting;
    this.rlTopic = rlTopic;
    this.tvDoctorName = tvDoctorName;
    this.tvTeam = tvTeam;
  }

  /**
   * Implemented by the concrete binding; the annotation lets callers pass null.
   */
  public abstract void setVm(@Nullable MeViewModel vm);
}
