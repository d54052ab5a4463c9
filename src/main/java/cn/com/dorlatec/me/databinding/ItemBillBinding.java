/*
 * Declares the four text views of the item_bill layout and the OrderDetailBean item they show.
 * Static inflate and bind methods create an instance from R.layout.item_bill or from a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component.
 * A subclass must supply setItem, and it decides how the item's values reach the views.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.OrderDetailBean;

/**
 * Base type that callers hold. Concrete instances are created by inflateInternal or bind.
 */
public abstract class ItemBillBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvConsult;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    /**
     * Bindable item returned by getItem. Only subclasses assign it, through setItem.
     */
    @Bindable
    protected OrderDetailBean mItem;

    /**
     * Receives views already found by the subclass, and passes _localFieldCount through as the
     * number of observed fields.
     */
    protected ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConsult,
                              TextView tvCost, TextView tvDate, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConsult = tvConsult;
        this.tvCost = tvCost;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable OrderDetailBean item);

    @Nullable
    public OrderDetailBean getItem() {
        return mItem;
    }

    @NonNull
    public static cn.com.dorlatec.me.databinding.ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_bill and returns its binding as ItemBillBinding.
        return ViewDataBinding.<cn.com.dorlatec.me.databinding.ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, root, attachToRoot, component);
    }

    @NonNull
    public static cn.com.dorlatec.me.databinding.ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.<cn.com.dorlatec.me.databinding.ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, null, false, component);
    }

    public static cn.com.dorlatec.me.databinding.ItemBillBinding bind(@NonNull View view) {
        // Uses the default component and expects a view inflated from item_bill.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBillBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.item_bill and casts the result, so the view must come from that layout.
        return (cn.com.dorlatec.me.databinding.ItemBillBinding)bind(component, view, R.layout.item_bill);
    }
}
