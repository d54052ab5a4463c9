/*
 * Sets ProvinceSelectActivity's province RecyclerView from the view with id rv_province under a
 * root view, by default the window's decor view, and clears it again in unbind. A missing or
 * mistyped view throws during construction, and a second unbind throws IllegalStateException.
 */
package com.fenrivan.followup.view.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivan.followup.R;

public class ProvinceSelectActivity_ViewBinding implements Unbinder {
  private ProvinceSelectActivity target;

  public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProvinceSelectActivity_ViewBinding(ProvinceSelectActivity target, View source) {
    this.target = target;

    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProvinceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
  }
}
