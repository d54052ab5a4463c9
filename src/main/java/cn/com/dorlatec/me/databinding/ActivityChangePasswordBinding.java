/*
 * Holds typed references to the views of the change-password layout and its one bindable variable,
 * vm, a ChangePasswordViewModel. The inflate and bind factories all resolve to the
 * activity_change_password resource and return an instance whose constructor just stores the views
 * it receives. setVm is abstract, so marking the variable dirty and scheduling a rebind is up to
 * the subclass. getVm returns whatever that setter last stored.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.account.ChangePasswordViewModel;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import com.fenrivan.library.widget.TitleBar;

/**
 * View references for the change-password layout, plus the vm variable that the implementing
 * subclass binds.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnModify;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdNew;
    @NonNull
    public final EditText etPwdNewNext;
    @NonNull
    public final LinearLayout lineName;
    /**
     * A custom widget type; the subclass must cast its binding slot to this class rather than a
     * framework view.
     */
    @NonNull
    public final PasswordStatusView passwordStatusView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvToast;
    /**
     * Null until setVm is called, and only the subclass writes it.
     */
    @Bindable
    protected ChangePasswordViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already cast from the inflated tree.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnModify, EditText etPwd, EditText etPwdNew, EditText etPwdNewNext
        , LinearLayout lineName, PasswordStatusView passwordStatusView, TitleBar titleBar
        , TextView tvToast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModify = btnModify;
        this.etPwd = etPwd;
        this.etPwdNew = etPwdNew;
        this.etPwdNewNext = etPwdNewNext;
        this.lineName = lineName;
        this.passwordStatusView = passwordStatusView;
        this.titleBar = titleBar;
        this.tvToast = tvToast;
    }
    /**
     * Abstract, so the subclass decides which views rebind when the model is replaced.
     */
    public abstract void setVm(@Nullable cn.com.dorlatec.me.view.account.ChangePasswordViewModel Vm);
    @Nullable
    public cn.com.dorlatec.me.view.account.ChangePasswordViewModel getVm() {
        return mVm;
    }
    /**
     * Resolves through the default binding component. With attachToRoot true, the new root is
     * added to root and root's layout parameters apply.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller pick the binding component; the non-deprecated overloads pass the default
     * one here.
     */
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element apply only once
     * the view is added somewhere.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }
    /**
     * Wraps an already inflated activity_change_password view instead of creating a new one.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the one-argument bind, with an explicit binding component.
     */
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
