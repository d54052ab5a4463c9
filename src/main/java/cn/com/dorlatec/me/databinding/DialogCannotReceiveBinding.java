/*
 * Gives typed access to the close icon and the call text of R.layout.dialog_cannot_receive and
 * provides factory methods that inflate that layout or bind to an existing tree of it. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Every path returns the binding for that layout id cast to
 * this type.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

/**
 * View references for the dialog that tells what to do when no SMS code arrives.
 */
public abstract class DialogCannotReceiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCall;

    /**
     * Both views are assigned once, from the subclass's lookup, and stay fixed afterwards.
     */
    protected DialogCannotReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCall = tvCall;
    }
    @NonNull
    public static DialogCannotReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCannotReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, as with
        // LayoutInflater.inflate.
        return ViewDataBinding.<DialogCannotReceiveBinding>inflateInternal(inflater, R.layout.dialog_cannot_receive, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCannotReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCannotReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller must place the returned root, for example as the
        // dialog's content view.
        return ViewDataBinding.<DialogCannotReceiveBinding>inflateInternal(inflater, R.layout.dialog_cannot_receive, null, false, component);
    }
    public static DialogCannotReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCannotReceiveBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_cannot_receive tree, because the lookup and the cast
        // both depend on that layout id.
        return (DialogCannotReceiveBinding)bind(component, view, R.layout.dialog_cannot_receive);
    }
}
