/*
 * Declares the binding for the diagnosis list item: two text views and a Diagnosis item that a
 * concrete subclass binds through setItem. The static inflate and bind methods create a binding or
 * attach one to an existing view, and the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.fenrivan.followup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivan.followup.R;
import com.fenrivan.followup.view.prescribe.Diagnosis;

/**
 * DataBinding for {@link R.layout#item_emr_diagnosis}
 */
public abstract class ItemEmrDiagnosisBinding extends ViewDataBinding {
    public final TextView tvDate;

    public final TextView tvDiagnoseName;

    protected ItemEmrDiagnosisBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvDate, TextView tvDiagnoseName) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.tvDiagnoseName = tvDiagnoseName;
    }

    /**
     * Set by the subclass's setItem; getItem returns it, null until set.
     */
    @Bindable
    protected Diagnosis mItem;

    public abstract void setItem(@Nullable Diagnosis item);

    @Nullable
    public Diagnosis getItem() {
        return mItem;
    }

    public static ItemEmrDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, and root also supplies its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmrDiagnosisBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEmrDiagnosisBinding>inflateInternal(inflater, R.layout.item_emr_diagnosis, root, attachToRoot, component);
    }

    public static ItemEmrDiagnosisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmrDiagnosisBinding inflate(LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the view is inflated detached.
        return ViewDataBinding.<ItemEmrDiagnosisBinding>inflateInternal(inflater, R.layout.item_emr_diagnosis, null, false, component);
    }

    public static ItemEmrDiagnosisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEmrDiagnosisBinding bind(View view, @Nullable Object component) {
        // bind looks up the binding class by the layout id, so the view must have been inflated
        // from item_emr_diagnosis for the cast to hold.
        return (ItemEmrDiagnosisBinding)bind(component, view, R.layout.item_emr_diagnosis);
    }
}
