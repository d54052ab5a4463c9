/*
 * Declares the view fields and the bindable ChangePhoneViewModel slot for the
 * activity_change_phone layout, plus the static entry points that build a binding. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call ViewDataBinding with R.layout.activity_change_phone. Subclasses must
 * implement setVm, and getVm returns null until a model is set.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;
import cn.com.dorlatec.me.view.account.ChangePhoneViewModel;
import cn.com.dorlatec.me.widget.VerifyButton;

import com.fenrivan.library.widget.TitleBar;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnModify;
    @NonNull
    public final VerifyButton btnVerifyCode;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final LinearLayout lineName;
    @NonNull
    public final TitleBar mTitleBar;
    /**
     * The current view model, read by getVm and by the subclass's binding and click code; it is
     * null until setVm stores one.
     */
    @Bindable
    protected ChangePhoneViewModel mVm;
    /**
     * _localFieldCount is the number of observable slots the subclass may register. The view
     * arguments come from the subclass's bindings array, in this fixed order.
     */
    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnModify, VerifyButton btnVerifyCode, EditText etPhoneNumber, EditText etVerifyCode
        , LinearLayout lineName, TitleBar mTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModify = btnModify;
        this.btnVerifyCode = btnVerifyCode;
        this.etPhoneNumber = etPhoneNumber;
        this.etVerifyCode = etVerifyCode;
        this.lineName = lineName;
        this.mTitleBar = mTitleBar;
    }
    public abstract void setVm(@Nullable cn.com.dorlatec.me.view.account.ChangePhoneViewModel Vm);
    @Nullable
    public cn.com.dorlatec.me.view.account.ChangePhoneViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to inflation; with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
    }
    public static ActivityChangePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_change_phone; the layout id decides which
        // binding class is built for it.
        return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
    }
}
