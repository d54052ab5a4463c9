/*
 * Holds the views of the activity_clinic_setting layout and the static factories that inflate it
 * or bind an existing view. It declares no bindable variable and no abstract setter, so it only
 * gives typed access to views such as the SwitchButton sbClinic and the price TextViews. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding with R.layout.activity_clinic_setting.
 */
package cn.com.dorlatec.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.me.R;

import com.fenrivan.library.widget.TitleBar;
import com.suke.widget.SwitchButton;

public abstract class ActivityClinicSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TitleBar mTitleBar;
    @NonNull
    public final RelativeLayout rlConsultPrice;
    @NonNull
    public final SwitchButton sbClinic;
    @NonNull
    public final TextView tvConsultPrice;
    @NonNull
    public final TextView tvPhotoText;
    @NonNull
    public final TextView tvPrice;
    /**
     * _localFieldCount and the seven views come from a subclass; each view is stored once in a
     * final field.
     */
    protected ActivityClinicSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContent, TitleBar mTitleBar, RelativeLayout rlConsultPrice, SwitchButton sbClinic
        , TextView tvConsultPrice, TextView tvPhotoText, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.mTitleBar = mTitleBar;
        this.rlConsultPrice = rlConsultPrice;
        this.sbClinic = sbClinic;
        this.tvConsultPrice = tvConsultPrice;
        this.tvPhotoText = tvPhotoText;
        this.tvPrice = tvPrice;
    }
    @NonNull
    public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to inflation; with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityClinicSettingBinding>inflateInternal(inflater, R.layout.activity_clinic_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityClinicSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ActivityClinicSettingBinding>inflateInternal(inflater, R.layout.activity_clinic_setting, null, false, component);
    }
    public static ActivityClinicSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClinicSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_clinic_setting; the layout id picks the
        // binding class that gets built.
        return (ActivityClinicSettingBinding)bind(component, view, R.layout.activity_clinic_setting);
    }
}
