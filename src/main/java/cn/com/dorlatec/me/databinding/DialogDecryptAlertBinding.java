/*
 * Gives typed access to the three text views of the decrypt-alert dialog layout: a title and two
 * buttons. Callers get an instance either by inflating R.layout.dialog_decrypt_alert through one
 * of the inflate overloads or by wrapping an already inflated view with bind. Both routes end in
 * static helpers of ViewDataBinding, which build the concrete subclass and hand the views to the
 * protected constructor. The fields are final and set only there, so a view added to the layout
 * needs a new constructor parameter and field as well.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * View references for the dialog that asks before showing a full phone or ID card number.
 */
public abstract class DialogDecryptAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0 because the layout has no variables.
     */
    protected DialogDecryptAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel, TextView tvOk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static DialogDecryptAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; the
        // deprecated overload below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDecryptAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDecryptAlertBinding>inflateInternal(inflater, R.layout.dialog_decrypt_alert, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDecryptAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDecryptAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and no attach, so the caller must place the
        // returned root view in a dialog or parent itself.
        return ViewDataBinding.<DialogDecryptAlertBinding>inflateInternal(inflater, R.layout.dialog_decrypt_alert, null, false, component);
    }
    public static DialogDecryptAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDecryptAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed in selects which binding type is built.
        return (DialogDecryptAlertBinding)bind(component, view, R.layout.dialog_decrypt_alert);
    }
}
