/*
 * Typed holder for the progress bar and progress text of the dialog_downloading layout, with
 * static factories. The inflate overloads inflate the layout and return its binding, and bind
 * wraps a view that is already inflated. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one explicitly. The
 * subclass supplies the actual view lookups.
 */
package com.fenrivan.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.library.R;

/**
 * View references for the download progress dialog.
 */
public abstract class DialogDownloadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvProgress;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The implementation
     * passes 0.
     */
    protected DialogDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar pb, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
        this.tvProgress = tvProgress;
    }
    @NonNull
    public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil, so the result is the binding for this
        // layout rather than a bare view.
        return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root stays detached until the caller
        // adds it somewhere.
        return ViewDataBinding.<DialogDownloadingBinding>inflateInternal(inflater, R.layout.dialog_downloading, null, false, component);
    }
    public static DialogDownloadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
        // For this layout the library's mapper builds a DialogDownloadingBindingImpl, so the cast
        // holds. A root with the wrong tag throws in the mapper.
        return (DialogDownloadingBinding)bind(component, view, R.layout.dialog_downloading);
    }
}
