/*
 * Exposes the two text views of the modify-phone dialog layout, a message and a modify button, as
 * public final fields. Instances come from the inflate overloads, which inflate
 * R.layout.dialog_modify_phone, or from bind, which wraps a view already inflated from that
 * layout. Both hand off to static helpers of ViewDataBinding that construct the concrete subclass.
 * The overloads that are not deprecated differ from their deprecated twins only in supplying
 * DataBindingUtil's default component.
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
 * View references for the dialog shown when the new phone number is already taken.
 */
public abstract class DialogModifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvModify;

    /**
     * Receives the views already cast by the subclass, so the order here must match the order in
     * which that subclass passes them.
     */
    protected DialogModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent, TextView tvModify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvModify = tvModify;
    }
    @NonNull
    public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; with a null root, the layout
        // params of the XML root element are not applied.
        return ViewDataBinding.<DialogModifyPhoneBinding>inflateInternal(inflater, R.layout.dialog_modify_phone, root, attachToRoot, component);
    }
    @NonNull
    public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogModifyPhoneBinding>inflateInternal(inflater, R.layout.dialog_modify_phone, null, false, component);
    }
    /**
     * Meant only for a view whose layout is dialog_modify_phone, since the layout id decides which
     * binding type is returned.
     */
    public static DialogModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogModifyPhoneBinding)bind(component, view, R.layout.dialog_modify_phone);
    }
}
