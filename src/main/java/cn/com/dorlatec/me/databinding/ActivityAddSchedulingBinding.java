/*
 * Holds typed references to the views of the activity_add_scheduling layout and supplies static
 * factories for the binding. The layout repeats one block of views per hour label: a CheckBox with
 * Reduce, Count and Add TextViews beside it. There are four morning hours (8 to 11), six afternoon
 * hours (12 to 17) and three night hours (18 to 20), and each period also has a separate All
 * CheckBox. Callers read these public final fields directly. The factory overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which inflate or bind R.layout.activity_add_scheduling.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityAddSchedulingBinding extends ViewDataBinding {
  /**
   * The afternoon CheckBoxes cover hours 12 to 17; like every field here, each is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final CheckBox cbAfternoon12;

  @NonNull
  public final CheckBox cbAfternoon13;

  @NonNull
  public final CheckBox cbAfternoon14;

  @NonNull
  public final CheckBox cbAfternoon15;

  @NonNull
  public final CheckBox cbAfternoon16;

  @NonNull
  public final CheckBox cbAfternoon17;

  /**
   * A separate CheckBox for the whole afternoon period, alongside the six hour boxes; the code
   * here does not link it to them.
   */
  @NonNull
  public final CheckBox cbAfternoonAll;

  /**
   * Fields are declared in string order of their names, so cbMorning10 and cbMorning11 come before
   * cbMorning8 and cbMorning9; the constructor parameters follow the same order.
   */
  @NonNull
  public final CheckBox cbMorning10;

  @NonNull
  public final CheckBox cbMorning11;

  @NonNull
  public final CheckBox cbMorning8;

  @NonNull
  public final CheckBox cbMorning9;

  @NonNull
  public final CheckBox cbMorningAll;

  /**
   * Night hours run from 18 to 20, giving three hour boxes and cbNightAll.
   */
  @NonNull
  public final CheckBox cbNight18;

  @NonNull
  public final CheckBox cbNight19;

  @NonNull
  public final CheckBox cbNight20;

  @NonNull
  public final CheckBox cbNightAll;

  /**
   * llBottom and llContent are the two container layouts; the hour rows themselves are reached
   * only through the individual fields.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Despite its m prefix, this is a public view field like the others, typed as the library
   * TitleBar and not as a plain TextView.
   */
  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Each hour has three TextViews named Add, Count and Reduce; this trio belongs to hour 12, and
   * the same pattern repeats for every hour up to 20.
   */
  @NonNull
  public final TextView tvAfternoon12Add;

  @NonNull
  public final TextView tvAfternoon12Count;

  @NonNull
  public final TextView tvAfternoon12Reduce;

  @NonNull
  public final TextView tvAfternoon13Add;

  @NonNull
  public final TextView tvAfternoon13Count;

  @NonNull
  public final TextView tvAfternoon13Reduce;

  @NonNull
  public final TextView tvAfternoon14Add;

  @NonNull
  public final TextView tvAfternoon14Count;

  @NonNull
  public final TextView tvAfternoon14Reduce;

  @NonNull
  public final TextView tvAfternoon15Add;

  @NonNull
  public final TextView tvAfternoon15Count;

  @NonNull
  public final TextView tvAfternoon15Reduce;

  @NonNull
  public final TextView tvAfternoon16Add;

  @NonNull
  public final TextView tvAfternoon16Count;

  @NonNull
  public final TextView tvAfternoon16Reduce;

  @NonNull
  public final TextView tvAfternoon17Add;

  @NonNull
  public final TextView tvAfternoon17Count;

  @NonNull
  public final TextView tvAfternoon17Reduce;

  /**
   * The morning TextViews also follow string order, so hours 10 and 11 appear before 8 and 9.
   */
  @NonNull
  public final TextView tvMorning10Add;

  @NonNull
  public final TextView tvMorning10Count;

  @NonNull
  public final TextView tvMorning10Reduce;

  @NonNull
  public final TextView tvMorning11Add;

  @NonNull
  public final TextView tvMorning11Count;

  @NonNull
  public final TextView tvMorning11Reduce;

  @NonNull
  public final TextView tvMorning8Add;

  @NonNull
  public final TextView tvMorning8Count;

  @NonNull
  public final TextView tvMorning8Reduce;

  @NonNull
  public final TextView tvMorning9Add;

  @NonNull
  public final TextView tvMorning9Count;

  @NonNull
  public final TextView tvMorning9Reduce;

  /**
   * The night TextViews for hours 18 to 20 close the hour blocks, 13 in all, with four views each:
   * 52 hour views in total.
   */
  @NonNull
  public final TextView tvNight18Add;

  @NonNull
  public final TextView tvNight18Count;

  @NonNull
  public final TextView tvNight18Reduce;

  @NonNull
  public final TextView tvNight19Add;

  @NonNull
  public final TextView tvNight19Count;

  @NonNull
  public final TextView tvNight19Reduce;

  @NonNull
  public final TextView tvNight20Add;

  @NonNull
  public final TextView tvNight20Count;

  @NonNull
  public final TextView tvNight20Reduce;

  /**
   * tvSave and tvTip are single TextViews outside the hour blocks.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter list must stay in the same order as the fields: a subclass passes views
   * positionally, so swapping two parameters of the same type would still compile and silently mix
   * up the views.
   */
  protected ActivityAddSchedulingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAfternoon12, CheckBox cbAfternoon13, CheckBox cbAfternoon14, CheckBox cbAfternoon15,
      CheckBox cbAfternoon16, CheckBox cbAfternoon17, CheckBox cbAfternoonAll,
      CheckBox cbMorning10, CheckBox cbMorning11, CheckBox cbMorning8, CheckBox cbMorning9,
      CheckBox cbMorningAll, CheckBox cbNight18, CheckBox cbNight19, CheckBox cbNight20,
      CheckBox cbNightAll, LinearLayout llBottom, LinearLayout llContent, TitleBar mTitleBar,
      TextView tvAfternoon12Add, TextView tvAfternoon12Count, TextView tvAfternoon12Reduce,
      TextView tvAfternoon13Add, TextView tvAfternoon13Count, TextView tvAfternoon13Reduce,
      TextView tvAfternoon14Add, TextView tvAfternoon14Count, TextView tvAfternoon14Reduce,
      TextView tvAfternoon15Add, TextView tvAfternoon15Count, TextView tvAfternoon15Reduce,
      TextView tvAfternoon16Add, TextView tvAfternoon16Count, TextView tvAfternoon16Reduce,
      TextView tvAfternoon17Add, TextView tvAfternoon17Count, TextView tvAfternoon17Reduce,
      TextView tvMorning10Add, TextView tvMorning10Count, TextView tvMorning10Reduce,
      TextView tvMorning11Add, TextView tvMorning11Count, TextView tvMorning11Reduce,
      TextView tvMorning8Add, TextView tvMorning8Count, TextView tvMorning8Reduce,
      TextView tvMorning9Add, TextView tvMorning9Count, TextView tvMorning9Reduce,
      TextView tvNight18Add, TextView tvNight18Count, TextView tvNight18Reduce,
      TextView tvNight19Add, TextView tvNight19Count, TextView tvNight19Reduce,
      TextView tvNight20Add, TextView tvNight20Count, TextView tvNight20Reduce,
      TextView tvSave, TextView tvTip) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of watched observable fields
    // from it before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAfternoon12 = cbAfternoon12;
    this.cbAfternoon13 = cbAfternoon13;
    this.cbAfternoon14 = cbAfternoon14;
    this.cbAfternoon15 = cbAfternoon15;
    this.cbAfternoon16 = cbAfternoon16;
    this.cbAfternoon17 = cbAfternoon17;
    this.cbAfternoonAll = cbAfternoonAll;
    this.cbMorning10 = cbMorning10;
    this.cbMorning11 = cbMorning11;
    this.cbMorning8 = cbMorning8;
    this.cbMorning9 = cbMorning9;
    this.cbMorningAll = cbMorningAll;
    this.cbNight18 = cbNight18;
    this.cbNight19 = cbNight19;
    this.cbNight20 = cbNight20;
    this.cbNightAll = cbNightAll;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.mTitleBar = mTitleBar;
    this.tvAfternoon12Add = tvAfternoon12Add;
    this.tvAfternoon12Count = tvAfternoon12Count;
    this.tvAfternoon12Reduce = tvAfternoon12Reduce;
    this.tvAfternoon13Add = tvAfternoon13Add;
    this.tvAfternoon13Count = tvAfternoon13Count;
    this.tvAfternoon13Reduce = tvAfternoon13Reduce;
    this.tvAfternoon14Add = tvAfternoon14Add;
    this.tvAfternoon14Count = tvAfternoon14Count;
    this.tvAfternoon14Reduce = tvAfternoon14Reduce;
    this.tvAfternoon15Add = tvAfternoon15Add;
    this.tvAfternoon15Count = tvAfternoon15Count;
    this.tvAfternoon15Reduce = tvAfternoon15Reduce;
    this.tvAfternoon16Add = tvAfternoon16Add;
    this.tvAfternoon16Count = tvAfternoon16Count;
    this.tvAfternoon16Reduce = tvAfternoon16Reduce;
    this.tvAfternoon17Add = tvAfternoon17Add;
    this.tvAfternoon17Count = tvAfternoon17Count;
    this.tvAfternoon17Reduce = tvAfternoon17Reduce;
    this.tvMorning10Add = tvMorning10Add;
    this.tvMorning10Count = tvMorning10Count;
    this.tvMorning10Reduce = tvMorning10Reduce;
    this.tvMorning11Add = tvMorning11Add;
    this.tvMorning11Count = tvMorning11Count;
    this.tvMorning11Reduce = tvMorning11Reduce;
    this.tvMorning8Add = tvMorning8Add;
    this.tvMorning8Count = tvMorning8Count;
    this.tvMorning8Reduce = tvMorning8Reduce;
    this.tvMorning9Add = tvMorning9Add;
    this.tvMorning9Count = tvMorning9Count;
    this.tvMorning9Reduce = tvMorning9Reduce;
    this.tvNight18Add = tvNight18Add;
    this.tvNight18Count = tvNight18Count;
    this.tvNight18Reduce = tvNight18Reduce;
    this.tvNight19Add = tvNight19Add;
    this.tvNight19Count = tvNight19Count;
    this.tvNight19Reduce = tvNight19Reduce;
    this.tvNight20Add = tvNight20Add;
    this.tvNight20Count = tvNight20Count;
    this.tvNight20Reduce = tvNight20Reduce;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root supplies layout parameters for the inflated tree, and
    // attachToRoot decides whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_scheduling and returns the binding built for it; the
    // component is passed through unchanged and may be null.
    return ViewDataBinding.<ActivityAddSchedulingBinding>inflateInternal(inflater, R.layout.activity_add_scheduling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the result is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's XML layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityAddSchedulingBinding>inflateInternal(inflater, R.layout.activity_add_scheduling, null, false, component);
  }

  public static ActivityAddSchedulingBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one; the view must be the root inflated from
    // activity_add_scheduling.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSchedulingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup targets this layout; the cast holds only for a view
    // inflated from it.
    return (ActivityAddSchedulingBinding)bind(component, view, R.layout.activity_add_scheduling);
  }
}
