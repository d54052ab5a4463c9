/*
 * Exposes typed references to the views of the SMS code login layout and its single bindable
 * variable, vm, a LoginViewModel. Instances come from the inflate and bind factories, each tied to
 * the activity_code_login resource. The constructor stores the views passed in, and setVm is
 * abstract, so the subclass decides which views rebind when the model changes. getVm returns the
 * last value that setter stored.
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
import cn.com.dorlatec.me.widget.VerifyButton;

/**
 * View references for the SMS code login layout, plus the vm variable that the implementing subclass
 * binds.
 */
public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLoginButton;
    /**
     * A VerifyButton rather than a plain Button, so the subclass casts its slot to this type.
     */
    @NonNull
    public final VerifyButton btnVerifyCode;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLoginRegister;
    @NonNull
    public final TextView tvLoginType;
    @NonNull
    public final TextView tvToast;
    /**
     * The subclass's inverse listeners read this when they write edited text back; it stays null
     * until setVm runs.
     */
    @Bindable
    protected LoginViewModel mVm;

    /**
     * The base class sizes its observer slots from _localFieldCount; the remaining arguments are
     * the views, in declaration order.
     */
    protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLoginButton, VerifyButton btnVerifyCode, EditText etPhoneNumber, EditText etSmsCode
        , ImageView ivBack, TextView tvForgetPwd, TextView tvLoginRegister, TextView tvLoginType
        , TextView tvToast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginButton = btnLoginButton;
        this.btnVerifyCode = btnVerifyCode;
        this.etPhoneNumber = etPhoneNumber;
        this.etSmsCode = etSmsCode;
        this.ivBack = ivBack;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginRegister = tvLoginRegister;
        this.tvLoginType = tvLoginType;
        this.tvToast = tvToast;
    }
    /**
     * ActivityCodeLoginBindingImpl records the vm bit and requests a rebind; the EditTexts update
     * on the next pass, not during this call.
     */
    public abstract void setVm(@Nullable cn.com.dorlatec.me.view.account.LoginViewModel Vm);
    @Nullable
    public cn.com.dorlatec.me.view.account.LoginViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root or only takes its layout parameters.
     */
    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, root, attachToRoot, component);
    }
    /**
     * With no parent, layout_ attributes on the layout's root element are applied only once the
     * view is placed in a container.
     */
    @NonNull
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
    }
    /**
     * Binds an existing activity_code_login view tree rather than inflating a new one.
     */
    public static ActivityCodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCodeLoginBinding)bind(component, view, R.layout.activity_code_login);
    }
}
