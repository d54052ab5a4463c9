/*
 * Exposes the activity_login views as typed final fields, together with the login view model.
 * Static factories build or attach a binding for that exact layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those inflate
 * R.layout.activity_login through ViewDataBinding.inflateInternal, or attach to an existing view
 * through bind, and cast the result to this type.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.account.LoginViewModel;

/**
 * View references for the password login layout, plus the vm variable that the implementing subclass
 * binds.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLoginButton;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etRandomCode;
    @NonNull
    public final ImageView ivRandomCode;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLoginRegister;
    @NonNull
    public final TextView tvLoginType;
    @NonNull
    public final TextView tvToast;
    @Bindable
    protected LoginViewModel mVm;

    /**
     * _localFieldCount is how many observables the subclass will register; the login
     * implementation passes 3. The view arguments must arrive in this exact order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLoginButton, EditText etPassword, EditText etPhoneNumber, EditText etRandomCode
        , ImageView ivRandomCode, TextView tvForgetPwd, TextView tvLoginRegister, TextView tvLoginType
        , TextView tvToast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginButton = btnLoginButton;
        this.etPassword = etPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.etRandomCode = etRandomCode;
        this.ivRandomCode = ivRandomCode;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginRegister = tvLoginRegister;
        this.tvLoginType = tvLoginType;
        this.tvToast = tvToast;
    }
    public abstract void setVm(@Nullable cn.com.dorlatec.me.view.account.LoginViewModel Vm);
    /**
     * Returns whatever setVm last stored, or null before any call.
     */
    @Nullable
    public cn.com.dorlatec.me.view.account.LoginViewModel getVm() {
        return mVm;
    }
    /**
     * Inflates into root and adds the result to it only when attachToRoot is true. root may be
     * null.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach the result anywhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * The view must be the root of an already inflated activity_login layout, because the result
     * is cast to this binding type.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
