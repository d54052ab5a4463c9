/*
 * Holds typed references to the views of the forgotten-password layout and its bindable variable,
 * vm, a ForgetPasswordViewModel. Every inflate and bind factory resolves to the
 * activity_forget_password resource and returns an instance whose constructor just stores the
 * views it is given. setVm is abstract, so the subclass decides how a new model marks views dirty
 * and schedules a rebind. getVm returns the value that setter last stored, or null before the
 * first call.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.account.ForgetPasswordViewModel;
import cn.com.dorlatec.me.widget.PasswordStatusView;
import cn.com.dorlatec.me.widget.VerifyButton;

/**
 * View references for the forgotten-password layout, plus the vm variable that the implementing
 * subclass binds.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;
    /**
     * A VerifyButton rather than a plain Button; the subclass casts its slot to this type.
     */
    @NonNull
    public final VerifyButton btnVerifyCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordAgain;
    @NonNull
    public final EditText etPhoneNumber;
    /**
     * A custom widget class, so its binding slot is cast to this type rather than a framework
     * view.
     */
    @NonNull
    public final PasswordStatusView passwordStatusView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvClick;
    /**
     * Written only by the subclass's setVm and read back unchanged by getVm.
     */
    @Bindable
    protected ForgetPasswordViewModel mVm;

    /**
     * _localFieldCount sizes the base class's observer slots; each view argument is stored as
     * given, with no checks.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnFinish, VerifyButton btnVerifyCode, EditText etCode, EditText etPassword
        , EditText etPasswordAgain, EditText etPhoneNumber, PasswordStatusView passwordStatusView
        , ScrollView scrollView, TextView tvClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.btnVerifyCode = btnVerifyCode;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etPhoneNumber = etPhoneNumber;
        this.passwordStatusView = passwordStatusView;
        this.scrollView = scrollView;
        this.tvClick = tvClick;
    }
    /**
     * Abstract: the subclass stores the model, flags it dirty and requests a rebind as it sees
     * fit.
     */
    public abstract void setVm(@Nullable cn.com.dorlatec.me.view.account.ForgetPasswordViewModel Vm);
    @Nullable
    public cn.com.dorlatec.me.view.account.ForgetPasswordViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default binding component; with attachToRoot true the root view is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component; the non-deprecated overloads delegate here with the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element wait until the
     * view is added to a container.
     */
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }
    /**
     * Binds a view tree already inflated from activity_forget_password instead of creating a new
     * one.
     */
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Like the one-argument bind, but with a caller-chosen binding component.
     */
    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
