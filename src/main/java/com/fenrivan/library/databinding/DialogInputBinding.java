/*
 * Typed holder for the dialog_input layout: its edit text, its cancel and OK texts, and the title
 * and hint variables. The setters are abstract so the implementation can mark changes dirty and
 * rebind. The getters read the protected fields those setters fill. The factories inflate or bind
 * the layout the same way as the download dialog's binding.
 */
package com.fenrivan.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.library.R;

/**
 * View references for the one-line input dialog, plus its title and hint variables.
 */
public abstract class DialogInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mHint;

    /**
     * The implementation passes 0 for _localFieldCount because neither variable is an observable
     * field.
     */
    protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContent, TextView tvCancel, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }
    /**
     * The implementation stores the value, marks it dirty, notifies observers and requests a
     * rebind.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        // Returns null until setTitle is first called.
        return mTitle;
    }
    public abstract void setHint(@Nullable java.lang.String Hint);
    @Nullable
    public java.lang.String getHint() {
        return mHint;
    }
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and the full inflate overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil and returns this layout's binding.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
    }
    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached.
        return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
    }
    public static DialogInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper builds a DialogInputBindingImpl for this layout when the root tag matches, so
        // the cast holds. A wrong tag throws in the mapper.
        return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
    }
}
