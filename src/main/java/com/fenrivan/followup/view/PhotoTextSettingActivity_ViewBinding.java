/*
 * ButterKnife binding for PhotoTextSettingActivity. It looks up the five annotated views by id,
 * assigns them to the activity's fields, and nulls them on unbind.
 */
package com.fenrivan.followup.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class PhotoTextSettingActivity_ViewBinding implements Unbinder {
  private PhotoTextSettingActivity target;

  public PhotoTextSettingActivity_ViewBinding(PhotoTextSettingActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoTextSettingActivity_ViewBinding(PhotoTextSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message.
    target.btnToggle = Utils.findRequiredViewAsType(source, R.id.btn_toggle, "field 'btnToggle'", ToggleButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlConsultPrice = Utils.findRequiredViewAsType(source, R.id.rl_consult_price, "field 'rlConsultPrice'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoTextSettingActivity target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToggle = null;
    target.tvPrice = null;
    target.tvTip = null;
    target.rlConsultPrice = null;
    target.llContent = null;
  }
}
