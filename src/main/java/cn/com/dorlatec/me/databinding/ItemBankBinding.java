/*
 * Declares the views of the item_bank layout (a bank photo, a bank name text and a default marker
 * text) and the BankData item they show. Static inflate and bind methods build an instance from
 * the layout or from an already inflated view. Overloads without a component use DataBindingUtil's
 * default component. Subclasses supply setItem and the logic that copies the item into the views.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.entity.BankData;

public abstract class ItemBankBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView ivBankPhoto;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvDefault;
    /**
     * Bindable item read by getItem. Only subclasses write it, through setItem.
     */
    @Bindable
    protected BankData mItem;

    /**
     * The views come in already found by the subclass. _localFieldCount is passed through to the
     * base class as the number of observed fields.
     */
    protected ItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBankPhoto,
                              TextView tvBankName, TextView tvDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBankPhoto = ivBankPhoto;
        this.tvBankName = tvBankName;
        this.tvDefault = tvDefault;
    }

    public abstract void setItem(@Nullable BankData item);

    @Nullable
    public BankData getItem() {
        return mItem;
    }

    @NonNull
    public static cn.com.dorlatec.me.databinding.ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_bank and returns the binding attached to it,
        // typed as ItemBankBinding.
        return ViewDataBinding.<cn.com.dorlatec.me.databinding.ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, root, attachToRoot, component);
    }

    @NonNull
    public static cn.com.dorlatec.me.databinding.ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching it.
        return ViewDataBinding.<cn.com.dorlatec.me.databinding.ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, null, false, component);
    }

    public static cn.com.dorlatec.me.databinding.ItemBankBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static cn.com.dorlatec.me.databinding.ItemBankBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.item_bank, since that layout id is passed
        // and the result is cast to this type.
        return (cn.com.dorlatec.me.databinding.ItemBankBinding)bind(component, view, R.layout.item_bank);
    }
}
