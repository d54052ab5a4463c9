/*
 * Exposes the content text, ok button and service text of the unregister dialog as public final
 * fields, set once by the protected constructor. Callers get an instance from inflate, which loads
 * R.layout.dialog_unregister through ViewDataBinding.inflateInternal, or from bind, which wraps an
 * inflated view through ViewDataBinding.bind. The base class constructs the concrete subclass. The
 * overloads without a component use DataBindingUtil's default one and forward to their deprecated
 * twins.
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
 * View references for the dialog that explains how to cancel the account.
 */
public abstract class DialogUnregisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvService;

    /**
     * Parameters follow the field order tvContent, tvOk, tvService; the subclass passes slots 1, 2
     * and 3 in that order.
     */
    protected DialogUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent, TextView tvOk, TextView tvService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvService = tvService;
    }
    @NonNull
    public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false but a root is given, root only supplies layout params for the
        // inflated view.
        return ViewDataBinding.<DialogUnregisterBinding>inflateInternal(inflater, R.layout.dialog_unregister, root, attachToRoot, component);
    }
    @NonNull
    public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUnregisterBinding>inflateInternal(inflater, R.layout.dialog_unregister, null, false, component);
    }
    public static DialogUnregisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built, so the cast holds for views of
        // dialog_unregister.
        return (DialogUnregisterBinding)bind(component, view, R.layout.dialog_unregister);
    }
}
