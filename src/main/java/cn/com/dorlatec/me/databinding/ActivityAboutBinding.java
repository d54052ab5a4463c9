/*
 * Holds typed references to the views of the activity_about layout and supplies static factories
 * that create such a binding. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which inflate
 * R.layout.activity_about through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from that layout instead of inflating a new one.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersionName;

  /**
   * A subclass locates these views in the inflated tree and passes them in; _localFieldCount goes
   * to ViewDataBinding, which sizes its table of watched observable fields from it.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgreement, LinearLayout llPrivacy, TitleBar titleBar,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgreement = llAgreement;
    this.llPrivacy = llPrivacy;
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root supplies layout parameters for the inflated tree, and
    // attachToRoot decides whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not resolved against any
    // container and the tree is never attached.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the lookup targets activity_about; the cast holds only when
    // the view was inflated from that layout.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
