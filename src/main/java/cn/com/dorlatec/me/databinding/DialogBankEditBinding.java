/*
 * Gives typed references to the ten id-bearing views of R.layout.dialog_bank_edit and provides
 * factory methods that inflate that layout or bind to an existing tree of it. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent(), and each returns the
 * concrete binding cast to this type. The binding sets no text, listeners or checked state, so
 * callers read and write the views directly.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.com.dorlatec.me.R;

/** Holds typed references to the views with ids in dialog_bank_edit. */
public abstract class DialogBankEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * CheckedTextView does not toggle itself when clicked, so code using cbDefault must call
   * setChecked or toggle.
   */
  @NonNull
  public final CheckedTextView cbDefault;

  /**
   * None of the four EditTexts is backed by a variable, so their values exist only in the views
   * and must be read with getText().
   */
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNum;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etPersonNum;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout rlSetDefault;

  @NonNull
  public final TextView tvBankName;

  /**
   * The parameters follow alphabetical field order, and the subclass passes the views from their
   * slots in that order.
   */
  protected DialogBankEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CheckedTextView cbDefault, EditText etBankName, EditText etBankNum, EditText etPersonName, EditText etPersonNum, LinearLayout llBankName, TextView ok, RelativeLayout rlSetDefault, TextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cbDefault = cbDefault;
    this.etBankName = etBankName;
    this.etBankNum = etBankNum;
    this.etPersonName = etPersonName;
    this.etPersonNum = etPersonNum;
    this.llBankName = llBankName;
    this.ok = ok;
    this.rlSetDefault = rlSetDefault;
    this.tvBankName = tvBankName;
  }

  @NonNull
  public static DialogBankEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogBankEditBinding>inflateInternal(inflater, R.layout.dialog_bank_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBankEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root, for example as the
    // dialog's content view.
    return ViewDataBinding.<DialogBankEditBinding>inflateInternal(inflater, R.layout.dialog_bank_edit, null, false, component);
  }

  public static DialogBankEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBankEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_bank_edit tree, because the lookup and the cast both
    // depend on that layout id.
    return (DialogBankEditBinding) bind(component, view, R.layout.dialog_bank_edit);
  }
}
