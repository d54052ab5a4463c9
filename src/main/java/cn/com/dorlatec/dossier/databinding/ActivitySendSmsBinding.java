/*
 * Holds the send-SMS screen's views that carry ids, plus the vm variable, for code that drives the
 * screen. The constructor receives views already found by the subclass below, which also does all
 * the binding work. Callers get an instance through inflate or bind rather than the constructor,
 * then call setVm so the message text can follow vm.content.
 */
package cn.com.dorlatec.dossier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.dorlatec.dossier.R;
import cn.com.dorlatec.dossier.view.sms.SendSmsViewModal;
import com.fenrivan.library.widget.TitleBar;

/**
 * Binding of activity_send_sms: the SMS text (two-way with vm.content), the template picker
 * (llTemplate opens flTemplateList with lvTemplate), "save as template" (tvAdd) and send (btnSend).
 */
public abstract class ActivitySendSmsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flTemplateList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final ListView lvTemplate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected SendSmsViewModal mVm;

  protected ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText etContent, FrameLayout flTemplateList, ImageView ivArrow,
      LinearLayout llTemplate, ListView lvTemplate, TitleBar titleBar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.flTemplateList = flTemplateList;
    this.ivArrow = ivArrow;
    this.llTemplate = llTemplate;
    this.lvTemplate = lvTemplate;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  public abstract void setVm(@Nullable SendSmsViewModal vm);

  @Nullable
  public SendSmsViewModal getVm() {
    return mVm;
  }

  /**
   * A null binding component means no custom DataBindingComponent supplies adapters; with
   * attachToRoot true the inflated layout is added to root straight away.
   */
  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_send_sms, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_send_sms, null, false, null);
  }

  /**
   * The lookup result is cast to this type, so the view must be the root of an activity_send_sms
   * layout.
   */
  public static ActivitySendSmsBinding bind(@NonNull View view) {
    return (ActivitySendSmsBinding) bind(null, view, R.layout.activity_send_sms);
  }
}
